/*
 * Persists data groups and their serialized Persistent values as rows of the
 * wwptl_wsrp_handle_data$ table, one row per handle with an optional parent handle. Each loader is
 * tied to one DataSource chosen at construction: a named JNDI source, the shared repository source
 * as a fallback, or a direct thin-driver connection built from user, password and connect string.
 * Flags record which source was chosen and drive toString, getDatasourceName and the connection
 * error messages. Every public operation borrows a fresh connection through getConnection and
 * closes it with the quietClose helpers in finally. Values are written as a class name plus the
 * bytes from Persistent.save, and readPersistentObject rebuilds them by instantiating that class
 * and calling load.
 */
package oracle.portlet.server.containerimpl.persistence;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Types;
import java.util.LinkedList;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.naming.InitialContext;
import javax.naming.NamingException;
import javax.sql.DataSource;

import oracle.ias.repository.SchemaManager;
import oracle.jdbc.pool.OracleDataSource;
import oracle.portlet.server.containerimpl.ContainerIOException;

/**
 * DataLoader implementation which stores data in a database. This
 * implementation stores objects in serialized form in a database table.
 */
public class DatabaseDataLoader extends DataLoader {
  /**
   * Name of the jndi data source for the portal repository.
   */
  public static final String REPOSITORY_PATH = "jdbc/repository/portletPrefs";

  /**
   * Schema name passed to SchemaManager to find the repository user; it is also the value reported
   * in repository connection errors.
   */
  private static final String BASE_SCHEMA_NAME = "PORTAL";

  /**
   * Prefix that turns a host connect string into a thin-driver JDBC URL; both the
   * direct-connection constructor and getRepositoryDataSource prepend it.
   */
  private static final String THIN_URL_PREFIX = "jdbc:oracle:thin:@";
  /**
   * Key names and the handle_type codes they are stored as. save and putDataItems map names to
   * codes, and getDataItems maps the codes back and skips any other code, so a key named neither
   * way is written with code 0 and never listed again.
   */
  private static final String REGISTRATION_TYPE = "registration";
  private static final int REGISTRATION_TYPE_INT = 1;
  private static final String PREFERENCE_TYPE = "preferences";
  private static final int PREFERENCE_TYPE_INT = 2;

  /**
   * Backs the empty stream that readPersistentObject passes to load when the long_value column is
   * null.
   */
  private static final byte[] EMPTY_BYTES = new byte[0];

  private static final String CLASS_NAME =
    DatabaseDataLoader.class.getName();
  private static final Logger LOGGER =
    Logger.getLogger(CLASS_NAME);

  /**
   * Fixed at construction; every getConnection call borrows from it, so a loader never switches
   * sources.
   */
  private final DataSource mDataSource;

  // ------------------------------------------------------------------------
  // The following fields identify the data source used.
  // ------------------------------------------------------------------------
  private boolean mJNDIDataSource = false;

  /**
   * Set together with mJNDIDataSource only when the JNDI lookup in the first constructor succeeds.
   * At most one of the two flags is ever true, and both stay false for the direct-connection
   * constructor.
   */
  private String mJNDIDataSourceName;

  private boolean mRepositoryDataSource = false;

  /**
   * Kept only by the direct-connection constructor for toString and connection error text;
   * mPassword is never printed, asterisks appear in its place.
   */
  private String mUsername;

  private String mPassword;

  private String mUrl;


