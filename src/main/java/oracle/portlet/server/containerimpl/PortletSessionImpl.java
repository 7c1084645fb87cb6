package oracle.portlet.server.containerimpl;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.portlet.PortletContext;
import javax.portlet.PortletSession;
import javax.servlet.http.HttpSession;
import javax.servlet.http.HttpSessionActivationListener;
import javax.servlet.http.HttpSessionEvent;

import oracle.portlet.utils.SimpleStringBuffer;

/**
 * An implementation of <code>PortletSession</code>.
 * <p/>
 */
public class  PortletSessionImpl
implements PortletSession
,          HttpSessionActivationListener
,          Serializable
{
  /**
   * Portlet-scoped attributes are stored in the servlet session under this prefix, then the
   * current handle, then '?', then the name. For example, handle "h1" and name "count" give
   * "javax.portlet.p.h1?count".
   */
  private static final String PORTLET_ATTRIBUTE_PREFIX = "javax.portlet.p.";

  private static final Logger LOGGER
    = Logger.getLogger(PortletSessionImpl.class.getName());

  /**
   * This field is transient and readObject does not restore it. After deserialization it stays
   * null until sessionDidActivate supplies the live session.
   */
  private transient HttpSession          mServletSession;
  /**
   * This is the only field that gets serialized. It stays null until the first handle is
   * generated.
   */
  private          Set                   mValidHandles;


  /**
   * Deserialization skips field initializers, so readObject must recreate these three fields.
   */
  private transient Object                mIdLock          = new Object();
  /**
   * Because this is inheritable, threads started from a request thread see the same current handle
   * and new flag.
   */
  private transient ThreadLocal           mSessionHandle   = new InheritableThreadLocal();
  private transient ThreadLocal           mIsNew           = new InheritableThreadLocal();

  /**
   * Constructor. This is the only constructor.
   *
   * @param servletSession the value for the 'servletSesion' property
   */
  public PortletSessionImpl(HttpSession servletSession)
  {
    mServletSession = servletSession;
  }

  /**
   * The new thread locals start empty, so no thread has a current portlet session right after
   * deserialization.
   */
  private void readObject(ObjectInputStream in)
    throws IOException
    ,      ClassNotFoundException
  {
    mIdLock        = new Object();
    mSessionHandle = new InheritableThreadLocal();
    mIsNew         = new InheritableThreadLocal();

    // This may be null if no handle was ever generated before the object was written.
    mValidHandles  = (Set) in.readObject();
  }

  /**
   * Only the handle set is written. The servlet session and the per-thread handle and new flag are
   * not.
   */
  private void writeObject(ObjectOutputStream out)
    throws IOException
  {
    out.writeObject(mValidHandles);
  }

  /**
   * Retrieves the portlet-scoped session attribute.
   * This is the same as {@link #getAttribute(String, int)
   *                              getAttribute(name,
   *                                           PortletSession.PORTLET_SCOPE)}.
   *
   * @param name the key
   * @return the attribute value
   */
  public Object getAttribute(String name)
  {
    return this.getAttribute(name, PortletSession.PORTLET_SCOPE);
  }

  /**
   * Retrieves the portlet-scoped or an application-scoped session attribute.
   * Does not affect the session identifier.
   *
   * @param name  the key
   * @param scope the scope from which the attribute is to be retrieved
   * @return the attribute value
   */
  public Object getAttribute(String name,
                             int scope)
  {
    // The null check runs before the scope check, so a null name fails even when the scope is
    // invalid.
    if (name == null)
      throw new ContainerIllegalArgumentException("ERR_NULL_VALUE",
                                       new Object[]{"getAttribute"});

    Object ret;
    switch (scope)
    {
      case PortletSession.APPLICATION_SCOPE:
        ret = mServletSession.getAttribute(name);
        break;

      case PortletSession.PORTLET_SCOPE:
        String qualifiedName = qualifyName(name);
        // With no current handle, this returns null instead of failing.
        ret = (qualifiedName == null)
               ? null
               : mServletSession.getAttribute(qualifiedName);
        break;

      default:
        throw new ContainerIllegalArgumentException("ERR_INVALID_SESSION_SCOPE",
                                         new Object[] {String.valueOf(scope)});
    }

    return ret;
  }

  /**
   * Retrieves the names of the portlet-scoped session attributes.
   * This is the same as {@link #getAttributeNames(int)
   *                              getAttributeNames(PortletSession
   *                                                  .PORTLET_SCOPE)}.
   *
   * @return an <code>Enumeration</code> of portlet-scoped attribute
   * names, empty if there is no current portlet session
   */
  public Enumeration getAttributeNames()
  {
    return getAttributeNames(PortletSession.PORTLET_SCOPE);
  }

  /**
   * Retrieves the names of the portlet-scoped or application-scoped
   * session attributes.
   * Does not affect the session identifier.
   *
   * @param scope the scope from which the attribute names are retrieved.
   * @return an <code>Enumeration</code> of attribute names
   */
  public Enumeration getAttributeNames(int scope)
  {
    Enumeration ret;
    switch (scope)
    {
      case PortletSession.APPLICATION_SCOPE:
        ret = mServletSession.getAttributeNames();
        break;

      case PortletSession.PORTLET_SCOPE:
        // Qualifying "" gives the full per-handle prefix, ending in '?'. It is used to filter the
        // session's attribute names.
        final String namePrefix = qualifyName("");
        // With no current handle, the portlet scope is empty.
        if (namePrefix == null)
          ret = Collections.enumeration(Collections.EMPTY_LIST);
        else
        {
          final int namePrefixLength = namePrefix.length();
          Enumeration e = mServletSession.getAttributeNames();
          // Matches go into a new list with the prefix stripped. The names can then be passed
          // straight back to getAttribute or removeAttribute. releasePortletSession also relies on
          // this list so it can remove attributes while it iterates.
          List portletAttributes
            = new ArrayList(20);
          while (e.hasMoreElements())
          {
            String name = (String) e.nextElement();
            if (name.startsWith(namePrefix))
              portletAttributes.add(name.substring(namePrefixLength));
          }
          ret = Collections.enumeration(portletAttributes);
        }
        break;

      default:
        throw new ContainerIllegalArgumentException("ERR_INVALID_SESSION_SCOPE",
                                         new Object[] 
                                         { String.valueOf(scope)} );
    }

    return ret;
  }

  /**
   * Returns the time when this session was created,
   * measured in milliseconds since midnight January 1, 1970 GMT.
   * Does not affect the session identifier.
   * <p/>
   * This is the same as
   * <code>getServletSession().getCreationTime()</code>.
   *
   * @return a <code>long</code> specifying when this session was created,
   * expressed in milliseconds since 1/1/1970 GMT
   *
   * @exception IllegalStateException if this method is called on an
   * invalidated session
   */
  public long getCreationTime()
  {
    return mServletSession.getCreationTime();
  }

  /**
   * Returns a string containing the unique identifier assigned to this session.
   * The identifier is assigned by the servlet container and is implementation
   * dependent.
   * Does not affect the portlet container's session identifier.
   * <p/>
   * This is the same as
   * <code>getServletSession().getId()</code>.
   *
   * @return a string specifying the identifier assigned to this session
   *
   */
  public String getId()
  {
    return mServletSession.getId();
  }

  /**
   * Returns the last time the client sent a request associated with this
   * session, as the number of milliseconds since midnight January 1, 1970
   * GMT, and marked by the time the container recieved the request.
   * Does not affect the session identifier.
   * <p/>
   * Actions that your portlet takes, such as getting or setting a value
   * associated with the session, do not affect the access time.
   * <p/>
   * This is the same as
   * <code>getServletSession().getLastAccessedTime()</code>.
   *
   * @return last access time
   *
   * @exception IllegalStateException if this method is called on an
   * invalidated session
   */
  public long getLastAccessedTime()
  {
    return mServletSession.getLastAccessedTime();
  }

  /**
   * Returns the maximum time interval, in seconds, that the portlet container
   * will keep this session open between client accesses.
   * Does not affect the session identifier.
   *
   * <p/>
   * This is the same as
   * <code>getServletSession().getMaxInactiveInterval()</code>.
   *
   * @return the maximum inactive time interval
   */
  public int getMaxInactiveInterval()
  {
    return mServletSession.getMaxInactiveInterval();
  }

  /**
   * Invalidates this session then unbinds any objects bound to it.
   *
   * <p/>
   * This is the same as
   * <code>getServletSession().invalidate()</code>.
   *
   * @exception IllegalStateException if this method is called on an
   * already invalidated session
   */
  public void invalidate()
  {
    mServletSession.invalidate();
  }

  /**
   * Returns true if the session is new, else false.
   * Does not affect the session identifier.
   *
   * <p/>
   * This is the same as
   * <code>getServletSession().isNew()</code>.
   *
   * @return true if the session is new, else false
   *
   * @exception IllegalStateException if this method is called on an
   * invalidated session
   */
  public boolean isNew()
  {
    return mServletSession.isNew();
  }

  /**
   * Removes the attribute bound to this property from the specified scope.
   * Does not affect the session identifier.
   *
   * @param name property name
   * @param scope scope of the property
   */
  public void removeAttribute(String name, int scope)
    throws IllegalStateException
  {
    if (name == null)
      throw new ContainerIllegalArgumentException("ERR_NULL_VALUE",
                                       new Object[]{"removeAttribute"});

    switch (scope)
    {
      case PortletSession.APPLICATION_SCOPE:
        mServletSession.removeAttribute(name);
        break;

      case PortletSession.PORTLET_SCOPE:
        String qualifiedName = qualifyName(name);
        // With no current handle, nothing is removed and no error is raised.
        if (qualifiedName != null)
          mServletSession.removeAttribute(qualifiedName);
        break;

      default:
        throw new ContainerIllegalArgumentException("ERR_INVALID_SESSION_SCOPE",
                                         new Object[] 
                                         { String.valueOf(scope)} );
    }
  }

  /**
   * Removes the portlet-scoped attribute bound to this property.
   * This is the same method as
   * {@link #removeAttribute(String, int)
   *           removeAttribute(name, PortletSession.PORTLET_SCOPE)}.
   * Does not affect the session identifier.
   *
   * @param name property name
   */
  public void removeAttribute(String name)
  {
    removeAttribute(name, PortletSession.PORTLET_SCOPE);
  }

  /**
   * Sets the specified attribute value in the specified scope.
   * Does not affect the session identifier.
   *
   * @param name property name
   * @param value property value
   * @param scope scope of the property
   *
   * @exception IllegalStateException if this method is called on an
   * invalidated session
   */
  public void setAttribute(String name, Object value, int scope)
  {
    if (name == null)
      throw new ContainerIllegalArgumentException("ERR_NULL_VALUE",
                                       new Object[]{"setAttribute"});

    // A null value means removal, in either scope.
    if (value == null)
    {
      removeAttribute(name, scope);
      return;
    }

    switch (scope)
    {
      case PortletSession.APPLICATION_SCOPE:
        mServletSession.setAttribute(name, value);
        break;

      case PortletSession.PORTLET_SCOPE:
        String qualifiedName = qualifyName(name);
        // With no current handle, the value is silently dropped.
        if (qualifiedName != null)
          mServletSession.setAttribute(qualifiedName, value);
        break;

      default:
        throw new ContainerIllegalArgumentException("ERR_INVALID_SESSION_SCOPE",
                                         new Object[]
                                         { String.valueOf(scope)} );
    }
  }

  /**
   * Sets the specified portlet-scoped attribute value.
   * This is the same as {@link #setAttribute(String, Object, int)
   *                                 setAttribute(name,
   *                                              value,
   *                                              PortletSession.PORTLET_SCOPE)}.
   * Does not affect the session identifier.
   *
   * @param name property name
   * @param value property value
   *
   * @exception IllegalStateException if this method is called on an
   * invalidated session
   */
  public void setAttribute(String name,
                           Object value)
  {
    setAttribute(name, value, PortletSession.PORTLET_SCOPE);
  }

  /**
   * Sets the maximum inactive interval, in seconds, that
   * this session remains open between client accesses.
   * Does not affect the session identifier.
   *
   * <p/>
   * This is the same as
   * <code>getServletSession()
   *           .setMaxInactiveInterval(int interval)</code>.
   *
   * @param interval time in seconds
   */
  public void setMaxInactiveInterval(int interval)
  {
    mServletSession.setMaxInactiveInterval(interval);
  }

  /**
   * Gets the portlet context of the portlet bound to this object.
   * A portlet session is for a portlet in a particular context,
   * so this method always returns the same portlet context,
   * the context that the application session belongs to.
   *
   * @return the portlet context
   */
  public PortletContext getPortletContext()
  {
    // This returns null if the servlet context has no attribute under this key.
    return (PortletContext) mServletSession.getServletContext()
                                   .getAttribute("javax.portlet.portletcontext");
  }

  /**
   * A mandatory do-nothing implementation of
   * <code>HttpSessionActivationListener</code>.
   * {@inheritDoc}
   */
  public void sessionWillPassivate(HttpSessionEvent se)
  {
  }

  /**
   * A mandatory implementation of
   * <code>HttpSessionActivationListener</code>.
   * {@inheritDoc}
   */
  public void sessionDidActivate(HttpSessionEvent se)
  {
    // The servlet session field is transient, so it has to be rebound here after the session is
    // activated.
    mServletSession = se.getSession();
  }

  /**
   * Resets the current portlet session.
   */
  public void resetPortletSession()
  {
    // This clears only the current thread's handle and flag. The handle stays in mValidHandles,
    // and its attributes stay in the servlet session.
    mSessionHandle.set(null);
    mIsNew.set(null);
  }

  /**
   * Accessor.
   * If no portlet session handle is assigned for the current thread,
   * a new portlet session handle is
   * generated, added to the set of valid handles and assigned.
   * <br/><br/>
   * If the a new portlet session handle was generated, the new portlet
   * session is marked new.
   *
   * @return true if the portlet session was created,
   * else false if the portlet session handle already existed
   */
  public boolean setPortletSessionId()
  {
    // The lock guards the lazy creation of mValidHandles and additions to it. The thread locals
    // need no lock.
    synchronized (mIdLock)
    {
    String sessionId = (String) mSessionHandle.get();

    if (sessionId == null)
    {
      sessionId = ContainerUtils.generateGUID();

      // The set is also null after deserializing an instance that never issued a handle.
      if (mValidHandles == null)
        mValidHandles = new HashSet(20);

      // The new flag is set only for the current thread and its child threads.
      mIsNew.set(Boolean.TRUE);
      mValidHandles.add(sessionId);

      mSessionHandle.set(sessionId);
      return true;
    }
    else
      return false;
    }
  }

  /**
   * Accessor.
   *
   * @return the current portlet session handle, or null if the portlet
   * session ID has not been initialized
   */
  public String getPortletSessionId()
  {
    return (String) mSessionHandle.get();
  }

  /**
   * Accessor.
   *
   * @return true iff the current session is a new portlet session
   */
  public boolean isPortletSessionNew()
  {
    // An identity comparison is enough here because this class only ever stores Boolean.TRUE or
    // null.
    return mIsNew.get() == Boolean.TRUE;
  }

  /**
   * Marks the current portlet session new again. This does nothing when the thread has no handle.
   */
  public void markPortletSessionNew()
  {
    String sessionId = (String) mSessionHandle.get();

    if (sessionId != null)
      mIsNew.set(Boolean.TRUE);
  }

  /**
   * Qualifies a portlet session attribute name by prepending a portlet
   * prefix and the current portlet session handle.
   * <p/>
   * WARNING: If you get the session handle wrong, you may read or modify
   * the attributes of an inactive session.
   * In addition, this class cannot verify whether a portlet session handle
   * corresponds to the request that it is retrieved from.
   *
   * @param name the name of the portlet session attribute
   * @return the qualified name, or null if there is no current
   * portlet session handle
   */
  private String qualifyName(String name)
  {
    // The handle comes from the current thread, so two threads can qualify the same name
    // differently.
    String sessionHandle = (String) mSessionHandle.get();

    if (sessionHandle == null)
      return null;
    else
      return new SimpleStringBuffer(100)
                           .append(PORTLET_ATTRIBUTE_PREFIX)
                           .append(sessionHandle)
                           .append('?')
                           .append(name)
                           .toString();
  }

  /**
   * Determines whether a session ID has previously been issued to this
   * portlet. If so, it becomes the current portlet session handle.
   *
   * @param sessionId the session ID that may be valid
   * @return true iff the session ID is valid
   */
  public boolean isSessionIdValid(String sessionId)
  {
    // This is diagnostic only and runs outside the lock.
    if (LOGGER.isLoggable(Level.FINE))
    {
      if (mValidHandles != null)
        LOGGER.fine("mValidHandle.size() = " + mValidHandles.size());
      else
        LOGGER.fine("mValidHandles is null ");
    }

    synchronized (mIdLock)
    {
    if (    mValidHandles != null
         && mValidHandles.contains(sessionId) )
    {
      // A handle issued earlier becomes current for this thread and is not new.
      mSessionHandle.set(sessionId);
      mIsNew.set(null);
      return true;
    }
    else
      return false;
    }
  }

  /**
   * Releases the current portlet session: removes its portlet-scoped
   * attributes, removes its handle from the set of valid portlet session
   * handles and resets the current portlet session.
   */
  public void releasePortletSession()
  {
    synchronized (mIdLock)
    {
    String sessionHandle = (String) mSessionHandle.get();

    if (sessionHandle != null)
    {
      // Names come back unqualified, and removeAttribute qualifies them again with the same
      // handle.
      Enumeration i = getAttributeNames(PortletSession.PORTLET_SCOPE);
      while (i.hasMoreElements())
      {
        String attribute = (String) i.nextElement();
        removeAttribute(attribute, PortletSession.PORTLET_SCOPE);
      }

      // mValidHandles is non-null whenever a thread has a handle. Both ways of setting a handle
      // create the set or require it.
      mValidHandles.remove(sessionHandle);
    }

    // The thread's handle and flag are cleared even when there was no handle.
    resetPortletSession();
    }
  }
}
