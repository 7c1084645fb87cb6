/*
 * Provides non-cached persistent storage: each operation builds a key from this storage's data
 * group and the item name and passes it straight to the group's DataLoader, keeping no copy of
 * items in memory. Nested storage is formed by passing a parent, whose data group becomes the new
 * group's parent.
 */
package oracle.portlet.server.containerimpl.persistence;

import java.io.IOException;

import oracle.portlet.server.containerimpl.ContainerObjectNotFoundException;

/**
 * Simple and non-cached persistent storage for the WSRP container runtime.
 */
public class SimplePersistentStorage implements PersistentStorage
{
	private final DataLoader.SimpleDataGroup mDataGroup;
	
	public SimplePersistentStorage(String handle, DataLoader loader)
	{
		mDataGroup = new DataLoader.SimpleDataGroup(handle, null, loader);
	}
	
	public SimplePersistentStorage(String handle, SimplePersistentStorage parent, DataLoader loader)
	{
		// The parent must be non-null, since its data group is read here; top-level storage uses
		// the other constructor.
		mDataGroup = new DataLoader.SimpleDataGroup(handle, parent.getDataGroup(), loader);
	}

	/** 
	 * {@inheritDoc}
	 */
	public void create() throws IOException
	{
		mDataGroup.getLoader().create(mDataGroup);
	}

	/** 
	 * {@inheritDoc}
	 */
	public void destroy() throws IOException
	{
		mDataGroup.getLoader().destroy(mDataGroup);
	}

	/** 
	 * {@inheritDoc}
	 */
	public Object get(String name) throws IOException, ContainerObjectNotFoundException
	{
		SimpleDataItemKey item = new SimpleDataItemKey(mDataGroup, name);
		// Load returns null when the item is absent; for example, FileDataLoader does so for a
		// missing group directory or item file. That null becomes ContainerObjectNotFoundException
		// below.
		Object o = mDataGroup.getLoader().load(item);
		
		if (o == null)
		{
			throw new ContainerObjectNotFoundException(name);
		}

		return o;
	}

	/** 
	 * {@inheritDoc}
	 */
	public void set(String name, Object value) throws IOException
	{
		SimpleDataItemKey item = new SimpleDataItemKey(mDataGroup, name);
		// With FileDataLoader, a value not implementing Persistent is logged and skipped, so set
		// may return without storing anything.
		mDataGroup.getLoader().save(item, value);
	}

	DataGroup getDataGroup()
	{
		return mDataGroup;
	}

	/**
	 * Key of a named item within a data group.
	 */
	static class SimpleDataItemKey implements DataItemKey
	{
		private final DataGroup mGroup;
		private final String mName;

		public SimpleDataItemKey(DataGroup group, String name)
		{
			mGroup = group;
			mName = name;
		}

		/**
		 * {@inheritDoc}
		 */
		public String getName()
		{
			return mName;
		}

		/**
		 * {@inheritDoc}
		 */
		public DataGroup getGroup()
		{
			return mGroup;
		}

		/**
		 * {@inheritDoc}
		 */
		public String toString()
		{
			StringBuilder buf = new StringBuilder(200);
			
			buf.append(getClass().getName()).
			append(": name = ").
			append(mName).
			append(", group = [").
			append(mGroup).
			append("]");

			return buf.toString();
		}
	}
}
