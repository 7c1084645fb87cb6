/*
 * A ResourceBundle backed by a map from the caller, for a fixed locale. It keeps that map itself,
 * not a copy, so later changes to the map show up in lookups.
 */
package oracle.portlet.server.containerimpl;

import java.util.Collections;
import java.util.Enumeration;
import java.util.Locale;
import java.util.Map;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

import oracle.portlet.utils.SimpleStringBuffer;

public class MapResourceBundle extends ResourceBundle
{
  private Locale mLocale;
  private Map    mEntries;

  /**
   * Constructor.
   * 
   * @param locale
   *          locale of the bundle
   * @param entries
   *          the resource entries
   */
  public MapResourceBundle(final Locale locale, final Map entries)
  {
    mLocale = locale;
    mEntries = entries;
  }

  /**
   * @see java.util.ResourceBundle#getLocale()
   */
  @Override
  public Locale getLocale()
  {
    return mLocale;
  }
  
  @Override
  protected Object handleGetObject(final String key)
    throws MissingResourceException
  {
    // A key mapped to null is treated the same as a missing key.
    Object retVal = mEntries.get(key);
    if (null == retVal)
    {
      // Throwing here, rather than returning null, makes getString fail at once with the key named
      // in the message.
      throw new MissingResourceException(
      new SimpleStringBuffer(200)
        .append("Missing resource \"")
        .append(key)
        .append("\" in bundle \"")
        .append(getClass().getName())
        .append('\"')
        .toString(), getClass().getName(), key);
    }
    else
    {
      return retVal;
    }
  }

  /**
   * @see java.util.ResourceBundle#getKeys()
   */
  @Override
  public Enumeration getKeys()
  {
    // Keys come only from this map.
    return Collections.enumeration(mEntries.keySet());
  }
}
