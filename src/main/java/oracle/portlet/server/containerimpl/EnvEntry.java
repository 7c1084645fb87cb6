package oracle.portlet.server.containerimpl;

import java.util.Arrays;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.naming.InitialContext;
import javax.naming.NamingException;

/**
 * JNDI environment entry.
 */
public final class EnvEntry
{
  /** Class name. */
  private static final String CLASS_NAME = EnvEntry.class.getName();

  /** The logger. */
  private static final Logger LOGGER = Logger.getLogger(CLASS_NAME);

  /** JNDI env entry prefix. */
  private static final String JNDI_ENV_ENTRY_PREFIX = "java:comp/env/oracle/portal/wsrp/server/";

  /** Persistent store type File. */
  public static final String PERSISTENT_STORE_FILE = "File";

  /** Persistent store type Database. */
  public static final String PERSISTENT_STORE_DATABASE = "Database";

  /** Default persistent store. */
  private static final String PERSISTENT_STORE_DEFAULT = PERSISTENT_STORE_FILE;

  /** Default file store root. */
  private static final String FILE_STORE_ROOT_DEFAULT = "portletdata";

  /** Default data source name. */
  private static final String DATA_SOURCE_NAME_DEFAULT = "jdbc/portletPrefs";

  /** disableJavaObjectCache setting. */
  public static final ContainerSetting DISABLE_JAVA_OBJECT_CACHE = new ContainerSetting(JNDI_ENV_ENTRY_PREFIX + "disableJavaObjectCache", Boolean.FALSE.toString(), new String[] { Boolean.TRUE.toString(), Boolean.FALSE.toString() });

  /** persistentStore setting. */
  public static final ContainerSetting PERSISTENT_STORE = new ContainerSetting(JNDI_ENV_ENTRY_PREFIX + "persistentStore", PERSISTENT_STORE_DEFAULT, new String[] { PERSISTENT_STORE_FILE, PERSISTENT_STORE_DATABASE });

  /** fileStoreRoot setting. */
  public static final ContainerSetting FILE_STORE_ROOT = new ContainerSetting(JNDI_ENV_ENTRY_PREFIX + "fileStoreRoot", FILE_STORE_ROOT_DEFAULT);

  /** dataSourceName setting. */
  public static final ContainerSetting DATA_SOURCE_NAME = new ContainerSetting(JNDI_ENV_ENTRY_PREFIX + "dataSourceName", DATA_SOURCE_NAME_DEFAULT);

  /** Name. */
  private final String mName;

  /** Type. */
  private final String mType;

  /** Value. */
  private String mValue;

  /** Defaulted flag. */
  private final boolean mDefaulted;

  /**
   * Only the lookup methods create entries.
   */
  private EnvEntry(final String name, final String type,
      final String value, final boolean defaulted)
  {
    mName = name;
    mType = type;
    mValue = value;
    mDefaulted = defaulted;
  }

  /**
   * Create an env entry from the given setting container.
   * 
   * @param setting
   *          setting container
   * @return instance of {@link EnvEntry}
   */
  public static EnvEntry lookup(final ContainerSetting setting)
  {
    return lookup(setting.getName(), setting.getDefaultValue(), setting.getAllowableValues());
  }

