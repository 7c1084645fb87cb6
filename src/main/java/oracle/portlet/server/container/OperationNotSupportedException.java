/*
 * Checked fault meaning the producer does not offer the requested operation; its constructors only
 * forward to ServerException.
 */
package oracle.portlet.server.container;

/**
 * The producer does not support the operation.
 */
public class OperationNotSupportedException extends ServerException {
    public OperationNotSupportedException() {
        super();
    }

    public OperationNotSupportedException(Throwable cause) {
        super(cause);
    }

    public OperationNotSupportedException(String message) {
        super(message);
    }
}
