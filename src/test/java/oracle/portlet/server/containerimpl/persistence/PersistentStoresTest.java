/*
 * Runs ServerImpl against real file and database stores, configured only through env entries bound
 * in the test's JNDI. The data source and the handle table are set up once for the class. Each
 * scenario then calls configure to bind the store, root, data source name and cache setting,
 * writes through registerCloneAndGreet, and reads back through assertGreets. Every start() builds
 * a fresh ServerImpl and resets the storage manager, so reads come from the store rather than from
 * the previous server's memory. The migration checks reuse the handles of the first store, which
 * proves the copied data is complete.
 */
package oracle.portlet.server.containerimpl.persistence;

import static oracle.portlet.server.containerimpl.ServerImplFixture.markupParams;
import static oracle.portlet.server.containerimpl.ServerImplFixture.portlet;
import static oracle.portlet.server.containerimpl.ServerImplFixture.runtime;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.sql.Connection;
import java.util.HashMap;

import javax.naming.Context;
import javax.naming.InitialContext;
import javax.servlet.ServletContext;

import oracle.jdbc.pool.OracleDataSource;
import oracle.portlet.server.container.InteractionParams;
import oracle.portlet.server.container.InvalidRegistrationException;
import oracle.portlet.server.container.NamedString;
import oracle.portlet.server.container.RegistrationContext;
import oracle.portlet.server.container.RegistrationData;
import oracle.portlet.server.containerimpl.EnvEntry;
import oracle.portlet.server.containerimpl.PersistenceMigrationTool;
import oracle.portlet.server.containerimpl.ServerImpl;
import oracle.portlet.server.containerimpl.ServerImplFixture;
import oracle.portlet.wsrp.WSRPVersion;

import org.eclipse.jetty.jndi.NamingUtil;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.postgresql.ds.PGSimpleDataSource;

/**
 * The file and database stores under ServerImpl over src/main/webapp and its sample portlet, which
 * stores the greeting of an action as its preference: a registration and a cloned portlet's
 * preference survive a restart of the application, the migration tool copies a file store into
 * another one and into the database, a data source name that is not bound takes the repository
 * data source, and an unknown registration handle is refused.
 */
public class PersistentStoresTest
{
  /**
   * Given both to the fake ServletContext and to each request started in start().
   */
  private static final File WEBAPP = new File("src/main/webapp");

  /**
   * Bound in bindDataSource, and the data source name that the shorter configure overload always
   * passes.
   */
  private static final String DATA_SOURCE = "jdbc/portletPrefs";

  /**
   * In the host:port:name form given to the migration tool's -destDatabase. It names the same
   * database as the URL bound in bindDataSource.
   */
  private static final String DATABASE = "127.0.0.1:5432:test";

  @BeforeClass
  public static void bindDataSource() throws Exception
  {
    // The same oracle.home as the other persistence test, so the default portletdata store lands
    // under target.
    System.setProperty("oracle.home", new File("target/oracle-home").getAbsolutePath());
    PGSimpleDataSource dataSource = new PGSimpleDataSource();
    dataSource.setUrl("jdbc:postgresql://127.0.0.1:5432/test");
    dataSource.setUser("postgres");
    // Bound as named, where DatabaseDataLoader looks it up.
    NamingUtil.bind(new InitialContext(), DATA_SOURCE, dataSource);
    try (Connection connection = dataSource.getConnection())
    {
      // The table is created from the bundled script only when the database metadata finds no
      // table of that name, so repeated runs against the same database leave it in place.
      if (!connection.getMetaData().getTables(null, null, "wwptl_wsrp_handle_data$", null).next())
      {
        // The whole script is read as UTF-8 and run as one statement.
        connection.createStatement().execute(new String(Files.readAllBytes(Paths.get(
          PersistentStoresTest.class.getResource("wwptl_wsrp_handle_data.sql").toURI())), "UTF-8"));
      }
    }
  }

  /** Leaves the defaults: the file store under oracle.home with the cache. */
  @AfterClass
  public static void restoreDefaults() throws Exception
  {
    // Restores the file store under portletdata with the cache on, so later classes do not inherit
    // a database or cache-off setting.
    configure(EnvEntry.PERSISTENT_STORE_FILE, "portletdata", true);
  }

  @After
  public void endRequest()
  {
    // Clears the WSRP version after each test, so a version set during one test's requests does
    // not carry into the next.
    WSRPVersion.clearWSRPVersion();
  }

  private static void configure(String store, String fileStoreRoot, boolean cache) throws Exception
  {
    // Keeps the data source name bound in bindDataSource.
    configure(store, fileStoreRoot, DATA_SOURCE, cache);
  }

  /** Binds the env entries in java:comp of the test's JNDI provider (Jetty's). */
  private static void configure(String store, String fileStoreRoot, String dataSource, boolean cache) throws Exception
  {
    // Each entry name is a full java:comp/ path, so the loop strips that prefix to bind relative
    // to this context.
    Context comp = (Context)new InitialContext().lookup("java:comp");
    String[][] entries = {
      { EnvEntry.PERSISTENT_STORE.getName(), store },
      { EnvEntry.FILE_STORE_ROOT.getName(), fileStoreRoot },
      { EnvEntry.DATA_SOURCE_NAME.getName(), dataSource },
      { EnvEntry.DISABLE_JAVA_OBJECT_CACHE.getName(), String.valueOf(!cache) } };
    for (String[] entry : entries)
    {
      NamingUtil.bind(comp, entry[0].substring("java:comp/".length()), entry[1]);
    }
    // The reset makes the next manager read the entries just bound.
    PersistentStorageManager.reset();
  }

