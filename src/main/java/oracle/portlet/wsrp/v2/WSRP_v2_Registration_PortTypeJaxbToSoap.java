package oracle.portlet.wsrp.v2;

import java.rmi.RemoteException;

import javax.xml.soap.SOAPElement;

import oracle.portlet.utils.SoapJaxbTranslationUtils;
import oracle.portlet.wsrp.WSRPRemoteException;
import oracle.portlet.wsrp.v2.soap.AccessDenied;
import oracle.portlet.wsrp.v2.soap.InvalidHandle;
import oracle.portlet.wsrp.v2.soap.InvalidRegistration;
import oracle.portlet.wsrp.v2.soap.MissingParameters;
import oracle.portlet.wsrp.v2.soap.ModifyRegistrationRequired;
import oracle.portlet.wsrp.v2.soap.OperationFailed;
import oracle.portlet.wsrp.v2.soap.OperationNotSupported;
import oracle.portlet.wsrp.v2.soap.ResourceSuspended;

/**
 * Adapts the typed registration interface onto a target that exchanges SOAPElements. Every
 * operation takes the same steps: build the request element from the arguments, marshal it, call
 * the target, unmarshal and cast the reply, then map each SOAP fault class to the exception of the
 * same name ending in Exception.
 */
public class WSRP_v2_Registration_PortTypeJaxbToSoap implements oracle.portlet.wsrp.v2.WSRP_v2_Registration_PortType {
	static private final java.lang.String CLASS_NAME = WSRP_v2_Registration_PortTypeJaxbToSoap.class.getName();
	/**
	 * Shared by all instances; only its create methods are used here.
	 */
	static private final Factory FACTORY = new Factory();

	/**
	 * Null until setTarget is called or the one-argument constructor is used. Any operation before
	 * then fails with a NullPointerException from the target call, which passes through the
	 * RuntimeException catch unchanged.
	 */
	private oracle.portlet.wsrp.v2.soap.WSRP_v2_Registration_PortType mTarget;

	public WSRP_v2_Registration_PortTypeJaxbToSoap() {
		super();

		final java.lang.String METHOD_NAME = "WSRP_v2_Registration_PortTypeJaxbToSoap.<init>";
	}

	/**
	 * Same as the no-argument constructor followed by setTarget.
	 */
	public WSRP_v2_Registration_PortTypeJaxbToSoap(final oracle.portlet.wsrp.v2.soap.WSRP_v2_Registration_PortType target) {
		this();

		setTarget(target);
	}

	public oracle.portlet.wsrp.v2.soap.WSRP_v2_Registration_PortType getTarget() {
		return mTarget;
	}

	public void setTarget(final oracle.portlet.wsrp.v2.soap.WSRP_v2_Registration_PortType target) {
		mTarget = target;
	}

	/**
	 * The context path is this package, so the reply is unmarshalled into one of its classes; the
	 * result is an Object and each caller casts it.
	 */
	public java.lang.Object toJaxb(final SOAPElement element) {
		return SoapJaxbTranslationUtils.soapToJaxb(element, "oracle.portlet.wsrp.v2");
	}

	/**
	 * Request objects built by FACTORY belong to this package, which is the context path passed
	 * here.
	 */
	public SOAPElement toSoap(final java.lang.Object object) {
		return SoapJaxbTranslationUtils.jaxbToSoap(object, "oracle.portlet.wsrp.v2");
	}

	/**
	 * No registration context exists yet, so only the three faults register declares are mapped.
	 */
	public RegisterResponseElement register(final RegistrationData registrationData, final Lifetime registrationLifetime, final UserContext userContext) throws OperationFailedException, MissingParametersException, OperationNotSupportedException {
		final java.lang.String METHOD_NAME = "register";

		try {
			final RegisterElement request = FACTORY.createRegisterElement();

			request.setRegistrationData(registrationData);
			request.setLifetime(registrationLifetime);
			request.setUserContext(userContext);

			final SOAPElement soapRequest = toSoap(request);
			final SOAPElement soapResponse = mTarget.register(soapRequest);

			// If the target returns an element of another type, this cast throws
			// ClassCastException, which is passed on as is.
			final RegisterResponseElement response = (RegisterResponseElement) toJaxb(soapResponse);

			return response;
		} catch (final OperationFailed e) {
			final OperationFailedException _actual = new OperationFailedException(e);

			throw _actual;
		} catch (final MissingParameters e) {
			final MissingParametersException _actual = new MissingParametersException(e);

			throw _actual;
		} catch (final OperationNotSupported e) {
			final OperationNotSupportedException _actual = new OperationNotSupportedException(e);

			throw _actual;
		} catch (final RemoteException e) {
			// The interface methods do not declare RemoteException, so transport failures are
			// rethrown wrapped in WSRPRemoteException. This catch has to stay after the fault
			// catches: if a fault class extends RemoteException, placing the broader catch first
			// would not compile.
			final WSRPRemoteException _actual = new WSRPRemoteException(e);

			throw _actual;
		} catch (final RuntimeException e) {

			// Runtime exceptions from marshalling, the target or the cast pass through unchanged.
			// An exception thrown by an earlier catch block is not caught here.
			throw e;
		}
	}

