/*
 * Checked exception that holds only a cause; every method of the four v1 port types declares it.
 */
package oracle.portlet.wsrp.v1.soap;

/**
 * WSRP 1.0 WSDL fault OperationFailed; its detail entry is the fault element of that name.
 */
public class OperationFailed extends java.lang.Exception {
	public OperationFailed(final Throwable cause) {
		super(cause);
	}
}
