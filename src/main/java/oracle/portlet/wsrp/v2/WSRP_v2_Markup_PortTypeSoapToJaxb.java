/*
 * Serves the six WSRP 2 markup operations to a caller working at the SOAPElement level, delegating
 * to the typed WSRP_v2_Markup_PortType held in mTarget. Data flows from the request element
 * through toJaxb into a request object, then goes to the target as separate arguments. The reply
 * comes back through toSoap as the response element; both conversions use SoapJaxbTranslationUtils
 * with the same context path. Only checked exceptions are translated, and each fault is built from
 * the original exception. Unchecked ones leave the method unchanged, including a failed cast or a
 * failure inside the conversion utility. setTarget must run before the first operation.
 */
package oracle.portlet.wsrp.v2;

import javax.xml.soap.SOAPElement;

import oracle.portlet.utils.SoapJaxbTranslationUtils;
import oracle.portlet.wsrp.v2.soap.AccessDenied;
import oracle.portlet.wsrp.v2.soap.InconsistentParameters;
import oracle.portlet.wsrp.v2.soap.InvalidCookie;
import oracle.portlet.wsrp.v2.soap.InvalidHandle;
import oracle.portlet.wsrp.v2.soap.InvalidRegistration;
import oracle.portlet.wsrp.v2.soap.InvalidSession;
import oracle.portlet.wsrp.v2.soap.InvalidUserCategory;
import oracle.portlet.wsrp.v2.soap.MissingParameters;
import oracle.portlet.wsrp.v2.soap.ModifyRegistrationRequired;
import oracle.portlet.wsrp.v2.soap.OperationFailed;
import oracle.portlet.wsrp.v2.soap.OperationNotSupported;
import oracle.portlet.wsrp.v2.soap.PortletStateChangeRequired;
import oracle.portlet.wsrp.v2.soap.ResourceSuspended;
import oracle.portlet.wsrp.v2.soap.UnsupportedLocale;
import oracle.portlet.wsrp.v2.soap.UnsupportedMimeType;
import oracle.portlet.wsrp.v2.soap.UnsupportedMode;
import oracle.portlet.wsrp.v2.soap.UnsupportedWindowState;

/**
 * Adapts the typed markup interface for a caller that exchanges SOAPElements, the reverse of
 * WSRP_v2_Registration_PortTypeJaxbToSoap. Every operation takes the same steps: unmarshal and
 * cast the request element, call the target with its children, marshal the reply, then map each
 * exception ending in Exception to the SOAP fault class of the same name without it.
 */
public class WSRP_v2_Markup_PortTypeSoapToJaxb implements oracle.portlet.wsrp.v2.soap.WSRP_v2_Markup_PortType {

	/**
	 * Null until setTarget is called; an operation before then fails with a NullPointerException.
	 */
	private oracle.portlet.wsrp.v2.WSRP_v2_Markup_PortType mTarget;

	/**
	 * Leaves mTarget unset, so setTarget must follow before any of the six operations is called.
	 */
	public WSRP_v2_Markup_PortTypeSoapToJaxb() {
		super();
	}

	/**
	 * Replaces the target for all later calls. It accepts null without a check, which returns the
	 * adapter to its unset state.
	 */
	public void setTarget(final oracle.portlet.wsrp.v2.WSRP_v2_Markup_PortType target) {
		mTarget = target;
	}

	/**
	 * The context path is this package, so the request is unmarshalled into its element class.
	 */
	public java.lang.Object toJaxb(final SOAPElement element) {
		return SoapJaxbTranslationUtils.soapToJaxb(element, "oracle.portlet.wsrp.v2");
	}

	/**
	 * Uses the same context path as toJaxb, so only objects of classes known to the
	 * oracle.portlet.wsrp.v2 JAXB context can be marshalled, such as the target's response
	 * elements.
	 */
	public SOAPElement toSoap(final java.lang.Object object) {
		return SoapJaxbTranslationUtils.jaxbToSoap(object, "oracle.portlet.wsrp.v2");
	}

