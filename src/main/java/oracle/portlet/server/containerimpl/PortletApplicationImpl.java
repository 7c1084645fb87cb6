package oracle.portlet.server.containerimpl;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.naming.InitialContext;
import javax.naming.NameNotFoundException;
import javax.portlet.PortletContext;
import javax.portlet.PortletMode;
import javax.portlet.PortletRequestDispatcher;
import javax.portlet.WindowState;
import javax.servlet.ServletContext;
import javax.xml.XMLConstants;
import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Unmarshaller;
import javax.xml.bind.UnmarshallerHandler;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;
import javax.xml.transform.Source;
import javax.xml.transform.sax.SAXResult;
import javax.xml.transform.sax.SAXSource;
import javax.xml.transform.stream.StreamSource;
import javax.xml.validation.Schema;
import javax.xml.validation.SchemaFactory;
import javax.xml.validation.Validator;

import oracle.portlet.server.container.InvalidHandleException;
import oracle.portlet.server.container.ItemDescription;
import oracle.portlet.server.container.LocalizedString;
import oracle.portlet.server.container.PortletApplicationConfigHandler;
import oracle.portlet.server.container.ServiceDescription;
import oracle.portlet.server.containerimpl.meta.CustomPortletModeType;
import oracle.portlet.server.containerimpl.meta.CustomWindowStateType;
import oracle.portlet.server.containerimpl.meta.DescriptionType;
import oracle.portlet.server.containerimpl.meta.PortletAppType;
import oracle.portlet.server.containerimpl.meta.PortletCollectionType;
import oracle.portlet.server.containerimpl.meta.PortletNameType;
import oracle.portlet.server.containerimpl.meta.PortletType;
import oracle.portlet.server.containerimpl.meta.SecurityConstraintType;
import oracle.portlet.server.containerimpl.meta.SecurityRole;
import oracle.portlet.server.containerimpl.meta.UserAttributeType;
import oracle.portlet.server.containerimpl.meta.UserDataConstraintType;
import oracle.portlet.server.containerimpl.meta.WebAppHandler;
import oracle.portlet.server.containerimpl.meta.ext.PortletAppExtensionType;
import oracle.portlet.server.containerimpl.meta.ext.PortletExtensionType;
import oracle.portlet.server.containerimpl.resource.PortletContainerBundle;
import oracle.portlet.utils.HTTPUtils;
import oracle.portlet.utils.MimeTypeCharsetMapper;
import oracle.portlet.utils.SimpleStringBuffer;
import oracle.portlet.utils.TextUtils;
import oracle.xml.parser.v2.XMLDOMImplementation;

import org.w3c.dom.ls.DOMImplementationLS;
import org.w3c.dom.ls.LSInput;
import org.w3c.dom.ls.LSResourceResolver;
import org.xml.sax.ErrorHandler;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

/**
 *
 * Oracle-specific implementation of the PortletContext interface.  It's also
 * used to store application settings such as the custom modes, portlet
 * descriptions, etc.
 *
 */
public class PortletApplicationImpl implements PortletContext
{

    //
    // Static Constants
    //

    private static final String TRANSPORT_GUARANTEE_INTEGRAL = "INTEGRAL";
    private static final String TRANSPORT_GUARANTEE_CONFIDENTIAL = "CONFIDENTIAL";
    private static final String CONTAINER_INFO = "Oracle WSRP Portlet Container";
    /** The path to the portlet deployment descriptor. */
    public static final String CONFIG_FILE_PATH = "/WEB-INF/portlet.xml";
    /** The optional path to the Oracle portlet deployment descriptor. */
    public static final String ORACLE_CONFIG_FILE_PATH =
        "/WEB-INF/oracle-portlet.xml";

    private static final String WEB_APP_DD_PATH = "/WEB-INF/web.xml";
    private static final int PORTLET_API_MAJOR_VERSION = 1;
    private static final int PORTLET_API_MINOR_VERSION = 0;
    private static final String MIME_MAPPINGS = "/WEB-INF/wsrp_mime_cs_mappings.properties";
    private static final String SAX_NAMESPACE_PREFIX_FEATURE = "http://xml.org/sax/features/namespace-prefixes";
    private static final String ROLE_RESOURCE_PREFIX = "urn:oracle:wsrp:role:";
    /**
     * This is 21, the length of "urn:oracle:wsrp:role:".
     */
    private static final int ROLE_RESOURCE_PREFIX_LENGTH = ROLE_RESOURCE_PREFIX.length();

    /**
     * This JNDI entry holds the class name of the configuration handler.
     */
    private static final String CONFIG_HANDLER_ENTRY =
        "oracle/portal/wsrp/server/configHandler";

    private static final String RESOURCE_DIR =
        "oracle/portlet/server/containerimpl/resource";

    /**
     * These are the values passed as the mandatory flag of xmlFileToJaxb.
     */
    private static final boolean MANDATORY = true;
    private static final boolean OPTIONAL = false;

    //
    // Static Variables
    //

    /** The logger used to log messages. */
    private static final Logger LOGGER =
        Logger.getLogger(PortletApplicationImpl.class.getName());

    /**
     * Both schemas are compiled once, when the class is initialized, using the context class
     * loader of the thread that triggers it. Any failure here throws out of the initializer, so
     * the class cannot be initialized at all.
     */
    static
    {
        //
        // Load the schemas
        //

        SchemaFactory schemaFactory =
            SchemaFactory.newInstance(XMLConstants.W3C_XML_SCHEMA_NS_URI);

        PORTLET_XSD = createSchema(schemaFactory, "portlet-app_1_0.xsd");
        ORACLE_PORTLET_XSD = createSchema(schemaFactory, "oracle-portlet-app.xsd");
    }

    /**
     * Loads and returns the specified schema.
     *
     * @param schemaFactory The schema factory to use for loading the schema.
     * @param schemaName The schema file name.
     * @return The schema.
     */
    private static Schema createSchema(SchemaFactory schemaFactory, String schemaName)
    {
        String path = RESOURCE_DIR+"/"+schemaName;
        Schema schema = null;

        try
        {
            Source source = new StreamSource(Thread.currentThread().
                getContextClassLoader().getResourceAsStream(path));

            // The resolver is set before newSchema so that includes and imports inside the schema
            // resolve against RESOURCE_DIR through the class loader. The same factory is reused
            // for both schemas.
            schemaFactory.setResourceResolver
                (new ClassLoaderResourceResolver(RESOURCE_DIR));

            schema = schemaFactory.newSchema(source);
        }
        catch (SAXException e)
        {
            // A missing or invalid schema is fatal.
            throw new RuntimeException("Error reading XML schema from: "+path, e);
        }

        return schema;
    }

