/*
 * Wraps another Server so that each Server call runs with the WSRP version set to version 2. Each
 * method sets WSRPVersion to WSRP_V2, passes its arguments unchanged to the target in mTarget, and
 * returns the target's result as is. A finally block then clears the version whether the call
 * returns or throws. The only state is the target reference: one constructor sets it at once,
 * while the no-argument constructor leaves it null, so setTarget must be called before any Server
 * method is used. Checked exceptions from the target pass straight through to the caller.
 */
package oracle.portlet.wsrp.v2;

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
 * Wrapper for server instances to set the WSRP version to 2 for the duration of each method invocation.
 */
public class WSRPv2VersionWrapperServer implements Server {

	// the object wrapped by this class
	private Server mTarget;
	
	/**
	 * No-argument constructor. The target needs to be set later.
	 */
	public WSRPv2VersionWrapperServer() {
	}
	
	/**
	 * Creates a wrapper around the given target.
	 */
	public WSRPv2VersionWrapperServer(Server target) {
		// Goes through setTarget so both ways of building the wrapper store the target the same
		// way. A null target is accepted here and only fails later, with a NullPointerException,
		// when a Server method calls through it.
		setTarget(target);
	}
	
	/**
	 * Sets the target.
	 */
	public void setTarget(Server target) {
		// Replaces the target with no null check or synchronization. Calls that begin after this
		// assignment go to the new target; a call already running has already read the field and
		// keeps the old one.
		mTarget = target;
	}
	
	//------------------------------------------------------------
	// the following methods simply delegate to the target object while setting the WSRP version
	//------------------------------------------------------------
	
	public MarkupResponse getMarkup(RegistrationContext registrationContext, PortletContext portletContext,
			RuntimeContext runtimeContext, UserContext userContext, MarkupParams markupParams)
			throws InconsistentParametersException, ResourceSuspendedException, InvalidRegistrationException,
			MissingParametersException, OperationFailedException, UnsupportedMimeTypeException,
			UnsupportedModeException, UnsupportedLocaleException, InvalidUserCategoryException,
			InvalidSessionException, ModifyRegistrationRequiredException, InvalidCookieException,
			AccessDeniedException, InvalidHandleException, UnsupportedWindowStateException {
		// The version is set inside the try, so the finally block clears it even if setting it
		// fails partway.
		try {
			// Set before delegating, so the version is already in place for the whole of the
			// target's markup call.
			WSRPVersion.setWSRPVersion(WSRPVersion.WSRP_V2);
			// Returns the target's MarkupResponse unchanged. With a null mTarget this line throws
			// a NullPointerException, which still passes through the finally block.
			return mTarget.getMarkup(registrationContext, portletContext, runtimeContext, userContext, markupParams);
		} finally {
			// Clears the version rather than restoring an earlier value, so a version a caller set
			// before entering this method is gone after it returns. This runs on a normal return
			// and on any exception.
			WSRPVersion.clearWSRPVersion();
		}
	}

	/**
	 * Resource requests follow the same set, delegate and clear sequence as getMarkup. The throws
	 * list also has OperationNotSupportedException, which reaches the caller unchanged if the
	 * target raises it.
	 */
	public ResourceResponse getResource(RegistrationContext registrationContext, PortletContext portletContext,
			RuntimeContext runtimeContext, UserContext userContext, ResourceParams resourceParams)
			throws InconsistentParametersException, ResourceSuspendedException, InvalidRegistrationException,
			MissingParametersException, OperationFailedException, UnsupportedMimeTypeException,
			UnsupportedModeException, OperationNotSupportedException, UnsupportedLocaleException,
			InvalidUserCategoryException, InvalidSessionException, ModifyRegistrationRequiredException,
			InvalidCookieException, AccessDeniedException, InvalidHandleException, UnsupportedWindowStateException {
		try {
			WSRPVersion.setWSRPVersion(WSRPVersion.WSRP_V2);
			// The ResourceParams object is the same reference the caller passed in; the wrapper
			// neither reads nor alters it.
			return mTarget.getResource(registrationContext, portletContext, runtimeContext, userContext, resourceParams);
		} finally {
			WSRPVersion.clearWSRPVersion();
		}
	}

