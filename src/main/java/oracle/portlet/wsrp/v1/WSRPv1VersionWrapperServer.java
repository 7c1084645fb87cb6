/*
 * Runs every operation of a wrapped Server with the WSRP version marker set to version 1. Each
 * method calls WSRPVersion.setWSRPVersion with WSRP_V1, forwards its arguments unchanged to the
 * target, and calls clearWSRPVersion in a finally block. The only state is the target reference.
 * Either the one-argument constructor or setTarget sets it, and it must be set before any
 * operation is called. No method catches or converts anything, so the target's results and
 * exceptions reach the caller untouched. Because every method sets, delegates and clears in that
 * order, the marker is in place only for the span of the delegated call.
 */
package oracle.portlet.wsrp.v1;

import oracle.portlet.server.container.AccessDeniedException;
import oracle.portlet.server.container.BlockingInteractionResponse;
import oracle.portlet.server.container.CopyPortletsResponse;
import oracle.portlet.server.container.DestroyPortletsResponse;
import oracle.portlet.server.container.EventParams;
import oracle.portlet.server.container.ExportByValueNotSupportedException;
import oracle.portlet.server.container.ExportNoLongerValidException;
import oracle.portlet.server.container.ExportPortletsResponse;
import oracle.portlet.server.container.GetPortletsLifetimeResponse;
import oracle.portlet.server.container.HandleEventsResponse;
import oracle.portlet.server.container.ImportPortlet;
import oracle.portlet.server.container.ImportPortletsResponse;
import oracle.portlet.server.container.InconsistentParametersException;
import oracle.portlet.server.container.InteractionParams;
import oracle.portlet.server.container.InvalidCookieException;
import oracle.portlet.server.container.InvalidHandleException;
import oracle.portlet.server.container.InvalidRegistrationException;
import oracle.portlet.server.container.InvalidSessionException;
import oracle.portlet.server.container.InvalidUserCategoryException;
import oracle.portlet.server.container.Lifetime;
import oracle.portlet.server.container.MarkupParams;
import oracle.portlet.server.container.MarkupResponse;
import oracle.portlet.server.container.MissingParametersException;
import oracle.portlet.server.container.ModifyRegistrationRequiredException;
import oracle.portlet.server.container.OperationFailedException;
import oracle.portlet.server.container.OperationNotSupportedException;
import oracle.portlet.server.container.PortletContext;
import oracle.portlet.server.container.PortletDescriptionResponse;
import oracle.portlet.server.container.PortletPropertyDescriptionResponse;
import oracle.portlet.server.container.PortletStateChangeRequiredException;
import oracle.portlet.server.container.PropertyList;
import oracle.portlet.server.container.RegistrationContext;
import oracle.portlet.server.container.RegistrationData;
import oracle.portlet.server.container.RegistrationState;
import oracle.portlet.server.container.ResourceParams;
import oracle.portlet.server.container.ResourceResponse;
import oracle.portlet.server.container.ResourceSuspendedException;
import oracle.portlet.server.container.ReturnAny;
import oracle.portlet.server.container.RuntimeContext;
import oracle.portlet.server.container.Server;
import oracle.portlet.server.container.ServiceDescription;
import oracle.portlet.server.container.SetPortletsLifetimeResponse;
import oracle.portlet.server.container.UnsupportedLocaleException;
import oracle.portlet.server.container.UnsupportedMimeTypeException;
import oracle.portlet.server.container.UnsupportedModeException;
import oracle.portlet.server.container.UnsupportedWindowStateException;
import oracle.portlet.server.container.UserContext;
import oracle.portlet.wsrp.WSRPVersion;

/**
 * Implements the whole Server interface purely by delegation. If Server gains a method, this class
 * stops compiling until a matching wrapper is added. That wrapper should keep the same set, try,
 * delegate, finally-clear shape as the rest.
 */
public class WSRPv1VersionWrapperServer implements Server
{

  /**
   * Delegate that receives every call. It stays null after the no-argument constructor until
   * setTarget runs. No method checks it, so a call made while it is null first sets the marker,
   * then fails with NullPointerException at the delegation, and the finally block still clears the
   * marker.
   */
  private Server mTarget;

