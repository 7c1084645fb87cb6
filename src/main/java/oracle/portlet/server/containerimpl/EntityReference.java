package oracle.portlet.server.containerimpl;

import java.io.IOException;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

import javax.portlet.PreferencesValidator;
import javax.portlet.ValidatorException;
import javax.servlet.http.HttpSession;

import oracle.portlet.server.container.InvalidHandleException;
import oracle.portlet.server.container.InvalidSessionException;
import oracle.portlet.server.container.RuntimeContext;
import oracle.portlet.server.container.SessionContext;
import oracle.portlet.server.container.SessionParams;
import oracle.portlet.server.container.StateChange;
import oracle.portlet.server.container.UserContext;
import oracle.portlet.server.service.ThreadContext;
import oracle.portlet.utils.SimpleStringBuffer;

/**
 * Maintains additional information about a portlet entity that is tied to a
 * piece of user interaction. It tracks the portlet entity, persistence
 * behaviour, session id, and other per-request information.
 */
public class EntityReference
{

  /**
   * Codes returned by getPortletStateChange. savePreferences refuses to store under READ_ONLY and
   * replaces the entity under CLONE.
   */
  public static final int STATE_CHANGE_READ_ONLY = 0;
  public static final int STATE_CHANGE_READ_WRITE = 1;
  public static final int STATE_CHANGE_CLONE = 2;

  /**
   * Session handles are "S:" + session id + ":" + portlet handle, and the portlet handle starts
   * with "E:". For "S:abc:E:7" the id is "abc" and the handle "E:7".
   */
  private static final String HANDLE_PREFIX = "S:";
  private static final int HANDLE_PREFIX_LENGTH = HANDLE_PREFIX.length();
  private static final String PORTLET_SESSION_ATTRIBUTE = "javax.portlet.portletsession";
  private static final String USER_CONTEXT_ATTRIBUTE = "javax.portlet.usercontext";

  private static final String VALUE_RESOURCE_PREFIX = "javax.portlet.preference.value.";

  private PortletEntity mPortletEntity;
  private PortletPreferencesImpl mPreferences;
  private UserInfo mUserInfo;
  private boolean mWasTransferred;
  private int mStateChangeBehaviour;
  private String[] mDesiredXMLLocales;
  private Locale[] mDesiredLocales;
  private ResourceBundle mResourceBundle;

  /**
   * Creates an EntityReference by reference to a session handle.
   * 
   * @param registration   The registration to use for looking up the entity.
   * @param sessionHandle  The session handle.
   * @throws InvalidHandleException 
   * @throws InvalidSessionException 
   */
  public EntityReference(ConsumerRegistration registration, String sessionHandle)
    throws InvalidHandleException, InvalidSessionException
  {
    // Fetches the portlet session without creating an HTTP session, and resets any existing one
    // before the handle is checked.
    PortletSessionImpl session = getPortletSessionInternal(false);
    if (session != null)
    {
      session.resetPortletSession();
    }
    if (sessionHandle == null || ! sessionHandle.startsWith(HANDLE_PREFIX))
    {
      registration.getApplication().logBundleMessage("ERR_INVALID_HANDLE", new Object[] { sessionHandle }, null);
      throw new InvalidHandleException();
    }
    int sep;
    // The first "E:" after the prefix starts the portlet handle. The character before it is the
    // ':' separator, which sep - 1 drops.
    if ((sep = sessionHandle.indexOf("E:", HANDLE_PREFIX_LENGTH)) == -1)
    {
      registration.getApplication().logBundleMessage("ERR_INVALID_HANDLE", new Object[] { sessionHandle }, null);
      throw new InvalidHandleException();
    }
    // The entity handle keeps its "E:" prefix, as getSessionId expects when comparing it with
    // getPortletHandle.
    mPortletEntity = registration.getEntity(sessionHandle.substring(sep));
    String sessionId = sessionHandle.substring(HANDLE_PREFIX_LENGTH, sep - 1);
    // This constructor needs an existing session whose id matches the handle; otherwise it throws
    // InvalidSessionException.
    if (session == null || !session.isSessionIdValid(sessionId))
    {
      throw new InvalidSessionException();
    }
    mStateChangeBehaviour = STATE_CHANGE_READ_ONLY;
    // Handle-based references always ask for English before locale filtering.
    mDesiredXMLLocales = new String[] { "en" };
    if (sessionId != null)
    {
      // User info stored by an earlier request in this session. If none was stored, one with no
      // user context is used.
      mUserInfo = (UserInfo)session.getAttribute(USER_CONTEXT_ATTRIBUTE);
    }
    if (mUserInfo == null)
    {
      mUserInfo = new UserInfo(null, getDesiredLocales());
    }
  }

