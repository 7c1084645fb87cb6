/*
 * Presents a user described by a UserInfo as a BaseUser, passing name, anonymity and role names
 * straight through to it. getRealm builds a LogicalRealm inner object whose whole identity is the
 * user's role-name set. Its equality and hash code come from that set, and its name joins the role
 * names with '|'. Realm administration and setProperty throw JAZNException, and the deactivation
 * accessors throw UnsupportedOperationException.
 */
package oracle.portlet.server.containerimpl;

import java.util.Iterator;
import java.util.Set;

import oracle.portlet.server.utils.BaseUser;
import oracle.portlet.utils.SimpleStringBuffer;
import oracle.security.jazn.JAZNException;
import oracle.security.jazn.realm.Realm;
import oracle.security.jazn.realm.RealmRole;
import oracle.security.jazn.realm.RealmUser;
import oracle.security.jazn.realm.RoleManager;
import oracle.security.jazn.realm.UserManager;

/**
 * RemoteUserImpl.
 * <p/>
 */
public
class  RemoteUserImpl
extends BaseUser
{
  private UserInfo mUserInfo;
  /**
   * Constructor.
   * @param info the user info
   */
  public RemoteUserImpl(UserInfo info)
  {
    mUserInfo = info;
  }

  /*--------------------------------------------------------------
   * Realm access
   *--------------------------------------------------------------
   */
  public String getName()
  {
    return mUserInfo.getName();
  }
  public boolean isAnonymous()
  {
    return mUserInfo.isAnonymous();
  }
  public Realm getRealm()
  {
    // Each call returns a new instance, so callers must compare realms with equals, which treats
    // any two realms with equal role sets as equal.
    return new LogicalRealm();
  }
  public Set getRoleNames()
  {
    return mUserInfo.getUserCategories();
  }

  /*--------------------------------------------------------------
   * Virtual Realm
   *--------------------------------------------------------------
   */
  public class LogicalRealm
  implements Realm
  {
    public Set getRoleNames()
    {
      // Reads the enclosing user's roles on every call, so the realm tracks whatever UserInfo
      // reports at that moment.
      return RemoteUserImpl.this.getRoleNames();
    }
    public boolean equals(Object obj)
    {
      if (obj == null || (! (obj instanceof LogicalRealm)))
        return false;
      else
      {
        LogicalRealm realm = (LogicalRealm)obj;
        // Realms built for different users are equal whenever their role-name sets are equal.
        return getRoleNames().equals(realm.getRoleNames());
      }
    }
    public int hashCode()
    {
      return getRoleNames().hashCode();
    }
    public String getName()
    {
      // Role names are joined in the set's iteration order, with no separator before the first
      // one. For roles {"admin","user"} this gives "admin|user" or "user|admin", depending on the
      // set, and an empty set gives "".
      Set            names = getRoleNames();
      Iterator         i = names.iterator();


      if (i.hasNext())
      {
        SimpleStringBuffer
        buff = new SimpleStringBuffer(200);

        String             roleName = (String) i.next();

        buff.append(roleName);
        while (i.hasNext())
        {
          roleName = (String) i.next();
          buff.append('|');
          buff.append(roleName);
        }
        return buff.toString();
      } else
        return "";
    }

    /**
     * The full name and toString are both the joined role list built by getName.
     */
    public String getFullName()
    {
      return getName();
    }

    public String toString()
    {
      return getName();
    }

    /*--------------------------------------------------------------
     * Unsupported
     *--------------------------------------------------------------
     */
    public RealmUser getAdministrator()
      throws JAZNException
    {
      throw new JAZNException("not implemented");
    }

    public RealmRole getAdminRole()
      throws JAZNException
    {
      throw new JAZNException("not implemented");
    }

    public RoleManager getRoleManager()
      throws JAZNException
    {
      throw new JAZNException("not implemented");
    }

    public UserManager getUserManager()
      throws JAZNException
    {
      throw new JAZNException("not implemented");
    }

    /**
     * Returns null for every key instead of throwing, unlike the other realm operations here.
     */
    public String getProperty(String key)
    {
      return null;
    }

    public void setProperty(String key, String value)
      throws JAZNException
    {
      throw new JAZNException("not implemented");
    }

  } /* LogicalRealm */

  /*--------------------------------------------------------------
   * Utilities
   *--------------------------------------------------------------
   */
  private static boolean compare(Object o1, Object o2)
  {
    // Equality that allows null: two nulls are equal, and exactly one null is not equal.
    if (o1 == null)
      return (o2 == null);
    else
    {
      if (o2 == null)
        return false;
      else
        return o1.equals(o2);
    }
  }

  /**
   * This operation is unsupported in a RemoteUserImpl.
   *
   * @return Never returns.
   */
  public boolean isDeactivated()
  {
    // Always throws, whatever state the user is in.
    throw new UnsupportedOperationException("BUILDFIX: oracle.portlet.server.containerimpl.RemoveUserImpl.isDeactivated()");
  }

  /**
   * This operation is unsupported in a RemoteUserImpl.
   *
   * @param b Never really used.
   */
  public void setDeactivated(boolean b)
  {
    // Always throws, and the flag is never stored.
    throw new UnsupportedOperationException("BUILDFIX: oracle.portlet.server.containerimpl.RemoveUserImpl.setDeactivated()");
  }
}
