/*
 * Holds the configuration of one portlet, built from its deployment descriptor entry and optional
 * extension data, and manages the single portlet instance. The constructor reads init parameters,
 * cache expiration, locales and localized resources (through initResources), content types with
 * their modes, security role links, preference defaults and extension settings. It builds the
 * markup types last, because they are read from the content-type map. getPortletDescription turns
 * this data into a WSRP-style description and picks localized strings by keys from the nested
 * ResourceKeys class. getPortlet, releasePortlet, handleUnavailableException and destroyPortlet
 * share a request count and availability state under one lock, so each successful getPortlet must
 * be paired with releasePortlet.
 */
package oracle.portlet.server.containerimpl;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.MissingResourceException;
import java.util.ResourceBundle;
import java.util.Set;
import java.util.StringTokenizer;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.portlet.Portlet;
import javax.portlet.PortletConfig;
import javax.portlet.PortletContext;
import javax.portlet.PortletException;
import javax.portlet.PortletMode;
import javax.portlet.PreferencesValidator;
import javax.portlet.UnavailableException;
import javax.portlet.WindowState;
import javax.xml.namespace.QName;

import oracle.portlet.server.container.LocalizedString;
import oracle.portlet.server.container.MarkupType;
import oracle.portlet.server.container.NamedString;
import oracle.portlet.server.container.NamedStringArray;
import oracle.portlet.server.container.ParameterDescription;
import oracle.portlet.server.container.PortletDescription;
import oracle.portlet.server.containerimpl.meta.DescriptionType;
import oracle.portlet.server.containerimpl.meta.DisplayNameType;
import oracle.portlet.server.containerimpl.meta.ExpirationCacheType;
import oracle.portlet.server.containerimpl.meta.InitParamType;
import oracle.portlet.server.containerimpl.meta.KeywordsType;
import oracle.portlet.server.containerimpl.meta.PortletInfoType;
import oracle.portlet.server.containerimpl.meta.PortletModeType;
import oracle.portlet.server.containerimpl.meta.PortletPreferencesType;
import oracle.portlet.server.containerimpl.meta.PortletType;
import oracle.portlet.server.containerimpl.meta.ResourceBundleType;
import oracle.portlet.server.containerimpl.meta.RoleLinkType;
import oracle.portlet.server.containerimpl.meta.SecurityRole;
import oracle.portlet.server.containerimpl.meta.SecurityRoleRefType;
import oracle.portlet.server.containerimpl.meta.ShortTitleType;
import oracle.portlet.server.containerimpl.meta.SupportedLocaleType;
import oracle.portlet.server.containerimpl.meta.SupportsType;
import oracle.portlet.server.containerimpl.meta.TitleType;
import oracle.portlet.server.containerimpl.meta.WebAppHandler;
import oracle.portlet.server.containerimpl.meta.ext.PortletExtensionType;
import oracle.portlet.server.containerimpl.meta.ext.impl.HandledEventTypeImpl;
import oracle.portlet.server.containerimpl.meta.ext.impl.NavigationParameterTypeImpl;
import oracle.portlet.server.containerimpl.meta.ext.impl.PublishedEventTypeImpl;
import oracle.portlet.utils.SimpleStringBuffer;

/**
 * Portlet config that loads the deployment descriptor information
 * of a portlet from the Portlet Application.
 *
 */
public class PortletConfigImpl implements PortletConfig
{
  /**
   * Keys under which the descriptor's title, short title and keywords are stored in the map-backed
   * bundle; every locale's bundle is later read with the same keys.
   */
  public static final String TITLE_RESOURCE_KEY = "javax.portlet.title";
  public static final String SHORT_TITLE_RESOURCE_KEY =
    "javax.portlet.short-title";
  public static final String KEYWORD_RESOURCE_KEY = "javax.portlet.keywords";

  /**
   * Used when there is no extension data or it gives no minimum WSRP version, so by default the
   * portlet is hidden only from consumers that report a version below 1.
   */
  private static final int DEFAULT_MINIMUM_WSRP_VERSION = 1;

  /**
   * Maps the names of the standard portlet modes to their shared constants, so getPortletMode
   * returns the same instances that the VIEW default uses; any other name gets a new PortletMode.
   */
  private static final Map sModeMap = new HashMap(4);
  private static final Map sStateMap;

  static
  {
    sModeMap.put(PortletMode.VIEW.toString(), PortletMode.VIEW);
    sModeMap.put(PortletMode.EDIT.toString(), PortletMode.EDIT);
    sModeMap.put(PortletMode.HELP.toString(), PortletMode.HELP);

    // Same name-to-constant lookup for the three standard window states, read by getWindowState.
    sStateMap = new HashMap(3);
    sStateMap.put(WindowState.NORMAL.toString(), WindowState.NORMAL);
    sStateMap.put(WindowState.MAXIMIZED.toString(),
                  WindowState.MAXIMIZED);
    sStateMap.put(WindowState.MINIMIZED.toString(),
                  WindowState.MINIMIZED);
  }


  private final static Logger LOGGER =
    Logger.getLogger(PortletConfigImpl.class.getName());


  /**
   * Also returned as the portlet context, and used for every bundle log message.
   */
  private PortletApplicationImpl mApplication;

  private int mPortletId;
  private String mPortletName;
  private String mPortletClassName;
  /**
   * Init parameter name to value; an immutable empty map when the descriptor declares none, so
   * lookups never see a null map.
   */
  private Map mInitParameters;

  /**
   * Expiration-cache value from the descriptor, or 0 when that element is absent.
   */
  private int mCacheExpiration;

