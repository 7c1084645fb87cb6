/*
 * Another ServerException subtype; its three constructors hand an empty call, a cause or a message
 * straight to super.
 */
package oracle.portlet.server.container;

public class ResourceSuspendedException extends ServerException {
    public ResourceSuspendedException() {
        super();
    }

    public ResourceSuspendedException(Throwable cause) {
        super(cause);
    }

    public ResourceSuspendedException(String message) {
        super(message);
    }
}
