/*
 * A ServerException subclass for a request naming an unknown portlet mode; the constructors
 * forward nothing, a cause or a message to the superclass.
 */
package oracle.portlet.server.container;

/**
 * The requested portlet mode is not supported.
 */
public class UnsupportedModeException extends ServerException {
    public UnsupportedModeException() {
        super();
    }

    public UnsupportedModeException(Throwable cause) {
        super(cause);
    }

    public UnsupportedModeException(String message) {
        super(message);
    }
}