  // Resource bundle holding the portlet-info title, short-title and
  // keywords from the deployment descriptor.
  private ResourceBundle mDDPortletInfoRB;
  // Localized resources from the supported locales, portlet-info,
  // display names and descriptions.
  private ResourceCollection mResourceCollection;
  // Name of the portlet resource bundle, or null if none is specified.
  private String mResourceBundleName;
  /**
   * Parallel arrays: each XML locale string and its parsed Locale share an index. Index 0 is the
   * default locale, and after initResources both arrays always hold at least one entry.
   */
  private String[] mSupportedXMLLocales;
  private Locale[] mSupportedLocales;
  /**
   * Normalized content types in descriptor order. A type the descriptor repeats appears here
   * twice, while mMarkupModes keeps only the last mode set for it.
   */
  private List mMarkupList;
  private Map mMarkupModes;
  /**
   * Portlet role name to application role name, plus the distinct application role names; both
   * stay null when no security role refs are declared.
   */
  private Map mPortletRoleMap;
  private String[] mPortletRoles;
  private String[] mUserAttributes;
  private MarkupType[] mMarkupTypes;
  private PreferencesValidator mPreferencesValidator;
  private PortletPreferencesImpl mDefaultPreferences;

  /**
   * Created lazily; null until the first successful getPortlet, and null again after
   * destroyPortlet or a failed init.
   */
  private Portlet mPortlet;
  /**
   * Number of callers holding the instance through getPortlet that have not yet called
   * releasePortlet; destroyPortlet waits for it to reach 0.
   */
  private int mRequestCount;
  private boolean mIsPermanentlyUnavailable;
  /**
   * Time in epoch milliseconds before which getPortlet refuses after a temporary
   * UnavailableException; null when no delay is pending.
   */
  private Long mNextAvailableTime;
  private String mUnavailableMessage;
  private int mUnavailableSeconds;

  private ResourceKeys mResourceKeys;

  /**
   * True when the portlet name is in the secure set passed to the constructor; the description
   * then marks the markup as secure-only.
   */
  private boolean mIsSecure;

  private QName[] mHandledEvents;
  private QName[] mPublishedEvents;
  private NavigationParameterTypeImpl[] mNavigationParameters;
  private boolean mAllowExport;
  private boolean mAllowImport;
  private boolean mHidePortlet;
  private String mInvariantPortletId;
  private boolean mUsesEvents;
  private boolean mRequireIframe;
  private int mMinimumWsrpVersion = DEFAULT_MINIMUM_WSRP_VERSION;

  /**
   * Guards the instance, the request count and the availability fields; releasePortlet notifies
   * this monitor and destroyPortlet waits on it.
   */
  private Object mLock = new Object();


