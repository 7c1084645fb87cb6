/*
 * Holds eight URL template strings, a plain and a secure variant for each of the default, blocking
 * action, render and resource URLs, with one getter and setter per field. Nothing here fills in or
 * chooses among the templates. Every field stays null until its setter is called, and each secure
 * template is stored apart from its plain counterpart, so setting one never sets the other.
 */
package oracle.portlet.server.container;

/**
 * URL templates the consumer offers for portlet URLs.
 */
public class Templates {
    private String defaultTemplate;
    private String blockingActionTemplate;
    private String renderTemplate;
    private String resourceTemplate;
    /**
     * The secure fields mirror the four plain ones one to one; a caller that needs both variants
     * must set both, because no setter copies between them.
     */
    private String secureDefaultTemplate;
    private String secureBlockingActionTemplate;
    private String secureRenderTemplate;
    private String secureResourceTemplate;

    /**
     * Setters store the reference as given, including null, and getters return it unchanged.
     */
    public void setDefaultTemplate(String defaultTemplate) {
        this.defaultTemplate = defaultTemplate;
    }

    public String getDefaultTemplate() {
        return defaultTemplate;
    }

    public void setBlockingActionTemplate(String blockingActionTemplate) {
        this.blockingActionTemplate = blockingActionTemplate;
    }

    public String getBlockingActionTemplate() {
        return blockingActionTemplate;
    }

    public void setRenderTemplate(String renderTemplate) {
        this.renderTemplate = renderTemplate;
    }

    public String getRenderTemplate() {
        return renderTemplate;
    }

    public void setResourceTemplate(String resourceTemplate) {
        this.resourceTemplate = resourceTemplate;
    }

    public String getResourceTemplate() {
        return resourceTemplate;
    }

    public void setSecureDefaultTemplate(String secureDefaultTemplate) {
        this.secureDefaultTemplate = secureDefaultTemplate;
    }

    public String getSecureDefaultTemplate() {
        return secureDefaultTemplate;
    }

    public void setSecureBlockingActionTemplate(String secureBlockingActionTemplate) {
        this.secureBlockingActionTemplate = secureBlockingActionTemplate;
    }

    public String getSecureBlockingActionTemplate() {
        return secureBlockingActionTemplate;
    }

    public void setSecureRenderTemplate(String secureRenderTemplate) {
        this.secureRenderTemplate = secureRenderTemplate;
    }

    public String getSecureRenderTemplate() {
        return secureRenderTemplate;
    }

    public void setSecureResourceTemplate(String secureResourceTemplate) {
        this.secureResourceTemplate = secureResourceTemplate;
    }

    public String getSecureResourceTemplate() {
        return secureResourceTemplate;
    }

}
