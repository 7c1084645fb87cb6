package oracle.portlet.server.containerimpl.persistence;

import java.io.File;
import java.io.IOException;
import java.util.logging.Level;
import java.util.logging.Logger;

import oracle.portlet.server.containerimpl.EnvEntry;

/**
 * Manages PersistentStorage for the WSRP container runtime. The PersistentStorage that is created is cached or non-cached depending on whether the Java object cache is disabled, and is backed by a database or the filesystem.
 */
public final class PersistentStorageManager
{
	private static final String CLASS_NAME = PersistentStorageManager.class.getName();

	private static final Logger LOGGER = Logger.getLogger(CLASS_NAME);

	/**
	 * Created during class initialization. A failing constructor therefore makes the class
	 * unusable, because the RuntimeException below surfaces as an ExceptionInInitializerError.
	 */
	private static PersistentStorageManager INSTANCE = new PersistentStorageManager();

	/**
	 * Indicates whether or not to use cached storage, determined by {@link EnvEntry#DISABLE_JAVA_OBJECT_CACHE DISABLE_JAVA_OBJECT_CACHE} environment entry.
	 * @see #mDataLoader
	 */
	private final boolean mUseCachedStorage;

	/**
	 * Stores an instance of DataLoader. This object is determined according to the value of {@link EnvEntry#PERSISTENT_STORE PERSISTENT_STORE} environment entry. 
	 */
	private final DataLoader mDataLoader;

	/**
	 * Private constructor.
	 * @see EnvEntry
	 * @see DataLoader
	 */
	private PersistentStorageManager()
	{
		EnvEntry disableCache = EnvEntry.lookup(EnvEntry.DISABLE_JAVA_OBJECT_CACHE);
		// Boolean.valueOf is true only for "true", ignoring case. Any other value, including null,
		// leaves caching enabled.
		mUseCachedStorage = !Boolean.valueOf(disableCache.getValue());
		
		String persistentStore = EnvEntry.lookup(EnvEntry.PERSISTENT_STORE).getValue();

		// Is persistent store the FileSystem? Else if the store is a database...
		try
		{
			// Only "File", ignoring case, selects the file store. Any other value, including null,
			// selects the database loader.
			mDataLoader = "File".equalsIgnoreCase(persistentStore) ? createFileDataLoader() : createDatabaseDataLoader();
		}
		catch (IOException e)
		{
			LOGGER.logp(Level.SEVERE, CLASS_NAME, "<init>", "Unable to create DataLoader.", e);
			// The IOException is rethrown unchecked so the constructor can stay free of a throws
			// clause.
			throw new RuntimeException(e);
		}
	}
 
	/**
	 * Resets the INSTANCE of PersitentStorageManager.
	 */
	static void reset()
	{
		//instantiate a new INSTANCE of PersistentStorageManager.
		INSTANCE = new PersistentStorageManager();
	}
	/**
	 * Gets the PersistentStorageManager instance.
	 * @return PersistentStorageManager instance.
	 */
	public static PersistentStorageManager getInstance()
	{
		return INSTANCE;
	}

	/**
	 * Gets the concrete class for persistent storage of type 'handle', the 'handle' identifying the type of storage object to be instantiated. If the EnvEntry enables caching, the method returns a PersistentCacheGroup. Otherwise, SimplePersistentStorage (non-cached) is returned.
	 * @param handle String type identifier of the storage object to be returned
	 * @return PersistentStorage
	 */
	public PersistentStorage getPersistentStorage(String handle)
	{
		logReturn("getPersistentStorage", handle);
		
		return mUseCachedStorage ? new PersistentCacheGroup(handle) : new SimplePersistentStorage(handle, mDataLoader);
	}

