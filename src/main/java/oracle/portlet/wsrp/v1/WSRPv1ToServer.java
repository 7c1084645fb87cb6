/*
 * Bridges WSRP 1.0 JAXB objects and the container's own beans in both directions around a single
 * Server. Requests pass through the overloaded static toServer converters, which build fresh
 * container beans field by field, and replies pass through the overloaded toWsrp converters, which
 * either fill a response element made by FACTORY or build nested objects from it. Which overload
 * runs follows the static type of each argument, so a new container type needs its own matching
 * converter. The only instance state is the Server target; the converters, FACTORY and
 * EXTENSION_HANDLER are static and keep no per-call state.
 */
package oracle.portlet.wsrp.v1;

import javax.xml.namespace.QName;

import oracle.portlet.server.container.Server;
import oracle.portlet.server.container.ServerException;
import oracle.portlet.server.containerimpl.TypeConversions;
import oracle.portlet.wsrp.TranslationUtils;
import oracle.portlet.wsrp.WSRPConstants;

import org.w3c.dom.Element;

/**
 * Serves the four WSRP 1.0 port types from a Server. Each operation converts its JAXB arguments
 * into the container beans, calls the Server method of the same name (null for the arguments only
 * WSRP 2.0 has: lifetimes, the user context where 1.0 sends none, the portlet handles of
 * getServiceDescription), converts the answer into the response element, and maps each container
 * exception to the WSRP 1.0 exception of the same name; those WSRP 1.0 lacks for an operation, and
 * OperationFailed itself, become OperationFailedException. Simple names here are the JAXB types;
 * the container beans are written out in full.
 */
public class WSRPv1ToServer implements WSRP_v1_Markup_PortType, WSRP_v1_ServiceDescription_PortType, WSRP_v1_Registration_PortType, WSRP_v1_PortletManagement_PortType {
	/**
	 * Every JAXB object built on the reply side comes from this one factory, including the empty
	 * response elements each operation hands to toWsrp.
	 */
	private static final Factory FACTORY = TypeConversions.FACTORY_V1;

	/**
	 * The container's metadata (request, response and portlet description) travels as one
	 * GenericExtension whose elements and types share this namespace.
	 */
	private static final String EXTENSIONS_NS = WSRPConstants.ORACLE_V1_EXTENSIONS_NS;

	/**
	 * One shared handler is enough: it keeps no state and only creates, fills and reads Extension
	 * objects.
	 */
	private static final ExtensionHandler EXTENSION_HANDLER = new ExtensionHandler();

	/**
	 * Fixed at construction; every operation delegates to it.
	 */
	private final Server mTarget;

	/**
	 * The target is stored as given, with no check; a null target only fails once an operation
	 * calls it.
	 */
	public WSRPv1ToServer(final Server target) {
		mTarget = target;
	}

	// Markup

	public GetMarkupResponseElement getMarkup(RegistrationContext registrationContext, PortletContext portletContext, RuntimeContext runtimeContext, UserContext userContext, MarkupParams markupParams) throws AccessDeniedException, InvalidUserCategoryException, InconsistentParametersException, InvalidRegistrationException, MissingParametersException, OperationFailedException, InvalidHandleException, InvalidCookieException, InvalidSessionException, UnsupportedModeException, UnsupportedWindowStateException, UnsupportedLocaleException, UnsupportedMimeTypeException {
		try {
			// The empty response element is created up front and filled by the MarkupResponse
			// converter; if the Server returns null, that element is dropped and the operation
			// returns null.
			return toWsrp(mTarget.getMarkup(toServer(registrationContext), toServer(portletContext), toServer(runtimeContext), toServer(userContext), toServer(markupParams)), FACTORY.createGetMarkupResponseElement());
		} catch (final oracle.portlet.server.container.AccessDeniedException e) {
			throw new AccessDeniedException(e);
		} catch (final oracle.portlet.server.container.InvalidUserCategoryException e) {
			throw new InvalidUserCategoryException(e);
		} catch (final oracle.portlet.server.container.InconsistentParametersException e) {
			throw new InconsistentParametersException(e);
		} catch (final oracle.portlet.server.container.InvalidRegistrationException e) {
			throw new InvalidRegistrationException(e);
		} catch (final oracle.portlet.server.container.MissingParametersException e) {
			throw new MissingParametersException(e);
		} catch (final oracle.portlet.server.container.InvalidHandleException e) {
			throw new InvalidHandleException(e);
		} catch (final oracle.portlet.server.container.InvalidCookieException e) {
			throw new InvalidCookieException(e);
		} catch (final oracle.portlet.server.container.InvalidSessionException e) {
			throw new InvalidSessionException(e);
		} catch (final oracle.portlet.server.container.UnsupportedModeException e) {
			throw new UnsupportedModeException(e);
		} catch (final oracle.portlet.server.container.UnsupportedWindowStateException e) {
			throw new UnsupportedWindowStateException(e);
		} catch (final oracle.portlet.server.container.UnsupportedLocaleException e) {
			throw new UnsupportedLocaleException(e);
		} catch (final oracle.portlet.server.container.UnsupportedMimeTypeException e) {
			throw new UnsupportedMimeTypeException(e);
		} catch (final ServerException e) {
			// Reached only by ServerExceptions not matched above, such as the container's
			// OperationFailedException, since the more specific catches come first.
			throw new OperationFailedException(e);
		}
	}

	public PerformBlockingInteractionResponseElement performBlockingInteraction(RegistrationContext registrationContext, PortletContext portletContext, RuntimeContext runtimeContext, UserContext userContext, MarkupParams markupParams, InteractionParams interactionParams) throws AccessDeniedException, InvalidUserCategoryException, InconsistentParametersException, InvalidRegistrationException, MissingParametersException, OperationFailedException, InvalidHandleException, PortletStateChangeRequiredException, InvalidCookieException, InvalidSessionException, UnsupportedModeException, UnsupportedWindowStateException, UnsupportedLocaleException, UnsupportedMimeTypeException {
		try {
			// Same shape as getMarkup plus the interaction parameters; the reply goes through the
			// BlockingInteractionResponse converter, which copies both the update response and the
			// redirect URL.
			return toWsrp(mTarget.performBlockingInteraction(toServer(registrationContext), toServer(portletContext), toServer(runtimeContext), toServer(userContext), toServer(markupParams), toServer(interactionParams)), FACTORY.createPerformBlockingInteractionResponseElement());
		} catch (final oracle.portlet.server.container.AccessDeniedException e) {
			throw new AccessDeniedException(e);
		} catch (final oracle.portlet.server.container.InvalidUserCategoryException e) {
			throw new InvalidUserCategoryException(e);
		} catch (final oracle.portlet.server.container.InconsistentParametersException e) {
			throw new InconsistentParametersException(e);
		} catch (final oracle.portlet.server.container.InvalidRegistrationException e) {
			throw new InvalidRegistrationException(e);
		} catch (final oracle.portlet.server.container.MissingParametersException e) {
			throw new MissingParametersException(e);
		} catch (final oracle.portlet.server.container.InvalidHandleException e) {
			throw new InvalidHandleException(e);
		} catch (final oracle.portlet.server.container.PortletStateChangeRequiredException e) {
			// PortletStateChangeRequired is the one exception this operation maps beyond those of
			// getMarkup.
			throw new PortletStateChangeRequiredException(e);
		} catch (final oracle.portlet.server.container.InvalidCookieException e) {
			throw new InvalidCookieException(e);
		} catch (final oracle.portlet.server.container.InvalidSessionException e) {
			throw new InvalidSessionException(e);
		} catch (final oracle.portlet.server.container.UnsupportedModeException e) {
			throw new UnsupportedModeException(e);
		} catch (final oracle.portlet.server.container.UnsupportedWindowStateException e) {
			throw new UnsupportedWindowStateException(e);
		} catch (final oracle.portlet.server.container.UnsupportedLocaleException e) {
			throw new UnsupportedLocaleException(e);
		} catch (final oracle.portlet.server.container.UnsupportedMimeTypeException e) {
			throw new UnsupportedMimeTypeException(e);
		} catch (final ServerException e) {
			throw new OperationFailedException(e);
		}
	}

