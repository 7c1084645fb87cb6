/*
 * Holder that names a portlet by handle and carries its opaque state bytes and scheduled
 * destruction; values are stored and returned as given.
 */
package oracle.portlet.server.container;

/**
 * Identifies a portlet: its handle and opaque state.
 */
public class PortletContext {
    private String portletHandle;
    /**
     * Stored by reference: the array is not copied, so later changes to it by the caller show
     * through the getter.
     */
    private byte[] portletState;
    /**
     * May be null, since nothing sets it by default.
     */
    private Lifetime scheduledDestruction;

    public void setPortletHandle(String portletHandle) {
        this.portletHandle = portletHandle;
    }

    public String getPortletHandle() {
        return portletHandle;
    }

    public void setPortletState(byte[] portletState) {
        this.portletState = portletState;
    }

    public byte[] getPortletState() {
        return portletState;
    }

    public void setScheduledDestruction(Lifetime scheduledDestruction) {
        this.scheduledDestruction = scheduledDestruction;
    }

    public Lifetime getScheduledDestruction() {
        return scheduledDestruction;
    }

}
