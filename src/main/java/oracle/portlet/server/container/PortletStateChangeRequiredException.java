/*
 * ServerException subtype whose three constructors forward no argument, a cause or a message
 * unchanged to super.
 */
package oracle.portlet.server.container;

public class PortletStateChangeRequiredException extends ServerException {
    public PortletStateChangeRequiredException() {
        super();
    }

    public PortletStateChangeRequiredException(Throwable cause) {
        super(cause);
    }

    public PortletStateChangeRequiredException(String message) {
        super(message);
    }
}
