/*
 * Partial Realm base in which a subclass supplies only getName. Identity comes from the name:
 * hashCode, equals and toString all use it. The admin, role-manager and user-manager accessors
 * throw JAZNException, and the property, full-name, display-name and description getters return
 * null.
 */
package oracle.portlet.server.utils;

import oracle.security.jazn.JAZNException;
import oracle.security.jazn.realm.Realm;
import oracle.security.jazn.realm.RealmRole;
import oracle.security.jazn.realm.RealmUser;
import oracle.security.jazn.realm.RoleManager;
import oracle.security.jazn.realm.UserManager;

public abstract class BaseRealm
 implements Realm
{
  public abstract String getName();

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
           
   public String getProperty(String key)
   {
           return (null);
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
   
   public void setProperty(String key, String value)
   throws JAZNException
   {
           // Throws SecurityException, an unchecked exception, rather than the declared
           // JAZNException.
           throw new SecurityException("setProperty not implemented");
   }
   
   // utility methods to delegate, just use concrete impl.
   public int hashCode() {
           // Kept consistent with equals because both use getName; a null name throws
           // NullPointerException here.
           return (getName().hashCode());
   }
   
   public boolean equals(Object obj) {
           if (obj == null || ! (obj instanceof Realm)) {
              return false;
           }
           Realm sub = (Realm)obj;
           // Any Realm with the same name is equal, whatever its class; for example, two different
           // realm classes both named "r1" compare equal.
           return getName().equals(sub.getName());
   }

   public String toString() {
           return (getName());
   }
   public String getFullName()
   {
           return (null);
   }
   
   public String getDisplayName()
   {
           return (null);
   }
           
   public String getDescription() {
           return (null);
   }
}
