/*
 * Checked exception that holds only a cause; both markup rendering operations and all six
 * PortletManagement operations declare it.
 */
package oracle.portlet.wsrp.v1.soap;

/**
 * WSRP 1.0 WSDL fault InconsistentParameters; its detail entry is the fault element of that name.
 */
public class InconsistentParameters extends java.lang.Exception {
	public InconsistentParameters(final Throwable cause) {
		super(cause);
	}
}
