/*
 * Raised for a bad registration; the three constructors pass nothing, a cause, or a message on to
 * ServerException.
 */
package oracle.portlet.server.container;

/**
 * The registration is unknown or no longer valid.
 */
public class InvalidRegistrationException extends ServerException {
    public InvalidRegistrationException() {
        super();
    }

    public InvalidRegistrationException(Throwable cause) {
        super(cause);
    }

    public InvalidRegistrationException(String message) {
        super(message);
    }
}
