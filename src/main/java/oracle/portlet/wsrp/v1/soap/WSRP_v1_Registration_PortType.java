/*
 * Covers the three v1 registration operations. Unlike the markup and management port types, none
 * of these methods declares AccessDenied.
 */
package oracle.portlet.wsrp.v1.soap;

import java.rmi.RemoteException;

import javax.xml.soap.SOAPElement;

/**
 * SOAPElement twin of the typed WSRP 1.0 Registration port type: each method takes the request
 * element and returns the response element of its operation, and declares its WSDL faults.
 */
public interface WSRP_v1_Registration_PortType extends java.rmi.Remote {
	/**
	 * register is the only method across the v1 port types shown that does not declare
	 * InvalidRegistration.
	 */
	public SOAPElement register(SOAPElement register) throws RemoteException, MissingParameters, OperationFailed;
	/**
	 * deregister omits MissingParameters, which register and modifyRegistration both declare.
	 */
	public SOAPElement deregister(SOAPElement deregister) throws RemoteException, InvalidRegistration, OperationFailed;
	public SOAPElement modifyRegistration(SOAPElement modifyRegistration) throws RemoteException, InvalidRegistration, MissingParameters, OperationFailed;
}