    /** The portlet deployment descriptor schema. */
    private static final Schema PORTLET_XSD;

    /** The Oracle portlet deployment descriptor schema. */
    private static final Schema ORACLE_PORTLET_XSD;

    //
    // Member Variables
    //

    /** Whether any of the portlets use events.  */
    private boolean mUsesEvents = false;

    /** Array of PortletConfigImpl entries. */
    private PortletConfigImpl[] mPortletConfigs;

    /** Map of application-specific portlet extensions from the Oracle extension
     * deployment descriptor.  The key is the portlet name, and the value is a
     * {@link PortletExtensionType} object. */
    private Map mPortletExtMap;

    /** The servlet context for this portlet application. */
    private ServletContext mServletContext;

    /** Whether or not to use JAZN security (default false). */
    private boolean mUseJaznSecurity;

    /** The maximum size allowed for export registrations. */
    private int mExportSizeLimit;

    /** Whether exporting portlets is allowed. */
    private boolean mAllowExport;

    /** Whether importing portlets is allowed. */
    private boolean mAllowImport;

    /** Whether copying portlets is allowed. */
    private boolean mAllowCopyPortlets;

    /** Maps invariant id portlet names to PortletConfigImpl instances. */
    private Map mPortletConfigsByInvariantId;

    /** Maps portlet names to PortletConfigImpl instances. */
    private Map mPortletConfigsByName;

    /** Persists custom mode names and description information for the
     * ServiceDescription. */
    private ResourceCollection mCustomModeDescriptions;

    /** Persists custom window state names and description information for the
     * ServiceDescription. */
    private ResourceCollection mCustomStateDescriptions;

    /** Persists role names and descriptions information for the
     * ServiceDescription. */
    private ResourceCollection mRoleDescriptions;

    /** Set of PortletMode objects defined for this application, implemented
     * as a HashSet for fast lookups. */
    private Set mDefinedModes;

    /** Set of WindowState objects defined for this application, implemented
     * as a HashSet for fast lookups.  See {@link #isWindowStateDefined}. */
    private Set mDefinedStates;

    /** The number of clients using this port. */
    private int mPortCount;

    /** Used to lock the port count. */
    private Object mPortCountLock;

    /** The mapper from MIME types to charsets. */
    private MimeTypeCharsetMapper mMimeTypeCharsetMapper;

    /** Resource bundle containing messages. */
    private ResourceBundle mMessages;

    /** Configuration handler. */
    private PortletApplicationConfigHandler mConfigHandler;

    //
    // Constructors
    //

    /**
     * Standard constructor.
     *
     * @param sc The servlet context for the current application.
     * @throws ContainerException If there is a problem loading the portlet app.
     */
    public PortletApplicationImpl(ServletContext sc) throws ContainerException
    {
        // The lock is created before anything else so registerPort and deregisterPort always have
        // an object to synchronize on.
        mPortCountLock = new Object();
        // The message bundle is loaded before anything else, because error() and logBundleMessage
        // in the later steps read it.
        mMessages = ResourceBundle.getBundle(PortletContainerBundle.class.
            getName(), Locale.getDefault(),
            Thread.currentThread().getContextClassLoader());
        mServletContext = sc;
        initConfigHandler();
        loadConfigData();
        // mServletContext must be set before initConfigHandler, which resolves descriptor paths
        // through getRealPath. The MIME mappings load last, after every PortletConfigImpl has been
        // built.
        loadMimeCsMappings();
    }

    /**
     * Initializes the configuration handler.
     */
    private void initConfigHandler()
    {
        try
        {
            InitialContext ic = new InitialContext();
            // The entry holds the class name of a PortletApplicationConfigHandler with a public
            // no-argument constructor. If the entry is absent, the default handler is used without
            // a message. Any other failure, including a class of the wrong type, is logged and
            // also falls back to the default.
            String name = (String)ic.lookup(CONFIG_HANDLER_ENTRY);

            // A null or empty class name also selects the default handler.
            if (name != null && !name.equals(""))
            {
                Class c = Thread.currentThread().getContextClassLoader().
                    loadClass(name);

                mConfigHandler =
                    (PortletApplicationConfigHandler)c.newInstance();
                log("INFO PortletApplicationImpl.initHandler using config handler '"+name+"'");
            }
        }
        catch (NameNotFoundException e) { }
        catch (Throwable t)
        {
            log("ERROR PortletApplicationImpl.initHandler error processing config handler", t);
        }

        if (mConfigHandler == null)
        {
            log("INFO PortletApplicationImpl.initHandler using default config handler");
            mConfigHandler = new DefaultPortletApplicationConfigHandler();
        }

        //
        // Tell the config handler about the deployment descriptors
        //

        try
        {
            // getRealPath returns null when the container cannot map the path to a file, so the
            // handler may receive null. Failures in these setters are only logged.
            mConfigHandler.setPortletFile(getRealPath(CONFIG_FILE_PATH));
            mConfigHandler.setOraclePortletFile(getRealPath(ORACLE_CONFIG_FILE_PATH));
        }
        catch (Throwable t)
        {
            log("ERROR PortletApplicationImpl.initHandler error calling config handler setters", t);
        }
    }

