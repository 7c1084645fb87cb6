/*
 * Raised for a bad session; its constructors forward no detail, a cause, or a message to
 * ServerException.
 */
package oracle.portlet.server.container;

/**
 * The session is unknown or no longer valid.
 */
public class InvalidSessionException extends ServerException {
    public InvalidSessionException() {
        super();
    }

    public InvalidSessionException(Throwable cause) {
        super(cause);
    }

    public InvalidSessionException(String message) {
        super(message);
    }
}