  /**
   * Creates an EntityReference by reference to a portlet entity object.
   * 
   * @param entity
   *          The portlet entity.
   * @param runtimeContext
   *          The runtime context.
   * @param desiredXMLLocales
   *          The desired user locales before matching to supported ones.
   * @param userContext
   *          The user context provided by the runtime object.
   * @throws InvalidHandleException 
   * @throws InvalidSessionException 
   */
  public EntityReference(PortletEntity entity, RuntimeContext runtimeContext, String[] desiredXMLLocales,
      UserContext userContext) throws InvalidHandleException, InvalidSessionException
  {
    // Must be set first, because getSessionId and getDesiredLocales both read the entity.
    mPortletEntity = entity;
    PortletSessionImpl session = getPortletSessionInternal(false);
    if (session != null)
    {
      session.resetPortletSession();
    }
    // Null when no runtime context, session params or session id is given. Throws when the handle
    // is malformed, names another entity, or doesn't match the session.
    String sessionId = getSessionId(runtimeContext, session);
    mStateChangeBehaviour = STATE_CHANGE_READ_ONLY;
    mDesiredXMLLocales = desiredXMLLocales;
    if (userContext != null)
    {
      mUserInfo = new UserInfo(userContext, getDesiredLocales());
      // A non-null id implies session is non-null, since getSessionId throws otherwise.
      if (sessionId != null)
      {
        session.setAttribute(USER_CONTEXT_ATTRIBUTE, mUserInfo);
      }
    }
    else 
    {    
      if (sessionId != null)
      {
        // This should only be called if it was set on a previous request for this session.  If not, it will be null. 
        mUserInfo = (UserInfo)session.getAttribute(USER_CONTEXT_ATTRIBUTE);
      }
      if (mUserInfo == null)
      {
        mUserInfo = new UserInfo(null, getDesiredLocales());
      }
    }
  }

  private String getSessionId(RuntimeContext runtimeContext, PortletSessionImpl session)
    throws InvalidHandleException, InvalidSessionException
  {
    if (runtimeContext == null)
    {
      return null;
    }
    SessionParams sessionParams = runtimeContext.getSessionParams();
    if (sessionParams == null)
    {
      return null;
    }
    String sessionHandle = sessionParams.getSessionID();
    if (sessionHandle == null)
    {
      return null;
    }
    if (! sessionHandle.startsWith(HANDLE_PREFIX))
    {
      mPortletEntity.getConsumerRegistration().getApplication().logBundleMessage("ERR_INVALID_HANDLE", new Object[] { sessionHandle }, null);
      throw new InvalidHandleException();      
    }
    int sep = sessionHandle.indexOf("E:", HANDLE_PREFIX_LENGTH);
    // The handle must end with this entity's own handle, so "S:abc:E:7" is accepted only by the
    // entity whose handle is "E:7".
    if (sep == -1 || !sessionHandle.substring(sep).equals(mPortletEntity.getPortletHandle()))
    {
      mPortletEntity.getConsumerRegistration().getApplication().logBundleMessage("ERR_INVALID_HANDLE", new Object[] { sessionHandle }, null);
      throw new InvalidHandleException();
    }
    String sessionId = sessionHandle.substring(HANDLE_PREFIX_LENGTH, sep - 1);
    if (session == null || ! session.isSessionIdValid(sessionId))
    {
      throw new InvalidSessionException();
    }
    return sessionId;
  }

  /**
   * Returns the portlet state change code. Read-only=0, Read-Write=1,
   * Clone=2.
   */
  public int getPortletStateChange()
  {
    return mStateChangeBehaviour;
  }

