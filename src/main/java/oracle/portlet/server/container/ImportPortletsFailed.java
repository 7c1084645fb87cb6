/*
 * Groups import IDs that failed for one shared cause: a single error code, a localized reason and
 * an optional resource list. The IDs are those of the ImportPortlet entries in the request, and
 * every field is null until set.
 */
package oracle.portlet.server.container;

/**
 * Imports that failed, with one error code and reason.
 */
public class ImportPortletsFailed {
    private String[] importID;
    private LocalizedString reason;
    private ResourceList resourceList;
    private ErrorCodes errorCode;

    public void setImportID(String[] importID) {
        this.importID = importID;
    }

    public String[] getImportID() {
        return importID;
    }

    public void setReason(LocalizedString reason) {
        this.reason = reason;
    }

    public LocalizedString getReason() {
        return reason;
    }

    public void setResourceList(ResourceList resourceList) {
        this.resourceList = resourceList;
    }

    public ResourceList getResourceList() {
        return resourceList;
    }

    public void setErrorCode(ErrorCodes errorCode) {
        this.errorCode = errorCode;
    }

    public ErrorCodes getErrorCode() {
        return errorCode;
    }

}