  /**
   * Reads the descriptor entry for one portlet. Listed modes are checked against definedModes, and
   * definedStates become the window states of every markup type. Each resolved application role is
   * added to the caller-owned referencedRoles set. securePortlets holds the names of secure
   * portlets. Throws ContainerException when a listed mode is undefined, a named class cannot be
   * instantiated or the resource bundle cannot be found.
   */
  public PortletConfigImpl(int id,
                           PortletApplicationImpl application,
                           PortletType data,
                           Set definedModes,
                           Set definedStates,
                           Set referencedRoles,
                           Set securePortlets,
                           String[] definedAttributes,
                           WebAppHandler webAppHandler)
    throws ContainerException
  {
    mPortletId = id;

    mApplication = application;
    mPortletName = data.getPortletName().getValue();
    mPortletClassName = data.getPortletClass();
    // Must be built before initResources, which keys every localized resource by this portlet id.
    mResourceKeys = new ResourceKeys(mPortletId);

    List params = data.getInitParam();
    int size = params.size();
    if (size > 0)
    {
      // When names repeat, the last value wins, since each put replaces the earlier one.
      mInitParameters = new HashMap(size*2);
      Iterator i = params.iterator();
      while (i.hasNext())
      {
        InitParamType param = (InitParamType)i.next();
        mInitParameters.put(param.getName().getValue(),
                            param.getValue().getValue());
      }
    }
    else
      mInitParameters = Collections.EMPTY_MAP;

    ExpirationCacheType expirationCache = data.getExpirationCache();
    mCacheExpiration = expirationCache == null ?
      0 : expirationCache.getValue();

    // Loads the supported locales, the resource bundle name and the
    // title, short-title and keywords resources.
    initResources(data);

    List supports = data.getSupports();
    int markupCount = supports.size();
    mMarkupModes = new HashMap(markupCount*2);
    mMarkupList = new ArrayList(markupCount);
    Iterator i = supports.iterator();
    while (i.hasNext())
    {
      SupportsType supported = (SupportsType)i.next();
      List modes = supported.getPortletMode();
      // Each content type gets its own mode set. Every listed mode must be one of the container's
      // defined modes, or construction fails with an error naming the mode and the portlet.
      Set modeSet = new HashSet(modes.size()*2);
      Iterator j = modes.iterator();
      while (j.hasNext())
      {
        PortletMode mode =
          getPortletMode(((PortletModeType)j.next()).getValue());
        if (!definedModes.contains(mode))
          throw new ContainerException("ERR_PORTLET_MODE_UNDEFINED",
                                       new Object[]
                                       { mode.toString(), mPortletName });
        modeSet.add(mode);
      }
      // VIEW mode is always supported.
      modeSet.add(PortletMode.VIEW);
      String contentType = supported.getMimeType().getValue();
      // Parameters after ';' are dropped and the type is trimmed and lower-cased. For example,
      // "Text/HTML; charset=UTF-8" becomes "text/html".
      int sepIndex = contentType.indexOf(';');
      if (sepIndex != -1)
        contentType = contentType.substring(0, sepIndex);
      contentType = contentType.trim().toLowerCase();

      // If the same normalized type appears twice, this put replaces the earlier mode set, while
      // the list keeps both entries.
      mMarkupModes.put(contentType, modeSet);
      mMarkupList.add(contentType);
    }

    List roleRefs = data.getSecurityRoleRef();
    size = roleRefs.size();
    if (size > 0)
    {
      size *= 2;
      Set portletRoles = new HashSet(size);
      mPortletRoleMap = new HashMap(size);

      i = roleRefs.iterator();
      while (i.hasNext())
      {
        SecurityRoleRefType roleRef = (SecurityRoleRefType)i.next();
        RoleLinkType roleLink = roleRef.getRoleLink();
        String roleName = roleRef.getRoleName();
        // Without a role-link, the portlet role name is used directly as the application role
        // name.
        String applicationRoleName =
          roleLink == null ? roleName : roleLink.getValue();
        SecurityRole applicationRole =
          webAppHandler.getSecurityRole(applicationRoleName);
        // An unresolved role is only logged. It never reaches mPortletRoles or referencedRoles,
        // and getMappedRole returns null for it.
        if (applicationRole != null)
        {
          referencedRoles.add(applicationRole);
          portletRoles.add(applicationRoleName);
          mPortletRoleMap.put(roleName, applicationRoleName);
        }
        else
          mApplication.logBundleMessage("WARN_INVALID_SECURITY_ROLE_REF",
                                new Object[]{applicationRoleName}, null);
      }

      // Holds each application role once, even when several portlet roles link to it.
      mPortletRoles = new String[portletRoles.size()];
      portletRoles.toArray(mPortletRoles);
    }

    mUserAttributes = definedAttributes;

    mIsSecure = securePortlets.contains(mPortletName);

    PortletPreferencesType prefs = data.getPortletPreferences();
    String validator;
    // The validator class is instantiated once, here, through createInstance and its no-arg
    // constructor; without a validator element the field stays null.
    if (prefs != null &&
        (validator = prefs.getPreferencesValidator()) != null)
      mPreferencesValidator = (PreferencesValidator)
        createInstance(validator);
    // Default preferences are empty when the descriptor has no preferences element.
    mDefaultPreferences = prefs == null ?
      new PortletPreferencesImpl() :
      new PortletPreferencesImpl(prefs.getPreference());

    Map portletExtMap = application.getPortletExtensionMap();

    PortletExtensionType portletExtension = null;

    if (portletExtMap != null)
    {
      // Extension data is matched by portlet name. A portlet without an entry keeps the defaults:
      // no events, no navigation parameters, every flag false and minimum WSRP version 1.
      portletExtension = 
        (PortletExtensionType)portletExtMap.get(mPortletName);
      if (LOGGER.isLoggable(Level.FINE) && mPortletName != null &&
          portletExtension != null)
        LOGGER.fine("Portlet " + mPortletName + " has extension data");
    }

    if (portletExtension != null)
    {
      if (portletExtension.getPublishedEvents() != null)
      {
        int listSize = portletExtension.getPublishedEvents().size();
        int k = 0;
        if (listSize != 0)
        {
          // Any published or handled event marks the portlet as using events; empty or absent
          // lists leave the matching array null.
          mUsesEvents = true;
          mPublishedEvents = new QName[listSize];
          Iterator publishedEventsIterator =
            portletExtension.getPublishedEvents().iterator();
          while (publishedEventsIterator.hasNext())
          {
            mPublishedEvents[k++] =
              ((PublishedEventTypeImpl)publishedEventsIterator.
               next()).getValue();
          }
        }
      }
      if (portletExtension.getHandledEvents() != null)
      {
        int listSize = portletExtension.getHandledEvents().size();
        int k = 0;
        if (listSize != 0)
        {
          mUsesEvents = true;
          mHandledEvents = new QName[listSize];
          Iterator handledEventsIterator =
            portletExtension.getHandledEvents().iterator();
          while (handledEventsIterator.hasNext())
            mHandledEvents[k++] =
              ((HandledEventTypeImpl)handledEventsIterator.next()).getValue();
        }
      }
      if (portletExtension.getNavigationParameters() != null)
      {
        int listSize = portletExtension.getNavigationParameters().size();
        if (listSize != 0)
        {
          Iterator navigationIterator =
            portletExtension.getNavigationParameters().iterator();
          // The extension objects are kept as they are; getPortletDescription reads the name,
          // label and hint from them.
          mNavigationParameters =
            new NavigationParameterTypeImpl[listSize];
          int k = 0;
          while (navigationIterator.hasNext())
            mNavigationParameters[k++] =
              (NavigationParameterTypeImpl)navigationIterator.next();
        }
      }
      mAllowExport = portletExtension.isAllowExport();
      mAllowImport = portletExtension.isAllowImport();
      mHidePortlet = portletExtension.isHidePortlet();
      mInvariantPortletId = portletExtension.getPortletId();
      mRequireIframe = portletExtension.isRequireIframe();

      BigInteger minVersion = portletExtension.getMinimumWsrpVersion();
      // A missing value falls back to the default of 1.
      mMinimumWsrpVersion =
        minVersion == null ? DEFAULT_MINIMUM_WSRP_VERSION :
        minVersion.intValue();
    }

    // Must run after the supports loop, because it sizes and fills the markup types from
    // mMarkupModes.
    initMarkupTypes(definedStates);
  }

  // javax.portlet.PortletConfig implementation

  public String getPortletName()
  {
    return mPortletName;
  }


  public PortletContext getPortletContext()
  {
    return mApplication;
  }
 

