/*
 * Stand-in for oracle.ias.cache.CacheAccess of the outside Java Object Cache, with only the
 * members this project calls: a small in-memory cache of named regions, each holding
 * hierarchical groups of objects, a loader for misses, and per-object ownership.
 */
package oracle.ias.cache;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Access to one region of the cache. Group names are unique within the region; objects are
 * kept per group. All state of a region is guarded by the region object.
 */
public class CacheAccess
{
  private static final Map<String, Region> sRegions = new HashMap<String, Region>();

  private final Region mRegion;

  private CacheAccess(Region region)
  {
    mRegion = region;
  }

  /**
   * Access to a defined region.
   * @throws RegionNotFoundException if no region of that name is defined
   */
  public static CacheAccess getAccess(String regionName)
    throws CacheException
  {
    Region region;
    synchronized (sRegions)
    {
      region = sRegions.get(regionName);
    }
    if (region == null)
    {
      throw new RegionNotFoundException(regionName);
    }
    return new CacheAccess(region);
  }

  /**
   * Same as {@link #getAccess(String)}; the flag changes nothing in this cache.
   */
  public static CacheAccess getAccess(String regionName, boolean flag)
    throws CacheException
  {
    return getAccess(regionName);
  }

  /**
   * Defines a region with the loader of the attributes.
   * @throws ObjectExistsException if a region of that name is defined
   */
  public static void defineRegion(String regionName, Attributes attributes)
    throws CacheException
  {
    synchronized (sRegions)
    {
      if (sRegions.containsKey(regionName))
      {
        throw new ObjectExistsException(regionName);
      }
      sRegions.put(regionName, new Region(attributes.getLoader()));
    }
  }

  /**
   * The object of that name in the group. On a miss the region's loader is called with the name
   * and args, and what it returns is kept in the group.
   * @throws ObjectNotFoundException if the group is not defined, or the loader gives null
   */
  public Object get(Object name, String group, Object args)
    throws CacheException
  {
    Object value;
    synchronized (mRegion)
    {
      value = mRegion.getGroup(group).mObjects.get(name);
    }
    if (value != null)
    {
      return value;
    }

    if (mRegion.mLoader != null)
    {
      value = mRegion.mLoader.load(name, args);
    }
    if (value == null)
    {
      throw new ObjectNotFoundException(String.valueOf(name));
    }

    synchronized (mRegion)
    {
      // Another thread may have stored the object meanwhile; its value wins.
      Object present = mRegion.getGroup(group).mObjects.get(name);
      if (present != null)
      {
        return present;
      }
      mRegion.getGroup(group).mObjects.put(name, value);
      return value;
    }
  }

  /**
   * Stores the object under that name in the group, in place of any object there.
   * @throws ObjectNotFoundException if the group is not defined
   */
  public void replace(Object name, String group, Object value)
    throws CacheException
  {
    synchronized (mRegion)
    {
      mRegion.getGroup(group).mObjects.put(name, value);
    }
  }

  /**
   * Destroys the group of that name, its child groups and all their objects.
   * @throws ObjectNotFoundException if no group of that name is defined
   */
  public void destroy(Object name)
    throws CacheException
  {
    synchronized (mRegion)
    {
      Group group = mRegion.getGroup(name);
      if (group.mParent != null)
      {
        mRegion.mGroups.get(group.mParent).mChildren.remove(name);
      }
      mRegion.removeGroup(name);
    }
  }

  /**
   * Defines a group at the top of the region.
   * @throws ObjectExistsException if a group of that name is defined
   */
  public void defineGroup(String name)
    throws CacheException
  {
    defineGroup(name, null);
  }

  /**
   * Defines a group within a parent group.
   * @throws ObjectExistsException if a group of that name is defined
   * @throws ObjectNotFoundException if the parent group is not defined
   */
  public void defineGroup(String name, String parentGroup)
    throws CacheException
  {
    synchronized (mRegion)
    {
      if (mRegion.mGroups.containsKey(name))
      {
        throw new ObjectExistsException(name);
      }
      if (parentGroup != null)
      {
        mRegion.getGroup(parentGroup).mChildren.add(name);
      }
      mRegion.mGroups.put(name, new Group(parentGroup));
    }
  }

  /**
   * Takes ownership of the object of that name for this access, waiting while another access owns
   * it.
   * @param timeout the longest wait in milliseconds
   * @throws TimeoutException if the other owner did not release it in time
   */
  public void getOwnership(Object name, int timeout)
    throws CacheException
  {
    synchronized (mRegion)
    {
      long end = System.currentTimeMillis() + timeout;
      CacheAccess owner;
      while ((owner = mRegion.mOwners.get(name)) != null && owner != this)
      {
        long wait = end - System.currentTimeMillis();
        if (wait <= 0)
        {
          throw new TimeoutException("ownership of " +name);
        }
        try
        {
          mRegion.wait(wait);
        }
        catch (InterruptedException e)
        {
          Thread.currentThread().interrupt();
          throw new CacheException("interrupted waiting for ownership of " +name, e);
        }
      }
      mRegion.mOwners.put(name, this);
    }
  }

  /**
   * Gives up ownership of the object of that name if this access holds it. Releasing never waits
   * here, so the time-out is not used.
   */
  public void releaseOwnership(Object name, int timeout)
    throws CacheException
  {
    synchronized (mRegion)
    {
      if (mRegion.mOwners.get(name) == this)
      {
        mRegion.mOwners.remove(name);
        mRegion.notifyAll();
      }
    }
  }

  /**
   * Ends this access, giving up any ownership it still holds.
   */
  public void close()
  {
    synchronized (mRegion)
    {
      if (mRegion.mOwners.values().removeIf(owner -> owner == this))
      {
        mRegion.notifyAll();
      }
    }
  }

  /**
   * A region: its loader, its groups by name and the owners of objects by name.
   */
  private static class Region
  {
    private final CacheLoader mLoader;
    private final Map<String, Group> mGroups = new HashMap<String, Group>();
    private final Map<Object, CacheAccess> mOwners = new HashMap<Object, CacheAccess>();

    Region(CacheLoader loader)
    {
      mLoader = loader;
    }

    Group getGroup(Object name)
      throws ObjectNotFoundException
    {
      Group group = mGroups.get(name);
      if (group == null)
      {
        throw new ObjectNotFoundException("group " +name);
      }
      return group;
    }

    void removeGroup(Object name)
    {
      Group group = mGroups.remove(name);
      for (String child : group.mChildren)
      {
        removeGroup(child);
      }
    }
  }

  /**
   * A group: the name of its parent, the names of its children and its objects by name.
   */
  private static class Group
  {
    private final String mParent;
    private final Set<String> mChildren = new HashSet<String>();
    private final Map<Object, Object> mObjects = new HashMap<Object, Object>();

    Group(String parent)
    {
      mParent = parent;
    }
  }
}