	public ReleaseSessionsResponseElement releaseSessions(RegistrationContext registrationContext, String[] sessionIDs) throws AccessDeniedException, InvalidRegistrationException, MissingParametersException, OperationFailedException {
		try {
			// Any result the Server gives is not used: the 1.0 reply carries nothing, so success
			// always returns a new empty element.
			mTarget.releaseSessions(toServer(registrationContext), sessionIDs, null);
			return FACTORY.createReleaseSessionsResponseElement();
		} catch (final oracle.portlet.server.container.AccessDeniedException e) {
			throw new AccessDeniedException(e);
		} catch (final oracle.portlet.server.container.InvalidRegistrationException e) {
			throw new InvalidRegistrationException(e);
		} catch (final oracle.portlet.server.container.MissingParametersException e) {
			throw new MissingParametersException(e);
		} catch (final ServerException e) {
			throw new OperationFailedException(e);
		}
	}

	public InitCookieResponseElement initCookie(RegistrationContext registrationContext) throws AccessDeniedException, InvalidRegistrationException, OperationFailedException {
		try {
			// As with releaseSessions, success yields a new empty response element whatever the
			// Server does.
			mTarget.initCookie(toServer(registrationContext), null);
			return FACTORY.createInitCookieResponseElement();
		} catch (final oracle.portlet.server.container.AccessDeniedException e) {
			throw new AccessDeniedException(e);
		} catch (final oracle.portlet.server.container.InvalidRegistrationException e) {
			throw new InvalidRegistrationException(e);
		} catch (final ServerException e) {
			throw new OperationFailedException(e);
		}
	}

	// Service description

	public GetServiceDescriptionResponseElement getServiceDescription(RegistrationContext registrationContext, String[] desiredLocales) throws InvalidRegistrationException, OperationFailedException {
		try {
			// desiredLocales is handed over unconverted; the Server's description then fills a new
			// response element through the ServiceDescription converter.
			return toWsrp(mTarget.getServiceDescription(toServer(registrationContext), desiredLocales, null, null), FACTORY.createGetServiceDescriptionResponseElement());
		} catch (final oracle.portlet.server.container.InvalidRegistrationException e) {
			throw new InvalidRegistrationException(e);
		} catch (final ServerException e) {
			throw new OperationFailedException(e);
		}
	}

	// Registration

	public RegisterResponseElement register(RegistrationData registrationData) throws MissingParametersException, OperationFailedException {
		try {
			// The RegistrationData converter builds the container request; the result is copied
			// into the response element by whichever toWsrp overload matches the Server's return
			// type, and a null result gives a null reply.
			return toWsrp(mTarget.register(toServer(registrationData), null, null), FACTORY.createRegisterResponseElement());
		} catch (final oracle.portlet.server.container.MissingParametersException e) {
			throw new MissingParametersException(e);
		} catch (final ServerException e) {
			throw new OperationFailedException(e);
		}
	}

	public DeregisterResponseElement deregister(RegistrationContext registrationContext) throws InvalidRegistrationException, OperationFailedException {
		try {
			// Deregistration hands nothing back to a 1.0 consumer, so success always produces a
			// new empty element.
			mTarget.deregister(toServer(registrationContext), null);
			return FACTORY.createDeregisterResponseElement();
		} catch (final oracle.portlet.server.container.InvalidRegistrationException e) {
			throw new InvalidRegistrationException(e);
		} catch (final ServerException e) {
			throw new OperationFailedException(e);
		}
	}

	public ModifyRegistrationResponseElement modifyRegistration(RegistrationContext registrationContext, RegistrationData registrationData) throws InvalidRegistrationException, MissingParametersException, OperationFailedException {
		try {
			// Both the existing context and the new data are converted; the reply fills the
			// response element through the overload that matches the Server's result type.
			return toWsrp(mTarget.modifyRegistration(toServer(registrationContext), toServer(registrationData), null), FACTORY.createModifyRegistrationResponseElement());
		} catch (final oracle.portlet.server.container.InvalidRegistrationException e) {
			throw new InvalidRegistrationException(e);
		} catch (final oracle.portlet.server.container.MissingParametersException e) {
			throw new MissingParametersException(e);
		} catch (final ServerException e) {
			throw new OperationFailedException(e);
		}
	}

	// Portlet management

	public GetPortletDescriptionResponseElement getPortletDescription(RegistrationContext registrationContext, PortletContext portletContext, UserContext userContext, String[] desiredLocales) throws AccessDeniedException, InvalidUserCategoryException, InconsistentParametersException, InvalidRegistrationException, MissingParametersException, OperationFailedException, InvalidHandleException {
		try {
			// desiredLocales passes straight through; the PortletDescriptionResponse converter
			// fills the element with the converted description and resource list.
			return toWsrp(mTarget.getPortletDescription(toServer(registrationContext), toServer(portletContext), toServer(userContext), desiredLocales), FACTORY.createGetPortletDescriptionResponseElement());
		} catch (final oracle.portlet.server.container.AccessDeniedException e) {
			throw new AccessDeniedException(e);
		} catch (final oracle.portlet.server.container.InvalidUserCategoryException e) {
			throw new InvalidUserCategoryException(e);
		} catch (final oracle.portlet.server.container.InconsistentParametersException e) {
			throw new InconsistentParametersException(e);
		} catch (final oracle.portlet.server.container.InvalidRegistrationException e) {
			throw new InvalidRegistrationException(e);
		} catch (final oracle.portlet.server.container.MissingParametersException e) {
			throw new MissingParametersException(e);
		} catch (final oracle.portlet.server.container.InvalidHandleException e) {
			throw new InvalidHandleException(e);
		} catch (final ServerException e) {
			throw new OperationFailedException(e);
		}
	}

