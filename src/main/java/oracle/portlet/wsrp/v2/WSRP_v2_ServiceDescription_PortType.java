/*
 * Declares the single typed service description call that WSRPv2ToServer implements and the SOAP
 * adapter forwards to.
 */
package oracle.portlet.wsrp.v2;

/**
 * Typed view of the WSRP v2 service description operation. The registration context may be
 * null, since a consumer may ask before it registers.
 */
public interface WSRP_v2_ServiceDescription_PortType {
	/**
	 * desiredLocales and portletHandles are plain string arrays, and the four listed exceptions
	 * are the ones the SOAP adapter maps to faults.
	 */
	public GetServiceDescriptionResponseElement getServiceDescription(RegistrationContext registrationContext, java.lang.String[] desiredLocales, java.lang.String[] portletHandles, UserContext userContext) throws ResourceSuspendedException, ModifyRegistrationRequiredException, InvalidRegistrationException, OperationFailedException;
}