  /** Starts the application anew: a new server, application and storage manager. */
  private static ServerImpl start()
  {
    // This reset also runs when nothing was reconfigured. It drops the previous manager, so a
    // restart only sees what reached the store.
    PersistentStorageManager.reset();
    ServletContext context = ServerImplFixture.fake(ServletContext.class, WEBAPP, new HashMap<String, Object>());
    ServerImpl server = new ServerImpl();
    server.init(context);
    // The calls after a start are those of a new request.
    WSRPVersion.clearWSRPVersion();
    ServerImplFixture.startRequest(context, WEBAPP);
    return server;
  }

  private static RegistrationContext registration(String handle)
  {
    RegistrationContext registration = new RegistrationContext();
    registration.setRegistrationHandle(handle);
    return registration;
  }

  /** Registers, clones the sample portlet and stores the greeting; returns both handles. */
  private static String[] registerCloneAndGreet(String greeting) throws Exception
  {
    ServerImpl server = start();
    // Registers with empty registration data.
    RegistrationContext registration = server.register(new RegistrationData(), null, null);
    // Clones the offered portlet, so the action below writes to the clone and not to the offered
    // portlet.
    String clone = server.clonePortlet(registration, portlet("E:i1:default"), null, null).getPortletHandle();
    NamedString parameter = new NamedString();
    parameter.setName("greeting");
    parameter.setValue(greeting);
    InteractionParams interaction = new InteractionParams();
    interaction.setFormParameters(new NamedString[] { parameter });
    server.performBlockingInteraction(registration, portlet(clone), runtime(), null, markupParams(null), interaction);
    // Index 0 holds the registration handle and index 1 the clone handle, as assertGreets reads
    // them.
    return new String[] { registration.getRegistrationHandle(), clone };
  }

  /** After a restart, the clone of that registration greets with that greeting. */
  private static void assertGreets(String[] handles, String greeting) throws Exception
  {
    // The registration is rebuilt from its handle alone on a freshly started server, so the
    // clone's greeting must come from stored data.
    String markup = start().getMarkup(registration(handles[0]), portlet(handles[1]), runtime(), null, markupParams(null))
      .getMarkupContext().getItemString();
    // For a greeting "Hi" the markup must start with "<p>Hi, World!</p>". No name parameter was
    // sent, so the name part stays World. The markup is used as the failure message.
    assertTrue(markup, markup.startsWith("<p>" + greeting + ", World!</p>"));
  }

  @Test
  public void fileStoreKeepsItsDataAndMigrates() throws Exception
  {
    // A fresh root per run keeps the store and its copy empty before the test writes.
    File root = new File("target/persistent-stores-test/" + System.nanoTime());
    String store = new File(root, "store").getAbsolutePath();
    String copy = new File(root, "copy").getAbsolutePath();
    // The cache is off, so every read goes to the files.
    configure(EnvEntry.PERSISTENT_STORE_FILE, store, false);
    String[] handles = registerCloneAndGreet("Hi from the files");
    assertGreets(handles, "Hi from the files");

    // Copies file store to file store. The same handles must then greet from the copy alone.
    PersistenceMigrationTool.main(new String[] { "-sourceType", "file", "-sourcePath", store,
      "-destType", "file", "-destPath", copy });
    configure(EnvEntry.PERSISTENT_STORE_FILE, copy, false);
    assertGreets(handles, "Hi from the files");

    // Migrates the original store, not the copy, into the database. The database store is then
    // read through the bound data source.
    PersistenceMigrationTool.main(new String[] { "-sourceType", "file", "-sourcePath", store,
      "-destType", "db", "-destUsername", "postgres", "-destPassword", "postgres", "-destDatabase", DATABASE });
    configure(EnvEntry.PERSISTENT_STORE_DATABASE, "portletdata", false);
    assertGreets(handles, "Hi from the files");
  }

  @Test
  public void databaseStoreKeepsItsData() throws Exception
  {
    configure(EnvEntry.PERSISTENT_STORE_DATABASE, "portletdata", false);
    String[] handles = registerCloneAndGreet("Hi from the database");
    assertGreets(handles, "Hi from the database");
  }

  /** A data source name that is not bound takes the repository data source, as the host's naming allows. */
  @Test
  public void unboundDataSourceFallsBackToTheRepositoryDataSource() throws Exception
  {
    new InitialContext().createSubcontext("jdbc/repository");
    // Nothing is ever bound at jdbc/unbound, so the configured data source name resolves to
    // nothing.
    configure(EnvEntry.PERSISTENT_STORE_DATABASE, "portletdata", "jdbc/unbound", false);
    String[] handles = registerCloneAndGreet("Hi from the repository");
    assertGreets(handles, "Hi from the repository");
    // The fallback must have left an OracleDataSource bound at REPOSITORY_PATH.
    assertTrue(new InitialContext().lookup(DatabaseDataLoader.REPOSITORY_PATH) instanceof OracleDataSource);
  }

  @Test
  public void unknownRegistrationIsInvalidWithAndWithoutCache() throws Exception
  {
    // configure resets the manager, so each pass runs with its own cache setting.
    for (boolean cache : new boolean[] { true, false })
    {
      configure(EnvEntry.PERSISTENT_STORE_FILE, "portletdata", cache);
      try
      {
        // The nanoTime suffix makes a handle that was never registered. The fail message names the
        // cache mode that let it through.
        start().clonePortlet(registration("C:unknown:" + System.nanoTime()), portlet("E:i1:default"), null, null);
        fail("cache " + cache);
      }
      catch (InvalidRegistrationException expected)
      {
      }
    }
  }
}
