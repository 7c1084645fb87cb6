/*
 * Adds a registration handle string to the state bytes and destruction Lifetime inherited from
 * RegistrationState; the handle starts null.
 */
package oracle.portlet.server.container;

public class RegistrationContext extends RegistrationState {
    private String registrationHandle;

    public void setRegistrationHandle(String registrationHandle) {
        this.registrationHandle = registrationHandle;
    }

    public String getRegistrationHandle() {
        return registrationHandle;
    }

}
