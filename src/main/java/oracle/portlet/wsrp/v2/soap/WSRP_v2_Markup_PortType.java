/*
 * Declares the markup port as a java.rmi.Remote interface with six operations, each taking and
 * returning a raw SOAPElement, so the caller builds the request element and reads the response
 * element itself. Every method can throw RemoteException for remote-call failures, along with
 * checked fault types from this package. The fault sets differ by operation, so a caller must
 * catch, or declare, exactly the set listed on the method it calls.
 */
package oracle.portlet.wsrp.v2.soap;

import java.rmi.RemoteException;

import javax.xml.soap.SOAPElement;

/**
 * SOAPElement view of the WSRP v2 markup operations: each one takes the whole request
 * element of its name and returns the whole response element. The faults are those of the WSDL
 * operation.
 */
public interface WSRP_v2_Markup_PortType extends java.rmi.Remote {
	public SOAPElement getMarkup(SOAPElement request) throws RemoteException, InconsistentParameters, ResourceSuspended, InvalidRegistration, MissingParameters, OperationFailed, UnsupportedMimeType, UnsupportedMode, UnsupportedLocale, InvalidUserCategory, InvalidSession, ModifyRegistrationRequired, InvalidCookie, AccessDenied, InvalidHandle, UnsupportedWindowState;
	/**
	 * Same faults as getMarkup, plus OperationNotSupported.
	 */
	public SOAPElement getResource(SOAPElement request) throws RemoteException, InconsistentParameters, ResourceSuspended, InvalidRegistration, MissingParameters, OperationFailed, UnsupportedMimeType, UnsupportedMode, OperationNotSupported, UnsupportedLocale, InvalidUserCategory, InvalidSession, ModifyRegistrationRequired, InvalidCookie, AccessDenied, InvalidHandle, UnsupportedWindowState;
	/**
	 * Same faults as getMarkup, plus PortletStateChangeRequired.
	 */
	public SOAPElement performBlockingInteraction(SOAPElement request) throws RemoteException, InconsistentParameters, ResourceSuspended, InvalidRegistration, MissingParameters, OperationFailed, UnsupportedMimeType, UnsupportedMode, UnsupportedLocale, InvalidUserCategory, InvalidSession, ModifyRegistrationRequired, InvalidCookie, PortletStateChangeRequired, AccessDenied, InvalidHandle, UnsupportedWindowState;
	/**
	 * Combines the extra faults of getResource and performBlockingInteraction.
	 */
	public SOAPElement handleEvents(SOAPElement request) throws RemoteException, InconsistentParameters, ResourceSuspended, InvalidRegistration, MissingParameters, OperationFailed, UnsupportedMimeType, UnsupportedMode, UnsupportedLocale, OperationNotSupported, InvalidUserCategory, InvalidSession, ModifyRegistrationRequired, InvalidCookie, PortletStateChangeRequired, AccessDenied, InvalidHandle, UnsupportedWindowState;
	/**
	 * Carries a smaller fault set, with no handle, session, mode or locale faults.
	 */
	public SOAPElement initCookie(SOAPElement request) throws RemoteException, ResourceSuspended, ModifyRegistrationRequired, InvalidRegistration, OperationFailed, OperationNotSupported, AccessDenied;
	/**
	 * Has the same faults as initCookie, plus MissingParameters.
	 */
	public SOAPElement releaseSessions(SOAPElement request) throws RemoteException, ResourceSuspended, ModifyRegistrationRequired, InvalidRegistration, OperationFailed, MissingParameters, OperationNotSupported, AccessDenied;
}