	public ClonePortletResponseElement clonePortlet(RegistrationContext registrationContext, PortletContext portletContext, UserContext userContext) throws AccessDeniedException, InvalidUserCategoryException, InconsistentParametersException, InvalidRegistrationException, MissingParametersException, OperationFailedException, InvalidHandleException {
		try {
			// The response element is filled by the toWsrp overload matching the Server's result
			// type; a null result gives a null reply.
			return toWsrp(mTarget.clonePortlet(toServer(registrationContext), toServer(portletContext), toServer(userContext), null), FACTORY.createClonePortletResponseElement());
		} catch (final oracle.portlet.server.container.AccessDeniedException e) {
			throw new AccessDeniedException(e);
		} catch (final oracle.portlet.server.container.InvalidUserCategoryException e) {
			throw new InvalidUserCategoryException(e);
		} catch (final oracle.portlet.server.container.InconsistentParametersException e) {
			throw new InconsistentParametersException(e);
		} catch (final oracle.portlet.server.container.InvalidRegistrationException e) {
			throw new InvalidRegistrationException(e);
		} catch (final oracle.portlet.server.container.MissingParametersException e) {
			throw new MissingParametersException(e);
		} catch (final oracle.portlet.server.container.InvalidHandleException e) {
			throw new InvalidHandleException(e);
		} catch (final ServerException e) {
			throw new OperationFailedException(e);
		}
	}

	public DestroyPortletsResponseElement destroyPortlets(RegistrationContext registrationContext, String[] portletHandles) throws InconsistentParametersException, InvalidRegistrationException, MissingParametersException, OperationFailedException {
		try {
			// Handles pass through unconverted; handles the Server could not destroy come back as
			// DestroyFailed entries in the reply rather than as an exception.
			return toWsrp(mTarget.destroyPortlets(toServer(registrationContext), portletHandles, null), FACTORY.createDestroyPortletsResponseElement());
		} catch (final oracle.portlet.server.container.InconsistentParametersException e) {
			throw new InconsistentParametersException(e);
		} catch (final oracle.portlet.server.container.InvalidRegistrationException e) {
			throw new InvalidRegistrationException(e);
		} catch (final oracle.portlet.server.container.MissingParametersException e) {
			throw new MissingParametersException(e);
		} catch (final ServerException e) {
			throw new OperationFailedException(e);
		}
	}

	public SetPortletPropertiesResponseElement setPortletProperties(RegistrationContext registrationContext, PortletContext portletContext, UserContext userContext, PropertyList propertyList) throws AccessDeniedException, InvalidUserCategoryException, InconsistentParametersException, InvalidRegistrationException, MissingParametersException, OperationFailedException, InvalidHandleException {
		try {
			// The PropertyList converter turns each plain property name into a QName with no
			// namespace before the Server sees it.
			return toWsrp(mTarget.setPortletProperties(toServer(registrationContext), toServer(portletContext), toServer(userContext), toServer(propertyList)), FACTORY.createSetPortletPropertiesResponseElement());
		} catch (final oracle.portlet.server.container.AccessDeniedException e) {
			throw new AccessDeniedException(e);
		} catch (final oracle.portlet.server.container.InvalidUserCategoryException e) {
			throw new InvalidUserCategoryException(e);
		} catch (final oracle.portlet.server.container.InconsistentParametersException e) {
			throw new InconsistentParametersException(e);
		} catch (final oracle.portlet.server.container.InvalidRegistrationException e) {
			throw new InvalidRegistrationException(e);
		} catch (final oracle.portlet.server.container.MissingParametersException e) {
			throw new MissingParametersException(e);
		} catch (final oracle.portlet.server.container.InvalidHandleException e) {
			throw new InvalidHandleException(e);
		} catch (final ServerException e) {
			throw new OperationFailedException(e);
		}
	}

	public GetPortletPropertiesResponseElement getPortletProperties(RegistrationContext registrationContext, PortletContext portletContext, UserContext userContext, String[] names) throws AccessDeniedException, InvalidUserCategoryException, InconsistentParametersException, InvalidRegistrationException, MissingParametersException, OperationFailedException, InvalidHandleException {
		try {
			// names goes through as is; returned property QNames are reduced to their local parts,
			// so two properties differing only in namespace come back under the same name.
			return toWsrp(mTarget.getPortletProperties(toServer(registrationContext), toServer(portletContext), toServer(userContext), names), FACTORY.createGetPortletPropertiesResponseElement());
		} catch (final oracle.portlet.server.container.AccessDeniedException e) {
			throw new AccessDeniedException(e);
		} catch (final oracle.portlet.server.container.InvalidUserCategoryException e) {
			throw new InvalidUserCategoryException(e);
		} catch (final oracle.portlet.server.container.InconsistentParametersException e) {
			throw new InconsistentParametersException(e);
		} catch (final oracle.portlet.server.container.InvalidRegistrationException e) {
			throw new InvalidRegistrationException(e);
		} catch (final oracle.portlet.server.container.MissingParametersException e) {
			throw new MissingParametersException(e);
		} catch (final oracle.portlet.server.container.InvalidHandleException e) {
			throw new InvalidHandleException(e);
		} catch (final ServerException e) {
			throw new OperationFailedException(e);
		}
	}

	public GetPortletPropertyDescriptionResponseElement getPortletPropertyDescription(RegistrationContext registrationContext, PortletContext portletContext, UserContext userContext, String[] desiredLocales) throws AccessDeniedException, InvalidUserCategoryException, InconsistentParametersException, InvalidRegistrationException, MissingParametersException, OperationFailedException, InvalidHandleException {
		try {
			// The model description in the reply passes through the PropertyDescription
			// converters, which keep only the local part of each name.
			return toWsrp(mTarget.getPortletPropertyDescription(toServer(registrationContext), toServer(portletContext), toServer(userContext), desiredLocales), FACTORY.createGetPortletPropertyDescriptionResponseElement());
		} catch (final oracle.portlet.server.container.AccessDeniedException e) {
			throw new AccessDeniedException(e);
		} catch (final oracle.portlet.server.container.InvalidUserCategoryException e) {
			throw new InvalidUserCategoryException(e);
		} catch (final oracle.portlet.server.container.InconsistentParametersException e) {
			throw new InconsistentParametersException(e);
		} catch (final oracle.portlet.server.container.InvalidRegistrationException e) {
			throw new InvalidRegistrationException(e);
		} catch (final oracle.portlet.server.container.MissingParametersException e) {
			throw new MissingParametersException(e);
		} catch (final oracle.portlet.server.container.InvalidHandleException e) {
			throw new InvalidHandleException(e);
		} catch (final ServerException e) {
			throw new OperationFailedException(e);
		}
	}

	// Requests: JAXB -> container. Absent elements arrive as null objects or empty arrays.

	private static oracle.portlet.server.container.RegistrationContext toServer(final RegistrationContext src) {
		// Null in gives null out, as in every single-object converter here; the array converters
		// instead turn null into an empty array.
		if (src == null) return null;
		final oracle.portlet.server.container.RegistrationContext dest = new oracle.portlet.server.container.RegistrationContext();
		dest.setRegistrationHandle(src.getRegistrationHandle());
		dest.setRegistrationState(src.getRegistrationState());
		return dest;
	}