  /**
   * Returns the descriptor bundle for every locale when no portlet resource bundle is named.
   * Otherwise the requested locale must match a supported locale, exactly or by language, and the
   * loaded bundle's own locale must share at least its language. If either check fails, a bundle
   * for English is returned when English is supported, else one for the root locale, and a warning
   * is logged. Example: with supported en and de, a request for fr falls back to English.
   * initResources calls this for each supported locale.
   */
  public ResourceBundle getResourceBundle(Locale locale)
  {
    if (mResourceBundleName == null)
      return mDDPortletInfoRB;

    boolean matchFound = false;
    if (isContainedLocale(mSupportedLocales, locale, ContainerUtils.EXACT_MATCH))
    {
      LOGGER.log
        (Level.FINE,
         mApplication.getBundleMessage("MSG_LOCALE_EXACT_MATCH_SUPPORT",
                                new Object[]
                                { locale.getDisplayName() }));

      matchFound = true;
    }
    else if (isContainedLocale(mSupportedLocales, locale, ContainerUtils.LANGUAGE_MATCH))
    {
      LOGGER.log
        (Level.FINE,
         mApplication.
         getBundleMessage("MSG_LOCALE_LANGUAGE_MATCH_SUPPORT",
                          new Object[]
                          { locale.getDisplayName() }));

      matchFound = true;
    }

    if (matchFound)
    {
      ResourceBundle theBundle =
        new PortletInfoResourceBundle(mResourceBundleName,
            mDDPortletInfoRB, locale);
      // A bundle whose own locale does not share at least the requested language is rejected, and
      // the fallback below is used instead.
      if (ContainerUtils.compareLocales(theBundle.getLocale(), locale) >= ContainerUtils.LANGUAGE_MATCH)
      {
        LOGGER.log(Level.FINE,
             mApplication.getBundleMessage("MSG_LOCALE_BUNDLE_MATCH",
                                   new Object[]
                                   { locale.getDisplayName(),
                                     theBundle.getLocale().
                                       getDisplayName()}));
        return theBundle;
      }
    }      

    Locale fallbackLocale;

    // English is chosen when any supported locale shares its language, such as en_US; otherwise
    // the root locale, whose language is empty, is used.
    if (isContainedLocale(mSupportedLocales, Locale.ENGLISH, ContainerUtils.LANGUAGE_MATCH))
      fallbackLocale = Locale.ENGLISH;
    else
      fallbackLocale = new Locale("");
    
    ResourceBundle theBundle =
      new PortletInfoResourceBundle(mResourceBundleName,
          mDDPortletInfoRB, fallbackLocale);

    String bundleLocale = theBundle.getLocale().getDisplayName();

    // The root locale has an empty display name, so the warning shows BaseName instead.
    if (bundleLocale.length() == 0)
      bundleLocale = "BaseName";

    mApplication.logBundleMessage("WARN_LOCALE_FALLBACK_TO_EN_OR_BASE",
        new Object[]
        { locale.getDisplayName(), bundleLocale }, null);

    return theBundle;
  }


  public String getInitParameter(String name)
  {
    // A null name is rejected with an exception; an unknown name returns null.
    if (name == null)
      throw new ContainerIllegalArgumentException
        ("ERR_NULL_VALUE", new Object[] { "getInitParameter" });

    return (String)mInitParameters.get(name);
  }


  public Enumeration getInitParameterNames()
  {
    // Enumerates the map's key set, which is empty when no parameters were declared.
    return Collections.enumeration(mInitParameters.keySet());
  }


  // Container implementation

  public int getPortletId()
  {
    return mPortletId;
  }


  public int getCacheExpiration()
  {
    return mCacheExpiration;
  }


  public PreferencesValidator getPreferencesValidator()
  {
    return mPreferencesValidator;
  }


  public PortletPreferencesImpl getDefaultPreferences()
  {
    return mDefaultPreferences;
  }


  /**
   * Maps a portlet-declared role name to its linked application role name.
   */
  public String getMappedRole(String role)
  {
    // No role map exists when the portlet declares no security role refs.
    if (mPortletRoleMap == null)
      return null;
    return (String)mPortletRoleMap.get(role);
  }


  /**
   * Builds a description for one portlet handle and picks each localized string for desiredLocales
   * from the caller's extraResources. This portlet's resources are first added to that collection,
   * so the caller's collection is modified.
   */
  public PortletDescription getPortletDescription(String portletHandle,
                                                  String[] desiredLocales,
                                                  ResourceCollection extraResources)
  {
    PortletDescription description = new PortletDescription();
    description.setPortletHandle(portletHandle);
    description.setMarkupTypes(mMarkupTypes);

    extraResources.putAll(mResourceCollection);

    description.setDescription
      (extraResources.filterResource(mResourceKeys.getDescriptionKey(),
                                     desiredLocales));

    description.setShortTitle
      (extraResources.filterResource(mResourceKeys.getShortTitleKey(),
                                     desiredLocales));

    description.setTitle
      (extraResources.filterResource(mResourceKeys.getTitleKey(),
                                     desiredLocales));

    description.setDisplayName
      (extraResources.filterResource(mResourceKeys.getDisplayNameKey(),
                                     desiredLocales));

    // Keywords are read by index 0, 1, 2 and so on, up to the first index with no resource for the
    // desired locales, which is how initResources stored them. For example, "news, sports" gives
    // keyword 0 and keyword 1, and the loop stops at keyword 2.
    int j = 0;
    LocalizedString keyword =
      extraResources.filterResource
        (mResourceKeys.getKeywordKey(j++), desiredLocales);

    if (keyword != null)
    {
      List keywords = new ArrayList(30);
      keywords.add(keyword);
      while ((keyword =
               extraResources.filterResource
                 (mResourceKeys.getKeywordKey(j++), desiredLocales)) != null)
        keywords.add(keyword);

      LocalizedString[] keywordArray =
        new LocalizedString[keywords.size()];
      keywords.toArray(keywordArray);
      description.setKeywords(keywordArray);
    }
    // mPortletRoles is null when no role refs were declared.
    description.setUserCategories(mPortletRoles);

    description.setUserProfileItems(mUserAttributes);
    description.setPortletID(mInvariantPortletId);

    if (mIsSecure)
    {
      description.setDefaultMarkupSecure(Boolean.TRUE);
      description.setOnlySecure(Boolean.TRUE);
    }

    // Both flags are set for every portlet, whatever the descriptor contains.
    description.setHasUserSpecificState(Boolean.TRUE);
    description.setUserContextStoredInSession(Boolean.TRUE);

    if (mPublishedEvents != null)
      description.setPublishedEvents(mPublishedEvents);
    if (mHandledEvents != null)
      description.setHandledEvents(mHandledEvents);
    if (mNavigationParameters != null)
    {
      ParameterDescription[] params = 
        new ParameterDescription[mNavigationParameters.length];
      // Each navigation parameter becomes a description whose only name is its QName and whose
      // identifier is the local part. The label and hint resource names are the local part plus
      // label or hint under the navig-param prefix; for portlet 7 and parameter foo this gives
      // RESOURCE_PREFIX followed by 7:navig-param:foolabel.
      for (int i = 0; i < mNavigationParameters.length; i++)
      {
        params[i] = new ParameterDescription();
        params[i].setNames(new QName[] { mNavigationParameters[i].getName() });
        params[i].setIdentifier
          (mNavigationParameters[i].getName().getLocalPart());
        LocalizedString localizedLabel  = new LocalizedString();
        localizedLabel.setValue
          (mNavigationParameters[i].getLabel().getValue());
        localizedLabel.setLang
          (mNavigationParameters[i].getLabel().getLang());
        localizedLabel.setResourceName
          (mResourceKeys.getNavigParamKey
           (mNavigationParameters[i].getName().getLocalPart() +
            "label"));
        params[i].setLabel(localizedLabel);
        LocalizedString localizedHint  = new LocalizedString();
        localizedHint.setValue
          (mNavigationParameters[i].getHint().getValue());
        localizedHint.setLang
          (mNavigationParameters[i].getHint().getLang());
        localizedHint.setResourceName
          (mResourceKeys.getNavigParamKey
           (mNavigationParameters[i].getName().getLocalPart() + "hint"));
        params[i].setHint(localizedHint);
      }
      description.setNavigationalPublicValueDescriptions(params);
    }
    description.setPortletDescriptionMetadata
      (getPortletDescriptionMetadata());    
    return description;
  }