    /**
     * Loads all of the config data into memory at initialization.  Items
     * allowed to be configured via the portlet.xml config file are:
     *
     *    1. Portlet Descriptions.
     *    2. Custom Portlet Modes (with descriptions).
     *    3. Custom Window States (with descriptions).
     *    4. Portlet Preferences.
     *    5. Portlet Configuration Parameters.
     *    6. Portlet MIME Types (with modes).
     *    7. Portlet Content-Type Parameters.
     *
     * Items allowed to be configured via the oracle-portlet.xml config file
     * include:
     *
     *    1. Whether or not to use JAZN security.
     *
     * Items allowed to be configured via the web.xml config file
     * include:
     *
     *    1. List of authentication "user-role" entries.
     */
    public void loadConfigData() throws ContainerException
    {

        // portlet.xml must exist. oracle-portlet.xml may be missing; extensionData is then null,
        // and steps 3, 5 and 7 leave JAZN off, the export limit at 0 and all allow flags false.
        PortletAppType portletAppData =
            (PortletAppType)xmlFileToJaxb(CONFIG_FILE_PATH,
                PORTLET_XSD, "oracle.portlet.server.containerimpl.meta",
                MANDATORY);

        PortletAppExtensionType extensionData =
            (PortletAppExtensionType)xmlFileToJaxb(ORACLE_CONFIG_FILE_PATH,
                ORACLE_PORTLET_XSD, "oracle.portlet.server.containerimpl.meta.ext",
                OPTIONAL);

        // web.xml is required as well; without it, loading stops here.
        InputStream webAppStream = mServletContext.getResourceAsStream(WEB_APP_DD_PATH);
        if (webAppStream==null)
        {
            throw new ContainerException("ERR_WEB_APP_DD_OPEN", new Object[]{WEB_APP_DD_PATH});
        }
        WebAppHandler webAppHandler;
        try
        {
            webAppHandler = parseWebApp(webAppStream);
        }
        finally
        {
            closeQuietly(webAppStream);
        }

        logBundleMessage("MSG_START_APP",
            new Object[]{mServletContext.getServletContextName()}, null);

        //
        // STEP 1 - Parse the custom modes.
        //

        List modes = portletAppData.getCustomPortletMode();
        int modeCount = modes.size();
        Iterator iter;
        PortletMode mode;

        //
        // We'll store the custom mode names and descriptions
        //

        mDefinedModes = new HashSet(((modeCount+3) * 2));
        // The set above is sized for the three standard modes plus the custom ones and stays under
        // the default 0.75 load factor; for example, 2 custom modes give (2+3)*2 = 10 slots for 5
        // entries. VIEW, EDIT and HELP are always defined, even when there are no custom modes.
        mDefinedModes.add(PortletMode.VIEW);
        mDefinedModes.add(PortletMode.EDIT);
        mDefinedModes.add(PortletMode.HELP);

        if (modeCount > 0)
        {
            // This stays null when there are no custom modes. createItemDescriptions then returns
            // null, and addCustomModes leaves the service description untouched.
            mCustomModeDescriptions = new ResourceCollection(modeCount*2);
            iter = modes.iterator();

            while (iter.hasNext())
            {
                CustomPortletModeType cpmType =
                    (CustomPortletModeType)iter.next();

                //
                // Add the mode
                //

                mode = new PortletMode(cpmType.getPortletMode().getValue());
                // A custom mode that repeats a standard or earlier name adds nothing to the set.
                // The preview mode is still defined here, although it is skipped when descriptions
                // are stored below.
                mDefinedModes.add(mode);

                //
                // Add the description
                //

                if (!mode.equals(ContainerUtils.PREVIEW_CUSTOM_MODE))
                {
                    List descriptions = cpmType.getDescription();
                    if (descriptions.size() > 0)
                    {
                        Iterator dIter = descriptions.iterator();
                        while (dIter.hasNext())
                        {
                            DescriptionType dt = (DescriptionType)dIter.next();

                            String xmlLocale = dt.getLang();
                            // A description without xml:lang is filed under the JVM default locale
                            // in HTTP form.
                            if (xmlLocale == null)
                            {
                                xmlLocale = HTTPUtils.toHTTPLocale(
                                    Locale.getDefault());
                            }

                            mCustomModeDescriptions.putResource(
                                ContainerUtils.getPortletModeName(mode),
                                xmlLocale, dt.getValue());
                        }
                    }
                }
            }
        }

        //
        // STEP 2 - Parse the custom window states.
        //

        List states = portletAppData.getCustomWindowState();
        int stateCount = states.size();
        WindowState state;

        //
        // We'll store the custom state names and descriptions
        //

        mDefinedStates = new HashSet(((stateCount+3) * 2));
        mDefinedStates.add(WindowState.NORMAL);
        mDefinedStates.add(WindowState.MAXIMIZED);
        mDefinedStates.add(WindowState.MINIMIZED);

        if (stateCount > 0)
        {
            mCustomStateDescriptions = new ResourceCollection(stateCount*2);
            iter = states.iterator();

            while (iter.hasNext())
            {
                CustomWindowStateType cswType =
                    (CustomWindowStateType)iter.next();

                //
                // Add the state
                //

                state = new WindowState(cswType.getWindowState().getValue());
                // The solo state is still defined here, although it is skipped when descriptions
                // are stored below. The state set is sized the same way as the mode set, e.g. 1
                // custom state gives (1+3)*2 = 8 slots.
                mDefinedStates.add(state);

                //
                // Add the description
                //

                if (!state.equals(ContainerUtils.SOLO_CUSTOM_STATE))
                {
                    List descriptions = cswType.getDescription();
                    if (descriptions.size() > 0)
                    {
                        Iterator dIter = descriptions.iterator();
                        while (dIter.hasNext())
                        {
                            DescriptionType dt = (DescriptionType)dIter.next();

                            String xmlLocale = dt.getLang();
                            if (xmlLocale == null)
                            {
                                xmlLocale = HTTPUtils.toHTTPLocale(
                                    Locale.getDefault());
                            }

                            mCustomStateDescriptions.putResource(
                                ContainerUtils.getWindowStateName(state),
                                xmlLocale, dt.getValue());
                        }
                    }
                }
            }
        }

        //
        // STEP 3 - Parse the JAZN Security Setting
        //

        if (extensionData != null)
        {
            mUseJaznSecurity = extensionData.isUseJaznSecurity();
        }

        //
        // STEP 4.1 - Create the list of secure portlet names
        //

        Set securePortlets;
        List scl = portletAppData.getSecurityConstraint();
        int sclLen = scl.size();
        if (sclLen > 0)
        {

            securePortlets = new HashSet(sclLen*2);

            UserDataConstraintType udct;
            String tg;
            iter = scl.iterator();
            while (iter.hasNext())
            {

                SecurityConstraintType sct =
                    (SecurityConstraintType)iter.next();

                udct = sct.getUserDataConstraint();
                if (udct == null)
                {
                    continue;
                }

                tg = udct.getTransportGuarantee();
                // Only INTEGRAL and CONFIDENTIAL, in any letter case, mark portlets as secure.
                // Constraints with no user-data-constraint or with any other guarantee contribute
                // nothing. A portlet named in several constraints appears only once.
                if (tg.equalsIgnoreCase(TRANSPORT_GUARANTEE_INTEGRAL) ||
                    tg.equalsIgnoreCase(TRANSPORT_GUARANTEE_CONFIDENTIAL))
                {
                    PortletCollectionType pct = sct.getPortletCollection();
                    List portletNames = pct.getPortletName();

                    Iterator nameIter = portletNames.iterator();
                    while (nameIter.hasNext())
                    {
                        PortletNameType pnt = (PortletNameType)nameIter.next();
                        securePortlets.add(pnt.getValue());
                    }
                }
            }
        }
        else
        {
            // This is the shared immutable empty set, so nothing may be added to it.
            securePortlets = Collections.EMPTY_SET;
        }

        //
        // STEP 4.2 - Add the user attributes
        //

        String[] userAttrs = null;

        // userAttrs stays null, not an empty array, when there are no user attributes, and each
        // PortletConfigImpl receives that null. Otherwise the array keeps descriptor order.
        List userAttrData = portletAppData.getUserAttribute();
        int userAttrCount = userAttrData.size();

        if (userAttrCount > 0)
        {
            userAttrs = new String[userAttrCount];

            iter = userAttrData.iterator();
            int i=0;
            while (iter.hasNext())
            {
                UserAttributeType uat = (UserAttributeType)iter.next();
                userAttrs[i++] = ContainerUtils.getWSRPUserAttribute
                    (uat.getName().getValue());
            }
        }

        //
        // STEP 5 - Parse Portlet Extensions.
        //

        if (extensionData != null)
        {
            List list = extensionData.getPortletExtension();
            mPortletExtMap = new HashMap(list.size());

            Iterator ptIter = list.iterator();
            PortletExtensionType pet;
            while (ptIter.hasNext())
            {
                pet = (PortletExtensionType)ptIter.next();
                // A later extension for the same portlet name replaces an earlier one.
                mPortletExtMap.put(pet.getPortletName().getValue(), pet);
            }
        }

        //
        // STEP 6 - Parse the portlets.
        //

        //
        // This set collects the roles referenced by the portlets; they are
        // used to determine the security environment when calls to
        // isUserInRole are made
        //
        Set roles = new HashSet();

        List portlets = portletAppData.getPortlet();
        mPortletConfigs = new PortletConfigImpl[portlets.size()];

        int index = 0;
        mPortletConfigsByInvariantId = new HashMap(portlets.size());
        mPortletConfigsByName = new HashMap(portlets.size());
        String name;
        Iterator jaxbIter = portlets.iterator();
        while (jaxbIter.hasNext())
        {
            // The array index is the portlet's position handle. The first portlet in portlet.xml
            // is "0", the second is "1", and so on, so reordering portlet.xml changes every
            // position handle. The roles set is shared and filled by each PortletConfigImpl; it is
            // read after this loop to build the role descriptions. `this` is handed over before
            // the MIME mapper is loaded and before mRoleDescriptions is built, so both are still
            // null while these constructors run.
            mPortletConfigs[index] =
                new PortletConfigImpl(index, this, (PortletType)jaxbIter.next(),
                    mDefinedModes, mDefinedStates, roles, securePortlets,
                    userAttrs, webAppHandler);

            //
            // Add the invariant id to the map
            //

            name = mPortletConfigs[index].getInvariantPortletId();
            // Portlets without an invariant id can only be found by name or position. Where names
            // or invariant ids repeat, the later portlet wins in the maps, but both remain in the
            // array.
            if (name != null) mPortletConfigsByInvariantId.put(name,
                mPortletConfigs[index]);

            //
            // Add the portlet name to the map
            //

            name = mPortletConfigs[index].getPortletName();
            mPortletConfigsByName.put(name, mPortletConfigs[index]);

            //
            // Whether this portlet uses events
            //

            if (mPortletConfigs[index].usesEvents())
            {
                mUsesEvents = true;
            }

            index++;
        }

        //
        // Store the role names and descriptions found in security-role-ref elements
        //

        int roleCount = roles.size();
        if (roleCount > 0)
        {
            mRoleDescriptions = new ResourceCollection(roleCount*2);

            // Role resource names are ROLE_RESOURCE_PREFIX plus the role name, so "admin" becomes
            // "urn:oracle:wsrp:role:admin". createItemDescriptions later strips the 21-character
            // prefix to give back "admin".
            SimpleStringBuffer resourceNameBuff =
                new SimpleStringBuffer(ROLE_RESOURCE_PREFIX_LENGTH + 3).
                    append(ROLE_RESOURCE_PREFIX);

            Iterator roleIter = roles.iterator();
            while (roleIter.hasNext())
            {
                SecurityRole role = (SecurityRole)roleIter.next();

                String roleName = role.getRoleName();
                Map roleDescriptions = role.getRoleDescriptions();

                Iterator rdIter = roleDescriptions.keySet().iterator();
                while (rdIter.hasNext())
                {
                    String xmlLocale = (String)rdIter.next();
                    String description = (String)roleDescriptions.get(xmlLocale);
                    // A null or empty description is stored as empty text under an empty locale
                    // key, so the role still gets an entry. All such descriptions for one role
                    // share that single key.
                    if (description == null || description.length() == 0)
                    {
                        description = "";
                        xmlLocale = "";
                    }

                    mRoleDescriptions.putResource(
                        resourceNameBuff.append(roleName).toString(),
                        xmlLocale, description);

                    // Cut the buffer back to the bare prefix after every put. Without this, names
                    // accumulate: "admin" followed by "user" would produce
                    // "urn:oracle:wsrp:role:adminuser" instead of "urn:oracle:wsrp:role:user".
                    resourceNameBuff.setLength(ROLE_RESOURCE_PREFIX_LENGTH);
                }
            }
        }

        //
        // STEP 7 - Parse the export parameters.
        //

        if (extensionData != null)
        {
        	// An export limit of 0 or less, which is also the value when the extension file is
        	// missing, is reported as unlimited by getExportSizeLimit.
        	mExportSizeLimit = extensionData.getExportSizeLimit();
        	mAllowExport = extensionData.isAllowExport();
            mAllowImport = extensionData.isAllowImport();
            mAllowCopyPortlets = extensionData.isAllowCopyPortlets();
        }
    }

