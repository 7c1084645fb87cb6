/*
 * Stand-in for oracle.ias.cache.CacheLoader of the outside Java Object Cache, with only the
 * members this project calls.
 */
package oracle.ias.cache;

/**
 * Loads an object into the cache when a get misses. One loader serves a region (see
 * {@link Attributes#setLoader}).
 */
public abstract class CacheLoader
{
  /**
   * Produces the object of that name; null means there is none.
   * @param handle the name of the object asked for
   * @param args the loader argument given to {@link CacheAccess#get}
   */
  public abstract Object load(Object handle, Object args)
    throws CacheException;

  /**
   * Asks other caches for the object. This cache has no peers, so it always throws
   * ObjectNotFoundException.
   */
  protected Object netSearch(Object handle, int timeout)
    throws CacheException
  {
    throw new ObjectNotFoundException("no peer cache holds " +handle);
  }
}
