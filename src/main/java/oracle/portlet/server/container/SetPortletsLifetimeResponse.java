/*
 * Response to setPortletsLifetime: portlets whose lifetime was updated, portlets that failed, and
 * a resource list. All three start null.
 */
package oracle.portlet.server.container;

/**
 * The response to setPortletsLifetime.
 */
public class SetPortletsLifetimeResponse {
    /**
     * One entry per updated portlet; nothing keeps it in step with failedPortlets.
     */
    private PortletLifetime[] updatedPortlet;
    /**
     * Holds the portlets that could not be updated, kept apart from updatedPortlet.
     */
    private FailedPortlets[] failedPortlets;
    private ResourceList resourceList;

    public void setUpdatedPortlet(PortletLifetime[] updatedPortlet) {
        this.updatedPortlet = updatedPortlet;
    }

    public PortletLifetime[] getUpdatedPortlet() {
        return updatedPortlet;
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
