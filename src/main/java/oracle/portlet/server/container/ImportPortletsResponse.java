/*
 * Splits the outcome of an import into the portlets created, each with its import ID and new
 * context, and groups of failed import IDs with their causes. A resource list travels alongside.
 * The arrays are stored as passed, and unset fields read as null.
 */
package oracle.portlet.server.container;

/**
 * The response to importPortlets.
 */
public class ImportPortletsResponse {
    private ImportedPortlet[] importedPortlets;
    private ImportPortletsFailed[] importFailed;
    private ResourceList resourceList;

    public void setImportedPortlets(ImportedPortlet[] importedPortlets) {
        this.importedPortlets = importedPortlets;
    }

    public ImportedPortlet[] getImportedPortlets() {
        return importedPortlets;
    }

    public void setImportFailed(ImportPortletsFailed[] importFailed) {
        this.importFailed = importFailed;
    }

    public ImportPortletsFailed[] getImportFailed() {
        return importFailed;
    }

    public void setResourceList(ResourceList resourceList) {
        this.resourceList = resourceList;
    }

    public ResourceList getResourceList() {
        return resourceList;
    }

}
