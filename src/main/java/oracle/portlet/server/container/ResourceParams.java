/*
 * Extends MimeRequest with the inputs of a resource request: NamedString form parameters, upload
 * contexts, a resource ID, a resource state string, a cacheability string and a portlet
 * state-change setting. Each is set independently, with no checks between them.
 */
package oracle.portlet.server.container;

public class ResourceParams extends MimeRequest {
    private NamedString[] formParameters;
    private UploadContext[] uploadContexts;
    private String resourceID;
    private StateChange portletStateChange;
    /**
     * resourceState and resourceCacheability are free-form strings; no set of allowed values is
     * enforced here, so any value the setter receives is returned unchanged.
     */
    private String resourceState;
    private String resourceCacheability;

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

    public void setResourceID(String resourceID) {
        this.resourceID = resourceID;
    }

    public String getResourceID() {
        return resourceID;
    }

    public void setPortletStateChange(StateChange portletStateChange) {
        this.portletStateChange = portletStateChange;
    }

    public StateChange getPortletStateChange() {
        return portletStateChange;
    }

    public void setResourceState(String resourceState) {
        this.resourceState = resourceState;
    }

    public String getResourceState() {
        return resourceState;
    }

    public void setResourceCacheability(String resourceCacheability) {
        this.resourceCacheability = resourceCacheability;
    }

    public String getResourceCacheability() {
        return resourceCacheability;
    }

}
