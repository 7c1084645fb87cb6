/*
 * Declares the WSRP 1.0 portlet management calls in terms of this package's JAXB types, so a
 * SOAP-facing adapter and a server-facing implementation meet in one typed contract.
 * WSRP_v1_PortletManagement_PortTypeSoapToJaxb unpacks request elements and calls an
 * implementation installed through setTarget, and WSRPv1ToServer implements every method by
 * delegating to a Server.
 */
package oracle.portlet.wsrp.v1;

/**
 * Typed view of the WSRP 1.0 portlet management operations. Each method takes the children of its
 * request element and declares the faults of the WSDL operation of the same name.
 */
public interface WSRP_v1_PortletManagement_PortType {
	/**
	 * WSRPv1ToServer hands desiredLocales to the Server unchanged, so a null array stays null all
	 * the way through.
	 */
	public GetPortletDescriptionResponseElement getPortletDescription(RegistrationContext registrationContext, PortletContext portletContext, UserContext userContext, java.lang.String[] desiredLocales) throws AccessDeniedException, InvalidUserCategoryException, InconsistentParametersException, InvalidRegistrationException, MissingParametersException, OperationFailedException, InvalidHandleException;
	public ClonePortletResponseElement clonePortlet(RegistrationContext registrationContext, PortletContext portletContext, UserContext userContext) throws AccessDeniedException, InvalidUserCategoryException, InconsistentParametersException, InvalidRegistrationException, MissingParametersException, OperationFailedException, InvalidHandleException;
	/**
	 * Unlike the other operations, this one takes no portlet or user context: handles arrive as
	 * bare strings, and WSRPv1ToServer reports handles that could not be destroyed inside the
	 * response rather than as an exception.
	 */
	public DestroyPortletsResponseElement destroyPortlets(RegistrationContext registrationContext, java.lang.String[] portletHandles) throws InconsistentParametersException, InvalidRegistrationException, MissingParametersException, OperationFailedException;
	/**
	 * WSRPv1ToServer converts the property list member by member, turning each plain property name
	 * into a QName with no namespace.
	 */
	public SetPortletPropertiesResponseElement setPortletProperties(RegistrationContext registrationContext, PortletContext portletContext, UserContext userContext, PropertyList propertyList) throws AccessDeniedException, InvalidUserCategoryException, InconsistentParametersException, InvalidRegistrationException, MissingParametersException, OperationFailedException, InvalidHandleException;
	/**
	 * The names array is passed through as read; returned property names are cut back to their
	 * local part, so two properties differing only in namespace come back under one name.
	 */
	public GetPortletPropertiesResponseElement getPortletProperties(RegistrationContext registrationContext, PortletContext portletContext, UserContext userContext, java.lang.String[] names) throws AccessDeniedException, InvalidUserCategoryException, InconsistentParametersException, InvalidRegistrationException, MissingParametersException, OperationFailedException, InvalidHandleException;
	public GetPortletPropertyDescriptionResponseElement getPortletPropertyDescription(RegistrationContext registrationContext, PortletContext portletContext, UserContext userContext, java.lang.String[] desiredLocales) throws AccessDeniedException, InvalidUserCategoryException, InconsistentParametersException, InvalidRegistrationException, MissingParametersException, OperationFailedException, InvalidHandleException;
}
