/*
 * Carries a byte array of registration state, which this class never reads, together with its
 * scheduled destruction Lifetime. The array is stored and returned as the same object, so writes
 * through either side are shared.
 */
package oracle.portlet.server.container;

public class RegistrationState {
    private byte[] registrationState;
    private Lifetime scheduledDestruction;

    public void setRegistrationState(byte[] registrationState) {
        this.registrationState = registrationState;
    }

    public byte[] getRegistrationState() {
        return registrationState;
    }

    public void setScheduledDestruction(Lifetime scheduledDestruction) {
        this.scheduledDestruction = scheduledDestruction;
    }

    public Lifetime getScheduledDestruction() {
        return scheduledDestruction;
    }

}
