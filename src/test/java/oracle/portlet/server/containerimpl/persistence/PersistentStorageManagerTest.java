/*
 * Checks that items saved through PersistentStorageManager's default file store can be read back
 * whether the Java Object Cache is on or off. It also checks that items of destroyed or unknown
 * groups raise ContainerObjectNotFoundException, and that a write which cannot reach the disk
 * raises IOException. Every manager comes from manager(boolean), which rebinds the disable env
 * entry, resets the singleton and then asks for an instance, in that order. Group names carry
 * System.nanoTime() so that repeated runs in the shared target/oracle-home tree do not collide.
 */
package oracle.portlet.server.containerimpl.persistence;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import javax.naming.Context;
import javax.naming.InitialContext;

import oracle.portlet.server.containerimpl.ContainerObjectNotFoundException;
import oracle.portlet.server.containerimpl.EnvEntry;
import oracle.portlet.server.containerimpl.PortletPreferencesImpl;

import org.eclipse.jetty.jndi.NamingUtil;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The default file store through PersistentStorageManager, with the Java Object Cache and with the
 * disableJavaObjectCache env entry set.
 */
public class PersistentStorageManagerTest
{
  @BeforeClass
  public static void setOracleHome()
  {
    // The manager is never built before oracle.home is set. The item path in
    // saveFailsWhenTheDiskIsFull is built from this same property, so the two always agree.
    System.setProperty("oracle.home", new File("target/oracle-home").getAbsolutePath());
  }

  /** Leaves the env entry at its default, the cache on. */
  @AfterClass
  public static void restoreDefault() throws Exception
  {
    manager(true);
  }

  /** The manager as made with the cache on or off. */
  private static PersistentStorageManager manager(boolean cache) throws Exception
  {
    // java:comp of the test's JNDI provider, Jetty's (jetty-jndi on the test class path)
    NamingUtil.bind((Context)new InitialContext().lookup("java:comp"),
      EnvEntry.DISABLE_JAVA_OBJECT_CACHE.getName().substring("java:comp/".length()), String.valueOf(!cache));
    // The env entry name is a full java:comp/ path, and the bind above strips that prefix to make
    // it relative to the looked-up java:comp context. Without the reset, getInstance would return
    // the manager built under the earlier setting, and the instanceof checks would see the wrong
    // storage type.
    PersistentStorageManager.reset();
    return PersistentStorageManager.getInstance();
  }

  /**
   * The result holds a single preference, "names", whose values keep the order given, so names()
   * returns them in that order.
   */
  private static PortletPreferencesImpl preferences(String... values) throws Exception
  {
    PortletPreferencesImpl preferences = new PortletPreferencesImpl();
    preferences.setValues("names", values);
    return preferences;
  }

  private static String[] names(PersistentStorage storage, String item) throws Exception
  {
    // The cast relies on get returning the PortletPreferencesImpl that set stored. The null
    // default means a missing "names" preference comes back as null and fails the array
    // comparison.
    return ((PortletPreferencesImpl)storage.get(item)).getValues("names", null);
  }

  @Test
  public void itemsSavedInOneModeReadBackInTheOther() throws Exception
  {
    String group = "G:" + System.nanoTime();
    PersistentStorage plain = manager(false).createPersistentStorage(group);
    // The instanceof checks prove the mode switch took effect before any data crosses between the
    // two storages.
    assertTrue(plain instanceof SimplePersistentStorage);
    // The ampersand here and the non-ASCII text below check that the stored form round trips
    // markup-special and non-ASCII characters in both directions.
    plain.set("first", preferences("Alice", "Bob & Co"));

    PersistentStorage cached = manager(true).getPersistentStorage(group);
    assertTrue(cached instanceof PersistentCacheGroup);
    assertArrayEquals(new String[] { "Alice", "Bob & Co" }, names(cached, "first"));
    cached.set("second", preferences("Grüße"));

    // A third manager, again without the cache, reads what the cached mode wrote.
    assertArrayEquals(new String[] { "Grüße" }, names(manager(false).getPersistentStorage(group), "second"));
  }

  @Test
  public void unknownAndDestroyedItemsAreNotFound() throws Exception
  {
    for (boolean cache : new boolean[] { false, true })
    {
      // Each pass uses fresh group names, so the second mode never sees items left by the first.
      PersistentStorageManager manager = manager(cache);
      PersistentStorage parent = manager.createPersistentStorage("P:" + System.nanoTime());
      PersistentStorage child = manager.createPersistentStorage("C:" + System.nanoTime(), parent);
      child.set("item", preferences("x"));
      assertArrayEquals(new String[] { "x" }, names(child, "item"));
      // Destroying the parent must also take away the items of a group created under it.
      parent.destroy();
      assertNotFound(child, "item");
      // A group that was never created reports the item as not found.
      assertNotFound(manager.getPersistentStorage("U:" + System.nanoTime()), "item");
    }
  }

  /** A save whose data cannot reach the disk fails instead of passing as done. */
  @Test
  public void saveFailsWhenTheDiskIsFull() throws Exception
  {
    String group = "F" + System.nanoTime();
    PersistentStorage plain = manager(false).createPersistentStorage(group);
    plain.set("item", preferences("x"));
    // The path assumes the file store keeps an item as
    // <oracle.home>/portal/portletdata/<group>/<item>.dat.
    Path item = Paths.get(System.getProperty("oracle.home"), "portal", "portletdata", group, "item.dat");
    // The file is deleted first because Files.createSymbolicLink throws FileAlreadyExistsException
    // when the path already exists.
    Files.delete(item);
    // Every write to /dev/full fails as on a full disk.
    Files.createSymbolicLink(item, Paths.get("/dev/full"));
    try
    {
      plain.set("item", preferences("y"));
      // If the failed write were swallowed, set would return normally and fail() would end the
      // test.
      fail();
    }
    catch (IOException expected)
    {
    }
    // Reached only after the expected IOException was caught, since fail() throws an
    // AssertionError.
    plain.destroy();
  }

  /**
   * Passes only when get throws ContainerObjectNotFoundException; any other exception propagates
   * and fails the test.
   */
  private static void assertNotFound(PersistentStorage storage, String item) throws Exception
  {
    try
    {
      storage.get(item);
      fail(storage + " still holds " + item);
    }
    catch (ContainerObjectNotFoundException expected)
    {
    }
  }
}
