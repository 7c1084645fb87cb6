/*
 * Checked exception that wraps a cause; among the v1 port types, only getMarkup and
 * performBlockingInteraction declare it.
 */
package oracle.portlet.wsrp.v1.soap;

/**
 * WSRP 1.0 WSDL fault UnsupportedWindowState; its detail entry is the fault element of that name.
 */
public class UnsupportedWindowState extends java.lang.Exception {
	public UnsupportedWindowState(final Throwable cause) {
		super(cause);
	}
}
