/*
 * Checked exception that holds only a cause; the Markup and PortletManagement port types declare
 * it, but Registration and ServiceDescription never do.
 */
package oracle.portlet.wsrp.v1.soap;

/**
 * WSRP 1.0 WSDL fault AccessDenied; its detail entry is the fault element of that name.
 */
public class AccessDenied extends java.lang.Exception {
	public AccessDenied(final Throwable cause) {
		super(cause);
	}
}
