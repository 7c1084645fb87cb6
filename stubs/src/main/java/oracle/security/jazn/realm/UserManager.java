/*
 * Stand-in for oracle.security.jazn.realm.UserManager of the outside sign-in (JAZN) library: the type
 * only, as this project calls none of its members.
 */
package oracle.security.jazn.realm;

/**
 * Manages the users of a realm.
 */
public interface UserManager
{
}
