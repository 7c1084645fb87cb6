package oracle.portlet.server.container;

/**
 * The operations a WSRP producer serves, independent of the protocol version.
 */
public interface Server {

    /** Returns the markup fragment of a portlet. */
    MarkupResponse getMarkup(RegistrationContext registrationContext, PortletContext portletContext,
            RuntimeContext runtimeContext, UserContext userContext, MarkupParams markupParams)
            throws InconsistentParametersException, ResourceSuspendedException, InvalidRegistrationException,
            MissingParametersException, OperationFailedException, UnsupportedMimeTypeException,
            UnsupportedModeException, UnsupportedLocaleException, InvalidUserCategoryException,
            InvalidSessionException, ModifyRegistrationRequiredException, InvalidCookieException,
            AccessDeniedException, InvalidHandleException, UnsupportedWindowStateException;

    /** Serves a resource of a portlet. */
    ResourceResponse getResource(RegistrationContext registrationContext, PortletContext portletContext,
            RuntimeContext runtimeContext, UserContext userContext, ResourceParams resourceParams)
            throws InconsistentParametersException, ResourceSuspendedException, InvalidRegistrationException,
            MissingParametersException, OperationFailedException, UnsupportedMimeTypeException,
            UnsupportedModeException, OperationNotSupportedException, UnsupportedLocaleException,
            InvalidUserCategoryException, InvalidSessionException, ModifyRegistrationRequiredException,
            InvalidCookieException, AccessDeniedException, InvalidHandleException,
            UnsupportedWindowStateException;

    /** Runs a user interaction (an action) on a portlet. */
    BlockingInteractionResponse performBlockingInteraction(RegistrationContext registrationContext,
            PortletContext portletContext, RuntimeContext runtimeContext, UserContext userContext,
            MarkupParams markupParams, InteractionParams interactionParams)
            throws InconsistentParametersException, ResourceSuspendedException, InvalidRegistrationException,
            MissingParametersException, OperationFailedException, UnsupportedMimeTypeException,
            UnsupportedModeException, UnsupportedLocaleException, InvalidUserCategoryException,
            InvalidSessionException, ModifyRegistrationRequiredException, InvalidCookieException,
            PortletStateChangeRequiredException, AccessDeniedException, InvalidHandleException,
            UnsupportedWindowStateException;

    /** Delivers events to a portlet. */
    HandleEventsResponse handleEvents(RegistrationContext registrationContext, PortletContext portletContext,
            RuntimeContext runtimeContext, UserContext userContext, MarkupParams markupParams,
            EventParams eventParams)
            throws InconsistentParametersException, ResourceSuspendedException, InvalidRegistrationException,
            MissingParametersException, OperationFailedException, UnsupportedMimeTypeException,
            UnsupportedModeException, UnsupportedLocaleException, OperationNotSupportedException,
            InvalidUserCategoryException, InvalidSessionException, ModifyRegistrationRequiredException,
            InvalidCookieException, PortletStateChangeRequiredException, AccessDeniedException,
            InvalidHandleException, UnsupportedWindowStateException;

    /** Lets the consumer set up the cookies the producer needs. */
    ReturnAny initCookie(RegistrationContext registrationContext, UserContext userContext)
            throws ResourceSuspendedException, ModifyRegistrationRequiredException,
            InvalidRegistrationException, OperationFailedException, OperationNotSupportedException,
            AccessDeniedException;

    /** Tells the producer that the given sessions may be destroyed. */
    ReturnAny releaseSessions(RegistrationContext registrationContext, String[] sessionIDs,
            UserContext userContext)
            throws ResourceSuspendedException, ModifyRegistrationRequiredException,
            InvalidRegistrationException, OperationFailedException, MissingParametersException,
            OperationNotSupportedException, AccessDeniedException;

    /** Describes the producer and the portlets it offers. */
    ServiceDescription getServiceDescription(RegistrationContext registrationContext, String[] desiredLocales,
            String[] portletHandles, UserContext userContext)
            throws ResourceSuspendedException, ModifyRegistrationRequiredException,
            InvalidRegistrationException, OperationFailedException;

    /** Registers a consumer. */
    RegistrationContext register(RegistrationData registrationData, Lifetime lifetime,
            UserContext userContext)
            throws OperationFailedException, MissingParametersException, OperationNotSupportedException;

    /** Ends a registration. */
    ReturnAny deregister(RegistrationContext registrationContext, UserContext userContext)
            throws ResourceSuspendedException, InvalidRegistrationException, OperationFailedException,
            OperationNotSupportedException;

    /** Changes the data of a registration. */
    RegistrationState modifyRegistration(RegistrationContext registrationContext,
            RegistrationData registrationData, UserContext userContext)
            throws ResourceSuspendedException, InvalidRegistrationException, OperationFailedException,
            MissingParametersException, OperationNotSupportedException;

    /** Returns the lifetime of a registration. */
    Lifetime getRegistrationLifetime(RegistrationContext registrationContext, UserContext userContext)
            throws ResourceSuspendedException, ModifyRegistrationRequiredException,
            InvalidRegistrationException, OperationFailedException, OperationNotSupportedException,
            AccessDeniedException, InvalidHandleException;

    /** Changes the lifetime of a registration. */
    Lifetime setRegistrationLifetime(RegistrationContext registrationContext, UserContext userContext,
            Lifetime lifetime)
            throws ResourceSuspendedException, ModifyRegistrationRequiredException,
            InvalidRegistrationException, OperationFailedException, OperationNotSupportedException,
            AccessDeniedException, InvalidHandleException;