  /**
   * Builds a wrapper that is ready to use at once. The target goes through setTarget, so both
   * construction routes store it the same way.
   */
  public WSRPv1VersionWrapperServer( Server target )
  {
    super();
    setTarget( target );
  }

  /**
   * Leaves mTarget null for callers that supply the delegate later through setTarget. No operation
   * may be called before that happens.
   */
  public WSRPv1VersionWrapperServer()
  {
    super();
  }

  /**
   * Replaces the delegate used by every later call. Any value is accepted; passing null returns
   * the wrapper to the unset state described on mTarget.
   */
  public void setTarget( Server target )
  {
    mTarget = target;
  }

  /**
   * Produces markup from the target under the version 1 marker. The throws list matches the
   * checked faults the target may raise, and each one passes through unchanged.
   */
  public MarkupResponse getMarkup( RegistrationContext registrationContext,
                                   PortletContext portletContext,
                                   RuntimeContext runtimeContext,
                                   UserContext userContext,
                                   MarkupParams markupParams )
    throws InconsistentParametersException,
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
           UnsupportedWindowStateException
  {
    // This try has no catch. The finally clause is what removes the marker, whether the target
    // returns, throws a declared exception or throws a runtime error.
    try
    {
      // The marker is set before delegating so that it is already present for the whole target
      // call. Moving this line after the call would leave the target running without it.
      WSRPVersion.setWSRPVersion( WSRPVersion.WSRP_V1 );
      // The return value is fully computed before the finally block runs, so the marker stays set
      // while the target builds the response.
      return mTarget.getMarkup( registrationContext, portletContext, runtimeContext, userContext, markupParams );
    }
    finally
    {
      // Runs after the result is computed or after an exception leaves the target. It clears the
      // marker rather than restoring any value held before the call, so a marker present on entry
      // is not put back on exit.
      WSRPVersion.clearWSRPVersion();
    }
  }

  /**
   * Wraps resource fetching the same way as getMarkup. Unlike getMarkup, its throws list includes
   * OperationNotSupportedException, which passes straight through from the target.
   */
  public ResourceResponse getResource( RegistrationContext registrationContext,
                                       PortletContext portletContext,
                                       RuntimeContext runtimeContext,
                                       UserContext userContext,
                                       ResourceParams resourceParams )
    throws InconsistentParametersException,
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
           UnsupportedWindowStateException
  {
    try
    {
      // The same set step as in getMarkup; it must come before the delegation for the same reason.
      WSRPVersion.setWSRPVersion( WSRPVersion.WSRP_V1 );
      // Arguments go to the target in the order received. None is checked or copied here, so a
      // null argument reaches the target as is.
      return mTarget.getResource( registrationContext, portletContext, runtimeContext, userContext, resourceParams );
    }
    finally
    {
      // Cleared on both the normal and the exceptional path, so a failed resource fetch does not
      // leave the marker behind.
      WSRPVersion.clearWSRPVersion();
    }
  }

  /**
   * Wraps the blocking interaction, which carries both markup and interaction parameters.
   * PortletStateChangeRequiredException raised by the target reaches the caller unchanged because
   * nothing here catches it.
   */
  public BlockingInteractionResponse performBlockingInteraction( RegistrationContext registrationContext,
                                                                 PortletContext portletContext,
                                                                 RuntimeContext runtimeContext,
                                                                 UserContext userContext,
                                                                 MarkupParams markupParams,
                                                                 InteractionParams interactionParams )
    throws InconsistentParametersException,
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
           UnsupportedWindowStateException
  {
    try
    {
      WSRPVersion.setWSRPVersion( WSRPVersion.WSRP_V1 );
      // Six arguments are forwarded by position. MarkupParams and InteractionParams are distinct
      // types, so the compiler rejects a swap of the last two.
      return mTarget
              .performBlockingInteraction( registrationContext, portletContext, runtimeContext, userContext,
                                           markupParams, interactionParams );
    }
    finally
    {
      // The marker is cleared even when the target raises PortletStateChangeRequiredException.
      WSRPVersion.clearWSRPVersion();
    }
  }