    private void loadMimeCsMappings() throws ContainerException
    {
        String absPath = null;
        InputStream propsStream = null;

        try
        {
            // This file is required. If it is missing or unreadable, error() throws
            // ContainerException, and the constructor fails.
            absPath = mServletContext.getRealPath(MIME_MAPPINGS);
            // An application that is not expanded has no real path, which fails as a missing file.
            if (absPath == null)
                throw new FileNotFoundException(MIME_MAPPINGS);
            propsStream = new FileInputStream(absPath);

            mMimeTypeCharsetMapper = MimeTypeCharsetMapper.readProperties(propsStream);

            if (LOGGER.isLoggable(Level.CONFIG))
            {
                LOGGER.log(Level.CONFIG, "Read MIME type to charset mappings "+mMimeTypeCharsetMapper+" from "+absPath);
            }
        }
        catch (IOException e)
        {
            error("ERR_PROPERTIES_FILE_OPEN", absPath, e);
        }
        finally
        {
            try
            {
                if (propsStream!=null) propsStream.close();
            }
            catch (IOException e)
            {
                log("PortletApplicationImpl.loadMimeCsMappings() error closing input stream.", e);
            }
        }
    }

    /**
     * Reads the given XML file into a JAXB data object.
     *
     * @param filename The name of the file to read/parse.
     * @param schema The schema to use when validating the file.
     * @param jaxbPackageName The name of the package containing the JAXB
     * classes for the file given.
     * @param mandatory True if the file is mandatory; otherwise false.  When
     * it's mandatory, the file MUST exist.  When it's not mandatory, a
     * missing file is simply ignored.
     * @return The JAXB data object, or null if a non-mandatory file does not
     * exist.
     * @exception ContainerException If a mandatory file is missing or the
     * file cannot be parsed.
     */
    private Object xmlFileToJaxb( String filename,  Schema schema,
        String jaxbPackageName, boolean mandatory)
            throws ContainerException
    {
        InputStream is =
            mServletContext.getResourceAsStream(filename);

        if (is == null)
        {
            if (mandatory)
            {
                throw new ContainerException("ERR_CONFIG_FILE_OPEN",
                    new Object[]{filename});
            }

            return null;
        }

        Object data = null;

        try
        {

            //
            // Setup the SAX parser.
            //

            SAXParserFactory spf = SAXParserFactory.newInstance();
            // JAXB and schema validation both need namespace-aware events. With namespace-prefixes
            // turned off, xmlns declarations are not reported as ordinary attributes.
            spf.setNamespaceAware(true);
            spf.setFeature(SAX_NAMESPACE_PREFIX_FEATURE, false);
            SAXParser parser = spf.newSAXParser();

            //
            // Create the unmarshaller.
            //

            JAXBContext jc = JAXBContext.newInstance(jaxbPackageName,
                Thread.currentThread().getContextClassLoader());
            Unmarshaller unmarshaller = jc.createUnmarshaller();

            //
            // Create the unmarshaller handler.
            //

            UnmarshallerHandler handler = unmarshaller.getUnmarshallerHandler();

            //
            // Validate the XML file
            //

            Validator validator = schema.newValidator();
            // The handler rethrows errors and fatal errors, so any schema violation aborts the
            // load as ERR_CONFIG_FILE_PARSE; warnings are only logged. The validator below feeds
            // the validated SAX events straight into the JAXB handler, so parsing, validation and
            // unmarshalling happen in one pass over the stream.
            validator.setErrorHandler(new LoggingErrorHandler(LOGGER, filename));

            // prepare an XML Source which assigns the SAX parser for parsing
            SAXSource saxs = new SAXSource(parser.getXMLReader(),
                new InputSource(is));

            //
            // Validate the input
            //

            validator.validate(saxs, new SAXResult(handler));

            //
            // Retrieve the created data
            //

            data = handler.getResult();
        }
        catch (SAXException e)
        {
            error("ERR_CONFIG_FILE_PARSE", filename, e);
        }
        catch (ParserConfigurationException e)
        {
            error("ERR_CONFIG_FILE_OPEN", filename, e);
        }
        catch (IOException e)
        {
            error("ERR_CONFIG_FILE_PARSE", filename, e);
        }
        catch (JAXBException e)
        {
            error("ERR_CONFIG_FILE_PARSE", filename, e);
        }
        finally
        {
            closeQuietly(is);
        }

        // error() always throws, so reaching this return means the unmarshalled root object was
        // obtained.
        return data;
    }