  /**
   * Sets the portlet state change behaviour.
   * 
   * @param portletStateChange
   */
  public void setPortletStateChange(StateChange portletStateChange)
  {
    // Matching is case-insensitive and null means read-write. Producer-offered entities stay
    // read-only even when read-write is asked for, and unknown values also give read-only.
    if (portletStateChange == null || portletStateChange.getValue().equalsIgnoreCase(StateChange._readWrite))
    {
      if (mPortletEntity.isProducerOffered())
      {
        mStateChangeBehaviour = STATE_CHANGE_READ_ONLY;
      }
      else
      {
        mStateChangeBehaviour = STATE_CHANGE_READ_WRITE;
      }
    }
    else if (portletStateChange.getValue().equalsIgnoreCase(StateChange._cloneBeforeWrite))
    {
      mStateChangeBehaviour = STATE_CHANGE_CLONE;
    }
    else
    {
      mStateChangeBehaviour = STATE_CHANGE_READ_ONLY;
    }
  }

  /**
   * Gets the loaded preferences for the portlet referred to by the entity
   * reference.
   * 
   * @return PortletPreferencesImpl
   * @throws ContainerObjectNotFoundException
   * @throws IOException
   */
  public PortletPreferencesImpl getPreferences() throws IOException, ContainerObjectNotFoundException
  {
    // Created once and reused, so savePreferences validates and stores the same instance used for
    // the rest of the request.
    if (mPreferences == null)
    {
      mPreferences = new PortletPreferencesImpl(this);
    }
    return mPreferences;
  }

  /**
   * Store the the loaded preferences for the portlet referred to by the entity
   * reference. If the state change policy is STATE_CHANGE_CLONE, this method
   * transfers the entity to a new entity based on the portlet config and
   * preferences.
   * 
   * @throws IOException
   * @throws ContainerObjectNotFoundException
   * @throws ValidatorException
   */
  public void savePreferences() throws IOException, ContainerObjectNotFoundException, ValidatorException
  {
    // Read-only fails before preferences are loaded or validated.
    if (mStateChangeBehaviour == STATE_CHANGE_READ_ONLY)
    {
      throw new ContainerIllegalStateException("ERR_ENTITY_READ_ONLY", new Object[] { mPortletEntity
        .getPortletHandle() });
    }

    PortletPreferencesImpl prefs = getPreferences(); 
    PortletConfigImpl config = mPortletEntity.getPortletConfig();

    // The PreferencesValidator must be called with the same
    // PortletPreferencesImpl as is used for all other access in the action
    // request, validate, save cycle.
    PreferencesValidator validator = config.getPreferencesValidator();
    if (validator != null)
    {
      // A ValidatorException propagates and stops the save, so nothing is stored or cloned.
      validator.validate(prefs);
    }

    if (mStateChangeBehaviour == STATE_CHANGE_CLONE)
    {
      // - persists the entity via the clone-before-write mechanism
      // => replace the entity with a new entity with the same config and prefs
      mPortletEntity = new PortletEntity(mPortletEntity.getConsumerRegistration(), config, prefs);
      // Tells the caller the entity was replaced; getPortletSessionHandle now returns the new
      // entity's handle.
      mWasTransferred = true;
      // create a new portlet session.  Attributes stored in an old one (caused by sharing the session containing the old one) would be transferred as well. 
      PortletSessionImpl portletSession = getPortletSessionInternal(false);
      if (portletSession != null)
      {
        // Marking the session new makes getSessionContext return a context for this request.
        portletSession.markPortletSessionNew();
      }    
    }
    else
    {
      // - updates the preferences on an existing portlet
      mPortletEntity.storePreferences(prefs);
    }
  }

  /**
   * Returns the Portlet Entity referred to by this entity reference.
   * 
   * @return PortletEntity
   */
  public PortletEntity getPortletEntity()
  {
    return mPortletEntity;
  }

  /**
   * Checks if the portlet that this handle refers to was changed to reference a
   * new PortletEntity during the processing of this request.
   * 
   * @return boolean true if the handle has been transferred, false otherwise
   */
  public boolean wasTransferred()
  {
    return mWasTransferred;
  }

