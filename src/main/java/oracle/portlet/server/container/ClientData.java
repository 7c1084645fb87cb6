package oracle.portlet.server.container;

/**
 * What the consumer knows about the end user's client.
 */
public class ClientData {
    /**
     * Carries what is known about the end user's client: user agent, client attributes, request
     * verb and request metadata. Each setter stores the reference it is given, so if the caller
     * later changes a passed array or object, the getters show that change.
     */
    private String userAgent;
    private NamedString[] clientAttributes;
    private String requestVerb;
    private NamedStringArray requestMetadata;

    public void setUserAgent(String userAgent) {
        this.userAgent = userAgent;
    }

    public String getUserAgent() {
        return userAgent;
    }

    public void setClientAttributes(NamedString[] clientAttributes) {
        this.clientAttributes = clientAttributes;
    }

    public NamedString[] getClientAttributes() {
        return clientAttributes;
    }

    public void setRequestVerb(String requestVerb) {
        this.requestVerb = requestVerb;
    }

    public String getRequestVerb() {
        return requestVerb;
    }

    public void setRequestMetadata(NamedStringArray requestMetadata) {
        this.requestMetadata = requestMetadata;
    }

    public NamedStringArray getRequestMetadata() {
        return requestMetadata;
    }

}
