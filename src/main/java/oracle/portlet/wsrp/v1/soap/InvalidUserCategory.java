/*
 * Checked exception that holds only a cause; the two markup rendering calls and five of the six
 * PortletManagement calls declare it.
 */
package oracle.portlet.wsrp.v1.soap;

/**
 * WSRP 1.0 WSDL fault InvalidUserCategory; its detail entry is the fault element of that name.
 */
public class InvalidUserCategory extends java.lang.Exception {
	public InvalidUserCategory(final Throwable cause) {
		super(cause);
	}
}
