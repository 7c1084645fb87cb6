/*
 * Checked exception that wraps a cause; initCookie, deregister and getServiceDescription are the
 * only methods shown that omit it.
 */
package oracle.portlet.wsrp.v1.soap;

/**
 * WSRP 1.0 WSDL fault MissingParameters; its detail entry is the fault element of that name.
 */
public class MissingParameters extends java.lang.Exception {
	public MissingParameters(final Throwable cause) {
		super(cause);
	}
}
