/*
 * Partial RealmUser base in which a subclass supplies getName and getRealm. A user is identified
 * by its name together with its realm, and hashCode uses the name alone. Equal users therefore
 * always share a hash code. The description, deactivation and other optional members are no-ops,
 * constant results or throws.
 */
package oracle.portlet.server.utils;

import oracle.security.jazn.realm.Realm;
import oracle.security.jazn.realm.RealmUser;

public abstract class BaseUser
  implements RealmUser
{
  public abstract String getName();

  public abstract Realm getRealm();
  
   // utility methods to delegate, just use concrete impl.
   public int hashCode() {
           return (getName().hashCode());
   }
   
   public boolean equals(Object obj) {
           if (obj == null || ! (obj instanceof RealmUser)) {
              return false;
           }
           RealmUser user = (RealmUser)obj;
           Realm realm = user.getRealm();
           Realm lrealm = getRealm();
           // A user whose own realm is null is never equal to anything, not even itself; names
           // must match and the realms must compare equal.
           return getName().equals(user.getName()) && lrealm != null && lrealm.equals(realm);
   }
   public String toString() {
           // String.valueOf prints "null" for a missing realm, giving for example "u1 [null]".
           return (getName() + " [" + 
String.valueOf(getRealm()) + "]");
   }
   public String getFullName()
   {
           return (null);
   }
   
   public String getDisplayName()
   {
           return (null);
   }
           
   public String getDescription()
   {
           return (null);
   }

   public void setDescription(String description)
           throws RuntimeException
   {
           throw new UnsupportedOperationException("not implemented");
   }

   /**
    * @see oracle.security.jazn.realm.RealmUser#setDeactivated(boolean)
    */
   public void setDeactivated(boolean deact) {
      System.out.println("Not yet implemented");
   }

   /**
    * @see oracle.security.jazn.realm.RealmUser#isDeactivated()
    */
   public boolean isDeactivated() {
     // Always reports the user as active, regardless of setDeactivated.
     return (false);
   }
}