  /**
   * Constructor which looks up the named data source, falling back to the
   * portal repository data source if the lookup fails.
   *
   * @param dataSourceName the JNDI name of a data source (typically
   * physically defined on the web application server) which should be used as
   * as a repository. If it cannot be looked up, the datasource which points
   * to the portal repository will be used.
   *
   * @throws IOException if neither data source can be obtained.
   */
  public DatabaseDataLoader(String dataSourceName) throws IOException {
    DataSource ds;

    // A successful lookup selects the named source; any NamingException, such as an unbound name,
    // falls back to the repository source instead of failing.
    try {
      InitialContext ic = new InitialContext();

      ds = (DataSource)ic.lookup(dataSourceName);
      mJNDIDataSource = true;
      mJNDIDataSourceName = dataSourceName;
    } catch(NamingException ne) {
      try {
        ds = getRepositoryDataSource();
      }
      catch(IOException e) {
        LOGGER.logp(Level.WARNING, CLASS_NAME, "<init>",
          "Cannot use Portal respository datasource.", e);

        // Both sources failed: the error names the requested JNDI name and the repository path,
        // while the underlying cause is only logged above.
        throw
          new ContainerIOException("ERR_DATASOURCE_LOOKUP",
            new Object[] { dataSourceName, REPOSITORY_PATH });
      }

      mRepositoryDataSource = true;
    }

    mDataSource = ds;
  }

  /**
   * Constructor you can use to use a database this class knows nothing about.
   *
   * @throws SQLException if the data source can't be created.
   */
  public DatabaseDataLoader(String username, String password, String conn)
    throws SQLException {
    OracleDataSource ods = new OracleDataSource();
    // The URL is the prefix plus the connect string, e.g. conn "dbhost:1521:orcl" becomes
    // "jdbc:oracle:thin:@dbhost:1521:orcl"; the raw conn is kept in mUrl for messages.
    StringBuilder builder =
      new StringBuilder(THIN_URL_PREFIX.length() + conn.length()).
        append(THIN_URL_PREFIX);

    mUrl = conn;

    String url = builder.append(conn).toString();

    ods.setURL(url);
    mUsername = username;
    ods.setUser(username);
    mPassword = password;
    ods.setPassword(password);
    // Neither flag is set here, so toString, getDatasourceName and getConnection take their
    // direct-connection branches.
    mDataSource = ods;
  }

  public String toString() {
    StringBuilder buf = new StringBuilder(200);

    buf.append(getClass().getName());

    // Branches follow the flags set by the constructors; the last branch prints user and URL but
    // masks the password with asterisks.
    if(mJNDIDataSource) {
      buf.append(": user defined JNDI datasource = " + mJNDIDataSourceName);
    } else if(mRepositoryDataSource) {
      buf.append(": Portal repository datasource = " + REPOSITORY_PATH);
    } else {
      buf.append(": user defined database connection = ").append(mUsername).
        append("/").append("******").append("@").append(mUrl);
    }

    return(buf.toString());
  }

  /**
   * Returns the name of the data source (if any) under which data will be
   * saved.
   *
   * @return the name of the data source (if any) under which data will be
   * saved; null if no data source is used.
   */
  public String getDatasourceName() {
    // Returns null for a loader built from user, password and connect string, since neither flag
    // is set then.
    if(mJNDIDataSource) {
      return(mJNDIDataSourceName);
    } else if(mRepositoryDataSource) {
      return(REPOSITORY_PATH);
    }

    return(null);
  }

  /**
   * {@inheritDoc}
   */
  public void create(DataGroup group) throws IOException {
    final String METHOD_NAME = "create";

    Connection connection = getConnection();
    PreparedStatement insert = null;

    try {
      // Manual commit means the rollback in finally undoes the insert if anything fails before
      // commit, and has nothing to undo after a successful commit.
      connection.setAutoCommit(false);

      insert =
        connection.prepareStatement("insert into wwptl_wsrp_handle_data$ " +
          "(handle, parent_handle) values (?, ?)");
      insert.setString(1, group.getHandle());

      DataGroup parent = group.getParent();

      // A root group gets a SQL NULL parent_handle, which is what the start-with clause in
      // getDataItems treats as a tree root.
      if(parent == null) {
        insert.setNull(2, Types.VARCHAR);
      } else {
        insert.setString(2, parent.getHandle());
      }

      insert.executeUpdate();
      connection.commit();

      if(LOGGER.isLoggable(Level.FINE)) {
        LOGGER.logp(Level.FINE, CLASS_NAME, METHOD_NAME,
          "Inserted handle for DataGroup: " + group);
      }
    } catch(SQLException e) {
      // Any SQL failure, including one from commit, is reported with the group's handle; finally
      // still closes the statement, rolls back and closes the connection.
      throw new
        ContainerIOException("ERR_HANDLE_CREATE",
        new Object[] { group.getHandle() }, e);
    } finally {
      quietClose(insert);

      // Rollback failures are logged rather than thrown so they cannot replace an exception
      // already in flight, and the connection still gets closed.
      try {
        connection.rollback();
      } catch(Exception e) {
        if(LOGGER.isLoggable(Level.WARNING)) {
          LOGGER.logp(Level.WARNING, CLASS_NAME, METHOD_NAME,
            "Error rolling back transaction.", e);
        }
      }

      quietClose(connection);
    }
  }

