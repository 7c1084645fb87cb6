/*
 * Checked fault meaning the registration must be modified before the operation can run; many
 * Server operations declare it, and the constructors just forward to ServerException.
 */
package oracle.portlet.server.container;

/**
 * The registration must be modified before the operation can run.
 */
public class ModifyRegistrationRequiredException extends ServerException {
    public ModifyRegistrationRequiredException() {
        super();
    }

    public ModifyRegistrationRequiredException(Throwable cause) {
        super(cause);
    }

    public ModifyRegistrationRequiredException(String message) {
        super(message);
    }
}
