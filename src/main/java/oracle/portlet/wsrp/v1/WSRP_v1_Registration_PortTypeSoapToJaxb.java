/*
 * Registration counterpart of the portlet management adapter: each SOAP request element is
 * unmarshalled by SoapJaxbTranslationUtils, passed to the installed target, and the typed reply is
 * marshalled back with the same package context path. setTarget must run before the first call,
 * since all three operations read the one mTarget field.
 */
package oracle.portlet.wsrp.v1;

import javax.xml.soap.SOAPElement;

import oracle.portlet.utils.SoapJaxbTranslationUtils;
import oracle.portlet.wsrp.v1.soap.InvalidRegistration;
import oracle.portlet.wsrp.v1.soap.MissingParameters;
import oracle.portlet.wsrp.v1.soap.OperationFailed;

/**
 * Adapts a target with the typed interface onto SOAPElement calls. Every operation takes the same
 * steps: unmarshal the request element, call the target with its children, marshal the returned
 * response element, and map each exception ending in Exception to the SOAP fault class of the
 * same name without it.
 */
public class WSRP_v1_Registration_PortTypeSoapToJaxb implements oracle.portlet.wsrp.v1.soap.WSRP_v1_Registration_PortType {

	/**
	 * Null until setTarget is called. Any operation before then fails with a NullPointerException,
	 * which passes through unchanged.
	 */
	private WSRP_v1_Registration_PortType mTarget;

	public WSRP_v1_Registration_PortTypeSoapToJaxb() {
		super();
	}

	/**
	 * A null argument returns the adapter to its unset state; nothing here guards against it.
	 */
	public void setTarget(final WSRP_v1_Registration_PortType target) {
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

	/**
	 * The register element is itself the RegistrationData the target takes.
	 */
	public SOAPElement register(final SOAPElement register) throws MissingParameters, OperationFailed {
		try {
			// A body that unmarshals into another element class fails this cast with
			// ClassCastException, which leaves through the RuntimeException branch unchanged.
			final RegisterElement request = (RegisterElement) toJaxb(register);
			final RegisterResponseElement response = mTarget.register(request);

			return toSoap(response);
		} catch (final MissingParametersException e) {
			// MissingParametersException and OperationFailedException are the only checked
			// exceptions register declares, hence just two mappings.
			throw new MissingParameters(e);
		} catch (final OperationFailedException e) {
			throw new OperationFailed(e);
		} catch (final RuntimeException e) {

			// Unchecked failures skip fault mapping and reach the SOAP layer as they are.
			throw e;
		}
	}

	/**
	 * The deregister element is itself the RegistrationContext the target takes.
	 */
	public SOAPElement deregister(final SOAPElement deregister) throws InvalidRegistration, OperationFailed {
		try {
			final DeregisterElement request = (DeregisterElement) toJaxb(deregister);
			// deregister has no MissingParameters fault, so only two checked exceptions are mapped
			// here.
			final DeregisterResponseElement response = mTarget.deregister(request);

			return toSoap(response);
		} catch (final InvalidRegistrationException e) {
			throw new InvalidRegistration(e);
		} catch (final OperationFailedException e) {
			throw new OperationFailed(e);
		} catch (final RuntimeException e) {

			throw e;
		}
	}

	public SOAPElement modifyRegistration(final SOAPElement modifyRegistration) throws InvalidRegistration, MissingParameters, OperationFailed {
		try {
			final ModifyRegistrationElement request = (ModifyRegistrationElement) toJaxb(modifyRegistration);
			// The only registration call whose request wraps two children: the context naming the
			// registration and the new data for it.
			final ModifyRegistrationResponseElement response = mTarget.modifyRegistration(request.getRegistrationContext(), request.getRegistrationData());

			return toSoap(response);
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
}
