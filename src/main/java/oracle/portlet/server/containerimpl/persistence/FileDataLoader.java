package oracle.portlet.server.containerimpl.persistence;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.LinkedList;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import oracle.portlet.server.containerimpl.ContainerIOException;
import oracle.portlet.utils.HTTPUtils;

public final class FileDataLoader extends DataLoader
{
	/**
	 * Extension for serialized item files.
	 */
	private static final String ITEM_FILE_EXTENSION = ".dat";

	/**
	 * Cached length of ".dat" (4), used to strip the extension in getItemName.
	 */
	private static final int ITEM_FILE_EXTENSION_LEN = ITEM_FILE_EXTENSION.length();

	private static final String CLASS_NAME = FileDataLoader.class.getName();

	private static final Logger LOGGER = Logger.getLogger(CLASS_NAME);

	private final File mRootDir;

	/**
	 * Constructs a FileDataLoader with the specified <var>path</var> as root directory.
	 * @param path Directory in which to save items.
	 * @throws IOException if <var>path</var> is not a directory or if a new directory cannot be created
	 */
	public FileDataLoader(String path) throws IOException
	{
		this(new File(path));
	}

	public FileDataLoader(File rootDir) throws IOException
	{
		// An existing path must be a directory; a missing one is created with all its parents, and
		// failure to create it fails construction.
		if (rootDir.exists() && !rootDir.isDirectory())
		{
			throw new ContainerIOException("ERR_NOT_A_DIRECTORY", new String[] { rootDir.toString() });
		}

		if (!rootDir.exists() && !rootDir.mkdirs())
		{
			throw new ContainerIOException("ERR_CANNOT_CREATE_DIRECTORY", new String[] { rootDir.toString() });
		}

		mRootDir = rootDir;
	}

	/**
	 * Resolves an absolute path or a path relative to $ORACLE_HOME/portal. If <var>path</var> is an absolute path it is returned unchanged.
	 * Otherwise, $ORACLE_HOME/portal/<var>path</var> is returned. If <var>path</var> is relative and $ORACLE_HOME is null, an IOException
	 * is thrown.
	 * @param path Absolute or relative path
	 * @return File whose path is statically resolved
	 * @throws IOException thrown if the <var>path</var> cannot be resolved.
	 */
	public static File resolvePath(String path) throws IOException
	{
		File rootDir = new File(path);
		// Relative paths resolve under the portal folder of the oracle.home system property. For
		// example, "prefs" with oracle.home "/opt/oh" becomes "/opt/oh/portal/prefs". Absolute
		// paths are returned unchanged.
		if (!rootDir.isAbsolute())   // If the directory name is relative, first try to prepend it with ORACLE_HOME/portal. If ORACLE_HOME is not set, throw an exception.
		{
			String oracleHome = System.getProperty("oracle.home");
			if (oracleHome == null)
			{
				throw new ContainerIOException("ERR_CANNOT_USE_RELATIVE_PATH", new String[] { path });
			}
			rootDir = new File(oracleHome + File.separatorChar + "portal", path);
		}
		return rootDir;
	}

	/**
	 * {@inheritDoc}
	 */
	public String toString()
	{
		return new StringBuilder(200).
		append(getClass().getName()).
		append(": root directory = ").
		append(mRootDir).toString();
	}

	/**
	 * {@inheritDoc}
	 */
	public Object load(DataItemKey key) throws IOException
	{
		// Does the directory for this key's group exist?
		File dir = getDirectory(key.getGroup());
		// A missing group directory means no item can exist, so null is returned rather than an
		// exception.
		if (!dir.exists())
		{
			// Directory for this key's group does not exist, so the item cannot exist either.
			if (LOGGER.isLoggable(Level.FINE))
			{
				LOGGER.logp(Level.FINE, CLASS_NAME, "load", "Directory " + dir + " for CacheItem " + key + " does not exist.");
			}
			return null;
		}
		
		// Get the File, the class, and finally instantiate the item
		File itemFile = new File(dir, getFileName(key));
		
		return readPersistentObject(itemFile);
	}