	/**
	 * Blocking interactions take InteractionParams on top of the markup arguments, and both go
	 * straight to the target.
	 */
	public BlockingInteractionResponse performBlockingInteraction(RegistrationContext registrationContext,
			PortletContext portletContext, RuntimeContext runtimeContext, UserContext userContext,
			MarkupParams markupParams, InteractionParams interactionParams)
			throws InconsistentParametersException, ResourceSuspendedException, InvalidRegistrationException,
			MissingParametersException, OperationFailedException, UnsupportedMimeTypeException,
			UnsupportedModeException, UnsupportedLocaleException, InvalidUserCategoryException,
			InvalidSessionException, ModifyRegistrationRequiredException, InvalidCookieException,
			PortletStateChangeRequiredException, AccessDeniedException, InvalidHandleException,
			UnsupportedWindowStateException {
		try {
			WSRPVersion.setWSRPVersion(WSRPVersion.WSRP_V2);
			return mTarget.performBlockingInteraction(registrationContext, portletContext, runtimeContext, userContext, markupParams, interactionParams);
		} finally {
			// Runs before any PortletStateChangeRequiredException or other exception from the
			// target reaches the caller, so the caller's handler no longer sees version 2.
			WSRPVersion.clearWSRPVersion();
		}
	}

	/**
	 * Event handling is wrapped the same way as the markup operations, with EventParams passed
	 * through untouched.
	 */
	public HandleEventsResponse handleEvents(RegistrationContext registrationContext, PortletContext portletContext,
			RuntimeContext runtimeContext, UserContext userContext, MarkupParams markupParams,
			EventParams eventParams) throws InconsistentParametersException, ResourceSuspendedException,
			InvalidRegistrationException, MissingParametersException, OperationFailedException,
			UnsupportedMimeTypeException, UnsupportedModeException, UnsupportedLocaleException,
			OperationNotSupportedException, InvalidUserCategoryException, InvalidSessionException,
			ModifyRegistrationRequiredException, InvalidCookieException, PortletStateChangeRequiredException,
			AccessDeniedException, InvalidHandleException, UnsupportedWindowStateException {
		try {
			WSRPVersion.setWSRPVersion(WSRPVersion.WSRP_V2);
			// The HandleEventsResponse comes back from the target as is; the wrapper adds nothing
			// to it and removes nothing from it.
			return mTarget.handleEvents(registrationContext, portletContext, runtimeContext, userContext, markupParams, eventParams);
		} finally {
			WSRPVersion.clearWSRPVersion();
		}
	}

	/**
	 * Cookie setup takes only the registration and user contexts, and it too runs under version 2
	 * for as long as the target call lasts.
	 */
	public ReturnAny initCookie(RegistrationContext registrationContext, UserContext userContext)
			throws ResourceSuspendedException, ModifyRegistrationRequiredException, InvalidRegistrationException,
			OperationFailedException, OperationNotSupportedException, AccessDeniedException {
		try {
			WSRPVersion.setWSRPVersion(WSRPVersion.WSRP_V2);
			return mTarget.initCookie(registrationContext, userContext);
		} finally {
			WSRPVersion.clearWSRPVersion();
		}
	}

	/**
	 * The sessionIDs array is handed to the target by reference, so any change the target makes to
	 * its elements is visible to the caller afterwards.
	 */
	public ReturnAny releaseSessions(RegistrationContext registrationContext, String[] sessionIDs,
			UserContext userContext) throws ResourceSuspendedException, ModifyRegistrationRequiredException,
			InvalidRegistrationException, OperationFailedException, MissingParametersException,
			OperationNotSupportedException, AccessDeniedException {
		try {
			WSRPVersion.setWSRPVersion(WSRPVersion.WSRP_V2);
			return mTarget.releaseSessions(registrationContext, sessionIDs, userContext);
		} finally {
			WSRPVersion.clearWSRPVersion();
		}
	}

	/**
	 * Service description requests forward the locale and handle arrays as given. A null array
	 * reaches the target as null, and how it is handled is left to the target.
	 */
	public ServiceDescription getServiceDescription(RegistrationContext registrationContext, String[] desiredLocales,
			String[] portletHandles, UserContext userContext) throws ResourceSuspendedException,
			ModifyRegistrationRequiredException, InvalidRegistrationException, OperationFailedException {
		try {
			WSRPVersion.setWSRPVersion(WSRPVersion.WSRP_V2);
			return mTarget.getServiceDescription(registrationContext, desiredLocales, portletHandles, userContext);
		} finally {
			WSRPVersion.clearWSRPVersion();
		}
	}

	/**
	 * Of these methods only register takes no RegistrationContext. It returns the context the
	 * target creates, unchanged.
	 */
	public RegistrationContext register(RegistrationData registrationData, Lifetime lifetime, UserContext userContext)
			throws OperationFailedException, MissingParametersException, OperationNotSupportedException {
		try {
			WSRPVersion.setWSRPVersion(WSRPVersion.WSRP_V2);
			return mTarget.register(registrationData, lifetime, userContext);
		} finally {
			WSRPVersion.clearWSRPVersion();
		}
	}