	/**
	 * Same steps as register, with ResourceSuspended and InvalidRegistration faults also mapped
	 * since a registration context is sent.
	 */
	public DeregisterResponseElement deregister(final RegistrationContext registrationContext, final UserContext userContext) throws ResourceSuspendedException, InvalidRegistrationException, OperationFailedException, OperationNotSupportedException {
		final java.lang.String METHOD_NAME = "deregister";

		try {
			final DeregisterElement request = FACTORY.createDeregisterElement();

			request.setRegistrationContext(registrationContext);
			request.setUserContext(userContext);

			final SOAPElement soapRequest = toSoap(request);
			final SOAPElement soapResponse = mTarget.deregister(soapRequest);

			final DeregisterResponseElement response = (DeregisterResponseElement) toJaxb(soapResponse);

			return response;
		} catch (final ResourceSuspended e) {
			final ResourceSuspendedException _actual = new ResourceSuspendedException(e);

			throw _actual;
		} catch (final InvalidRegistration e) {
			final InvalidRegistrationException _actual = new InvalidRegistrationException(e);

			throw _actual;
		} catch (final OperationFailed e) {
			final OperationFailedException _actual = new OperationFailedException(e);

			throw _actual;
		} catch (final OperationNotSupported e) {
			final OperationNotSupportedException _actual = new OperationNotSupportedException(e);

			throw _actual;
		} catch (final RemoteException e) {
			final WSRPRemoteException _actual = new WSRPRemoteException(e);

			throw _actual;
		} catch (final RuntimeException e) {

			throw e;
		}
	}

	public ModifyRegistrationResponseElement modifyRegistration(final RegistrationContext registrationContext, final RegistrationData registrationData, final UserContext userContext) throws ResourceSuspendedException, InvalidRegistrationException, OperationFailedException, MissingParametersException, OperationNotSupportedException {
		final java.lang.String METHOD_NAME = "modifyRegistration";

		try {
			final ModifyRegistrationElement request = FACTORY.createModifyRegistrationElement();

			request.setRegistrationContext(registrationContext);
			request.setRegistrationData(registrationData);
			request.setUserContext(userContext);

			final SOAPElement soapRequest = toSoap(request);
			final SOAPElement soapResponse = mTarget.modifyRegistration(soapRequest);

			final ModifyRegistrationResponseElement response = (ModifyRegistrationResponseElement) toJaxb(soapResponse);

			return response;
		} catch (final ResourceSuspended e) {
			final ResourceSuspendedException _actual = new ResourceSuspendedException(e);

			throw _actual;
		} catch (final InvalidRegistration e) {
			final InvalidRegistrationException _actual = new InvalidRegistrationException(e);

			throw _actual;
		} catch (final OperationFailed e) {
			final OperationFailedException _actual = new OperationFailedException(e);

			throw _actual;
		} catch (final MissingParameters e) {
			final MissingParametersException _actual = new MissingParametersException(e);

			throw _actual;
		} catch (final OperationNotSupported e) {
			final OperationNotSupportedException _actual = new OperationNotSupportedException(e);

			throw _actual;
		} catch (final RemoteException e) {
			final WSRPRemoteException _actual = new WSRPRemoteException(e);

			throw _actual;
		} catch (final RuntimeException e) {

			throw e;
		}
	}