	private static oracle.portlet.server.container.RegistrationData toServer(final RegistrationData src) {
		if (src == null) return null;
		final oracle.portlet.server.container.RegistrationData dest = new oracle.portlet.server.container.RegistrationData();
		dest.setConsumerName(src.getConsumerName());
		dest.setConsumerAgent(src.getConsumerAgent());
		dest.setMethodGetSupported(src.isMethodGetSupported());
		dest.setConsumerModes(src.getConsumerModes());
		dest.setConsumerWindowStates(src.getConsumerWindowStates());
		dest.setConsumerUserScopes(src.getConsumerUserScopes());
		dest.setCustomUserProfileData(src.getCustomUserProfileData());
		// Registration properties go through the NamedString array converter, so an absent list
		// reaches the Server as an empty array, not null.
		dest.setRegistrationProperties(toServer(src.getRegistrationProperties()));
		return dest;
	}

	private static oracle.portlet.server.container.PortletContext toServer(final PortletContext src) {
		if (src == null) return null;
		final oracle.portlet.server.container.PortletContext dest = new oracle.portlet.server.container.PortletContext();
		dest.setPortletHandle(src.getPortletHandle());
		// The portlet state is copied as is, without being inspected.
		dest.setPortletState(src.getPortletState());
		return dest;
	}

	/**
	 * The 1.0 sessionID becomes the container's SessionParams; without one there are none.
	 */
	private static oracle.portlet.server.container.RuntimeContext toServer(final RuntimeContext src) {
		if (src == null) return null;
		final oracle.portlet.server.container.RuntimeContext dest = new oracle.portlet.server.container.RuntimeContext();
		dest.setUserAuthentication(src.getUserAuthentication());
		dest.setPortletInstanceKey(src.getPortletInstanceKey());
		dest.setNamespacePrefix(src.getNamespacePrefix());
		// Templates go through their own converter, so an absent templates element leaves the
		// container field null.
		dest.setTemplates(toServer(src.getTemplates()));
		if (src.getSessionID() != null) {
			final oracle.portlet.server.container.SessionParams sessionParams = new oracle.portlet.server.container.SessionParams();
			sessionParams.setSessionID(src.getSessionID());
			dest.setSessionParams(sessionParams);
		}
		return dest;
	}

	private static oracle.portlet.server.container.Templates toServer(final Templates src) {
		if (src == null) return null;
		final oracle.portlet.server.container.Templates dest = new oracle.portlet.server.container.Templates();
		// All eight templates, plain and secure, are copied one for one with no defaults filled
		// in.
		dest.setDefaultTemplate(src.getDefaultTemplate());
		dest.setBlockingActionTemplate(src.getBlockingActionTemplate());
		dest.setRenderTemplate(src.getRenderTemplate());
		dest.setResourceTemplate(src.getResourceTemplate());
		dest.setSecureDefaultTemplate(src.getSecureDefaultTemplate());
		dest.setSecureBlockingActionTemplate(src.getSecureBlockingActionTemplate());
		dest.setSecureRenderTemplate(src.getSecureRenderTemplate());
		dest.setSecureResourceTemplate(src.getSecureResourceTemplate());
		return dest;
	}

	private static oracle.portlet.server.container.UserContext toServer(final UserContext src) {
		if (src == null) return null;
		final oracle.portlet.server.container.UserContext dest = new oracle.portlet.server.container.UserContext();
		dest.setUserContextKey(src.getUserContextKey());
		dest.setUserCategories(src.getUserCategories());
		// A missing profile stays null; a present one is converted field by field down to names,
		// employer and contact data.
		dest.setProfile(toServer(src.getProfile()));
		return dest;
	}

	private static oracle.portlet.server.container.UserProfile toServer(final UserProfile src) {
		if (src == null) return null;
		final oracle.portlet.server.container.UserProfile dest = new oracle.portlet.server.container.UserProfile();
		dest.setName(toServer(src.getName()));
		// Birth date and gender are copied as values; only the structured parts need their own
		// converters.
		dest.setBdate(src.getBdate());
		dest.setGender(src.getGender());
		dest.setEmployerInfo(toServer(src.getEmployerInfo()));
		// Home and business info share the Contact converter, since both are Contact objects in
		// each model.
		dest.setHomeInfo(toServer(src.getHomeInfo()));
		dest.setBusinessInfo(toServer(src.getBusinessInfo()));
		return dest;
	}

	private static oracle.portlet.server.container.PersonName toServer(final PersonName src) {
		if (src == null) return null;
		final oracle.portlet.server.container.PersonName dest = new oracle.portlet.server.container.PersonName();
		dest.setPrefix(src.getPrefix());
		dest.setGiven(src.getGiven());
		dest.setFamily(src.getFamily());
		dest.setMiddle(src.getMiddle());
		dest.setSuffix(src.getSuffix());
		dest.setNickname(src.getNickname());
		return dest;
	}

	private static oracle.portlet.server.container.EmployerInfo toServer(final EmployerInfo src) {
		if (src == null) return null;
		final oracle.portlet.server.container.EmployerInfo dest = new oracle.portlet.server.container.EmployerInfo();
		dest.setEmployer(src.getEmployer());
		dest.setDepartment(src.getDepartment());
		dest.setJobtitle(src.getJobtitle());
		return dest;
	}

	private static oracle.portlet.server.container.Contact toServer(final Contact src) {
		if (src == null) return null;
		final oracle.portlet.server.container.Contact dest = new oracle.portlet.server.container.Contact();
		// Each contact part is optional: postal, telecom and online may each be null and then stay
		// null.
		dest.setPostal(toServer(src.getPostal()));
		dest.setTelecom(toServer(src.getTelecom()));
		dest.setOnline(toServer(src.getOnline()));
		return dest;
	}

	private static oracle.portlet.server.container.Postal toServer(final Postal src) {
		if (src == null) return null;
		final oracle.portlet.server.container.Postal dest = new oracle.portlet.server.container.Postal();
		dest.setName(src.getName());
		dest.setStreet(src.getStreet());
		dest.setCity(src.getCity());
		dest.setStateprov(src.getStateprov());
		dest.setPostalcode(src.getPostalcode());
		dest.setCountry(src.getCountry());
		dest.setOrganization(src.getOrganization());
		return dest;
	}

	private static oracle.portlet.server.container.Telecom toServer(final Telecom src) {
		if (src == null) return null;
		final oracle.portlet.server.container.Telecom dest = new oracle.portlet.server.container.Telecom();
		// All four numbers use the TelephoneNum converter, so each may be null independently of
		// the others.
		dest.setTelephone(toServer(src.getTelephone()));
		dest.setFax(toServer(src.getFax()));
		dest.setMobile(toServer(src.getMobile()));
		dest.setPager(toServer(src.getPager()));
		return dest;
	}

