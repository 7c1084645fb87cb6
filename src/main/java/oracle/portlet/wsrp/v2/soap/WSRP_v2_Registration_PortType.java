/*
 * Declares the WSRP v2 registration port as a java.rmi.Remote interface over raw SOAPElement
 * requests and responses. Each method declares RemoteException, as RMI requires, plus its own
 * fault types.
 */
package oracle.portlet.wsrp.v2.soap;

import java.rmi.RemoteException;

import javax.xml.soap.SOAPElement;

/**
 * SOAPElement view of the WSRP v2 registration operations: each one takes the whole request
 * element of its name and returns the whole response element. The faults are those of the WSDL
 * operation.
 */
public interface WSRP_v2_Registration_PortType extends java.rmi.Remote {
	/**
	 * register declares no InvalidRegistration or ResourceSuspended, the only method here without
	 * them.
	 */
	public SOAPElement register(SOAPElement request) throws RemoteException, OperationFailed, MissingParameters, OperationNotSupported;
	public SOAPElement deregister(SOAPElement request) throws RemoteException, ResourceSuspended, InvalidRegistration, OperationFailed, OperationNotSupported;
	public SOAPElement modifyRegistration(SOAPElement request) throws RemoteException, ResourceSuspended, InvalidRegistration, OperationFailed, MissingParameters, OperationNotSupported;
	/**
	 * Both lifetime methods add ModifyRegistrationRequired, AccessDenied and InvalidHandle to the
	 * registration faults.
	 */
	public SOAPElement getRegistrationLifetime(SOAPElement request) throws RemoteException, ResourceSuspended, ModifyRegistrationRequired, InvalidRegistration, OperationFailed, OperationNotSupported, AccessDenied, InvalidHandle;
	public SOAPElement setRegistrationLifetime(SOAPElement request) throws RemoteException, ResourceSuspended, ModifyRegistrationRequired, InvalidRegistration, OperationFailed, OperationNotSupported, AccessDenied, InvalidHandle;
}