    /**
     * Overrides method in the javax.portlet.PortletContext interface.
     */
    public String getServerInfo()
    {
        //
        // Get the package name
        //

        Package wsrpcontainer = Package.getPackage("oracle.portlet.server.container");
        // getPackage returns null when the caller's class loader has no package information for
        // that name; only the plain container name is returned then.
        if (wsrpcontainer != null)
        {
            return CONTAINER_INFO+"/"+wsrpcontainer.getSpecificationVersion();
        }
        else
        {
            return CONTAINER_INFO;
        }
    }

    /**
     * Overrides method in the javax.portlet.PortletContext interface.
     */
    public PortletRequestDispatcher getRequestDispatcher(String path)
    {
        return RequestDispatcherImpl.forPath(path);
    }

    /**
     * Overrides method in the javax.portlet.PortletContext interface.
     */
    public PortletRequestDispatcher getNamedDispatcher(String name)
    {
        return RequestDispatcherImpl.forName(name);
    }

    /**
     * Overrides method in the javax.portlet.PortletContext interface.
     */
    public InputStream getResourceAsStream(String path)
    {
        return mServletContext.getResourceAsStream(path);
    }

    /**
     * Overrides method in the javax.portlet.PortletContext interface.
     */
    public int getMajorVersion()
    {
        return PORTLET_API_MAJOR_VERSION;
    }

    /**
     * Overrides method in the javax.portlet.PortletContext interface.
     */
    public int getMinorVersion()
    {
        return PORTLET_API_MINOR_VERSION;
    }

    /**
     * Overrides method in the javax.portlet.PortletContext interface.
     */
    public String getMimeType(String file)
    {
        return mServletContext.getMimeType(file);
    }

    /**
     * Overrides method in the javax.portlet.PortletContext interface.
     */
    public String getRealPath(String path)
    {
        return mServletContext.getRealPath(path);
    }

    /**
     * Overrides method in the javax.portlet.PortletContext interface.
     * If a path without a trailing slash yields a single entry that is not
     * below it, the lookup is retried with a trailing slash.
     */
    public Set getResourcePaths(String path)
    {
        Set resourcePaths = mServletContext.getResourcePaths(path);

        if (resourcePaths != null && resourcePaths.size() == 1 &&
            !path.endsWith("/"))
        {
            Iterator pathIter = resourcePaths.iterator();
            String firstPath = (String)pathIter.next();
            if (!firstPath.startsWith(path))
            {
                resourcePaths = mServletContext.getResourcePaths(path+"/");
            }
        }

        return resourcePaths;
    }

    /**
     * Overrides method in the javax.portlet.PortletContext interface.
     * The path must start with a '/'.
     */
    public URL getResource(String path) throws MalformedURLException
    {
        // Null, empty or relative paths are rejected with MalformedURLException, carrying the path
        // as its message.
        if (path != null && path.length() != 0 && path.charAt(0) == '/')
        {
            return mServletContext.getResource(path);
        }

        throw new MalformedURLException(path);
    }

