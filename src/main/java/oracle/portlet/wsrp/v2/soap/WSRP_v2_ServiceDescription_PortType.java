/*
 * Declares the WSRP v2 service description port as a java.rmi.Remote interface with a single
 * operation over a raw SOAPElement request and response; like every method of a Remote interface,
 * it declares RemoteException.
 */
package oracle.portlet.wsrp.v2.soap;

import java.rmi.RemoteException;

import javax.xml.soap.SOAPElement;

/**
 * SOAPElement view of the WSRP v2 service description operations: each one takes the whole request
 * element of its name and returns the whole response element. The faults are those of the WSDL
 * operation.
 */
public interface WSRP_v2_ServiceDescription_PortType extends java.rmi.Remote {
	public SOAPElement getServiceDescription(SOAPElement request) throws RemoteException, ResourceSuspended, ModifyRegistrationRequired, InvalidRegistration, OperationFailed;
}