	/**
	 * Passes the request's registration, portlet, runtime and user contexts and its markup params
	 * to the target, in that order. The throws clause and the catch clauses name the same fifteen
	 * faults in the same order. Because no typed exception is declared here, the compiler requires
	 * a catch for every checked exception that the target's getMarkup declares. Adding one there
	 * stops this method compiling until a matching catch and fault are added.
	 */
	public SOAPElement getMarkup(final SOAPElement soapRequest) throws InconsistentParameters, ResourceSuspended, InvalidRegistration, MissingParameters, OperationFailed, UnsupportedMimeType, UnsupportedMode, UnsupportedLocale, InvalidUserCategory, InvalidSession, ModifyRegistrationRequired, InvalidCookie, AccessDenied, InvalidHandle, UnsupportedWindowState {
		try {
			// If the element unmarshals to any other class, such as a getResource request sent
			// here, the cast throws ClassCastException, and no clause below catches it.
			final GetMarkupElement request = (GetMarkupElement) toJaxb(soapRequest);

			final GetMarkupResponseElement response = mTarget.getMarkup(request.getRegistrationContext(), request.getPortletContext(), request.getRuntimeContext(), request.getUserContext(), request.getMarkupParams());

			// Marshalling runs only after the target has returned, so an unchecked error from
			// toSoap reaches the caller even though the target's work is already done.
			return toSoap(response);
		} catch (final InconsistentParametersException e) {
			// The fault is built from the caught exception alone; no message or detail is added at
			// this point.
			throw new InconsistentParameters(e);
		} catch (final ResourceSuspendedException e) {
			throw new ResourceSuspended(e);
		} catch (final InvalidRegistrationException e) {
			throw new InvalidRegistration(e);
		} catch (final MissingParametersException e) {
			throw new MissingParameters(e);
		} catch (final OperationFailedException e) {
			throw new OperationFailed(e);
		} catch (final UnsupportedMimeTypeException e) {
			throw new UnsupportedMimeType(e);
		} catch (final UnsupportedModeException e) {
			throw new UnsupportedMode(e);
		} catch (final UnsupportedLocaleException e) {
			throw new UnsupportedLocale(e);
		} catch (final InvalidUserCategoryException e) {
			throw new InvalidUserCategory(e);
		} catch (final InvalidSessionException e) {
			throw new InvalidSession(e);
		} catch (final ModifyRegistrationRequiredException e) {
			throw new ModifyRegistrationRequired(e);
		} catch (final InvalidCookieException e) {
			throw new InvalidCookie(e);
		} catch (final AccessDeniedException e) {
			throw new AccessDenied(e);
		} catch (final InvalidHandleException e) {
			throw new InvalidHandle(e);
		} catch (final UnsupportedWindowStateException e) {
			throw new UnsupportedWindowState(e);
		}
	}

	/**
	 * Takes the same steps as getMarkup, but the fifth argument is the request's resource params.
	 * One more fault is mapped: OperationNotSupportedException becomes OperationNotSupported, for
	 * sixteen faults in all.
	 */
	public SOAPElement getResource(final SOAPElement soapRequest) throws InconsistentParameters, ResourceSuspended, InvalidRegistration, MissingParameters, OperationFailed, UnsupportedMimeType, UnsupportedMode, OperationNotSupported, UnsupportedLocale, InvalidUserCategory, InvalidSession, ModifyRegistrationRequired, InvalidCookie, AccessDenied, InvalidHandle, UnsupportedWindowState {
		try {
			final GetResourceElement request = (GetResourceElement) toJaxb(soapRequest);

			final GetResourceResponseElement response = mTarget.getResource(request.getRegistrationContext(), request.getPortletContext(), request.getRuntimeContext(), request.getUserContext(), request.getResourceParams());

			return toSoap(response);
		} catch (final InconsistentParametersException e) {
			throw new InconsistentParameters(e);
		} catch (final ResourceSuspendedException e) {
			throw new ResourceSuspended(e);
		} catch (final InvalidRegistrationException e) {
			throw new InvalidRegistration(e);
		} catch (final MissingParametersException e) {
			throw new MissingParameters(e);
		} catch (final OperationFailedException e) {
			throw new OperationFailed(e);
		} catch (final UnsupportedMimeTypeException e) {
			throw new UnsupportedMimeType(e);
		} catch (final UnsupportedModeException e) {
			throw new UnsupportedMode(e);
		} catch (final OperationNotSupportedException e) {
			throw new OperationNotSupported(e);
		} catch (final UnsupportedLocaleException e) {
			throw new UnsupportedLocale(e);
		} catch (final InvalidUserCategoryException e) {
			throw new InvalidUserCategory(e);
		} catch (final InvalidSessionException e) {
			throw new InvalidSession(e);
		} catch (final ModifyRegistrationRequiredException e) {
			throw new ModifyRegistrationRequired(e);
		} catch (final InvalidCookieException e) {
			throw new InvalidCookie(e);
		} catch (final AccessDeniedException e) {
			throw new AccessDenied(e);
		} catch (final InvalidHandleException e) {
			throw new InvalidHandle(e);
		} catch (final UnsupportedWindowStateException e) {
			throw new UnsupportedWindowState(e);
		}
	}

