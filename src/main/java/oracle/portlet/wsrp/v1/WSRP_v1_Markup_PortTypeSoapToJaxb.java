package oracle.portlet.wsrp.v1;

import javax.xml.soap.SOAPElement;

import oracle.portlet.utils.SoapJaxbTranslationUtils;
import oracle.portlet.wsrp.v1.soap.AccessDenied;
import oracle.portlet.wsrp.v1.soap.InconsistentParameters;
import oracle.portlet.wsrp.v1.soap.InvalidCookie;
import oracle.portlet.wsrp.v1.soap.InvalidHandle;
import oracle.portlet.wsrp.v1.soap.InvalidRegistration;
import oracle.portlet.wsrp.v1.soap.InvalidSession;
import oracle.portlet.wsrp.v1.soap.InvalidUserCategory;
import oracle.portlet.wsrp.v1.soap.MissingParameters;
import oracle.portlet.wsrp.v1.soap.OperationFailed;
import oracle.portlet.wsrp.v1.soap.PortletStateChangeRequired;
import oracle.portlet.wsrp.v1.soap.UnsupportedLocale;
import oracle.portlet.wsrp.v1.soap.UnsupportedMimeType;
import oracle.portlet.wsrp.v1.soap.UnsupportedMode;
import oracle.portlet.wsrp.v1.soap.UnsupportedWindowState;

/**
 * Adapts a target with the typed interface onto SOAPElement calls. Every operation takes the same
 * steps: unmarshal the request element, call the target with its children, marshal the returned
 * response element, and map each exception ending in Exception to the SOAP fault class of the
 * same name without it.
 */
public class WSRP_v1_Markup_PortTypeSoapToJaxb implements oracle.portlet.wsrp.v1.soap.WSRP_v1_Markup_PortType {
	static private final java.lang.String CLASS_NAME = WSRP_v1_Markup_PortTypeSoapToJaxb.class.getName();

	/**
	 * Null until setTarget is called. Any operation before then fails with a NullPointerException,
	 * which passes through unchanged.
	 */
	private WSRP_v1_Markup_PortType mTarget;

	public WSRP_v1_Markup_PortTypeSoapToJaxb() {
		super();
	}

	public void setTarget(final WSRP_v1_Markup_PortType target) {
		mTarget = target;
	}

	/**
	 * The context path is this package, so the request is unmarshalled into one of its element
	 * classes; each caller casts the result.
	 */
	public java.lang.Object toJaxb(final SOAPElement element) {
		return SoapJaxbTranslationUtils.soapToJaxb(element, "oracle.portlet.wsrp.v1");
	}

	/**
	 * Response elements returned by the target belong to this package, which is the context path
	 * passed here.
	 */
	public SOAPElement toSoap(final java.lang.Object object) {
		return SoapJaxbTranslationUtils.jaxbToSoap(object, "oracle.portlet.wsrp.v1");
	}

	public SOAPElement getMarkup(final SOAPElement getMarkup) throws AccessDenied, InvalidUserCategory, InconsistentParameters, InvalidRegistration, MissingParameters, OperationFailed, InvalidHandle, InvalidCookie, InvalidSession, UnsupportedMode, UnsupportedWindowState, UnsupportedLocale, UnsupportedMimeType {
		final java.lang.String METHOD_NAME = "getMarkup";

		try {
			final GetMarkupElement request = (GetMarkupElement) toJaxb(getMarkup);
			final GetMarkupResponseElement response = mTarget.getMarkup(request.getRegistrationContext(), request.getPortletContext(), request.getRuntimeContext(), request.getUserContext(), request.getMarkupParams());

			return toSoap(response);
		} catch (final AccessDeniedException e) {
			final AccessDenied _actual = new AccessDenied(e);

			throw _actual;
		} catch (final InvalidUserCategoryException e) {
			final InvalidUserCategory _actual = new InvalidUserCategory(e);

			throw _actual;
		} catch (final InconsistentParametersException e) {
			final InconsistentParameters _actual = new InconsistentParameters(e);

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
		} catch (final InvalidHandleException e) {
			final InvalidHandle _actual = new InvalidHandle(e);

			throw _actual;
		} catch (final InvalidCookieException e) {
			final InvalidCookie _actual = new InvalidCookie(e);

			throw _actual;
		} catch (final InvalidSessionException e) {
			final InvalidSession _actual = new InvalidSession(e);

			throw _actual;
		} catch (final UnsupportedModeException e) {
			final UnsupportedMode _actual = new UnsupportedMode(e);

			throw _actual;
		} catch (final UnsupportedWindowStateException e) {
			final UnsupportedWindowState _actual = new UnsupportedWindowState(e);

			throw _actual;
		} catch (final UnsupportedLocaleException e) {
			final UnsupportedLocale _actual = new UnsupportedLocale(e);

			throw _actual;
		} catch (final UnsupportedMimeTypeException e) {
			final UnsupportedMimeType _actual = new UnsupportedMimeType(e);

			throw _actual;
		} catch (final RuntimeException e) {

			throw e;
		}
	}

