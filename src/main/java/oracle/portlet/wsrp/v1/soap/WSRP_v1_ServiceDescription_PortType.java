/*
 * A port type with a single operation: its one method declares only InvalidRegistration and
 * OperationFailed, plus the RemoteException that java.rmi.Remote requires.
 */
package oracle.portlet.wsrp.v1.soap;

import java.rmi.RemoteException;

import javax.xml.soap.SOAPElement;

/**
 * SOAPElement twin of the typed WSRP 1.0 ServiceDescription port type: its method takes the
 * request element and returns the response element, and declares its WSDL faults.
 */
public interface WSRP_v1_ServiceDescription_PortType extends java.rmi.Remote {
	public SOAPElement getServiceDescription(SOAPElement getServiceDescription) throws RemoteException, InvalidRegistration, OperationFailed;
}
