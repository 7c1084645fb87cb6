/*
 * Stand-in for oracle.ias.cache.ObjectNotFoundException of the outside Java Object Cache.
 */
package oracle.ias.cache;

/**
 * An object or group is not in the cache, and no loader produced it.
 */
public class ObjectNotFoundException
  extends CacheException
{
  /**
   * Constructor.
   * @param message the detail message
   */
  public ObjectNotFoundException(String message)
  {
    super(message);
  }
}
