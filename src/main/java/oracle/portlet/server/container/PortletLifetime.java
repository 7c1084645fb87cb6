/*
 * Ties a PortletContext to the Lifetime of its scheduled destruction; both references start null,
 * are stored as given, and nothing here checks that either is set.
 */
package oracle.portlet.server.container;

public class PortletLifetime {
    private PortletContext portletContext;
    private Lifetime scheduledDestruction;

    public void setPortletContext(PortletContext portletContext) {
        this.portletContext = portletContext;
    }

    public PortletContext getPortletContext() {
        return portletContext;
    }

    public void setScheduledDestruction(Lifetime scheduledDestruction) {
        this.scheduledDestruction = scheduledDestruction;
    }

    public Lifetime getScheduledDestruction() {
        return scheduledDestruction;
    }

}