    /** Describes one portlet. */
    PortletDescriptionResponse getPortletDescription(RegistrationContext registrationContext,
            PortletContext portletContext, UserContext userContext, String[] desiredLocales)
            throws InvalidUserCategoryException, ResourceSuspendedException,
            ModifyRegistrationRequiredException, InconsistentParametersException,
            InvalidRegistrationException, OperationFailedException, MissingParametersException,
            OperationNotSupportedException, AccessDeniedException, InvalidHandleException;

    /** Copies a portlet together with its state. */
    PortletContext clonePortlet(RegistrationContext registrationContext, PortletContext portletContext,
            UserContext userContext, Lifetime lifetime)
            throws InvalidUserCategoryException, ResourceSuspendedException,
            ModifyRegistrationRequiredException, InconsistentParametersException,
            InvalidRegistrationException, OperationFailedException, MissingParametersException,
            OperationNotSupportedException, AccessDeniedException, InvalidHandleException;

    /** Destroys portlets the consumer created. */
    DestroyPortletsResponse destroyPortlets(RegistrationContext registrationContext, String[] portletHandles,
            UserContext userContext)
            throws ResourceSuspendedException, ModifyRegistrationRequiredException,
            InconsistentParametersException, InvalidRegistrationException, OperationFailedException,
            MissingParametersException, OperationNotSupportedException;

    /** Sets the producer-managed properties of a portlet. */
    PortletContext setPortletProperties(RegistrationContext registrationContext,
            PortletContext portletContext, UserContext userContext, PropertyList propertyList)
            throws InvalidUserCategoryException, ResourceSuspendedException,
            ModifyRegistrationRequiredException, InconsistentParametersException,
            InvalidRegistrationException, OperationFailedException, MissingParametersException,
            OperationNotSupportedException, AccessDeniedException, InvalidHandleException;

    /** Returns the producer-managed properties of a portlet. */
    PropertyList getPortletProperties(RegistrationContext registrationContext, PortletContext portletContext,
            UserContext userContext, String[] names)
            throws InvalidUserCategoryException, ResourceSuspendedException,
            ModifyRegistrationRequiredException, InconsistentParametersException,
            InvalidRegistrationException, OperationFailedException, MissingParametersException,
            OperationNotSupportedException, AccessDeniedException, InvalidHandleException;

    /** Describes the properties of a portlet. */
    PortletPropertyDescriptionResponse getPortletPropertyDescription(RegistrationContext registrationContext,
            PortletContext portletContext, UserContext userContext, String[] desiredLocales)
            throws InvalidUserCategoryException, ResourceSuspendedException,
            ModifyRegistrationRequiredException, InconsistentParametersException,
            InvalidRegistrationException, OperationFailedException, MissingParametersException,
            OperationNotSupportedException, AccessDeniedException, InvalidHandleException;

    /** Copies portlets from one registration to another. */
    CopyPortletsResponse copyPortlets(RegistrationContext toRegistrationContext, UserContext toUserContext,
            RegistrationContext fromRegistrationContext, UserContext fromUserContext,
            PortletContext[] fromPortletContexts, Lifetime lifetime)
            throws InvalidUserCategoryException, ResourceSuspendedException,
            ModifyRegistrationRequiredException, InconsistentParametersException,
            InvalidRegistrationException, OperationFailedException, MissingParametersException,
            OperationNotSupportedException, AccessDeniedException, InvalidHandleException;

    /** Exports portlets so they can be imported later. */
    ExportPortletsResponse exportPortlets(RegistrationContext registrationContext,
            PortletContext[] portletContext, UserContext userContext, Lifetime lifetime,
            Boolean exportByValueRequired)
            throws InvalidUserCategoryException, ResourceSuspendedException,
            ModifyRegistrationRequiredException, InconsistentParametersException,
            InvalidRegistrationException, OperationFailedException, MissingParametersException,
            ExportByValueNotSupportedException, OperationNotSupportedException, AccessDeniedException,
            InvalidHandleException;

    /** Imports portlets that were exported before. */
    ImportPortletsResponse importPortlets(RegistrationContext registrationContext, byte[] importContext,
            ImportPortlet[] importPortlet, UserContext userContext, Lifetime lifetime)
            throws ExportNoLongerValidException, InvalidUserCategoryException, ResourceSuspendedException,
            ModifyRegistrationRequiredException, InconsistentParametersException,
            InvalidRegistrationException, OperationFailedException, MissingParametersException,
            OperationNotSupportedException, AccessDeniedException;

    /** Tells the producer that an export is no longer needed. */
    ReturnAny releaseExport(RegistrationContext registrationContext, byte[] exportContext,
            UserContext userContext);

    /** Changes the lifetime of an export. */
    Lifetime setExportLifetime(RegistrationContext registrationContext, byte[] exportContext,
            UserContext userContext, Lifetime lifetime)
            throws ResourceSuspendedException, ModifyRegistrationRequiredException,
            InvalidRegistrationException, OperationFailedException, OperationNotSupportedException,
            AccessDeniedException, InvalidHandleException;

    /** Returns the lifetimes of portlets. */
    GetPortletsLifetimeResponse getPortletsLifetime(RegistrationContext registrationContext,
            PortletContext[] portletContext, UserContext userContext)
            throws ResourceSuspendedException, ModifyRegistrationRequiredException,
            InconsistentParametersException, InvalidRegistrationException, OperationFailedException,
            OperationNotSupportedException, AccessDeniedException, InvalidHandleException;

    /** Changes the lifetimes of portlets. */
    SetPortletsLifetimeResponse setPortletsLifetime(RegistrationContext registrationContext,
            PortletContext[] portletContext, UserContext userContext, Lifetime lifetime)
            throws ResourceSuspendedException, ModifyRegistrationRequiredException,
            InconsistentParametersException, InvalidRegistrationException, OperationFailedException,
            OperationNotSupportedException, AccessDeniedException, InvalidHandleException;
}
