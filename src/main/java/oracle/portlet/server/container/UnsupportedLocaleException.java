/*
 * A ServerException subclass for a request whose locales all fail; the constructors forward
 * nothing, a cause or a message to the superclass.
 */
package oracle.portlet.server.container;

/**
 * None of the requested locales is supported.
 */
public class UnsupportedLocaleException extends ServerException {
    public UnsupportedLocaleException() {
        super();
    }

    public UnsupportedLocaleException(Throwable cause) {
        super(cause);
    }

    public UnsupportedLocaleException(String message) {
        super(message);
    }
}
