package oracle.portlet.server.containerimpl.persistence;

import java.io.IOException;
import java.util.logging.Level;
import java.util.logging.Logger;

import oracle.ias.cache.CacheException;
import oracle.ias.cache.CacheLoader;
import oracle.ias.cache.ObjectNotFoundException;

/**
 * A <code>CacheGroup</code> is a key which will be loaded on demand from
 * persistent storage if not in the cache.  The
 * <code>CacheGroupLoader</code> is an internal worker class which
 * performs this loading from the persistent store.
 */
public class CacheGroupLoader
    extends CacheLoader
{
    private final DataLoader mDataLoader;
    private static final int DEFAULT_TIMEOUT = 5000;
    private static final String CLASS_NAME =
      CacheGroupLoader.class.getName();
    private static final Logger LOGGER =
      Logger.getLogger(CLASS_NAME);
    
    public CacheGroupLoader(DataLoader dataLoader) {
      mDataLoader = dataLoader;
    }
    
    /**
     * Implementation of <code> CacheLoader.load method </code>
     */
    @Override
    public Object load( Object handle, Object arg )
      throws CacheException
    {
      // Other caches are searched first, waiting up to DEFAULT_TIMEOUT (5000 ms), before the
      // persistent store is read.
      try
      {
        return netSearch( handle, DEFAULT_TIMEOUT );
      }
      catch ( ObjectNotFoundException e )
      {
        // not found by the net search, so read it from the persistent store
        try
        {
          // arg must be the CacheItem that CacheGroup passes as the loader argument; any other
          // type throws ClassCastException.
          return load( (CacheGroup.CacheItem)arg );
        }
        catch ( IOException ioe )
        {
          // Wrapped as the base exception, so CacheGroup.get can unwrap and rethrow the
          // IOException.
          throw new CacheException(
            "Error loading object \"" +arg +"\" from persistent store",
            ioe
          );
        }
      }
    }

    private Object load( final CacheGroup.CacheItem key )
      throws IOException
    {
      if ( LOGGER.isLoggable(Level.FINE) )
      {
        LOGGER.logp(Level.FINE, CLASS_NAME, "load",
          "Loading Object for " +key +
          " from peristent store."
        );
      }

      return mDataLoader.load( key );
    }
    
    public void create( final CacheGroup dataGroup )
      throws IOException
    {
      mDataLoader.create( dataGroup );
    }
    
    public void save( final CacheGroup.CacheItem key, Object data )
      throws IOException
    {
      mDataLoader.save( key, data );
    }
    
    public void destroy( final CacheGroup dataGroup )
      throws IOException
    {
      mDataLoader.destroy( dataGroup );
    }
}
