/*
 * Checked exception that wraps a cause; both markup rendering calls and every PortletManagement
 * call except destroyPortlets declare it.
 */
package oracle.portlet.wsrp.v1.soap;

/**
 * WSRP 1.0 WSDL fault InvalidHandle; its detail entry is the fault element of that name.
 */
public class InvalidHandle extends java.lang.Exception {
	public InvalidHandle(final Throwable cause) {
		super(cause);
	}
}