	/**
	 * The lifetime calls additionally map ModifyRegistrationRequired, AccessDenied and
	 * InvalidHandle faults, matching the seven exceptions in the throws clause.
	 */
	public GetRegistrationLifetimeResponseElement getRegistrationLifetime(final RegistrationContext registrationContext, final UserContext userContext) throws ResourceSuspendedException, ModifyRegistrationRequiredException, InvalidRegistrationException, OperationFailedException, OperationNotSupportedException, AccessDeniedException, InvalidHandleException {
		final java.lang.String METHOD_NAME = "getRegistrationLifetime";

		try {
			final GetRegistrationLifetimeElement request = FACTORY.createGetRegistrationLifetimeElement();

			request.setRegistrationContext(registrationContext);
			request.setUserContext(userContext);

			final SOAPElement soapRequest = toSoap(request);
			final SOAPElement soapResponse = mTarget.getRegistrationLifetime(soapRequest);

			final GetRegistrationLifetimeResponseElement response = (GetRegistrationLifetimeResponseElement) toJaxb(soapResponse);

			return response;
		} catch (final ResourceSuspended e) {
			final ResourceSuspendedException _actual = new ResourceSuspendedException(e);

			throw _actual;
		} catch (final ModifyRegistrationRequired e) {
			final ModifyRegistrationRequiredException _actual = new ModifyRegistrationRequiredException(e);

			throw _actual;
		} catch (final InvalidRegistration e) {
			final InvalidRegistrationException _actual = new InvalidRegistrationException(e);

			throw _actual;
		} catch (final OperationFailed e) {
			final OperationFailedException _actual = new OperationFailedException(e);

			throw _actual;
		} catch (final OperationNotSupported e) {
			final OperationNotSupportedException _actual = new OperationNotSupportedException(e);

			throw _actual;
		} catch (final AccessDenied e) {
			final AccessDeniedException _actual = new AccessDeniedException(e);

			throw _actual;
		} catch (final InvalidHandle e) {
			final InvalidHandleException _actual = new InvalidHandleException(e);

			throw _actual;
		} catch (final RemoteException e) {
			final WSRPRemoteException _actual = new WSRPRemoteException(e);

			throw _actual;
		} catch (final RuntimeException e) {

			throw e;
		}
	}

	/**
	 * Identical to getRegistrationLifetime apart from the lifetime value set on the request.
	 */
	public SetRegistrationLifetimeResponseElement setRegistrationLifetime(final RegistrationContext registrationContext, final UserContext userContext, final Lifetime lifetime) throws ResourceSuspendedException, ModifyRegistrationRequiredException, InvalidRegistrationException, OperationFailedException, OperationNotSupportedException, AccessDeniedException, InvalidHandleException {
		final java.lang.String METHOD_NAME = "setRegistrationLifetime";

		try {
			final SetRegistrationLifetimeElement request = FACTORY.createSetRegistrationLifetimeElement();

			request.setRegistrationContext(registrationContext);
			request.setUserContext(userContext);
			request.setLifetime(lifetime);

			final SOAPElement soapRequest = toSoap(request);
			final SOAPElement soapResponse = mTarget.setRegistrationLifetime(soapRequest);

			final SetRegistrationLifetimeResponseElement response = (SetRegistrationLifetimeResponseElement) toJaxb(soapResponse);

			return response;
		} catch (final ResourceSuspended e) {
			final ResourceSuspendedException _actual = new ResourceSuspendedException(e);

			throw _actual;
		} catch (final ModifyRegistrationRequired e) {
			final ModifyRegistrationRequiredException _actual = new ModifyRegistrationRequiredException(e);

			throw _actual;
		} catch (final InvalidRegistration e) {
			final InvalidRegistrationException _actual = new InvalidRegistrationException(e);

			throw _actual;
		} catch (final OperationFailed e) {
			final OperationFailedException _actual = new OperationFailedException(e);

			throw _actual;
		} catch (final OperationNotSupported e) {
			final OperationNotSupportedException _actual = new OperationNotSupportedException(e);

			throw _actual;
		} catch (final AccessDenied e) {
			final AccessDeniedException _actual = new AccessDeniedException(e);

			throw _actual;
		} catch (final InvalidHandle e) {
			final InvalidHandleException _actual = new InvalidHandleException(e);

			throw _actual;
		} catch (final RemoteException e) {
			final WSRPRemoteException _actual = new WSRPRemoteException(e);

			throw _actual;
		} catch (final RuntimeException e) {

			throw e;
		}
	}
}
