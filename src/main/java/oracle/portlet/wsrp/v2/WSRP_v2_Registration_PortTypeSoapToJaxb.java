/*
 * Turns each SOAPElement request on the registration port into one typed call on the target and
 * marshals the typed answer back. Each operation unmarshals with toJaxb, casts to its element
 * class, passes the element's children to mTarget and marshals with toSoap. setTarget must run
 * first because the target field is the only state. Only the typed exceptions become faults;
 * unchecked failures in any step reach the caller unchanged.
 */
package oracle.portlet.wsrp.v2;

import javax.xml.soap.SOAPElement;

import oracle.portlet.utils.SoapJaxbTranslationUtils;
import oracle.portlet.wsrp.v2.soap.AccessDenied;
import oracle.portlet.wsrp.v2.soap.InvalidHandle;
import oracle.portlet.wsrp.v2.soap.InvalidRegistration;
import oracle.portlet.wsrp.v2.soap.MissingParameters;
import oracle.portlet.wsrp.v2.soap.ModifyRegistrationRequired;
import oracle.portlet.wsrp.v2.soap.OperationFailed;
import oracle.portlet.wsrp.v2.soap.OperationNotSupported;
import oracle.portlet.wsrp.v2.soap.ResourceSuspended;

/**
 * Adapts the typed registration interface for a caller that exchanges SOAPElements, the reverse of
 * WSRP_v2_Registration_PortTypeJaxbToSoap. Every operation takes the same steps: unmarshal and
 * cast the request element, call the target with its children, marshal the reply, then map each
 * exception ending in Exception to the SOAP fault class of the same name without it.
 */
public class WSRP_v2_Registration_PortTypeSoapToJaxb implements oracle.portlet.wsrp.v2.soap.WSRP_v2_Registration_PortType {

	/**
	 * Null until setTarget is called; an operation before then fails with a NullPointerException.
	 */
	private oracle.portlet.wsrp.v2.WSRP_v2_Registration_PortType mTarget;

	/**
	 * Creates an adapter with no target; call setTarget before any operation.
	 */
	public WSRP_v2_Registration_PortTypeSoapToJaxb() {
		super();
	}

	/**
	 * Replaces the target for all later operations; each operation reads the field once, when it
	 * calls the target.
	 */
	public void setTarget(final oracle.portlet.wsrp.v2.WSRP_v2_Registration_PortType target) {
		mTarget = target;
	}

	/**
	 * The context path is this package, so the request is unmarshalled into its element class.
	 */
	public java.lang.Object toJaxb(final SOAPElement element) {
		// Returns Object, and each operation casts it, so a body of the wrong element class fails
		// with a ClassCastException that is not turned into a fault.
		return SoapJaxbTranslationUtils.soapToJaxb(element, "oracle.portlet.wsrp.v2");
	}

	public SOAPElement toSoap(final java.lang.Object object) {
		// Uses the same context path, so only JAXB classes of this package, such as the response
		// elements here, can be marshalled.
		return SoapJaxbTranslationUtils.jaxbToSoap(object, "oracle.portlet.wsrp.v2");
	}

	/**
	 * Forwards registration data, lifetime and user context and takes no registration context. The
	 * typed register declares only three exceptions, so only OperationFailed, MissingParameters
	 * and OperationNotSupported faults can arise.
	 */
	public SOAPElement register(final SOAPElement soapRequest) throws OperationFailed, MissingParameters, OperationNotSupported {
		try {
			final RegisterElement request = (RegisterElement) toJaxb(soapRequest);

			final RegisterResponseElement response = mTarget.register(request.getRegistrationData(), request.getLifetime(), request.getUserContext());

			return toSoap(response);
		} catch (final OperationFailedException e) {
			throw new OperationFailed(e);
		} catch (final MissingParametersException e) {
			throw new MissingParameters(e);
		} catch (final OperationNotSupportedException e) {
			throw new OperationNotSupported(e);
		}
	}

	/**
	 * Maps four exceptions; ModifyRegistrationRequired and MissingParameters are not among those
	 * the typed deregister declares.
	 */
	public SOAPElement deregister(final SOAPElement soapRequest) throws ResourceSuspended, InvalidRegistration, OperationFailed, OperationNotSupported {
		try {
			final DeregisterElement request = (DeregisterElement) toJaxb(soapRequest);

			final DeregisterResponseElement response = mTarget.deregister(request.getRegistrationContext(), request.getUserContext());

			return toSoap(response);
		} catch (final ResourceSuspendedException e) {
			throw new ResourceSuspended(e);
		} catch (final InvalidRegistrationException e) {
			throw new InvalidRegistration(e);
		} catch (final OperationFailedException e) {
			throw new OperationFailed(e);
		} catch (final OperationNotSupportedException e) {
			throw new OperationNotSupported(e);
		}
	}

	/**
	 * Passes the existing registration context together with the new registration data and maps
	 * five exceptions, MissingParameters included.
	 */
	public SOAPElement modifyRegistration(final SOAPElement soapRequest) throws ResourceSuspended, InvalidRegistration, OperationFailed, MissingParameters, OperationNotSupported {
		try {
			final ModifyRegistrationElement request = (ModifyRegistrationElement) toJaxb(soapRequest);

			final ModifyRegistrationResponseElement response = mTarget.modifyRegistration(request.getRegistrationContext(), request.getRegistrationData(), request.getUserContext());

			return toSoap(response);
		} catch (final ResourceSuspendedException e) {
			throw new ResourceSuspended(e);
		} catch (final InvalidRegistrationException e) {
			throw new InvalidRegistration(e);
		} catch (final OperationFailedException e) {
			throw new OperationFailed(e);
		} catch (final MissingParametersException e) {
			throw new MissingParameters(e);
		} catch (final OperationNotSupportedException e) {
			throw new OperationNotSupported(e);
		}
	}

	/**
	 * Maps seven exceptions; in this class it is the first operation to include AccessDenied and
	 * InvalidHandle.
	 */
	public SOAPElement getRegistrationLifetime(final SOAPElement soapRequest) throws ResourceSuspended, ModifyRegistrationRequired, InvalidRegistration, OperationFailed, OperationNotSupported, AccessDenied, InvalidHandle {
		try {
			final GetRegistrationLifetimeElement request = (GetRegistrationLifetimeElement) toJaxb(soapRequest);

			final GetRegistrationLifetimeResponseElement response = mTarget.getRegistrationLifetime(request.getRegistrationContext(), request.getUserContext());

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
		} catch (final InvalidHandleException e) {
			throw new InvalidHandle(e);
		}
	}

	/**
	 * The typed setRegistrationLifetime takes the user context before the lifetime, and the
	 * arguments follow that order; the seven mapped exceptions match getRegistrationLifetime.
	 */
	public SOAPElement setRegistrationLifetime(final SOAPElement soapRequest) throws ResourceSuspended, ModifyRegistrationRequired, InvalidRegistration, OperationFailed, OperationNotSupported, AccessDenied, InvalidHandle {
		try {
			final SetRegistrationLifetimeElement request = (SetRegistrationLifetimeElement) toJaxb(soapRequest);

			final SetRegistrationLifetimeResponseElement response = mTarget.setRegistrationLifetime(request.getRegistrationContext(), request.getUserContext(), request.getLifetime());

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
		} catch (final InvalidHandleException e) {
			throw new InvalidHandle(e);
		}
	}
}
