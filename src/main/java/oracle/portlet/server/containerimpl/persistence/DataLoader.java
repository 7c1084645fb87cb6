package oracle.portlet.server.containerimpl.persistence;

import java.io.IOException;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Storage backend for groups and items. Subclasses implement the abstract operations; putDataItems
 * is built on them for bulk loading.
 */
public abstract class DataLoader
{

  private static final String CLASS_NAME =
    DataLoader.class.getName();

  private static final Logger LOGGER =
    Logger.getLogger(CLASS_NAME);

  /**
   * Create the specified <code>DataGroup</code> within persistent storage.
   *
   * @param dataGroup The <code>DataGroup</code> to create.
   *
   * @throws IOException If an I/O error occurs.
   */
  public abstract void create(DataGroup dataGroup) throws IOException;

  /**
   * Destroy the specified <code>DataGroup</code> within the persistent
   * storage.  This removes the <code>DataGroup</code> and all objects
   * contained within it, from the persistent store.
   *
   * @param dataGroup The <code>DataGroup</code> to destroy.
   *
   * @throws IOException If an I/O error occurs.
   */
  public abstract void destroy(DataGroup dataGroup) throws IOException;

  /**
   * Load an object from the persistent store.
   *
   * @param key The key identifying the object to be loaded (that is, the
   * combination of the <code>DataGroup</code> and the handle identifying the
   * object).
   *
   * @throws IOException If an I/O error occurs.
   */
  public abstract Object load(final DataItemKey key)
    throws IOException;

  /**
   * Save a value in the persistent store under the specified key.
   *
   * @param key Identifies the location in the persistent store under which
   * the value specified in "<code>value</code>" is to be saved.
   *
   * @param value The value to be saved.  The object <i>must</i> implement
   * the java.io.Serializable interface.
   *
   * @throws IOException If an I/O error occurs.
   */
  public abstract void save(final DataItemKey key, Object value)
    throws IOException;

  /**
   * Check whether its <code>DataGroup</code> exists or not in
   * <code>PersistentStorage<code>.
   *
   * @param group Whose existence is to be checked.
   *
   * @return An indication whether the <code>DataGroup</code> exists or not.
   *
   * @throws IOException when an error occurs connecting to persistence
   * storage
   */
  public abstract boolean exists(DataGroup group) throws IOException;

  /**
   * Get all of the user preferences stored on persistent storage.
   * It is assumed that all the user preferences will fit in memory.
   *
   * @return A list of saved (handle, parent handle, item name, data) tuples.
   */
  public abstract List<SavedDataItem> getDataItems() throws IOException;

  /**
   * Save all the elements in the dataItems list, creating each item's
   * <code>DataGroup</code> first if it does not exist yet.  Items that
   * fail to save are logged and skipped.
   *
   * @param dataItems
   *         Contains elements of (handle, parent-handle, item-name, data)
   *         tuples.
   *
   * @return The number of items saved.
   */
  public int putDataItems(List<SavedDataItem> dataItems) throws IOException
  {
    final String METHOD_NAME = "putDataItems";

    // Timing is used only for the FINE performance log below.
    long start = System.currentTimeMillis();

    if ( LOGGER.isLoggable(Level.FINE) ) {
      LOGGER.logp(Level.FINE, CLASS_NAME, METHOD_NAME,
        "Called with " + dataItems.size() + " items to save"
      );
    }

    // Iterate over entire list; save each item
    int loadedItems = 0;
    // Items are handled in list order. Only IOException skips an item; any runtime exception
    // aborts the loop, leaving earlier items saved.
    for (SavedDataItem sdi : dataItems) {
      String handle = sdi.getHandle();
      String parentHandle = sdi.getParentHandle();
      String name = sdi.getName();
      Object data = sdi.getData();

      // construct the parent group
      DataGroup parent = null;
      // A null parent handle means a top-level group. The parent is rebuilt from its handle alone,
      // without its own ancestors.
      if (parentHandle != null) {
        parent = new SimpleDataGroup(parentHandle, this);
      }

      DataGroup dg = new SimpleDataGroup(handle, parent, this);
      try {
        // The group is created only if missing, so re-importing into an existing group just
        // overwrites items.
        boolean groupExists = exists(dg);

        if (!groupExists)
          create(dg);  
        else if (LOGGER.isLoggable(Level.FINE))
            LOGGER.logp(Level.FINE, CLASS_NAME, METHOD_NAME,
        		  "Data group '" + dg + "' already exists.");
 
        DataItemKey key =
          new SimplePersistentStorage.SimpleDataItemKey(dg, name);
        save(key,data);
        // Counts successes only, e.g. 10 items with 2 failures return 8.
        loadedItems++;
      } catch (IOException e) {
        if (LOGGER.isLoggable(Level.WARNING))
          LOGGER.logp(Level.WARNING, CLASS_NAME, METHOD_NAME,
                      "Error saving item - " + sdi,
                      e);
      }
    } // end for (SavedDataItem sdi : dataItems)

    if ( LOGGER.isLoggable(Level.FINE) ) {
        long end = System.currentTimeMillis();
        LOGGER.logp(Level.FINE, CLASS_NAME, METHOD_NAME,
                "[perf] Saving " + dataItems.size() + " items took " +
                new Long(end - start) + "ms");
    }

    return loadedItems;
  }

   /**
    * Lightweight group rebuilt from handles during bulk load. It does not override equals or
    * hashCode, so implementations must identify groups by handle.
    */
   static class SimpleDataGroup implements DataGroup {
     private final String mHandle;
     private final DataGroup mParent;
     private final DataLoader mLoader;
     public SimpleDataGroup(String handle, DataGroup parent,
                            DataLoader loader) {
        mHandle = handle;
        mParent = parent;
        mLoader = loader;
     }

     public SimpleDataGroup(String handle, DataLoader loader) {
        this(handle, null, loader);
     }

     protected DataLoader getLoader() throws IOException
     {
       return mLoader;
     }

     public DataGroup getParent() {
       return mParent;
     }

     public String getHandle() {
       return mHandle;
     }

     public String toString() {
       return new StringBuilder(200)
         .append(getClass().getName())
         .append(": handle = ")
         .append(mHandle)
         .append(", parent = [").append(mParent)
         .append("], loader = [").append(mLoader).append(']')
         .toString();
     }
   }
  /**
   * Representing a complete item of data and associated information.
   */
  public static class SavedDataItem {
      private final String mHandle;
      private final String mParentHandle;
      private final String mName;
      private final Object mData;

      /**
       * Immutable tuple of group handle, parent handle (null for top-level), item name and data.
       */
      public SavedDataItem(final String handle,
                           final String parentHandle,
                           final String name,
                           final Object data)
      {
        mHandle = handle;
        mParentHandle = parentHandle;
        mName = name;
        mData = data;
      }

      public String toString() {
        return new StringBuilder(200)
          .append(getClass().getName())
          .append(": handle = ")
          .append(mHandle)
          .append(", parent handle = ").append(mParentHandle)
          .append(", name = ").append(mName)
          .append(", data = [").append(mData).append(']')
          .toString();
      }

      public String getHandle() {
        return mHandle;
      }

      public String getParentHandle() {
        return mParentHandle;
      }

      public String getName() {
        return mName;
      }

      public Object getData() {
        return mData;
      }
  }
}
