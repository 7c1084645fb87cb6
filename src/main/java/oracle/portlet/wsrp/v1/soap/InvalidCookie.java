/*
 * Checked exception built only around a cause; of the port types shown, only getMarkup and
 * performBlockingInteraction declare it.
 */
package oracle.portlet.wsrp.v1.soap;

/**
 * WSRP 1.0 WSDL fault InvalidCookie; its detail entry is the fault element of that name.
 */
public class InvalidCookie extends java.lang.Exception {
	public InvalidCookie(final Throwable cause) {
		super(cause);
	}
}
