/*
 * Gathers the outcome of a copy request: the portlets copied, groups of portlets that failed, and
 * a resource list. Each array is held by reference as set, and an unset field reads as null, so
 * callers should test before iterating.
 */
package oracle.portlet.server.container;

/**
 * The response to copyPortlets.
 */
public class CopyPortletsResponse {
    private CopiedPortlet[] copiedPortlets;
    private FailedPortlets[] failedPortlets;
    private ResourceList resourceList;

    public void setCopiedPortlets(CopiedPortlet[] copiedPortlets) {
        this.copiedPortlets = copiedPortlets;
    }

    public CopiedPortlet[] getCopiedPortlets() {
        return copiedPortlets;
    }

    public void setFailedPortlets(FailedPortlets[] failedPortlets) {
        this.failedPortlets = failedPortlets;
    }

    public FailedPortlets[] getFailedPortlets() {
        return failedPortlets;
    }

    public void setResourceList(ResourceList resourceList) {
        this.resourceList = resourceList;
    }

    public ResourceList getResourceList() {
        return resourceList;
    }

}
