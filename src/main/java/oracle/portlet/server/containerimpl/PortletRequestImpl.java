/*
 * Adapts one incoming markup request (a MimeRequest plus its RuntimeContext and EntityReference)
 * to the javax.portlet PortletRequest interface. The constructor works out the accepted content
 * types, response charset, portlet mode, window state and the supported content types up front; if
 * the mode or window state is not allowed it logs and throws, and only after all of that succeeds
 * does it register the object with ThreadContext. Properties, allowed new modes and states, auth
 * type, principal, role names and parameters are worked out on first use and cached in fields.
 * Attributes, session ids, scheme, server name and port come from the servlet request that
 * ThreadContext returns.
 */
package oracle.portlet.server.containerimpl;

import java.io.IOException;
import java.security.Principal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import javax.portlet.PortalContext;
import javax.portlet.PortletMode;
import javax.portlet.PortletPreferences;
import javax.portlet.PortletRequest;
import javax.portlet.PortletSession;
import javax.portlet.WindowState;

import oracle.portlet.server.container.ClientData;
import oracle.portlet.server.container.MimeRequest;
import oracle.portlet.server.container.NamedString;
import oracle.portlet.server.container.NamedStringArray;
import oracle.portlet.server.container.NavigationalContext;
import oracle.portlet.server.container.RuntimeContext;
import oracle.portlet.server.container.UnsupportedModeException;
import oracle.portlet.server.container.UnsupportedWindowStateException;
import oracle.portlet.server.containerimpl.meta.ext.NavigationParameterType;
import oracle.portlet.server.containerimpl.meta.ext.PortletExtensionType;
import oracle.portlet.server.service.ThreadContext;

