/*
 * Checked exception that always wraps a cause; only getMarkup and performBlockingInteraction
 * declare it.
 */
package oracle.portlet.wsrp.v1.soap;

/**
 * WSRP 1.0 WSDL fault InvalidSession; its detail entry is the fault element of that name.
 */
public class InvalidSession extends java.lang.Exception {
	public InvalidSession(final Throwable cause) {
		super(cause);
	}
}
