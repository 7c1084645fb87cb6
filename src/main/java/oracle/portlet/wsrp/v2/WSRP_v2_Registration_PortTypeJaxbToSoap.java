/*
 * Adapts the typed registration interface onto a SOAP-level port of the same name. Each operation
 * gets an empty request element from the shared Factory, fills it from its arguments, converts it
 * with toSoap, sends it through the target port, converts the reply with toJaxb and casts it to
 * the expected response type. The target must be installed, through the constructor or setTarget,
 * before any operation runs; otherwise the call on mTarget throws NullPointerException. Each SOAP
 * fault type is mapped to the checked exception of the same name in the typed interface, remote
 * failures are wrapped in WSRPRemoteException, and runtime exceptions pass through unchanged.
 */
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
 * The typed interface and the SOAP interface share a simple name and differ only by package, which
 * is why the SOAP one is always written fully qualified.
 */
public class WSRP_v2_Registration_PortTypeJaxbToSoap implements oracle.portlet.wsrp.v2.WSRP_v2_Registration_PortType {
	/**
	 * Static, so every instance shares it; each operation asks it only for its empty request
	 * element.
	 */
	static private final Factory FACTORY = new Factory();

	/**
	 * The receiver of every translated request; nothing in this class checks it for null.
	 */
	private oracle.portlet.wsrp.v2.soap.WSRP_v2_Registration_PortType mTarget;

	/**
	 * Leaves mTarget null, so setTarget has to be called before any operation.
	 */
	public WSRP_v2_Registration_PortTypeJaxbToSoap() {
		super();
	}

	/**
	 * Chains to the no-argument constructor and then installs the target, so the instance is ready
	 * for calls at once.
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
	 * Returns Object, so each operation casts the result; a reply that translates to some other
	 * type fails with ClassCastException at that cast.
	 */
	public java.lang.Object toJaxb(final SOAPElement element) {
		return SoapJaxbTranslationUtils.soapToJaxb(element, "oracle.portlet.wsrp.v2");
	}

	/**
	 * Used for every outgoing request with the same package name as toJaxb, so requests and
	 * replies are translated against one type package.
	 */
	public SOAPElement toSoap(final java.lang.Object object) {
		return SoapJaxbTranslationUtils.jaxbToSoap(object, "oracle.portlet.wsrp.v2");
	}

	public RegisterResponseElement register(final RegistrationData registrationData, final Lifetime registrationLifetime, final UserContext userContext) throws OperationFailedException, MissingParametersException, OperationNotSupportedException {
		try {
			// Building and translating the request sits inside the try, so failures there go
			// through the same catch chain as the remote call.
			final RegisterElement request = FACTORY.createRegisterElement();

			request.setRegistrationData(registrationData);
			request.setLifetime(registrationLifetime);
			request.setUserContext(userContext);

			final SOAPElement soapRequest = toSoap(request);
			// The only call that leaves this object; the SOAP faults it throws are what the catch
			// chain below translates.
			final SOAPElement soapResponse = mTarget.register(soapRequest);

			return (RegisterResponseElement) toJaxb(soapResponse);
		} catch (final OperationFailed e) {
			// Each SOAP fault becomes its typed counterpart, with the fault passed to the new
			// exception's constructor.
			throw new OperationFailedException(e);
		} catch (final MissingParameters e) {
			throw new MissingParametersException(e);
		} catch (final OperationNotSupported e) {
			throw new OperationNotSupportedException(e);
		} catch (final RemoteException e) {
			// WSRPRemoteException is thrown though register does not declare it, so it must be
			// unchecked. This catch comes after the specific fault catches, so a fault class that
			// is itself a RemoteException still maps to its own exception first.
			throw new WSRPRemoteException(e);
		} catch (final RuntimeException e) {

			// Rethrown unchanged, so a ClassCastException from the response cast or a runtime
			// failure during translation reaches the caller as it is.
			throw e;
		}
	}

	/**
	 * Same steps as register, but it names an existing registration through RegistrationContext
	 * and also maps ResourceSuspended and InvalidRegistration faults.
	 */
	public DeregisterResponseElement deregister(final RegistrationContext registrationContext, final UserContext userContext) throws ResourceSuspendedException, InvalidRegistrationException, OperationFailedException, OperationNotSupportedException {
		try {
			final DeregisterElement request = FACTORY.createDeregisterElement();

			request.setRegistrationContext(registrationContext);
			request.setUserContext(userContext);

			final SOAPElement soapRequest = toSoap(request);
			final SOAPElement soapResponse = mTarget.deregister(soapRequest);

			return (DeregisterResponseElement) toJaxb(soapResponse);
		} catch (final ResourceSuspended e) {
			throw new ResourceSuspendedException(e);
		} catch (final InvalidRegistration e) {
			throw new InvalidRegistrationException(e);
		} catch (final OperationFailed e) {
			throw new OperationFailedException(e);
		} catch (final OperationNotSupported e) {
			throw new OperationNotSupportedException(e);
		} catch (final RemoteException e) {
			throw new WSRPRemoteException(e);
		} catch (final RuntimeException e) {

			throw e;
		}
	}