	/**
	 * {@inheritDoc}
	 */
	public void save(DataItemKey key, Object value) throws IOException
	{
		String METHOD_NAME = "save";
		
		if (!(value instanceof Persistent))
		{
			LOGGER.logp(Level.WARNING, CLASS_NAME, METHOD_NAME, "Object [" + value + "] does not implement " + Persistent.class.getName() + " and cannot be saved.");
			// Values that are not Persistent are skipped with a warning and no exception, so the
			// caller gets no failure signal.
			return;
		}

		// Create the group's directory if it doesn't exist.
		File dir = createDirectory(key.getGroup());

		ObjectOutputStream oos = null;
		
		try
		{
			File itemFile = new File(dir, getFileName(key));
			// Opening the stream truncates any existing file for this key, so saving again
			// overwrites the previous value.
			FileOutputStream fos = new FileOutputStream(itemFile);
			BufferedOutputStream bos = new BufferedOutputStream(fos);
			oos = new ObjectOutputStream(bos);

			String className = value.getClass().getName();

			// The class name comes first so the object can be instantiated when read back
			oos.writeUTF(className);

			((Persistent)value).save(oos);
			// Closing flushes the buffered data through to the file, so a failure here fails the save.
			oos.close();
			
			if (LOGGER.isLoggable(Level.FINE))
			{
				LOGGER.logp(Level.FINE, CLASS_NAME, METHOD_NAME, "Saved object of class " + className + " for DataItemKey: " + key);
			}
		}
		catch (RuntimeException e)
		{
			// Runtime exceptions pass through unwrapped; only checked exceptions, including those
			// from Persistent.save, become ContainerIOException below.
			throw e;
		}
		catch (Exception e)
		{
			throw new ContainerIOException("ERR_PREFERENCE_SET", new Object[] { key.toString() }, e);
		}
		finally
		{
			try
			{
				if (oos != null)
				{
					// Closes the stream after a failure above; closing again after success does
					// nothing.
					oos.close();
				}
			}
			catch (IOException e)
			{
				LOGGER.logp(Level.WARNING, CLASS_NAME, METHOD_NAME, "Error closing output stream.", e);
			}
		}
	}

	/**
	 * {@inheritDoc}
	 */
	public boolean exists(DataGroup group) throws IOException
	{
		File dir = getDirectory(group);
		
		return dir.isDirectory();
	}

	/**
	 * {@inheritDoc}
	 */
	public void destroy(DataGroup group) throws IOException
	{
		// Remove the dir and all children
		if (!deleteDir(getDirectory(group)))
		{
			// This is not optimum, since many files may have been deleted in this group
			throw new ContainerIOException("ERR_HANDLE_DESTROY", new Object[] { group.getHandle() });
		}

		if (LOGGER.isLoggable(Level.FINE))
		{
			LOGGER.logp(Level.FINE, CLASS_NAME, "destroy", "Deleted directory for DataGroup: " + group);
		}
	}

	/**
	 * {@inheritDoc}
	 */
	public void create(DataGroup group) throws IOException
	{
		createDirectory(group);
		
		if (LOGGER.isLoggable(Level.FINE))
		{
			LOGGER.logp(Level.FINE, CLASS_NAME, "create", "Created directory for DataGroup: " + group);
		}
	}

	/**
	 * {@inheritDoc}
	 */
	public List<SavedDataItem> getDataItems()
	{
		long start = System.currentTimeMillis();
		
		List<SavedDataItem> items = readSavedItems(mRootDir);
		
		if (LOGGER.isLoggable(Level.FINE))
		{
			long end = System.currentTimeMillis();
			LOGGER.fine("[perf] Reading " + items.size() + " items took " + new Long(end - start) + "ms");
		}
		
		return items;
	}

	/**
	 * @param rootDir Root directory of the file store
	 * @return A <code>List</code> holding a SavedDataItem for each item found under <var>rootDir</var>.
	 */
	private static List<SavedDataItem> readSavedItems(File rootDir)
	{
		List<SavedDataItem> items = new LinkedList<SavedDataItem>();
		
		addSavedItems(rootDir, null, items, true);
		
		return items;
	}
	