  /**
   * {@inheritDoc}
   */
  public boolean exists(DataGroup group) throws IOException {
    Connection connection = getConnection();
    PreparedStatement stmt = null;

    try {
      stmt =
        connection.prepareStatement("select handle from " +
          "wwptl_wsrp_handle_data$ where handle=?");
      stmt.setString(1, group.getHandle());

      ResultSet result = stmt.executeQuery();
      // True when at least one row has this handle, whether it is a bare group row or one holding
      // data; no column value is read.
      boolean retVal = result.next();

      return(retVal);
    } catch(SQLException e) {
      throw new
        ContainerIOException("ERR_HANDLE_EXISTS",
        new Object[] { group.getHandle() }, e);
    } finally {
      quietClose(stmt);
      quietClose(connection);
    }
  }

  /**
   * {@inheritDoc}
   */
  public void destroy(DataGroup group) throws IOException {
    String handle = group.getHandle();
    Connection connection = getConnection();
    PreparedStatement delete = null;

    try {
      delete =
        connection.prepareStatement("delete from wwptl_wsrp_handle_data$ " +
          "where handle=?");
      // Removes only the row with this exact handle; this statement does not touch rows that name
      // it as their parent_handle.
      delete.setString(1, handle);
      delete.executeUpdate();
    } catch(SQLException e) {
      throw new
        ContainerIOException("ERR_HANDLE_DESTROY", new Object[] { handle }, e);
    } finally {
      quietClose(delete);
      quietClose(connection);
    }
  }

  /**
   * {@inheritDoc}
   */
  public Object load(DataItemKey key) throws IOException {
    final String METHOD_NAME = "load";

    Connection connection = getConnection();
    PreparedStatement stmt = null;
    Persistent retVal = null;

    try {
      // The row is found by the group's handle alone; the key's name does not narrow the query.
      stmt =
        connection.prepareStatement("select data_class, long_value " +
          "from wwptl_wsrp_handle_data$ where handle=? ");
      stmt.setString(1, key.getGroup().getHandle());

      ResultSet result = stmt.executeQuery();

      // No matching row leaves retVal null, so a missing handle loads as null rather than as an
      // error.
      if(result.next()) {
        retVal =
          readPersistentObject(result.getBinaryStream(2),
            result.getString(1));
      }

      if(LOGGER.isLoggable(Level.FINE)) {
        LOGGER.logp(Level.FINE, CLASS_NAME, METHOD_NAME,
          "Loaded object of class " +
            (retVal == null ? null : retVal.getClass().getName()) +
            " for DataItemKey: " + key);
      }

      return(retVal);
    } catch(RuntimeException e) {
      throw e;
    } catch(Exception e) {
      throw new
        ContainerIOException("ERR_PREFERENCE_GET",
        new Object[] { key.toString() }, e);
    } finally {
      quietClose(stmt);
      quietClose(connection);
    }
  }

