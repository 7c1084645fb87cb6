/*
 * Stores named items in hierarchical groups, with a cache region in front of a persistent store.
 * The static block opens the object cache once, when the class is loaded. get, set and destroy
 * each open an access to a region named after the concrete subclass. On a not-found error they
 * define the group and its ancestors, and they always close the access in a finally block. set and
 * destroy take ownership of their key with a ten-second timeout. They update the persistent store
 * through the subclass's CacheGroupLoader first and the cache second, then release ownership.
 */
package oracle.portlet.server.containerimpl.persistence;

import java.io.File;
import java.io.IOException;
import java.io.Serializable;
import java.util.logging.Level;
import java.util.logging.Logger;

import oracle.ias.cache.Attributes;
import oracle.ias.cache.Cache;
import oracle.ias.cache.CacheAccess;
import oracle.ias.cache.CacheException;
import oracle.ias.cache.ObjectExistsException;
import oracle.ias.cache.ObjectNotFoundException;
import oracle.ias.cache.RegionNotFoundException;
import oracle.ias.cache.TimeoutException;
import oracle.portlet.server.containerimpl.ContainerIOException;
import oracle.portlet.server.containerimpl.ContainerObjectNotFoundException;
import oracle.portlet.server.containerimpl.ContainerRuntimeException;

/**
 * A group of objects stored in the Java Object Cache. An abstract class that is
 * extended by each category of object that needs to be persisted. Such
 * persistence is performed using a <code>CacheGroupLoader</code>.
 * <p>
 * The cache is made up of multiple, hierarchical groups.
 */
