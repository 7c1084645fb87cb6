/*
 * Turns incoming SOAP body elements into this package's JAXB request objects, hands their children
 * to a typed implementation, and turns the typed reply back into a SOAPElement. A caller installs
 * the implementation with setTarget first; every operation then reads the one shared mTarget
 * field. toJaxb and toSoap both go through SoapJaxbTranslationUtils with the same context path, so
 * requests and replies must both be classes of this package. Checked exceptions from the target
 * leave as the soap subpackage's fault classes, each built from the original exception, while
 * unchecked ones pass through untouched.
 */
package oracle.portlet.wsrp.v1;

import javax.xml.soap.SOAPElement;

import oracle.portlet.utils.SoapJaxbTranslationUtils;
import oracle.portlet.wsrp.v1.soap.AccessDenied;
import oracle.portlet.wsrp.v1.soap.InconsistentParameters;
import oracle.portlet.wsrp.v1.soap.InvalidHandle;
import oracle.portlet.wsrp.v1.soap.InvalidRegistration;
import oracle.portlet.wsrp.v1.soap.InvalidUserCategory;
import oracle.portlet.wsrp.v1.soap.MissingParameters;
import oracle.portlet.wsrp.v1.soap.OperationFailed;

/**
 * Adapts a target with the typed interface onto SOAPElement calls. Every operation takes the same
 * steps: unmarshal the request element, call the target with its children, marshal the returned
 * response element, and map each exception ending in Exception to the SOAP fault class of the
 * same name without it.
 */
public class WSRP_v1_PortletManagement_PortTypeSoapToJaxb implements oracle.portlet.wsrp.v1.soap.WSRP_v1_PortletManagement_PortType {

	/**
	 * Null until setTarget is called. Any operation before then fails with a NullPointerException,
	 * which passes through unchanged.
	 */
	private WSRP_v1_PortletManagement_PortType mTarget;

	/**
	 * Creates the adapter with no target; every operation depends on a later setTarget call.
	 */
	public WSRP_v1_PortletManagement_PortTypeSoapToJaxb() {
		super();
	}

	/**
	 * Stored with no null check or synchronization, so passing null puts the adapter back in its
	 * unset state.
	 */
	public void setTarget(final WSRP_v1_PortletManagement_PortType target) {
		mTarget = target;
	}

	/**
	 * The context path is this package, so the request is unmarshalled into one of its element
	 * classes; each caller casts the result.
	 */
	public java.lang.Object toJaxb(final SOAPElement element) {
		// The result is typed as Object, so the element class is only checked by each operation's
		// cast, not here.
		return SoapJaxbTranslationUtils.soapToJaxb(element, "oracle.portlet.wsrp.v1");
	}

	/**
	 * Response elements returned by the target belong to this package, which is the context path
	 * passed here.
	 */
	public SOAPElement toSoap(final java.lang.Object object) {
		return SoapJaxbTranslationUtils.jaxbToSoap(object, "oracle.portlet.wsrp.v1");
	}

	public SOAPElement getPortletDescription(final SOAPElement getPortletDescription) throws AccessDenied, InvalidUserCategory, InconsistentParameters, InvalidRegistration, MissingParameters, OperationFailed, InvalidHandle {
		try {
			// If the body unmarshals into some other element class of this package, for example a
			// clonePortlet element sent to this operation, the cast throws ClassCastException,
			// which leaves through the RuntimeException branch.
			final GetPortletDescriptionElement request = (GetPortletDescriptionElement) toJaxb(getPortletDescription);
			// The four children go to the target in the interface's parameter order; nothing here
			// checks them, so whatever the getters return, null included, reaches the target.
			final GetPortletDescriptionResponseElement response = mTarget.getPortletDescription(request.getRegistrationContext(), request.getPortletContext(), request.getUserContext(), request.getDesiredLocales());

			// Marshalled with the same context path used to unmarshal the request.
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
		} catch (final RuntimeException e) {

			// Failures from unmarshalling, the cast, the target or marshalling leave unchanged
			// instead of becoming a WSRP fault; this branch alters nothing and only makes that
			// path explicit next to the mapped ones.
			throw e;
		}
	}

	public SOAPElement clonePortlet(final SOAPElement clonePortlet) throws AccessDenied, InvalidUserCategory, InconsistentParameters, InvalidRegistration, MissingParameters, OperationFailed, InvalidHandle {
		try {
			final ClonePortletElement request = (ClonePortletElement) toJaxb(clonePortlet);
			// Only three children: a clone request carries no locales and no property data.
			final ClonePortletResponseElement response = mTarget.clonePortlet(request.getRegistrationContext(), request.getPortletContext(), request.getUserContext());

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
		} catch (final RuntimeException e) {

			throw e;
		}
	}

	public SOAPElement destroyPortlets(final SOAPElement destroyPortlets) throws InconsistentParameters, InvalidRegistration, MissingParameters, OperationFailed {
		try {
			// destroyPortlets declares just four faults, so only four exceptions are mapped below;
			// the typed interface declares no AccessDenied, InvalidUserCategory or InvalidHandle
			// for it.
			final DestroyPortletsElement request = (DestroyPortletsElement) toJaxb(destroyPortlets);
			// The handles go over as a plain string array; failures for single handles come back
			// inside the response element rather than as an exception.
			final DestroyPortletsResponseElement response = mTarget.destroyPortlets(request.getRegistrationContext(), request.getPortletHandles());

			return toSoap(response);
		} catch (final InconsistentParametersException e) {
			throw new InconsistentParameters(e);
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

	public SOAPElement setPortletProperties(final SOAPElement setPortletProperties) throws AccessDenied, InvalidUserCategory, InconsistentParameters, InvalidRegistration, MissingParameters, OperationFailed, InvalidHandle {
		try {
			final SetPortletPropertiesElement request = (SetPortletPropertiesElement) toJaxb(setPortletProperties);
			// The PropertyList is handed over whole; WSRPv1ToServer later splits it into
			// properties to set and properties to reset.
			final SetPortletPropertiesResponseElement response = mTarget.setPortletProperties(request.getRegistrationContext(), request.getPortletContext(), request.getUserContext(), request.getPropertyList());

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
		} catch (final RuntimeException e) {

			throw e;
		}
	}

	public SOAPElement getPortletProperties(final SOAPElement getPortletProperties) throws AccessDenied, InvalidUserCategory, InconsistentParameters, InvalidRegistration, MissingParameters, OperationFailed, InvalidHandle {
		try {
			final GetPortletPropertiesElement request = (GetPortletPropertiesElement) toJaxb(getPortletProperties);
			// The names array is forwarded as read from the request, with no filtering here.
			final GetPortletPropertiesResponseElement response = mTarget.getPortletProperties(request.getRegistrationContext(), request.getPortletContext(), request.getUserContext(), request.getNames());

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
		} catch (final RuntimeException e) {

			throw e;
		}
	}

	public SOAPElement getPortletPropertyDescription(final SOAPElement getPortletPropertyDescription) throws AccessDenied, InvalidUserCategory, InconsistentParameters, InvalidRegistration, MissingParameters, OperationFailed, InvalidHandle {
		try {
			final GetPortletPropertyDescriptionElement request = (GetPortletPropertyDescriptionElement) toJaxb(getPortletPropertyDescription);
			// Same argument shape as getPortletDescription; only the target method and the
			// response type differ.
			final GetPortletPropertyDescriptionResponseElement response = mTarget.getPortletPropertyDescription(request.getRegistrationContext(), request.getPortletContext(), request.getUserContext(), request.getDesiredLocales());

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
		} catch (final RuntimeException e) {

			throw e;
		}
	}
}
