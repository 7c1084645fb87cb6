/*
 * Checked fault for a required parameter that is absent; several Server operations declare it, and
 * each constructor just passes its argument to ServerException.
 */
package oracle.portlet.server.container;

/**
 * A parameter the operation requires is missing.
 */
public class MissingParametersException extends ServerException {
    public MissingParametersException() {
        super();
    }

    public MissingParametersException(Throwable cause) {
        super(cause);
    }

    public MissingParametersException(String message) {
        super(message);
    }
}
