/*
 * Turns a SOAPElement getServiceDescription request into a call on the typed target and marshals
 * the typed answer back. setTarget is required before the call, because the target is the only
 * state. Only the four typed exceptions the target declares become faults.
 */
package oracle.portlet.wsrp.v2;

import javax.xml.soap.SOAPElement;

import oracle.portlet.utils.SoapJaxbTranslationUtils;
import oracle.portlet.wsrp.v2.soap.InvalidRegistration;
import oracle.portlet.wsrp.v2.soap.ModifyRegistrationRequired;
import oracle.portlet.wsrp.v2.soap.OperationFailed;
import oracle.portlet.wsrp.v2.soap.ResourceSuspended;

/**
 * Adapts the typed service description interface for a caller that exchanges SOAPElements, the reverse of
 * WSRP_v2_Registration_PortTypeJaxbToSoap. Every operation takes the same steps: unmarshal and
 * cast the request element, call the target with its children, marshal the reply, then map each
 * exception ending in Exception to the SOAP fault class of the same name without it.
 */
public class WSRP_v2_ServiceDescription_PortTypeSoapToJaxb implements oracle.portlet.wsrp.v2.soap.WSRP_v2_ServiceDescription_PortType {

	/**
	 * Null until setTarget is called; an operation before then fails with a NullPointerException.
	 */
	private oracle.portlet.wsrp.v2.WSRP_v2_ServiceDescription_PortType mTarget;

	public WSRP_v2_ServiceDescription_PortTypeSoapToJaxb() {
		super();
	}

	/**
	 * Replaces the target for later calls; getServiceDescription reads it once per request.
	 */
	public void setTarget(final oracle.portlet.wsrp.v2.WSRP_v2_ServiceDescription_PortType target) {
		mTarget = target;
	}

	/**
	 * The context path is this package, so the request is unmarshalled into its element class.
	 */
	public java.lang.Object toJaxb(final SOAPElement element) {
		// The caller casts the returned Object, so a body of another element class fails with
		// ClassCastException.
		return SoapJaxbTranslationUtils.soapToJaxb(element, "oracle.portlet.wsrp.v2");
	}

	public SOAPElement toSoap(final java.lang.Object object) {
		// Marshals with the same package context path as toJaxb.
		return SoapJaxbTranslationUtils.jaxbToSoap(object, "oracle.portlet.wsrp.v2");
	}

	/**
	 * Forwards registration context, desired locales, portlet handles and user context. A request
	 * without a registration context passes null, which the typed interface allows.
	 */
	public SOAPElement getServiceDescription(final SOAPElement soapRequest) throws ResourceSuspended, ModifyRegistrationRequired, InvalidRegistration, OperationFailed {
		try {
			final GetServiceDescriptionElement request = (GetServiceDescriptionElement) toJaxb(soapRequest);

			final GetServiceDescriptionResponseElement response = mTarget.getServiceDescription(request.getRegistrationContext(), request.getDesiredLocales(), request.getPortletHandles(), request.getUserContext());

			return toSoap(response);
		} catch (final ResourceSuspendedException e) {
			throw new ResourceSuspended(e);
		} catch (final ModifyRegistrationRequiredException e) {
			throw new ModifyRegistrationRequired(e);
		} catch (final InvalidRegistrationException e) {
			throw new InvalidRegistration(e);
		} catch (final OperationFailedException e) {
			throw new OperationFailed(e);
		}
	}
}
