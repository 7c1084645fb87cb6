/*
 * Signals that request parameters conflict; the three constructors forward nothing, a cause, or a
 * message to ServerException.
 */
package oracle.portlet.server.container;

/**
 * The parameters of the request contradict each other.
 */
public class InconsistentParametersException extends ServerException {
    public InconsistentParametersException() {
        super();
    }

    public InconsistentParametersException(Throwable cause) {
        super(cause);
    }

    public InconsistentParametersException(String message) {
        super(message);
    }
}
