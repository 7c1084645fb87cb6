/*
 * Signals a cookie problem; like its sibling exceptions, it only forwards an optional message or
 * cause to ServerException.
 */
package oracle.portlet.server.container;

/**
 * The cookies the producer needs are missing or no longer valid; the consumer should call initCookie again.
 */
public class InvalidCookieException extends ServerException {
    public InvalidCookieException() {
        super();
    }

    public InvalidCookieException(Throwable cause) {
        super(cause);
    }

    public InvalidCookieException(String message) {
        super(message);
    }
}