  /**
   * Always returns exactly two named strings. The first is the require-iframe flag as "true" or
   * "false". The second is a legacy handle built from the portlet id; for example, id 12 gives
   * E:12:default.
   */
  public NamedStringArray getPortletDescriptionMetadata()
  {
    int NO_OF_METADATA_ITEMS = 2;
    NamedStringArray psMetadata = new NamedStringArray();
    NamedString[] nsArr = new NamedString[NO_OF_METADATA_ITEMS];
    int itemIndex = 0;

    // x-oracle-require-iframe
    NamedString requireIframe = new NamedString();
    requireIframe.setName("x-oracle-require-iframe");
    requireIframe.setValue(String.valueOf(mRequireIframe));
    nsArr[itemIndex++] = requireIframe;

    // x-oracle-legacy-handle
    NamedString legacyHandle = new NamedString();
    legacyHandle.setName("x-oracle-legacy-handle");
    legacyHandle.setValue("E:" + String.valueOf(getPortletId()) + ":default");
    nsArr[itemIndex++] = legacyHandle;

    psMetadata.setNamedString(nsArr);

    return psMetadata;
  }


  public boolean allowsExport()
  {
    return mAllowExport;
  }


  public boolean allowsImport()
  {
    return mAllowImport;
  }


  public boolean hidePortlet()
  {
    return mHidePortlet;
  }


  /**
   * Hidden when the extension hides the portlet or when the consumer's WSRP version is below the
   * minimum. For example, with minimum 2, version 1 hides the portlet and version 2 shows it.
   */
  public boolean hidePortlet(int wsrpVersion)
  {
    return mHidePortlet || mMinimumWsrpVersion > wsrpVersion;
  }


  public String getInvariantPortletId()
  {
    return mInvariantPortletId;
  }


  public boolean usesEvents()
  {
    return mUsesEvents;
  }


  public boolean requireIframe()
  {
    return mRequireIframe;
  }


  public int getMinimumWsrpVersion()
  {
    return mMinimumWsrpVersion;
  }


  // This method serves a double purpose:
  // Actively take in a filterList whose values are content-types and
  // return those actual content combinations which are supported by the
  // underlying portlet and are included in the filterList content-types;
  // Passively take in a null filterList to check if any content
  // combinations are supported by the underlying portlet.
  public boolean expandContentTypesForMode(String[] contentTypes,
                                           PortletMode mode,
                                           List filteredList)
  {
    for (int i = 0; i < contentTypes.length; i++)
    {
      // A requested type is only lower-cased, not trimmed or stripped of parameters, so it matches
      // a stored type only in exactly that form.
      String contentType = contentTypes[i].toLowerCase();

      int sepIndex = -1;

      // Exact match first: the type must be declared and its mode set must hold the mode. With a
      // null list, the first hit answers true at once.
      Set modes = (Set)mMarkupModes.get(contentType);
      if (modes != null &&
          modes.contains(mode))
      {
        if (filteredList == null)
        {
          return true;
        }
        else if (!filteredList.contains(contentType))
          filteredList.add(contentType);
      }
      else if (contentType.equals("*") || contentType.equals("*/*") ||
               ((sepIndex = contentType.indexOf('/')) != -1 &&
                contentType.length() > (sepIndex+1) &&
                contentType.substring(sepIndex).equals("/*")))
      {
        Iterator j = mMarkupList.iterator();
        while (j.hasNext())
        {
          String realType = (String)j.next();
          modes = (Set)mMarkupModes.get(realType);
          if ((sepIndex == -1 ||
               realType.startsWith(contentType.substring(0, sepIndex+1))) &&
              modes != null &&
              modes.contains(mode))
          {
            if (filteredList == null)
              return true;
            else if (!filteredList.contains(realType))
              filteredList.add(realType);
          }
        }
      }
    }

    // With a list, the result is true when the list ends non-empty, which counts entries the
    // caller put there before the call; a type already in the list is not added again.
    return filteredList != null && !filteredList.isEmpty();
  }


  public Portlet getPortlet()
    throws ContainerException, PortletException, UnavailableException
  {
    // Synchronized so that only one thread initializes the portlet
    // instance. Each successful call increments the request count and
    // must be balanced by releasePortlet().
    Portlet localPortlet;
    synchronized (mLock)
    {
      // A permanent failure blocks every later call. A temporary one blocks until
      // mNextAvailableTime; after that the delay and message are cleared and creation is tried
      // again.
      if (mIsPermanentlyUnavailable)
        throw new UnavailableException(mUnavailableMessage);
      else if (mNextAvailableTime != null)
      {
        if (mNextAvailableTime.longValue() >
            System.currentTimeMillis())
          throw new UnavailableException(mUnavailableMessage,
                                         mUnavailableSeconds);
        else
        {
          mNextAvailableTime = null;
          mUnavailableMessage = null;
        }
      }

      // Created and initialized under the lock, so concurrent first calls cannot create two
      // instances. On any init failure the instance is discarded so that a later call starts over,
      // and an UnavailableException also records its availability state.
      if (mPortlet == null)
      {
        mPortlet = (Portlet)createInstance(mPortletClassName);

        try
        {
          mPortlet.init(this);
          mApplication.logBundleMessage
            ("MSG_START_PORTLET",
             new Object[] { mPortletName },
             null);
        }
        catch (UnavailableException ue)
        {
          mPortlet = null;
          handleUnavailableException(ue);
          throw ue;
        }
        catch (PortletException pe)
        {
          mPortlet = null;
          throw pe;
        }
        catch (RuntimeException re)
        {
          mPortlet = null;
          throw re;
        }
      }
      // Counted only after a successful init, so a caller that got an exception holds no count to
      // release.
      mRequestCount++;
      localPortlet = mPortlet;
    }
    return localPortlet;
  }