	public SOAPElement performBlockingInteraction(final SOAPElement performBlockingInteraction) throws AccessDenied, InvalidUserCategory, InconsistentParameters, InvalidRegistration, MissingParameters, OperationFailed, InvalidHandle, PortletStateChangeRequired, InvalidCookie, InvalidSession, UnsupportedMode, UnsupportedWindowState, UnsupportedLocale, UnsupportedMimeType {
		final java.lang.String METHOD_NAME = "performBlockingInteraction";

		try {
			final PerformBlockingInteractionElement request = (PerformBlockingInteractionElement) toJaxb(performBlockingInteraction);
			final PerformBlockingInteractionResponseElement response = mTarget.performBlockingInteraction(request.getRegistrationContext(), request.getPortletContext(), request.getRuntimeContext(), request.getUserContext(), request.getMarkupParams(), request.getInteractionParams());

			return toSoap(response);
		} catch (final AccessDeniedException e) {
			final AccessDenied _actual = new AccessDenied(e);

			throw _actual;
		} catch (final InvalidUserCategoryException e) {
			final InvalidUserCategory _actual = new InvalidUserCategory(e);

			throw _actual;
		} catch (final InconsistentParametersException e) {
			final InconsistentParameters _actual = new InconsistentParameters(e);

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
		} catch (final InvalidHandleException e) {
			final InvalidHandle _actual = new InvalidHandle(e);

			throw _actual;
		} catch (final PortletStateChangeRequiredException e) {
			final PortletStateChangeRequired _actual = new PortletStateChangeRequired(e);

			throw _actual;
		} catch (final InvalidCookieException e) {
			final InvalidCookie _actual = new InvalidCookie(e);

			throw _actual;
		} catch (final InvalidSessionException e) {
			final InvalidSession _actual = new InvalidSession(e);

			throw _actual;
		} catch (final UnsupportedModeException e) {
			final UnsupportedMode _actual = new UnsupportedMode(e);

			throw _actual;
		} catch (final UnsupportedWindowStateException e) {
			final UnsupportedWindowState _actual = new UnsupportedWindowState(e);

			throw _actual;
		} catch (final UnsupportedLocaleException e) {
			final UnsupportedLocale _actual = new UnsupportedLocale(e);

			throw _actual;
		} catch (final UnsupportedMimeTypeException e) {
			final UnsupportedMimeType _actual = new UnsupportedMimeType(e);

			throw _actual;
		} catch (final RuntimeException e) {

			throw e;
		}
	}

	public SOAPElement releaseSessions(final SOAPElement releaseSessions) throws AccessDenied, InvalidRegistration, MissingParameters, OperationFailed {
		final java.lang.String METHOD_NAME = "releaseSessions";

		try {
			final ReleaseSessionsElement request = (ReleaseSessionsElement) toJaxb(releaseSessions);
			final ReleaseSessionsResponseElement response = mTarget.releaseSessions(request.getRegistrationContext(), request.getSessionIDs());

			return toSoap(response);
		} catch (final AccessDeniedException e) {
			final AccessDenied _actual = new AccessDenied(e);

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
		} catch (final RuntimeException e) {

			throw e;
		}
	}

	public SOAPElement initCookie(final SOAPElement initCookie) throws AccessDenied, InvalidRegistration, OperationFailed {
		final java.lang.String METHOD_NAME = "initCookie";

		try {
			final InitCookieElement request = (InitCookieElement) toJaxb(initCookie);
			final InitCookieResponseElement response = mTarget.initCookie(request.getRegistrationContext());

			return toSoap(response);
		} catch (final AccessDeniedException e) {
			final AccessDenied _actual = new AccessDenied(e);

			throw _actual;
		} catch (final InvalidRegistrationException e) {
			final InvalidRegistration _actual = new InvalidRegistration(e);

			throw _actual;
		} catch (final OperationFailedException e) {
			final OperationFailed _actual = new OperationFailed(e);

			throw _actual;
		} catch (final RuntimeException e) {

			throw e;
		}
	}
}