  /**
   * Create an env entry.
   * 
   * @param name
   *          name
   * @param defaultValue
   *          value used if lookup fails
   * @param allowableValues
   *          allowable values
   * @return instance of {@link EnvEntry}
   */
  public static EnvEntry lookup(final String name, final String defaultValue,
      final String... allowableValues)
  {
    final String METHOD_NAME = "lookup";
    Object o = null;
    String value = null;
    try
    {
      // Each lookup builds its own InitialContext and closes it. A missing entry or an
      // unavailable naming service raises NamingException and falls back to the default.
      final InitialContext ic = new InitialContext();
      try
      {
        o = ic.lookup(name);
      } finally
      {
        ic.close();
      }
      // A bound null counts as not configured.
      if (null != o)
      {
        value = o.toString();
      }
      if (LOGGER.isLoggable(Level.CONFIG))
      {
        LOGGER.logp(Level.CONFIG, CLASS_NAME, METHOD_NAME,
            "Read JNDI environment entry: " + name + " value: " + value);
      }
    } catch (NamingException e)
    {
      value = null;
    }
    if (null == value)
    {
      if (LOGGER.isLoggable(Level.CONFIG))
      {
        LOGGER.logp(Level.CONFIG, CLASS_NAME, METHOD_NAME,
            "Failed to lookup JNDI environment entry: " + name
                + ". Using default value: " + defaultValue);
      }
      // Defaulted entries are typed String, and the default is not checked against the allowable
      // values.
      return new EnvEntry(name, String.class.getName(), defaultValue, true);
    }
    // Validate the configured value against the allowable values.
    if (0 < allowableValues.length)
    {
      // Matching ignores case but keeps the configured spelling, so "database" passes for
      // PERSISTENT_STORE and stays "database". With no allowable values any value is accepted, as
      // for FILE_STORE_ROOT and DATA_SOURCE_NAME.
      boolean allowed = false;
      for (String v : allowableValues)
      {
        if (value.equalsIgnoreCase(v))
        {
          allowed = true;
          break;
        }
      }
      if (!allowed)
      {
        // A configured but disallowed value fails instead of falling back to the default.
        throw new ContainerRuntimeException("ERR_INVALID_JNDI_CONFIG",
            new String[] { name, value, Arrays.toString(allowableValues) });
      }
    }
    // The type is the runtime class of the bound object, such as java.lang.Boolean for a boolean
    // entry.
    return new EnvEntry(name, o.getClass().getName(), value, false);
  }

  /**
   * Access defaulted flag.
   * 
   * @return defaulted flag (true if the value was defaulted instead of from
   *         config)
   */
  public boolean isDefaulted()
  {
    return mDefaulted;
  }

  /**
   * Access name.
   * 
   * @return name
   */
  public String getName()
  {
    return mName;
  }

  /**
   * Access type.
   * 
   * @return type (Java class that will be used to create the value object)
   */
  public String getType()
  {
    return mType;
  }

  /**
   * Access value.
   * 
   * @return value
   */
  public String getValue()
  {
    return mValue;
  }

  /**
   * Set value. Used to change value to resolved location.
   * 
   * @param value
   *          value
   */
  public void setValue(final String value)
  {
    // The only mutable field, so a resolved location can replace the value after lookup.
    mValue = value;
  }

  /**
   * To string.
   * 
   * @return string
   */
  @Override
  @SuppressWarnings("boxing")
  public String toString()
  {
    final StringBuilder buf = new StringBuilder(200);
    buf
        .append(getClass().getName())
        .append(": name = ")
        .append(mName)
        .append(", type = ")
        .append(mType)
        .append(", value = ")
        .append(mValue)
        .append(", defaulted = ")
        .append(mDefaulted);
    return buf.toString();
  }
  
  /**
   * Settings container.
   */
  public static class ContainerSetting
  {
    /** Name. */
    private final String mName;

    /** Default value. */
    private final String mDefaultValue;

    /** Allowable values. */
    private final String[] mAllowableValues;

    /**
     * Constructor.
     * 
     * @param name
     *          name
     * @param defaultValue
     *          value used if lookup fails
     * @param allowableValues
     *          allowable values
     */
    private ContainerSetting(final String name, final String defaultValue,
        final String... allowableValues)
    {
      // Private, so only the constants above exist. PERSISTENT_STORE, for example, looks up
      // "java:comp/env/oracle/portal/wsrp/server/persistentStore".
      mName = name;
      mDefaultValue = defaultValue;
      // The array is kept as passed and returned by getAllowableValues, so changing it changes
      // validation.
      mAllowableValues = allowableValues;
    }

    /**
     * Access name.
     * 
     * @return name
     */
    public String getName()
    {
      return mName;
    }

    /**
     * Access default value.
     * 
     * @return default value
     */
    public String getDefaultValue()
    {
      return mDefaultValue;
    }

    /**
     * Access allowed values.
     * 
     * @return allowed values
     */
    public String[] getAllowableValues()
    {
      return mAllowableValues;
    }
  }
}
