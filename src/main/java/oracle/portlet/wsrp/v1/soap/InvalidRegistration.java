/*
 * Checked exception that holds only a cause; every v1 port-type method shown declares it except
 * register.
 */
package oracle.portlet.wsrp.v1.soap;

/**
 * WSRP 1.0 WSDL fault InvalidRegistration; its detail entry is the fault element of that name.
 */
public class InvalidRegistration extends java.lang.Exception {
	public InvalidRegistration(final Throwable cause) {
		super(cause);
	}
}
