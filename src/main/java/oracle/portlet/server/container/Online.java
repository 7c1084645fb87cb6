/*
 * Plain holder for a user's email and URI strings, stored unvalidated and returned as given.
 */
package oracle.portlet.server.container;

/**
 * Online contact details of a user.
 */
public class Online {
    private String email;
    private String uri;

    public void setEmail(String email) {
        this.email = email;
    }

    public String getEmail() {
        return email;
    }

    public void setUri(String uri) {
        this.uri = uri;
    }

    public String getUri() {
        return uri;
    }

}
