/*
 * Stand-in for oracle.ias.cache.Cache of the outside Java Object Cache, with only the members
 * this project calls.
 */
package oracle.ias.cache;

/**
 * The cache of this JVM, which must be opened once before use.
 */
public class Cache
{
  private static volatile boolean sReady;

  private Cache()
  {
  }

  /**
   * Whether the cache has been opened.
   */
  public static boolean isReady()
  {
    return sReady;
  }

  /**
   * Opens the cache. The cache lives in memory only, so the configuration file is not read and
   * need not exist.
   * @param configFile path of the cache configuration file
   */
  public static void open(String configFile)
    throws CacheException
  {
    sReady = true;
  }
}
