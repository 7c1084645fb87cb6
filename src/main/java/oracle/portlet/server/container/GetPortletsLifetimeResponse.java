/*
 * Reports the lifetimes of the requested portlets alongside groups that failed and a resource
 * list. Both arrays are held as passed, and an unset field reads as null rather than empty, so
 * check for null before iterating.
 */
package oracle.portlet.server.container;

/**
 * The response to getPortletsLifetime.
 */
public class GetPortletsLifetimeResponse {
    private PortletLifetime[] portletLifetime;
    private FailedPortlets[] failedPortlets;
    private ResourceList resourceList;

    public void setPortletLifetime(PortletLifetime[] portletLifetime) {
        this.portletLifetime = portletLifetime;
    }

    public PortletLifetime[] getPortletLifetime() {
        return portletLifetime;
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
