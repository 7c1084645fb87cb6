/*
 * Declares the single WSRP 1.0 service description call, which WSRPv1ToServer implements and the
 * SOAP adapter calls.
 */
package oracle.portlet.wsrp.v1;

/**
 * Typed view of the WSRP 1.0 service description operation. Each method takes the children of its
 * request element and declares the faults of the WSDL operation of the same name.
 */
public interface WSRP_v1_ServiceDescription_PortType {
	public GetServiceDescriptionResponseElement getServiceDescription(RegistrationContext registrationContext, java.lang.String[] desiredLocales) throws InvalidRegistrationException, OperationFailedException;
}