  /**
   * Delivers events under the version 1 marker. eventParams is forwarded in the slot where
   * performBlockingInteraction passes its interaction parameters.
   */
  public HandleEventsResponse handleEvents( RegistrationContext registrationContext,
                                            PortletContext portletContext,
                                            RuntimeContext runtimeContext,
                                            UserContext userContext,
                                            MarkupParams markupParams,
                                            EventParams eventParams )
    throws InconsistentParametersException,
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
           UnsupportedWindowStateException
  {
    try
    {
      WSRPVersion.setWSRPVersion( WSRPVersion.WSRP_V1 );
      // Forwarded positionally like the interaction call. Whatever HandleEventsResponse the target
      // returns, including null, goes back unchanged.
      return mTarget.handleEvents( registrationContext, portletContext, runtimeContext, userContext, markupParams,
                                eventParams );
    }
    finally
    {
      // Same cleanup contract as every other operation: the marker is cleared after the call ends
      // in any way.
      WSRPVersion.clearWSRPVersion();
    }
  }

  /**
   * Two-argument operation wrapped like the others. The ReturnAny from the target is returned as
   * is.
   */
  public ReturnAny initCookie( RegistrationContext registrationContext, UserContext userContext )
    throws ResourceSuspendedException,
           ModifyRegistrationRequiredException,
           InvalidRegistrationException,
           OperationFailedException,
           OperationNotSupportedException,
           AccessDeniedException
  {
    try
    {
      WSRPVersion.setWSRPVersion( WSRPVersion.WSRP_V1 );
      // No session or cookie state is kept here; the wrapper only brackets the target call with
      // the marker.
      return mTarget.initCookie( registrationContext, userContext );
    }
    finally
    {
      WSRPVersion.clearWSRPVersion();
    }
  }

  /**
   * Forwards the sessionIDs array by reference, so the target sees the caller's array itself. What
   * happens on a null or empty array is decided entirely by the target.
   */
  public ReturnAny releaseSessions( RegistrationContext registrationContext,
                                    String[] sessionIDs,
                                    UserContext userContext )
    throws ResourceSuspendedException,
           ModifyRegistrationRequiredException,
           InvalidRegistrationException,
           OperationFailedException,
           MissingParametersException,
           OperationNotSupportedException,
           AccessDeniedException
  {
    try
    {
      WSRPVersion.setWSRPVersion( WSRPVersion.WSRP_V1 );
      // The parameter order is context, sessionIDs, user, and the forwarding call keeps it.
      return mTarget.releaseSessions( registrationContext, sessionIDs, userContext );
    }
    finally
    {
      WSRPVersion.clearWSRPVersion();
    }
  }

  /**
   * Forwards both the locale array and the handle array untouched. Its throws list is shorter than
   * those of the markup calls, so callers handle only four checked types here.
   */
  public ServiceDescription getServiceDescription( RegistrationContext registrationContext,
                                                   String[] desiredLocales,
                                                   String[] portletHandles,
                                                   UserContext userContext )
    throws ResourceSuspendedException,
           ModifyRegistrationRequiredException,
           InvalidRegistrationException,
           OperationFailedException
  {
    try
    {
      WSRPVersion.setWSRPVersion( WSRPVersion.WSRP_V1 );
      // Two String arrays sit next to each other here, so the compiler would not catch a swap of
      // desiredLocales and portletHandles; the order must match the declaration.
      return mTarget.getServiceDescription( registrationContext, desiredLocales, portletHandles, userContext );
    }
    finally
    {
      WSRPVersion.clearWSRPVersion();
    }
  }