	private static oracle.portlet.server.container.TelephoneNum toServer(final TelephoneNum src) {
		if (src == null) return null;
		final oracle.portlet.server.container.TelephoneNum dest = new oracle.portlet.server.container.TelephoneNum();
		dest.setIntcode(src.getIntcode());
		dest.setLoccode(src.getLoccode());
		dest.setNumber(src.getNumber());
		dest.setExt(src.getExt());
		dest.setComment(src.getComment());
		return dest;
	}

	private static oracle.portlet.server.container.Online toServer(final Online src) {
		if (src == null) return null;
		final oracle.portlet.server.container.Online dest = new oracle.portlet.server.container.Online();
		dest.setEmail(src.getEmail());
		dest.setUri(src.getUri());
		return dest;
	}

	/**
	 * The 1.0 navigationalState becomes the opaque value of a NavigationalContext.
	 */
	private static oracle.portlet.server.container.MarkupParams toServer(final MarkupParams src) {
		if (src == null) return null;
		final oracle.portlet.server.container.MarkupParams dest = new oracle.portlet.server.container.MarkupParams();
		dest.setSecureClientCommunication(src.isSecureClientCommunication());
		dest.setLocales(src.getLocales());
		dest.setMimeTypes(src.getMimeTypes());
		dest.setMode(src.getMode());
		dest.setWindowState(src.getWindowState());
		// Client data carries the consumer's request metadata, rebuilt from the 1.0 extensions by
		// the ClientData converter.
		dest.setClientData(toServer(src.getClientData()));
		// Without a navigationalState the container gets no NavigationalContext at all, rather
		// than an empty one.
		if (src.getNavigationalState() != null) {
			final oracle.portlet.server.container.NavigationalContext navigationalContext = new oracle.portlet.server.container.NavigationalContext();
			navigationalContext.setOpaqueValue(src.getNavigationalState());
			dest.setNavigationalContext(navigationalContext);
		}
		dest.setMarkupCharacterSets(src.getMarkupCharacterSets());
		dest.setValidateTag(src.getValidateTag());
		dest.setValidNewModes(src.getValidNewModes());
		dest.setValidNewWindowStates(src.getValidNewWindowStates());
		return dest;
	}

	/**
	 * The consumer's request metadata comes in the extensions.
	 */
	private static oracle.portlet.server.container.ClientData toServer(final ClientData src) {
		if (src == null) return null;
		final oracle.portlet.server.container.ClientData dest = new oracle.portlet.server.container.ClientData();
		dest.setUserAgent(src.getUserAgent());
		// The namespace is passed for both namespace arguments, as in the reply-side Extension
		// converter, and EXTENSION_HANDLER gives the utility access to each Extension's content.
		dest.setRequestMetadata(TranslationUtils.toServerNamedStringArray(src.getExtensions(), EXTENSION_HANDLER, EXTENSIONS_NS, EXTENSIONS_NS));
		return dest;
	}

	private static oracle.portlet.server.container.InteractionParams toServer(final InteractionParams src) {
		if (src == null) return null;
		final oracle.portlet.server.container.InteractionParams dest = new oracle.portlet.server.container.InteractionParams();
		// A portletStateChange string is mapped onto the container's StateChange enum through
		// fromValue; an absent value leaves the field unset instead of calling fromValue with
		// null.
		if (src.getPortletStateChange() != null) dest.setPortletStateChange(oracle.portlet.server.container.StateChange.fromValue(src.getPortletStateChange()));
		dest.setInteractionState(src.getInteractionState());
		// Form parameters and upload contexts go through array converters, so null becomes an
		// empty array.
		dest.setFormParameters(toServer(src.getFormParameters()));
		dest.setUploadContexts(toServer(src.getUploadContexts()));
		return dest;
	}

	private static oracle.portlet.server.container.UploadContext toServer(final UploadContext src) {
		if (src == null) return null;
		final oracle.portlet.server.container.UploadContext dest = new oracle.portlet.server.container.UploadContext();
		dest.setMimeType(src.getMimeType());
		dest.setUploadData(src.getUploadData());
		// Upload data is copied as is; only the MIME attributes need the NamedString array
		// converter.
		dest.setMimeAttributes(toServer(src.getMimeAttributes()));
		return dest;
	}

	private static oracle.portlet.server.container.UploadContext[] toServer(final UploadContext[] src) {
		// Length 0 for null; otherwise each slot is converted and a null slot stays null, so {u,
		// null} becomes {converted u, null}.
		final oracle.portlet.server.container.UploadContext[] dest = new oracle.portlet.server.container.UploadContext[src == null ? 0 : src.length];
		for (int i = 0; i < dest.length; i++) dest[i] = toServer(src[i]);
		return dest;
	}

	private static oracle.portlet.server.container.NamedString toServer(final NamedString src) {
		if (src == null) return null;
		final oracle.portlet.server.container.NamedString dest = new oracle.portlet.server.container.NamedString();
		dest.setName(src.getName());
		dest.setValue(src.getValue());
		return dest;
	}

	private static oracle.portlet.server.container.NamedString[] toServer(final NamedString[] src) {
		// Same pattern as the UploadContext array: null gives length 0 and null slots stay null.
		final oracle.portlet.server.container.NamedString[] dest = new oracle.portlet.server.container.NamedString[src == null ? 0 : src.length];
		for (int i = 0; i < dest.length; i++) dest[i] = toServer(src[i]);
		return dest;
	}

	private static oracle.portlet.server.container.PropertyList toServer(final PropertyList src) {
		if (src == null) return null;
		final oracle.portlet.server.container.PropertyList dest = new oracle.portlet.server.container.PropertyList();
		// Properties to set and properties to reset are converted separately; either one absent
		// becomes an empty array.
		dest.setProperties(toServer(src.getProperties()));
		dest.setResetProperties(toServer(src.getResetProperties()));
		return dest;
	}

	/**
	 * 1.0 property names are plain strings: they become QNames without a namespace.
	 */
	private static oracle.portlet.server.container.Property toServer(final Property src) {
		if (src == null) return null;
		final oracle.portlet.server.container.Property dest = new oracle.portlet.server.container.Property();
		// For example the name "color" becomes a QName with local part "color" and the empty
		// namespace URI; a null name stays null rather than reaching the QName constructor, which
		// rejects null.
		dest.setName(src.getName() == null ? null : new QName(src.getName()));
		dest.setStringValue(src.getStringValue());
		dest.setLang(src.getLang());
		return dest;
	}

	private static oracle.portlet.server.container.Property[] toServer(final Property[] src) {
		// Same array pattern: null gives length 0 and each slot is converted on its own.
		final oracle.portlet.server.container.Property[] dest = new oracle.portlet.server.container.Property[src == null ? 0 : src.length];
		for (int i = 0; i < dest.length; i++) dest[i] = toServer(src[i]);
		return dest;
	}