  /**
   * {@inheritDoc}
   */
  public void save(DataItemKey key, Object value) throws IOException {
    final String METHOD_NAME = "save";

    // Values that are not Persistent are logged and the call returns normally with nothing
    // written.
    if(!(value instanceof Persistent)) {
      LOGGER.logp(Level.WARNING, CLASS_NAME, METHOD_NAME,
        "Object [" + value + "] does not implement " +
          Persistent.class.getName() + " and cannot be saved.");

      return;
    }

    // Serialization happens before a connection is borrowed, so a failing Persistent.save never
    // opens a transaction.
    ByteArrayOutputStream bos = new ByteArrayOutputStream();

    try {
      ((Persistent)value).save(bos);
    } catch(IOException ioe) {
      throw new
        ContainerIOException("ERR_PREFERENCE_SET",
        new Object[] { key.toString() }, ioe);
    }

    byte[] bytes = bos.toByteArray();
    InputStream byteStream = new ByteArrayInputStream(bytes);
    Connection connection = getConnection();
    PreparedStatement select = null;
    PreparedStatement update = null;
    String handle = key.getGroup().getHandle();
    int handleType = 0;

    // Maps the key name to its handle_type code; any other name leaves 0.
    if(key.getName().equals(REGISTRATION_TYPE)) {
      handleType = REGISTRATION_TYPE_INT;
    } else if(key.getName().equals(PREFERENCE_TYPE)) {
      handleType = PREFERENCE_TYPE_INT;
    }

    try {
      // The select for update locks an existing row until commit or rollback, so the choice
      // between update and insert below holds for the rest of this transaction.
      connection.setAutoCommit(false);
      select =
        connection.prepareStatement("select handle from " +
          "wwptl_wsrp_handle_data$ where handle=? for update");
      select.setString(1, handle);

      ResultSet result = select.executeQuery();

      // Both statements bind data_class, long_value, handle_type and handle in the same order, so
      // the parameter code below serves either one.
      if(result.next()) {
        update =
          connection.prepareStatement("update wwptl_wsrp_handle_data$ " +
            "set data_class=?, long_value=?, handle_type=? where handle=?");
      } else {
        update =
          connection.prepareStatement("insert into wwptl_wsrp_handle_data$ " +
            "(data_class, long_value, handle_type, handle ) values " +
            "(?, ?, ?, ?)");
      }

      // data_class records the runtime class name so readPersistentObject can later re-create the
      // value.
      update.setString(1, value.getClass().getName());
      update.setBinaryStream(2, byteStream, bytes.length);
      update.setInt(3, handleType);
      update.setString(4, handle);
      update.executeUpdate();
      connection.commit();

      if(LOGGER.isLoggable(Level.FINE)) {
        LOGGER.logp(Level.FINE, CLASS_NAME, METHOD_NAME,
          "Saved object of class " + value.getClass().getName() +
            " against key: " + key);
      }
    } catch(SQLException e) {
      throw new
        ContainerIOException("ERR_PREFERENCE_SET",
        new Object[] { key.toString() }, e);
    } finally {
      quietClose(select);
      quietClose(update);

      // Besides undoing uncommitted work, the rollback releases the row lock taken by the select
      // when commit was not reached.
      try {
        connection.rollback();
      } catch(Exception e) {
        if(LOGGER.isLoggable(Level.WARNING)) {
          LOGGER.logp(Level.WARNING, CLASS_NAME, METHOD_NAME,
            "Error rolling back transaction.", e);
        }
      }

      quietClose(connection);
    }
  }