	/**
	 * Gets the concrete class for persistent storage of type 'handle', the 'handle' identifying the type of storage object to be instantiated and 'parent' PersistentStorage. If the EnvEntry enables caching, the method returns a PersistentCacheGroup. Otherwise, SimplePersistentStorage (non-cached) is returned.
	 * @param handle String type identifier of the storage object to be returned
	 * @param parent parent PersistentStorage
	 * @return PersistentStorage
	 */
	public PersistentStorage getPersistentStorage(String handle, PersistentStorage parent)
	{
		logReturn("getPersistentStorage", handle, parent);
		
		// The parent's concrete type must match the current mode: PersistentCacheGroup when
		// cached, SimplePersistentStorage otherwise. A mismatch throws ClassCastException, and a
		// null parent fails in SimplePersistentStorage.
		return mUseCachedStorage ? new PersistentCacheGroup(handle, (PersistentCacheGroup)parent) : new SimplePersistentStorage(handle, (SimplePersistentStorage)parent, mDataLoader);
	}

	/**
	 * Creates and returns a persistent storage object.
	 * @param handle String name identifying the type of storage object to be returned
	 * @return PersistentStorage
     * @see #getPersistentStorage(String)
	 */
	public PersistentStorage createPersistentStorage(String handle) throws IOException
	{
        PersistentStorage ps = getPersistentStorage(handle);
        // Storage is created before being returned. Per PersistentStorage.create, doing this for
        // existing storage should have no effect.
        ps.create();

		logReturn("createPersistentStorage", handle);

		return ps;
	}

	/**
	 * Creates and returns a persistent storage object.
	 * @param handle String name identifying the type of storage object to be returned
     * @param parent Parent PersistentStorage
	 * @return PersistentStorage
     * @see #getPersistentStorage(String, PersistentStorage)
	 */
	public PersistentStorage createPersistentStorage(String handle, PersistentStorage parent) throws IOException
	{
        PersistentStorage ps = getPersistentStorage(handle, parent);
        ps.create();

		logReturn("createPersistentStorage", handle, parent);
        
		return ps;
	}

	/**
	 * Package protected method for access in the soft cache implementation.
	 * @return The DataLoader used by all persistent storage implementations.
	 */
	DataLoader getDataLoader()
	{
		return mDataLoader;
	}

	private static DataLoader createFileDataLoader() throws IOException
	{
		String METHOD_NAME = "createFileDataLoader";
		
		// A relative FILE_STORE_ROOT is resolved under oracle.home/portal, and resolution throws
		// when that property is unset.
		String rootDirPath = EnvEntry.lookup(EnvEntry.FILE_STORE_ROOT).getValue();
		File rootDir = FileDataLoader.resolvePath(rootDirPath);
		
		if (LOGGER.isLoggable(Level.FINE))
		{
			LOGGER.logp(Level.FINE, CLASS_NAME, METHOD_NAME, "Creating FileDataLoader using root directory: " + rootDir.getCanonicalPath());
		}

		return new FileDataLoader(rootDir);
	}

	private static DataLoader createDatabaseDataLoader() throws IOException
	{
		String METHOD_NAME = "createDatabaseDataLoader";
		
		String dataSourceName = EnvEntry.lookup(EnvEntry.DATA_SOURCE_NAME).getValue();

		if (LOGGER.isLoggable(Level.FINE))
		{
			LOGGER.logp(Level.FINE, CLASS_NAME, "createDatabaseDataLoader", "Creating DatabaseDataLoader using datasource name " + dataSourceName);
		}

		return new DatabaseDataLoader(dataSourceName);
	}

	private void logReturn(String methodName, String handle)
	{
		if (LOGGER.isLoggable(Level.FINE))
		{
			LOGGER.logp(Level.FINE, CLASS_NAME, methodName,
				new StringBuilder().append("Returning ").
				append(mUseCachedStorage ? "" : "non-").
				append("cached storage for handle: ").
				append(handle).
				append(" using data loader ").
				append("[").
				append(mDataLoader).
				append("]").toString());
		}
	}
	
	private void logReturn(String methodName, String handle, PersistentStorage parent)
	{
		if (LOGGER.isLoggable(Level.FINE))
		{
			LOGGER.logp(Level.FINE, CLASS_NAME, methodName,
				"Returning " + (mUseCachedStorage ? "" : "non-") + "cached storage for handle: " +
				handle + " owned by: [" + parent + "] using data loader [" + mDataLoader + "]");
		}
	}
}