  /**
   * Returns a Portlet session for the portlet.
   * 
   * @param create
   *          If true, a new session will be created if one doesn't exist.
   * @return Portlet Session.
   */
  public PortletSessionImpl getPortletSession(boolean create)
  {
    PortletSessionImpl portletSession = getPortletSessionInternal(create);
    // User info is copied into the session only when setPortletSessionId returns true.
    if (portletSession != null && portletSession.setPortletSessionId())
    {
      if (mUserInfo != null)
      {
        // Set the UserInfo when we create a new session
        portletSession.setAttribute(USER_CONTEXT_ATTRIBUTE, mUserInfo);
      }
    }
    return portletSession;
  }

  /**
   * Returns the session context if the session is new, otherwise returns null.
   * 
   * @return a SessionContext object if the session is new otherwise null
   */
  public SessionContext getSessionContext()
  {
    PortletSessionImpl session = getPortletSessionInternal(false);
    // Only a new portlet session yields a context. Its id is the full handle from
    // getPortletSessionHandle, not the bare session id.
    SessionContext sessionContext = session != null && 
                                    session.isPortletSessionNew() ? new SessionContext() : null;
    if (sessionContext != null)
    {
      sessionContext.setSessionID(getPortletSessionHandle());
      sessionContext.setExpires(new Integer(session.getMaxInactiveInterval()));
    }
    return sessionContext;
  }

  /**
   * Returns the localized value for the given preference value, or the value
   * itself if the resource bundle has no entry for it.
   * @param name the preference name
   * @param value the preference value
   * @return the localized value
   */
  public String getDefaultPreferenceValue(String name, String value)
  {
    if (mResourceBundle == null)
    {
      // Loaded once, for the first filtered locale, so getDesiredLocales must return at least one
      // entry.
      mResourceBundle = mPortletEntity.getPortletConfig().getResourceBundle(getDesiredLocales()[0]);
    }
    // For name "color" and value "red" the key is "javax.portlet.preference.value.color.red". With
    // no such entry the value itself is returned.
    String valueResourceKey = new SimpleStringBuffer(60)
      .append(VALUE_RESOURCE_PREFIX)
      .append(name)
      .append('.')
      .append(value)
      .toString();
    try
    {
      return mResourceBundle.getString(valueResourceKey);
    }
    catch (MissingResourceException e)
    {
      return value;
    }
  }


  /**
   * Get the default ReadWrite PortletPreferenceImpl object for this entity.
   * @return PortletPreferencesImpl
   */
  public PortletPreferencesImpl getDefaultPreferences()
  {
    return getPortletEntity().getPortletConfig().getDefaultPreferences();
  }

  /**
   * Gets the desired locales
   * @return the desired locales filtered by the supported ones
   */
  public Locale[] getDesiredLocales()
  {
    if (mDesiredLocales == null)
    {
      // Filtered once and cached, so the desired XML locales must be set before the first call.
      mDesiredLocales = getPortletEntity().getPortletConfig().filterLocales(mDesiredXMLLocales);        
    }
    return mDesiredLocales;
  }
  
  /**
   * @return the user info object
   */
  public UserInfo getUserInfo()
  {
    return mUserInfo;
  }


  /**
   * This bundles the PortletSessionID and the PortletHandle into a single handle.
   * @return the bundled session id 
   */
  public String getPortletSessionHandle()
  {
    // Creates the HTTP and portlet session if needed, so the handle always carries a session id.
    PortletSessionImpl portletSession = getPortletSession(true);
    //note:  at this point the portletSessionId and mPortletEntity are set.
    return new SimpleStringBuffer(10).append(HANDLE_PREFIX).append(portletSession.getPortletSessionId()).append(':').append(mPortletEntity.getPortletHandle()).toString();
  }

  private PortletSessionImpl getPortletSessionInternal(boolean create)
  {
    // Reads the request bound to the current thread. With create false, this is null when there is
    // no HTTP session.
    HttpSession sess = ThreadContext.getServletRequest().getSession(create);
    if (sess == null)
    {
      return null;
    }
    // Locks the HTTP session so concurrent requests in one session check and store a single
    // PortletSessionImpl instead of each creating its own.
    synchronized (sess)
    {
      PortletSessionImpl portletSession = (PortletSessionImpl) sess.getAttribute(PORTLET_SESSION_ATTRIBUTE);

      if (portletSession == null)
      {
        portletSession = new PortletSessionImpl(sess);
        sess.setAttribute(PORTLET_SESSION_ATTRIBUTE, portletSession);
      }
      return portletSession;
    }
  }

}