  /**
   * Takes no RegistrationContext because this call produces one. The context the target returns is
   * handed back without change.
   */
  public RegistrationContext register( RegistrationData registrationData,
                                       Lifetime lifetime,
                                       UserContext userContext )
    throws OperationFailedException,
           MissingParametersException,
           OperationNotSupportedException
  {
    try
    {
      WSRPVersion.setWSRPVersion( WSRPVersion.WSRP_V1 );
      // The lifetime may be null if the caller passes null; it is forwarded without inspection.
      return mTarget.register( registrationData, lifetime, userContext );
    }
    finally
    {
      WSRPVersion.clearWSRPVersion();
    }
  }

  /**
   * Deregistration runs under the same marker. The ReturnAny result and any of the four checked
   * exceptions pass through untouched.
   */
  public ReturnAny deregister( RegistrationContext registrationContext,
                               UserContext userContext )
    throws ResourceSuspendedException,
           InvalidRegistrationException,
           OperationFailedException,
           OperationNotSupportedException
  {
    try
    {
      WSRPVersion.setWSRPVersion( WSRPVersion.WSRP_V1 );
      return mTarget.deregister( registrationContext, userContext );
    }
    finally
    {
      WSRPVersion.clearWSRPVersion();
    }
  }

  /**
   * Forwards the existing context together with the new registration data. The RegistrationState
   * the target returns is passed back unchanged.
   */
  public RegistrationState modifyRegistration( RegistrationContext registrationContext,
                                               RegistrationData registrationData,
                                               UserContext userContext )
    throws ResourceSuspendedException,
           InvalidRegistrationException,
           OperationFailedException,
           MissingParametersException,
           OperationNotSupportedException
  {
    try
    {
      WSRPVersion.setWSRPVersion( WSRPVersion.WSRP_V1 );
      return mTarget.modifyRegistration( registrationContext, registrationData, userContext );
    }
    finally
    {
      WSRPVersion.clearWSRPVersion();
    }
  }

  /**
   * Reads a registration lifetime through the target, with the marker set only for the duration of
   * the read.
   */
  public Lifetime getRegistrationLifetime( RegistrationContext registrationContext, UserContext userContext )
    throws ResourceSuspendedException,
           ModifyRegistrationRequiredException,
           InvalidRegistrationException,
           OperationFailedException,
           OperationNotSupportedException,
           AccessDeniedException,
           InvalidHandleException
  {
    try
    {
      WSRPVersion.setWSRPVersion( WSRPVersion.WSRP_V1 );
      return mTarget.getRegistrationLifetime( registrationContext, userContext );
    }
    finally
    {
      WSRPVersion.clearWSRPVersion();
    }
  }

  /**
   * The parameter order is context, user, lifetime, and the forwarding call keeps that order. The
   * Lifetime the target returns, not the one passed in, is what the caller receives.
   */
  public Lifetime setRegistrationLifetime( RegistrationContext registrationContext,
                                           UserContext userContext,
                                           Lifetime lifetime )
    throws ResourceSuspendedException,
           ModifyRegistrationRequiredException,
           InvalidRegistrationException,
           OperationFailedException,
           OperationNotSupportedException,
           AccessDeniedException,
           InvalidHandleException
  {
    try
    {
      WSRPVersion.setWSRPVersion( WSRPVersion.WSRP_V1 );
      return mTarget.setRegistrationLifetime( registrationContext, userContext, lifetime );
    }
    finally
    {
      WSRPVersion.clearWSRPVersion();
    }
  }

  /**
   * Forwards the description request together with the caller's desired locales. Locale selection,
   * if any, happens in the target.
   */
  public PortletDescriptionResponse getPortletDescription( RegistrationContext registrationContext,
                                                           PortletContext portletContext,
                                                           UserContext userContext,
                                                           String[] desiredLocales )
    throws InvalidUserCategoryException,
           ResourceSuspendedException,
           ModifyRegistrationRequiredException,
           InconsistentParametersException,
           InvalidRegistrationException,
           OperationFailedException,
           MissingParametersException,
           OperationNotSupportedException,
           AccessDeniedException,
           InvalidHandleException
  {
    try
    {
      WSRPVersion.setWSRPVersion( WSRPVersion.WSRP_V1 );
      // Both String[] and context arguments keep their declared positions in the forwarding call.
      return mTarget.getPortletDescription( registrationContext, portletContext, userContext, desiredLocales );
    }
    finally
    {
      WSRPVersion.clearWSRPVersion();
    }
  }

