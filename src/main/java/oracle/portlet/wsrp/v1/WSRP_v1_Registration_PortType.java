/*
 * Declares the WSRP 1.0 registration calls in terms of this package's JAXB types; the SOAP adapter
 * calls an implementation through it and WSRPv1ToServer implements it over a Server.
 */
package oracle.portlet.wsrp.v1;

/**
 * Typed view of the WSRP 1.0 registration operations. Each method takes the children of its request
 * element and declares the faults of the WSDL operation of the same name.
 */
public interface WSRP_v1_Registration_PortType {
	/**
	 * In WSRP 1.0 the register request element is itself a RegistrationData, so it is the one
	 * argument.
	 */
	public RegisterResponseElement register(RegistrationData registrationData) throws MissingParametersException, OperationFailedException;
	/**
	 * In WSRP 1.0 the deregister request element is itself a RegistrationContext, so it is the one
	 * argument.
	 */
	public DeregisterResponseElement deregister(RegistrationContext registrationContext) throws InvalidRegistrationException, OperationFailedException;
	/**
	 * Takes both the existing registration and its replacement data, and, unlike register, can
	 * also fail with InvalidRegistrationException.
	 */
	public ModifyRegistrationResponseElement modifyRegistration(RegistrationContext registrationContext, RegistrationData registrationData) throws InvalidRegistrationException, MissingParametersException, OperationFailedException;
}
