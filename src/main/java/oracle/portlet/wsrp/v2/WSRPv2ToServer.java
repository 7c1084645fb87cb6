/*
 * Serves the typed WSRP 2.0 port types by delegating to one container Server and converting data
 * in both directions around each call. The private static toServer overloads build fresh container
 * beans field by field, return null for null, and hand them to the Server method. The answer
 * returns through the toWsrp overloads into a response element made by FACTORY. Apart from the
 * Server reference set in the constructor there is no state and every conversion is static, so
 * calls need no particular order. Container exceptions are caught per operation and rethrown as
 * this package's typed exceptions, which the SoapToJaxb adapters then turn into SOAP faults.
 */
package oracle.portlet.wsrp.v2;

import javax.xml.namespace.QName;

import oracle.portlet.server.container.Server;
import oracle.portlet.server.container.StateChange;
import oracle.portlet.server.containerimpl.TypeConversions;

/**
 * Serves the four WSRP 2.0 port types from a container Server. Each operation converts the JAXB
 * objects of its request into the container beans of the same names, calls the Server method of
 * the same name, converts the answer into the response element and turns each container exception
 * into the exception of the same name in this package. The container beans share their simple
 * names with the JAXB types here, so they are written with their package.
 */
public class WSRPv2ToServer implements WSRP_v2_Markup_PortType,
                                       WSRP_v2_ServiceDescription_PortType,
                                       WSRP_v2_Registration_PortType,
                                       WSRP_v2_PortletManagement_PortType {
    /**
     * The JAXB object factory for this package, taken from TypeConversions so this class and
     * TypeConversions refer to one instance. Every JAXB object created on the answer side,
     * response elements included, comes from its create methods rather than from new.
     */
    private static final Factory FACTORY = TypeConversions.FACTORY_V2;

    /**
     * The only instance state. It is set in the constructor, never reassigned in this class, and
     * called by every operation; a null server makes each operation throw NullPointerException
     * once its arguments have been converted.
     */
    private Server mServer;

    /**
     * Keeps the given Server as it is, without checking it.
     */
    public WSRPv2ToServer(Server server) {
        mServer = server;
    }

    //------------------------------------------------------------
    // markup
    //------------------------------------------------------------

    public GetMarkupResponseElement getMarkup(RegistrationContext registrationContext, PortletContext portletContext, RuntimeContext runtimeContext, UserContext userContext, MarkupParams markupParams)
            throws InconsistentParametersException, ResourceSuspendedException, InvalidRegistrationException, MissingParametersException, OperationFailedException, UnsupportedMimeTypeException, UnsupportedModeException, UnsupportedLocaleException, InvalidUserCategoryException, InvalidSessionException, ModifyRegistrationRequiredException, InvalidCookieException, AccessDeniedException, InvalidHandleException, UnsupportedWindowStateException {
        // Arguments are converted before the Server is called, so a runtime exception thrown
        // during conversion reaches the caller directly; the catch clauses below handle only
        // container exceptions.
        try {
            // The container answer and a new, empty GetMarkupResponseElement go to the
            // two-argument toWsrp overload chosen by the answer's static type. That overload fills
            // the element in place and returns it, so a null answer yields the empty element,
            // never null.
            return toWsrp(mServer.getMarkup(toServer(registrationContext), toServer(portletContext), toServer(runtimeContext), toServer(userContext), toServer(markupParams)), FACTORY.createGetMarkupResponseElement());
        }
        catch (oracle.portlet.server.container.InconsistentParametersException e) { throw new InconsistentParametersException(e); }
        catch (oracle.portlet.server.container.ResourceSuspendedException e) { throw new ResourceSuspendedException(e); }
        catch (oracle.portlet.server.container.InvalidRegistrationException e) { throw new InvalidRegistrationException(e); }
        catch (oracle.portlet.server.container.MissingParametersException e) { throw new MissingParametersException(e); }
        catch (oracle.portlet.server.container.OperationFailedException e) { throw new OperationFailedException(e); }
        catch (oracle.portlet.server.container.UnsupportedMimeTypeException e) { throw new UnsupportedMimeTypeException(e); }
        catch (oracle.portlet.server.container.UnsupportedModeException e) { throw new UnsupportedModeException(e); }
        catch (oracle.portlet.server.container.UnsupportedLocaleException e) { throw new UnsupportedLocaleException(e); }
        catch (oracle.portlet.server.container.InvalidUserCategoryException e) { throw new InvalidUserCategoryException(e); }
        catch (oracle.portlet.server.container.InvalidSessionException e) { throw new InvalidSessionException(e); }
        catch (oracle.portlet.server.container.ModifyRegistrationRequiredException e) { throw new ModifyRegistrationRequiredException(e); }
        catch (oracle.portlet.server.container.InvalidCookieException e) { throw new InvalidCookieException(e); }
        catch (oracle.portlet.server.container.AccessDeniedException e) { throw new AccessDeniedException(e); }
        catch (oracle.portlet.server.container.InvalidHandleException e) { throw new InvalidHandleException(e); }
        catch (oracle.portlet.server.container.UnsupportedWindowStateException e) { throw new UnsupportedWindowStateException(e); }
    }

    /**
     * Same flow as getMarkup with ResourceParams in place of MarkupParams; the catch list adds
     * OperationNotSupportedException, giving sixteen mappings.
     */
    public GetResourceResponseElement getResource(RegistrationContext registrationContext, PortletContext portletContext, RuntimeContext runtimeContext, UserContext userContext, ResourceParams resourceParams)
            throws InconsistentParametersException, ResourceSuspendedException, InvalidRegistrationException, MissingParametersException, OperationFailedException, UnsupportedMimeTypeException, UnsupportedModeException, OperationNotSupportedException, UnsupportedLocaleException, InvalidUserCategoryException, InvalidSessionException, ModifyRegistrationRequiredException, InvalidCookieException, AccessDeniedException, InvalidHandleException, UnsupportedWindowStateException {
        try {
            // ResourceParams gets the shared MimeRequest fields plus its own form, upload,
            // resource ID, state change, resource state and cacheability fields before the
            // container sees it.
            return toWsrp(mServer.getResource(toServer(registrationContext), toServer(portletContext), toServer(runtimeContext), toServer(userContext), toServer(resourceParams)), FACTORY.createGetResourceResponseElement());
        }
        catch (oracle.portlet.server.container.InconsistentParametersException e) { throw new InconsistentParametersException(e); }
        catch (oracle.portlet.server.container.ResourceSuspendedException e) { throw new ResourceSuspendedException(e); }
        catch (oracle.portlet.server.container.InvalidRegistrationException e) { throw new InvalidRegistrationException(e); }
        catch (oracle.portlet.server.container.MissingParametersException e) { throw new MissingParametersException(e); }
        catch (oracle.portlet.server.container.OperationFailedException e) { throw new OperationFailedException(e); }
        catch (oracle.portlet.server.container.UnsupportedMimeTypeException e) { throw new UnsupportedMimeTypeException(e); }
        catch (oracle.portlet.server.container.UnsupportedModeException e) { throw new UnsupportedModeException(e); }
        catch (oracle.portlet.server.container.OperationNotSupportedException e) { throw new OperationNotSupportedException(e); }
        catch (oracle.portlet.server.container.UnsupportedLocaleException e) { throw new UnsupportedLocaleException(e); }
        catch (oracle.portlet.server.container.InvalidUserCategoryException e) { throw new InvalidUserCategoryException(e); }
        catch (oracle.portlet.server.container.InvalidSessionException e) { throw new InvalidSessionException(e); }
        catch (oracle.portlet.server.container.ModifyRegistrationRequiredException e) { throw new ModifyRegistrationRequiredException(e); }
        catch (oracle.portlet.server.container.InvalidCookieException e) { throw new InvalidCookieException(e); }
        catch (oracle.portlet.server.container.AccessDeniedException e) { throw new AccessDeniedException(e); }
        catch (oracle.portlet.server.container.InvalidHandleException e) { throw new InvalidHandleException(e); }
        catch (oracle.portlet.server.container.UnsupportedWindowStateException e) { throw new UnsupportedWindowStateException(e); }
    }

    /**
     * Takes both MarkupParams and InteractionParams. Unlike getMarkup and getResource, its catch
     * list includes PortletStateChangeRequiredException, and it has no
     * OperationNotSupportedException.
     */
    public PerformBlockingInteractionResponseElement performBlockingInteraction(RegistrationContext registrationContext, PortletContext portletContext, RuntimeContext runtimeContext, UserContext userContext, MarkupParams markupParams, InteractionParams interactionParams)
            throws InconsistentParametersException, ResourceSuspendedException, InvalidRegistrationException, MissingParametersException, OperationFailedException, UnsupportedMimeTypeException, UnsupportedModeException, UnsupportedLocaleException, InvalidUserCategoryException, InvalidSessionException, ModifyRegistrationRequiredException, InvalidCookieException, PortletStateChangeRequiredException, AccessDeniedException, InvalidHandleException, UnsupportedWindowStateException {
        try {
            // InteractionParams carries the portlet state change as text, which toStateChange
            // turns into the container's StateChange before the call.
            return toWsrp(mServer.performBlockingInteraction(toServer(registrationContext), toServer(portletContext), toServer(runtimeContext), toServer(userContext), toServer(markupParams), toServer(interactionParams)), FACTORY.createPerformBlockingInteractionResponseElement());
        }
        catch (oracle.portlet.server.container.InconsistentParametersException e) { throw new InconsistentParametersException(e); }
        catch (oracle.portlet.server.container.ResourceSuspendedException e) { throw new ResourceSuspendedException(e); }
        catch (oracle.portlet.server.container.InvalidRegistrationException e) { throw new InvalidRegistrationException(e); }
        catch (oracle.portlet.server.container.MissingParametersException e) { throw new MissingParametersException(e); }
        catch (oracle.portlet.server.container.OperationFailedException e) { throw new OperationFailedException(e); }
        catch (oracle.portlet.server.container.UnsupportedMimeTypeException e) { throw new UnsupportedMimeTypeException(e); }
        catch (oracle.portlet.server.container.UnsupportedModeException e) { throw new UnsupportedModeException(e); }
        catch (oracle.portlet.server.container.UnsupportedLocaleException e) { throw new UnsupportedLocaleException(e); }
        catch (oracle.portlet.server.container.InvalidUserCategoryException e) { throw new InvalidUserCategoryException(e); }
        catch (oracle.portlet.server.container.InvalidSessionException e) { throw new InvalidSessionException(e); }
        catch (oracle.portlet.server.container.ModifyRegistrationRequiredException e) { throw new ModifyRegistrationRequiredException(e); }
        catch (oracle.portlet.server.container.InvalidCookieException e) { throw new InvalidCookieException(e); }
        catch (oracle.portlet.server.container.PortletStateChangeRequiredException e) { throw new PortletStateChangeRequiredException(e); }
        catch (oracle.portlet.server.container.AccessDeniedException e) { throw new AccessDeniedException(e); }
        catch (oracle.portlet.server.container.InvalidHandleException e) { throw new InvalidHandleException(e); }
        catch (oracle.portlet.server.container.UnsupportedWindowStateException e) { throw new UnsupportedWindowStateException(e); }
    }

    /**
     * Takes MarkupParams and EventParams and maps seventeen exceptions, the longest list in the
     * class: the union of the lists in getResource and performBlockingInteraction.
     */
    public HandleEventsResponseElement handleEvents(RegistrationContext registrationContext, PortletContext portletContext, RuntimeContext runtimeContext, UserContext userContext, MarkupParams markupParams, EventParams eventParams)
            throws InconsistentParametersException, ResourceSuspendedException, InvalidRegistrationException, MissingParametersException, OperationFailedException, UnsupportedMimeTypeException, UnsupportedModeException, UnsupportedLocaleException, OperationNotSupportedException, InvalidUserCategoryException, InvalidSessionException, ModifyRegistrationRequiredException, InvalidCookieException, PortletStateChangeRequiredException, AccessDeniedException, InvalidHandleException, UnsupportedWindowStateException {
        try {
            // The EventParams conversion rebuilds each event from its name and type and parses the
            // portlet state change through toStateChange.
            return toWsrp(mServer.handleEvents(toServer(registrationContext), toServer(portletContext), toServer(runtimeContext), toServer(userContext), toServer(markupParams), toServer(eventParams)), FACTORY.createHandleEventsResponseElement());
        }
        catch (oracle.portlet.server.container.InconsistentParametersException e) { throw new InconsistentParametersException(e); }
        catch (oracle.portlet.server.container.ResourceSuspendedException e) { throw new ResourceSuspendedException(e); }
        catch (oracle.portlet.server.container.InvalidRegistrationException e) { throw new InvalidRegistrationException(e); }
        catch (oracle.portlet.server.container.MissingParametersException e) { throw new MissingParametersException(e); }
        catch (oracle.portlet.server.container.OperationFailedException e) { throw new OperationFailedException(e); }
        catch (oracle.portlet.server.container.UnsupportedMimeTypeException e) { throw new UnsupportedMimeTypeException(e); }
        catch (oracle.portlet.server.container.UnsupportedModeException e) { throw new UnsupportedModeException(e); }
        catch (oracle.portlet.server.container.UnsupportedLocaleException e) { throw new UnsupportedLocaleException(e); }
        catch (oracle.portlet.server.container.OperationNotSupportedException e) { throw new OperationNotSupportedException(e); }
        catch (oracle.portlet.server.container.InvalidUserCategoryException e) { throw new InvalidUserCategoryException(e); }
        catch (oracle.portlet.server.container.InvalidSessionException e) { throw new InvalidSessionException(e); }
        catch (oracle.portlet.server.container.ModifyRegistrationRequiredException e) { throw new ModifyRegistrationRequiredException(e); }
        catch (oracle.portlet.server.container.InvalidCookieException e) { throw new InvalidCookieException(e); }
        catch (oracle.portlet.server.container.PortletStateChangeRequiredException e) { throw new PortletStateChangeRequiredException(e); }
        catch (oracle.portlet.server.container.AccessDeniedException e) { throw new AccessDeniedException(e); }
        catch (oracle.portlet.server.container.InvalidHandleException e) { throw new InvalidHandleException(e); }
        catch (oracle.portlet.server.container.UnsupportedWindowStateException e) { throw new UnsupportedWindowStateException(e); }
    }

    /** The answers of initCookie, releaseSessions, deregister and releaseExport carry nothing: a new element each. */
    public InitCookieResponseElement initCookie(RegistrationContext registrationContext, UserContext userContext)
            throws ResourceSuspendedException, ModifyRegistrationRequiredException, InvalidRegistrationException, OperationFailedException, OperationNotSupportedException, AccessDeniedException {
        // The container's return value, if any, is not read; a container exception means no
        // response element is ever created.
        try {
            mServer.initCookie(toServer(registrationContext), toServer(userContext));
            // Created only after initCookie returns normally, so the caller receives an answer
            // only when the container call succeeded.
            return FACTORY.createInitCookieResponseElement();
        }
        catch (oracle.portlet.server.container.ResourceSuspendedException e) { throw new ResourceSuspendedException(e); }
        catch (oracle.portlet.server.container.ModifyRegistrationRequiredException e) { throw new ModifyRegistrationRequiredException(e); }
        catch (oracle.portlet.server.container.InvalidRegistrationException e) { throw new InvalidRegistrationException(e); }
        catch (oracle.portlet.server.container.OperationFailedException e) { throw new OperationFailedException(e); }
        catch (oracle.portlet.server.container.OperationNotSupportedException e) { throw new OperationNotSupportedException(e); }
        catch (oracle.portlet.server.container.AccessDeniedException e) { throw new AccessDeniedException(e); }
    }

    public ReleaseSessionsResponseElement releaseSessions(RegistrationContext registrationContext, String[] sessionIds, UserContext userContext)
            throws ResourceSuspendedException, ModifyRegistrationRequiredException, InvalidRegistrationException, OperationFailedException, MissingParametersException, OperationNotSupportedException, AccessDeniedException {
        try {
            // sessionIds is a plain string array on both sides and goes to the container as the
            // same array object, neither copied nor checked for null.
            mServer.releaseSessions(toServer(registrationContext), sessionIds, toServer(userContext));
            return FACTORY.createReleaseSessionsResponseElement();
        }
        catch (oracle.portlet.server.container.ResourceSuspendedException e) { throw new ResourceSuspendedException(e); }
        catch (oracle.portlet.server.container.ModifyRegistrationRequiredException e) { throw new ModifyRegistrationRequiredException(e); }
        catch (oracle.portlet.server.container.InvalidRegistrationException e) { throw new InvalidRegistrationException(e); }
        catch (oracle.portlet.server.container.OperationFailedException e) { throw new OperationFailedException(e); }
        catch (oracle.portlet.server.container.MissingParametersException e) { throw new MissingParametersException(e); }
        catch (oracle.portlet.server.container.OperationNotSupportedException e) { throw new OperationNotSupportedException(e); }
        catch (oracle.portlet.server.container.AccessDeniedException e) { throw new AccessDeniedException(e); }
    }

    //------------------------------------------------------------
    // service description
    //------------------------------------------------------------

    public GetServiceDescriptionResponseElement getServiceDescription(RegistrationContext registrationContext, String[] desiredLocales, String[] portletHandles, UserContext userContext)
            throws ResourceSuspendedException, ModifyRegistrationRequiredException, InvalidRegistrationException, OperationFailedException {
        try {
            // desiredLocales and portletHandles pass through unchanged. A null registration
            // context, which this operation allows, becomes a null container context through
            // toServer.
            return toWsrp(mServer.getServiceDescription(toServer(registrationContext), desiredLocales, portletHandles, toServer(userContext)), FACTORY.createGetServiceDescriptionResponseElement());
        }
        catch (oracle.portlet.server.container.ResourceSuspendedException e) { throw new ResourceSuspendedException(e); }
        catch (oracle.portlet.server.container.ModifyRegistrationRequiredException e) { throw new ModifyRegistrationRequiredException(e); }
        catch (oracle.portlet.server.container.InvalidRegistrationException e) { throw new InvalidRegistrationException(e); }
        catch (oracle.portlet.server.container.OperationFailedException e) { throw new OperationFailedException(e); }
    }

    //------------------------------------------------------------
    // registration
    //------------------------------------------------------------

    public RegisterResponseElement register(RegistrationData registrationData, Lifetime registrationLifetime, UserContext userContext)
            throws OperationFailedException, MissingParametersException, OperationNotSupportedException {
        try {
            // registrationLifetime is converted by the same Lifetime helper that converts
            // scheduled destruction times. The answer fills a new RegisterResponseElement through
            // the two-argument toWsrp overload that matches the container's return type.
            return toWsrp(mServer.register(toServer(registrationData), toServer(registrationLifetime), toServer(userContext)), FACTORY.createRegisterResponseElement());
        }
        catch (oracle.portlet.server.container.OperationFailedException e) { throw new OperationFailedException(e); }
        catch (oracle.portlet.server.container.MissingParametersException e) { throw new MissingParametersException(e); }
        catch (oracle.portlet.server.container.OperationNotSupportedException e) { throw new OperationNotSupportedException(e); }
    }

    /**
     * Maps four container exceptions, matching the typed deregister's throws list;
     * ModifyRegistrationRequired and MissingParameters are not among them.
     */
    public DeregisterResponseElement deregister(RegistrationContext registrationContext, UserContext userContext)
            throws ResourceSuspendedException, InvalidRegistrationException, OperationFailedException, OperationNotSupportedException {
        try {
            mServer.deregister(toServer(registrationContext), toServer(userContext));
            // The empty answer is made only after the container call has returned normally.
            return FACTORY.createDeregisterResponseElement();
        }
        catch (oracle.portlet.server.container.ResourceSuspendedException e) { throw new ResourceSuspendedException(e); }
        catch (oracle.portlet.server.container.InvalidRegistrationException e) { throw new InvalidRegistrationException(e); }
        catch (oracle.portlet.server.container.OperationFailedException e) { throw new OperationFailedException(e); }
        catch (oracle.portlet.server.container.OperationNotSupportedException e) { throw new OperationNotSupportedException(e); }
    }

    public ModifyRegistrationResponseElement modifyRegistration(RegistrationContext registrationContext, RegistrationData registrationData, UserContext userContext)
            throws ResourceSuspendedException, InvalidRegistrationException, OperationFailedException, MissingParametersException, OperationNotSupportedException {
        try {
            // Both the existing context and the new registration data are converted. The data goes
            // through the RegistrationData helper, which also converts its extension descriptions,
            // properties and resource list.
            return toWsrp(mServer.modifyRegistration(toServer(registrationContext), toServer(registrationData), toServer(userContext)), FACTORY.createModifyRegistrationResponseElement());
        }
        catch (oracle.portlet.server.container.ResourceSuspendedException e) { throw new ResourceSuspendedException(e); }
        catch (oracle.portlet.server.container.InvalidRegistrationException e) { throw new InvalidRegistrationException(e); }
        catch (oracle.portlet.server.container.OperationFailedException e) { throw new OperationFailedException(e); }
        catch (oracle.portlet.server.container.MissingParametersException e) { throw new MissingParametersException(e); }
        catch (oracle.portlet.server.container.OperationNotSupportedException e) { throw new OperationNotSupportedException(e); }
    }

    public GetRegistrationLifetimeResponseElement getRegistrationLifetime(RegistrationContext registrationContext, UserContext userContext)
            throws ResourceSuspendedException, ModifyRegistrationRequiredException, InvalidRegistrationException, OperationFailedException, OperationNotSupportedException, AccessDeniedException, InvalidHandleException {
        try {
            // Only the registration and user contexts are converted. Seven exceptions are mapped,
            // AccessDenied and InvalidHandle among them.
            return toWsrp(mServer.getRegistrationLifetime(toServer(registrationContext), toServer(userContext)), FACTORY.createGetRegistrationLifetimeResponseElement());
        }
        catch (oracle.portlet.server.container.ResourceSuspendedException e) { throw new ResourceSuspendedException(e); }
        catch (oracle.portlet.server.container.ModifyRegistrationRequiredException e) { throw new ModifyRegistrationRequiredException(e); }
        catch (oracle.portlet.server.container.InvalidRegistrationException e) { throw new InvalidRegistrationException(e); }
        catch (oracle.portlet.server.container.OperationFailedException e) { throw new OperationFailedException(e); }
        catch (oracle.portlet.server.container.OperationNotSupportedException e) { throw new OperationNotSupportedException(e); }
        catch (oracle.portlet.server.container.AccessDeniedException e) { throw new AccessDeniedException(e); }
        catch (oracle.portlet.server.container.InvalidHandleException e) { throw new InvalidHandleException(e); }
    }

    public SetRegistrationLifetimeResponseElement setRegistrationLifetime(RegistrationContext registrationContext, UserContext userContext, Lifetime lifetime)
            throws ResourceSuspendedException, ModifyRegistrationRequiredException, InvalidRegistrationException, OperationFailedException, OperationNotSupportedException, AccessDeniedException, InvalidHandleException {
        try {
            // The new lifetime is the third argument both here and on the Server call, and a null
            // lifetime reaches the container as null.
            return toWsrp(mServer.setRegistrationLifetime(toServer(registrationContext), toServer(userContext), toServer(lifetime)), FACTORY.createSetRegistrationLifetimeResponseElement());
        }
        catch (oracle.portlet.server.container.ResourceSuspendedException e) { throw new ResourceSuspendedException(e); }
        catch (oracle.portlet.server.container.ModifyRegistrationRequiredException e) { throw new ModifyRegistrationRequiredException(e); }
        catch (oracle.portlet.server.container.InvalidRegistrationException e) { throw new InvalidRegistrationException(e); }
        catch (oracle.portlet.server.container.OperationFailedException e) { throw new OperationFailedException(e); }
        catch (oracle.portlet.server.container.OperationNotSupportedException e) { throw new OperationNotSupportedException(e); }
        catch (oracle.portlet.server.container.AccessDeniedException e) { throw new AccessDeniedException(e); }
        catch (oracle.portlet.server.container.InvalidHandleException e) { throw new InvalidHandleException(e); }
    }

    //------------------------------------------------------------
    // portlet management
    //------------------------------------------------------------

    public GetPortletDescriptionResponseElement getPortletDescription(RegistrationContext registrationContext, PortletContext portletContext, UserContext userContext, String[] desiredLocales)
            throws InvalidUserCategoryException, ResourceSuspendedException, ModifyRegistrationRequiredException, InconsistentParametersException, InvalidRegistrationException, OperationFailedException, MissingParametersException, OperationNotSupportedException, AccessDeniedException, InvalidHandleException {
        try {
            // desiredLocales passes unchanged while the three context objects are rebuilt for the
            // container; ten container exceptions are mapped.
            return toWsrp(mServer.getPortletDescription(toServer(registrationContext), toServer(portletContext), toServer(userContext), desiredLocales), FACTORY.createGetPortletDescriptionResponseElement());
        }
        catch (oracle.portlet.server.container.InvalidUserCategoryException e) { throw new InvalidUserCategoryException(e); }
        catch (oracle.portlet.server.container.ResourceSuspendedException e) { throw new ResourceSuspendedException(e); }
        catch (oracle.portlet.server.container.ModifyRegistrationRequiredException e) { throw new ModifyRegistrationRequiredException(e); }
        catch (oracle.portlet.server.container.InconsistentParametersException e) { throw new InconsistentParametersException(e); }
        catch (oracle.portlet.server.container.InvalidRegistrationException e) { throw new InvalidRegistrationException(e); }
        catch (oracle.portlet.server.container.OperationFailedException e) { throw new OperationFailedException(e); }
        catch (oracle.portlet.server.container.MissingParametersException e) { throw new MissingParametersException(e); }
        catch (oracle.portlet.server.container.OperationNotSupportedException e) { throw new OperationNotSupportedException(e); }
        catch (oracle.portlet.server.container.AccessDeniedException e) { throw new AccessDeniedException(e); }
        catch (oracle.portlet.server.container.InvalidHandleException e) { throw new InvalidHandleException(e); }
    }

    public ClonePortletResponseElement clonePortlet(RegistrationContext registrationContext, PortletContext portletContext, UserContext userContext, Lifetime lifetime)
            throws InvalidUserCategoryException, ResourceSuspendedException, ModifyRegistrationRequiredException, InconsistentParametersException, InvalidRegistrationException, OperationFailedException, MissingParametersException, OperationNotSupportedException, AccessDeniedException, InvalidHandleException {
        try {
            // The lifetime argument is converted by the null-preserving Lifetime helper, so a
            // clone request without one reaches the container with null.
            return toWsrp(mServer.clonePortlet(toServer(registrationContext), toServer(portletContext), toServer(userContext), toServer(lifetime)), FACTORY.createClonePortletResponseElement());
        }
        catch (oracle.portlet.server.container.InvalidUserCategoryException e) { throw new InvalidUserCategoryException(e); }
        catch (oracle.portlet.server.container.ResourceSuspendedException e) { throw new ResourceSuspendedException(e); }
        catch (oracle.portlet.server.container.ModifyRegistrationRequiredException e) { throw new ModifyRegistrationRequiredException(e); }
        catch (oracle.portlet.server.container.InconsistentParametersException e) { throw new InconsistentParametersException(e); }
        catch (oracle.portlet.server.container.InvalidRegistrationException e) { throw new InvalidRegistrationException(e); }
        catch (oracle.portlet.server.container.OperationFailedException e) { throw new OperationFailedException(e); }
        catch (oracle.portlet.server.container.MissingParametersException e) { throw new MissingParametersException(e); }
        catch (oracle.portlet.server.container.OperationNotSupportedException e) { throw new OperationNotSupportedException(e); }
        catch (oracle.portlet.server.container.AccessDeniedException e) { throw new AccessDeniedException(e); }
        catch (oracle.portlet.server.container.InvalidHandleException e) { throw new InvalidHandleException(e); }
    }

    public DestroyPortletsResponseElement destroyPortlets(RegistrationContext registrationContext, String[] portletHandles, UserContext userContext)
            throws ResourceSuspendedException, ModifyRegistrationRequiredException, InconsistentParametersException, InvalidRegistrationException, OperationFailedException, MissingParametersException, OperationNotSupportedException {
        try {
            // portletHandles is a plain string array and goes over as the same object. The answer
            // element's failed-portlets list falls back to an empty array when the container
            // supplies none.
            return toWsrp(mServer.destroyPortlets(toServer(registrationContext), portletHandles, toServer(userContext)), FACTORY.createDestroyPortletsResponseElement());
        }
        catch (oracle.portlet.server.container.ResourceSuspendedException e) { throw new ResourceSuspendedException(e); }
        catch (oracle.portlet.server.container.ModifyRegistrationRequiredException e) { throw new ModifyRegistrationRequiredException(e); }
        catch (oracle.portlet.server.container.InconsistentParametersException e) { throw new InconsistentParametersException(e); }
        catch (oracle.portlet.server.container.InvalidRegistrationException e) { throw new InvalidRegistrationException(e); }
        catch (oracle.portlet.server.container.OperationFailedException e) { throw new OperationFailedException(e); }
        catch (oracle.portlet.server.container.MissingParametersException e) { throw new MissingParametersException(e); }
        catch (oracle.portlet.server.container.OperationNotSupportedException e) { throw new OperationNotSupportedException(e); }
    }

    public SetPortletPropertiesResponseElement setPortletProperties(RegistrationContext registrationContext, PortletContext portletContext, UserContext userContext, PropertyList properties)
            throws InvalidUserCategoryException, ResourceSuspendedException, ModifyRegistrationRequiredException, InconsistentParametersException, InvalidRegistrationException, OperationFailedException, MissingParametersException, OperationNotSupportedException, AccessDeniedException, InvalidHandleException {
        try {
            // The PropertyList conversion carries both the properties to set and the names to
            // reset into one container PropertyList.
            return toWsrp(mServer.setPortletProperties(toServer(registrationContext), toServer(portletContext), toServer(userContext), toServer(properties)), FACTORY.createSetPortletPropertiesResponseElement());
        }
        catch (oracle.portlet.server.container.InvalidUserCategoryException e) { throw new InvalidUserCategoryException(e); }
        catch (oracle.portlet.server.container.ResourceSuspendedException e) { throw new ResourceSuspendedException(e); }
        catch (oracle.portlet.server.container.ModifyRegistrationRequiredException e) { throw new ModifyRegistrationRequiredException(e); }
        catch (oracle.portlet.server.container.InconsistentParametersException e) { throw new InconsistentParametersException(e); }
        catch (oracle.portlet.server.container.InvalidRegistrationException e) { throw new InvalidRegistrationException(e); }
        catch (oracle.portlet.server.container.OperationFailedException e) { throw new OperationFailedException(e); }
        catch (oracle.portlet.server.container.MissingParametersException e) { throw new MissingParametersException(e); }
        catch (oracle.portlet.server.container.OperationNotSupportedException e) { throw new OperationNotSupportedException(e); }
        catch (oracle.portlet.server.container.AccessDeniedException e) { throw new AccessDeniedException(e); }
        catch (oracle.portlet.server.container.InvalidHandleException e) { throw new InvalidHandleException(e); }
    }

    public GetPortletPropertiesResponseElement getPortletProperties(RegistrationContext registrationContext, PortletContext portletContext, UserContext userContext, String[] names)
            throws InvalidUserCategoryException, ResourceSuspendedException, ModifyRegistrationRequiredException, InconsistentParametersException, InvalidRegistrationException, OperationFailedException, MissingParametersException, OperationNotSupportedException, AccessDeniedException, InvalidHandleException {
        try {
            // names passes to the container as the same string array, with no copy and no null
            // check.
            return toWsrp(mServer.getPortletProperties(toServer(registrationContext), toServer(portletContext), toServer(userContext), names), FACTORY.createGetPortletPropertiesResponseElement());
        }
        catch (oracle.portlet.server.container.InvalidUserCategoryException e) { throw new InvalidUserCategoryException(e); }
        catch (oracle.portlet.server.container.ResourceSuspendedException e) { throw new ResourceSuspendedException(e); }
        catch (oracle.portlet.server.container.ModifyRegistrationRequiredException e) { throw new ModifyRegistrationRequiredException(e); }
        catch (oracle.portlet.server.container.InconsistentParametersException e) { throw new InconsistentParametersException(e); }
        catch (oracle.portlet.server.container.InvalidRegistrationException e) { throw new InvalidRegistrationException(e); }
        catch (oracle.portlet.server.container.OperationFailedException e) { throw new OperationFailedException(e); }
        catch (oracle.portlet.server.container.MissingParametersException e) { throw new MissingParametersException(e); }
        catch (oracle.portlet.server.container.OperationNotSupportedException e) { throw new OperationNotSupportedException(e); }
        catch (oracle.portlet.server.container.AccessDeniedException e) { throw new AccessDeniedException(e); }
        catch (oracle.portlet.server.container.InvalidHandleException e) { throw new InvalidHandleException(e); }
    }

    public GetPortletPropertyDescriptionResponseElement getPortletPropertyDescription(RegistrationContext registrationContext, PortletContext portletContext, UserContext userContext, String[] desiredLocales)
            throws InvalidUserCategoryException, ResourceSuspendedException, ModifyRegistrationRequiredException, InconsistentParametersException, InvalidRegistrationException, OperationFailedException, MissingParametersException, OperationNotSupportedException, AccessDeniedException, InvalidHandleException {
        try {
            // Same argument shape as getPortletDescription, desiredLocales included; only the
            // answer element type differs.
            return toWsrp(mServer.getPortletPropertyDescription(toServer(registrationContext), toServer(portletContext), toServer(userContext), desiredLocales), FACTORY.createGetPortletPropertyDescriptionResponseElement());
        }
        catch (oracle.portlet.server.container.InvalidUserCategoryException e) { throw new InvalidUserCategoryException(e); }
        catch (oracle.portlet.server.container.ResourceSuspendedException e) { throw new ResourceSuspendedException(e); }
        catch (oracle.portlet.server.container.ModifyRegistrationRequiredException e) { throw new ModifyRegistrationRequiredException(e); }
        catch (oracle.portlet.server.container.InconsistentParametersException e) { throw new InconsistentParametersException(e); }
        catch (oracle.portlet.server.container.InvalidRegistrationException e) { throw new InvalidRegistrationException(e); }
        catch (oracle.portlet.server.container.OperationFailedException e) { throw new OperationFailedException(e); }
        catch (oracle.portlet.server.container.MissingParametersException e) { throw new MissingParametersException(e); }
        catch (oracle.portlet.server.container.OperationNotSupportedException e) { throw new OperationNotSupportedException(e); }
        catch (oracle.portlet.server.container.AccessDeniedException e) { throw new AccessDeniedException(e); }
        catch (oracle.portlet.server.container.InvalidHandleException e) { throw new InvalidHandleException(e); }
    }

    /** The port type names the from pair first, Server the to pair: the arguments go over by name. */
    public CopyPortletsResponseElement copyPortlets(RegistrationContext fromRegistrationContext, UserContext fromUserContext, RegistrationContext toRegistrationContext, UserContext toUserContext, PortletContext[] portletContexts, Lifetime lifetime)
            throws InvalidUserCategoryException, ResourceSuspendedException, ModifyRegistrationRequiredException, InconsistentParametersException, InvalidRegistrationException, OperationFailedException, MissingParametersException, OperationNotSupportedException, AccessDeniedException, InvalidHandleException {
        try {
            // portletContexts is converted element by element, keeping null entries as null, and
            // the lifetime may be null as well.
            return toWsrp(mServer.copyPortlets(toServer(toRegistrationContext), toServer(toUserContext), toServer(fromRegistrationContext), toServer(fromUserContext), toServer(portletContexts), toServer(lifetime)), FACTORY.createCopyPortletsResponseElement());
        }
        catch (oracle.portlet.server.container.InvalidUserCategoryException e) { throw new InvalidUserCategoryException(e); }
        catch (oracle.portlet.server.container.ResourceSuspendedException e) { throw new ResourceSuspendedException(e); }
        catch (oracle.portlet.server.container.ModifyRegistrationRequiredException e) { throw new ModifyRegistrationRequiredException(e); }
        catch (oracle.portlet.server.container.InconsistentParametersException e) { throw new InconsistentParametersException(e); }
        catch (oracle.portlet.server.container.InvalidRegistrationException e) { throw new InvalidRegistrationException(e); }
        catch (oracle.portlet.server.container.OperationFailedException e) { throw new OperationFailedException(e); }
        catch (oracle.portlet.server.container.MissingParametersException e) { throw new MissingParametersException(e); }
        catch (oracle.portlet.server.container.OperationNotSupportedException e) { throw new OperationNotSupportedException(e); }
        catch (oracle.portlet.server.container.AccessDeniedException e) { throw new AccessDeniedException(e); }
        catch (oracle.portlet.server.container.InvalidHandleException e) { throw new InvalidHandleException(e); }
    }

    /** An absent exportByValueRequired reads false. */
    public ExportPortletsResponseElement exportPortlets(RegistrationContext registrationContext, PortletContext[] portletContexts, UserContext userContext, Lifetime lifetime, boolean exportByValue)
            throws InvalidUserCategoryException, ResourceSuspendedException, ModifyRegistrationRequiredException, InconsistentParametersException, InvalidRegistrationException, OperationFailedException, MissingParametersException, ExportByValueNotSupportedException, OperationNotSupportedException, AccessDeniedException, InvalidHandleException {
        try {
            // Boolean.valueOf always yields a non-null Boolean, so the container never sees a
            // missing by-value flag, only true or false.
            return toWsrp(mServer.exportPortlets(toServer(registrationContext), toServer(portletContexts), toServer(userContext), toServer(lifetime), Boolean.valueOf(exportByValue)), FACTORY.createExportPortletsResponseElement());
        }
        catch (oracle.portlet.server.container.InvalidUserCategoryException e) { throw new InvalidUserCategoryException(e); }
        catch (oracle.portlet.server.container.ResourceSuspendedException e) { throw new ResourceSuspendedException(e); }
        catch (oracle.portlet.server.container.ModifyRegistrationRequiredException e) { throw new ModifyRegistrationRequiredException(e); }
        catch (oracle.portlet.server.container.InconsistentParametersException e) { throw new InconsistentParametersException(e); }
        catch (oracle.portlet.server.container.InvalidRegistrationException e) { throw new InvalidRegistrationException(e); }
        catch (oracle.portlet.server.container.OperationFailedException e) { throw new OperationFailedException(e); }
        catch (oracle.portlet.server.container.MissingParametersException e) { throw new MissingParametersException(e); }
        catch (oracle.portlet.server.container.ExportByValueNotSupportedException e) { throw new ExportByValueNotSupportedException(e); }
        catch (oracle.portlet.server.container.OperationNotSupportedException e) { throw new OperationNotSupportedException(e); }
        catch (oracle.portlet.server.container.AccessDeniedException e) { throw new AccessDeniedException(e); }
        catch (oracle.portlet.server.container.InvalidHandleException e) { throw new InvalidHandleException(e); }
    }

    public ImportPortletsResponseElement importPortlets(RegistrationContext registrationContext, byte[] importContext, ImportPortlet[] portlets, UserContext importUserContext, Lifetime lifetime)
            throws ExportNoLongerValidException, InvalidUserCategoryException, ResourceSuspendedException, ModifyRegistrationRequiredException, InconsistentParametersException, InvalidRegistrationException, OperationFailedException, MissingParametersException, OperationNotSupportedException, AccessDeniedException {
        try {
            // importContext is a byte array passed as the same object. Each ImportPortlet is
            // rebuilt from its import ID and export data before the call.
            return toWsrp(mServer.importPortlets(toServer(registrationContext), importContext, toServer(portlets), toServer(importUserContext), toServer(lifetime)), FACTORY.createImportPortletsResponseElement());
        }
        catch (oracle.portlet.server.container.ExportNoLongerValidException e) { throw new ExportNoLongerValidException(e); }
        catch (oracle.portlet.server.container.InvalidUserCategoryException e) { throw new InvalidUserCategoryException(e); }
        catch (oracle.portlet.server.container.ResourceSuspendedException e) { throw new ResourceSuspendedException(e); }
        catch (oracle.portlet.server.container.ModifyRegistrationRequiredException e) { throw new ModifyRegistrationRequiredException(e); }
        catch (oracle.portlet.server.container.InconsistentParametersException e) { throw new InconsistentParametersException(e); }
        catch (oracle.portlet.server.container.InvalidRegistrationException e) { throw new InvalidRegistrationException(e); }
        catch (oracle.portlet.server.container.OperationFailedException e) { throw new OperationFailedException(e); }
        catch (oracle.portlet.server.container.MissingParametersException e) { throw new MissingParametersException(e); }
        catch (oracle.portlet.server.container.OperationNotSupportedException e) { throw new OperationNotSupportedException(e); }
        catch (oracle.portlet.server.container.AccessDeniedException e) { throw new AccessDeniedException(e); }
    }

    /** Declares no fault, so nothing is caught. */
    public ReleaseExportResponseElement releaseExport(RegistrationContext registrationContext, byte[] exportContext, UserContext userContext) {
        // Since this method declares no checked exception, the container's releaseExport can only
        // fail with an unchecked exception, which reaches the caller unchanged.
        mServer.releaseExport(toServer(registrationContext), exportContext, toServer(userContext));
        // The empty answer is created only after the container call returns.
        return FACTORY.createReleaseExportResponseElement();
    }

    public SetExportLifetimeResponseElement setExportLifetime(RegistrationContext registrationContext, byte[] exportContext, UserContext userContext, Lifetime lifetime)
            throws ResourceSuspendedException, ModifyRegistrationRequiredException, InvalidRegistrationException, OperationFailedException, OperationNotSupportedException, AccessDeniedException, InvalidHandleException {
        try {
            // The export context bytes pass unchanged and the lifetime is converted;
            // InconsistentParameters and MissingParameters are not among the seven mapped
            // exceptions.
            return toWsrp(mServer.setExportLifetime(toServer(registrationContext), exportContext, toServer(userContext), toServer(lifetime)), FACTORY.createSetExportLifetimeResponseElement());
        }
        catch (oracle.portlet.server.container.ResourceSuspendedException e) { throw new ResourceSuspendedException(e); }
        catch (oracle.portlet.server.container.ModifyRegistrationRequiredException e) { throw new ModifyRegistrationRequiredException(e); }
        catch (oracle.portlet.server.container.InvalidRegistrationException e) { throw new InvalidRegistrationException(e); }
        catch (oracle.portlet.server.container.OperationFailedException e) { throw new OperationFailedException(e); }
        catch (oracle.portlet.server.container.OperationNotSupportedException e) { throw new OperationNotSupportedException(e); }
        catch (oracle.portlet.server.container.AccessDeniedException e) { throw new AccessDeniedException(e); }
        catch (oracle.portlet.server.container.InvalidHandleException e) { throw new InvalidHandleException(e); }
    }

    public GetPortletsLifetimeResponseElement getPortletsLifetime(RegistrationContext registrationContext, PortletContext[] portletContexts, UserContext userContext)
            throws ResourceSuspendedException, ModifyRegistrationRequiredException, InconsistentParametersException, InvalidRegistrationException, OperationFailedException, OperationNotSupportedException, AccessDeniedException, InvalidHandleException {
        try {
            // The portlet context array is converted entry by entry; the answer's portlet
            // lifetimes and failed portlets fall back to empty arrays on the way back.
            return toWsrp(mServer.getPortletsLifetime(toServer(registrationContext), toServer(portletContexts), toServer(userContext)), FACTORY.createGetPortletsLifetimeResponseElement());
        }
        catch (oracle.portlet.server.container.ResourceSuspendedException e) { throw new ResourceSuspendedException(e); }
        catch (oracle.portlet.server.container.ModifyRegistrationRequiredException e) { throw new ModifyRegistrationRequiredException(e); }
        catch (oracle.portlet.server.container.InconsistentParametersException e) { throw new InconsistentParametersException(e); }
        catch (oracle.portlet.server.container.InvalidRegistrationException e) { throw new InvalidRegistrationException(e); }
        catch (oracle.portlet.server.container.OperationFailedException e) { throw new OperationFailedException(e); }
        catch (oracle.portlet.server.container.OperationNotSupportedException e) { throw new OperationNotSupportedException(e); }
        catch (oracle.portlet.server.container.AccessDeniedException e) { throw new AccessDeniedException(e); }
        catch (oracle.portlet.server.container.InvalidHandleException e) { throw new InvalidHandleException(e); }
    }

    public SetPortletsLifetimeResponseElement setPortletsLifetime(RegistrationContext registrationContext, PortletContext[] portletContexts, UserContext userContext, Lifetime lifetime)
            throws ResourceSuspendedException, ModifyRegistrationRequiredException, InconsistentParametersException, InvalidRegistrationException, OperationFailedException, OperationNotSupportedException, AccessDeniedException, InvalidHandleException {
        try {
            // The array of portlet contexts and the single lifetime are converted separately, and
            // the answer's updated portlets are rebuilt by the PortletLifetime array helper.
            return toWsrp(mServer.setPortletsLifetime(toServer(registrationContext), toServer(portletContexts), toServer(userContext), toServer(lifetime)), FACTORY.createSetPortletsLifetimeResponseElement());
        }
        catch (oracle.portlet.server.container.ResourceSuspendedException e) { throw new ResourceSuspendedException(e); }
        catch (oracle.portlet.server.container.ModifyRegistrationRequiredException e) { throw new ModifyRegistrationRequiredException(e); }
        catch (oracle.portlet.server.container.InconsistentParametersException e) { throw new InconsistentParametersException(e); }
        catch (oracle.portlet.server.container.InvalidRegistrationException e) { throw new InvalidRegistrationException(e); }
        catch (oracle.portlet.server.container.OperationFailedException e) { throw new OperationFailedException(e); }
        catch (oracle.portlet.server.container.OperationNotSupportedException e) { throw new OperationNotSupportedException(e); }
        catch (oracle.portlet.server.container.AccessDeniedException e) { throw new AccessDeniedException(e); }
        catch (oracle.portlet.server.container.InvalidHandleException e) { throw new InvalidHandleException(e); }
    }

    //------------------------------------------------------------
    // requests: JAXB -> container
    //------------------------------------------------------------

    private static oracle.portlet.server.container.RegistrationContext toServer(RegistrationContext w) {
        // Null in gives null out, a rule every toServer helper follows, so an absent optional
        // element reaches the container as null rather than as an empty bean.
        if (w == null) return null;
        oracle.portlet.server.container.RegistrationContext s = new oracle.portlet.server.container.RegistrationContext();
        s.setRegistrationHandle(w.getRegistrationHandle());
        // The registration state goes from getter to setter without conversion.
        s.setRegistrationState(w.getRegistrationState());
        // Scheduled destruction goes through the Lifetime helper, which returns null when the
        // context has none.
        s.setScheduledDestruction(toServer(w.getScheduledDestruction()));
        return s;
    }

    /**
     * Copies consumer name, agent and capabilities plus three nested structures. The mode, window
     * state and user scope arrays go from getters to setters without conversion.
     */
    private static oracle.portlet.server.container.RegistrationData toServer(RegistrationData w) {
        if (w == null) return null;
        oracle.portlet.server.container.RegistrationData s = new oracle.portlet.server.container.RegistrationData();
        s.setConsumerName(w.getConsumerName());
        s.setConsumerAgent(w.getConsumerAgent());
        s.setMethodGetSupported(w.isMethodGetSupported());
        s.setConsumerModes(w.getConsumerModes());
        s.setConsumerWindowStates(w.getConsumerWindowStates());
        s.setConsumerUserScopes(w.getConsumerUserScopes());
        // Extensions, registration properties and the resource list each have their own helper,
        // all of which keep a null input as null.
        s.setExtensionDescriptions(toServer(w.getExtensionDescriptions()));
        s.setRegistrationProperties(toServer(w.getRegistrationProperties()));
        s.setResourceList(toServer(w.getResourceList()));
        return s;
    }

    /**
     * Converts element by element into an array of the same length, so positions are kept. For [a,
     * null, b] the result is [a', null, b'], because the element helper maps null to null.
     */
    private static oracle.portlet.server.container.ExtensionDescription[] toServer(ExtensionDescription[] w) {
        if (w == null) return null;
        oracle.portlet.server.container.ExtensionDescription[] s = new oracle.portlet.server.container.ExtensionDescription[w.length];
        for (int i = 0; i < w.length; i++) s[i] = toServer(w[i]);
        return s;
    }

    /**
     * Builds a container ExtensionDescription from its parts, aliases and name, plus the three
     * localized strings description, label and hint, each converted separately.
     */
    private static oracle.portlet.server.container.ExtensionDescription toServer(ExtensionDescription w) {
        if (w == null) return null;
        oracle.portlet.server.container.ExtensionDescription s = new oracle.portlet.server.container.ExtensionDescription();
        s.setParts(toServer(w.getParts()));
        s.setAliases(w.getAliases());
        s.setDescription(toServer(w.getDescription()));
        s.setLabel(toServer(w.getLabel()));
        s.setHint(toServer(w.getHint()));
        s.setName(w.getName());
        return s;
    }

    /**
     * Same shape as the ExtensionDescription array helper: the length is kept and null entries
     * stay null.
     */
    private static oracle.portlet.server.container.ExtensionPart[] toServer(ExtensionPart[] w) {
        if (w == null) return null;
        oracle.portlet.server.container.ExtensionPart[] s = new oracle.portlet.server.container.ExtensionPart[w.length];
        for (int i = 0; i < w.length; i++) s[i] = toServer(w[i]);
        return s;
    }

    /**
     * Copies extended types, name, type and schema location; the extended types array goes over as
     * the getter returns it.
     */
    private static oracle.portlet.server.container.ExtensionPart toServer(ExtensionPart w) {
        if (w == null) return null;
        oracle.portlet.server.container.ExtensionPart s = new oracle.portlet.server.container.ExtensionPart();
        s.setExtendedTypes(w.getExtendedTypes());
        s.setName(w.getName());
        s.setType(w.getType());
        s.setSchemaLocation(w.getSchemaLocation());
        return s;
    }

    /**
     * Used for every localized text in requests. Value, language and resource name go over
     * unchanged, so a string carrying only a resource name stays that way.
     */
    private static oracle.portlet.server.container.LocalizedString toServer(LocalizedString w) {
        if (w == null) return null;
        oracle.portlet.server.container.LocalizedString s = new oracle.portlet.server.container.LocalizedString();
        s.setValue(w.getValue());
        s.setLang(w.getLang());
        s.setResourceName(w.getResourceName());
        return s;
    }

    /**
     * Same array rule: the container array has w.length entries, and a null Property stays null.
     */
    private static oracle.portlet.server.container.Property[] toServer(Property[] w) {
        if (w == null) return null;
        oracle.portlet.server.container.Property[] s = new oracle.portlet.server.container.Property[w.length];
        for (int i = 0; i < w.length; i++) s[i] = toServer(w[i]);
        return s;
    }

    /**
     * A property carries its value as a string; name, type and language are copied alongside it.
     */
    private static oracle.portlet.server.container.Property toServer(Property w) {
        if (w == null) return null;
        oracle.portlet.server.container.Property s = new oracle.portlet.server.container.Property();
        s.setStringValue(w.getStringValue());
        s.setName(w.getName());
        s.setType(w.getType());
        s.setLang(w.getLang());
        return s;
    }

    /**
     * Rebuilds the list's resources array at the same length, converting each entry with the
     * Resource helper.
     */
    private static oracle.portlet.server.container.ResourceList toServer(ResourceList w) {
        if (w == null) return null;
        oracle.portlet.server.container.ResourceList s = new oracle.portlet.server.container.ResourceList();
        Resource[] resources = w.getResources();
        oracle.portlet.server.container.Resource[] sResources = new oracle.portlet.server.container.Resource[resources.length];
        for (int i = 0; i < resources.length; i++) sResources[i] = toServer(resources[i]);
        s.setResources(sResources);
        return s;
    }

    /**
     * Each value is rebuilt inline from its text and language, and the resource name is set after
     * the values.
     */
    private static oracle.portlet.server.container.Resource toServer(Resource w) {
        if (w == null) return null;
        oracle.portlet.server.container.Resource s = new oracle.portlet.server.container.Resource();
        ResourceValue[] values = w.getValues();
        oracle.portlet.server.container.ResourceValue[] sValues = new oracle.portlet.server.container.ResourceValue[values.length];
        for (int i = 0; i < values.length; i++) {
            sValues[i] = new oracle.portlet.server.container.ResourceValue();
            sValues[i].setValue(values[i].getValue());
            sValues[i].setLang(values[i].getLang());
        }
        s.setValues(sValues);
        s.setResourceName(w.getResourceName());
        return s;
    }

    /**
     * Current time, termination time and refresh duration go to the container setters as the
     * getters return them, with no conversion.
     */
    private static oracle.portlet.server.container.Lifetime toServer(Lifetime w) {
        if (w == null) return null;
        oracle.portlet.server.container.Lifetime s = new oracle.portlet.server.container.Lifetime();
        s.setCurrentTime(w.getCurrentTime());
        s.setTerminationTime(w.getTerminationTime());
        s.setRefreshDuration(w.getRefreshDuration());
        return s;
    }

    /**
     * The user context key and categories go over as they are; the profile is rebuilt through the
     * nested profile helpers.
     */
    private static oracle.portlet.server.container.UserContext toServer(UserContext w) {
        if (w == null) return null;
        oracle.portlet.server.container.UserContext s = new oracle.portlet.server.container.UserContext();
        s.setUserContextKey(w.getUserContextKey());
        s.setUserCategories(w.getUserCategories());
        s.setProfile(toServer(w.getProfile()));
        return s;
    }

    /**
     * Rebuilds the profile tree: the person name, the employer info, and the home and business
     * contacts, which share the Contact helper. Birth date and gender are copied as they are.
     */
    private static oracle.portlet.server.container.UserProfile toServer(UserProfile w) {
        if (w == null) return null;
        oracle.portlet.server.container.UserProfile s = new oracle.portlet.server.container.UserProfile();
        s.setName(toServer(w.getName()));
        s.setBdate(w.getBdate());
        s.setGender(w.getGender());
        s.setEmployerInfo(toServer(w.getEmployerInfo()));
        s.setHomeInfo(toServer(w.getHomeInfo()));
        s.setBusinessInfo(toServer(w.getBusinessInfo()));
        return s;
    }

    /**
     * Copies the six name parts one for one.
     */
    private static oracle.portlet.server.container.PersonName toServer(PersonName w) {
        if (w == null) return null;
        oracle.portlet.server.container.PersonName s = new oracle.portlet.server.container.PersonName();
        s.setPrefix(w.getPrefix());
        s.setGiven(w.getGiven());
        s.setFamily(w.getFamily());
        s.setMiddle(w.getMiddle());
        s.setSuffix(w.getSuffix());
        s.setNickname(w.getNickname());
        return s;
    }

    /**
     * Employer, department and job title are copied as they are.
     */
    private static oracle.portlet.server.container.EmployerInfo toServer(EmployerInfo w) {
        if (w == null) return null;
        oracle.portlet.server.container.EmployerInfo s = new oracle.portlet.server.container.EmployerInfo();
        s.setEmployer(w.getEmployer());
        s.setDepartment(w.getDepartment());
        s.setJobtitle(w.getJobtitle());
        return s;
    }

    /**
     * A contact has three optional parts, postal, telecom and online, each converted by a helper
     * that keeps null as null.
     */
    private static oracle.portlet.server.container.Contact toServer(Contact w) {
        if (w == null) return null;
        oracle.portlet.server.container.Contact s = new oracle.portlet.server.container.Contact();
        s.setPostal(toServer(w.getPostal()));
        s.setTelecom(toServer(w.getTelecom()));
        s.setOnline(toServer(w.getOnline()));
        return s;
    }

    /**
     * Copies the seven postal fields one for one, without conversion.
     */
    private static oracle.portlet.server.container.Postal toServer(Postal w) {
        if (w == null) return null;
        oracle.portlet.server.container.Postal s = new oracle.portlet.server.container.Postal();
        s.setName(w.getName());
        s.setStreet(w.getStreet());
        s.setCity(w.getCity());
        s.setStateprov(w.getStateprov());
        s.setPostalcode(w.getPostalcode());
        s.setCountry(w.getCountry());
        s.setOrganization(w.getOrganization());
        return s;
    }

    /**
     * The four numbers share the TelephoneNum helper, so a missing fax stays null while the others
     * still convert.
     */
    private static oracle.portlet.server.container.Telecom toServer(Telecom w) {
        if (w == null) return null;
        oracle.portlet.server.container.Telecom s = new oracle.portlet.server.container.Telecom();
        s.setTelephone(toServer(w.getTelephone()));
        s.setFax(toServer(w.getFax()));
        s.setMobile(toServer(w.getMobile()));
        s.setPager(toServer(w.getPager()));
        return s;
    }

    /**
     * Copies the five telephone number fields one for one.
     */
    private static oracle.portlet.server.container.TelephoneNum toServer(TelephoneNum w) {
        if (w == null) return null;
        oracle.portlet.server.container.TelephoneNum s = new oracle.portlet.server.container.TelephoneNum();
        s.setIntcode(w.getIntcode());
        s.setLoccode(w.getLoccode());
        s.setNumber(w.getNumber());
        s.setExt(w.getExt());
        s.setComment(w.getComment());
        return s;
    }

    /**
     * Email and URI are copied as they are.
     */
    private static oracle.portlet.server.container.Online toServer(Online w) {
        if (w == null) return null;
        oracle.portlet.server.container.Online s = new oracle.portlet.server.container.Online();
        s.setEmail(w.getEmail());
        s.setUri(w.getUri());
        return s;
    }

    /**
     * Same array rule as the others: the length is kept and null contexts stay null. The copy,
     * export and portlets-lifetime operations use it.
     */
    private static oracle.portlet.server.container.PortletContext[] toServer(PortletContext[] w) {
        if (w == null) return null;
        oracle.portlet.server.container.PortletContext[] s = new oracle.portlet.server.container.PortletContext[w.length];
        for (int i = 0; i < w.length; i++) s[i] = toServer(w[i]);
        return s;
    }

    /**
     * Handle and state are copied as they are, and scheduled destruction goes through the Lifetime
     * helper.
     */
    private static oracle.portlet.server.container.PortletContext toServer(PortletContext w) {
        if (w == null) return null;
        oracle.portlet.server.container.PortletContext s = new oracle.portlet.server.container.PortletContext();
        s.setPortletHandle(w.getPortletHandle());
        s.setPortletState(w.getPortletState());
        s.setScheduledDestruction(toServer(w.getScheduledDestruction()));
        return s;
    }

    /**
     * Carries authentication, instance key, namespace prefix, templates, session, page state and
     * portlet states over to the container.
     */
    private static oracle.portlet.server.container.RuntimeContext toServer(RuntimeContext w) {
        if (w == null) return null;
        oracle.portlet.server.container.RuntimeContext s = new oracle.portlet.server.container.RuntimeContext();
        s.setUserAuthentication(w.getUserAuthentication());
        s.setPortletInstanceKey(w.getPortletInstanceKey());
        s.setNamespacePrefix(w.getNamespacePrefix());
        s.setTemplates(toServer(w.getTemplates()));
        // A SessionParams bean is made only when the request has one, and only its session ID is
        // set; without one, setSessionParams is not called.
        if (w.getSessionParams() != null) {
            s.setSessionParams(new oracle.portlet.server.container.SessionParams());
            s.getSessionParams().setSessionID(w.getSessionParams().getSessionID());
        }
        // Page state and portlet states go over as the getters return them.
        s.setPageState(w.getPageState());
        s.setPortletStates(w.getPortletStates());
        return s;
    }

    /**
     * Copies all eight URL templates, secure variants included, one for one.
     */
    private static oracle.portlet.server.container.Templates toServer(Templates w) {
        if (w == null) return null;
        oracle.portlet.server.container.Templates s = new oracle.portlet.server.container.Templates();
        s.setDefaultTemplate(w.getDefaultTemplate());
        s.setBlockingActionTemplate(w.getBlockingActionTemplate());
        s.setRenderTemplate(w.getRenderTemplate());
        s.setResourceTemplate(w.getResourceTemplate());
        s.setSecureDefaultTemplate(w.getSecureDefaultTemplate());
        s.setSecureBlockingActionTemplate(w.getSecureBlockingActionTemplate());
        s.setSecureRenderTemplate(w.getSecureRenderTemplate());
        s.setSecureResourceTemplate(w.getSecureResourceTemplate());
        return s;
    }

    /**
     * MarkupParams adds nothing to the shared MimeRequest fields, so copy does all the work.
     */
    private static oracle.portlet.server.container.MarkupParams toServer(MarkupParams w) {
        if (w == null) return null;
        oracle.portlet.server.container.MarkupParams s = new oracle.portlet.server.container.MarkupParams();
        copy(w, s);
        return s;
    }

    /**
     * The shared MimeRequest fields are copied first, then the resource-specific ones. Form
     * parameters and upload contexts go through their array helpers, and the state change through
     * toStateChange.
     */
    private static oracle.portlet.server.container.ResourceParams toServer(ResourceParams w) {
        if (w == null) return null;
        oracle.portlet.server.container.ResourceParams s = new oracle.portlet.server.container.ResourceParams();
        copy(w, s);
        s.setFormParameters(toServer(w.getFormParameters()));
        s.setUploadContexts(toServer(w.getUploadContexts()));
        s.setResourceID(w.getResourceID());
        s.setPortletStateChange(toStateChange(w.getPortletStateChange()));
        s.setResourceState(w.getResourceState());
        s.setResourceCacheability(w.getResourceCacheability());
        return s;
    }

    /** The fields MarkupParams and ResourceParams share. */
    private static void copy(MimeRequest w, oracle.portlet.server.container.MimeRequest s) {
        // Both MarkupParams and ResourceParams reach here, which the calls above show must be
        // MimeRequest subtypes on both sides. In this request-side copy the JAXB source is the
        // first argument.
        s.setSecureClientCommunication(w.isSecureClientCommunication());
        s.setLocales(w.getLocales());
        s.setMimeTypes(w.getMimeTypes());
        s.setMode(w.getMode());
        s.setWindowState(w.getWindowState());
        // Client data and navigational context use their own helpers and may be null; the
        // remaining fields go over without conversion.
        s.setClientData(toServer(w.getClientData()));
        s.setNavigationalContext(toServer(w.getNavigationalContext()));
        s.setMarkupCharacterSets(w.getMarkupCharacterSets());
        s.setValidateTag(w.getValidateTag());
        s.setValidNewModes(w.getValidNewModes());
        s.setValidNewWindowStates(w.getValidNewWindowStates());
    }

    /** The project's request metadata travels in the extensions. */
    private static oracle.portlet.server.container.ClientData toServer(ClientData w) {
        // User agent and request verb are copied as they are, and client attributes go through the
        // NamedString array helper.
        if (w == null) return null;
        oracle.portlet.server.container.ClientData s = new oracle.portlet.server.container.ClientData();
        s.setUserAgent(w.getUserAgent());
        s.setClientAttributes(toServer(w.getClientAttributes()));
        s.setRequestVerb(w.getRequestVerb());
        // TranslateExtensions turns the JAXB extensions into the container's named string array.
        s.setRequestMetadata(TranslateExtensions.toServerNamedStringArray(w.getExtensions()));
        return s;
    }

    /**
     * The opaque value is copied as it is, and public values become container NamedString pairs.
     */
    private static oracle.portlet.server.container.NavigationalContext toServer(NavigationalContext w) {
        if (w == null) return null;
        oracle.portlet.server.container.NavigationalContext s = new oracle.portlet.server.container.NavigationalContext();
        s.setOpaqueValue(w.getOpaqueValue());
        s.setPublicValues(toServer(w.getPublicValues()));
        return s;
    }

    /**
     * Each pair is rebuilt inline from its name and value. The result keeps the input's length and
     * order, so an empty input gives an empty output and null gives null.
     */
    private static oracle.portlet.server.container.NamedString[] toServer(NamedString[] w) {
        if (w == null) return null;
        oracle.portlet.server.container.NamedString[] s = new oracle.portlet.server.container.NamedString[w.length];
        for (int i = 0; i < w.length; i++) {
            s[i] = new oracle.portlet.server.container.NamedString();
            s[i].setName(w[i].getName());
            s[i].setValue(w[i].getValue());
        }
        return s;
    }

    /**
     * A missing state change stays null; otherwise the container enum's fromValue parses the wire
     * text.
     */
    private static StateChange toStateChange(String portletStateChange) {
        return portletStateChange == null ? null : StateChange.fromValue(portletStateChange);
    }

    /**
     * Interaction state, form parameters and upload contexts go over together with the parsed
     * state change.
     */
    private static oracle.portlet.server.container.InteractionParams toServer(InteractionParams w) {
        if (w == null) return null;
        oracle.portlet.server.container.InteractionParams s = new oracle.portlet.server.container.InteractionParams();
        s.setPortletStateChange(toStateChange(w.getPortletStateChange()));
        s.setInteractionState(w.getInteractionState());
        s.setFormParameters(toServer(w.getFormParameters()));
        s.setUploadContexts(toServer(w.getUploadContexts()));
        return s;
    }

    /**
     * Each upload keeps its MIME type, its data as the same byte array, and its MIME attributes as
     * NamedString pairs.
     */
    private static oracle.portlet.server.container.UploadContext[] toServer(UploadContext[] w) {
        if (w == null) return null;
        oracle.portlet.server.container.UploadContext[] s = new oracle.portlet.server.container.UploadContext[w.length];
        for (int i = 0; i < w.length; i++) {
            s[i] = new oracle.portlet.server.container.UploadContext();
            s[i].setMimeType(w[i].getMimeType());
            s[i].setUploadData(w[i].getUploadData());
            s[i].setMimeAttributes(toServer(w[i].getMimeAttributes()));
        }
        return s;
    }

    /**
     * Events are rebuilt inline with their name and type set, and the state change is parsed
     * separately by toStateChange.
     */
    private static oracle.portlet.server.container.EventParams toServer(EventParams w) {
        if (w == null) return null;
        oracle.portlet.server.container.EventParams s = new oracle.portlet.server.container.EventParams();
        Event[] events = w.getEvents();
        oracle.portlet.server.container.Event[] sEvents = new oracle.portlet.server.container.Event[events.length];
        for (int i = 0; i < events.length; i++) {
            sEvents[i] = new oracle.portlet.server.container.Event();
            sEvents[i].setName(events[i].getName());
            sEvents[i].setType(events[i].getType());
        }
        s.setEvents(sEvents);
        s.setPortletStateChange(toStateChange(w.getPortletStateChange()));
        return s;
    }

    /**
     * Properties go through the Property array helper, while reset properties are rebuilt inline
     * holding their names.
     */
    private static oracle.portlet.server.container.PropertyList toServer(PropertyList w) {
        if (w == null) return null;
        oracle.portlet.server.container.PropertyList s = new oracle.portlet.server.container.PropertyList();
        s.setProperties(toServer(w.getProperties()));
        ResetProperty[] resets = w.getResetProperties();
        oracle.portlet.server.container.ResetProperty[] sResets = new oracle.portlet.server.container.ResetProperty[resets.length];
        for (int i = 0; i < resets.length; i++) {
            sResets[i] = new oracle.portlet.server.container.ResetProperty();
            sResets[i].setName(resets[i].getName());
        }
        s.setResetProperties(sResets);
        return s;
    }

    /**
     * Each entry carries its import ID and export data to the container.
     */
    private static oracle.portlet.server.container.ImportPortlet[] toServer(ImportPortlet[] w) {
        if (w == null) return null;
        oracle.portlet.server.container.ImportPortlet[] s = new oracle.portlet.server.container.ImportPortlet[w.length];
        for (int i = 0; i < w.length; i++) {
            s[i] = new oracle.portlet.server.container.ImportPortlet();
            s[i].setImportID(w[i].getImportID());
            s[i].setExportData(w[i].getExportData());
        }
        return s;
    }

    //------------------------------------------------------------
    // answers: container -> JAXB. The JAXB array setters take no null, so arrays go over as
    // empty ones; an optional Boolean is set only when present.
    //------------------------------------------------------------

    private static String[] nonNull(String[] s) {
        // Returns the array itself when present, so a two-locale array goes on as that same
        // object; for null it returns a new zero-length array.
        return s == null ? new String[0] : s;
    }

    /**
     * Same rule for QName arrays.
     */
    private static QName[] nonNull(QName[] s) {
        return s == null ? new QName[0] : s;
    }

    private static <T extends ServiceDescription> T toWsrp(oracle.portlet.server.container.ServiceDescription s, T w) {
        // A null container description leaves the response element untouched and returns it, so
        // the consumer receives an empty description instead of null. Every two-argument toWsrp
        // below follows the same rule.
        if (s == null) return w;
        w.setRequiresRegistration(s.isRequiresRegistration());
        w.setOfferedPortlets(toWsrp(s.getOfferedPortlets()));
        w.setUserCategoryDescriptions(toWsrp(s.getUserCategoryDescriptions()));
        w.setExtensionDescriptions(toWsrp(s.getExtensionDescriptions()));
        w.setCustomWindowStateDescriptions(toWsrp(s.getCustomWindowStateDescriptions()));
        w.setCustomModeDescriptions(toWsrp(s.getCustomModeDescriptions()));
        // The container holds requiresInitCookie as an object whose getValue supplies the setting;
        // when it is absent, the JAXB field is not set.
        if (s.getRequiresInitCookie() != null) w.setRequiresInitCookie(s.getRequiresInitCookie().getValue());
        w.setRegistrationPropertyDescription(toWsrp(s.getRegistrationPropertyDescription()));
        w.setLocales(nonNull(s.getLocales()));
        w.setResourceList(toWsrp(s.getResourceList()));
        w.setSupportedOptions(nonNull(s.getSupportedOptions()));
        // An ExportDescription is made only when the container has one, and the recommended export
        // size is copied into it.
        if (s.getExportDescription() != null) {
            w.setExportDescription(FACTORY.createExportDescription());
            w.getExportDescription().setRecommendedExportSize(s.getExportDescription().getRecommendedExportSize());
        }
        if (s.isMayReturnRegistrationState() != null) w.setMayReturnRegistrationState(s.isMayReturnRegistrationState().booleanValue());
        return w;
    }

    /**
     * Null becomes a zero-length array. Otherwise length and order are kept, and each entry is
     * converted by the single-description helper.
     */
    private static PortletDescription[] toWsrp(oracle.portlet.server.container.PortletDescription[] s) {
        if (s == null) return new PortletDescription[0];
        PortletDescription[] w = new PortletDescription[s.length];
        for (int i = 0; i < s.length; i++) w[i] = toWsrp(s[i]);
        return w;
    }

    /** The project's portlet description metadata travels in the extensions. */
    private static PortletDescription toWsrp(oracle.portlet.server.container.PortletDescription s) {
        // A null description maps to null, which the array helper keeps as a null entry and a
        // single-description answer keeps as an absent description.
        if (s == null) return null;
        PortletDescription w = FACTORY.createPortletDescription();
        w.setPortletHandle(s.getPortletHandle());
        // Markup types, published and handled events, user categories, profile items and managed
        // modes all fall back to empty arrays.
        w.setMarkupTypes(toWsrp(s.getMarkupTypes()));
        w.setGroupID(s.getGroupID());
        w.setDescription(toWsrp(s.getDescription()));
        w.setShortTitle(toWsrp(s.getShortTitle()));
        w.setTitle(toWsrp(s.getTitle()));
        w.setDisplayName(toWsrp(s.getDisplayName()));
        w.setKeywords(toWsrp(s.getKeywords()));
        w.setPublishedEvents(nonNull(s.getPublishedEvents()));
        w.setHandledEvents(nonNull(s.getHandledEvents()));
        w.setNavigationalPublicValueDescriptions(toWsrp(s.getNavigationalPublicValueDescriptions()));
        w.setUserCategories(nonNull(s.getUserCategories()));
        w.setUserProfileItems(nonNull(s.getUserProfileItems()));
        w.setPortletManagedModes(nonNull(s.getPortletManagedModes()));
        if (s.isUsesMethodGet() != null) w.setUsesMethodGet(s.isUsesMethodGet().booleanValue());
        if (s.isDefaultMarkupSecure() != null) w.setDefaultMarkupSecure(s.isDefaultMarkupSecure().booleanValue());
        if (s.isOnlySecure() != null) w.setOnlySecure(s.isOnlySecure().booleanValue());
        if (s.isUserContextStoredInSession() != null) w.setUserContextStoredInSession(s.isUserContextStoredInSession().booleanValue());
        if (s.isTemplatesStoredInSession() != null) w.setTemplatesStoredInSession(s.isTemplatesStoredInSession().booleanValue());
        if (s.isHasUserSpecificState() != null) w.setHasUserSpecificState(s.isHasUserSpecificState().booleanValue());
        if (s.isDoesUrlTemplateProcessing() != null) w.setDoesUrlTemplateProcessing(s.isDoesUrlTemplateProcessing().booleanValue());
        if (s.isMayReturnPortletState() != null) w.setMayReturnPortletState(s.isMayReturnPortletState().booleanValue());
        w.setPortletID(s.getPortletID());
        w.setExtensions(TranslateExtensions.fromServerNamedStringArray(s.getPortletDescriptionMetadata()));
        return w;
    }

    /**
     * Each entry is made by the factory and given its MIME type; modes, window states and locales
     * each fall back to an empty array.
     */
    private static MarkupType[] toWsrp(oracle.portlet.server.container.MarkupType[] s) {
        if (s == null) return new MarkupType[0];
        MarkupType[] w = new MarkupType[s.length];
        for (int i = 0; i < s.length; i++) {
            w[i] = FACTORY.createMarkupType();
            w[i].setMimeType(s[i].getMimeType());
            w[i].setModes(nonNull(s[i].getModes()));
            w[i].setWindowStates(nonNull(s[i].getWindowStates()));
            w[i].setLocales(nonNull(s[i].getLocales()));
        }
        return w;
    }

    /**
     * Zero-length for null; otherwise the array keeps its length, and each string is converted by
     * the single helper, which maps a null entry to null.
     */
    private static LocalizedString[] toWsrp(oracle.portlet.server.container.LocalizedString[] s) {
        if (s == null) return new LocalizedString[0];
        LocalizedString[] w = new LocalizedString[s.length];
        for (int i = 0; i < s.length; i++) w[i] = toWsrp(s[i]);
        return w;
    }

    /**
     * Value, language and resource name are copied into a factory-made LocalizedString.
     */
    private static LocalizedString toWsrp(oracle.portlet.server.container.LocalizedString s) {
        if (s == null) return null;
        LocalizedString w = FACTORY.createLocalizedString();
        w.setValue(s.getValue());
        w.setLang(s.getLang());
        w.setResourceName(s.getResourceName());
        return w;
    }

    /**
     * Each entry is made by the factory. Names fall back to an empty array, description, label and
     * hint go through the localized string helper, and the identifier is copied as it is.
     */
    private static ParameterDescription[] toWsrp(oracle.portlet.server.container.ParameterDescription[] s) {
        if (s == null) return new ParameterDescription[0];
        ParameterDescription[] w = new ParameterDescription[s.length];
        for (int i = 0; i < s.length; i++) {
            w[i] = FACTORY.createParameterDescription();
            w[i].setNames(nonNull(s[i].getNames()));
            w[i].setDescription(toWsrp(s[i].getDescription()));
            w[i].setLabel(toWsrp(s[i].getLabel()));
            w[i].setHint(toWsrp(s[i].getHint()));
            w[i].setIdentifier(s[i].getIdentifier());
        }
        return w;
    }

    /**
     * Each item keeps its name plus its description and display name as localized strings.
     */
    private static ItemDescription[] toWsrp(oracle.portlet.server.container.ItemDescription[] s) {
        if (s == null) return new ItemDescription[0];
        ItemDescription[] w = new ItemDescription[s.length];
        for (int i = 0; i < s.length; i++) {
            w[i] = FACTORY.createItemDescription();
            w[i].setItemName(s[i].getItemName());
            w[i].setDescription(toWsrp(s[i].getDescription()));
            w[i].setDisplayName(toWsrp(s[i].getDisplayName()));
        }
        return w;
    }

    /**
     * Rebuilt inline, entry by entry: parts go through the ExtensionPart array helper, aliases
     * fall back to empty, and the three localized strings go through their helper.
     */
    private static ExtensionDescription[] toWsrp(oracle.portlet.server.container.ExtensionDescription[] s) {
        if (s == null) return new ExtensionDescription[0];
        ExtensionDescription[] w = new ExtensionDescription[s.length];
        for (int i = 0; i < s.length; i++) {
            w[i] = FACTORY.createExtensionDescription();
            w[i].setParts(toWsrp(s[i].getParts()));
            w[i].setAliases(nonNull(s[i].getAliases()));
            w[i].setDescription(toWsrp(s[i].getDescription()));
            w[i].setLabel(toWsrp(s[i].getLabel()));
            w[i].setHint(toWsrp(s[i].getHint()));
            w[i].setName(s[i].getName());
        }
        return w;
    }

    /**
     * Extended types fall back to an empty array; name, type and schema location are copied as
     * they are.
     */
    private static ExtensionPart[] toWsrp(oracle.portlet.server.container.ExtensionPart[] s) {
        if (s == null) return new ExtensionPart[0];
        ExtensionPart[] w = new ExtensionPart[s.length];
        for (int i = 0; i < s.length; i++) {
            w[i] = FACTORY.createExtensionPart();
            w[i].setExtendedTypes(nonNull(s[i].getExtendedTypes()));
            w[i].setName(s[i].getName());
            w[i].setType(s[i].getType());
            w[i].setSchemaLocation(s[i].getSchemaLocation());
        }
        return w;
    }

    private static ModelDescription toWsrp(oracle.portlet.server.container.ModelDescription s) {
        if (s == null) return null;
        ModelDescription w = FACTORY.createModelDescription();
        // A null description list becomes a zero-length one, so setPropertyDescriptions always
        // receives an array.
        oracle.portlet.server.container.PropertyDescription[] sDescriptions = s.getPropertyDescriptions() == null ? new oracle.portlet.server.container.PropertyDescription[0] : s.getPropertyDescriptions();
        PropertyDescription[] descriptions = new PropertyDescription[sDescriptions.length];
        for (int i = 0; i < sDescriptions.length; i++) {
            // Each property description keeps its localized description, label and hint, its usage
            // and alias arrays defaulted to empty, and its name, type and schema location.
            descriptions[i] = FACTORY.createPropertyDescription();
            descriptions[i].setDescription(toWsrp(sDescriptions[i].getDescription()));
            descriptions[i].setLabel(toWsrp(sDescriptions[i].getLabel()));
            descriptions[i].setHint(toWsrp(sDescriptions[i].getHint()));
            descriptions[i].setUsage(nonNull(sDescriptions[i].getUsage()));
            descriptions[i].setAliases(nonNull(sDescriptions[i].getAliases()));
            descriptions[i].setName(sDescriptions[i].getName());
            descriptions[i].setType(sDescriptions[i].getType());
            descriptions[i].setSchemaLocation(sDescriptions[i].getSchemaLocation());
        }
        w.setPropertyDescriptions(descriptions);
        return w;
    }

    private static ResourceList toWsrp(oracle.portlet.server.container.ResourceList s) {
        if (s == null) return null;
        ResourceList w = FACTORY.createResourceList();
        // Missing resources and missing values both fall back to empty arrays. For two container
        // resources holding three values and none, the result has two resources with value arrays
        // of length three and zero.
        oracle.portlet.server.container.Resource[] sResources = s.getResources() == null ? new oracle.portlet.server.container.Resource[0] : s.getResources();
        Resource[] resources = new Resource[sResources.length];
        for (int i = 0; i < sResources.length; i++) {
            resources[i] = FACTORY.createResource();
            oracle.portlet.server.container.ResourceValue[] sValues = sResources[i].getValues() == null ? new oracle.portlet.server.container.ResourceValue[0] : sResources[i].getValues();
            ResourceValue[] values = new ResourceValue[sValues.length];
            for (int j = 0; j < sValues.length; j++) {
                values[j] = FACTORY.createResourceValue();
                values[j].setValue(sValues[j].getValue());
                values[j].setLang(sValues[j].getLang());
            }
            resources[i].setValues(values);
            resources[i].setResourceName(sResources[i].getResourceName());
        }
        w.setResources(resources);
        return w;
    }

    /**
     * Fills the given element in place; only answer elements that are RegistrationContext subtypes
     * can be passed.
     */
    private static <T extends RegistrationContext> T toWsrp(oracle.portlet.server.container.RegistrationContext s, T w) {
        if (s == null) return w;
        w.setRegistrationHandle(s.getRegistrationHandle());
        w.setRegistrationState(s.getRegistrationState());
        w.setScheduledDestruction(toWsrp(s.getScheduledDestruction()));
        return w;
    }

    /**
     * Same in-place fill for answers that are RegistrationState subtypes, copying the state and
     * converting scheduled destruction.
     */
    private static <T extends RegistrationState> T toWsrp(oracle.portlet.server.container.RegistrationState s, T w) {
        if (s == null) return w;
        w.setRegistrationState(s.getRegistrationState());
        w.setScheduledDestruction(toWsrp(s.getScheduledDestruction()));
        return w;
    }

    private static Lifetime toWsrp(oracle.portlet.server.container.Lifetime s) {
        // Unlike the two-argument form, a null lifetime gives null here, so optional lifetimes
        // inside answers stay absent instead of appearing empty.
        return s == null ? null : toWsrp(s, FACTORY.createLifetime());
    }

    private static <T extends Lifetime> T toWsrp(oracle.portlet.server.container.Lifetime s, T w) {
        // Fills an existing Lifetime; returning w for null means an answer element that is itself
        // a Lifetime comes back empty, not null.
        if (s == null) return w;
        w.setCurrentTime(s.getCurrentTime());
        w.setTerminationTime(s.getTerminationTime());
        w.setRefreshDuration(s.getRefreshDuration());
        return w;
    }

    private static PortletContext toWsrp(oracle.portlet.server.container.PortletContext s) {
        // Null gives null; otherwise a factory-made PortletContext is filled through the
        // two-argument form.
        return s == null ? null : toWsrp(s, FACTORY.createPortletContext());
    }

    /**
     * Copies handle, state and converted scheduled destruction into the given element.
     */
    private static <T extends PortletContext> T toWsrp(oracle.portlet.server.container.PortletContext s, T w) {
        if (s == null) return w;
        w.setPortletHandle(s.getPortletHandle());
        w.setPortletState(s.getPortletState());
        w.setScheduledDestruction(toWsrp(s.getScheduledDestruction()));
        return w;
    }

    private static <T extends MarkupResponse> T toWsrp(oracle.portlet.server.container.MarkupResponse s, T w) {
        // Fills the markup and session context of any answer element that is a MarkupResponse,
        // each converted by a helper that keeps null as null.
        if (s == null) return w;
        w.setMarkupContext(toWsrp(s.getMarkupContext()));
        w.setSessionContext(toWsrp(s.getSessionContext()));
        return w;
    }

    private static MarkupContext toWsrp(oracle.portlet.server.container.MarkupContext s) {
        if (s == null) return null;
        MarkupContext w = FACTORY.createMarkupContext();
        // The shared MimeResponse fields are copied first; preferred title and valid new modes
        // belong to MarkupContext only.
        copy(s, w);
        w.setPreferredTitle(s.getPreferredTitle());
        w.setValidNewModes(nonNull(s.getValidNewModes()));
        return w;
    }

    /**
     * ResourceContext adds nothing to the shared fields, so copy does all the work.
     */
    private static ResourceContext toWsrp(oracle.portlet.server.container.ResourceContext s) {
        if (s == null) return null;
        ResourceContext w = FACTORY.createResourceContext();
        copy(s, w);
        return w;
    }

    /** The fields MarkupContext and ResourceContext share; the project's response metadata travels in the extensions. */
    private static void copy(oracle.portlet.server.container.MimeResponse s, MimeResponse w) {
        // Here the container object comes first and the JAXB one second, the reverse of the
        // request-side copy; in both copies the source is the first argument.
        if (s.isUseCachedItem() != null) w.setUseCachedItem(s.isUseCachedItem().booleanValue());
        w.setMimeType(s.getMimeType());
        w.setItemString(s.getItemString());
        w.setItemBinary(s.getItemBinary());
        w.setLocale(s.getLocale());
        if (s.isRequiresRewriting() != null) w.setRequiresRewriting(s.isRequiresRewriting().booleanValue());
        // A CacheControl is made only when the container has one, and its expiry, user scope and
        // validate tag are copied into it.
        if (s.getCacheControl() != null) {
            w.setCacheControl(FACTORY.createCacheControl());
            w.getCacheControl().setExpires(s.getCacheControl().getExpires());
            w.getCacheControl().setUserScope(s.getCacheControl().getUserScope());
            w.getCacheControl().setValidateTag(s.getCacheControl().getValidateTag());
        }
        // Client attributes fall back to an empty array through the NamedString helper.
        w.setClientAttributes(toWsrp(s.getClientAttributes()));
        w.setCcppProfileWarning(s.getCcppProfileWarning());
        // TranslateExtensions turns the container's response metadata back into JAXB extensions.
        w.setExtensions(TranslateExtensions.fromServerNamedStringArray(s.getResponseMetadata()));
    }

    private static NamedString[] toWsrp(oracle.portlet.server.container.NamedString[] s) {
        // Null gives a zero-length array; otherwise every pair is rebuilt with its name and value.
        if (s == null) return new NamedString[0];
        NamedString[] w = new NamedString[s.length];
        for (int i = 0; i < s.length; i++) {
            w[i] = FACTORY.createNamedString();
            w[i].setName(s[i].getName());
            w[i].setValue(s[i].getValue());
        }
        return w;
    }

    private static SessionContext toWsrp(oracle.portlet.server.container.SessionContext s) {
        if (s == null) return null;
        SessionContext w = FACTORY.createSessionContext();
        w.setSessionID(s.getSessionID());
        // expires is boxed on the container side and unboxed only when present, so an absent
        // expiry leaves the JAXB field unset.
        if (s.getExpires() != null) w.setExpires(s.getExpires().intValue());
        return w;
    }

    private static <T extends BlockingInteractionResponse> T toWsrp(oracle.portlet.server.container.BlockingInteractionResponse s, T w) {
        if (s == null) return w;
        // Both the update response and the redirect URL are copied, each as the container supplies
        // it.
        w.setUpdateResponse(toWsrp(s.getUpdateResponse()));
        w.setRedirectURL(s.getRedirectURL());
        return w;
    }

    private static UpdateResponse toWsrp(oracle.portlet.server.container.UpdateResponse s) {
        if (s == null) return null;
        UpdateResponse w = FACTORY.createUpdateResponse();
        w.setSessionContext(toWsrp(s.getSessionContext()));
        w.setPortletContext(toWsrp(s.getPortletContext()));
        w.setMarkupContext(toWsrp(s.getMarkupContext()));
        // Missing events fall back to an empty array before the loop, so setEvents always receives
        // an array.
        oracle.portlet.server.container.Event[] sEvents = s.getEvents() == null ? new oracle.portlet.server.container.Event[0] : s.getEvents();
        Event[] events = new Event[sEvents.length];
        for (int i = 0; i < sEvents.length; i++) {
            events[i] = FACTORY.createEvent();
            events[i].setName(sEvents[i].getName());
            events[i].setType(sEvents[i].getType());
        }
        w.setEvents(events);
        // A NavigationalContext is made only when present, and its public values go through the
        // NamedString helper, so they are never null.
        if (s.getNavigationalContext() != null) {
            w.setNavigationalContext(FACTORY.createNavigationalContext());
            w.getNavigationalContext().setOpaqueValue(s.getNavigationalContext().getOpaqueValue());
            w.getNavigationalContext().setPublicValues(toWsrp(s.getNavigationalContext().getPublicValues()));
        }
        // New window state and new mode are copied as they are.
        w.setNewWindowState(s.getNewWindowState());
        w.setNewMode(s.getNewMode());
        return w;
    }

    private static <T extends ResourceResponse> T toWsrp(oracle.portlet.server.container.ResourceResponse s, T w) {
        if (s == null) return w;
        // Resource, session and portlet context each go through their own helper, which keeps null
        // as null.
        w.setResourceContext(toWsrp(s.getResourceContext()));
        w.setSessionContext(toWsrp(s.getSessionContext()));
        w.setPortletContext(toWsrp(s.getPortletContext()));
        return w;
    }

    private static <T extends HandleEventsResponse> T toWsrp(oracle.portlet.server.container.HandleEventsResponse s, T w) {
        if (s == null) return w;
        // Only the update response is carried, through the UpdateResponse helper, so a missing one
        // stays null.
        w.setUpdateResponse(toWsrp(s.getUpdateResponse()));
        return w;
    }

    private static <T extends PortletDescriptionResponse> T toWsrp(oracle.portlet.server.container.PortletDescriptionResponse s, T w) {
        if (s == null) return w;
        // The portlet description goes through the single-description helper, so a null
        // description stays null, and the resource list does the same.
        w.setPortletDescription(toWsrp(s.getPortletDescription()));
        w.setResourceList(toWsrp(s.getResourceList()));
        return w;
    }

    private static <T extends DestroyPortletsResponse> T toWsrp(oracle.portlet.server.container.DestroyPortletsResponse s, T w) {
        if (s == null) return w;
        // Failed portlets fall back to an empty array through the FailedPortlets helper.
        w.setFailedPortlets(toWsrp(s.getFailedPortlets()));
        return w;
    }

    private static FailedPortlets[] toWsrp(oracle.portlet.server.container.FailedPortlets[] s) {
        if (s == null) return new FailedPortlets[0];
        FailedPortlets[] w = new FailedPortlets[s.length];
        for (int i = 0; i < s.length; i++) {
            w[i] = FACTORY.createFailedPortlets();
            // Handles fall back to an empty array, and the reason goes through the localized
            // string helper.
            w[i].setPortletHandles(nonNull(s[i].getPortletHandles()));
            w[i].setReason(toWsrp(s[i].getReason()));
            w[i].setResourceList(toWsrp(s[i].getResourceList()));
            // A missing error code stays null; otherwise the value from the container code's
            // getValue is stored.
            w[i].setErrorCode(s[i].getErrorCode() == null ? null : s[i].getErrorCode().getValue());
        }
        return w;
    }

    private static <T extends CopyPortletsResponse> T toWsrp(oracle.portlet.server.container.CopyPortletsResponse s, T w) {
        if (s == null) return w;
        // Copied portlets fall back to an empty array, and each entry keeps its new portlet
        // context and source handle; failures and the resource list follow.
        oracle.portlet.server.container.CopiedPortlet[] sCopied = s.getCopiedPortlets() == null ? new oracle.portlet.server.container.CopiedPortlet[0] : s.getCopiedPortlets();
        CopiedPortlet[] copied = new CopiedPortlet[sCopied.length];
        for (int i = 0; i < sCopied.length; i++) {
            copied[i] = FACTORY.createCopiedPortlet();
            copied[i].setNewPortletContext(toWsrp(sCopied[i].getNewPortletContext()));
            copied[i].setFromPortletHandle(sCopied[i].getFromPortletHandle());
        }
        w.setCopiedPortlets(copied);
        w.setFailedPortlets(toWsrp(s.getFailedPortlets()));
        w.setResourceList(toWsrp(s.getResourceList()));
        return w;
    }

    private static <T extends ExportPortletsResponse> T toWsrp(oracle.portlet.server.container.ExportPortletsResponse s, T w) {
        if (s == null) return w;
        // The export context bytes are handed over as the same array, and exported portlets fall
        // back to an empty array.
        w.setExportContext(s.getExportContext());
        oracle.portlet.server.container.ExportedPortlet[] sExported = s.getExportedPortlet() == null ? new oracle.portlet.server.container.ExportedPortlet[0] : s.getExportedPortlet();
        ExportedPortlet[] exported = new ExportedPortlet[sExported.length];
        for (int i = 0; i < sExported.length; i++) {
            exported[i] = FACTORY.createExportedPortlet();
            exported[i].setExportData(sExported[i].getExportData());
            exported[i].setPortletHandle(sExported[i].getPortletHandle());
        }
        w.setExportedPortlet(exported);
        w.setFailedPortlets(toWsrp(s.getFailedPortlets()));
        // The lifetime uses the one-argument helper, so a missing lifetime stays null.
        w.setLifetime(toWsrp(s.getLifetime()));
        w.setResourceList(toWsrp(s.getResourceList()));
        return w;
    }

    private static <T extends ImportPortletsResponse> T toWsrp(oracle.portlet.server.container.ImportPortletsResponse s, T w) {
        if (s == null) return w;
        // Imported and failed entries both fall back to empty arrays, and each imported entry
        // keeps its import ID and new portlet context.
        oracle.portlet.server.container.ImportedPortlet[] sImported = s.getImportedPortlets() == null ? new oracle.portlet.server.container.ImportedPortlet[0] : s.getImportedPortlets();
        ImportedPortlet[] imported = new ImportedPortlet[sImported.length];
        for (int i = 0; i < sImported.length; i++) {
            imported[i] = FACTORY.createImportedPortlet();
            imported[i].setImportID(sImported[i].getImportID());
            imported[i].setNewPortletContext(toWsrp(sImported[i].getNewPortletContext()));
        }
        w.setImportedPortlets(imported);
        oracle.portlet.server.container.ImportPortletsFailed[] sFailed = s.getImportFailed() == null ? new oracle.portlet.server.container.ImportPortletsFailed[0] : s.getImportFailed();
        ImportPortletsFailed[] failed = new ImportPortletsFailed[sFailed.length];
        for (int i = 0; i < sFailed.length; i++) {
            failed[i] = FACTORY.createImportPortletsFailed();
            // A failed entry's import IDs form an array that falls back to empty like the others;
            // its error code is unwrapped as in FailedPortlets.
            failed[i].setImportID(nonNull(sFailed[i].getImportID()));
            failed[i].setReason(toWsrp(sFailed[i].getReason()));
            failed[i].setResourceList(toWsrp(sFailed[i].getResourceList()));
            failed[i].setErrorCode(sFailed[i].getErrorCode() == null ? null : sFailed[i].getErrorCode().getValue());
        }
        w.setImportFailed(failed);
        w.setResourceList(toWsrp(s.getResourceList()));
        return w;
    }

    private static PortletLifetime[] toWsrp(oracle.portlet.server.container.PortletLifetime[] s) {
        // Each entry keeps its portlet context and scheduled destruction through the one-argument
        // helpers, so either may stay null.
        if (s == null) return new PortletLifetime[0];
        PortletLifetime[] w = new PortletLifetime[s.length];
        for (int i = 0; i < s.length; i++) {
            w[i] = FACTORY.createPortletLifetime();
            w[i].setPortletContext(toWsrp(s[i].getPortletContext()));
            w[i].setScheduledDestruction(toWsrp(s[i].getScheduledDestruction()));
        }
        return w;
    }

    private static <T extends GetPortletsLifetimeResponse> T toWsrp(oracle.portlet.server.container.GetPortletsLifetimeResponse s, T w) {
        if (s == null) return w;
        // Portlet lifetimes and failed portlets fall back to empty arrays, while the resource list
        // may stay null.
        w.setPortletLifetime(toWsrp(s.getPortletLifetime()));
        w.setFailedPortlets(toWsrp(s.getFailedPortlets()));
        w.setResourceList(toWsrp(s.getResourceList()));
        return w;
    }

    private static <T extends SetPortletsLifetimeResponse> T toWsrp(oracle.portlet.server.container.SetPortletsLifetimeResponse s, T w) {
        if (s == null) return w;
        // updatedPortlet goes through the PortletLifetime array helper and so falls back to an
        // empty array.
        w.setUpdatedPortlet(toWsrp(s.getUpdatedPortlet()));
        w.setFailedPortlets(toWsrp(s.getFailedPortlets()));
        w.setResourceList(toWsrp(s.getResourceList()));
        return w;
    }

    private static <T extends PropertyList> T toWsrp(oracle.portlet.server.container.PropertyList s, T w) {
        if (s == null) return w;
        // Properties and reset properties are rebuilt inline with empty-array fallbacks. A list
        // holding two properties and no resets gives the element a two-entry array and a
        // zero-length one.
        oracle.portlet.server.container.Property[] sProperties = s.getProperties() == null ? new oracle.portlet.server.container.Property[0] : s.getProperties();
        Property[] properties = new Property[sProperties.length];
        for (int i = 0; i < sProperties.length; i++) {
            properties[i] = FACTORY.createProperty();
            properties[i].setStringValue(sProperties[i].getStringValue());
            properties[i].setName(sProperties[i].getName());
            properties[i].setType(sProperties[i].getType());
            properties[i].setLang(sProperties[i].getLang());
        }
        w.setProperties(properties);
        oracle.portlet.server.container.ResetProperty[] sResets = s.getResetProperties() == null ? new oracle.portlet.server.container.ResetProperty[0] : s.getResetProperties();
        ResetProperty[] resets = new ResetProperty[sResets.length];
        for (int i = 0; i < sResets.length; i++) {
            resets[i] = FACTORY.createResetProperty();
            resets[i].setName(sResets[i].getName());
        }
        w.setResetProperties(resets);
        return w;
    }

    private static <T extends PortletPropertyDescriptionResponse> T toWsrp(oracle.portlet.server.container.PortletPropertyDescriptionResponse s, T w) {
        if (s == null) return w;
        // The model description stays null when absent; when present, its property descriptions
        // fall back to an empty array.
        w.setModelDescription(toWsrp(s.getModelDescription()));
        w.setResourceList(toWsrp(s.getResourceList()));
        return w;
    }
}
