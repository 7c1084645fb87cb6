/*
 * Stand-in for oracle.security.jazn.realm.RealmUser of the outside sign-in (JAZN) library, with
 * only the members this project calls or refers to.
 */
package oracle.security.jazn.realm;

import java.security.Principal;

/**
 * A user of a realm.
 */
public interface RealmUser
  extends Principal
{
  /** The realm the user belongs to. */
  Realm getRealm();

  /** Whether the user is deactivated. */
  boolean isDeactivated();

  /** Deactivates or reactivates the user. */
  void setDeactivated(boolean deact);
}