	/**
	 * Recursively loads all items under the <var>dir</var> directory.
	 * 
	 * @param dir Directory to recursively search for saved items
	 * @param parentDir <code>File</code> associated with the parent of the current directory, <var>dir</var>. This parameter is used to obtain the handle of the parent group for any items found in <var>dir</var>.
	 * @param items <code>List</code> in which to store SavedDataItem objects for each item found in <var>dir</var> or below
	 * @param dirIsRoot True if <var>dir</var> is the root of the file store, <code>false</code> otherwise.
	 */
	private static void addSavedItems(File dir, File parentDir, List<SavedDataItem> items, boolean dirIsRoot)
	{
		String METHOD_NAME = "addSavedItems";
		
		// The store layout is root/group[/subgroup...]/item.dat. Plain files directly in the root
		// are ignored with a warning.
		if (!(dir.exists() && dir.isDirectory()))
		{
			LOGGER.logp(Level.WARNING, CLASS_NAME, METHOD_NAME, dir + " does not exist or is not a directory.");
			return;
		}

		// Iterate over each file (or each directory)
		File[] files = dir.listFiles();
		for (File f : files)
		{
			if (f.isDirectory())
			{
				// recursive call
				addSavedItems(f, dirIsRoot ? null : dir, items, false);
			}
			else if (!dirIsRoot)
			{
				String handle = getDataGroupName(dir);
				String parentHandle = parentDir == null ? null : getDataGroupName(parentDir);
				String name = getItemName(f);
		
				try
				{
					Object object = readPersistentObject(f);
		
					SavedDataItem sdi = new SavedDataItem(handle, parentHandle, name, object);
					items.add(sdi);
				}
				catch (IOException e)
				{
					// Unreadable items are skipped so one bad file does not stop the scan. The
					// stack trace is logged only at FINER.
					if (LOGGER.isLoggable(Level.FINER))
					{
						LOGGER.logp(Level.FINER, CLASS_NAME, METHOD_NAME, "Unable to instantiate persisted object with handle: " + handle + ". Continuing to process remaining objects.", e);
					}
					else if (LOGGER.isLoggable(Level.WARNING))
					{
						LOGGER.logp(Level.WARNING, CLASS_NAME, METHOD_NAME, "Unable to instantiate persisted object with handle: " + handle + ". Continuing to process remaining objects.");
					}
				}
			}
			else
			{
				LOGGER.logp(Level.WARNING, CLASS_NAME, METHOD_NAME,
					new StringBuilder().append("Found unexpected file ").append(f).append(" in root directory. ")
					.append("The file will be ignored.").toString());
			}
		}
	}

	private static Object readPersistentObject(File file) throws IOException
	{
		String METHOD_NAME = "readPersistentObject";

		Persistent loadedObject = null;

		ObjectInputStream ois = null;
		FileInputStream fis = null;
		try
		{
			try
			{
				fis = new FileInputStream(file);
			}
			catch (FileNotFoundException e)
			{
				LOGGER.logp(Level.FINE, CLASS_NAME, METHOD_NAME, "Unable to find file " + file + " to read persisted object.");
				// A missing file yields null, the same result load gives for a missing group
				// directory.
				return null;
			}
			BufferedInputStream bis = new BufferedInputStream(fis);
			ois = new ObjectInputStream(bis);

			// The class name must be read first, mirroring the writeUTF order in save.
			String className = ois.readUTF();
			// Class names under the oracle.webdb.wsrp.server prefix are mapped to
			// oracle.portlet.server.containerimpl. The pattern is a regular expression, so each
			// dot matches any character.
			className = className.replaceAll("oracle.webdb.wsrp.server", "oracle.portlet.server.containerimpl");
			// The stored class must be loadable by the context class loader, have a public
			// no-argument constructor and implement Persistent. Otherwise the failure is wrapped
			// as ERR_PREFERENCE_GET.
			loadedObject = (Persistent)Class.forName(className, true, Thread.currentThread().getContextClassLoader()).newInstance();

			loadedObject.load(ois);

			if (LOGGER.isLoggable(Level.FINE))
			{
				LOGGER.logp(Level.FINE, CLASS_NAME, METHOD_NAME, "Loaded object of class " + className + " from file " + file);
			}
		}
		catch (RuntimeException e)
		{
			throw e;
		}
		catch (Exception e)
		{
			throw new ContainerIOException("ERR_PREFERENCE_GET", new Object[] { file }, e);
		}
		finally
		{
			try
			{
				if (ois != null)
				{
					ois.close();
				}
				else if (fis != null)
				{
					fis.close();
				}
			}
			catch (IOException e)
			{
				LOGGER.logp(Level.WARNING, CLASS_NAME, METHOD_NAME, "Error closing input stream", e);
			}
		}
		
		return loadedObject;
	}