  public void releasePortlet()
  {
    // The notify wakes destroyPortlet, which waits on the same monitor for the count to drop to 0.
    synchronized (mLock)
    {
      mRequestCount--;
      mLock.notifyAll();
    }
  }


  /**
   * Records an UnavailableException from init or from a request. The assignment in the condition
   * stores whether it is permanent. A permanent one gives back one request count, if any is held,
   * and destroys the portlet. A temporary one with positive seconds sets the retry time; for
   * example, 30 seconds makes getPortlet refuse until now plus 30000 ms. A temporary one with 0 or
   * fewer seconds changes nothing.
   */
  public void handleUnavailableException(UnavailableException ue)
  {
    synchronized (mLock)
    {
      if (mIsPermanentlyUnavailable = ue.isPermanent())
      {
        mUnavailableMessage = ue.getMessage();
        if (mRequestCount > 0)
        {
          // One request count is from this handling cycle, we have
          // to decrement so that they will balance out.
          releasePortlet();
        }
        destroyPortlet();
      }
      else
      {
        int seconds = ue.getUnavailableSeconds();
        if (seconds > 0)
        {
          mUnavailableMessage = ue.getMessage();
          mUnavailableSeconds = seconds;
          mNextAvailableTime = new Long
            (System.currentTimeMillis() + seconds*1000);
        }
      }
    }
  }


  /**
   * Does nothing when no instance exists. Otherwise it waits, with the monitor released by wait,
   * until no caller holds the instance, then calls destroy and drops it. An interrupt ends the
   * wait early and is logged, and destroy still runs. A RuntimeException from destroy is logged,
   * and the instance is dropped anyway.
   */
  public void destroyPortlet()
  {
    synchronized (mLock)
    {
      if (mPortlet == null) return;

      try
      {
        while (mRequestCount > 0)
        {
          mLock.wait();
        }
      }
      catch (InterruptedException ie)
      {
        mApplication.logBundleMessage("WARN_PORTLET_WAIT_INTERRUPT",
                                      new Object[] { mPortletName },
                                      ie);
      }

      try
      {
        mPortlet.destroy();
      }
      catch (RuntimeException re)
      {
        mApplication.
          logBundleMessage("WARN_SHUTDOWN_PORTLET_EXCEPTION",
          new Object[] { mPortletName }, re);
      }
      mPortlet = null;

      mApplication.logBundleMessage("MSG_SHUTDOWN_PORTLET",
                                    new Object[] { mPortletName }, null);
    }
  }


  /**
   * Orders the consumer's desired locales for lookup. With none, the default supported locale is
   * returned. With exactly one, that locale is returned without a support check. With several,
   * each desired locale is paired with every supported locale it matches above wildcard level, so
   * one desired locale can appear more than once. Results are sorted strongest match first, then
   * in request order. If nothing matches, the first desired locale is returned.
   */
  public Locale[] filterLocales(String[] desiredXMLLocales)
  {
    if(desiredXMLLocales == null ||
      desiredXMLLocales.length == 0)
    {
      return new Locale[] { mSupportedLocales[0] };
    }
    else if(desiredXMLLocales.length == 1)
    {
      return new Locale[] { WSRPUtils.parseXMLLocale(desiredXMLLocales[0]) };
    }
    else
    {
      List localeReferences = new ArrayList(desiredXMLLocales.length);

      for(int i = 0; i < desiredXMLLocales.length; i++)
      {
        Locale desiredLocale = WSRPUtils.parseXMLLocale(desiredXMLLocales[i]);
        for(int j = 0; j < mSupportedLocales.length; j++)
        {
          int matchLevel =
            ContainerUtils.compareLocales(desiredLocale, mSupportedLocales[j]);
          if(matchLevel > ContainerUtils.WILDCARD_MATCH)
          {
            localeReferences.add(new LocaleReference(matchLevel, i, desiredLocale));
          }
        }
      }

      int size = localeReferences.size();

      if(size == 0)
      {
        return new Locale[] { WSRPUtils.parseXMLLocale(desiredXMLLocales[0]) };
      }
      else
      {
        if(size > 1)
        {
          Collections.sort(localeReferences);
        }

        Locale[] locales = new Locale[size];

        for(int i = 0; i < size; i++)
        {
          locales[i] =
            ((LocaleReference)localeReferences.get(i)).getLocale();
        }

        return locales;
      }
    }
  }


  PortletApplicationImpl getPortletApplication()
  {
    return mApplication;
  }

  // Decompose a keyword with comma delimiters into a list of separate
  // localized keywords and append index to prefix :keyword:.
  private void addKeywordResources(String xmlLocale, String resource)
  {
    // StringTokenizer skips empty tokens and each token is trimmed, so "a,, b " gives keyword 0 as
    // a and keyword 1 as b with no gap, keeping the indexes contiguous for getPortletDescription.
    StringTokenizer tkn = new StringTokenizer(resource, ",");
    int j = 0;
    while (tkn.hasMoreTokens())
    {
      mResourceCollection.putResource(mResourceKeys.getKeywordKey(j++),
          xmlLocale, tkn.nextToken().trim());
    }

  }

