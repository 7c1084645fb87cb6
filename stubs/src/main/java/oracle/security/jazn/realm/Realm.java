/*
 * Stand-in for oracle.security.jazn.realm.Realm of the outside sign-in (JAZN) library, with only
 * the members that this project's realms implement.
 */
package oracle.security.jazn.realm;

import oracle.security.jazn.JAZNException;

/**
 * A realm of users and roles.
 */
public interface Realm
{
  /** The realm name; realms of equal names are equal. */
  String getName();

  /** The full name of the realm. */
  String getFullName();

  /** The administrator of the realm. */
  RealmUser getAdministrator()
    throws JAZNException;

  /** The administrator role of the realm. */
  RealmRole getAdminRole()
    throws JAZNException;

  /** The role manager of the realm. */
  RoleManager getRoleManager()
    throws JAZNException;

  /** The user manager of the realm. */
  UserManager getUserManager()
    throws JAZNException;

  /** The value of a realm property, or null. */
  String getProperty(String key);

  /** Sets a realm property. */
  void setProperty(String key, String value)
    throws JAZNException;
}
