/*
 * Wraps the update produced by handling events. The value stays null until setUpdateResponse is
 * called.
 */
package oracle.portlet.server.container;

/**
 * The response to handleEvents.
 */
public class HandleEventsResponse {
    private UpdateResponse updateResponse;

    public void setUpdateResponse(UpdateResponse updateResponse) {
        this.updateResponse = updateResponse;
    }

    public UpdateResponse getUpdateResponse() {
        return updateResponse;
    }

}
