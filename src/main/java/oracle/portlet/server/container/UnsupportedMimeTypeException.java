/*
 * A ServerException subclass for a request whose MIME types all fail; the constructors forward
 * nothing, a cause or a message to the superclass.
 */
package oracle.portlet.server.container;

/**
 * None of the requested MIME types is supported.
 */
public class UnsupportedMimeTypeException extends ServerException {
    public UnsupportedMimeTypeException() {
        super();
    }

    public UnsupportedMimeTypeException(Throwable cause) {
        super(cause);
    }

    public UnsupportedMimeTypeException(String message) {
        super(message);
    }
}
