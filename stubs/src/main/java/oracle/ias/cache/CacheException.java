/*
 * Stand-in for oracle.ias.cache.CacheException of the outside Java Object Cache, with only the
 * members this project calls.
 */
package oracle.ias.cache;

/**
 * Failure of a cache operation, possibly caused by another exception.
 */
public class CacheException
  extends Exception
{
  private final Exception mBaseException;

  /**
   * Constructor.
   * @param message the detail message
   */
  public CacheException(String message)
  {
    this(message, null);
  }

  /**
   * Constructor.
   * @param message the detail message
   * @param baseException the exception that caused this one, or null
   */
  public CacheException(String message, Exception baseException)
  {
    super(message, baseException);
    mBaseException = baseException;
  }

  /**
   * The exception that caused this one, or null.
   */
  public Exception getBaseException()
  {
    return mBaseException;
  }
}