	private static oracle.portlet.server.container.ResetProperty toServer(final ResetProperty src) {
		if (src == null) return null;
		final oracle.portlet.server.container.ResetProperty dest = new oracle.portlet.server.container.ResetProperty();
		// Same name handling as Property: a plain string becomes a QName with no namespace, and
		// null stays null.
		dest.setName(src.getName() == null ? null : new QName(src.getName()));
		return dest;
	}

	private static oracle.portlet.server.container.ResetProperty[] toServer(final ResetProperty[] src) {
		// Same array pattern as for properties.
		final oracle.portlet.server.container.ResetProperty[] dest = new oracle.portlet.server.container.ResetProperty[src == null ? 0 : src.length];
		for (int i = 0; i < dest.length; i++) dest[i] = toServer(src[i]);
		return dest;
	}

	// Responses: container -> JAXB. The response elements are filled in place; JAXB array setters
	// take no null, so the array converters give empty arrays for null.

	private static <T extends MarkupResponse> T toWsrp(final oracle.portlet.server.container.MarkupResponse src, final T dest) {
		// dest is filled in place and returned with its own type, so the caller gets back the
		// exact response class it passed in; a null src discards dest.
		if (src == null) return null;
		dest.setMarkupContext(toWsrp(src.getMarkupContext()));
		dest.setSessionContext(toWsrp(src.getSessionContext()));
		return dest;
	}

	/**
	 * The 2.0 item fields are the 1.0 markup fields; the response metadata goes in the extensions.
	 */
	private static MarkupContext toWsrp(final oracle.portlet.server.container.MarkupContext src) {
		if (src == null) return null;
		final MarkupContext dest = FACTORY.createMarkupContext();
		// useCachedItem is a Boolean in the container; null leaves the 1.0 flag at whatever the
		// JAXB object starts with.
		if (src.isUseCachedItem() != null) dest.setUseCachedMarkup(src.isUseCachedItem().booleanValue());
		dest.setMimeType(src.getMimeType());
		// The container's item string and binary become the markup string and binary; both are
		// copied, so whichever is null stays null.
		dest.setMarkupString(src.getItemString());
		dest.setMarkupBinary(src.getItemBinary());
		dest.setLocale(src.getLocale());
		// The container's requiresRewriting becomes requiresUrlRewriting, again only when it is
		// not null.
		if (src.isRequiresRewriting() != null) dest.setRequiresUrlRewriting(src.isRequiresRewriting().booleanValue());
		dest.setCacheControl(toWsrp(src.getCacheControl()));
		dest.setPreferredTitle(src.getPreferredTitle());
		// Response metadata goes out as at most one extension; with none, extensions is an empty
		// array.
		dest.setExtensions(toWsrp(src.getResponseMetadata()));
		return dest;
	}

	private static CacheControl toWsrp(final oracle.portlet.server.container.CacheControl src) {
		if (src == null) return null;
		final CacheControl dest = FACTORY.createCacheControl();
		dest.setExpires(src.getExpires());
		dest.setUserScope(src.getUserScope());
		dest.setValidateTag(src.getValidateTag());
		return dest;
	}

	/**
	 * 1.0 requires both fields: without a session ID there is no session context, and no expiry
	 * means -1 (never).
	 */
	private static SessionContext toWsrp(final oracle.portlet.server.container.SessionContext src) {
		// The session ID check comes before anything is created, so a context holding only an
		// expiry is dropped entirely.
		if (src == null || src.getSessionID() == null) return null;
		final SessionContext dest = FACTORY.createSessionContext();
		dest.setSessionID(src.getSessionID());
		// For example an expiry of 300 is written as 300.
		dest.setExpires(src.getExpires() == null ? -1 : src.getExpires().intValue());
		return dest;
	}

	private static <T extends BlockingInteractionResponse> T toWsrp(final oracle.portlet.server.container.BlockingInteractionResponse src, final T dest) {
		if (src == null) return null;
		// The update response and redirect URL are both copied whatever their values; either may
		// be null.
		dest.setUpdateResponse(toWsrp(src.getUpdateResponse()));
		dest.setRedirectURL(src.getRedirectURL());
		return dest;
	}

	/**
	 * The opaque value of the navigational context is the 1.0 navigationalState (nil when absent).
	 */
	private static UpdateResponse toWsrp(final oracle.portlet.server.container.UpdateResponse src) {
		if (src == null) return null;
		final UpdateResponse dest = FACTORY.createUpdateResponse();
		dest.setSessionContext(toWsrp(src.getSessionContext()));
		// A fresh PortletContext is offered to the generic converter; if the container has none,
		// that object is dropped and null is set.
		dest.setPortletContext(toWsrp(src.getPortletContext(), FACTORY.createPortletContext()));
		dest.setMarkupContext(toWsrp(src.getMarkupContext()));
		dest.setNavigationalState(src.getNavigationalContext() == null ? null : src.getNavigationalContext().getOpaqueValue());
		dest.setNewWindowState(src.getNewWindowState());
		dest.setNewMode(src.getNewMode());
		return dest;
	}

	/**
	 * Generic so the same code fills both a nested PortletContext and any response element whose
	 * class extends PortletContext.
	 */
	private static <T extends PortletContext> T toWsrp(final oracle.portlet.server.container.PortletContext src, final T dest) {
		if (src == null) return null;
		dest.setPortletHandle(src.getPortletHandle());
		dest.setPortletState(src.getPortletState());
		return dest;
	}

	/**
	 * Generic for the same reason: any element extending RegistrationContext can be filled, with
	 * handle and state copied.
	 */
	private static <T extends RegistrationContext> T toWsrp(final oracle.portlet.server.container.RegistrationContext src, final T dest) {
		if (src == null) return null;
		dest.setRegistrationHandle(src.getRegistrationHandle());
		dest.setRegistrationState(src.getRegistrationState());
		return dest;
	}

	/**
	 * Fills any element extending RegistrationState with the container's state value only.
	 */
	private static <T extends RegistrationState> T toWsrp(final oracle.portlet.server.container.RegistrationState src, final T dest) {
		if (src == null) return null;
		dest.setRegistrationState(src.getRegistrationState());
		return dest;
	}

	private static <T extends ServiceDescription> T toWsrp(final oracle.portlet.server.container.ServiceDescription src, final T dest) {
		if (src == null) return null;
		// requiresRegistration is copied unconditionally, while requiresInitCookie is copied by
		// its value only when the container set it.
		dest.setRequiresRegistration(src.isRequiresRegistration());
		// Each list goes through its array converter, so absent lists become empty arrays for the
		// JAXB setters.
		dest.setOfferedPortlets(toWsrp(src.getOfferedPortlets()));
		dest.setUserCategoryDescriptions(toWsrp(src.getUserCategoryDescriptions()));
		dest.setCustomWindowStateDescriptions(toWsrp(src.getCustomWindowStateDescriptions()));
		dest.setCustomModeDescriptions(toWsrp(src.getCustomModeDescriptions()));
		if (src.getRequiresInitCookie() != null) dest.setRequiresInitCookie(src.getRequiresInitCookie().getValue());
		dest.setRegistrationPropertyDescription(toWsrp(src.getRegistrationPropertyDescription()));
		// Locales are a String array: null becomes an empty array, otherwise the very same array
		// object is set.
		dest.setLocales(toWsrp(src.getLocales()));
		dest.setResourceList(toWsrp(src.getResourceList()));
		return dest;
	}

