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
	static private final java.lang.String CLASS_NAME = WSRP_v2_Markup_PortTypeSoapToJaxb.class.getName();

	/**
	 * Null until setTarget is called; an operation before then fails with a NullPointerException.
	 */
	private oracle.portlet.wsrp.v2.WSRP_v2_Markup_PortType mTarget;

	public WSRP_v2_Markup_PortTypeSoapToJaxb() {
		super();

		final java.lang.String METHOD_NAME = "WSRP_v2_Markup_PortTypeSoapToJaxb.<init>";
	}

	public void setTarget(final oracle.portlet.wsrp.v2.WSRP_v2_Markup_PortType target) {
		mTarget = target;
	}

	/**
	 * The context path is this package, so the request is unmarshalled into its element class.
	 */
	public java.lang.Object toJaxb(final SOAPElement element) {
		return SoapJaxbTranslationUtils.soapToJaxb(element, "oracle.portlet.wsrp.v2");
	}

	public SOAPElement toSoap(final java.lang.Object object) {
		return SoapJaxbTranslationUtils.jaxbToSoap(object, "oracle.portlet.wsrp.v2");
	}

	public SOAPElement getMarkup(final SOAPElement soapRequest) throws InconsistentParameters, ResourceSuspended, InvalidRegistration, MissingParameters, OperationFailed, UnsupportedMimeType, UnsupportedMode, UnsupportedLocale, InvalidUserCategory, InvalidSession, ModifyRegistrationRequired, InvalidCookie, AccessDenied, InvalidHandle, UnsupportedWindowState {
		final java.lang.String METHOD_NAME = "getMarkup";

		try {
			final GetMarkupElement request = (GetMarkupElement) toJaxb(soapRequest);

			final GetMarkupResponseElement response = mTarget.getMarkup(request.getRegistrationContext(), request.getPortletContext(), request.getRuntimeContext(), request.getUserContext(), request.getMarkupParams());

			return toSoap(response);
		} catch (final InconsistentParametersException e) {
			final InconsistentParameters _actual = new InconsistentParameters(e);

			throw _actual;
		} catch (final ResourceSuspendedException e) {
			final ResourceSuspended _actual = new ResourceSuspended(e);

			throw _actual;
		} catch (final InvalidRegistrationException e) {
			final InvalidRegistration _actual = new InvalidRegistration(e);

			throw _actual;
		} catch (final MissingParametersException e) {
			final MissingParameters _actual = new MissingParameters(e);

			throw _actual;
		} catch (final OperationFailedException e) {
			final OperationFailed _actual = new OperationFailed(e);

			throw _actual;
		} catch (final UnsupportedMimeTypeException e) {
			final UnsupportedMimeType _actual = new UnsupportedMimeType(e);

			throw _actual;
		} catch (final UnsupportedModeException e) {
			final UnsupportedMode _actual = new UnsupportedMode(e);

			throw _actual;
		} catch (final UnsupportedLocaleException e) {
			final UnsupportedLocale _actual = new UnsupportedLocale(e);

			throw _actual;
		} catch (final InvalidUserCategoryException e) {
			final InvalidUserCategory _actual = new InvalidUserCategory(e);

			throw _actual;
		} catch (final InvalidSessionException e) {
			final InvalidSession _actual = new InvalidSession(e);

			throw _actual;
		} catch (final ModifyRegistrationRequiredException e) {
			final ModifyRegistrationRequired _actual = new ModifyRegistrationRequired(e);

			throw _actual;
		} catch (final InvalidCookieException e) {
			final InvalidCookie _actual = new InvalidCookie(e);

			throw _actual;
		} catch (final AccessDeniedException e) {
			final AccessDenied _actual = new AccessDenied(e);

			throw _actual;
		} catch (final InvalidHandleException e) {
			final InvalidHandle _actual = new InvalidHandle(e);

			throw _actual;
		} catch (final UnsupportedWindowStateException e) {
			final UnsupportedWindowState _actual = new UnsupportedWindowState(e);

			throw _actual;
		}
	}

	public SOAPElement getResource(final SOAPElement soapRequest) throws InconsistentParameters, ResourceSuspended, InvalidRegistration, MissingParameters, OperationFailed, UnsupportedMimeType, UnsupportedMode, OperationNotSupported, UnsupportedLocale, InvalidUserCategory, InvalidSession, ModifyRegistrationRequired, InvalidCookie, AccessDenied, InvalidHandle, UnsupportedWindowState {
		final java.lang.String METHOD_NAME = "getResource";

		try {
			final GetResourceElement request = (GetResourceElement) toJaxb(soapRequest);

			final GetResourceResponseElement response = mTarget.getResource(request.getRegistrationContext(), request.getPortletContext(), request.getRuntimeContext(), request.getUserContext(), request.getResourceParams());

			return toSoap(response);
		} catch (final InconsistentParametersException e) {
			final InconsistentParameters _actual = new InconsistentParameters(e);

			throw _actual;
		} catch (final ResourceSuspendedException e) {
			final ResourceSuspended _actual = new ResourceSuspended(e);

			throw _actual;
		} catch (final InvalidRegistrationException e) {
			final InvalidRegistration _actual = new InvalidRegistration(e);

			throw _actual;
		} catch (final MissingParametersException e) {
			final MissingParameters _actual = new MissingParameters(e);

			throw _actual;
		} catch (final OperationFailedException e) {
			final OperationFailed _actual = new OperationFailed(e);

			throw _actual;
		} catch (final UnsupportedMimeTypeException e) {
			final UnsupportedMimeType _actual = new UnsupportedMimeType(e);

			throw _actual;
		} catch (final UnsupportedModeException e) {
			final UnsupportedMode _actual = new UnsupportedMode(e);

			throw _actual;
		} catch (final OperationNotSupportedException e) {
			final OperationNotSupported _actual = new OperationNotSupported(e);

			throw _actual;
		} catch (final UnsupportedLocaleException e) {
			final UnsupportedLocale _actual = new UnsupportedLocale(e);

			throw _actual;
		} catch (final InvalidUserCategoryException e) {
			final InvalidUserCategory _actual = new InvalidUserCategory(e);

			throw _actual;
		} catch (final InvalidSessionException e) {
			final InvalidSession _actual = new InvalidSession(e);

			throw _actual;
		} catch (final ModifyRegistrationRequiredException e) {
			final ModifyRegistrationRequired _actual = new ModifyRegistrationRequired(e);

			throw _actual;
		} catch (final InvalidCookieException e) {
			final InvalidCookie _actual = new InvalidCookie(e);

			throw _actual;
		} catch (final AccessDeniedException e) {
			final AccessDenied _actual = new AccessDenied(e);

			throw _actual;
		} catch (final InvalidHandleException e) {
			final InvalidHandle _actual = new InvalidHandle(e);

			throw _actual;
		} catch (final UnsupportedWindowStateException e) {
			final UnsupportedWindowState _actual = new UnsupportedWindowState(e);

			throw _actual;
		}
	}

	public SOAPElement performBlockingInteraction(final SOAPElement soapRequest) throws InconsistentParameters, ResourceSuspended, InvalidRegistration, MissingParameters, OperationFailed, UnsupportedMimeType, UnsupportedMode, UnsupportedLocale, InvalidUserCategory, InvalidSession, ModifyRegistrationRequired, InvalidCookie, PortletStateChangeRequired, AccessDenied, InvalidHandle, UnsupportedWindowState {
		final java.lang.String METHOD_NAME = "performBlockingInteraction";

		try {
			final PerformBlockingInteractionElement request = (PerformBlockingInteractionElement) toJaxb(soapRequest);

			final PerformBlockingInteractionResponseElement response = mTarget.performBlockingInteraction(request.getRegistrationContext(), request.getPortletContext(), request.getRuntimeContext(), request.getUserContext(), request.getMarkupParams(), request.getInteractionParams());

			return toSoap(response);
		} catch (final InconsistentParametersException e) {
			final InconsistentParameters _actual = new InconsistentParameters(e);

			throw _actual;
		} catch (final ResourceSuspendedException e) {
			final ResourceSuspended _actual = new ResourceSuspended(e);

			throw _actual;
		} catch (final InvalidRegistrationException e) {
			final InvalidRegistration _actual = new InvalidRegistration(e);

			throw _actual;
		} catch (final MissingParametersException e) {
			final MissingParameters _actual = new MissingParameters(e);

			throw _actual;
		} catch (final OperationFailedException e) {
			final OperationFailed _actual = new OperationFailed(e);

			throw _actual;
		} catch (final UnsupportedMimeTypeException e) {
			final UnsupportedMimeType _actual = new UnsupportedMimeType(e);

			throw _actual;
		} catch (final UnsupportedModeException e) {
			final UnsupportedMode _actual = new UnsupportedMode(e);

			throw _actual;
		} catch (final UnsupportedLocaleException e) {
			final UnsupportedLocale _actual = new UnsupportedLocale(e);

			throw _actual;
		} catch (final InvalidUserCategoryException e) {
			final InvalidUserCategory _actual = new InvalidUserCategory(e);

			throw _actual;
		} catch (final InvalidSessionException e) {
			final InvalidSession _actual = new InvalidSession(e);

			throw _actual;
		} catch (final ModifyRegistrationRequiredException e) {
			final ModifyRegistrationRequired _actual = new ModifyRegistrationRequired(e);

			throw _actual;
		} catch (final InvalidCookieException e) {
			final InvalidCookie _actual = new InvalidCookie(e);

			throw _actual;
		} catch (final PortletStateChangeRequiredException e) {
			final PortletStateChangeRequired _actual = new PortletStateChangeRequired(e);

			throw _actual;
		} catch (final AccessDeniedException e) {
			final AccessDenied _actual = new AccessDenied(e);

			throw _actual;
		} catch (final InvalidHandleException e) {
			final InvalidHandle _actual = new InvalidHandle(e);

			throw _actual;
		} catch (final UnsupportedWindowStateException e) {
			final UnsupportedWindowState _actual = new UnsupportedWindowState(e);

			throw _actual;
		}
	}

	public SOAPElement handleEvents(final SOAPElement soapRequest) throws InconsistentParameters, ResourceSuspended, InvalidRegistration, MissingParameters, OperationFailed, UnsupportedMimeType, UnsupportedMode, UnsupportedLocale, OperationNotSupported, InvalidUserCategory, InvalidSession, ModifyRegistrationRequired, InvalidCookie, PortletStateChangeRequired, AccessDenied, InvalidHandle, UnsupportedWindowState {
		final java.lang.String METHOD_NAME = "handleEvents";

		try {
			final HandleEventsElement request = (HandleEventsElement) toJaxb(soapRequest);

			final HandleEventsResponseElement response = mTarget.handleEvents(request.getRegistrationContext(), request.getPortletContext(), request.getRuntimeContext(), request.getUserContext(), request.getMarkupParams(), request.getEventParams());

			return toSoap(response);
		} catch (final InconsistentParametersException e) {
			final InconsistentParameters _actual = new InconsistentParameters(e);

			throw _actual;
		} catch (final ResourceSuspendedException e) {
			final ResourceSuspended _actual = new ResourceSuspended(e);

			throw _actual;
		} catch (final InvalidRegistrationException e) {
			final InvalidRegistration _actual = new InvalidRegistration(e);

			throw _actual;
		} catch (final MissingParametersException e) {
			final MissingParameters _actual = new MissingParameters(e);

			throw _actual;
		} catch (final OperationFailedException e) {
			final OperationFailed _actual = new OperationFailed(e);

			throw _actual;
		} catch (final UnsupportedMimeTypeException e) {
			final UnsupportedMimeType _actual = new UnsupportedMimeType(e);

			throw _actual;
		} catch (final UnsupportedModeException e) {
			final UnsupportedMode _actual = new UnsupportedMode(e);

			throw _actual;
		} catch (final UnsupportedLocaleException e) {
			final UnsupportedLocale _actual = new UnsupportedLocale(e);

			throw _actual;
		} catch (final OperationNotSupportedException e) {
			final OperationNotSupported _actual = new OperationNotSupported(e);

			throw _actual;
		} catch (final InvalidUserCategoryException e) {
			final InvalidUserCategory _actual = new InvalidUserCategory(e);

			throw _actual;
		} catch (final InvalidSessionException e) {
			final InvalidSession _actual = new InvalidSession(e);

			throw _actual;
		} catch (final ModifyRegistrationRequiredException e) {
			final ModifyRegistrationRequired _actual = new ModifyRegistrationRequired(e);

			throw _actual;
		} catch (final InvalidCookieException e) {
			final InvalidCookie _actual = new InvalidCookie(e);

			throw _actual;
		} catch (final PortletStateChangeRequiredException e) {
			final PortletStateChangeRequired _actual = new PortletStateChangeRequired(e);

			throw _actual;
		} catch (final AccessDeniedException e) {
			final AccessDenied _actual = new AccessDenied(e);

			throw _actual;
		} catch (final InvalidHandleException e) {
			final InvalidHandle _actual = new InvalidHandle(e);

			throw _actual;
		} catch (final UnsupportedWindowStateException e) {
			final UnsupportedWindowState _actual = new UnsupportedWindowState(e);

			throw _actual;
		}
	}

	public SOAPElement initCookie(final SOAPElement soapRequest) throws ResourceSuspended, ModifyRegistrationRequired, InvalidRegistration, OperationFailed, OperationNotSupported, AccessDenied {
		final java.lang.String METHOD_NAME = "initCookie";

		try {
			final InitCookieElement request = (InitCookieElement) toJaxb(soapRequest);

			final InitCookieResponseElement response = mTarget.initCookie(request.getRegistrationContext(), request.getUserContext());

			return toSoap(response);
		} catch (final ResourceSuspendedException e) {
			final ResourceSuspended _actual = new ResourceSuspended(e);

			throw _actual;
		} catch (final ModifyRegistrationRequiredException e) {
			final ModifyRegistrationRequired _actual = new ModifyRegistrationRequired(e);

			throw _actual;
		} catch (final InvalidRegistrationException e) {
			final InvalidRegistration _actual = new InvalidRegistration(e);

			throw _actual;
		} catch (final OperationFailedException e) {
			final OperationFailed _actual = new OperationFailed(e);

			throw _actual;
		} catch (final OperationNotSupportedException e) {
			final OperationNotSupported _actual = new OperationNotSupported(e);

			throw _actual;
		} catch (final AccessDeniedException e) {
			final AccessDenied _actual = new AccessDenied(e);

			throw _actual;
		}
	}

	public SOAPElement releaseSessions(final SOAPElement soapRequest) throws ResourceSuspended, ModifyRegistrationRequired, InvalidRegistration, OperationFailed, MissingParameters, OperationNotSupported, AccessDenied {
		final java.lang.String METHOD_NAME = "releaseSessions";

		try {
			final ReleaseSessionsElement request = (ReleaseSessionsElement) toJaxb(soapRequest);

			final ReleaseSessionsResponseElement response = mTarget.releaseSessions(request.getRegistrationContext(), request.getSessionIDs(), request.getUserContext());

			return toSoap(response);
		} catch (final ResourceSuspendedException e) {
			final ResourceSuspended _actual = new ResourceSuspended(e);

			throw _actual;
		} catch (final ModifyRegistrationRequiredException e) {
			final ModifyRegistrationRequired _actual = new ModifyRegistrationRequired(e);

			throw _actual;
		} catch (final InvalidRegistrationException e) {
			final InvalidRegistration _actual = new InvalidRegistration(e);

			throw _actual;
		} catch (final OperationFailedException e) {
			final OperationFailed _actual = new OperationFailed(e);

			throw _actual;
		} catch (final MissingParametersException e) {
			final MissingParameters _actual = new MissingParameters(e);

			throw _actual;
		} catch (final OperationNotSupportedException e) {
			final OperationNotSupported _actual = new OperationNotSupported(e);

			throw _actual;
		} catch (final AccessDeniedException e) {
			final AccessDenied _actual = new AccessDenied(e);

			throw _actual;
		}
	}
}
