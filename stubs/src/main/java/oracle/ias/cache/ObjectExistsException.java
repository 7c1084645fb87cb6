/*
 * Stand-in for oracle.ias.cache.ObjectExistsException of the outside Java Object Cache.
 */
package oracle.ias.cache;

/**
 * A region or group of that name is already defined.
 */
public class ObjectExistsException
  extends CacheException
{
  /**
   * Constructor.
   * @param message the detail message
   */
  public ObjectExistsException(String message)
  {
    super(message);
  }
}