	/**
	 * Deregistration is wrapped like the rest. The target's ReturnAny comes back as is, and
	 * exceptions pass through after the version is cleared.
	 */
	public ReturnAny deregister(RegistrationContext registrationContext, UserContext userContext)
			throws ResourceSuspendedException, InvalidRegistrationException, OperationFailedException,
			OperationNotSupportedException {
		try {
			WSRPVersion.setWSRPVersion(WSRPVersion.WSRP_V2);
			return mTarget.deregister(registrationContext, userContext);
		} finally {
			WSRPVersion.clearWSRPVersion();
		}
	}

	/**
	 * Registration changes pass the existing context and the new RegistrationData to the target in
	 * that order, and the resulting RegistrationState comes back as is.
	 */
	public RegistrationState modifyRegistration(RegistrationContext registrationContext,
			RegistrationData registrationData, UserContext userContext) throws ResourceSuspendedException,
			InvalidRegistrationException, OperationFailedException, MissingParametersException,
			OperationNotSupportedException {
		try {
			WSRPVersion.setWSRPVersion(WSRPVersion.WSRP_V2);
			return mTarget.modifyRegistration(registrationContext, registrationData, userContext);
		} finally {
			WSRPVersion.clearWSRPVersion();
		}
	}

	/**
	 * Reads a registration's Lifetime from the target while version 2 is set.
	 */
	public Lifetime getRegistrationLifetime(RegistrationContext registrationContext, UserContext userContext)
			throws ResourceSuspendedException, ModifyRegistrationRequiredException, InvalidRegistrationException,
			OperationFailedException, OperationNotSupportedException, AccessDeniedException, InvalidHandleException {
		try {
			WSRPVersion.setWSRPVersion(WSRPVersion.WSRP_V2);
			return mTarget.getRegistrationLifetime(registrationContext, userContext);
		} finally {
			WSRPVersion.clearWSRPVersion();
		}
	}

	/**
	 * The argument order here is context, user, then Lifetime, and it matches the target call
	 * exactly. Swapping them when editing would not compile because the types differ.
	 */
	public Lifetime setRegistrationLifetime(RegistrationContext registrationContext, UserContext userContext,
			Lifetime lifetime) throws ResourceSuspendedException, ModifyRegistrationRequiredException,
			InvalidRegistrationException, OperationFailedException, OperationNotSupportedException,
			AccessDeniedException, InvalidHandleException {
		try {
			WSRPVersion.setWSRPVersion(WSRPVersion.WSRP_V2);
			return mTarget.setRegistrationLifetime(registrationContext, userContext, lifetime);
		} finally {
			WSRPVersion.clearWSRPVersion();
		}
	}

	/**
	 * Portlet description lookups forward desiredLocales as given, like getServiceDescription and
	 * getPortletPropertyDescription.
	 */
	public PortletDescriptionResponse getPortletDescription(RegistrationContext registrationContext,
			PortletContext portletContext, UserContext userContext, String[] desiredLocales)
			throws InvalidUserCategoryException, ResourceSuspendedException, ModifyRegistrationRequiredException,
			InconsistentParametersException, InvalidRegistrationException, OperationFailedException,
			MissingParametersException, OperationNotSupportedException, AccessDeniedException, InvalidHandleException {
		try {
			WSRPVersion.setWSRPVersion(WSRPVersion.WSRP_V2);
			return mTarget.getPortletDescription(registrationContext, portletContext, userContext, desiredLocales);
		} finally {
			WSRPVersion.clearWSRPVersion();
		}
	}

	/**
	 * Cloning returns the new PortletContext produced by the target, untouched by the wrapper.
	 */
	public PortletContext clonePortlet(RegistrationContext registrationContext, PortletContext portletContext,
			UserContext userContext, Lifetime lifetime) throws InvalidUserCategoryException, ResourceSuspendedException,
			ModifyRegistrationRequiredException, InconsistentParametersException, InvalidRegistrationException,
			OperationFailedException, MissingParametersException, OperationNotSupportedException,
			AccessDeniedException, InvalidHandleException {
		try {
			WSRPVersion.setWSRPVersion(WSRPVersion.WSRP_V2);
			return mTarget.clonePortlet(registrationContext, portletContext, userContext, lifetime);
		} finally {
			WSRPVersion.clearWSRPVersion();
		}
	}

