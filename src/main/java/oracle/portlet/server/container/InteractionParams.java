/*
 * Carries the interaction-specific data of a blocking interaction: form fields as name-value
 * pairs, upload contexts, an interaction state string and the setting for portlet state changes.
 * Each field is a plain reference that stays null until set. The arrays are held as passed, so if
 * a caller keeps and edits them, later readers see the changes.
 */
package oracle.portlet.server.container;

/**
 * The interaction data of a performBlockingInteraction request.
 */
public class InteractionParams {
    private StateChange portletStateChange;
    private String interactionState;
    private NamedString[] formParameters;
    private UploadContext[] uploadContexts;

    public void setPortletStateChange(StateChange portletStateChange) {
        this.portletStateChange = portletStateChange;
    }

    public StateChange getPortletStateChange() {
        return portletStateChange;
    }

    public void setInteractionState(String interactionState) {
        this.interactionState = interactionState;
    }

    public String getInteractionState() {
        return interactionState;
    }

    public void setFormParameters(NamedString[] formParameters) {
        this.formParameters = formParameters;
    }

    public NamedString[] getFormParameters() {
        return formParameters;
    }

    public void setUploadContexts(UploadContext[] uploadContexts) {
        this.uploadContexts = uploadContexts;
    }

    public UploadContext[] getUploadContexts() {
        return uploadContexts;
    }

}
