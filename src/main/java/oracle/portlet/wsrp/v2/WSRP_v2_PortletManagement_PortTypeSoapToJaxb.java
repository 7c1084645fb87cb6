/*
 * Turns each SOAPElement request on the portlet management port into one call on a typed target,
 * then turns the typed answer back into a SOAPElement. Data goes from soapRequest through toJaxb
 * and a cast to the operation's element class. The element's getters become the target method's
 * arguments, and toSoap marshals the typed response. The only state is the target reference, so
 * setTarget has to run before the first operation; WSRPv2ToServer is one class that implements the
 * target interface. Checked exceptions from the target leave as SOAP faults built from the caught
 * exception, while unchecked ones pass through untouched.
 */
package oracle.portlet.wsrp.v2;

import javax.xml.soap.SOAPElement;

import oracle.portlet.utils.SoapJaxbTranslationUtils;
import oracle.portlet.wsrp.v2.soap.AccessDenied;
import oracle.portlet.wsrp.v2.soap.ExportByValueNotSupported;
import oracle.portlet.wsrp.v2.soap.ExportNoLongerValid;
import oracle.portlet.wsrp.v2.soap.InconsistentParameters;
import oracle.portlet.wsrp.v2.soap.InvalidHandle;
import oracle.portlet.wsrp.v2.soap.InvalidRegistration;
import oracle.portlet.wsrp.v2.soap.InvalidUserCategory;
import oracle.portlet.wsrp.v2.soap.MissingParameters;
import oracle.portlet.wsrp.v2.soap.ModifyRegistrationRequired;
import oracle.portlet.wsrp.v2.soap.OperationFailed;
import oracle.portlet.wsrp.v2.soap.OperationNotSupported;
import oracle.portlet.wsrp.v2.soap.ResourceSuspended;

/**
 * Adapts the typed portlet management interface for a caller that exchanges SOAPElements, the reverse of
 * WSRP_v2_Registration_PortTypeJaxbToSoap. Every operation takes the same steps: unmarshal and
 * cast the request element, call the target with its children, marshal the reply, then map each
 * exception ending in Exception to the SOAP fault class of the same name without it.
 */
public class WSRP_v2_PortletManagement_PortTypeSoapToJaxb implements oracle.portlet.wsrp.v2.soap.WSRP_v2_PortletManagement_PortType {

	/**
	 * Null until setTarget is called; an operation before then fails with a NullPointerException.
	 */
	private oracle.portlet.wsrp.v2.WSRP_v2_PortletManagement_PortType mTarget;

	/**
	 * Creates an adapter with no target; setTarget must follow before any operation is called.
	 */
	public WSRP_v2_PortletManagement_PortTypeSoapToJaxb() {
		super();
	}

	/**
	 * Replaces the target used by every later operation. Each operation reads mTarget once, when
	 * it makes its call, so a swap between calls takes effect on the next request.
	 */
	public void setTarget(final oracle.portlet.wsrp.v2.WSRP_v2_PortletManagement_PortType target) {
		mTarget = target;
	}

	/**
	 * The context path is this package, so the request is unmarshalled into its element class.
	 */
	public java.lang.Object toJaxb(final SOAPElement element) {
		// The result is an untyped Object and every operation casts it to the element class it
		// expects. A request whose root maps to another class fails at that cast with
		// ClassCastException, which no catch clause here turns into a fault.
		return SoapJaxbTranslationUtils.soapToJaxb(element, "oracle.portlet.wsrp.v2");
	}

	public SOAPElement toSoap(final java.lang.Object object) {
		// Marshals with the same context path as toJaxb, so the object must be a JAXB class of
		// this package, as every response element returned by the target is.
		return SoapJaxbTranslationUtils.jaxbToSoap(object, "oracle.portlet.wsrp.v2");
	}

