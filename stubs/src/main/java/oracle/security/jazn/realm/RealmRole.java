/*
 * Stand-in for oracle.security.jazn.realm.RealmRole of the outside sign-in (JAZN) library: the type
 * only, as this project calls none of its members.
 */
package oracle.security.jazn.realm;

/**
 * A role of a realm.
 */
public interface RealmRole
{
}