	/**
	 * The portletHandles array goes to the target by reference. The DestroyPortletsResponse
	 * carries whatever per-handle outcome the target reports.
	 */
	public DestroyPortletsResponse destroyPortlets(RegistrationContext registrationContext, String[] portletHandles,
			UserContext userContext) throws ResourceSuspendedException, ModifyRegistrationRequiredException,
			InconsistentParametersException, InvalidRegistrationException, OperationFailedException,
			MissingParametersException, OperationNotSupportedException {
		try {
			WSRPVersion.setWSRPVersion(WSRPVersion.WSRP_V2);
			return mTarget.destroyPortlets(registrationContext, portletHandles, userContext);
		} finally {
			WSRPVersion.clearWSRPVersion();
		}
	}

	/**
	 * Property updates return the PortletContext given back by the target, which may differ from
	 * the one passed in.
	 */
	public PortletContext setPortletProperties(RegistrationContext registrationContext,
			PortletContext portletContext, UserContext userContext, PropertyList propertyList)
			throws InvalidUserCategoryException, ResourceSuspendedException, ModifyRegistrationRequiredException,
			InconsistentParametersException, InvalidRegistrationException, OperationFailedException,
			MissingParametersException, OperationNotSupportedException, AccessDeniedException, InvalidHandleException {
		try {
			WSRPVersion.setWSRPVersion(WSRPVersion.WSRP_V2);
			return mTarget.setPortletProperties(registrationContext, portletContext, userContext, propertyList);
		} finally {
			WSRPVersion.clearWSRPVersion();
		}
	}

	/**
	 * A null or empty names array is forwarded as is, so its meaning is decided by the target.
	 */
	public PropertyList getPortletProperties(RegistrationContext registrationContext, PortletContext portletContext,
			UserContext userContext, String[] names) throws InvalidUserCategoryException, ResourceSuspendedException,
			ModifyRegistrationRequiredException, InconsistentParametersException, InvalidRegistrationException,
			OperationFailedException, MissingParametersException, OperationNotSupportedException,
			AccessDeniedException, InvalidHandleException {
		try {
			WSRPVersion.setWSRPVersion(WSRPVersion.WSRP_V2);
			return mTarget.getPortletProperties(registrationContext, portletContext, userContext, names);
		} finally {
			WSRPVersion.clearWSRPVersion();
		}
	}

	/**
	 * Property description lookups follow the same pattern. The return statement continues onto
	 * the following line, where the semicolon ends it.
	 */
	public PortletPropertyDescriptionResponse getPortletPropertyDescription(RegistrationContext registrationContext,
			PortletContext portletContext, UserContext userContext, String[] desiredLocales)
			throws InvalidUserCategoryException, ResourceSuspendedException, ModifyRegistrationRequiredException,
			InconsistentParametersException, InvalidRegistrationException, OperationFailedException,
			MissingParametersException, OperationNotSupportedException, AccessDeniedException, InvalidHandleException {
		try {
			WSRPVersion.setWSRPVersion(WSRPVersion.WSRP_V2);
			return mTarget.getPortletPropertyDescription(registrationContext, portletContext, userContext, desiredLocales)
;
		} finally {
			WSRPVersion.clearWSRPVersion();
		}
	}

	/**
	 * Only copyPortlets carries two registration and user context pairs. They are passed to the
	 * target in the same to-then-from order, so a reordering in one place must be made in both.
	 */
	public CopyPortletsResponse copyPortlets(RegistrationContext toRegistrationContext, UserContext toUserContext,
			RegistrationContext fromRegistrationContext, UserContext fromUserContext,
			PortletContext[] fromPortletContexts, Lifetime lifetime) throws InvalidUserCategoryException,
			ResourceSuspendedException, ModifyRegistrationRequiredException, InconsistentParametersException,
			InvalidRegistrationException, OperationFailedException, MissingParametersException,
			OperationNotSupportedException, AccessDeniedException, InvalidHandleException {
		try {
			WSRPVersion.setWSRPVersion(WSRPVersion.WSRP_V2);
			// One version setting covers the whole copy, for both source and destination contexts,
			// since the target receives them in a single call.
			return mTarget.copyPortlets(toRegistrationContext, toUserContext, fromRegistrationContext, fromUserContext, fromPortletContexts, lifetime);
		} finally {
			WSRPVersion.clearWSRPVersion();
		}
	}

