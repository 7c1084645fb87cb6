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
	static private final java.lang.String CLASS_NAME = WSRP_v2_Registration_PortTypeSoapToJaxb.class.getName();

	/**
	 * Null until setTarget is called; an operation before then fails with a NullPointerException.
	 */
	private oracle.portlet.wsrp.v2.WSRP_v2_Registration_PortType mTarget;

	public WSRP_v2_Registration_PortTypeSoapToJaxb() {
		super();

		final java.lang.String METHOD_NAME = "WSRP_v2_Registration_PortTypeSoapToJaxb.<init>";
	}

	public void setTarget(final oracle.portlet.wsrp.v2.WSRP_v2_Registration_PortType target) {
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

	public SOAPElement register(final SOAPElement soapRequest) throws OperationFailed, MissingParameters, OperationNotSupported {
		final java.lang.String METHOD_NAME = "register";

		try {
			final RegisterElement request = (RegisterElement) toJaxb(soapRequest);

			final RegisterResponseElement response = mTarget.register(request.getRegistrationData(), request.getLifetime(), request.getUserContext());

			return toSoap(response);
		} catch (final OperationFailedException e) {
			final OperationFailed _actual = new OperationFailed(e);

			throw _actual;
		} catch (final MissingParametersException e) {
			final MissingParameters _actual = new MissingParameters(e);

			throw _actual;
		} catch (final OperationNotSupportedException e) {
			final OperationNotSupported _actual = new OperationNotSupported(e);

			throw _actual;
		}
	}

	public SOAPElement deregister(final SOAPElement soapRequest) throws ResourceSuspended, InvalidRegistration, OperationFailed, OperationNotSupported {
		final java.lang.String METHOD_NAME = "deregister";

		try {
			final DeregisterElement request = (DeregisterElement) toJaxb(soapRequest);

			final DeregisterResponseElement response = mTarget.deregister(request.getRegistrationContext(), request.getUserContext());

			return toSoap(response);
		} catch (final ResourceSuspendedException e) {
			final ResourceSuspended _actual = new ResourceSuspended(e);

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
		}
	}

	public SOAPElement modifyRegistration(final SOAPElement soapRequest) throws ResourceSuspended, InvalidRegistration, OperationFailed, MissingParameters, OperationNotSupported {
		final java.lang.String METHOD_NAME = "modifyRegistration";

		try {
			final ModifyRegistrationElement request = (ModifyRegistrationElement) toJaxb(soapRequest);

			final ModifyRegistrationResponseElement response = mTarget.modifyRegistration(request.getRegistrationContext(), request.getRegistrationData(), request.getUserContext());

			return toSoap(response);
		} catch (final ResourceSuspendedException e) {
			final ResourceSuspended _actual = new ResourceSuspended(e);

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
		}
	}

	public SOAPElement getRegistrationLifetime(final SOAPElement soapRequest) throws ResourceSuspended, ModifyRegistrationRequired, InvalidRegistration, OperationFailed, OperationNotSupported, AccessDenied, InvalidHandle {
		final java.lang.String METHOD_NAME = "getRegistrationLifetime";

		try {
			final GetRegistrationLifetimeElement request = (GetRegistrationLifetimeElement) toJaxb(soapRequest);

			final GetRegistrationLifetimeResponseElement response = mTarget.getRegistrationLifetime(request.getRegistrationContext(), request.getUserContext());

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
		} catch (final InvalidHandleException e) {
			final InvalidHandle _actual = new InvalidHandle(e);

			throw _actual;
		}
	}

	public SOAPElement setRegistrationLifetime(final SOAPElement soapRequest) throws ResourceSuspended, ModifyRegistrationRequired, InvalidRegistration, OperationFailed, OperationNotSupported, AccessDenied, InvalidHandle {
		final java.lang.String METHOD_NAME = "setRegistrationLifetime";

		try {
			final SetRegistrationLifetimeElement request = (SetRegistrationLifetimeElement) toJaxb(soapRequest);

			final SetRegistrationLifetimeResponseElement response = mTarget.setRegistrationLifetime(request.getRegistrationContext(), request.getUserContext(), request.getLifetime());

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
		} catch (final InvalidHandleException e) {
			final InvalidHandle _actual = new InvalidHandle(e);

			throw _actual;
		}
	}
}
