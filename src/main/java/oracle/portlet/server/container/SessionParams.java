/*
 * Holds the one session ID a request refers to.
 */
package oracle.portlet.server.container;

/**
 * The portlet session a request belongs to.
 */
public class SessionParams {
    private String sessionID;

    public void setSessionID(String sessionID) {
        this.sessionID = sessionID;
    }

    public String getSessionID() {
        return sessionID;
    }

}
