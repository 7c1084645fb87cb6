/*
 * Links an import ID from the request to the portlet context created for it, so the caller can
 * find the result of each ImportPortlet entry.
 */
package oracle.portlet.server.container;

/**
 * One portlet that importPortlets created.
 */
public class ImportedPortlet {
    private String importID;
    private PortletContext newPortletContext;

    public void setImportID(String importID) {
        this.importID = importID;
    }

    public String getImportID() {
        return importID;
    }

    public void setNewPortletContext(PortletContext newPortletContext) {
        this.newPortletContext = newPortletContext;
    }

    public PortletContext getNewPortletContext() {
        return newPortletContext;
    }

}
