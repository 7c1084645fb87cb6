package oracle.portlet.server.containerimpl;

import java.io.IOException;

import oracle.portlet.server.container.InvalidHandleException;
import oracle.portlet.server.container.InvalidSessionException;
import oracle.portlet.server.container.PortletContext;
import oracle.portlet.server.container.PortletDescription;
import oracle.portlet.server.container.RuntimeContext;
import oracle.portlet.server.container.UserContext;
import oracle.portlet.server.containerimpl.persistence.PersistentStorage;
import oracle.portlet.server.containerimpl.persistence.PersistentStorageManager;
import oracle.portlet.wsrp.WSRPVersion;

/**
 *  Represents an entity containing portlet specific data.
 */
public class PortletEntity {

    /**
     * All handles for this implementation start with this prefix.
     */
    public static final String HANDLE_PREFIX = "E:";

    /**
     * A valid handle has the form "E:<identifier>:<suffix>", so parsing starts at this offset.
     */
    private static final int HANDLE_PREFIX_LENGTH = HANDLE_PREFIX.length();

    /**
     * This character is added after the handle prefix in a handle that
     * represents a portlet using the producer offered definition ID.
     */
    private static final char INVARIANT_ID_MARKER = 'i';

    /**
     * This character is added after the handle prefix in a handle that
     * represents a portlet using the producer offered portlet name.  This
     * is used if there is no producer offered definition ID available.
     */
    private static final char PORTLET_NAME_MARKER = 'n';

    /**
     * The suffix used on handles that represent producer offered entities.
     */
    private static final String DEFAULT_HANDLE_SUFFIX = "default";

    // Name used to lookup persistent item for portlet preferences:
    private static final String PREF_ITEM = "preferences";

    private final ConsumerRegistration mRegistration;
    private final String mPortletHandle;
    private final PortletConfigImpl mPortletConfig;
    private final PersistentStorage mPersistentStorage;

    /**
     *  Constructs entity.
     *  @param registration registration containing this portlet entity.
     *  @param context describes portlet using this entity.
     *  @throws InvalidHandleException if portlet handle is not valid
     */
    public PortletEntity(ConsumerRegistration registration,
                         PortletContext context) throws InvalidHandleException {
        this(registration, context.getPortletHandle());
    }

    /**
     *  Constructs entity.
     *  @param registration registration containing this portlet entity.
     *  @param portletHandle unique identifier of portlet using this entity.
     *  @throws InvalidHandleException if portletHandle is not valid
     */
    public PortletEntity(ConsumerRegistration registration, 
                         String portletHandle) throws InvalidHandleException {

        // Assigned before validation so an invalid handle can be logged.
        mRegistration  = registration;
        mPortletHandle = portletHandle;
        int length;
        int sep;

        // For "E:ifoo:default", sep is 6, the identifier is "ifoo" and the suffix is "default". A
        // handle is rejected if the prefix is missing, there is no second ':' (indexOf gives -1),
        // the identifier is empty, or nothing follows the separator.
        if (mPortletHandle == null ||
            (length = mPortletHandle.length()) <= HANDLE_PREFIX_LENGTH ||
            !mPortletHandle.startsWith(HANDLE_PREFIX) ||
            (sep = mPortletHandle.indexOf(':', HANDLE_PREFIX_LENGTH)) <= HANDLE_PREFIX_LENGTH ||
            length <= sep + 1) {
            // There is no separator, no identifier before it or no characters following it.
            registration.getApplication().logBundleMessage("ERR_INVALID_HANDLE", 
                                                           new Object[]{mPortletHandle},
                                                           null);
            throw new InvalidHandleException();
        }

        // Dealing with a valid handle, so let's get more information
        String configIdentifier = mPortletHandle.substring(HANDLE_PREFIX_LENGTH, sep);
        PortletApplicationImpl application = registration.getApplication();

        // The identifier is never empty here. Its first character picks the lookup: 'i' for
        // invariant ID, 'n' for portlet name, anything else is passed whole as a position.
        if (configIdentifier.charAt(0) == INVARIANT_ID_MARKER) {

           String invariantId = configIdentifier.substring(1);
           mPortletConfig = application.getPortletConfigByInvariantId(invariantId);

        } else if (configIdentifier.charAt(0) == PORTLET_NAME_MARKER) {

           String name = configIdentifier.substring(1);
           mPortletConfig = application.getPortletConfigByName(name);

        } else {

           mPortletConfig = application.getPortletConfigByPosition(configIdentifier);
        }

        // A hidden portlet is refused before the WSRP version check.
        if (mPortletConfig.hidePortlet()) {
            registration.getApplication().logBundleMessage("ERR_PORTLET_HIDDEN",
                                                           new Object[]{mPortletHandle},
                                                           null);
            throw new InvalidHandleException();
        }

        if (mPortletConfig.hidePortlet(WSRPVersion.getWSRPVersion())) {
            registration.getApplication().
                logBundleMessage("ERR_PORTLET_NA_VERSION",
                                 new Object[]{mPortletHandle, 
                                              WSRPVersion.getWSRPVersion(),
                                              mPortletConfig.getMinimumWsrpVersion()},
                                 null);
            throw new InvalidHandleException();
        }

        // The suffix "default" marks a producer-offered entity, which has no storage; any other
        // suffix is a consumer-offered entity with its own storage.
        String suffix = mPortletHandle.substring(sep+1);
        if (!suffix.equals(DEFAULT_HANDLE_SUFFIX)) {
            // Consumer offered entity: its data lives in persistent storage
            // obtained from the PersistentStorageManager.
            mPersistentStorage = PersistentStorageManager.getInstance()
                .getPersistentStorage(mPortletHandle,
                                      registration.getPersistentStorage());
        } else {
            mPersistentStorage = null;
        }
    }