	/**
	 * Passes markup params and interaction params as the fifth and sixth arguments. Compared with
	 * getMarkup, it adds PortletStateChangeRequired instead of OperationNotSupported, for sixteen
	 * faults in all.
	 */
	public SOAPElement performBlockingInteraction(final SOAPElement soapRequest) throws InconsistentParameters, ResourceSuspended, InvalidRegistration, MissingParameters, OperationFailed, UnsupportedMimeType, UnsupportedMode, UnsupportedLocale, InvalidUserCategory, InvalidSession, ModifyRegistrationRequired, InvalidCookie, PortletStateChangeRequired, AccessDenied, InvalidHandle, UnsupportedWindowState {
		try {
			final PerformBlockingInteractionElement request = (PerformBlockingInteractionElement) toJaxb(soapRequest);

			final PerformBlockingInteractionResponseElement response = mTarget.performBlockingInteraction(request.getRegistrationContext(), request.getPortletContext(), request.getRuntimeContext(), request.getUserContext(), request.getMarkupParams(), request.getInteractionParams());

			return toSoap(response);
		} catch (final InconsistentParametersException e) {
			throw new InconsistentParameters(e);
		} catch (final ResourceSuspendedException e) {
			throw new ResourceSuspended(e);
		} catch (final InvalidRegistrationException e) {
			throw new InvalidRegistration(e);
		} catch (final MissingParametersException e) {
			throw new MissingParameters(e);
		} catch (final OperationFailedException e) {
			throw new OperationFailed(e);
		} catch (final UnsupportedMimeTypeException e) {
			throw new UnsupportedMimeType(e);
		} catch (final UnsupportedModeException e) {
			throw new UnsupportedMode(e);
		} catch (final UnsupportedLocaleException e) {
			throw new UnsupportedLocale(e);
		} catch (final InvalidUserCategoryException e) {
			throw new InvalidUserCategory(e);
		} catch (final InvalidSessionException e) {
			throw new InvalidSession(e);
		} catch (final ModifyRegistrationRequiredException e) {
			throw new ModifyRegistrationRequired(e);
		} catch (final InvalidCookieException e) {
			throw new InvalidCookie(e);
		} catch (final PortletStateChangeRequiredException e) {
			throw new PortletStateChangeRequired(e);
		} catch (final AccessDeniedException e) {
			throw new AccessDenied(e);
		} catch (final InvalidHandleException e) {
			throw new InvalidHandle(e);
		} catch (final UnsupportedWindowStateException e) {
			throw new UnsupportedWindowState(e);
		}
	}

