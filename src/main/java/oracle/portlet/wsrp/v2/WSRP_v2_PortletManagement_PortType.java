/*
 * Declares the typed portlet management operations a consumer calls on a producer: describing
 * portlets and their properties, cloning, copying and destroying them, reading and writing
 * properties, exporting and importing, and reading or setting lifetimes. Every method takes at
 * least one RegistrationContext and one UserContext beside its own arguments, and each returns a
 * response element type of its own. Failures are separate checked exceptions, and the throws
 * clauses differ from method to method, so a caller must handle exactly the set each method
 * declares.
 */
package oracle.portlet.wsrp.v2;

public interface WSRP_v2_PortletManagement_PortType {
	/**
	 * The desiredLocales array lists the locales the caller wants descriptive text in;
	 * getPortletPropertyDescription takes the same kind of argument.
	 */
	public GetPortletDescriptionResponseElement getPortletDescription(RegistrationContext registrationContext, PortletContext portletContext, UserContext userContext, java.lang.String[] desiredLocales) throws InvalidUserCategoryException, ResourceSuspendedException, ModifyRegistrationRequiredException, InconsistentParametersException, InvalidRegistrationException, OperationFailedException, MissingParametersException, OperationNotSupportedException, AccessDeniedException, InvalidHandleException;
	/**
	 * Like most single-portlet operations here, it names its portlet through a full
	 * PortletContext, not a bare handle string.
	 */
	public ClonePortletResponseElement clonePortlet(RegistrationContext registrationContext, PortletContext portletContext, UserContext userContext, Lifetime lifetime) throws InvalidUserCategoryException, ResourceSuspendedException, ModifyRegistrationRequiredException, InconsistentParametersException, InvalidRegistrationException, OperationFailedException, MissingParametersException, OperationNotSupportedException, AccessDeniedException, InvalidHandleException;
	/**
	 * Takes plain handle strings, not PortletContext objects, and is one of the few methods that
	 * declares neither AccessDeniedException nor InvalidHandleException nor
	 * InvalidUserCategoryException.
	 */
	public DestroyPortletsResponseElement destroyPortlets(RegistrationContext registrationContext, java.lang.String[] portletHandles, UserContext userContext) throws ResourceSuspendedException, ModifyRegistrationRequiredException, InconsistentParametersException, InvalidRegistrationException, OperationFailedException, MissingParametersException, OperationNotSupportedException;
	/**
	 * The PropertyList carries the values to write, while getPortletProperties takes an array of
	 * names instead.
	 */
	public SetPortletPropertiesResponseElement setPortletProperties(RegistrationContext registrationContext, PortletContext portletContext, UserContext userContext, PropertyList properties) throws InvalidUserCategoryException, ResourceSuspendedException, ModifyRegistrationRequiredException, InconsistentParametersException, InvalidRegistrationException, OperationFailedException, MissingParametersException, OperationNotSupportedException, AccessDeniedException, InvalidHandleException;
	public GetPortletPropertiesResponseElement getPortletProperties(RegistrationContext registrationContext, PortletContext portletContext, UserContext userContext, java.lang.String[] names) throws InvalidUserCategoryException, ResourceSuspendedException, ModifyRegistrationRequiredException, InconsistentParametersException, InvalidRegistrationException, OperationFailedException, MissingParametersException, OperationNotSupportedException, AccessDeniedException, InvalidHandleException;
	public GetPortletPropertyDescriptionResponseElement getPortletPropertyDescription(RegistrationContext registrationContext, PortletContext portletContext, UserContext userContext, java.lang.String[] desiredLocales) throws InvalidUserCategoryException, ResourceSuspendedException, ModifyRegistrationRequiredException, InconsistentParametersException, InvalidRegistrationException, OperationFailedException, MissingParametersException, OperationNotSupportedException, AccessDeniedException, InvalidHandleException;
	/**
	 * The only method with two registration and two user contexts, one pair for the source side of
	 * the copy and one for the destination, plus the array of PortletContext to copy.
	 */
	public CopyPortletsResponseElement copyPortlets(RegistrationContext fromRegistrationContext, UserContext fromUserContext, RegistrationContext toRegistrationContext, UserContext toUserContext, PortletContext[] portletContexts, Lifetime lifetime) throws InvalidUserCategoryException, ResourceSuspendedException, ModifyRegistrationRequiredException, InconsistentParametersException, InvalidRegistrationException, OperationFailedException, MissingParametersException, OperationNotSupportedException, AccessDeniedException, InvalidHandleException;
	/**
	 * The only method that declares ExportByValueNotSupportedException.
	 */
	public ExportPortletsResponseElement exportPortlets(RegistrationContext registrationContext, PortletContext[] portletContexts, UserContext userContext, Lifetime lifetime, boolean exportByValue) throws InvalidUserCategoryException, ResourceSuspendedException, ModifyRegistrationRequiredException, InconsistentParametersException, InvalidRegistrationException, OperationFailedException, MissingParametersException, ExportByValueNotSupportedException, OperationNotSupportedException, AccessDeniedException, InvalidHandleException;
	/**
	 * Receives the export data as a raw byte array plus ImportPortlet entries; it alone declares
	 * ExportNoLongerValidException, and it does not declare InvalidHandleException.
	 */
	public ImportPortletsResponseElement importPortlets(RegistrationContext registrationContext, byte[] importContext, ImportPortlet[] portlets, UserContext importUserContext, Lifetime lifetime) throws ExportNoLongerValidException, InvalidUserCategoryException, ResourceSuspendedException, ModifyRegistrationRequiredException, InconsistentParametersException, InvalidRegistrationException, OperationFailedException, MissingParametersException, OperationNotSupportedException, AccessDeniedException;
	/**
	 * Declares no checked exceptions, so any failure here can reach the caller only as an
	 * unchecked exception.
	 */
	public ReleaseExportResponseElement releaseExport(RegistrationContext registrationContext, byte[] exportContext, UserContext userContext);
	/**
	 * Works on the same byte array export context as releaseExport, passing a new Lifetime for it.
	 */
	public SetExportLifetimeResponseElement setExportLifetime(RegistrationContext registrationContext, byte[] exportContext, UserContext userContext, Lifetime lifetime) throws ResourceSuspendedException, ModifyRegistrationRequiredException, InvalidRegistrationException, OperationFailedException, OperationNotSupportedException, AccessDeniedException, InvalidHandleException;
	/**
	 * The two batch lifetime methods take an array of PortletContext, and unlike the
	 * single-portlet methods they declare neither InvalidUserCategoryException nor
	 * MissingParametersException.
	 */
	public GetPortletsLifetimeResponseElement getPortletsLifetime(RegistrationContext registrationContext, PortletContext[] portletContexts, UserContext userContext) throws ResourceSuspendedException, ModifyRegistrationRequiredException, InconsistentParametersException, InvalidRegistrationException, OperationFailedException, OperationNotSupportedException, AccessDeniedException, InvalidHandleException;
	public SetPortletsLifetimeResponseElement setPortletsLifetime(RegistrationContext registrationContext, PortletContext[] portletContexts, UserContext userContext, Lifetime lifetime) throws ResourceSuspendedException, ModifyRegistrationRequiredException, InconsistentParametersException, InvalidRegistrationException, OperationFailedException, OperationNotSupportedException, AccessDeniedException, InvalidHandleException;
}