	/**
	 * Only the 1.0 fields; the portlet description metadata goes in the extensions.
	 */
	private static PortletDescription toWsrp(final oracle.portlet.server.container.PortletDescription src) {
		if (src == null) return null;
		final PortletDescription dest = FACTORY.createPortletDescription();
		dest.setPortletHandle(src.getPortletHandle());
		// Markup types, localized texts, keywords, categories and profile items all go through
		// converters that turn null into an empty array or null.
		dest.setMarkupTypes(toWsrp(src.getMarkupTypes()));
		dest.setGroupID(src.getGroupID());
		dest.setDescription(toWsrp(src.getDescription()));
		dest.setShortTitle(toWsrp(src.getShortTitle()));
		dest.setTitle(toWsrp(src.getTitle()));
		dest.setDisplayName(toWsrp(src.getDisplayName()));
		dest.setKeywords(toWsrp(src.getKeywords()));
		dest.setUserCategories(toWsrp(src.getUserCategories()));
		dest.setUserProfileItems(toWsrp(src.getUserProfileItems()));
		// Each Boolean flag is copied only when the container set it; null leaves the JAXB
		// default.
		if (src.isUsesMethodGet() != null) dest.setUsesMethodGet(src.isUsesMethodGet().booleanValue());
		if (src.isDefaultMarkupSecure() != null) dest.setDefaultMarkupSecure(src.isDefaultMarkupSecure().booleanValue());
		if (src.isOnlySecure() != null) dest.setOnlySecure(src.isOnlySecure().booleanValue());
		if (src.isUserContextStoredInSession() != null) dest.setUserContextStoredInSession(src.isUserContextStoredInSession().booleanValue());
		if (src.isTemplatesStoredInSession() != null) dest.setTemplatesStoredInSession(src.isTemplatesStoredInSession().booleanValue());
		if (src.isHasUserSpecificState() != null) dest.setHasUserSpecificState(src.isHasUserSpecificState().booleanValue());
		if (src.isDoesUrlTemplateProcessing() != null) dest.setDoesUrlTemplateProcessing(src.isDoesUrlTemplateProcessing().booleanValue());
		dest.setExtensions(toWsrp(src.getPortletDescriptionMetadata()));
		return dest;
	}

	private static PortletDescription[] toWsrp(final oracle.portlet.server.container.PortletDescription[] src) {
		// Same array pattern: null gives length 0 and null slots stay null.
		final PortletDescription[] dest = new PortletDescription[src == null ? 0 : src.length];
		for (int i = 0; i < dest.length; i++) dest[i] = toWsrp(src[i]);
		return dest;
	}

	private static MarkupType toWsrp(final oracle.portlet.server.container.MarkupType src) {
		if (src == null) return null;
		final MarkupType dest = FACTORY.createMarkupType();
		dest.setMimeType(src.getMimeType());
		// Modes, window states and locales are String arrays; null becomes an empty array.
		dest.setModes(toWsrp(src.getModes()));
		dest.setWindowStates(toWsrp(src.getWindowStates()));
		dest.setLocales(toWsrp(src.getLocales()));
		return dest;
	}

	private static MarkupType[] toWsrp(final oracle.portlet.server.container.MarkupType[] src) {
		final MarkupType[] dest = new MarkupType[src == null ? 0 : src.length];
		for (int i = 0; i < dest.length; i++) dest[i] = toWsrp(src[i]);
		return dest;
	}

	private static LocalizedString toWsrp(final oracle.portlet.server.container.LocalizedString src) {
		if (src == null) return null;
		final LocalizedString dest = FACTORY.createLocalizedString();
		// Value, language and resource name are copied one for one; any of them may be null.
		dest.setValue(src.getValue());
		dest.setLang(src.getLang());
		dest.setResourceName(src.getResourceName());
		return dest;
	}

	private static LocalizedString[] toWsrp(final oracle.portlet.server.container.LocalizedString[] src) {
		final LocalizedString[] dest = new LocalizedString[src == null ? 0 : src.length];
		for (int i = 0; i < dest.length; i++) dest[i] = toWsrp(src[i]);
		return dest;
	}

	/**
	 * 1.0 requires a description: without one, the item name stands in for it, in English like
	 * the producer's other fixed texts.
	 */
	private static ItemDescription toWsrp(final oracle.portlet.server.container.ItemDescription src) {
		if (src == null) return null;
		final ItemDescription dest = FACTORY.createItemDescription();
		dest.setItemName(src.getItemName());
		// For example item name "admin" with no description yields a description whose value is
		// "admin" and whose lang is "en"; a null item name gives a null value.
		if (src.getDescription() != null) {
			dest.setDescription(toWsrp(src.getDescription()));
		} else {
			dest.setDescription(FACTORY.createLocalizedString());
			dest.getDescription().setValue(src.getItemName());
			dest.getDescription().setLang("en");
		}
		return dest;
	}

	private static ItemDescription[] toWsrp(final oracle.portlet.server.container.ItemDescription[] src) {
		final ItemDescription[] dest = new ItemDescription[src == null ? 0 : src.length];
		for (int i = 0; i < dest.length; i++) dest[i] = toWsrp(src[i]);
		return dest;
	}

	private static ResourceList toWsrp(final oracle.portlet.server.container.ResourceList src) {
		if (src == null) return null;
		final ResourceList dest = FACTORY.createResourceList();
		// A resource list is only its resources; each resource carries a name and its localized
		// values.
		dest.setResources(toWsrp(src.getResources()));
		return dest;
	}

	private static Resource toWsrp(final oracle.portlet.server.container.Resource src) {
		if (src == null) return null;
		final Resource dest = FACTORY.createResource();
		dest.setResourceName(src.getResourceName());
		// The values go through the ResourceValue array converter, so none gives an empty array.
		dest.setValues(toWsrp(src.getValues()));
		return dest;
	}

	private static Resource[] toWsrp(final oracle.portlet.server.container.Resource[] src) {
		final Resource[] dest = new Resource[src == null ? 0 : src.length];
		for (int i = 0; i < dest.length; i++) dest[i] = toWsrp(src[i]);
		return dest;
	}

	private static ResourceValue toWsrp(final oracle.portlet.server.container.ResourceValue src) {
		if (src == null) return null;
		final ResourceValue dest = FACTORY.createResourceValue();
		dest.setValue(src.getValue());
		dest.setLang(src.getLang());
		return dest;
	}

	private static ResourceValue[] toWsrp(final oracle.portlet.server.container.ResourceValue[] src) {
		final ResourceValue[] dest = new ResourceValue[src == null ? 0 : src.length];
		for (int i = 0; i < dest.length; i++) dest[i] = toWsrp(src[i]);
		return dest;
	}