  /**
   * Cloning runs under the version 1 marker. The new PortletContext comes entirely from the
   * target.
   */
  public PortletContext clonePortlet( RegistrationContext registrationContext,
                                      PortletContext portletContext,
                                      UserContext userContext,
                                      Lifetime lifetime )
    throws InvalidUserCategoryException,
           ResourceSuspendedException,
           ModifyRegistrationRequiredException,
           InconsistentParametersException,
           InvalidRegistrationException,
           OperationFailedException,
           MissingParametersException,
           OperationNotSupportedException,
           AccessDeniedException,
           InvalidHandleException
  {
    try
    {
      WSRPVersion.setWSRPVersion( WSRPVersion.WSRP_V1 );
      // The lifetime is passed last, matching this method's own parameter order.
      return mTarget.clonePortlet( registrationContext, portletContext, userContext, lifetime );
    }
    finally
    {
      WSRPVersion.clearWSRPVersion();
    }
  }

  /**
   * Forwards the handles array by reference. Per-handle results are whatever the target puts in
   * DestroyPortletsResponse.
   */
  public DestroyPortletsResponse destroyPortlets( RegistrationContext registrationContext,
                                                  String[] portletHandles,
                                                  UserContext userContext )
    throws ResourceSuspendedException,
           ModifyRegistrationRequiredException,
           InconsistentParametersException,
           InvalidRegistrationException,
           OperationFailedException,
           MissingParametersException,
           OperationNotSupportedException
  {
    try
    {
      WSRPVersion.setWSRPVersion( WSRPVersion.WSRP_V1 );
      // Cleared afterwards regardless of how many handles the target managed to destroy.
      return mTarget.destroyPortlets( registrationContext, portletHandles, userContext );
    }
    finally
    {
      WSRPVersion.clearWSRPVersion();
    }
  }

  /**
   * Property updates are delegated whole. The returned PortletContext is the target's and may
   * differ from the one passed in.
   */
  public PortletContext setPortletProperties( RegistrationContext registrationContext,
                                              PortletContext portletContext,
                                              UserContext userContext,
                                              PropertyList propertyList )
    throws InvalidUserCategoryException,
           ResourceSuspendedException,
           ModifyRegistrationRequiredException,
           InconsistentParametersException,
           InvalidRegistrationException,
           OperationFailedException,
           MissingParametersException,
           OperationNotSupportedException,
           AccessDeniedException,
           InvalidHandleException
  {
    try
    {
      WSRPVersion.setWSRPVersion( WSRPVersion.WSRP_V1 );
      // The PropertyList object is forwarded itself, not a copy made here.
      return mTarget.setPortletProperties( registrationContext, portletContext, userContext, propertyList );
    }
    finally
    {
      WSRPVersion.clearWSRPVersion();
    }
  }

  /**
   * Returns the target's PropertyList for the requested names. Filtering by names, or treating a
   * null array as a request for all of them, is up to the target.
   */
  public PropertyList getPortletProperties( RegistrationContext registrationContext,
                                            PortletContext portletContext,
                                            UserContext userContext,
                                            String[] names )
    throws InvalidUserCategoryException,
           ResourceSuspendedException,
           ModifyRegistrationRequiredException,
           InconsistentParametersException,
           InvalidRegistrationException,
           OperationFailedException,
           MissingParametersException,
           OperationNotSupportedException,
           AccessDeniedException,
           InvalidHandleException
  {
    try
    {
      WSRPVersion.setWSRPVersion( WSRPVersion.WSRP_V1 );
      return mTarget.getPortletProperties( registrationContext, portletContext, userContext, names );
    }
    finally
    {
      WSRPVersion.clearWSRPVersion();
    }
  }

