/*
 * Holds the result of a blocking interaction as two separate nullable fields, an update response
 * and a redirect URL. Each is set on its own, so a reader should test both for null.
 */
package oracle.portlet.server.container;

/**
 * The response to performBlockingInteraction: an update or a redirect URL.
 */
public class BlockingInteractionResponse {
    private UpdateResponse updateResponse;
    private String redirectURL;

    public void setUpdateResponse(UpdateResponse updateResponse) {
        this.updateResponse = updateResponse;
    }

    public UpdateResponse getUpdateResponse() {
        return updateResponse;
    }

    public void setRedirectURL(String redirectURL) {
        this.redirectURL = redirectURL;
    }

    public String getRedirectURL() {
        return redirectURL;
    }

}