  public List<SavedDataItem> getDataItems()
    throws IOException {
    final String METHOD_NAME = "getDataItems";
    final long start = System.currentTimeMillis();
    Connection connection = getConnection();
    PreparedStatement stmt = null;
    List<SavedDataItem> items = new LinkedList<SavedDataItem>();

    try {
      // Hierarchical query: rows start from those with a null parent_handle and follow each chain
      // of children, so a parent is read before its descendants; rows not reachable from such a
      // root are not returned.
      stmt =
           connection.prepareStatement("select handle, parent_handle, " +
           "handle_type, data_class, long_value from " +
           "wwptl_wsrp_handle_data$ start with " +
           "parent_handle is null connect by prior handle = " +
           "parent_handle");

      ResultSet result = stmt.executeQuery();

      // Each row has its own try, so a bad row is logged and skipped while the remaining rows are
      // still read; only a failure of the query or cursor itself aborts the listing.
      while(result.next()) {
        try {
          Object o =
            readPersistentObject(result.getBinaryStream(5),
              result.getString(4));
          int handleType = result.getInt(3);
          String name = null;

          // Codes 1 and 2 map back to the key names used by save; any other value, including 0
          // from a SQL NULL, is logged and the row skipped.
          if(handleType == REGISTRATION_TYPE_INT) {
            name = REGISTRATION_TYPE;
          } else if(handleType == PREFERENCE_TYPE_INT) {
            name = PREFERENCE_TYPE;
          } else {
            if(LOGGER.isLoggable(Level.WARNING)) {
              LOGGER.logp(Level.WARNING, CLASS_NAME, METHOD_NAME,
                "Ignoring persisted object of unrecognized type: " + handleType);
            }

            continue;
          }

          // Each item carries handle, parent handle, key name and rebuilt object, which is what
          // putDataItems needs to recreate both the group row and its value.
          SavedDataItem sdi =
            new SavedDataItem(result.getString(1), result.getString(2),
            name, o);

          items.add(sdi);

          if(LOGGER.isLoggable(Level.FINE)) {
            LOGGER.logp(Level.FINE, CLASS_NAME, METHOD_NAME,
              "Read persisted object: " + sdi);
          }
        } // end try
        catch(SQLException e) {
          if(LOGGER.isLoggable(Level.WARNING)) {
            LOGGER.logp(Level.WARNING, CLASS_NAME, METHOD_NAME,
              "Error reading persisted object from database. " +
                "Continuing to process remaining objects.", e);
          }
        }
        catch(IllegalAccessException e) {
          if(LOGGER.isLoggable(Level.WARNING)) {
            LOGGER.logp(Level.WARNING, CLASS_NAME, METHOD_NAME,
              "Unable to recreate persisted object. " +
                "Continuing to process remaining objects.", e);
          }
        }
        catch(ClassNotFoundException e) {
          if(LOGGER.isLoggable(Level.WARNING)) {
            LOGGER.logp(Level.WARNING, CLASS_NAME, METHOD_NAME,
              "Class definiton for persisted object not available. " +
                "Continuing to process remaining objects.", e);
          }
        }
        catch(InstantiationException e) {
          if(LOGGER.isLoggable(Level.WARNING)) {
            LOGGER.logp(Level.WARNING, CLASS_NAME, METHOD_NAME,
              "Unable to instantiate persisted object. " +
                "Continuing to process remaining objects.", e);
          }
        }
        catch(IOException e) {
          if(LOGGER.isLoggable(Level.WARNING)) {
            LOGGER.logp(Level.WARNING, CLASS_NAME, METHOD_NAME,
              "Unable to load persisted object. " +
                "Continuing to process remaining objects.", e);
          }
        }
      } // end while
    } // end try
    catch(SQLException e) {
      throw new ContainerIOException("ERR_LIST_PERSISTED_OBJECTS", null, e);
    }
    finally {
      quietClose(stmt);
      quietClose(connection);
    }

    // Elapsed time is computed only when FINE logging is on; it covers the query, object
    // rebuilding and cleanup.
    if(LOGGER.isLoggable(Level.FINE)) {
      final long end = System.currentTimeMillis();

      LOGGER.logp(Level.FINE, CLASS_NAME, METHOD_NAME,
        "[perf] Reading " + items.size() + " items took " +
        new Long(end - start) + "ms");
    }

    return(items);
  }

