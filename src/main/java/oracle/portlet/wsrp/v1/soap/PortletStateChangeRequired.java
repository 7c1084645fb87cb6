/*
 * Checked exception that holds only a cause; of all v1 port-type methods, only
 * performBlockingInteraction declares it.
 */
package oracle.portlet.wsrp.v1.soap;

/**
 * WSRP 1.0 WSDL fault PortletStateChangeRequired; its detail entry is the fault element of that
 * name.
 */
public class PortletStateChangeRequired extends java.lang.Exception {
	public PortletStateChangeRequired(final Throwable cause) {
		super(cause);
	}
}
