/*
 * A ServerException subclass for a request naming an unknown window state; the constructors
 * forward nothing, a cause or a message to the superclass.
 */
package oracle.portlet.server.container;

/**
 * The requested window state is not supported.
 */
public class UnsupportedWindowStateException extends ServerException {
    public UnsupportedWindowStateException() {
        super();
    }

    public UnsupportedWindowStateException(Throwable cause) {
        super(cause);
    }

    public UnsupportedWindowStateException(String message) {
        super(message);
    }
}
