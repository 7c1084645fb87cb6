/*
 * Declares the typed operations for creating, changing and ending a consumer registration and for
 * reading or changing its lifetime, each returning its own response element and reporting failures
 * as separate checked exceptions.
 */
package oracle.portlet.wsrp.v2;

public interface WSRP_v2_Registration_PortType {
	/**
	 * The only method here without a RegistrationContext parameter; the registration is described
	 * by RegistrationData instead.
	 */
	public RegisterResponseElement register(RegistrationData registrationData, Lifetime registrationLifetime, UserContext userContext) throws OperationFailedException, MissingParametersException, OperationNotSupportedException;
	public DeregisterResponseElement deregister(RegistrationContext registrationContext, UserContext userContext) throws ResourceSuspendedException, InvalidRegistrationException, OperationFailedException, OperationNotSupportedException;
	public ModifyRegistrationResponseElement modifyRegistration(RegistrationContext registrationContext, RegistrationData registrationData, UserContext userContext) throws ResourceSuspendedException, InvalidRegistrationException, OperationFailedException, MissingParametersException, OperationNotSupportedException;
	/**
	 * The two lifetime methods declare the widest exception sets in this interface, adding
	 * ModifyRegistrationRequiredException, AccessDeniedException and InvalidHandleException to
	 * what deregister declares.
	 */
	public GetRegistrationLifetimeResponseElement getRegistrationLifetime(RegistrationContext registrationContext, UserContext userContext) throws ResourceSuspendedException, ModifyRegistrationRequiredException, InvalidRegistrationException, OperationFailedException, OperationNotSupportedException, AccessDeniedException, InvalidHandleException;
	public SetRegistrationLifetimeResponseElement setRegistrationLifetime(RegistrationContext registrationContext, UserContext userContext, Lifetime lifetime) throws ResourceSuspendedException, ModifyRegistrationRequiredException, InvalidRegistrationException, OperationFailedException, OperationNotSupportedException, AccessDeniedException, InvalidHandleException;
}