	/**
	 * Creates a directory as specified by <var>group</var>.
	 * @param group Group to create
	 * @return The File representing the created or pre-existing directory
	 */
	private File createDirectory(DataGroup group) throws IOException
	{
		File dir = getDirectory(group);
		
		if (!dir.exists() && !dir.mkdirs())
		{
			throw new ContainerIOException("ERR_CREATE_DIR", new Object[] { dir, group });
		}

		return dir;
	}

	private static boolean deleteDir(File dir)
	{
		// Deletion is depth-first and stops at the first failure, leaving anything already deleted
		// gone. A directory that does not exist makes delete return false, so destroying a group
		// that was never created throws.
		if (dir.isDirectory())
		{
			String[] contents = dir.list();
			
			// Delete the contents of dir
			for (int i = 0; i < contents.length; i++)
			{
				boolean success = deleteDir(new File(dir, contents[i]));
				if (!success)
				{
					// Deletion failed, stop now, we can't finish
					return false;
				}
			}
		}

		// The directory is now empty so delete it
		return dir.delete();
	}

	/**
	 * Each <var>ancestor</var> of <var>group</var> maps to a subdirectory path that will be ordered from the root of the file-store (outermost directory) to <var>group</var> (innermost subdirectory).
	 * @param group DataGroup query the respective subdirectory path for
	 * @return File containing the subdirectory path
	 */
	private File getDirectory(DataGroup group)
	{
		// For example, group "b" whose parent is "a" maps to root/encode(a)/encode(b), with each
		// handle passed through HTTPUtils.encodeUTF.
		List<DataGroup> ancestors = new LinkedList<DataGroup>();
		ancestors.add(group);
		
		// Prepend each ancestor so the list runs from outermost to innermost, e.g., [great-grandparent, grandparent, parent, this]
		for (DataGroup current = group; current.getParent() != null; current = current.getParent())
		{
			DataGroup parent = current.getParent();
			
			ancestors.add(0, parent);
		}
		
		// Iterate over the list, adding each group's handle to the path to form the path for this group's subdirectory. The subdirectory structure will match the group's structure since this method re-orders the ancestor groups.
		StringBuilder path = new StringBuilder(50 * ancestors.size());
		
		path.append(mRootDir);
		
		for (DataGroup dg : ancestors)
		{
			path.append(File.separatorChar).append(HTTPUtils.encodeUTF(dg.getHandle()));
		}
		
		return new File(path.toString());
	}
	
	private static String getDataGroupName(File dir)
	{
		return HTTPUtils.decodeUTF(dir.getName());
	}
	
	/**
	 * Returns a file name based on the DataItemKey's name and the ITEM_FILE_EXTENSION.
	 * @param key DataItemKey whose name determines the returned file name
	 * @return String of file name, based on the <var>key</var>
	 */
	private static String getFileName(DataItemKey key)
	{
		// For example, the name "x" becomes encodeUTF("x") + ".dat". getItemName reverses this.
		return HTTPUtils.encodeUTF(key.getName()) + ITEM_FILE_EXTENSION;
	}

	/**
	 * Returns the item name, which is the file name without the extension.
	 * @param file File name to convert
	 * @return Item name with unencoded character sequences
	 */
	private static String getItemName(File file)
	{
		String fileName = file.getName();
		
		// The extension is stripped only when present, so a file "foo.dat" yields "foo" and "foo"
		// stays "foo" before decoding.
		if (fileName.endsWith(ITEM_FILE_EXTENSION))
		{
			int fileNameLen = fileName.length();
			fileName = fileName.substring(0, fileNameLen - ITEM_FILE_EXTENSION_LEN);
		}
		
		return HTTPUtils.decodeUTF(fileName);
	}
}