	/**
	 * exportByValueRequired is a Boolean object, not a primitive, so null reaches the target
	 * unchanged. An ExportByValueNotSupportedException from the target passes out after the
	 * version is cleared.
	 */
	public ExportPortletsResponse exportPortlets(RegistrationContext registrationContext,
			PortletContext[] portletContext, UserContext userContext, Lifetime lifetime,
			Boolean exportByValueRequired) throws InvalidUserCategoryException, ResourceSuspendedException,
			ModifyRegistrationRequiredException, InconsistentParametersException, InvalidRegistrationException,
			OperationFailedException, MissingParametersException, ExportByValueNotSupportedException,
			OperationNotSupportedException, AccessDeniedException, InvalidHandleException {
		try {
			WSRPVersion.setWSRPVersion(WSRPVersion.WSRP_V2);
			return mTarget.exportPortlets(registrationContext, portletContext, userContext, lifetime, exportByValueRequired);
		} finally {
			WSRPVersion.clearWSRPVersion();
		}
	}

	/**
	 * The importContext bytes and ImportPortlet array are handed over by reference without being
	 * inspected. An ExportNoLongerValidException from the target reaches the caller unchanged.
	 */
	public ImportPortletsResponse importPortlets(RegistrationContext registrationContext, byte[] importContext,
			ImportPortlet[] importPortlet, UserContext userContext, Lifetime lifetime)
			throws ExportNoLongerValidException, InvalidUserCategoryException, ResourceSuspendedException,
			ModifyRegistrationRequiredException, InconsistentParametersException, InvalidRegistrationException,
			OperationFailedException, MissingParametersException, OperationNotSupportedException,
			AccessDeniedException {
		try {
			WSRPVersion.setWSRPVersion(WSRPVersion.WSRP_V2);
			return mTarget.importPortlets(registrationContext, importContext, importPortlet, userContext, lifetime);
		} finally {
			WSRPVersion.clearWSRPVersion();
		}
	}

	/**
	 * releaseExport declares no checked exceptions, so only unchecked exceptions from the target
	 * can leave it. The finally block still clears the version for those.
	 */
	public ReturnAny releaseExport(RegistrationContext registrationContext, byte[] exportContext,
			UserContext userContext) {
		try {
			WSRPVersion.setWSRPVersion(WSRPVersion.WSRP_V2);
			return mTarget.releaseExport(registrationContext, exportContext, userContext);
		} finally {
			WSRPVersion.clearWSRPVersion();
		}
	}

	/**
	 * The exportContext bytes are forwarded as is, together with the requested Lifetime. The
	 * Lifetime the target returns goes back to the caller.
	 */
	public Lifetime setExportLifetime(RegistrationContext registrationContext, byte[] exportContext,
			UserContext userContext, Lifetime lifetime) throws ResourceSuspendedException,
			ModifyRegistrationRequiredException, InvalidRegistrationException, OperationFailedException,
			OperationNotSupportedException, AccessDeniedException, InvalidHandleException {
		try {
			WSRPVersion.setWSRPVersion(WSRPVersion.WSRP_V2);
			return mTarget.setExportLifetime(registrationContext, exportContext, userContext, lifetime);
		} finally {
			WSRPVersion.clearWSRPVersion();
		}
	}

	/**
	 * Lifetime lookups for several portlets pass the PortletContext array by reference, and the
	 * target's response is returned whole.
	 */
	public GetPortletsLifetimeResponse getPortletsLifetime(RegistrationContext registrationContext,
			PortletContext[] portletContext, UserContext userContext) throws ResourceSuspendedException,
			ModifyRegistrationRequiredException, InconsistentParametersException, InvalidRegistrationException,
			OperationFailedException, OperationNotSupportedException, AccessDeniedException, InvalidHandleException {
		try {
			WSRPVersion.setWSRPVersion(WSRPVersion.WSRP_V2);
			return mTarget.getPortletsLifetime(registrationContext, portletContext, userContext);
		} finally {
			WSRPVersion.clearWSRPVersion();
		}
	}

	/**
	 * Setting portlet lifetimes is the last delegation and follows the same pattern. Any new
	 * Server method added to this class needs the same try and finally so the version is cleared
	 * on every path.
	 */
	public SetPortletsLifetimeResponse setPortletsLifetime(RegistrationContext registrationContext,
			PortletContext[] portletContext, UserContext userContext, Lifetime lifetime)
			throws ResourceSuspendedException, ModifyRegistrationRequiredException, InconsistentParametersException,
			InvalidRegistrationException, OperationFailedException, OperationNotSupportedException,
			AccessDeniedException, InvalidHandleException {
		try {
			WSRPVersion.setWSRPVersion(WSRPVersion.WSRP_V2);
			return mTarget.setPortletsLifetime(registrationContext, portletContext, userContext, lifetime);
		} finally {
			// Clears the version whether setPortletsLifetime returns or throws, as in every other
			// method here.
			WSRPVersion.clearWSRPVersion();
		}
	}
}
