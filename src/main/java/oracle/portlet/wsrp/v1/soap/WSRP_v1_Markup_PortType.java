/*
 * Covers the four v1 markup operations. Each method's throws clause lists exactly the WSRP faults
 * that its operation may report, so an implementation cannot throw any other checked fault from
 * it. RemoteException appears on each method because java.rmi.Remote requires it.
 */
package oracle.portlet.wsrp.v1.soap;

import java.rmi.RemoteException;

import javax.xml.soap.SOAPElement;

/**
 * SOAPElement twin of the typed WSRP 1.0 Markup port type: each method takes the request
 * element and returns the response element of its operation, and declares its WSDL faults.
 */
public interface WSRP_v1_Markup_PortType extends java.rmi.Remote {
	/**
	 * getMarkup declares thirteen WSRP faults: the same set as performBlockingInteraction, minus
	 * PortletStateChangeRequired.
	 */
	public SOAPElement getMarkup(SOAPElement getMarkup) throws RemoteException, AccessDenied, InvalidUserCategory, InconsistentParameters, InvalidRegistration, MissingParameters, OperationFailed, InvalidHandle, InvalidCookie, InvalidSession, UnsupportedMode, UnsupportedWindowState, UnsupportedLocale, UnsupportedMimeType;
	public SOAPElement performBlockingInteraction(SOAPElement performBlockingInteraction) throws RemoteException, AccessDenied, InvalidUserCategory, InconsistentParameters, InvalidRegistration, MissingParameters, OperationFailed, InvalidHandle, PortletStateChangeRequired, InvalidCookie, InvalidSession, UnsupportedMode, UnsupportedWindowState, UnsupportedLocale, UnsupportedMimeType;
	/**
	 * releaseSessions declares no portlet-level faults, such as InvalidHandle or UnsupportedMode,
	 * and keeps only four WSRP faults.
	 */
	public SOAPElement releaseSessions(SOAPElement releaseSessions) throws RemoteException, AccessDenied, InvalidRegistration, MissingParameters, OperationFailed;
	/**
	 * initCookie declares one fault fewer than releaseSessions, because MissingParameters is
	 * dropped.
	 */
	public SOAPElement initCookie(SOAPElement initCookie) throws RemoteException, AccessDenied, InvalidRegistration, OperationFailed;
}
