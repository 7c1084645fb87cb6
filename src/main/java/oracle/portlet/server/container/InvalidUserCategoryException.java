/*
 * Raised for an unknown user category; the three constructors pass nothing, a cause, or a message
 * to ServerException.
 */
package oracle.portlet.server.container;

/**
 * A user category of the request is not known to the producer.
 */
public class InvalidUserCategoryException extends ServerException {
    public InvalidUserCategoryException() {
        super();
    }

    public InvalidUserCategoryException(Throwable cause) {
        super(cause);
    }

    public InvalidUserCategoryException(String message) {
        super(message);
    }
}