  /**
   * Property description wrapped like getPortletDescription, with desiredLocales forwarded in the
   * last position.
   */
  public PortletPropertyDescriptionResponse getPortletPropertyDescription( RegistrationContext registrationContext,
                                                                           PortletContext portletContext,
                                                                           UserContext userContext,
                                                                           String[] desiredLocales )
    throws InvalidUserCategoryException,
           ResourceSuspendedException,
           ModifyRegistrationRequiredException,
           InconsistentParametersException,
           InvalidRegistrationException,
           OperationFailedException,
           MissingParametersException,
           OperationNotSupportedException,
           AccessDeniedException,
           InvalidHandleException
  {
    try
    {
      WSRPVersion.setWSRPVersion( WSRPVersion.WSRP_V1 );
      // Split across two lines only for width; it is a single delegation inside the try.
      return mTarget.getPortletPropertyDescription( registrationContext, portletContext, userContext,
                                                 desiredLocales );
    }
    finally
    {
      WSRPVersion.clearWSRPVersion();
    }
  }

  /**
   * Destination context and user come before the source ones.
   */
  public CopyPortletsResponse copyPortlets( RegistrationContext toRegistrationContext,
                                            UserContext toUserContext,
                                            RegistrationContext fromRegistrationContext,
                                            UserContext fromUserContext,
                                            PortletContext[] fromPortletContexts,
                                            Lifetime lifetime )
    throws InvalidUserCategoryException,
           ResourceSuspendedException,
           ModifyRegistrationRequiredException,
           InconsistentParametersException,
           InvalidRegistrationException,
           OperationFailedException,
           MissingParametersException,
           OperationNotSupportedException,
           AccessDeniedException,
           InvalidHandleException
  {
    try
    {
      WSRPVersion.setWSRPVersion( WSRPVersion.WSRP_V1 );
      // The to/from order must match the declaration exactly. Both pairs share types, so the
      // compiler would not catch a swap of source and destination.
      return mTarget.copyPortlets( toRegistrationContext, toUserContext, fromRegistrationContext, fromUserContext,
                                fromPortletContexts, lifetime );
    }
    finally
    {
      WSRPVersion.clearWSRPVersion();
    }
  }

  /**
   * exportByValueRequired is a Boolean object forwarded as is. A null reaches the target without
   * being unboxed here, so no NullPointerException arises in this method from it.
   */
  public ExportPortletsResponse exportPortlets( RegistrationContext registrationContext,
                                                PortletContext[] portletContext,
                                                UserContext userContext,
                                                Lifetime lifetime,
                                                Boolean exportByValueRequired )
    throws InvalidUserCategoryException,
           ResourceSuspendedException,
           ModifyRegistrationRequiredException,
           InconsistentParametersException,
           InvalidRegistrationException,
           OperationFailedException,
           MissingParametersException,
           ExportByValueNotSupportedException,
           OperationNotSupportedException,
           AccessDeniedException,
           InvalidHandleException
  {
    try
    {
      WSRPVersion.setWSRPVersion( WSRPVersion.WSRP_V1 );
      // ExportByValueNotSupportedException, unique to this operation, passes through from the
      // target unchanged.
      return mTarget.exportPortlets( registrationContext, portletContext, userContext, lifetime, exportByValueRequired );
    }
    finally
    {
      WSRPVersion.clearWSRPVersion();
    }
  }

  /**
   * The importContext bytes and the ImportPortlet array are forwarded by reference. Any validity
   * check, such as one leading to ExportNoLongerValidException, takes place in the target.
   */
  public ImportPortletsResponse importPortlets( RegistrationContext registrationContext,
                                                byte[] importContext,
                                                ImportPortlet[] importPortlet,
                                                UserContext userContext,
                                                Lifetime lifetime )
    throws ExportNoLongerValidException,
           InvalidUserCategoryException,
           ResourceSuspendedException,
           ModifyRegistrationRequiredException,
           InconsistentParametersException,
           InvalidRegistrationException,
           OperationFailedException,
           MissingParametersException,
           OperationNotSupportedException,
           AccessDeniedException
  {
    try
    {
      WSRPVersion.setWSRPVersion( WSRPVersion.WSRP_V1 );
      // Five arguments are forwarded in declared order. The two array parameters have different
      // element types, so the compiler guards their order.
      return mTarget.importPortlets( registrationContext, importContext, importPortlet, userContext, lifetime );
    }
    finally
    {
      WSRPVersion.clearWSRPVersion();
    }
  }