	/**
	 * Sends the context of the existing registration and the replacement RegistrationData together
	 * in one request.
	 */
	public ModifyRegistrationResponseElement modifyRegistration(final RegistrationContext registrationContext, final RegistrationData registrationData, final UserContext userContext) throws ResourceSuspendedException, InvalidRegistrationException, OperationFailedException, MissingParametersException, OperationNotSupportedException {
		try {
			final ModifyRegistrationElement request = FACTORY.createModifyRegistrationElement();

			request.setRegistrationContext(registrationContext);
			request.setRegistrationData(registrationData);
			request.setUserContext(userContext);

			final SOAPElement soapRequest = toSoap(request);
			final SOAPElement soapResponse = mTarget.modifyRegistration(soapRequest);

			return (ModifyRegistrationResponseElement) toJaxb(soapResponse);
		} catch (final ResourceSuspended e) {
			throw new ResourceSuspendedException(e);
		} catch (final InvalidRegistration e) {
			throw new InvalidRegistrationException(e);
		} catch (final OperationFailed e) {
			throw new OperationFailedException(e);
		} catch (final MissingParameters e) {
			throw new MissingParametersException(e);
		} catch (final OperationNotSupported e) {
			throw new OperationNotSupportedException(e);
		} catch (final RemoteException e) {
			throw new WSRPRemoteException(e);
		} catch (final RuntimeException e) {

			throw e;
		}
	}

	/**
	 * The two lifetime methods map the most fault kinds in this class, seven each, including
	 * AccessDenied and InvalidHandle, which no other method here catches.
	 */
	public GetRegistrationLifetimeResponseElement getRegistrationLifetime(final RegistrationContext registrationContext, final UserContext userContext) throws ResourceSuspendedException, ModifyRegistrationRequiredException, InvalidRegistrationException, OperationFailedException, OperationNotSupportedException, AccessDeniedException, InvalidHandleException {
		try {
			final GetRegistrationLifetimeElement request = FACTORY.createGetRegistrationLifetimeElement();

			request.setRegistrationContext(registrationContext);
			request.setUserContext(userContext);

			final SOAPElement soapRequest = toSoap(request);
			final SOAPElement soapResponse = mTarget.getRegistrationLifetime(soapRequest);

			return (GetRegistrationLifetimeResponseElement) toJaxb(soapResponse);
		} catch (final ResourceSuspended e) {
			throw new ResourceSuspendedException(e);
		} catch (final ModifyRegistrationRequired e) {
			throw new ModifyRegistrationRequiredException(e);
		} catch (final InvalidRegistration e) {
			throw new InvalidRegistrationException(e);
		} catch (final OperationFailed e) {
			throw new OperationFailedException(e);
		} catch (final OperationNotSupported e) {
			throw new OperationNotSupportedException(e);
		} catch (final AccessDenied e) {
			throw new AccessDeniedException(e);
		} catch (final InvalidHandle e) {
			throw new InvalidHandleException(e);
		} catch (final RemoteException e) {
			throw new WSRPRemoteException(e);
		} catch (final RuntimeException e) {

			throw e;
		}
	}

	/**
	 * Same fault mapping as getRegistrationLifetime; the only difference is the Lifetime placed in
	 * the request.
	 */
	public SetRegistrationLifetimeResponseElement setRegistrationLifetime(final RegistrationContext registrationContext, final UserContext userContext, final Lifetime lifetime) throws ResourceSuspendedException, ModifyRegistrationRequiredException, InvalidRegistrationException, OperationFailedException, OperationNotSupportedException, AccessDeniedException, InvalidHandleException {
		try {
			final SetRegistrationLifetimeElement request = FACTORY.createSetRegistrationLifetimeElement();

			request.setRegistrationContext(registrationContext);
			request.setUserContext(userContext);
			request.setLifetime(lifetime);

			final SOAPElement soapRequest = toSoap(request);
			final SOAPElement soapResponse = mTarget.setRegistrationLifetime(soapRequest);

			return (SetRegistrationLifetimeResponseElement) toJaxb(soapResponse);
		} catch (final ResourceSuspended e) {
			throw new ResourceSuspendedException(e);
		} catch (final ModifyRegistrationRequired e) {
			throw new ModifyRegistrationRequiredException(e);
		} catch (final InvalidRegistration e) {
			throw new InvalidRegistrationException(e);
		} catch (final OperationFailed e) {
			throw new OperationFailedException(e);
		} catch (final OperationNotSupported e) {
			throw new OperationNotSupportedException(e);
		} catch (final AccessDenied e) {
			throw new AccessDeniedException(e);
		} catch (final InvalidHandle e) {
			throw new InvalidHandleException(e);
		} catch (final RemoteException e) {
			throw new WSRPRemoteException(e);
		} catch (final RuntimeException e) {

			// As in every method here, runtime failures from translation, the remote call or the
			// cast leave unwrapped.
			throw e;
		}
	}
}
