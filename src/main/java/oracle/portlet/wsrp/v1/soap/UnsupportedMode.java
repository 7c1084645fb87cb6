/*
 * Checked exception built around a cause; only getMarkup and performBlockingInteraction declare
 * it.
 */
package oracle.portlet.wsrp.v1.soap;

/**
 * WSRP 1.0 WSDL fault UnsupportedMode; its detail entry is the fault element of that name.
 */
public class UnsupportedMode extends java.lang.Exception {
	public UnsupportedMode(final Throwable cause) {
		super(cause);
	}
}