	/**
	 * Forwards registration context, portlet context, user context and desired locales in the
	 * order the typed getPortletDescription declares them, and maps all ten of its declared
	 * exceptions.
	 */
	public SOAPElement getPortletDescription(final SOAPElement soapRequest) throws InvalidUserCategory, ResourceSuspended, ModifyRegistrationRequired, InconsistentParameters, InvalidRegistration, OperationFailed, MissingParameters, OperationNotSupported, AccessDenied, InvalidHandle {
		// The try covers unmarshalling, the target call and marshalling alike, but only the typed
		// exceptions are caught, so a runtime failure in any of the three steps reaches the caller
		// as it is.
		try {
			// The cast is the only check that the SOAP body holds the request this operation
			// expects.
			final GetPortletDescriptionElement request = (GetPortletDescriptionElement) toJaxb(soapRequest);

			// Whatever a getter returns, null included, is handed to the target as it is; nothing
			// here checks for missing children.
			final GetPortletDescriptionResponseElement response = mTarget.getPortletDescription(request.getRegistrationContext(), request.getPortletContext(), request.getUserContext(), request.getDesiredLocales());

			return toSoap(response);
		} catch (final InvalidUserCategoryException e) {
			// Each fault is constructed from the caught exception itself, so whatever the typed
			// exception carries is handed to the SOAP fault class.
			throw new InvalidUserCategory(e);
		} catch (final ResourceSuspendedException e) {
			throw new ResourceSuspended(e);
		} catch (final ModifyRegistrationRequiredException e) {
			throw new ModifyRegistrationRequired(e);
		} catch (final InconsistentParametersException e) {
			throw new InconsistentParameters(e);
		} catch (final InvalidRegistrationException e) {
			throw new InvalidRegistration(e);
		} catch (final OperationFailedException e) {
			throw new OperationFailed(e);
		} catch (final MissingParametersException e) {
			throw new MissingParameters(e);
		} catch (final OperationNotSupportedException e) {
			throw new OperationNotSupported(e);
		} catch (final AccessDeniedException e) {
			throw new AccessDenied(e);
		} catch (final InvalidHandleException e) {
			throw new InvalidHandle(e);
		}
	}

	/**
	 * Same steps as getPortletDescription, but the fourth argument is the Lifetime taken from the
	 * request element instead of locales; the ten mapped exceptions are the same.
	 */
	public SOAPElement clonePortlet(final SOAPElement soapRequest) throws InvalidUserCategory, ResourceSuspended, ModifyRegistrationRequired, InconsistentParameters, InvalidRegistration, OperationFailed, MissingParameters, OperationNotSupported, AccessDenied, InvalidHandle {
		try {
			final ClonePortletElement request = (ClonePortletElement) toJaxb(soapRequest);

			final ClonePortletResponseElement response = mTarget.clonePortlet(request.getRegistrationContext(), request.getPortletContext(), request.getUserContext(), request.getLifetime());

			return toSoap(response);
		} catch (final InvalidUserCategoryException e) {
			throw new InvalidUserCategory(e);
		} catch (final ResourceSuspendedException e) {
			throw new ResourceSuspended(e);
		} catch (final ModifyRegistrationRequiredException e) {
			throw new ModifyRegistrationRequired(e);
		} catch (final InconsistentParametersException e) {
			throw new InconsistentParameters(e);
		} catch (final InvalidRegistrationException e) {
			throw new InvalidRegistration(e);
		} catch (final OperationFailedException e) {
			throw new OperationFailed(e);
		} catch (final MissingParametersException e) {
			throw new MissingParameters(e);
		} catch (final OperationNotSupportedException e) {
			throw new OperationNotSupported(e);
		} catch (final AccessDeniedException e) {
			throw new AccessDenied(e);
		} catch (final InvalidHandleException e) {
			throw new InvalidHandle(e);
		}
	}

