/*
 * Holds the descriptive data for one portlet as a plain mutable bean. Each setter stores the given
 * value and each getter returns it unchanged, with no validation, defaults or cross-field checks.
 * Every field stays null until its setter is called, so any getter result may be absent. Array
 * fields are kept by reference, so changing an array after passing it in, or after reading it
 * back, changes what this object holds.
 */
package oracle.portlet.server.container;

import javax.xml.namespace.QName;

public class PortletDescription {
    /**
     * Stored exactly as given; nothing here relates it to portletID, so the two can hold unrelated
     * values.
     */
    private String portletHandle;
    /**
     * The setter keeps whatever reference it receives, so null and an empty array stay distinct
     * here; the same holds for every array field in this class.
     */
    private MarkupType[] markupTypes;
    private String groupID;
    /**
     * The four LocalizedString fields are independent: setting title leaves shortTitle and
     * displayName untouched, and none falls back to another when null.
     */
    private LocalizedString description;
    private LocalizedString shortTitle;
    private LocalizedString title;
    private LocalizedString displayName;
    private LocalizedString[] keywords;
    /**
     * Event names are QNames, so lookups by equals match on namespace URI and local part and
     * ignore the prefix.
     */
    private QName[] publishedEvents;
    private QName[] handledEvents;
    /**
     * Held by reference like the other arrays; its entries are not checked against publishedEvents
     * or handledEvents.
     */
    private ParameterDescription[] navigationalPublicValueDescriptions;
    private String[] userCategories;
    private String[] userProfileItems;
    private String[] portletManagedModes;
    /**
     * The eight Boolean fields starting here use the wrapper type rather than boolean, so each has
     * three states: true, false, and null when unset; nothing maps null to a default.
     */
    private Boolean usesMethodGet;
    private Boolean defaultMarkupSecure;
    private Boolean onlySecure;
    private Boolean userContextStoredInSession;
    private Boolean templatesStoredInSession;
    private Boolean hasUserSpecificState;
    private Boolean doesUrlTemplateProcessing;
    private Boolean mayReturnPortletState;
    private String portletID;
    /**
     * Kept as one NamedStringArray reference with no merging, so a second
     * setPortletDescriptionMetadata call replaces the first value entirely.
     */
    private NamedStringArray portletDescriptionMetadata;

    public void setPortletHandle(String portletHandle) {
        this.portletHandle = portletHandle;
    }

    public String getPortletHandle() {
        return portletHandle;
    }

    public void setMarkupTypes(MarkupType[] markupTypes) {
        this.markupTypes = markupTypes;
    }

    public MarkupType[] getMarkupTypes() {
        return markupTypes;
    }

    public void setGroupID(String groupID) {
        this.groupID = groupID;
    }

    public String getGroupID() {
        return groupID;
    }

    public void setDescription(LocalizedString description) {
        this.description = description;
    }

    public LocalizedString getDescription() {
        return description;
    }

    public void setShortTitle(LocalizedString shortTitle) {
        this.shortTitle = shortTitle;
    }

    public LocalizedString getShortTitle() {
        return shortTitle;
    }

    public void setTitle(LocalizedString title) {
        this.title = title;
    }

    public LocalizedString getTitle() {
        return title;
    }

    public void setDisplayName(LocalizedString displayName) {
        this.displayName = displayName;
    }

    public LocalizedString getDisplayName() {
        return displayName;
    }

    public void setKeywords(LocalizedString[] keywords) {
        this.keywords = keywords;
    }

    public LocalizedString[] getKeywords() {
        return keywords;
    }

    public void setPublishedEvents(QName[] publishedEvents) {
        this.publishedEvents = publishedEvents;
    }

    public QName[] getPublishedEvents() {
        return publishedEvents;
    }

    public void setHandledEvents(QName[] handledEvents) {
        this.handledEvents = handledEvents;
    }

    public QName[] getHandledEvents() {
        return handledEvents;
    }

    public void setNavigationalPublicValueDescriptions(ParameterDescription[] navigationalPublicValueDescriptions) {
        this.navigationalPublicValueDescriptions = navigationalPublicValueDescriptions;
    }

    public ParameterDescription[] getNavigationalPublicValueDescriptions() {
        return navigationalPublicValueDescriptions;
    }

    public void setUserCategories(String[] userCategories) {
        this.userCategories = userCategories;
    }

    public String[] getUserCategories() {
        return userCategories;
    }

    public void setUserProfileItems(String[] userProfileItems) {
        this.userProfileItems = userProfileItems;
    }

    public String[] getUserProfileItems() {
        return userProfileItems;
    }

    /**
     * Replaces the previous array outright; there is no add method, so extending the modes means
     * building a new array and setting it.
     */
    public void setPortletManagedModes(String[] portletManagedModes) {
        this.portletManagedModes = portletManagedModes;
    }

    public String[] getPortletManagedModes() {
        return portletManagedModes;
    }

    public void setUsesMethodGet(Boolean usesMethodGet) {
        this.usesMethodGet = usesMethodGet;
    }

    /**
     * Returns the wrapper itself; using the result directly in a condition or with ! auto-unboxes
     * it and throws NullPointerException while the flag is null, so compare with
     * Boolean.TRUE.equals(...) where unset is possible.
     */
    public Boolean isUsesMethodGet() {
        return usesMethodGet;
    }

    public void setDefaultMarkupSecure(Boolean defaultMarkupSecure) {
        this.defaultMarkupSecure = defaultMarkupSecure;
    }

    public Boolean isDefaultMarkupSecure() {
        return defaultMarkupSecure;
    }

    public void setOnlySecure(Boolean onlySecure) {
        this.onlySecure = onlySecure;
    }

    public Boolean isOnlySecure() {
        return onlySecure;
    }

    public void setUserContextStoredInSession(Boolean userContextStoredInSession) {
        this.userContextStoredInSession = userContextStoredInSession;
    }

    public Boolean isUserContextStoredInSession() {
        return userContextStoredInSession;
    }

    public void setTemplatesStoredInSession(Boolean templatesStoredInSession) {
        this.templatesStoredInSession = templatesStoredInSession;
    }

    public Boolean isTemplatesStoredInSession() {
        return templatesStoredInSession;
    }

    public void setHasUserSpecificState(Boolean hasUserSpecificState) {
        this.hasUserSpecificState = hasUserSpecificState;
    }

    public Boolean isHasUserSpecificState() {
        return hasUserSpecificState;
    }

    public void setDoesUrlTemplateProcessing(Boolean doesUrlTemplateProcessing) {
        this.doesUrlTemplateProcessing = doesUrlTemplateProcessing;
    }

    public Boolean isDoesUrlTemplateProcessing() {
        return doesUrlTemplateProcessing;
    }

    public void setMayReturnPortletState(Boolean mayReturnPortletState) {
        this.mayReturnPortletState = mayReturnPortletState;
    }

    public Boolean isMayReturnPortletState() {
        return mayReturnPortletState;
    }

    public void setPortletID(String portletID) {
        this.portletID = portletID;
    }

    public String getPortletID() {
        return portletID;
    }

    public void setPortletDescriptionMetadata(NamedStringArray portletDescriptionMetadata) {
        this.portletDescriptionMetadata = portletDescriptionMetadata;
    }

    public NamedStringArray getPortletDescriptionMetadata() {
        return portletDescriptionMetadata;
    }

}