  /**
   * Writes a list of items, as produced by getDataItems, in one transaction: for each item it
   * ensures the group row exists, then updates or inserts its value, and it returns how many items
   * were written.
   */
  public int putDataItems(List<SavedDataItem> dataItems) throws IOException {
    final String METHOD_NAME = "putDataItems";
    final long start = System.currentTimeMillis();

    if(LOGGER.isLoggable(Level.FINE)) {
      LOGGER.logp(Level.FINE, CLASS_NAME, METHOD_NAME,
        "Called with " + dataItems.size() + " items to save");
    }

    Connection connection = getConnection();
    PreparedStatement groupExists = null;
    PreparedStatement insertGroup = null;
    PreparedStatement itemExists = null;
    PreparedStatement updateItem = null;
    PreparedStatement insertItem = null;
    int loadedItems = 0;

    try {
      // Auto-commit is off so the whole batch commits together at the end; the five statements are
      // prepared once and reused for every item.
      connection.setAutoCommit(false);

      groupExists =
        connection.prepareStatement("select handle from " +
          "wwptl_wsrp_handle_data$ where handle=?");
      insertGroup =
        connection.prepareStatement("insert into wwptl_wsrp_handle_data$ " +
          "(handle, parent_handle) values (?, ?)");
      itemExists =
        connection.prepareStatement("select handle from " +
          "wwptl_wsrp_handle_data$ where handle=? for update");
      updateItem =
        connection.prepareStatement("update wwptl_wsrp_handle_data$ set " +
          "data_class=?, long_value=?, handle_type=? where handle=?");
      insertItem =
        connection.prepareStatement("insert into wwptl_wsrp_handle_data$ " +
          "(data_class, long_value, handle_type, handle) values " +
          "(?, ?, ?, ?)");

      for(final SavedDataItem sdi : dataItems) {
        final String handle = sdi.getHandle();
        final String parentHandle = sdi.getParentHandle();
        final String name = sdi.getName();
        final Object data = sdi.getData();
        DataGroup parent = null;

        // A null parent handle makes a root group, matching the NULL parent_handle written below.
        if(parentHandle != null) {
          parent = new SimpleDataGroup(parentHandle, this);
        }

        DataGroup dg = new SimpleDataGroup(handle, parent, this);

        try {
          groupExists.setString(1, dg.getHandle());

          ResultSet groupExistsResult = groupExists.executeQuery();
          boolean exists = groupExistsResult.next();

          // The result set is closed at once because groupExists is executed again for the next
          // item.
          quietClose(groupExistsResult);

          if(!exists) {
            insertGroup.setString(1, dg.getHandle());

            if(parent == null) {
              insertGroup.setNull(2, Types.VARCHAR);
            } else {
              insertGroup.setString(2, parent.getHandle());
            }

            insertGroup.executeUpdate();

            if(LOGGER.isLoggable(Level.FINE)) {
              LOGGER.logp(Level.FINE, CLASS_NAME, METHOD_NAME,
                "Inserted handle for DataGroup: " + dg);
            }
          } else {
            if(LOGGER.isLoggable(Level.FINE)) {
              LOGGER.logp(Level.FINE, CLASS_NAME, METHOD_NAME,
                "Data group [" + dg + "] already exists.");
            }
          }

          ByteArrayOutputStream bos = new ByteArrayOutputStream();

          try {
            ((Persistent)data).save(bos);
          } catch(IOException ioe) {
            throw new
              ContainerIOException("ERR_PREFERENCE_SET",
              new Object[] {dg.getHandle() }, ioe);
          }

          byte[] bytes = bos.toByteArray();
          InputStream byteStream = new ByteArrayInputStream(bytes);
          int handleType = 0;

          // Same name-to-code mapping as in save; an unknown name stores 0.
          if(name.equals(REGISTRATION_TYPE)) {
            handleType = REGISTRATION_TYPE_INT;
          } else if(name.equals(PREFERENCE_TYPE)) {
            handleType = PREFERENCE_TYPE_INT;
          }

          itemExists.setString(1, handle);

          PreparedStatement upsert;
          ResultSet itemExistsResult = itemExists.executeQuery();

          // As in save, a for-update select decides whether the shared update or insert statement
          // runs; both bind parameters in the same order.
          if(itemExistsResult.next()) {
            upsert = updateItem;
          } else {
            upsert = insertItem;
          }

          quietClose(itemExistsResult);
          upsert.setString(1, data.getClass().getName());
          upsert.setBinaryStream(2, byteStream, bytes.length);
          upsert.setInt(3, handleType);
          upsert.setString(4, handle);
          upsert.executeUpdate();

          if(LOGGER.isLoggable(Level.FINE)) {
            LOGGER.logp(Level.FINE, CLASS_NAME, METHOD_NAME,
              "Saved object of class " + data.getClass().getName() +
                " for '" + name + "' data item " + handle);
          }

          // Counts only items that got through both statements; an item hitting a SQLException or
          // IOException is logged and left out of the count, and the loop moves on.
          loadedItems++;
        }
        catch(SQLException e){
          if(LOGGER.isLoggable(Level.WARNING)) {
            LOGGER.logp(Level.WARNING, CLASS_NAME, METHOD_NAME,
              "Error saving item - " + sdi, e);
          }
        }
        catch(IOException e) {
          if(LOGGER.isLoggable(Level.WARNING)) {
            LOGGER.logp(Level.WARNING, CLASS_NAME, METHOD_NAME,
              "Error serializing item - " + sdi, e);
          }
        }
      } // end for

      // One commit covers every item that succeeded.
      connection.commit();
    } // end try
    catch(SQLException e) {
      // Only failures outside the per-item handlers, such as setAutoCommit, preparing statements
      // or the commit itself, roll back the whole batch and are rethrown.
      try {
        connection.rollback();
      } catch(SQLException e2) {
        if(LOGGER.isLoggable(Level.WARNING)) {
          LOGGER.logp(Level.WARNING, CLASS_NAME, METHOD_NAME,
            "Error rolling back transaction.", e2);
        }
      }

      throw new ContainerIOException("ERR_UNEXPECTED_DATABASE", null, e);
    }
    finally {
      quietClose(groupExists);
      quietClose(insertGroup);
      quietClose(itemExists);
      quietClose(updateItem);
      quietClose(insertItem);
      quietClose(connection);
    }

    if(LOGGER.isLoggable(Level.FINE)) {
      final long end = System.currentTimeMillis();

      LOGGER.logp(Level.FINE, CLASS_NAME, METHOD_NAME,
        "[perf] Saving " + dataItems.size() + " items took " +
        new Long(end - start) + "ms");
    }

    // May be smaller than dataItems.size(), e.g. 10 items with 2 per-item failures return 8.
    return(loadedItems);
  }

