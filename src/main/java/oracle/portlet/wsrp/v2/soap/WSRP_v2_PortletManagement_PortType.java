/*
 * Declares the WSRP v2 portlet management port as a java.rmi.Remote interface over
 * javax.xml.soap.SOAPElement. An implementation reads the raw request XML and builds the response
 * element itself, with no bound beans in between. Every method declares RemoteException, which
 * Java RMI requires of each method of a Remote interface, and then the fault types of its own
 * operation. The throws clauses differ from method to method, so a caller or implementation must
 * follow each one rather than assume a common set.
 */
package oracle.portlet.wsrp.v2.soap;

import java.rmi.RemoteException;

import javax.xml.soap.SOAPElement;

/**
 * SOAPElement view of the WSRP v2 portlet management operations: each one takes the whole request
 * element of its name and returns the whole response element. The faults are those of the WSDL
 * operation.
 */
public interface WSRP_v2_PortletManagement_PortType extends java.rmi.Remote {
	/**
	 * getPortletDescription and the other single-portlet operations share one fault list, ending
	 * in AccessDenied and InvalidHandle.
	 */
	public SOAPElement getPortletDescription(SOAPElement request) throws RemoteException, InvalidUserCategory, ResourceSuspended, ModifyRegistrationRequired, InconsistentParameters, InvalidRegistration, OperationFailed, MissingParameters, OperationNotSupported, AccessDenied, InvalidHandle;
	public SOAPElement clonePortlet(SOAPElement request) throws RemoteException, InvalidUserCategory, ResourceSuspended, ModifyRegistrationRequired, InconsistentParameters, InvalidRegistration, OperationFailed, MissingParameters, OperationNotSupported, AccessDenied, InvalidHandle;
	/**
	 * Unlike the single-portlet operations, destroyPortlets declares no InvalidUserCategory,
	 * AccessDenied or InvalidHandle.
	 */
	public SOAPElement destroyPortlets(SOAPElement request) throws RemoteException, ResourceSuspended, ModifyRegistrationRequired, InconsistentParameters, InvalidRegistration, OperationFailed, MissingParameters, OperationNotSupported;
	public SOAPElement setPortletProperties(SOAPElement request) throws RemoteException, InvalidUserCategory, ResourceSuspended, ModifyRegistrationRequired, InconsistentParameters, InvalidRegistration, OperationFailed, MissingParameters, OperationNotSupported, AccessDenied, InvalidHandle;
	public SOAPElement getPortletProperties(SOAPElement request) throws RemoteException, InvalidUserCategory, ResourceSuspended, ModifyRegistrationRequired, InconsistentParameters, InvalidRegistration, OperationFailed, MissingParameters, OperationNotSupported, AccessDenied, InvalidHandle;
	public SOAPElement getPortletPropertyDescription(SOAPElement request) throws RemoteException, InvalidUserCategory, ResourceSuspended, ModifyRegistrationRequired, InconsistentParameters, InvalidRegistration, OperationFailed, MissingParameters, OperationNotSupported, AccessDenied, InvalidHandle;
	public SOAPElement copyPortlets(SOAPElement request) throws RemoteException, InvalidUserCategory, ResourceSuspended, ModifyRegistrationRequired, InconsistentParameters, InvalidRegistration, OperationFailed, MissingParameters, OperationNotSupported, AccessDenied, InvalidHandle;
	/**
	 * The only method here that declares ExportByValueNotSupported.
	 */
	public SOAPElement exportPortlets(SOAPElement request) throws RemoteException, InvalidUserCategory, ResourceSuspended, ModifyRegistrationRequired, InconsistentParameters, InvalidRegistration, OperationFailed, MissingParameters, ExportByValueNotSupported, OperationNotSupported, AccessDenied, InvalidHandle;
	/**
	 * Declares ExportNoLongerValid, found on no other method here, and no InvalidHandle.
	 */
	public SOAPElement importPortlets(SOAPElement request) throws RemoteException, ExportNoLongerValid, InvalidUserCategory, ResourceSuspended, ModifyRegistrationRequired, InconsistentParameters, InvalidRegistration, OperationFailed, MissingParameters, OperationNotSupported, AccessDenied;
	/**
	 * Declares only RemoteException, so no WSRP fault type is declared for this operation.
	 */
	public SOAPElement releaseExport(SOAPElement request) throws RemoteException;
	/**
	 * Declares no InconsistentParameters, which the two portlet lifetime methods below do declare.
	 */
	public SOAPElement setExportLifetime(SOAPElement request) throws RemoteException, ResourceSuspended, ModifyRegistrationRequired, InvalidRegistration, OperationFailed, OperationNotSupported, AccessDenied, InvalidHandle;
	/**
	 * The lifetime methods declare neither MissingParameters nor InvalidUserCategory.
	 */
	public SOAPElement getPortletsLifetime(SOAPElement request) throws RemoteException, ResourceSuspended, ModifyRegistrationRequired, InconsistentParameters, InvalidRegistration, OperationFailed, OperationNotSupported, AccessDenied, InvalidHandle;
	public SOAPElement setPortletsLifetime(SOAPElement request) throws RemoteException, ResourceSuspended, ModifyRegistrationRequired, InconsistentParameters, InvalidRegistration, OperationFailed, OperationNotSupported, AccessDenied, InvalidHandle;
}
