/*
 * Common checked base of the faults Server operations declare, so a caller can catch all of them
 * in one clause.
 */
package oracle.portlet.server.container;

/**
 * Base of the faults the Server operations report to the consumer.
 */
public class ServerException extends Exception {
    public ServerException() {
        super();
    }

    public ServerException(Throwable cause) {
        super(cause);
    }

    public ServerException(String message) {
        super(message);
    }
}