    /**
     * Logs a message to the application log file with the logging level set
     * to INFO which could then be used to analyze the log using several
     * analyzing tools available
     *
     * @param msg The message to be logged.
     */
    @Override
    public void log(String msg)
    {
        LOGGER.log(Level.INFO, msg);
    }

    /**
     * Logs a message to the application log file with the logging level set
     * to WARNING which could then be used to analyze the log using several
     * analyzing tools available.
     *
     * @param message The message to be logged.
     * @param throwable The exception causing the warning.
     */
    @Override
    public void log(String message, Throwable throwable)
    {
        LOGGER.log(Level.WARNING, message, throwable);
    }

    /**
     * Reports an error and throws a container exception.
     *
     * @param key This is the the key of a message in the resource bundle.
     * @param param This is the parameters used to further describe the message.
     * @param exception This is the exception related to what happened
     * @exception ContainerException This is the container exception thrown when
     *  this error happened
     */
    private void error(String key, Object param, Throwable exception) throws
        ContainerException
    {
        // This always throws, so callers can rely on the code after an error() call running only
        // on success.
        Object params[] = {param};
        logBundleMessage(key, params, exception);
        throw new ContainerException(key, params, exception);
    }

    /**
     * Closes a descriptor stream; a failure to close is only logged.
     */
    private void closeQuietly(InputStream is)
    {
        try
        {
            is.close();
        }
        catch (IOException e)
        {
            log("PortletApplicationImpl error closing input stream.", e);
        }
    }

    /**
     * Removes an attribute, specified by name, from the application context.
     *
     * @param name The name of the attribute to be removed.
     */
    @Override
    public void removeAttribute(String name)
    {
        // A null name is rejected here with ContainerIllegalArgumentException naming the method,
        // instead of being passed on to the servlet context.
        if (name == null)
        {
            throw new ContainerIllegalArgumentException("ERR_NULL_VALUE",
                new Object[]{"removeAttribute"});
        }

        mServletContext.removeAttribute(name);
    }

    /**
     * Adds an attribute to the application context.
     *
     * @param name The name of the attribute to be added.
     * @param object The new attribute.
     */
    @Override
    public void setAttribute(String name, Object object)
    {
        if (name == null)
        {
            throw new ContainerIllegalArgumentException("ERR_NULL_VALUE",
                new Object[]{"setAttribute"});
        }

        mServletContext.setAttribute(name, object);
    }

    /**
     * Returns an attribute stored in the application context.
     *
     * @param name The name of the attribute to be retrieved
     * @return Attribute stored in the application context.
     */
    @Override
    public Object getAttribute(String name)
    {
        if (name == null)
        {
            throw new ContainerIllegalArgumentException("ERR_NULL_VALUE",
                new Object[]{"getAttribute"});
        }

        return mServletContext.getAttribute(name);
    }

    /**
     * Returns the value of an initialization parameter.
     *
     * @param name The name of the parameter to be returned
     * @return  Value of the initialization parameter.
     */
    @Override
    public String getInitParameter(String name)
    {
        if (name == null)
        {
            throw new ContainerIllegalArgumentException("ERR_NULL_VALUE",
                new Object[]{"getInitParameter"});
        }

        return mServletContext.getInitParameter(name);
    }

    /**
     * Returns an enumeration of strings of all the initialization parameters.
     *
     * @return Enumeration of strings of all the initialization parameters.
     */
    @Override
    public Enumeration getInitParameterNames()
    {
        return mServletContext.getInitParameterNames();
    }

    /**
     * Returns an enumeration of all the attribute names maintained in the
     * application context.
     *
     * @return Enumeration of all the attribute names maintained in the
     *         application context.
     */
    @Override
    public Enumeration getAttributeNames()
    {
        return mServletContext.getAttributeNames();
    }

    /**
     * Returns the name of the current application context, if was set using the
     * <display-name> element in the application's configuration file.
     *
     * @return the name of the current application context.
     */
    public String getPortletContextName()
    {
        return mServletContext.getServletContextName();
    }

    /**
     * Returns whether the given window state is defined in this application.
     *
     * @param state The window state.
     * @return True if the state was defined for this application; otherwise
     *  false.
     */
    public boolean isWindowStateDefined(WindowState state)
    {
        return mDefinedStates.contains(state);
    }

    /**
     * Whether or not to use JAZN security.
     *
     * @return True if JAZN security is to be used; otherwise false (the default
     * is false).
     */
    public boolean isUseJaznSecurity()
    {
        return mUseJaznSecurity;
    }

    /**
     * Parses the position of the portlet in the server (e.g., "1") to
     * get the respective PortletConfigImpl instance.
     *
     * @param position The position of the portlet in the server (e.g., "1").
     * @return The respective PortletConfigImpl instance, if found;
     * otherwise it throws InvalidHandleException.
     * @exception InvalidHandleException If no such portlet can be found with
     * the specified handle.
     */
    public PortletConfigImpl getPortletConfigByPosition(String position)
        throws InvalidHandleException
    {
        int implIndex;

        try
        {
            // The position is a zero-based decimal index, so "1" is the second portlet in
            // portlet.xml. Null or non-numeric input makes parseInt throw NumberFormatException.
            // Negative or out-of-range values are rejected below; both cases are logged and end in
            // InvalidHandleException.
            implIndex = Integer.parseInt(position);
        }

        catch (NumberFormatException nfe)
        {
            logBundleMessage("ERR_NO_SUCH_PORTLET",
                new Object[]{position}, nfe);

            throw new InvalidHandleException();
        }

        //
        // Validate the handle index.
        //

        if ((implIndex < 0) || (implIndex >= mPortletConfigs.length))
        {
            logBundleMessage("ERR_NO_SUCH_PORTLET",
                new Object[]{position}, null);
            throw new InvalidHandleException();
        }

        return mPortletConfigs[implIndex];
    }

    /**
     * Every failure goes through error(), which always throws, so a returned handler always holds
     * a complete parse. Errors name WEB_APP_DD_PATH, whichever stream is passed in.
     */
    public WebAppHandler parseWebApp(InputStream is) throws
        ContainerException
    {
        WebAppHandler webAppHandler = new WebAppHandler();
        try
        {

            //
            // Setup the SAX parser.
            //

            SAXParserFactory spf = SAXParserFactory.newInstance();
            spf.setNamespaceAware(true);
            spf.setFeature(SAX_NAMESPACE_PREFIX_FEATURE, false);
            SAXParser parser = spf.newSAXParser();
            parser.parse(is,webAppHandler );
        }
        catch (IOException e)
        {
            error("ERR_CONFIG_FILE_PARSE", WEB_APP_DD_PATH, e);
        }

        catch (SAXException e)
        {
            error("ERR_CONFIG_FILE_PARSE", WEB_APP_DD_PATH, e);
        }
        catch (ParserConfigurationException e)
        {
            error("ERR_CONFIG_FILE_OPEN", WEB_APP_DD_PATH, e);
        }
        return webAppHandler;
    }

