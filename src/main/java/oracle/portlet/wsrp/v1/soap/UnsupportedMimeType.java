/*
 * Checked exception that holds only a cause; only getMarkup and performBlockingInteraction list it
 * among their faults.
 */
package oracle.portlet.wsrp.v1.soap;

/**
 * WSRP 1.0 WSDL fault UnsupportedMimeType; its detail entry is the fault element of that name.
 */
public class UnsupportedMimeType extends java.lang.Exception {
	public UnsupportedMimeType(final Throwable cause) {
		super(cause);
	}
}
