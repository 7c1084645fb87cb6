/*
 * Sits between the SOAPElement-based markup interface and a typed target held in one mutable
 * field, so a single adapter serves every call once its target is set. Translation goes through
 * SoapJaxbTranslationUtils with this package as the context path, so both directions share one
 * cached JAXB context, and the namespace declarations added during unmarshalling stay on the
 * incoming element. Failures during translation surface as unchecked exceptions that none of the
 * catch clauses changes, while the target's checked faults are rewrapped.
 */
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

	/**
	 * Null until setTarget is called. Any operation before then fails with a NullPointerException,
	 * which passes through unchanged.
	 */
	private WSRP_v1_Markup_PortType mTarget;

	public WSRP_v1_Markup_PortTypeSoapToJaxb() {
		super();
	}

	/**
	 * Set the target before the adapter is shared between threads; the plain field gives no
	 * visibility guarantee of its own.
	 */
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
		try {
			// A request that unmarshals to anything other than GetMarkupElement throws
			// ClassCastException, which reaches the caller unchanged.
			final GetMarkupElement request = (GetMarkupElement) toJaxb(getMarkup);
			// Children are handed on without checks, so a child that the request lacks reaches the
			// target as whatever its getter returns.
			final GetMarkupResponseElement response = mTarget.getMarkup(request.getRegistrationContext(), request.getPortletContext(), request.getRuntimeContext(), request.getUserContext(), request.getMarkupParams());

			// Marshalling runs inside the try, but its failures are unchecked, so only the last
			// clause sees them.
			return toSoap(response);
		} catch (final AccessDeniedException e) {
			// Each fault class gets the typed exception passed to its constructor.
			throw new AccessDenied(e);
		} catch (final InvalidUserCategoryException e) {
			throw new InvalidUserCategory(e);
		} catch (final InconsistentParametersException e) {
			throw new InconsistentParameters(e);
		} catch (final InvalidRegistrationException e) {
			throw new InvalidRegistration(e);
		} catch (final MissingParametersException e) {
			throw new MissingParameters(e);
		} catch (final OperationFailedException e) {
			throw new OperationFailed(e);
		} catch (final InvalidHandleException e) {
			throw new InvalidHandle(e);
		} catch (final InvalidCookieException e) {
			throw new InvalidCookie(e);
		} catch (final InvalidSessionException e) {
			throw new InvalidSession(e);
		} catch (final UnsupportedModeException e) {
			throw new UnsupportedMode(e);
		} catch (final UnsupportedWindowStateException e) {
			throw new UnsupportedWindowState(e);
		} catch (final UnsupportedLocaleException e) {
			throw new UnsupportedLocale(e);
		} catch (final UnsupportedMimeTypeException e) {
			throw new UnsupportedMimeType(e);
		} catch (final RuntimeException e) {

			// Runtime exceptions, such as WSRPJAXBException from translation or ClassCastException
			// from the cast, reach the caller as they are.
			throw e;
		}
	}

	public SOAPElement performBlockingInteraction(final SOAPElement performBlockingInteraction) throws AccessDenied, InvalidUserCategory, InconsistentParameters, InvalidRegistration, MissingParameters, OperationFailed, InvalidHandle, PortletStateChangeRequired, InvalidCookie, InvalidSession, UnsupportedMode, UnsupportedWindowState, UnsupportedLocale, UnsupportedMimeType {
		try {
			// The request must unmarshal to PerformBlockingInteractionElement, or the cast throws
			// ClassCastException.
			final PerformBlockingInteractionElement request = (PerformBlockingInteractionElement) toJaxb(performBlockingInteraction);
			final PerformBlockingInteractionResponseElement response = mTarget.performBlockingInteraction(request.getRegistrationContext(), request.getPortletContext(), request.getRuntimeContext(), request.getUserContext(), request.getMarkupParams(), request.getInteractionParams());

			return toSoap(response);
		} catch (final AccessDeniedException e) {
			throw new AccessDenied(e);
		} catch (final InvalidUserCategoryException e) {
			throw new InvalidUserCategory(e);
		} catch (final InconsistentParametersException e) {
			throw new InconsistentParameters(e);
		} catch (final InvalidRegistrationException e) {
			throw new InvalidRegistration(e);
		} catch (final MissingParametersException e) {
			throw new MissingParameters(e);
		} catch (final OperationFailedException e) {
			throw new OperationFailed(e);
		} catch (final InvalidHandleException e) {
			throw new InvalidHandle(e);
		} catch (final PortletStateChangeRequiredException e) {
			// This mapping is found only in this operation, matching the extra fault in its
			// declaration.
			throw new PortletStateChangeRequired(e);
		} catch (final InvalidCookieException e) {
			throw new InvalidCookie(e);
		} catch (final InvalidSessionException e) {
			throw new InvalidSession(e);
		} catch (final UnsupportedModeException e) {
			throw new UnsupportedMode(e);
		} catch (final UnsupportedWindowStateException e) {
			throw new UnsupportedWindowState(e);
		} catch (final UnsupportedLocaleException e) {
			throw new UnsupportedLocale(e);
		} catch (final UnsupportedMimeTypeException e) {
			throw new UnsupportedMimeType(e);
		} catch (final RuntimeException e) {

			throw e;
		}
	}

	public SOAPElement releaseSessions(final SOAPElement releaseSessions) throws AccessDenied, InvalidRegistration, MissingParameters, OperationFailed {
		try {
			final ReleaseSessionsElement request = (ReleaseSessionsElement) toJaxb(releaseSessions);
			// The session ID array goes from the request to the target as it is.
			final ReleaseSessionsResponseElement response = mTarget.releaseSessions(request.getRegistrationContext(), request.getSessionIDs());

			return toSoap(response);
		} catch (final AccessDeniedException e) {
			throw new AccessDenied(e);
		} catch (final InvalidRegistrationException e) {
			throw new InvalidRegistration(e);
		} catch (final MissingParametersException e) {
			throw new MissingParameters(e);
		} catch (final OperationFailedException e) {
			throw new OperationFailed(e);
		} catch (final RuntimeException e) {

			throw e;
		}
	}

	public SOAPElement initCookie(final SOAPElement initCookie) throws AccessDenied, InvalidRegistration, OperationFailed {
		try {
			final InitCookieElement request = (InitCookieElement) toJaxb(initCookie);
			// Only the registration context is read from the request; nothing else in it is passed
			// on.
			final InitCookieResponseElement response = mTarget.initCookie(request.getRegistrationContext());

			return toSoap(response);
		} catch (final AccessDeniedException e) {
			throw new AccessDenied(e);
		} catch (final InvalidRegistrationException e) {
			throw new InvalidRegistration(e);
		} catch (final OperationFailedException e) {
			// Only three faults are mapped here, matching the typed initCookie declaration.
			throw new OperationFailed(e);
		} catch (final RuntimeException e) {

			throw e;
		}
	}
}
