/*
 * Checked fault for a failure no narrower fault covers; nearly every Server operation declares it,
 * and it only forwards to ServerException.
 */
package oracle.portlet.server.container;

/**
 * The operation failed for a reason no other fault names.
 */
public class OperationFailedException extends ServerException {
    public OperationFailedException() {
        super();
    }

    public OperationFailedException(Throwable cause) {
        super(cause);
    }

    public OperationFailedException(String message) {
        super(message);
    }
}