  /**
   * Declares no checked exceptions, which compiles only because Server.releaseExport declares none
   * either. Runtime exceptions from the target still propagate after the finally block clears the
   * marker.
   */
  public ReturnAny releaseExport( RegistrationContext registrationContext,
                                  byte[] exportContext,
                                  UserContext userContext )
  {
    try
    {
      WSRPVersion.setWSRPVersion( WSRPVersion.WSRP_V1 );
      // Even with no checked exceptions, the try/finally is still needed so that an unchecked
      // failure in the target does not leave the marker set.
      return mTarget.releaseExport( registrationContext, exportContext, userContext );
    }
    finally
    {
      WSRPVersion.clearWSRPVersion();
    }
  }

  /**
   * The parameter order is context, exportContext bytes, user, lifetime, and the forwarding call
   * keeps it.
   */
  public Lifetime setExportLifetime( RegistrationContext registrationContext,
                                     byte[] exportContext,
                                     UserContext userContext,
                                     Lifetime lifetime )
    throws ResourceSuspendedException,
           ModifyRegistrationRequiredException,
           InvalidRegistrationException,
           OperationFailedException,
           OperationNotSupportedException,
           AccessDeniedException,
           InvalidHandleException
  {
    try
    {
      WSRPVersion.setWSRPVersion( WSRPVersion.WSRP_V1 );
      // The Lifetime returned is the target's answer, not the one passed in.
      return mTarget.setExportLifetime( registrationContext, exportContext, userContext, lifetime );
    }
    finally
    {
      WSRPVersion.clearWSRPVersion();
    }
  }


  /**
   * Lifetime lookup for several portlets at once. The PortletContext array is forwarded by
   * reference and the response is built by the target.
   */
  public GetPortletsLifetimeResponse getPortletsLifetime(RegistrationContext registrationContext, PortletContext[] portletContext, UserContext userContext)
    throws ResourceSuspendedException,
                                                                                 ModifyRegistrationRequiredException,
                                                                                 InconsistentParametersException,
                                                                                 InvalidRegistrationException,
                                                                                 OperationFailedException,
                                                                                 OperationNotSupportedException,
                                                                                 AccessDeniedException,
                                                                                 InvalidHandleException
  {
    try
    {
      WSRPVersion.setWSRPVersion( WSRPVersion.WSRP_V1 );
      // This delegation sits inside the same try as the others, so the marker is cleared even if
      // the target throws InvalidHandleException for one of the contexts.
      return mTarget.getPortletsLifetime(registrationContext,portletContext, userContext);
    }
    finally
    {
      // This clear is what keeps the marker from outliving the call when the lookup fails partway.
      WSRPVersion.clearWSRPVersion();
    }               

  }

  /**
   * Sets one lifetime across many portlets. The lifetime is passed last, after the user context,
   * as declared.
   */
  public SetPortletsLifetimeResponse setPortletsLifetime(RegistrationContext registrationContext, PortletContext[] portletContext, UserContext userContext, Lifetime lifetime)
      throws ResourceSuspendedException,
                                                                                 ModifyRegistrationRequiredException,
                                                                                 InconsistentParametersException,
                                                                                 InvalidRegistrationException,
                                                                                 OperationFailedException,
                                                                                 OperationNotSupportedException,
                                                                                 AccessDeniedException,
                                                                                 InvalidHandleException
  {
    try
    {
      WSRPVersion.setWSRPVersion( WSRPVersion.WSRP_V1 );
      // All four arguments are forwarded unchanged and the target's response is returned directly.
      return mTarget.setPortletsLifetime(  registrationContext,  portletContext,  userContext,  lifetime);
    }
    finally
    {
      // This final clear, like every other, runs after the target returns or throws.
      WSRPVersion.clearWSRPVersion();
    }       

  }

}
