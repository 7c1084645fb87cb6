/*
 * Stand-in for oracle.ias.repository.SchemaManager of the outside application server repository
 * API, with only the members this project calls. It answers from system properties whose
 * defaults point at the PostgreSQL database on this machine.
 */
package oracle.ias.repository;

/**
 * Connection details of the repository database: system properties
 * <code>repository.db.host</code> (default 127.0.0.1), <code>repository.db.port</code> (5432),
 * <code>repository.db.sid</code> (test), <code>repository.db.user</code> (postgres) and
 * <code>repository.db.password</code> (empty).
 */
public class SchemaManager
{
  /**
   * The database user of a schema; every schema maps to the one user.
   */
  public String getSchema(String schemaName)
  {
    return System.getProperty("repository.db.user", "postgres");
  }

  /**
   * The database of a user as <code>host:port:sid</code>.
   */
  public String getDBConnect(String user)
  {
    return System.getProperty("repository.db.host", "127.0.0.1") + ":" +
      System.getProperty("repository.db.port", "5432") + ":" +
      System.getProperty("repository.db.sid", "test");
  }

  /**
   * The password of a user.
   */
  public String getDBPassword(String user)
  {
    return System.getProperty("repository.db.password", "");
  }
}