    /**
     * Returns the PortletConfigImpl instance for the given invariant id.
     *
     * @param invariantPortletId The invariant id of the portlet.
     * @return The PortletConfigImpl instance for the given invariant id.
     * @exception InvalidHandleException If no such portlet can be found.
     */
    public PortletConfigImpl getPortletConfigByInvariantId(String invariantPortletId)
        throws InvalidHandleException
    {
        // A null id finds nothing, because portlets without an invariant id are never stored. It
        // ends in InvalidHandleException like any unknown id.
        PortletConfigImpl pi = (PortletConfigImpl)mPortletConfigsByInvariantId.
            get(invariantPortletId);

        if (pi == null)
        {
            logBundleMessage("ERR_NO_SUCH_PORTLET",
                new Object[]{invariantPortletId}, null);
            throw new InvalidHandleException("Portlet with invariant id '"+
                invariantPortletId+"' was not found.");
        }

        return pi;
    }

    /**
     * Returns the PortletConfigImpl instance for the given portlet name.
     *
     * @param portletName The name of the portlet.
     * @return The PortletConfigImpl instance for the given portlet name.
     * @exception InvalidHandleException If no such portlet can be found.
     */
    public PortletConfigImpl getPortletConfigByName(String portletName)
        throws InvalidHandleException
    {
        PortletConfigImpl pi = (PortletConfigImpl)
            mPortletConfigsByName.get(portletName);

        if (pi == null)
        {
            logBundleMessage("ERR_NO_SUCH_PORTLET",
                new Object[]{portletName}, null);
            throw new InvalidHandleException("Portlet with name '"+
                portletName+"' was not found.");
        }

        return pi;
    }

    /**
     * Returns all the portlet configs.
     *
     * @return All portlet configs in this application.
     */
    public PortletConfigImpl[] getPortletConfigs()
    {
        // This returns the internal array itself. Position handles are its indices, so callers
        // must not modify it.
        return mPortletConfigs;
    }

    /**
     * Get application-specific portlet extension specified in the
     * oracle-portlet.xml descriptor.
     *
     * @return The portlet extensions. The key is portlet name and the value is
     * PortletExtensionType object.
     */
    public Map getPortletExtensionMap()
    {
        // Without an extension file the map is still null, so an immutable empty map is stored and
        // returned instead.
        if (mPortletExtMap == null) mPortletExtMap = Collections.EMPTY_MAP;
        return mPortletExtMap;
    }

    /**
     * Adds all role descriptions to the given service description.
     *
     * @param sd The service description.
     * @param locales The locales to use when filtering the ResourceCollection.
     * @param extraResources Contains any extra resources to be added.
     */
    public void addRoleDescriptions(ServiceDescription sd, String[] locales,
        ResourceCollection extraResources)
    {
        // Role resources are stored with ROLE_RESOURCE_PREFIX. Stripping its length leaves the
        // bare role names as item names.
        ItemDescription[] description = createItemDescriptions(
            mRoleDescriptions, locales, extraResources, ROLE_RESOURCE_PREFIX_LENGTH);

        if (description != null) sd.setUserCategoryDescriptions(description);
    }

    /**
     * Adds all custom modes to the given service description.
     *
     * @param sd The service description.
     * @param locales The locales to use when filtering the ResourceCollection.
     * @param extraResources Contains any extra resources to be added.
     */
    public void addCustomModes(ServiceDescription sd, String[] locales,
        ResourceCollection extraResources)
    {
        ItemDescription[] description = createItemDescriptions(
            mCustomModeDescriptions, locales, extraResources, 0);

        if (description != null) sd.setCustomModeDescriptions(description);
    }

    /**
     * Adds all custom window states to the given service description.
     *
     * @param sd The service description.
     * @param locales The locales to use when filtering the ResourceCollection.
     * @param extraResources Contains any extra resources to be added.
     */
    public void addCustomStates(ServiceDescription sd, String[] locales,
        ResourceCollection extraResources)
    {
        ItemDescription[] description = createItemDescriptions(
            mCustomStateDescriptions, locales, extraResources, 0);

        if (description != null)
            sd.setCustomWindowStateDescriptions(description);
    }

    /**
     * Returns the array of item descriptions for the given collection and
     * list of locales.
     *
     * @param rc The ResourceCollection containing all the descriptions.
     * @param locales The list of locale strings to use as a filter.
     * @param extraResources Contains any extra resources to be added.
     * @param resourcePrefixLength The length of the prefix to strip off the
     * resource names.
     */
    private ItemDescription[] createItemDescriptions(
        ResourceCollection rc, String[] locales,
        ResourceCollection extraResources, int resourcePrefixLength)
    {
        //
        // If there are no descriptions, then just return null
        //

        if (rc == null)
        {
            return null;
        }

        //
        // Create the item describer data holders
        //

        ItemDescription[] desc = new ItemDescription[rc.size()];

        // filterResource reads from extraResources, so this application's resources are merged
        // into it before the loop. This modifies the caller's collection, and extraResources must
        // not be null whenever rc is not null.
        Iterator resNames = rc.getResourceNamesIterator();
        LocalizedString ls;
        String name;
        ItemDescription id;

        //
        // Add all the resources held by this instance to the given
        // ResourceCollection.
        //

        extraResources.putAll(rc);

        int index = 0;
        while (resNames.hasNext())
        {
            name = (String)resNames.next();

            //
            // Now create the item description
            //

            ls = extraResources.filterResource(name, locales);
            id = new ItemDescription();
            // A prefix length of 0 keeps the names exactly as stored.
            id.setItemName(resourcePrefixLength>0?name.substring(resourcePrefixLength):name);
            id.setDescription(ls);
            desc[index++] = id;
        }

        return desc;
    }