	private static ModelDescription toWsrp(final oracle.portlet.server.container.ModelDescription src) {
		if (src == null) return null;
		final ModelDescription dest = FACTORY.createModelDescription();
		// Only the property descriptions are carried over.
		dest.setPropertyDescriptions(toWsrp(src.getPropertyDescriptions()));
		return dest;
	}

	/**
	 * 1.0 property description names are plain strings: the local part of the QName.
	 */
	private static PropertyDescription toWsrp(final oracle.portlet.server.container.PropertyDescription src) {
		if (src == null) return null;
		final PropertyDescription dest = FACTORY.createPropertyDescription();
		dest.setLabel(toWsrp(src.getLabel()));
		dest.setHint(toWsrp(src.getHint()));
		// For example a QName with some namespace and local part "color" comes out as "color"; the
		// namespace is lost.
		dest.setName(src.getName() == null ? null : src.getName().getLocalPart());
		dest.setType(src.getType());
		return dest;
	}

	private static PropertyDescription[] toWsrp(final oracle.portlet.server.container.PropertyDescription[] src) {
		final PropertyDescription[] dest = new PropertyDescription[src == null ? 0 : src.length];
		for (int i = 0; i < dest.length; i++) dest[i] = toWsrp(src[i]);
		return dest;
	}

	private static <T extends PortletDescriptionResponse> T toWsrp(final oracle.portlet.server.container.PortletDescriptionResponse src, final T dest) {
		if (src == null) return null;
		// The description converter leaves out the fields 1.0 lacks; the resource list is
		// converted on its own.
		dest.setPortletDescription(toWsrp(src.getPortletDescription()));
		dest.setResourceList(toWsrp(src.getResourceList()));
		return dest;
	}

	/**
	 * One DestroyFailed per handle of each FailedPortlets; its reason is the text of the
	 * container's reason, or else the error code.
	 */
	private static <T extends DestroyPortletsResponse> T toWsrp(final oracle.portlet.server.container.DestroyPortletsResponse src, final T dest) {
		if (src == null) return null;
		final java.util.List<DestroyFailed> destroyFailed = new java.util.ArrayList<DestroyFailed>();
		// A null failure list behaves like an empty one and gives an empty DestroyFailed array.
		final oracle.portlet.server.container.FailedPortlets[] failedPortlets = src.getFailedPortlets() == null ? new oracle.portlet.server.container.FailedPortlets[0] : src.getFailedPortlets();
		for (int i = 0; i < failedPortlets.length; i++) {
			// Through the String array converter, a FailedPortlets with no handles adds no
			// entries.
			final String[] portletHandles = toWsrp(failedPortlets[i].getPortletHandles());
			for (int j = 0; j < portletHandles.length; j++) {
				final DestroyFailed failed = FACTORY.createDestroyFailed();
				failed.setPortletHandle(portletHandles[j]);
				// For example failures {handles a, b; reason "x"} and {handle c; no reason; error
				// code 5} give three entries: a and b with "x", and c with "5".
				failed.setReason(failedPortlets[i].getReason() != null ? failedPortlets[i].getReason().getValue() : String.valueOf(failedPortlets[i].getErrorCode()));
				destroyFailed.add(failed);
			}
		}
		// Always set, to an array of exactly the collected size, even when nothing failed.
		dest.setDestroyFailed(destroyFailed.toArray(new DestroyFailed[destroyFailed.size()]));
		return dest;
	}

	private static <T extends PropertyList> T toWsrp(final oracle.portlet.server.container.PropertyList src, final T dest) {
		// Generic so any element extending PropertyList can be filled; both lists become empty
		// arrays when absent.
		if (src == null) return null;
		dest.setProperties(toWsrp(src.getProperties()));
		dest.setResetProperties(toWsrp(src.getResetProperties()));
		return dest;
	}

	/**
	 * 1.0 property names are plain strings: the local part of the QName; the type has no place.
	 */
	private static Property toWsrp(final oracle.portlet.server.container.Property src) {
		if (src == null) return null;
		final Property dest = FACTORY.createProperty();
		dest.setName(src.getName() == null ? null : src.getName().getLocalPart());
		dest.setStringValue(src.getStringValue());
		dest.setLang(src.getLang());
		return dest;
	}

	private static Property[] toWsrp(final oracle.portlet.server.container.Property[] src) {
		final Property[] dest = new Property[src == null ? 0 : src.length];
		// Same array pattern: null gives length 0 and null slots stay null.
		for (int i = 0; i < dest.length; i++) dest[i] = toWsrp(src[i]);
		return dest;
	}

	private static ResetProperty toWsrp(final oracle.portlet.server.container.ResetProperty src) {
		if (src == null) return null;
		final ResetProperty dest = FACTORY.createResetProperty();
		// Same as for Property: only the local part of the QName survives, and null stays null.
		dest.setName(src.getName() == null ? null : src.getName().getLocalPart());
		return dest;
	}

	private static ResetProperty[] toWsrp(final oracle.portlet.server.container.ResetProperty[] src) {
		final ResetProperty[] dest = new ResetProperty[src == null ? 0 : src.length];
		for (int i = 0; i < dest.length; i++) dest[i] = toWsrp(src[i]);
		return dest;
	}

	private static <T extends PortletPropertyDescriptionResponse> T toWsrp(final oracle.portlet.server.container.PortletPropertyDescriptionResponse src, final T dest) {
		if (src == null) return null;
		// The model description and resource list are converted independently; either may be null.
		dest.setModelDescription(toWsrp(src.getModelDescription()));
		dest.setResourceList(toWsrp(src.getResourceList()));
		return dest;
	}

	private static String[] toWsrp(final String[] src) {
		// Returns the same array object when present, not a copy, and a new empty array for null.
		return src == null ? new String[0] : src;
	}

	/**
	 * The metadata as one GenericExtension; none when there is no metadata.
	 */
	private static Extension[] toWsrp(final oracle.portlet.server.container.NamedStringArray src) {
		// Both namespace arguments are EXTENSIONS_NS, matching the request-side ClientData
		// converter.
		final Extension extension = TranslationUtils.fromServerNamedStringArray(src, EXTENSION_HANDLER, EXTENSIONS_NS, EXTENSIONS_NS);
		// Wrapping the one extension in a one-element array keeps the JAXB setter from ever
		// receiving null.
		return extension == null ? new Extension[0] : new Extension[] { extension };
	}

	/**
	 * Lets TranslationUtils create, fill and read JAXB Extension objects without depending on
	 * their class.
	 */
	private static class ExtensionHandler implements TranslationUtils.ExtensionHandler<Extension> {
		public Extension createExtension() {
			// Each call yields a new Extension from the shared factory.
			return FACTORY.createExtension();
		}

		public void setAnyData(final Extension extension, final Element anyData) {
			// An extension's content is a single DOM Element, written here and read back by
			// getAnyData.
			extension.setAny(anyData);
		}

		public Element getAnyData(final Extension extension) {
			return extension.getAny();
		}
	}
}
