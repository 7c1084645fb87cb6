/*
 * Bundles what a resource request returns: a ResourceContext for the output plus a SessionContext
 * and a PortletContext. Each starts null and is set on its own, so readers must null-check each
 * part.
 */
package oracle.portlet.server.container;

public class ResourceResponse {
    private ResourceContext resourceContext;
    private SessionContext sessionContext;
    private PortletContext portletContext;

    public void setResourceContext(ResourceContext resourceContext) {
        this.resourceContext = resourceContext;
    }

    public ResourceContext getResourceContext() {
        return resourceContext;
    }

    public void setSessionContext(SessionContext sessionContext) {
        this.sessionContext = sessionContext;
    }

    public SessionContext getSessionContext() {
        return sessionContext;
    }

    public void setPortletContext(PortletContext portletContext) {
        this.portletContext = portletContext;
    }

    public PortletContext getPortletContext() {
        return portletContext;
    }

}
