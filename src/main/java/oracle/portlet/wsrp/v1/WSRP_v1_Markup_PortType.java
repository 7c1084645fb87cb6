/*
 * Declares the four markup operations a typed target carries out. The SOAP adapter unmarshals each
 * request, calls the matching method here with its children, and marshals the response element
 * that comes back.
 */
package oracle.portlet.wsrp.v1;

/**
 * Typed view of the WSRP 1.0 markup operations. Each method takes the children of its request
 * element and declares the faults of the WSDL operation of the same name.
 */
public interface WSRP_v1_Markup_PortType {
	/**
	 * The thirteen declared faults are the only checked exceptions the adapter maps for this
	 * operation.
	 */
	public GetMarkupResponseElement getMarkup(RegistrationContext registrationContext, PortletContext portletContext, RuntimeContext runtimeContext, UserContext userContext, MarkupParams markupParams) throws AccessDeniedException, InvalidUserCategoryException, InconsistentParametersException, InvalidRegistrationException, MissingParametersException, OperationFailedException, InvalidHandleException, InvalidCookieException, InvalidSessionException, UnsupportedModeException, UnsupportedWindowStateException, UnsupportedLocaleException, UnsupportedMimeTypeException;
	/**
	 * Same parameters as getMarkup plus the interaction parameters, and it is the only operation
	 * that may throw PortletStateChangeRequiredException.
	 */
	public PerformBlockingInteractionResponseElement performBlockingInteraction(RegistrationContext registrationContext, PortletContext portletContext, RuntimeContext runtimeContext, UserContext userContext, MarkupParams markupParams, InteractionParams interactionParams) throws AccessDeniedException, InvalidUserCategoryException, InconsistentParametersException, InvalidRegistrationException, MissingParametersException, OperationFailedException, InvalidHandleException, PortletStateChangeRequiredException, InvalidCookieException, InvalidSessionException, UnsupportedModeException, UnsupportedWindowStateException, UnsupportedLocaleException, UnsupportedMimeTypeException;
	/**
	 * The session IDs arrive as the array taken straight from the request element.
	 */
	public ReleaseSessionsResponseElement releaseSessions(RegistrationContext registrationContext, java.lang.String[] sessionIDs) throws AccessDeniedException, InvalidRegistrationException, MissingParametersException, OperationFailedException;
	/**
	 * Takes only the registration context and declares the fewest faults.
	 */
	public InitCookieResponseElement initCookie(RegistrationContext registrationContext) throws AccessDeniedException, InvalidRegistrationException, OperationFailedException;
}
