/*
 * Stand-in for oracle.ias.cache.TimeoutException of the outside Java Object Cache.
 */
package oracle.ias.cache;

/**
 * A wait for ownership of an object ran out of time.
 */
public class TimeoutException
  extends CacheException
{
  /**
   * Constructor.
   * @param message the detail message
   */
  public TimeoutException(String message)
  {
    super(message);
  }
}