  /**
   * Fills the supported locale arrays, the descriptor bundle and mResourceCollection. Order
   * matters: the locales, the descriptor bundle and mResourceBundleName must be set before the
   * loop calls getResourceBundle for each supported locale.
   */
  private void initResources(PortletType data)
    throws ContainerException
  {
    List localeData = data.getSupportedLocale();
    int size = localeData.size();
    Locale defaultLocale;
    if (size > 0)
    {
      mSupportedXMLLocales = new String[size];
      mSupportedLocales = new Locale[size];

      Iterator i = localeData.iterator();
      int count = 0;
      while (i.hasNext())
      {
        String localeName =
          ((SupportedLocaleType)i.next()).getValue();
        mSupportedXMLLocales[count] = localeName;
        mSupportedLocales[count++] =
          WSRPUtils.parseXMLLocale(localeName);
      }

      defaultLocale = mSupportedLocales[0];
    }
    else
    {
      // Without supported-locale elements, the portlet supports only en.
      defaultLocale = WSRPUtils.parseXMLLocale("en");
      mSupportedXMLLocales = new String[] { "en" };
      mSupportedLocales = new Locale[] { defaultLocale };
    }
    PortletInfoType portletInfo = data.getPortletInfo();
    Map bundleEntries = new HashMap(30);
    mResourceCollection = new ResourceCollection(10);

    if (portletInfo != null)
    {
      TitleType titleType = portletInfo.getTitle();
      String title;
      if (titleType != null &&
          (title = titleType.getValue()) != null)
        bundleEntries.put(TITLE_RESOURCE_KEY, title);

      ShortTitleType shortTitleType = portletInfo.getShortTitle();
      String shortTitle;
      if (shortTitleType != null &&
          (shortTitle = shortTitleType.getValue()) != null)
        bundleEntries.put(SHORT_TITLE_RESOURCE_KEY, shortTitle);

      KeywordsType keywordsType = portletInfo.getKeywords();
      String keywords;
      if (keywordsType != null &&
          (keywords = keywordsType.getValue()) != null)
        bundleEntries.put(KEYWORD_RESOURCE_KEY, keywords);
    }
    // This bundle is tagged with the default locale, which is the first supported one.
    mDDPortletInfoRB =
      new MapResourceBundle(defaultLocale, bundleEntries);

    // The portlet-info properties read from the deployment descriptor
    // are kept as a fallback even if a portlet resource bundle is
    // specified.
    ResourceBundleType bundleData = data.getResourceBundle();
    if (bundleData != null)
      mResourceBundleName = bundleData.getValue().trim();

    // For each supported locale, the title, short title and keywords of the selected bundle are
    // copied into the collection under that locale's XML name. A missing bundle aborts
    // construction, while missing keys are skipped.
    for (int j =0; j < mSupportedLocales.length; j++)
    {
      Locale locale = mSupportedLocales[j];
      String xmlLocale = mSupportedXMLLocales[j];

      ResourceBundle bundle;
      try
      {
        bundle = getResourceBundle(locale);
      }
      catch (MissingResourceException mre)
      {
        mApplication.logBundleMessage
          ("ERR_RESOURCE_BUNDLE_NOT_FOUND",
           new Object[] { mResourceBundleName }, mre);

        throw new ContainerException
          ("ERR_RESOURCE_BUNDLE_NOT_FOUND",
           new Object[] { mResourceBundleName }, mre);
      }

      try
      {
        String title =
          bundle.getString(TITLE_RESOURCE_KEY);
        mResourceCollection.
          putResource(mResourceKeys.getTitleKey(),
              xmlLocale, title);
      }
      catch (MissingResourceException mre)
      {
        // The title is optional.
      }

      try
      {
        String shortTitle =
          bundle.getString(SHORT_TITLE_RESOURCE_KEY);
        mResourceCollection.
          putResource(mResourceKeys.getShortTitleKey(),
              xmlLocale, shortTitle);
      }
      catch (MissingResourceException mre)
      {
        // The short title is optional.
      }

      try
      {
        String keywords =
          bundle.getString(KEYWORD_RESOURCE_KEY);
        addKeywordResources(xmlLocale, keywords);
      }
      catch (MissingResourceException mre)
      {
        // Keywords are optional.
      }
    }

    List displayNames = data.getDisplayName();
    if (displayNames.size() > 0)
    {
      Iterator i = displayNames.iterator();
      while (i.hasNext())
      {
        DisplayNameType displayName = (DisplayNameType)i.next();
        String value = displayName.getValue();
        String locale = displayName.getLang();
        // Display names without a lang attribute are stored as en; descriptions below follow the
        // same rule.
        if (locale == null)
          locale = "en";
        mResourceCollection.putResource
          (mResourceKeys.getDisplayNameKey(), locale, value);
      }
    }

    List descriptions = data.getDescription();
    if (descriptions.size() > 0)
    {
      Iterator i = descriptions.iterator();
      while (i.hasNext())
      {
        DescriptionType description = (DescriptionType)i.next();
        String value = description.getValue();
        String locale = description.getLang();
        if (locale == null)
          locale = "en";
        mResourceCollection.putResource
          (mResourceKeys.getDescriptionKey(), locale, value);
      }
    }
  }


  private void initMarkupTypes(Set definedStates)
  {
    // One MarkupType per distinct content type, each with that type's modes and the same shared
    // window-state and supported-locale arrays. The order follows HashMap iteration, not
    // descriptor order.
    mMarkupTypes = new MarkupType[mMarkupModes.size()];

    String[] windowStates = new String[definedStates.size()];
    int i = 0;
    Iterator j = definedStates.iterator();
    while (j.hasNext())
      windowStates[i++] =
        ContainerUtils.getWindowStateName((WindowState)j.next());

    j = mMarkupModes.entrySet().iterator();
    int typeIndex = 0;
    while (j.hasNext())
    {
      Map.Entry e = (Map.Entry)j.next();
      Set modeSet = (Set)e.getValue();
      String[] modes = new String[modeSet.size()];
      Iterator k = modeSet.iterator();
      i = 0;
      while (k.hasNext())
        modes[i++] = ContainerUtils.getPortletModeName
          ((PortletMode)k.next());

      MarkupType markupType = new MarkupType();
      markupType.setMimeType((String)e.getKey());
      markupType.setModes(modes);
      markupType.setWindowStates(windowStates);
      markupType.setLocales(mSupportedXMLLocales);
      mMarkupTypes[typeIndex++] = markupType;
    }
  }


