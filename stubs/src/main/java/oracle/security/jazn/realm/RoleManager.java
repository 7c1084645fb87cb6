/*
 * Stand-in for oracle.security.jazn.realm.RoleManager of the outside sign-in (JAZN) library: the type
 * only, as this project calls none of its members.
 */
package oracle.security.jazn.realm;

/**
 * Manages the roles of a realm.
 */
public interface RoleManager
{
}
