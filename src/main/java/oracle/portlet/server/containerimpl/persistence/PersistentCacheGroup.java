/*
 * Gives cached persistent storage: each getLoader call wraps the manager's shared DataLoader in a
 * new CacheGroupLoader, and create hands this group to that loader.
 */
package oracle.portlet.server.containerimpl.persistence;

import java.io.IOException;

/**
 * Persistent cache group that extends CacheGroup and implements PersistentStorage.
 */
public final class PersistentCacheGroup extends CacheGroup implements PersistentStorage
{
	public PersistentCacheGroup(String handle, PersistentCacheGroup parent)
	{
		super(handle, parent);
	}

	public PersistentCacheGroup(String handle)
	{
		super(handle);
	}

	/** 
	 * {@inheritDoc}
	 */
	protected CacheGroupLoader getLoader() throws IOException
	{
		// Reads the current singleton on every call, so a loader set by a manager reset is picked
		// up.
		DataLoader dl = PersistentStorageManager.getInstance().getDataLoader();

		return new CacheGroupLoader(dl);
	}

	/** 
	 * {@inheritDoc}
	 */
	public void create() throws IOException
	{
		getLoader().create(this);
	}
}
