/*
 * Bean answering getServiceDescription: whether registration is required, the offered portlets,
 * custom modes, window states and user categories, cookie needs, registration properties, locales,
 * resources, options and export support. Every array and object field starts null and is stored by
 * reference; the setters neither copy nor validate.
 */
package oracle.portlet.server.container;

/**
 * The response to getServiceDescription: the producer and the portlets it offers.
 */
public class ServiceDescription {
    /**
     * Primitive, so it defaults to false and can never be null.
     */
    private boolean requiresRegistration;
    /**
     * Null and an empty array are both possible and are not normalized into each other.
     */
    private PortletDescription[] offeredPortlets;
    private ItemDescription[] userCategoryDescriptions;
    private ExtensionDescription[] extensionDescriptions;
    private ItemDescription[] customWindowStateDescriptions;
    private ItemDescription[] customModeDescriptions;
    /**
     * Tells the consumer whether and how initCookie must be called before other operations.
     */
    private CookieProtocol requiresInitCookie;
    /**
     * A ModelDescription whose property descriptions list the registration properties a consumer
     * may supply.
     */
    private ModelDescription registrationPropertyDescription;
    private String[] locales;
    private ResourceList resourceList;
    /**
     * Free-form option strings; no list of allowed values is checked.
     */
    private String[] supportedOptions;
    private ExportDescription exportDescription;
    /**
     * Boxed, unlike requiresRegistration, so null is a distinct third value from false.
     */
    private Boolean mayReturnRegistrationState;

    public void setRequiresRegistration(boolean requiresRegistration) {
        this.requiresRegistration = requiresRegistration;
    }

    public boolean isRequiresRegistration() {
        return requiresRegistration;
    }

    public void setOfferedPortlets(PortletDescription[] offeredPortlets) {
        this.offeredPortlets = offeredPortlets;
    }

    public PortletDescription[] getOfferedPortlets() {
        return offeredPortlets;
    }

    public void setUserCategoryDescriptions(ItemDescription[] userCategoryDescriptions) {
        this.userCategoryDescriptions = userCategoryDescriptions;
    }

    public ItemDescription[] getUserCategoryDescriptions() {
        return userCategoryDescriptions;
    }

    public void setExtensionDescriptions(ExtensionDescription[] extensionDescriptions) {
        this.extensionDescriptions = extensionDescriptions;
    }

    public ExtensionDescription[] getExtensionDescriptions() {
        return extensionDescriptions;
    }

    public void setCustomWindowStateDescriptions(ItemDescription[] customWindowStateDescriptions) {
        this.customWindowStateDescriptions = customWindowStateDescriptions;
    }

    public ItemDescription[] getCustomWindowStateDescriptions() {
        return customWindowStateDescriptions;
    }

    public void setCustomModeDescriptions(ItemDescription[] customModeDescriptions) {
        this.customModeDescriptions = customModeDescriptions;
    }

    public ItemDescription[] getCustomModeDescriptions() {
        return customModeDescriptions;
    }

    public void setRequiresInitCookie(CookieProtocol requiresInitCookie) {
        this.requiresInitCookie = requiresInitCookie;
    }

    public CookieProtocol getRequiresInitCookie() {
        return requiresInitCookie;
    }

    public void setRegistrationPropertyDescription(ModelDescription registrationPropertyDescription) {
        this.registrationPropertyDescription = registrationPropertyDescription;
    }

    public ModelDescription getRegistrationPropertyDescription() {
        return registrationPropertyDescription;
    }

    public void setLocales(String[] locales) {
        this.locales = locales;
    }

    public String[] getLocales() {
        return locales;
    }

    public void setResourceList(ResourceList resourceList) {
        this.resourceList = resourceList;
    }

    public ResourceList getResourceList() {
        return resourceList;
    }

    public void setSupportedOptions(String[] supportedOptions) {
        this.supportedOptions = supportedOptions;
    }

    public String[] getSupportedOptions() {
        return supportedOptions;
    }

    public void setExportDescription(ExportDescription exportDescription) {
        this.exportDescription = exportDescription;
    }

    public ExportDescription getExportDescription() {
        return exportDescription;
    }

    public void setMayReturnRegistrationState(Boolean mayReturnRegistrationState) {
        this.mayReturnRegistrationState = mayReturnRegistrationState;
    }

    /**
     * Returns a Boolean that may be null; unboxing it straight into a boolean throws
     * NullPointerException.
     */
    public Boolean isMayReturnRegistrationState() {
        return mayReturnRegistrationState;
    }

}
