/*
 * Groups the six v1 portlet-management operations. Five of them share one set of seven faults,
 * while destroyPortlets drops three of those. RemoteException is on every method, as
 * java.rmi.Remote requires.
 */
package oracle.portlet.wsrp.v1.soap;

import java.rmi.RemoteException;

import javax.xml.soap.SOAPElement;

/**
 * SOAPElement twin of the typed WSRP 1.0 PortletManagement port type: each method takes the request
 * element and returns the response element of its operation, and declares its WSDL faults.
 */
public interface WSRP_v1_PortletManagement_PortType extends java.rmi.Remote {
	/**
	 * The seven faults here are access, user category, parameter consistency, registration,
	 * missing parameters, failure and handle. clonePortlet, setPortletProperties,
	 * getPortletProperties and getPortletPropertyDescription declare the identical set.
	 */
	public SOAPElement getPortletDescription(SOAPElement getPortletDescription) throws RemoteException, AccessDenied, InvalidUserCategory, InconsistentParameters, InvalidRegistration, MissingParameters, OperationFailed, InvalidHandle;
	public SOAPElement clonePortlet(SOAPElement clonePortlet) throws RemoteException, AccessDenied, InvalidUserCategory, InconsistentParameters, InvalidRegistration, MissingParameters, OperationFailed, InvalidHandle;
	/**
	 * destroyPortlets omits AccessDenied, InvalidUserCategory and InvalidHandle, so an
	 * implementation of it cannot throw those checked faults.
	 */
	public SOAPElement destroyPortlets(SOAPElement destroyPortlets) throws RemoteException, InconsistentParameters, InvalidRegistration, MissingParameters, OperationFailed;
	public SOAPElement setPortletProperties(SOAPElement setPortletProperties) throws RemoteException, AccessDenied, InvalidUserCategory, InconsistentParameters, InvalidRegistration, MissingParameters, OperationFailed, InvalidHandle;
	public SOAPElement getPortletProperties(SOAPElement getPortletProperties) throws RemoteException, AccessDenied, InvalidUserCategory, InconsistentParameters, InvalidRegistration, MissingParameters, OperationFailed, InvalidHandle;
	public SOAPElement getPortletPropertyDescription(SOAPElement getPortletPropertyDescription) throws RemoteException, AccessDenied, InvalidUserCategory, InconsistentParameters, InvalidRegistration, MissingParameters, OperationFailed, InvalidHandle;
}
