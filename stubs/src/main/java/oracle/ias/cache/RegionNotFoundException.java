/*
 * Stand-in for oracle.ias.cache.RegionNotFoundException of the outside Java Object Cache.
 */
package oracle.ias.cache;

/**
 * No region of that name is defined.
 */
public class RegionNotFoundException
  extends CacheException
{
  /**
   * Constructor.
   * @param message the detail message
   */
  public RegionNotFoundException(String message)
  {
    super(message);
  }
}
