/*
 * Groups several portlet handles that failed for one shared reason, so a response can list one
 * entry per distinct error instead of one per portlet. The error code is one of the fixed
 * ErrorCodes instances, and the reason is a localized string that a resource list may accompany.
 */
package oracle.portlet.server.container;

/**
 * Portlets an operation failed for, with one error code and reason.
 */
public class FailedPortlets {
    private String[] portletHandles;
    private LocalizedString reason;
    private ResourceList resourceList;
    private ErrorCodes errorCode;

    public void setPortletHandles(String[] portletHandles) {
        this.portletHandles = portletHandles;
    }

    public String[] getPortletHandles() {
        return portletHandles;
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