  /**
   * Closes a result set and logs any error instead of throwing, so it can be called in cleanup
   * code and with null.
   */
  private static void quietClose(ResultSet rs) {
    try {
      if(rs != null) {
        rs.close();
      }
    }
    catch(Exception e){
      if(LOGGER.isLoggable(Level.WARNING)) {
        LOGGER.logp(Level.WARNING, CLASS_NAME, "quietClose",
          "Error closing result set.", e);
      }
    }
  }

  /**
   * Same as the result-set variant, for statements; null is ignored.
   */
  private static void quietClose(Statement s) {
    try {
      if(s != null) {
        s.close();
      }
    }
    catch(Exception e){
      if(LOGGER.isLoggable(Level.WARNING)) {
        LOGGER.logp(Level.WARNING, CLASS_NAME, "quietClose",
          "Error closing statement.", e);
      }
    }
  }

  /**
   * Same as the other variants, for connections; it is the last cleanup step in every public
   * operation.
   */
  private static void quietClose(Connection c) {
    try {
      if(c != null) {
        c.close();
      }
    }
    catch(Exception e){
      if(LOGGER.isLoggable(Level.WARNING)) {
        LOGGER.logp(Level.WARNING, CLASS_NAME, "quietClose",
          "Error closing connection.", e);
      }
    }
  }