	/**
	 * Passes markup params and event params as the last two arguments. It is the only operation
	 * here that maps both OperationNotSupportedException and PortletStateChangeRequiredException,
	 * for seventeen faults in all.
	 */
	public SOAPElement handleEvents(final SOAPElement soapRequest) throws InconsistentParameters, ResourceSuspended, InvalidRegistration, MissingParameters, OperationFailed, UnsupportedMimeType, UnsupportedMode, UnsupportedLocale, OperationNotSupported, InvalidUserCategory, InvalidSession, ModifyRegistrationRequired, InvalidCookie, PortletStateChangeRequired, AccessDenied, InvalidHandle, UnsupportedWindowState {
		try {
			final HandleEventsElement request = (HandleEventsElement) toJaxb(soapRequest);

			final HandleEventsResponseElement response = mTarget.handleEvents(request.getRegistrationContext(), request.getPortletContext(), request.getRuntimeContext(), request.getUserContext(), request.getMarkupParams(), request.getEventParams());

			return toSoap(response);
		} catch (final InconsistentParametersException e) {
			throw new InconsistentParameters(e);
		} catch (final ResourceSuspendedException e) {
			throw new ResourceSuspended(e);
		} catch (final InvalidRegistrationException e) {
			throw new InvalidRegistration(e);
		} catch (final MissingParametersException e) {
			throw new MissingParameters(e);
		} catch (final OperationFailedException e) {
			throw new OperationFailed(e);
		} catch (final UnsupportedMimeTypeException e) {
			throw new UnsupportedMimeType(e);
		} catch (final UnsupportedModeException e) {
			throw new UnsupportedMode(e);
		} catch (final UnsupportedLocaleException e) {
			throw new UnsupportedLocale(e);
		} catch (final OperationNotSupportedException e) {
			throw new OperationNotSupported(e);
		} catch (final InvalidUserCategoryException e) {
			throw new InvalidUserCategory(e);
		} catch (final InvalidSessionException e) {
			throw new InvalidSession(e);
		} catch (final ModifyRegistrationRequiredException e) {
			throw new ModifyRegistrationRequired(e);
		} catch (final InvalidCookieException e) {
			throw new InvalidCookie(e);
		} catch (final PortletStateChangeRequiredException e) {
			throw new PortletStateChangeRequired(e);
		} catch (final AccessDeniedException e) {
			throw new AccessDenied(e);
		} catch (final InvalidHandleException e) {
			throw new InvalidHandle(e);
		} catch (final UnsupportedWindowStateException e) {
			throw new UnsupportedWindowState(e);
		}
	}

	/**
	 * Forwards only the registration and user contexts, so it maps no portlet-level fault such as
	 * InvalidHandle or UnsupportedMode; six faults remain.
	 */
	public SOAPElement initCookie(final SOAPElement soapRequest) throws ResourceSuspended, ModifyRegistrationRequired, InvalidRegistration, OperationFailed, OperationNotSupported, AccessDenied {
		try {
			final InitCookieElement request = (InitCookieElement) toJaxb(soapRequest);

			final InitCookieResponseElement response = mTarget.initCookie(request.getRegistrationContext(), request.getUserContext());

			return toSoap(response);
		} catch (final ResourceSuspendedException e) {
			throw new ResourceSuspended(e);
		} catch (final ModifyRegistrationRequiredException e) {
			throw new ModifyRegistrationRequired(e);
		} catch (final InvalidRegistrationException e) {
			throw new InvalidRegistration(e);
		} catch (final OperationFailedException e) {
			throw new OperationFailed(e);
		} catch (final OperationNotSupportedException e) {
			throw new OperationNotSupported(e);
		} catch (final AccessDeniedException e) {
			throw new AccessDenied(e);
		}
	}

	/**
	 * The argument order differs from initCookie: registration context first, then the session
	 * IDs, then the user context last. It maps the same six faults as initCookie plus
	 * MissingParameters.
	 */
	public SOAPElement releaseSessions(final SOAPElement soapRequest) throws ResourceSuspended, ModifyRegistrationRequired, InvalidRegistration, OperationFailed, MissingParameters, OperationNotSupported, AccessDenied {
		try {
			final ReleaseSessionsElement request = (ReleaseSessionsElement) toJaxb(soapRequest);

			final ReleaseSessionsResponseElement response = mTarget.releaseSessions(request.getRegistrationContext(), request.getSessionIDs(), request.getUserContext());

			return toSoap(response);
		} catch (final ResourceSuspendedException e) {
			throw new ResourceSuspended(e);
		} catch (final ModifyRegistrationRequiredException e) {
			throw new ModifyRegistrationRequired(e);
		} catch (final InvalidRegistrationException e) {
			throw new InvalidRegistration(e);
		} catch (final OperationFailedException e) {
			throw new OperationFailed(e);
		} catch (final MissingParametersException e) {
			throw new MissingParameters(e);
		} catch (final OperationNotSupportedException e) {
			throw new OperationNotSupported(e);
		} catch (final AccessDeniedException e) {
			throw new AccessDenied(e);
		}
	}
}
