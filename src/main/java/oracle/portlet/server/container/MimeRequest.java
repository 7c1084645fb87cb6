/*
 * Collects what a consumer sends with a markup or resource request. That covers a
 * secure-communication flag, the acceptable locales, MIME types and character sets, and the
 * current mode and window state. It also holds client data, a navigational context, a validate
 * tag, and the modes and window states the portlet may switch to. MarkupParams extends it without
 * adding fields.
 */
package oracle.portlet.server.container;

/**
 * What the consumer asks of a request that returns markup or a resource.
 */
public class MimeRequest {
    /**
     * A primitive boolean, so an unset flag reads as false rather than unknown, unlike the Boolean
     * flags of MimeResponse.
     */
    private boolean secureClientCommunication;
    /**
     * Arrays are held by reference as passed. Their order is whatever the caller gave, since
     * nothing here sorts or removes duplicates.
     */
    private String[] locales;
    private String[] mimeTypes;
    private String mode;
    private String windowState;
    private ClientData clientData;
    private NavigationalContext navigationalContext;
    private String[] markupCharacterSets;
    private String validateTag;
    /**
     * These two lists are separate from mode and windowState: they name possible next states, not
     * the current one.
     */
    private String[] validNewModes;
    private String[] validNewWindowStates;

    public void setSecureClientCommunication(boolean secureClientCommunication) {
        this.secureClientCommunication = secureClientCommunication;
    }

    public boolean isSecureClientCommunication() {
        return secureClientCommunication;
    }

    public void setLocales(String[] locales) {
        this.locales = locales;
    }

    public String[] getLocales() {
        return locales;
    }

    public void setMimeTypes(String[] mimeTypes) {
        this.mimeTypes = mimeTypes;
    }

    public String[] getMimeTypes() {
        return mimeTypes;
    }

    public void setMode(String mode) {
        this.mode = mode;
    }

    public String getMode() {
        return mode;
    }

    public void setWindowState(String windowState) {
        this.windowState = windowState;
    }

    public String getWindowState() {
        return windowState;
    }

    public void setClientData(ClientData clientData) {
        this.clientData = clientData;
    }

    public ClientData getClientData() {
        return clientData;
    }

    public void setNavigationalContext(NavigationalContext navigationalContext) {
        this.navigationalContext = navigationalContext;
    }

    public NavigationalContext getNavigationalContext() {
        return navigationalContext;
    }

    public void setMarkupCharacterSets(String[] markupCharacterSets) {
        this.markupCharacterSets = markupCharacterSets;
    }

    public String[] getMarkupCharacterSets() {
        return markupCharacterSets;
    }

    public void setValidateTag(String validateTag) {
        this.validateTag = validateTag;
    }

    public String getValidateTag() {
        return validateTag;
    }

    public void setValidNewModes(String[] validNewModes) {
        this.validNewModes = validNewModes;
    }

    public String[] getValidNewModes() {
        return validNewModes;
    }

    public void setValidNewWindowStates(String[] validNewWindowStates) {
        this.validNewWindowStates = validNewWindowStates;
    }

    public String[] getValidNewWindowStates() {
        return validNewWindowStates;
    }

}
