/*
 * Raised for a bad handle; its constructors forward no detail, a cause, or a message unchanged to
 * ServerException.
 */
package oracle.portlet.server.container;

/**
 * A portlet handle or other handle is unknown or no longer valid.
 */
public class InvalidHandleException extends ServerException {
    public InvalidHandleException() {
        super();
    }

    public InvalidHandleException(Throwable cause) {
        super(cause);
    }

    public InvalidHandleException(String message) {
        super(message);
    }
}