  private Object createInstance(String className)
    throws ContainerException
  {
    try
    {
      // Loads and initializes the class through the current thread's context class loader and
      // calls its no-arg constructor. Each of the three checked failures is logged and then
      // rethrown as a ContainerException naming the class.
      Class classObj =
        Class.forName(className, true,
                      Thread.currentThread().getContextClassLoader());
      return classObj.newInstance();
    }
    catch (ClassNotFoundException cnfe)
    {
      mApplication.logBundleMessage("ERR_CLASS_INSTANCE",
        new Object[] { className }, cnfe);

      throw new ContainerException("ERR_CLASS_INSTANCE",
        new Object[] { className }, cnfe);
    }
    catch (InstantiationException ie)
    {
      mApplication.logBundleMessage("ERR_CLASS_INSTANCE",
        new Object[] { className }, ie);

      throw new ContainerException("ERR_CLASS_INSTANCE",
        new Object[] { className }, ie);
    }
    catch (IllegalAccessException iae)
    {
      mApplication.logBundleMessage("ERR_CLASS_INSTANCE",
        new Object[] { className }, iae);

      throw new ContainerException("ERR_CLASS_INSTANCE",
        new Object[] { className }, iae);
    }
  }


  private static boolean isContainedLocale(Locale[] localeList,
                                           Locale locale,
                                           int match)
  {
    // Returns true as soon as any listed locale compares to the given one at or above the match
    // level; an empty list gives false.
    for (int j = 0; j < localeList.length; j++)
    {
      int matchLevel =
          ContainerUtils.compareLocales(locale, localeList[j]);
      if (matchLevel >= match)
        return true;
    }
    return false;
  }


  private static PortletMode getPortletMode(String modeName)
  {
    // Standard mode names return the shared constant; any other name yields a new custom mode.
    PortletMode mode = (PortletMode)sModeMap.get(modeName);
    return mode == null ? new PortletMode(modeName) : mode;
  }


  private static WindowState getWindowState(String stateName)
  {
    WindowState state = (WindowState)sStateMap.get(stateName);
    return state == null ? new WindowState(stateName) : state;
  }


  /**
   * Pairs a matching desired locale with its match level and its position in the request, so
   * filterLocales can sort the matches.
   */
  private static class LocaleReference implements Comparable
  {
    private int mMatchLevel;
    private int mIndex;
    private Locale mLocale;

    public LocaleReference(int matchLevel, int index, Locale locale)
    {
      mMatchLevel = matchLevel;
      mIndex = index;
      mLocale = locale;
    }

    public Locale getLocale()
    {
      return mLocale;
    }

    public int compareTo(Object o)
    {
      LocaleReference lr = (LocaleReference)o;
      // Higher match levels sort first, and equal levels keep request order. Example: level 3 at
      // index 1 sorts before level 2 at index 0.
      int result = lr.mMatchLevel - mMatchLevel;
      if(result == 0)
        result = mIndex - lr.mIndex;
      return result;
    }
  }

  /**
   * Builds the keys used in mResourceCollection. Each key is RESOURCE_PREFIX plus the portlet id
   * plus a suffix, so the keys of different portlets in a shared collection stay distinct.
   */
  private static class ResourceKeys
  {
    private static final String RESOURCE_PREFIX = "urn:oracle:wsrp:portlet:";

    private static final String DISPLAYNAME = ":display-name";
    private static final String TITLE = ":title";
    private static final String SHORT_TITLE = ":short-title";
    private static final String DESCRIPTION = ":description";
    private static final String KEYWORD = ":keyword:";

    // prefix for resource keys
    // urn:oracle:wsrp:portlet:portletId:navig-param:foo
    private static final String NAVIGPARAM = ":navig-param:";

    private final String mDisplayNameKey;
    private final String mTitleKey;
    private final String mShortTitleKey;
    private final String mDescriptionKey;
    private final String mKeywordKeyPrefix;
    private final String mNavigParamKeyPrefix;

    public ResourceKeys(int portletId)
    {
      SimpleStringBuffer buff = new SimpleStringBuffer(50).
        append(RESOURCE_PREFIX).
        append(portletId);
      // The buffer is cut back to the prefix after each key; for example, id 7 gives
      // RESOURCE_PREFIX followed by 7:title, then 7:short-title.
      int baseLength = buff.length();

      mDisplayNameKey = buff.append(DISPLAYNAME).toString();
      buff.setLength(baseLength);

      mTitleKey = buff.append(TITLE).toString();
      buff.setLength(baseLength);

      mShortTitleKey = buff.append(SHORT_TITLE).toString();
      buff.setLength(baseLength);

      mDescriptionKey = buff.append(DESCRIPTION).toString();
      buff.setLength(baseLength);

      mKeywordKeyPrefix = buff.append(KEYWORD).toString();
      buff.setLength(baseLength);

      mNavigParamKeyPrefix = buff.append(NAVIGPARAM).toString();
    }

    public String getDisplayNameKey()
    {
      return mDisplayNameKey;
    }

    public String getTitleKey()
    {
      return mTitleKey;
    }

    public String getShortTitleKey()
    {
      return mShortTitleKey;
    }

    public String getDescriptionKey()
    {
      return mDescriptionKey;
    }

    public String getKeywordKey(int keywordIndex)
    {
      // Appends the index to the keyword prefix; for example, id 7 and index 2 give
      // RESOURCE_PREFIX followed by 7:keyword:2.
      return new SimpleStringBuffer(55).
        append(mKeywordKeyPrefix).
        append(keywordIndex).
        toString();
    }

    public String getNavigParamKey(String paramName)
    {
      return new SimpleStringBuffer(55).
        append(mNavigParamKeyPrefix).
        append(paramName).
        toString();
    }
  }

}