public abstract class CacheGroup
  implements Serializable, DataGroup, PersistentStorage
{
  private static final String JCACHE_XML =
    "javacache.xml";
  private static final String JCACHE_PORTAL_CONFIG_FILE =
    "portal/conf/" +JCACHE_XML;

  private static final String JCACHE_CONFIG_FILE =
    "javacache/admin/" +JCACHE_XML;

  private static final String CLASS_NAME =
    CacheGroup.class.getName();
  private static final Logger LOGGER =
    Logger.getLogger(CLASS_NAME);

  /**
   * Milliseconds to wait when taking or releasing ownership of a key in set, destroy and
   * releaseOwnershipThenClose.
   */
  private static final int SYNC_TIMEOUT =
    10000; // ms

  static
  {
    if ( !Cache.isReady() )
    {
      try
      {
        String sOracleHome = System.getProperty("oracle.home");
        File oracleHomeDir;
        if (sOracleHome != null)
        {
          oracleHomeDir = new File(sOracleHome);
        }
        else
        {
          // Without the oracle.home property, paths resolve from two levels above the working
          // directory.
          oracleHomeDir = new File("../..");
        }

        /*
         * Search for a Portal configuration for the Java Object Cache.
         * If it exists, then we will use it.
         * If not, we will use the default for Java Object Cache.
         */
        File ptlJocXml =
          new File(oracleHomeDir, JCACHE_PORTAL_CONFIG_FILE);
        String jocXml;
        // The portal configuration is used when it exists. Otherwise the default path is passed to
        // Cache.open without checking that the file exists.
        if ( ptlJocXml.exists() )
        {
          jocXml = ptlJocXml.toString();
        }
        else
        {
          jocXml =
            new File(oracleHomeDir, JCACHE_CONFIG_FILE).toString();
        }

        if ( LOGGER.isLoggable(Level.CONFIG) )
        {
          try
          {
            // The canonical path is used only for the log message; if it cannot be resolved, the
            // raw path is logged instead.
            LOGGER.config(
              "Opening Java Object Cache using: " +
              new File(jocXml).getCanonicalPath()
            );
          }
          catch (IOException e)
          {
            LOGGER.config(
              "Opening Java Object Cache using: " +jocXml
            );
          }
        }

        Cache.open(jocXml);
      }
      catch (CacheException ce)
      {
        // This fails class initialization, so CacheGroup and its subclasses become unusable for
        // the rest of this class loader's life.
        throw new ContainerRuntimeException(
          "ERR_CACHE_INITIALIZE", null, ce
        );
      }
    }
    else if ( LOGGER.isLoggable(Level.CONFIG) )
    {
      LOGGER.config("Java Object Cache already open");
    }
  }

  /**
   * Keys the group in the cache and drives equals and hashCode, both of which dereference it, so
   * it must not be null.
   */
  private final String mHandle;
  /**
   * Null marks a top-level group; defineGroup and toString walk this chain up to the root.
   */
  private final CacheGroup mParent;


  public CacheGroup(String handle, CacheGroup parent)
  {
    mHandle = handle;
    mParent = parent;
  }


  public CacheGroup(String handle)
  {
    mHandle = handle;
    mParent = null;
  }


  public CacheGroup getParent()
  {
    return mParent;
  }


  @Override
  public String toString()
  {
    StringBuilder buf =
      new StringBuilder(200);

    // Example: handle "c" whose parent is "b", whose parent is "a", gives "...: handle = c,
    // ancestors = { b a }".
    buf.append(getClass().getName())
       .append(": handle = ")
       .append(mHandle)
       .append(", ancestors = { ");

    CacheGroup parent = getParent();
    while (parent != null)
    {
      buf.append(parent.getHandle())
         .append(' ');

      parent = parent.getParent();
    }

    buf.append('}');

    return buf.toString();
  }


  public String getHandle()
  {
    return mHandle;
  }


  @Override
  public boolean equals(Object obj)
  {
    // Parents are not compared, so two groups of the same class with the same handle are equal
    // even under different parents. Groups of different subclasses are never equal.
    return ( obj != null &&
             getClass().equals(obj.getClass()) &&
             ((CacheGroup)obj).mHandle.equals(mHandle)
           );
  }


  @Override
  public int hashCode()
  {
    return mHandle.hashCode();
  }


 /**
  * Retrieve the object associated with the combination of this
  * <code>CacheGroup</code> and <code>itemName</code>.
  */
  public Object get(String itemName)
    throws IOException,
           ContainerObjectNotFoundException
  {
    final String METHOD_NAME = "get";

    // The item is both the cache key and the argument passed to the region loader, whose load
    // casts it back to CacheItem to read from the store.
    CacheItem item = new CacheItem(this, itemName);
    CacheAccess ca = null;
    String handle = getHandle();

    try
    {
      ca = getCacheAccess();
      Object retval;

      try
      {
        retval = ca.get(item, handle, item);
      }
      catch (ObjectNotFoundException onfe)
      {
        // A not-found error here is treated as an undefined group chain. The chain is defined and
        // the get is retried once; if that also fails, the catch below maps it to
        // ContainerObjectNotFoundException.
        defineGroup(ca);
        retval = ca.get(item, handle, item);
      }

      if ( LOGGER.isLoggable(Level.FINE) )
      {
        LOGGER.logp(Level.FINE, CLASS_NAME, METHOD_NAME,
          "Loaded object for CacheItem " +item
        );
      }

      return retval;
    }
    catch (ObjectNotFoundException e)
    {
      throw new ContainerObjectNotFoundException(itemName, e);
    }
    catch (CacheException ce)
    {
      // An IOException cause is rethrown unwrapped; any other cause is wrapped with this group's
      // handle.
      Exception e = ce.getBaseException();
      if ( e instanceof IOException )
      {
        throw (IOException)e;
      }
      else
      {
        throw new ContainerIOException(
          "ERR_PREFERENCE_GET", new Object[] { handle }, ce
        );
      }
    }
    finally
    {
      quietCloseCacheAccess(ca);
    }
  }


  public void set(String itemName, Object value)
    throws IOException
  {
    final String METHOD_NAME = "set";

    CacheItem item = new CacheItem(this, itemName);
    CacheAccess ca = null;
    boolean haveOwnership = false;
    String handle = getHandle();

    try
    {
      ca = getCacheAccess();
      ca.getOwnership(item, SYNC_TIMEOUT);
      // The flag is set only after ownership is granted, so the finally block releases only what
      // was actually taken.
      haveOwnership = true;

      // The store is written before the cache. If save throws IOException, that exception escapes
      // the CacheException handler, the cache stays unchanged, and ownership is still released.
      getLoader().save(item, value);

      try
      {
        ca.replace(item, handle, value);
      }
      catch (ObjectNotFoundException onfe)
      {
        // Same lazy group definition and single retry as in get.
        defineGroup(ca);
        ca.replace(item, handle, value);
      }

      if ( LOGGER.isLoggable(Level.FINE) )
      {
        LOGGER.logp(Level.FINE, CLASS_NAME, METHOD_NAME,
          "Saved object for CacheItem " +item
        );
      }
    }
    catch (CacheException e)
    {
      throw new ContainerIOException(
        "ERR_PREFERENCE_SET", new Object[] { handle }, e
      );
    }
    finally
    {
      releaseOwnershipThenClose(ca, item, haveOwnership);
    }
  }


  public void destroy()
    throws IOException
  {
    final String METHOD_NAME = "destroy";

    CacheAccess ca = null;
    boolean haveOwnership = false;

    try
    {
      ca = getCacheAccess();
      // Ownership here is taken on the group's handle string, not on a CacheItem.
      ca.getOwnership(mHandle, SYNC_TIMEOUT);
      haveOwnership = true;

      // The persistent copy is removed first; a cache group that was never defined is then ignored
      // below.
      getLoader().destroy(this);

      try
      {
        ca.destroy(mHandle);
      }
      catch (ObjectNotFoundException e)
      {
      }

      if ( LOGGER.isLoggable(Level.FINE) )
      {
        LOGGER.logp(Level.FINE, CLASS_NAME, METHOD_NAME,
          "Destroyed cache group: " +this
        );
      }
    }
    catch (CacheException e)
    {
      throw new ContainerIOException(
        "ERR_PREFERENCE_DESTROY", new Object[] { mHandle }, e
      );
    }
    finally
    {
      releaseOwnershipThenClose(ca, mHandle, haveOwnership);
    }
  }


  /**
   * The loader serves as the region's loader in getCacheAccess and is also called directly by set
   * and destroy.
   */
  protected abstract CacheGroupLoader getLoader()
    throws IOException;


  /**
   * Cache key pairing a group with an item name. Two keys are equal when the names match and the
   * groups are equal under CacheGroup.equals.
   */
  public static class CacheItem
    implements Serializable, DataItemKey
  {
    private CacheGroup mGroup;
    private String mItemName;


    public CacheItem(CacheGroup group, String itemName)
    {
      mGroup = group;
      mItemName = itemName;
    }


    public CacheGroup getGroup()
    {
      return mGroup;
    }


    public String getName()
    {
      return mItemName;
    }


    @Override
    public String toString()
    {
      return new StringBuilder(200)
        .append(getClass().getName())
        .append(": name = ")
        .append(mItemName)
        .append(", group = [")
        .append(mGroup.toString())
        .append(']')
        .toString();
    }


    @Override
    public boolean equals(Object obj)
    {
      return ( obj instanceof CacheItem &&
               ((CacheItem)obj).mItemName.equals(mItemName) &&
               ((CacheItem)obj).mGroup.equals(mGroup)
             );
    }


    @Override
    public int hashCode()
    {
      // Sum of both hashes, consistent with equals; int overflow simply wraps.
      return mGroup.hashCode() +mItemName.hashCode();
    }
  }


  /**
   * Defines ancestors before this group, so a parent exists when a child is attached to it. For
   * groups a, b, c (c's parent b, b's parent a), it defines a, then b under a, then c under b.
   * ObjectExistsException is ignored at each level, so repeated calls are harmless.
   */
  private void defineGroup(CacheAccess ca)
    throws CacheException, IOException
  {
    final CacheGroup parent = getParent();
    if (parent == null)
    {
      try
      {
        ca.defineGroup(mHandle);
      }
      catch (ObjectExistsException oee)
      {
      }
    }
    else
    {
      try
      {
        parent.defineGroup(ca);
      }
      catch (ObjectExistsException oee)
      {
      }
      try
      {
        ca.defineGroup(mHandle, parent.getHandle());
      }
      catch (ObjectExistsException oee)
      {
      }
    }
  }


  protected CacheAccess getCacheAccess()
    throws CacheException, IOException
  {
    CacheAccess ca;
    // Each subclass gets its own region, named after its class.
    String regionName = getClass().getName();

    try
    {
      ca = CacheAccess.getAccess(regionName, true);
    }
    catch (RegionNotFoundException rnfe)
    {
      Attributes attr =
        new Attributes();
      attr.setFlags(65L);
      // The region loads missing items through this subclass's loader and resolves classes through
      // this subclass's class loader.
      attr.setLoader(getLoader());
      attr.setClassLoader(getClass().getClassLoader());

      try
      {
        // If the region already exists, for example because another caller defined it first, the
        // failure is ignored and the access is fetched anyway.
        CacheAccess.defineRegion(regionName, attr);
      }
      catch (ObjectExistsException oee)
      {
      }

      ca = CacheAccess.getAccess(regionName);
    }

    return ca;
  }


  /**
   * Errors are logged rather than thrown, so an exception already leaving set or destroy is not
   * replaced. The access is closed in every case.
   */
  private static void releaseOwnershipThenClose(
    CacheAccess ca,
    Object obj,
    boolean haveOwnership
  )
  {
    final String METHOD_NAME = "releaseOwnership";

    try
    {
      if (haveOwnership)
      {
        try
        {
          ca.releaseOwnership(obj, SYNC_TIMEOUT);
        }
        catch (TimeoutException te)
        {
          LOGGER.logp(Level.WARNING, CLASS_NAME, METHOD_NAME,
            new StringBuilder(200)
              .append("Timed out waiting to release ownership of ")
              .append(obj.toString())
              .toString()
          );
          // After a timeout, release is attempted once more with -1 in place of SYNC_TIMEOUT.
          ca.releaseOwnership(obj, -1);
        }
      }
    }
    catch (CacheException e)
    {
      LOGGER.logp(Level.WARNING, CLASS_NAME, METHOD_NAME,
        "Caught exception whilst releasing ownership of Java Object Cache access object",
        e
      );
    }
    finally
    {
      quietCloseCacheAccess(ca);
    }
  }


  /**
   * ca is null when getCacheAccess failed before assignment. Close errors are swallowed so they
   * cannot hide the caller's result or exception.
   */
  private static void quietCloseCacheAccess(CacheAccess ca)
  {
    try
    {
      if (ca != null) ca.close();
    }
    catch (Exception e)
    {
    }
  }
}
