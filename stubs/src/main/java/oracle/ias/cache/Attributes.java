/*
 * Stand-in for oracle.ias.cache.Attributes of the outside Java Object Cache, with only the
 * members this project calls.
 */
package oracle.ias.cache;

/**
 * Settings of a region, given to {@link CacheAccess#defineRegion}.
 */
public class Attributes
{
  private CacheLoader mLoader;

  /**
   * Sets the region flags, which change nothing in this in-memory cache.
   */
  public void setFlags(long flags)
  {
  }

  /**
   * Sets the loader called when a get misses.
   */
  public void setLoader(CacheLoader loader)
  {
    mLoader = loader;
  }

  /**
   * Sets the class loader of the cached objects, which this cache does not need: it holds the
   * objects themselves and never deserializes them.
   */
  public void setClassLoader(ClassLoader classLoader)
  {
  }

  CacheLoader getLoader()
  {
    return mLoader;
  }
}