    // Constructs producer offered entity.
    public PortletEntity(ConsumerRegistration registration,
                         PortletConfigImpl portletConfig) {
        mRegistration = registration;
        mPortletConfig = portletConfig;
        // For example "E:i<invariantId>:default"; a producer-offered entity never has storage.
        mPortletHandle =  generateHandle(mPortletConfig, true);
        mPersistentStorage = null;
    }

    // Constructs consumer offered entity.
    public PortletEntity(ConsumerRegistration registration,
                         PortletConfigImpl portletConfig,
                         PortletPreferencesImpl prefs) throws IOException {
        mRegistration = registration;
        mPortletConfig = portletConfig;
        mPortletHandle = generateHandle(mPortletConfig, false);
        // Storage must exist before storePreferences, which refuses entities without storage.
        mPersistentStorage = PersistentStorageManager.getInstance()
            .createPersistentStorage(mPortletHandle,
                                     registration.getPersistentStorage());
        storePreferences(prefs);
    }

    public ConsumerRegistration getConsumerRegistration() {
        return mRegistration;
    }

    public PortletConfigImpl getPortletConfig() {
        return mPortletConfig;
    }

    public String getPortletHandle() {
        return mPortletHandle;
    }

    public EntityReference
        getEntityReference(RuntimeContext runtimeContext,
                           String desiredLocales[],
                           UserContext userContext) 
        throws InvalidHandleException, InvalidSessionException {

        return new EntityReference
            (this, runtimeContext, desiredLocales, userContext);
    }

    public PortletDescription
        getDescription(String desiredLocales[],
                       ResourceCollection extraResources) {

        return mPortletConfig.getPortletDescription
            (mPortletHandle, desiredLocales, extraResources);
    }

    /**
     * Copies the portlet for the same registration.
     */
    public PortletEntity clonePortlet()
        throws IOException, ContainerObjectNotFoundException {

        return clonePortlet(mRegistration);
    }

    /**
     * Copies the portlet for a different registration.
     */
    public PortletEntity clonePortlet(ConsumerRegistration registration)
        throws IOException, ContainerObjectNotFoundException {

        // A clone is always consumer-offered, with a new GUID handle, even when cloned from a
        // producer-offered entity, whose default preferences are copied.
        return new PortletEntity
            (registration, mPortletConfig, getStoredPreferences());
    }

    /**
     * Producer-offered entities have no storage, so there is nothing to remove.
     */
    public void destroy() throws IOException {
        if (mPersistentStorage != null) {
            mPersistentStorage.destroy();
        }
    }

    /**
     * Null storage is the only marker of a producer-offered entity.
     */
    public boolean isProducerOffered() {
        return mPersistentStorage == null;
    }

    //----------------------------------------------------------------
    // Portlet Data access, for consumer offered entities
    //----------------------------------------------------------------
    /**
     * Returns portlet preferences stored in entity.
     *
     * @throws IOException
     * @throws ContainerObjectNotFoundException
     * @return portlet preferences.
     */
    public PortletPreferencesImpl getStoredPreferences() 
        throws IOException, ContainerObjectNotFoundException {

        // Producer-offered entities return the config's defaults; consumer-offered ones return
        // what was last stored.
        return isProducerOffered() ? mPortletConfig.getDefaultPreferences() :
            (PortletPreferencesImpl) mPersistentStorage.get(PREF_ITEM);
    }

    /**
     * Persists portlet preferences.
     */
    public void storePreferences(PortletPreferencesImpl prefs)
        throws IOException {

        if (isProducerOffered()) {
            throw new ContainerUnsupportedOperationException
                ("ERR_ENTITY_READ_ONLY", new Object [] {mPortletHandle});
        }
        // Stores a new PortletPreferencesImpl built from prefs, not the caller's instance.
        prefs = new PortletPreferencesImpl(prefs);
        mPersistentStorage.set(PREF_ITEM, prefs);
    }

    public boolean allowsExport() {
        return mPortletConfig.allowsExport();
    }

    public boolean allowsImport() {
        return mPortletConfig.allowsImport();
    }

    public String getPortletId() {
        return mPortletConfig.getInvariantPortletId();
    }

    //----------------------------------------------------------------
    // PRIVATE
    //----------------------------------------------------------------

    /**
     * Generates a unique portlet handle value
     * @param portletConfig The portlet config object
     * @param isProducerOffered Is the portlet entity for a producer offered portlet or not
     * @return A unique portlet handle.
     */
    private static String generateHandle(PortletConfigImpl portletConfig, boolean isProducerOffered) {
        // The parser splits at the first ':' after the prefix, so an invariant ID or name
        // containing ':' would not parse back to this identifier. The invariant ID is used when
        // present; otherwise "E:n<name>:...".
        StringBuilder buf = new StringBuilder(200).append(HANDLE_PREFIX);
        String invariantId = portletConfig.getInvariantPortletId();

        if (invariantId != null) {
            buf.append(INVARIANT_ID_MARKER).append(invariantId);
        } else {
            buf.append(PORTLET_NAME_MARKER).append(portletConfig.getPortletName());
        }

        // If the portlet is Producer-offered then append the DEFAULT suffix else generate a GUID and append that
        buf.append(':').append(isProducerOffered ? DEFAULT_HANDLE_SUFFIX : ContainerUtils.generateGUID());
        
        return buf.toString();
    }

}
