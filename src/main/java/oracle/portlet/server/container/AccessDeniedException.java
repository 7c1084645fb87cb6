/*
 * Signals a refused operation; its three constructors pass no detail, a cause, or a message on to
 * ServerException.
 */
package oracle.portlet.server.container;

/**
 * The user may not perform the operation.
 */
public class AccessDeniedException extends ServerException {
    public AccessDeniedException() {
        super();
    }

    public AccessDeniedException(Throwable cause) {
        super(cause);
    }

    public AccessDeniedException(String message) {
        super(message);
    }
}
