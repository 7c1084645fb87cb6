/*
 * Checked exception that wraps a cause; only the two markup rendering operations, getMarkup and
 * performBlockingInteraction, declare it.
 */
package oracle.portlet.wsrp.v1.soap;

/**
 * WSRP 1.0 WSDL fault UnsupportedLocale; its detail entry is the fault element of that name.
 */
public class UnsupportedLocale extends java.lang.Exception {
	public UnsupportedLocale(final Throwable cause) {
		super(cause);
	}
}
