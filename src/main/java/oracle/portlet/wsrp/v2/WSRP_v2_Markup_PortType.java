/*
 * Declares the WSRP v2 markup service contract. Four portlet operations take the portlet, runtime
 * and user contexts plus an operation-specific parameter object, and two housekeeping operations
 * handle cookies and sessions with only the user context. Each operation returns its own response
 * element type. The declared exception lists differ per method, so a caller must catch a different
 * set for each call.
 */
package oracle.portlet.wsrp.v2;

/**
 * Every operation's first argument is the RegistrationContext. Each call
 * reports failure only through the checked exceptions it declares.
 */
public interface WSRP_v2_Markup_PortType {
    /**
     * Takes MarkupParams as its fifth argument and declares fifteen exceptions; unlike getResource
     * and handleEvents, it does not list OperationNotSupportedException, so an implementation
     * cannot report the operation as unsupported through a checked exception.
     */
    GetMarkupResponseElement getMarkup( RegistrationContext registrationContext, 
                                        PortletContext portletContext,
                                        RuntimeContext runtimeContext,
                                        UserContext userContext,
                                        MarkupParams markupParams )
        throws
            InconsistentParametersException,
            ResourceSuspendedException,
            InvalidRegistrationException,
            MissingParametersException,
            OperationFailedException,
            UnsupportedMimeTypeException,
            UnsupportedModeException,
            UnsupportedLocaleException,
            InvalidUserCategoryException,
            InvalidSessionException,
            ModifyRegistrationRequiredException,
            InvalidCookieException,
            AccessDeniedException,
            InvalidHandleException,
            UnsupportedWindowStateException;

    /**
     * Has the same argument shape as getMarkup, with ResourceParams in place of MarkupParams; it
     * declares getMarkup's fifteen exceptions plus OperationNotSupportedException, sixteen in all.
     */
    GetResourceResponseElement getResource( RegistrationContext registrationContext, 
                                            PortletContext portletContext,
                                            RuntimeContext runtimeContext,
                                            UserContext userContext,
                                            ResourceParams resourceParams )
        throws
            InconsistentParametersException,
            ResourceSuspendedException,
            InvalidRegistrationException,
            MissingParametersException,
            OperationFailedException,
            UnsupportedMimeTypeException,
            UnsupportedModeException,
            OperationNotSupportedException,
            UnsupportedLocaleException,
            InvalidUserCategoryException,
            InvalidSessionException,
            ModifyRegistrationRequiredException,
            InvalidCookieException,
            AccessDeniedException,
            InvalidHandleException,
            UnsupportedWindowStateException;

    /**
     * Takes both MarkupParams and InteractionParams; beyond getMarkup's fifteen exceptions it adds
     * PortletStateChangeRequiredException, but it does not declare OperationNotSupportedException.
     */
    PerformBlockingInteractionResponseElement performBlockingInteraction(RegistrationContext registrationContext,
                                                                         PortletContext portletContext,
                                                                         RuntimeContext runtimeContext,
                                                                         UserContext userContext,
                                                                         MarkupParams markupParams,
                                                                         InteractionParams interactionParams)
            throws
            InconsistentParametersException,
            ResourceSuspendedException,
            InvalidRegistrationException,
            MissingParametersException,
            OperationFailedException,
            UnsupportedMimeTypeException,
            UnsupportedModeException,
            UnsupportedLocaleException,
            InvalidUserCategoryException,
            InvalidSessionException,
            ModifyRegistrationRequiredException,
            InvalidCookieException,
            PortletStateChangeRequiredException,
            AccessDeniedException,
            InvalidHandleException,
            UnsupportedWindowStateException;

    /**
     * Shares performBlockingInteraction's argument shape with EventParams in the last slot, and
     * declares its exceptions plus OperationNotSupportedException, seventeen in all;
     * PortletStateChangeRequiredException is listed here too, so a caller sent to handleEvents
     * after that exception may receive it again.
     */
    HandleEventsResponseElement handleEvents(  RegistrationContext registrationContext,
                                                PortletContext portletContext,
                                                RuntimeContext runtimeContext,
                                                UserContext userContext,
                                                MarkupParams markupParams,
                                                EventParams eventParams )
        throws
            InconsistentParametersException,
            ResourceSuspendedException,
            InvalidRegistrationException,
            MissingParametersException,
            OperationFailedException,
            UnsupportedMimeTypeException,
            UnsupportedModeException,
            UnsupportedLocaleException,
            OperationNotSupportedException,
            InvalidUserCategoryException,
            InvalidSessionException,
            ModifyRegistrationRequiredException,
            InvalidCookieException,
            PortletStateChangeRequiredException,
            AccessDeniedException,
            InvalidHandleException,
            UnsupportedWindowStateException;

    /**
     * Needs only the registration and user contexts; its six exceptions include none about
     * handles, modes, sessions or cookies, so an invalid cookie cannot be reported from this call
     * through a checked exception.
     */
    InitCookieResponseElement initCookie(  RegistrationContext registrationContext,
                                            UserContext userContext )
        throws
            ResourceSuspendedException,
            ModifyRegistrationRequiredException,
            InvalidRegistrationException,
            OperationFailedException,
            OperationNotSupportedException,
            AccessDeniedException;

    /**
     * Takes the session IDs between the two contexts and declares initCookie's six exceptions plus
     * MissingParametersException, seven in all; InvalidSessionException is not among them, so
     * unknown IDs cannot be reported through that type.
     */
    ReleaseSessionsResponseElement releaseSessions(  RegistrationContext registrationContext,
                                                        String[] sessionIds,
                                                        UserContext userContext )
        throws
            ResourceSuspendedException,
            ModifyRegistrationRequiredException,
            InvalidRegistrationException,
            OperationFailedException,
            MissingParametersException,
            OperationNotSupportedException,
            AccessDeniedException;
}