public class PortletRequestImpl
  implements PortletRequest
{

  public final static String REWRITE_PROXIED_RESOURCES = "oracle.portlet.server.resourceRequiresRewriting";
  public final static String USE_STATELESS_PROXYING = "oracle.portlet.server.useStatelessProxying";

  // Charset to use for character encoding if the client does not specify one
  private static final String DEFAULT_CHARACTER_ENCODING = "UTF-8";

  private static final String USER_AGENT = "User-Agent";

  /**
   * Used when the request names no accepted MIME types, so the portlet may answer with any content
   * type.
   */
  private static final String[] DEFAULT_ACCEPT_CONTENT_TYPES =
  {
      "*/*"
  };

  private final EntityReference                   mEntityReference;
  private final PortletConfigImpl                 mPortletConfig;
  private final ConsumerRegistration              mRegistration;
  private final MimeRequest                       mMimeRequest;
  private final RuntimeContext                    mRuntimeContext;
  /**
   * Accepted MIME types with any ";..." parameters stripped; filterSupportedContentTypes and
   * isPortletModeAllowed both read it.
   */
  private final String[]                          mAcceptContentTypes;
  private final String                            mAcceptCharEncoding;
  /**
   * Filled by filterSupportedContentTypes in the constructor. getResponseContentType returns its
   * first entry and getResponseContentTypes enumerates it in order.
   */
  private final List                              mSupportedContentTypes;
  private final PortletMode                       mMode;
  private final WindowState                       mWindowState;
  /**
   * Request properties read lazily by initPropertyMap; addProperty stores every key upper-cased.
   */
  private final oracle.portlet.utils.AttributeMap mProperties = new oracle.portlet.utils.AttributeMap(20);
  /**
   * Cleared through setUseNavParams; while false, isNavigationParameter returns false for every
   * name.
   */
  private boolean                                 mUseNavParams = true;
  /**
   * Set by initPropertyMap after the first read, so the ClientData is copied into mProperties at
   * most once.
   */
  private boolean                                 mPropertiesRead = false;

  /**
   * Stays null when the consumer sent no valid new window states. isWindowStateAllowed treats null
   * as no restriction, and the separate flag keeps it from asking the request again.
   */
  private Set                                     mValidNewStates;
  private boolean                                 mIsValidNewStatesInitialized;
  /**
   * Same convention as mValidNewStates, for portlet modes.
   */
  private Set                                     mValidNewModes;
  private boolean                                 mIsValidNewModesInitialized;

  /**
   * Built once from the entity's user info and used only when JAZN security is off.
   */
  private RemoteUserImpl                          mRemoteUser;
  /**
   * User categories cached on the first isUserInRole call when JAZN security is off.
   */
  private Set                                     mLogicalRoleNames;
  /**
   * Kept apart from mAuthType because null is a valid cached result ("wsrp:none").
   */
  private boolean                                 mIsAuthTypeInitialized;
  private String                                  mAuthType;

  /**
   * Created and filled on the first getPortletParameters call.
   */
  private PortletParameters                       mPortletParameters;

  /**
   * The order of the steps matters: mRegistration must be set before extractWindowState, and
   * mAcceptContentTypes and mMode before filterSupportedContentTypes. Either exception leaves the
   * method before the ThreadContext call, so a rejected request is never registered there.
   */
  public PortletRequestImpl( final EntityReference entityReference,
                             final MimeRequest mimeRequest,
                             final RuntimeContext runtimeContext )
    throws UnsupportedModeException, UnsupportedWindowStateException
  {
    mEntityReference = entityReference;
    final PortletEntity entity = entityReference.getPortletEntity();
    mPortletConfig = entity.getPortletConfig();
    mRegistration = entity.getConsumerRegistration();
    mMimeRequest = mimeRequest;
    mRuntimeContext = runtimeContext;
    mAcceptContentTypes = extractAcceptContentTypes( mimeRequest );
    mAcceptCharEncoding = extractAcceptCharEncoding( mimeRequest );
    mMode = extractPortletMode( mimeRequest );
    mWindowState = extractWindowState( mimeRequest, mRegistration );
    mSupportedContentTypes =
    		filterSupportedContentTypes( mAcceptContentTypes, mMode, mPortletConfig, mRegistration );
    ThreadContext.getServerContext().setPortletRequest(this);
  }


  /**
   * Sets whether navigation parameters should be automatically added to the
   * encoded resource links. Default is true.
   * 
   * @param use - true if navigation parameters should be automatically added
   * to the portlet links
   */
  public void setUseNavParams(boolean use)
  {
    mUseNavParams = use;
  }

  /**
   * Identifies whether navigation parameters should be automatically added to the
   * encoded resource links. Default is true.
   * 
   * @return true if navigation parameters should be automatically added to the
   * encoded portlet resource links
   */
  public boolean useNavParams()
  {
    return mUseNavParams;
  }

  private String[] extractAcceptContentTypes( final MimeRequest mimeRequest )
  {
    String[] acceptContentTypes = mimeRequest.getMimeTypes();
    if (acceptContentTypes != null && acceptContentTypes.length != 0)
    {
      for (int i = 0; i < acceptContentTypes.length; i++)
      {
        final int idx = acceptContentTypes[i].indexOf(';');
        if (idx != -1)
          acceptContentTypes[i] = acceptContentTypes[i].substring(0, idx).trim();
      }

    }
    else
      acceptContentTypes = DEFAULT_ACCEPT_CONTENT_TYPES;

    return acceptContentTypes;
  }

  private String extractAcceptCharEncoding( final MimeRequest mimeRequest )
  {
    String[] charSets = mimeRequest.getMarkupCharacterSets();

    if (charSets != null && charSets.length > 0)
    {
      // Multiple character encodings may be set, the first one is used
      return charSets[0];
    }

    // If none is specified, use UTF-8
    return DEFAULT_CHARACTER_ENCODING;
  }

  /**
   * A request that names no mode is treated as VIEW; otherwise the name is turned into a
   * PortletMode by ContainerUtils.
   */
  private PortletMode extractPortletMode( final MimeRequest mimeRequest )
  {
    final String modeName = mimeRequest.getMode();
    return(modeName == null) ? PortletMode.VIEW : ContainerUtils.getPortletMode( modeName );
  }

  /**
   * @param acceptContentTypes Content tyepes accepted by the requestor
   * @param mode Portlet mode requested
   * @param config Portlet config
   * @param registration Consumer registration
   * @return List of supported content types
   * @throws UnsupportedModeException
   */
  protected List filterSupportedContentTypes( final String[] acceptContentTypes,
                                              final PortletMode mode,
                                              final PortletConfigImpl config,
                                              final ConsumerRegistration registration )
    throws UnsupportedModeException
  {
    // The capacity is only a first guess; the list grows if expansion adds more entries than were
    // accepted.
    final List supportedContentTypes = new ArrayList( acceptContentTypes.length );
    if (!config.expandContentTypesForMode( acceptContentTypes, mode, supportedContentTypes ))
    {
      registration.getApplication().logBundleMessage( "ERR_PORTLET_MODE_NOT_ALLOWED",
                                  new Object[]
        { mode.toString() }, null );
      throw new UnsupportedModeException();
    }
    return supportedContentTypes;
  }

  /**
   * A missing window state is taken as NORMAL. The state must then be defined by the
   * registration's application, or the failure is logged and UnsupportedWindowStateException is
   * thrown.
   */
  private WindowState extractWindowState( final MimeRequest mimeRequest,
                                          final ConsumerRegistration registration )
    throws UnsupportedWindowStateException
  {
    final String stateName = mimeRequest.getWindowState();
    final WindowState windowState = (stateName == null) ? WindowState.NORMAL
                                                  : ContainerUtils.getWindowState( stateName );
    if (!registration.getApplication().isWindowStateDefined( windowState ))
    {
      registration.getApplication().logBundleMessage( "ERR_WINDOW_STATE_NOT_ALLOWED",
                                  new Object[]
        { windowState.toString() }, null );
      throw new UnsupportedWindowStateException();
    }
    return windowState;
  }

  /* (non-Javadoc)
   * @see javax.portlet.PortletRequest#getPortletMode()
   */
  public PortletMode getPortletMode()
  {
    return mMode;
  }

  /* (non-Javadoc)
   * @see javax.portlet.PortletRequest#getWindowState()
   */
  public WindowState getWindowState()
  {
    return mWindowState;
  }

  /* (non-Javadoc)
   * @see javax.portlet.PortletRequest#isWindowStateAllowed(javax.portlet.WindowState)
   */
  public boolean isWindowStateAllowed( WindowState state )
  {
    // Fills mValidNewStates on the first call, so it can be tested for null below.
    initValidNewStates();
    return (mValidNewStates == null || mValidNewStates.contains( state ))
           && ((PortalContextImpl)getPortalContext()).getWindowStates().contains( state )
           && ((PortletApplicationImpl)mPortletConfig.getPortletContext()).isWindowStateDefined( state );
  }

  /* (non-Javadoc)
   * @see javax.portlet.PortletRequest#isPortletModeAllowed(javax.portlet.PortletMode)
   */
  public boolean isPortletModeAllowed( PortletMode mode )
  {
    initValidNewModes();
    return (mValidNewModes == null || mValidNewModes.contains( mode ))
           && ((PortalContextImpl)getPortalContext()).getPortletModes().contains( mode )
           && mPortletConfig.expandContentTypesForMode( mAcceptContentTypes, mode, null );
  }

  /* (non-Javadoc)
   * @see javax.portlet.PortletRequest#getPreferences()
   */
  public PortletPreferences getPreferences()
  {
    // Turns the checked failures into runtime exceptions, because the PortletRequest signature
    // declares none. A missing entity is logged with its portlet handle and becomes
    // NotFoundIllegalStateException; an I/O failure becomes ContainerRuntimeException.
    try
    {
      return mEntityReference.getPreferences();
    }
    catch (ContainerObjectNotFoundException e)
    {
      mRegistration.getApplication().logBundleMessage( "ERR_INVALID_HANDLE",
                                        new Object[]
        { mEntityReference.getPortletEntity().getPortletHandle() }, e );
      throw new NotFoundIllegalStateException( "ERR_INVALID_HANDLE", new Object[]
        { mEntityReference.getPortletEntity().getPortletHandle() }, e );
    }
    catch (IOException ioe)
    {
      mRegistration.getApplication().logBundleMessage("ERR_INTERNAL_ERROR", new Object[]{"getPreferences()"}, ioe);
      throw new ContainerRuntimeException("ERR_INTERNAL_ERROR", new Object[]{"getPreferences()"}, ioe);
    }
  }

  /* (non-Javadoc)
   * @see javax.portlet.PortletRequest#getPortletSession()
   */
  public PortletSession getPortletSession()
  {
    return getPortletSession( true );
  }

  /* (non-Javadoc)
   * @see javax.portlet.PortletRequest#getPortletSession(boolean)
   */
  public PortletSession getPortletSession( boolean create )
  {
    return mEntityReference.getPortletSession( create );
  }

  /* (non-Javadoc)
   * @see javax.portlet.PortletRequest#getResponseContentType()
   */
  public String getResponseContentType()
  {
    // The first supported type in the order filterSupportedContentTypes produced.
    return(String)mSupportedContentTypes.get( 0 );
  }

  /* (non-Javadoc)
   * @see javax.portlet.PortletRequest#getResponseContentTypes()
   */
  public Enumeration getResponseContentTypes()
  {
    return Collections.enumeration( mSupportedContentTypes );
  }

  /**
   * Either the first markup character set the consumer listed or UTF-8, as fixed in the
   * constructor.
   */
  public String getResponseCharacterEncoding()
  {
    return mAcceptCharEncoding;
  }

  /* (non-Javadoc)
   * @see javax.portlet.PortletRequest#getProperty(java.lang.String)
   */
  public String getProperty( String name )
  {
    // Keys were stored upper-cased by addProperty, and name is passed to the map as given.
    initPropertyMap();
    return mProperties.getValue( name );
  }

  /* (non-Javadoc)
   * @see javax.portlet.PortletRequest#getProperties(java.lang.String)
   */
  public Enumeration getProperties( String name )
  {
    initPropertyMap();
    // Wraps every value stored under name, in the order getValues returns them.
    return Collections.enumeration( Arrays.asList( mProperties.getValues( name ) ) );
  }

  /* (non-Javadoc)
   * @see javax.portlet.PortletRequest#getPropertyNames()
   */
  public Enumeration getPropertyNames()
  {
    initPropertyMap();
    return mProperties.getNamesEnumeration();
  }

  /* (non-Javadoc)
   * @see javax.portlet.PortletRequest#getPortalContext()
   */
  public PortalContext getPortalContext()
  {
    return mRegistration.getPortalContext();
  }

  /* (non-Javadoc)
   * @see javax.portlet.PortletRequest#getAuthType()
   */
  public String getAuthType()
  {
    // Maps the WSRP authentication value once and caches it: "wsrp:password" gives "FORM",
    // "wsrp:certificate" gives "CLIENT_CERT", and "wsrp:none" or any other value leaves null.
    if (!mIsAuthTypeInitialized)
    {
      final String wsrpUserAuth = mRuntimeContext.getUserAuthentication();
      if (wsrpUserAuth.equals( "wsrp:password" ))
        mAuthType = "FORM";
      else if (wsrpUserAuth.equals( "wsrp:none" ))
        mAuthType = null;
      else if (wsrpUserAuth.equals( "wsrp:certificate" ))
        mAuthType = "CLIENT_CERT";
      mIsAuthTypeInitialized = true;
    }
    return mAuthType;
  }

  /* 
   * @see javax.portlet.PortletRequest#getContextPath()
   */
  public String getContextPath()
  {
    return ThreadContext.getServletRequest().getContextPath();
  }

  /* (non-Javadoc)
   * @see javax.portlet.PortletRequest#getRemoteUser()
   */
  public String getRemoteUser()
  {
    // Follows getUserPrincipal, so an anonymous remote user gives null here too.
    final Principal userPrincipal = getUserPrincipal();
    return (userPrincipal == null) ? null : userPrincipal.getName();
  }

  /* (non-Javadoc)
   * @see javax.portlet.PortletRequest#getUserPrincipal()
   */
  public Principal getUserPrincipal()
  {
    // With JAZN security the servlet request's principal is returned directly. Otherwise a
    // RemoteUserImpl is built once from the entity's user info, and an anonymous user is reported
    // as null.
    if (((PortletApplicationImpl)mPortletConfig.getPortletContext()).isUseJaznSecurity())
      return ThreadContext.getServletRequest().getUserPrincipal();
    // use remote user for non-Jazn security
    if (mRemoteUser == null)
      mRemoteUser = new RemoteUserImpl( mEntityReference.getUserInfo() );
    return mRemoteUser.isAnonymous() ? null : mRemoteUser;
  }

  /* (non-Javadoc)
   * @see javax.portlet.PortletRequest#isUserInRole(java.lang.String)
   */
  public boolean isUserInRole( String role )
  {
    // The portlet's role mapping is applied first; with no mapping the logical role name itself is
    // checked, either against the servlet request (JAZN) or against the cached user categories.
    final String applicationRole = mPortletConfig.getMappedRole( role );
    if (((PortletApplicationImpl)mPortletConfig.getPortletContext()).isUseJaznSecurity())
    {
      // If no application role mapping use the logical role for the role check
      return ThreadContext.getServletRequest().isUserInRole( (applicationRole == null) ? role
                                                                                 : applicationRole );
    }
    // use logical role names if not using JAZN security
    if (mLogicalRoleNames == null)
      mLogicalRoleNames = mEntityReference.getUserInfo().getUserCategories();
    return mLogicalRoleNames.contains( (applicationRole == null) ? role : applicationRole );
  }

  /**
   * Attributes live on the servlet request. The "javax.portlet.userinfo" attribute is filled in on
   * demand from the entity's user attributes and stored there, so later calls find it directly. A
   * null name is rejected.
   */
  public Object getAttribute( String name )
  {
    if (name == null)
      throw new ContainerIllegalArgumentException( "ERR_NULL_VALUE", new Object[]
        { "getAttribute" } );
    Object value = ThreadContext.getServletRequest().getAttribute( name );
    if ((value == null) && name.equals( "javax.portlet.userinfo" ))
      if ((value = mEntityReference.getUserInfo().getUserAttributes()) != null)
        setAttribute( "javax.portlet.userinfo", value );
    return value;
  }

  public Enumeration getAttributeNames()
  {
    // getAttribute will ensure that the USER_INFO attribute is present
    getAttribute( "javax.portlet.userinfo" );
    return ThreadContext.getServletRequest().getAttributeNames();
  }

  /**
   * This and the next three parameter getters all read the one PortletParameters object that
   * getPortletParameters builds on first use.
   */
  public String getParameter( String name )
  {
    return getPortletParameters().getParameter( name );
  }

  public Enumeration getParameterNames()
  {
    return getPortletParameters().getParameterNames();
  }

  public String[] getParameterValues( String name )
  {
    return getPortletParameters().getParameterValues( name );
  }

  public Map getParameterMap()
  {
    return getPortletParameters().getParameterMap();
  }

  public Locale getLocale()
  {
    // The first entry of the desired locales; getLocales enumerates the same array in its order.
    return mEntityReference.getDesiredLocales()[0];
  }

  public Enumeration getLocales()
  {
    return Collections.enumeration( Arrays.asList( mEntityReference.getDesiredLocales() ) );
  }

  /**
   * @see javax.portlet.PortletRequest#isSecure()
   */
  public boolean isSecure()
  {
    return ThreadContext.getServletRequest().isSecure();
  }

  /**
   * @see javax.portlet.PortletRequest#setAttribute(String ,Object)
   */
  public void setAttribute( String name, Object o )
  {
    if (name == null)
      throw new ContainerIllegalArgumentException( "ERR_NULL_VALUE", new Object[]
        { "setAttribute" } );
    ThreadContext.getServletRequest().setAttribute( name, o );
  }

  /**
   * @see javax.portlet.PortletRequest#removeAttribute(String)
   */
  public void removeAttribute( String name )
  {
    if (name == null)
      throw new ContainerIllegalArgumentException( "ERR_NULL_VALUE", new Object[]
        { "removeAttribute" } );
    ThreadContext.getServletRequest().removeAttribute( name );
  }

  /**
   * @see javax.portlet.PortletRequest#getRequestedSessionId()
   */
  public String getRequestedSessionId()
  {
    return ThreadContext.getServletRequest().getRequestedSessionId();
  }

  /**
   * @see javax.portlet.PortletRequest#isRequestedSessionIdValid()
   */
  public boolean isRequestedSessionIdValid()
  {
    return ThreadContext.getServletRequest().isRequestedSessionIdValid();
  }

  /**
   * @see javax.portlet.PortletRequest#getScheme()
   */
  public String getScheme()
  {
    return ThreadContext.getServletRequest().getScheme();
  }

  /**
   * @see javax.portlet.PortletRequest#getServerName()
   */
  public String getServerName()
  {
    return ThreadContext.getServletRequest().getServerName();
  }

  /**
   * @see javax.portlet.PortletRequest#getServerPort()
   */
  public int getServerPort()
  {
    return ThreadContext.getServletRequest().getServerPort();
  }

  /**
   * Public values of the navigational context, or null when the request carries none.
   */
  public NamedString[] getNavParams()
  {
    final NavigationalContext nc = mMimeRequest.getNavigationalContext();
    return(nc == null) ? null : nc.getPublicValues();
  }

  /**
   * Opaque navigational state string, or null when the request carries no navigational context.
   */
  public String getNavigationalState()
  {
    final NavigationalContext nc = mMimeRequest.getNavigationalContext();
    return(nc == null) ? null : nc.getOpaqueValue();
  }

  /**
   * @return Returns the EntityReference.
   */
  public EntityReference getEntityReference()
  {
    return mEntityReference;
  }

  /**
   * @return Returns the portlet instance this request applies to.
   */
  public PortletConfigImpl getPortletConfig()
  {
    return mPortletConfig;
  }

  /**
   * @return Returns the consumer registration this request applies to.
   */
  public ConsumerRegistration getConsumerRegistration()
  {
    return mRegistration;
  }

  /**
   * Final, so every caller shares the one lazily built instance; subclasses change its contents
   * through initPortletParameters instead.
   */
  public final PortletParameters getPortletParameters()
  {
    if (mPortletParameters == null)
    {
      mPortletParameters = new PortletParameters();
      initPortletParameters(mPortletParameters);
    }
    return mPortletParameters;
  }

  /**
   * Called once from getPortletParameters with the fresh, empty object.
   */
  protected void initPortletParameters(PortletParameters params)
  {
    // Add the parameters from the navigational state, then the public navigation parameters
    params.addQueryStringParameters( getNavigationalState() );
    NamedString[] parameters = getNavParams();
    if (parameters != null)
    {
      for (int i = 0; i < parameters.length; i ++)
      {
        // The name's toString() result is used as the parameter name, and false is passed as the
        // third argument of addParameter.
        params.addParameter( parameters[i].getName().toString(), parameters[i].getValue(), false );
      }
    }
  }

  /**
   * Keys are upper-cased, e.g. "User-Agent" is stored as "USER-AGENT".
   */
  protected final void addProperty(String name, String value)
  {
    mProperties.add(name.toUpperCase(), value);
  }

  /**
   * Returns true only on the call that actually reads the ClientData, and false on every later
   * call. The user agent is added first, so a request metadata entry also named User-Agent is
   * added under the same upper-cased key after it. When there is no ClientData, the map stays
   * empty but is still marked as read.
   */
  protected boolean initPropertyMap()
  {
    if (mPropertiesRead)
      return false;

    final ClientData cd = mMimeRequest.getClientData();
    if (cd != null)
    {
      final String userAgent = cd.getUserAgent();
      if (userAgent != null)
        addProperty(USER_AGENT, userAgent);
      final NamedStringArray rmd = cd.getRequestMetadata();
      NamedString ns[];
      if (rmd != null && (ns = rmd.getNamedString()) != null)
      {
        for ( NamedString property : ns )
          addProperty(property.getName(), property.getValue());
      }
    }
    mPropertiesRead = true;
    return true;
  }

  String getNamespacePrefix()
  {
    return mRuntimeContext.getNamespacePrefix();
  }

  /**
   * Converts the consumer's window state names once; a null or empty list leaves mValidNewStates
   * null. The set is sized at twice the name count.
   */
  private void initValidNewStates()
  {
    if (!mIsValidNewStatesInitialized)
    {
      final String[] validNewStates = mMimeRequest.getValidNewWindowStates();
      if (validNewStates != null && validNewStates.length > 0)
      {
        mValidNewStates = new HashSet( validNewStates.length * 2 );
        for (int i = 0; i < validNewStates.length; i++)
          mValidNewStates.add( ContainerUtils.getWindowState( validNewStates[i] ) );
      }
      mIsValidNewStatesInitialized = true;
    }
  }

  /**
   * Same pattern as initValidNewStates, for portlet modes.
   */
  private void initValidNewModes()
  {
    if (!mIsValidNewModesInitialized)
    {
      final String[] validNewModes = mMimeRequest.getValidNewModes();
      if (validNewModes != null && validNewModes.length > 0)
      {
        mValidNewModes = new HashSet( validNewModes.length * 2 );
        for (int i = 0; i < validNewModes.length; i++)
          mValidNewModes.add( ContainerUtils.getPortletMode( validNewModes[i] ) );
      }
      mIsValidNewModesInitialized = true;
    }
  }

  /**
   * Looks up this portlet's extension by portlet name and compares paramName with the local part
   * of each declared navigation parameter's qualified name. For example, with a declared parameter
   * whose local part is "page", "page" gives true and "Page" gives false. With no extension map,
   * no entry for this portlet, or useNavParams false, the answer is false.
   */
  public boolean isNavigationParameter(String paramName)
  {
    if (!useNavParams())
      return false;

    final String portletName = getPortletConfig().getPortletName();
    final Map portletExts = getConsumerRegistration().getApplication().getPortletExtensionMap();

    PortletExtensionType extType = null;
    if (portletExts != null)
      extType = (PortletExtensionType)portletExts.get(portletName);

    if (extType != null)
    {
      final List navParams = extType.getNavigationParameters();
      final Iterator navigParamItr = navParams.iterator();
      NavigationParameterType navParam;
      while (navigParamItr.hasNext())
      {
        navParam = (NavigationParameterType) navigParamItr.next();
        if (navParam.getName().getLocalPart().equals(paramName))
          return true;
      }
      // navigation parameters have been declared for this portlet
      // but the named parameter is not one of them
      return false;

    }
    // return false if the navigation parameters have not been defined for this particular portlet
    return false;
  }
}
