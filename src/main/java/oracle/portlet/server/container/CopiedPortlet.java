/*
 * Pairs a new portlet context with the handle of the portlet it was copied from, so a caller can
 * match each copy to its source. Both fields start null.
 */
package oracle.portlet.server.container;

/**
 * One portlet that copyPortlets created.
 */
public class CopiedPortlet {
    private PortletContext newPortletContext;
    private String fromPortletHandle;

    public void setNewPortletContext(PortletContext newPortletContext) {
        this.newPortletContext = newPortletContext;
    }

    public PortletContext getNewPortletContext() {
        return newPortletContext;
    }

    public void setFromPortletHandle(String fromPortletHandle) {
        this.fromPortletHandle = fromPortletHandle;
    }

    public String getFromPortletHandle() {
        return fromPortletHandle;
    }

}
