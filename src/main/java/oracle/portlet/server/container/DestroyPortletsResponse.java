/*
 * Carries only the failure groups of a destroy request. The array is stored and returned by
 * reference, without copying.
 */
package oracle.portlet.server.container;

/**
 * The response to destroyPortlets; failedPortlets stays null when all were destroyed.
 */
public class DestroyPortletsResponse {
    private FailedPortlets[] failedPortlets;

    public void setFailedPortlets(FailedPortlets[] failedPortlets) {
        this.failedPortlets = failedPortlets;
    }

    public FailedPortlets[] getFailedPortlets() {
        return failedPortlets;
    }

}
