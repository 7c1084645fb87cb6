/*
 * Holds a session ID the producer issued and its expiry, both as given.
 */
package oracle.portlet.server.container;

/**
 * A portlet session the producer created, and its timeout in seconds.
 */
public class SessionContext {
    private String sessionID;
    /**
     * Boxed, so it may be null; unboxing a null into an int throws NullPointerException.
     */
    private Integer expires;

    public void setSessionID(String sessionID) {
        this.sessionID = sessionID;
    }

    public String getSessionID() {
        return sessionID;
    }

    public void setExpires(Integer expires) {
        this.expires = expires;
    }

    public Integer getExpires() {
        return expires;
    }

}