    /**
     * Returns whether the portlet deployment descriptors has changed since the
     * last call (also determines whether the container needs to re-create its
     * proxy objects).
     *
     * @return True if the portlet deployment descriptors has changed since the
     * last call; otherwise false.
     * @exception ContainerException If there is a problem reading any of the
     * portlet deployment descriptors.
     */
    public boolean isConfigFileChanged() throws ContainerException
    {
        //
        // Check with the config handler whether the portlet deployment
        // descriptor has changed.
        //

        if (mConfigHandler == null)
        {
            throw new IllegalStateException("null config handler");
        }

        try
        {
            // Both handler methods are called before the results are combined, so short-circuiting
            // never skips the second check. If a handler reports changes "since the last call",
            // each call here advances both descriptor checks.
            boolean portletFileChanged = mConfigHandler.hasPortletFileChanged();
            boolean oraclePortletFileChanged = mConfigHandler.hasOraclePortletFileChanged();

            return (portletFileChanged || oraclePortletFileChanged);
        }
        catch (Throwable t)
        {
            // A failing handler is logged, and the descriptors are treated as unchanged.
            log("ERROR PortletApplicationImpl.isConfigFileChanged error calling config handler has changed methods", t);
        }

        return false;
    }

    /**
     * Adds one to the number of clients using this application (so that we
     * know whether or not to destroy the portlets).
     */
    public void registerPort()
    {
        synchronized (mPortCountLock)
        {
            mPortCount++;
        }
    }

    /**
     * Removes one from the number of clients using this application (so that
     * we know whether or not to destroy the portlets).
     */
    public void deregisterPort()
    {
        synchronized (mPortCountLock)
        {
            --mPortCount;

            // Destruction runs while the lock is held, so a concurrent registerPort waits until
            // every portlet has been destroyed.
            if (mPortCount <= 0)
            {
                //
                // There are no clients using this application, so
                // destroy everything.
                //

                for (int i=0; i<mPortletConfigs.length; i++)
                {
                    // Every portlet is destroyed, in descriptor order.
                    mPortletConfigs[i].destroyPortlet();
                }

                logBundleMessage("MSG_SHUTDOWN_APP",
                    new Object[]{mServletContext.getServletContextName()}, null);
            }
        }
    }

    /**
     * Retrieves the correct bundle message, and logs it.
     */
    public void logBundleMessage(String key,
        Object[] values, Throwable thr)
    {
        String message;

        message = getBundleMessage(key, values);
        if (thr == null)
        {
            log(message);
        }
        else
        {
            log(message, thr);
        }
    }

    /**
     * Retrieves the correct bundle message.
     */
    public String getBundleMessage(String key, Object[] values)
    {
        return TextUtils.getString(mMessages, key, values);
    }

    /**
     * Returns the export size limit for this application.
     *
     * @return The export size limit for this application.
     */
    public int getExportSizeLimit()
    {
        // A limit of 0 or less maps to Integer.MAX_VALUE, for example when oracle-portlet.xml is
        // missing.
        return (mExportSizeLimit>0 ? mExportSizeLimit : Integer.MAX_VALUE);
    }

    /**
     * Whether exporting portlets is allowed.
     *
     * @return Whether exporting portlets is allowed.
     */
    public boolean allowsExport()
    {
        return mAllowExport;
    }

    /**
     * Whether importing portlets is allowed.
     *
     * @return Whether importing portlets is allowed.
     */
    public boolean allowsImport()
    {
        return mAllowImport;
    }

    /**
     * Whether copying portlets is allowed.
     *
     * @return Whether copying portlets is allowed.
     */
    public boolean allowsCopyPortlets()
    {
        return mAllowCopyPortlets;
    }

    /**
     * Returns whether any of the portlets in this application use events.
     *
     * @return Whether any of the portlets in this application use events.
     */
    public boolean usesEvents()
    {
        return mUsesEvents;
    }

    /**
     * Returns the MIME type to charset mapper to use for this portlet application.
     *
     * @return The MIME type to charset mapper to use for this portlet application.
     */
    MimeTypeCharsetMapper getMimeTypeCharsetMapper()
    {
        return mMimeTypeCharsetMapper;
    }

    //
    // Inner Classes
    //

    /**
     * Logs warnings and errors reported by the XML validation code to the
     * given logger.
     */
    private class LoggingErrorHandler implements ErrorHandler
    {
        private final Logger mLogger;
        private final String mFilename;

        public LoggingErrorHandler(Logger logger, String filename)
        {
            mLogger = logger;
            mFilename = filename;
        }

        /**
         * Warnings are logged and validation continues. getBundleMessage belongs to the enclosing
         * instance, which is why this class is not static.
         */
        public void warning(SAXParseException e) throws SAXException
        {
            String msg = getBundleMessage(
                "ERR_PROCESSING_FILE", new Object[]
                    {mFilename, e.getLineNumber(), e.getColumnNumber()});
            mLogger.log(Level.WARNING, msg, e);
        }

        public void error(SAXParseException e) throws SAXException
        {
            String msg = getBundleMessage(
                "ERR_PROCESSING_FILE", new Object[]
                    {mFilename, e.getLineNumber(), e.getColumnNumber()});
            mLogger.log(Level.SEVERE, msg, e);
            // Rethrowing stops validate(), and xmlFileToJaxb reports the failure as a parse error.
            throw e;
        }

        public void fatalError(SAXParseException e) throws SAXException
        {
            String msg = getBundleMessage(
                "ERR_PROCESSING_FILE", new Object[]
                    {mFilename, e.getLineNumber(), e.getColumnNumber()});
            mLogger.log(Level.SEVERE, msg, e);
            throw e;
        }
    }

    /**
     * This resolves schema includes and imports through the thread's context class loader instead
     * of by URL.
     */
    private static class ClassLoaderResourceResolver implements LSResourceResolver
    {
        private final String mBasePath;

        public ClassLoaderResourceResolver(String basePath)
        {
            mBasePath = basePath;
        }

        public LSInput resolveResource(String type, String namespaceURI,
            String publicId, String systemId, String baseURI)
        {
            // A relative reference such as "./x.xsd" becomes "x.xsd" first and then RESOURCE_DIR +
            // "/x.xsd".
            if (systemId.startsWith("./"))
            {
                systemId = systemId.substring(2);
            }
            // A systemId that starts with "/" is passed to the class loader unchanged.
            if (!systemId.startsWith("/"))
            {
                systemId = mBasePath+"/"+systemId;
            }

            DOMImplementationLS domImpl = new XMLDOMImplementation();
            LSInput input = domImpl.createLSInput();

            // getResourceAsStream returns null when the resource is not found, and that null
            // becomes the byte stream.
            InputStream is = Thread.currentThread().getContextClassLoader().
                getResourceAsStream(systemId);

            input.setByteStream(is);
            return input;
        }
    }

}