  /**
   * Rebuilds a value from its stored class name and bytes: the oracle.webdb.wsrp.server package
   * prefix in the name is rewritten to oracle.portlet.server.containerimpl, and the class is
   * loaded and initialized through the thread's context class loader. It is then instantiated with
   * its no-argument constructor and filled by load.
   */
  private Persistent readPersistentObject(InputStream is, String className)
    throws ClassNotFoundException, InstantiationException,
    IllegalAccessException, IOException {
    Persistent obj =
      (Persistent)Class.forName(className.
        replaceAll("oracle.webdb.wsrp.server",
        "oracle.portlet.server.containerimpl"), true,
        Thread.currentThread().getContextClassLoader()).newInstance();

    // A null stream, from a NULL long_value, becomes an empty one so load always receives a
    // stream.
    obj.load((is == null) ? new ByteArrayInputStream(EMPTY_BYTES) : is);

    return(obj);
  }

  /**
   * Borrows a connection from the chosen source, which each caller must close. Failures are
   * reported according to the source type: the JNDI name, the repository schema name, or user and
   * URL with the password masked.
   */
  private Connection getConnection() throws IOException {
    try {
      return(mDataSource.getConnection());
    } catch(SQLException se) {
      if(mJNDIDataSource) {
        throw new
          ContainerIOException("ERR_DATASOURCE_CONNECT",
          new Object[] { mJNDIDataSourceName }, se);
      } else if(mRepositoryDataSource) {
        throw new
          ContainerIOException("ERR_REPOSITORY_CONNECT",
          new Object[] { BASE_SCHEMA_NAME }, se);
      } else {
        throw new
          ContainerIOException("ERR_DATABASE_CONNECT",
          new Object[] { mUsername, "******", mUrl }, se);
      }
    }
  }

  /**
   * Builds or reuses the repository data source from the schema user, connect string and password
   * that SchemaManager reports.
   */
  private DataSource getRepositoryDataSource() throws IOException {
    try {
      // Probing the class first turns a missing SchemaManager into ERR_REPOSITORY_CONNECT.
      // Otherwise the first use below would raise a NoClassDefFoundError, which is not an
      // Exception and so escapes the catch further down.
      Thread.currentThread().getContextClassLoader().loadClass(
        "oracle.ias.repository.SchemaManager");
    } catch(ClassNotFoundException e) {
      throw
        new ContainerIOException("ERR_REPOSITORY_CONNECT",
        new Object[] { BASE_SCHEMA_NAME }, e);
    }

    try {
      SchemaManager sm = new SchemaManager();
      String username = sm.getSchema(BASE_SCHEMA_NAME);
      // The connect string from SchemaManager gets the same thin-driver prefix as in the
      // direct-connection constructor.
      String dburl = THIN_URL_PREFIX + sm.getDBConnect(username);
      String password = sm.getDBPassword(username);
      InitialContext ic = new InitialContext();
      OracleDataSource ods;

      // All loaders using the repository share the one data source bound at REPOSITORY_PATH. It is
      // created, configured and then bound only when the lookup fails.
      try {
        // return existing registered datasource, if any
        ods = (OracleDataSource)ic.lookup(REPOSITORY_PATH);
      } catch(NamingException ne) {
        ods = new OracleDataSource();
        ods.setUser(username);
        ods.setPassword(password);
        ods.setURL(dburl);
        // Connection caching lets the getConnection call made by every operation reuse pooled
        // connections instead of opening a new one each time.
        ods.setConnectionCachingEnabled(true);
        ic.bind(REPOSITORY_PATH, ods);
      }

      return(ods);
    } catch(Exception e) {
      throw
        new ContainerIOException("ERR_REPOSITORY_CONNECT",
        new Object[] { BASE_SCHEMA_NAME }, e);
    }
  }
}