	/**
	 * Takes an array of portlet handles rather than a portlet context and maps only seven
	 * exceptions. The typed destroyPortlets declares no InvalidUserCategory, AccessDenied or
	 * InvalidHandle, so none of those faults can come from here.
	 */
	public SOAPElement destroyPortlets(final SOAPElement soapRequest) throws ResourceSuspended, ModifyRegistrationRequired, InconsistentParameters, InvalidRegistration, OperationFailed, MissingParameters, OperationNotSupported {
		try {
			final DestroyPortletsElement request = (DestroyPortletsElement) toJaxb(soapRequest);

			// The handle array goes to the target as the request element returns it; the response
			// element has its own failed-portlets list, which WSRPv2ToServer fills from the
			// container answer.
			final DestroyPortletsResponseElement response = mTarget.destroyPortlets(request.getRegistrationContext(), request.getPortletHandles(), request.getUserContext());

			return toSoap(response);
		} catch (final ResourceSuspendedException e) {
			throw new ResourceSuspended(e);
		} catch (final ModifyRegistrationRequiredException e) {
			throw new ModifyRegistrationRequired(e);
		} catch (final InconsistentParametersException e) {
			throw new InconsistentParameters(e);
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
	 * Passes the request's property list as one object; both the properties to set and the names
	 * to reset travel inside it, as WSRPv2ToServer's PropertyList conversion shows.
	 */
	public SOAPElement setPortletProperties(final SOAPElement soapRequest) throws InvalidUserCategory, ResourceSuspended, ModifyRegistrationRequired, InconsistentParameters, InvalidRegistration, OperationFailed, MissingParameters, OperationNotSupported, AccessDenied, InvalidHandle {
		try {
			final SetPortletPropertiesElement request = (SetPortletPropertiesElement) toJaxb(soapRequest);

			final SetPortletPropertiesResponseElement response = mTarget.setPortletProperties(request.getRegistrationContext(), request.getPortletContext(), request.getUserContext(), request.getPropertyList());

			return toSoap(response);
		} catch (final InvalidUserCategoryException e) {
			throw new InvalidUserCategory(e);
		} catch (final ResourceSuspendedException e) {
			throw new ResourceSuspended(e);
		} catch (final ModifyRegistrationRequiredException e) {
			throw new ModifyRegistrationRequired(e);
		} catch (final InconsistentParametersException e) {
			throw new InconsistentParameters(e);
		} catch (final InvalidRegistrationException e) {
			throw new InvalidRegistration(e);
		} catch (final OperationFailedException e) {
			throw new OperationFailed(e);
		} catch (final MissingParametersException e) {
			throw new MissingParameters(e);
		} catch (final OperationNotSupportedException e) {
			throw new OperationNotSupported(e);
		} catch (final AccessDeniedException e) {
			throw new AccessDenied(e);
		} catch (final InvalidHandleException e) {
			throw new InvalidHandle(e);
		}
	}

	/**
	 * The fourth argument is the array of property names to read; the same ten exceptions as
	 * getPortletDescription are mapped.
	 */
	public SOAPElement getPortletProperties(final SOAPElement soapRequest) throws InvalidUserCategory, ResourceSuspended, ModifyRegistrationRequired, InconsistentParameters, InvalidRegistration, OperationFailed, MissingParameters, OperationNotSupported, AccessDenied, InvalidHandle {
		try {
			final GetPortletPropertiesElement request = (GetPortletPropertiesElement) toJaxb(soapRequest);

			final GetPortletPropertiesResponseElement response = mTarget.getPortletProperties(request.getRegistrationContext(), request.getPortletContext(), request.getUserContext(), request.getNames());

			return toSoap(response);
		} catch (final InvalidUserCategoryException e) {
			throw new InvalidUserCategory(e);
		} catch (final ResourceSuspendedException e) {
			throw new ResourceSuspended(e);
		} catch (final ModifyRegistrationRequiredException e) {
			throw new ModifyRegistrationRequired(e);
		} catch (final InconsistentParametersException e) {
			throw new InconsistentParameters(e);
		} catch (final InvalidRegistrationException e) {
			throw new InvalidRegistration(e);
		} catch (final OperationFailedException e) {
			throw new OperationFailed(e);
		} catch (final MissingParametersException e) {
			throw new MissingParameters(e);
		} catch (final OperationNotSupportedException e) {
			throw new OperationNotSupported(e);
		} catch (final AccessDeniedException e) {
			throw new AccessDenied(e);
		} catch (final InvalidHandleException e) {
			throw new InvalidHandle(e);
		}
	}

	/**
	 * Identical in shape to getPortletDescription, desiredLocales included as the fourth argument,
	 * but the target answers with a GetPortletPropertyDescriptionResponseElement.
	 */
	public SOAPElement getPortletPropertyDescription(final SOAPElement soapRequest) throws InvalidUserCategory, ResourceSuspended, ModifyRegistrationRequired, InconsistentParameters, InvalidRegistration, OperationFailed, MissingParameters, OperationNotSupported, AccessDenied, InvalidHandle {
		try {
			final GetPortletPropertyDescriptionElement request = (GetPortletPropertyDescriptionElement) toJaxb(soapRequest);

			final GetPortletPropertyDescriptionResponseElement response = mTarget.getPortletPropertyDescription(request.getRegistrationContext(), request.getPortletContext(), request.getUserContext(), request.getDesiredLocales());

			return toSoap(response);
		} catch (final InvalidUserCategoryException e) {
			throw new InvalidUserCategory(e);
		} catch (final ResourceSuspendedException e) {
			throw new ResourceSuspended(e);
		} catch (final ModifyRegistrationRequiredException e) {
			throw new ModifyRegistrationRequired(e);
		} catch (final InconsistentParametersException e) {
			throw new InconsistentParameters(e);
		} catch (final InvalidRegistrationException e) {
			throw new InvalidRegistration(e);
		} catch (final OperationFailedException e) {
			throw new OperationFailed(e);
		} catch (final MissingParametersException e) {
			throw new MissingParameters(e);
		} catch (final OperationNotSupportedException e) {
			throw new OperationNotSupported(e);
		} catch (final AccessDeniedException e) {
			throw new AccessDenied(e);
		} catch (final InvalidHandleException e) {
			throw new InvalidHandle(e);
		}
	}

	/**
	 * The only operation here that names two registration contexts and two user contexts. The
	 * request's from and to getters are passed in the order the typed copyPortlets declares them,
	 * followed by the source portlet contexts and the lifetime.
	 */
	public SOAPElement copyPortlets(final SOAPElement soapRequest) throws InvalidUserCategory, ResourceSuspended, ModifyRegistrationRequired, InconsistentParameters, InvalidRegistration, OperationFailed, MissingParameters, OperationNotSupported, AccessDenied, InvalidHandle {
		try {
			final CopyPortletsElement request = (CopyPortletsElement) toJaxb(soapRequest);

			final CopyPortletsResponseElement response = mTarget.copyPortlets(request.getFromRegistrationContext(), request.getFromUserContext(), request.getToRegistrationContext(), request.getToUserContext(), request.getFromPortletContexts(), request.getLifetime());

			return toSoap(response);
		} catch (final InvalidUserCategoryException e) {
			throw new InvalidUserCategory(e);
		} catch (final ResourceSuspendedException e) {
			throw new ResourceSuspended(e);
		} catch (final ModifyRegistrationRequiredException e) {
			throw new ModifyRegistrationRequired(e);
		} catch (final InconsistentParametersException e) {
			throw new InconsistentParameters(e);
		} catch (final InvalidRegistrationException e) {
			throw new InvalidRegistration(e);
		} catch (final OperationFailedException e) {
			throw new OperationFailed(e);
		} catch (final MissingParametersException e) {
			throw new MissingParameters(e);
		} catch (final OperationNotSupportedException e) {
			throw new OperationNotSupported(e);
		} catch (final AccessDeniedException e) {
			throw new AccessDenied(e);
		} catch (final InvalidHandleException e) {
			throw new InvalidHandle(e);
		}
	}

	/**
	 * Maps eleven exceptions, one more than its neighbours: ExportByValueNotSupportedException
	 * becomes the ExportByValueNotSupported fault.
	 */
	public SOAPElement exportPortlets(final SOAPElement soapRequest) throws InvalidUserCategory, ResourceSuspended, ModifyRegistrationRequired, InconsistentParameters, InvalidRegistration, OperationFailed, MissingParameters, ExportByValueNotSupported, OperationNotSupported, AccessDenied, InvalidHandle {
		try {
			final ExportPortletsElement request = (ExportPortletsElement) toJaxb(soapRequest);

			// isExportByValueRequired supplies the boolean last argument; WSRPv2ToServer boxes it
			// with Boolean.valueOf before it reaches the container.
			final ExportPortletsResponseElement response = mTarget.exportPortlets(request.getRegistrationContext(), request.getPortletContext(), request.getUserContext(), request.getLifetime(), request.isExportByValueRequired());

			return toSoap(response);
		} catch (final InvalidUserCategoryException e) {
			throw new InvalidUserCategory(e);
		} catch (final ResourceSuspendedException e) {
			throw new ResourceSuspended(e);
		} catch (final ModifyRegistrationRequiredException e) {
			throw new ModifyRegistrationRequired(e);
		} catch (final InconsistentParametersException e) {
			throw new InconsistentParameters(e);
		} catch (final InvalidRegistrationException e) {
			throw new InvalidRegistration(e);
		} catch (final OperationFailedException e) {
			throw new OperationFailed(e);
		} catch (final MissingParametersException e) {
			throw new MissingParameters(e);
		} catch (final ExportByValueNotSupportedException e) {
			throw new ExportByValueNotSupported(e);
		} catch (final OperationNotSupportedException e) {
			throw new OperationNotSupported(e);
		} catch (final AccessDeniedException e) {
			throw new AccessDenied(e);
		} catch (final InvalidHandleException e) {
			throw new InvalidHandle(e);
		}
	}

	/**
	 * Maps ExportNoLongerValid on top of the common faults, but not InvalidHandle, which the typed
	 * importPortlets does not declare.
	 */
	public SOAPElement importPortlets(final SOAPElement soapRequest) throws ExportNoLongerValid, InvalidUserCategory, ResourceSuspended, ModifyRegistrationRequired, InconsistentParameters, InvalidRegistration, OperationFailed, MissingParameters, OperationNotSupported, AccessDenied {
		try {
			final ImportPortletsElement request = (ImportPortletsElement) toJaxb(soapRequest);

			// The import context is the byte array the request carries, passed along with the
			// portlets to import, the user context and the lifetime.
			final ImportPortletsResponseElement response = mTarget.importPortlets(request.getRegistrationContext(), request.getImportContext(), request.getImportPortlet(), request.getUserContext(), request.getLifetime());

			return toSoap(response);
		} catch (final ExportNoLongerValidException e) {
			throw new ExportNoLongerValid(e);
		} catch (final InvalidUserCategoryException e) {
			throw new InvalidUserCategory(e);
		} catch (final ResourceSuspendedException e) {
			throw new ResourceSuspended(e);
		} catch (final ModifyRegistrationRequiredException e) {
			throw new ModifyRegistrationRequired(e);
		} catch (final InconsistentParametersException e) {
			throw new InconsistentParameters(e);
		} catch (final InvalidRegistrationException e) {
			throw new InvalidRegistration(e);
		} catch (final OperationFailedException e) {
			throw new OperationFailed(e);
		} catch (final MissingParametersException e) {
			throw new MissingParameters(e);
		} catch (final OperationNotSupportedException e) {
			throw new OperationNotSupported(e);
		} catch (final AccessDeniedException e) {
			throw new AccessDenied(e);
		}
	}

	/**
	 * Has no try block because the typed releaseExport declares no checked exception and this
	 * method declares no fault. Every failure, including a ClassCastException from the cast or a
	 * NullPointerException from an unset target, leaves as an unchecked exception.
	 */
	public SOAPElement releaseExport(final SOAPElement soapRequest) {
		final ReleaseExportElement request = (ReleaseExportElement) toJaxb(soapRequest);

		final ReleaseExportResponseElement response = mTarget.releaseExport(request.getRegistrationContext(), request.getExportContext(), request.getUserContext());

		return toSoap(response);
	}

	/**
	 * Works on an export context byte array instead of a portlet context and maps seven
	 * exceptions; the typed setExportLifetime declares neither InconsistentParameters nor
	 * MissingParameters.
	 */
	public SOAPElement setExportLifetime(final SOAPElement soapRequest) throws ResourceSuspended, ModifyRegistrationRequired, InvalidRegistration, OperationFailed, OperationNotSupported, AccessDenied, InvalidHandle {
		try {
			final SetExportLifetimeElement request = (SetExportLifetimeElement) toJaxb(soapRequest);

			final SetExportLifetimeResponseElement response = mTarget.setExportLifetime(request.getRegistrationContext(), request.getExportContext(), request.getUserContext(), request.getLifetime());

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
	 * Passes the portlet context, registration context and user context and maps eight exceptions;
	 * MissingParameters and InvalidUserCategory are not among them.
	 */
	public SOAPElement getPortletsLifetime(final SOAPElement soapRequest) throws ResourceSuspended, ModifyRegistrationRequired, InconsistentParameters, InvalidRegistration, OperationFailed, OperationNotSupported, AccessDenied, InvalidHandle {
		try {
			final GetPortletsLifetimeElement request = (GetPortletsLifetimeElement) toJaxb(soapRequest);

			final GetPortletsLifetimeResponseElement response = mTarget.getPortletsLifetime(request.getRegistrationContext(), request.getPortletContext(), request.getUserContext());

			return toSoap(response);
		} catch (final ResourceSuspendedException e) {
			throw new ResourceSuspended(e);
		} catch (final ModifyRegistrationRequiredException e) {
			throw new ModifyRegistrationRequired(e);
		} catch (final InconsistentParametersException e) {
			throw new InconsistentParameters(e);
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
	 * Maps the same eight exceptions as getPortletsLifetime. The lifetime from the request is the
	 * fourth argument and goes to the target together with the portlet context.
	 */
	public SOAPElement setPortletsLifetime(final SOAPElement soapRequest) throws ResourceSuspended, ModifyRegistrationRequired, InconsistentParameters, InvalidRegistration, OperationFailed, OperationNotSupported, AccessDenied, InvalidHandle {
		try {
			final SetPortletsLifetimeElement request = (SetPortletsLifetimeElement) toJaxb(soapRequest);

			final SetPortletsLifetimeResponseElement response = mTarget.setPortletsLifetime(request.getRegistrationContext(), request.getPortletContext(), request.getUserContext(), request.getLifetime());

			return toSoap(response);
		} catch (final ResourceSuspendedException e) {
			throw new ResourceSuspended(e);
		} catch (final ModifyRegistrationRequiredException e) {
			throw new ModifyRegistrationRequired(e);
		} catch (final InconsistentParametersException e) {
			throw new InconsistentParameters(e);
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
