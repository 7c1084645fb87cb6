/*
 * readProperties loads a properties stream once into a map that nothing changes afterwards, with
 * trimmed, lower-cased keys. getCharset lower-cases its argument the same way, so lookups ignore
 * case.
 */
package oracle.portlet.utils;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Properties;

/**
 * Maps MIME types to the charset their text is written in, read from a properties file with
 * lines such as "text/html=UTF-8".
 */
public class MimeTypeCharsetMapper
{
  /** Charset names by lower-case MIME type. */
  private final Map<String, String> mMappings;

  private MimeTypeCharsetMapper(Map<String, String> mappings)
  {
    mMappings = mappings;
  }

  /**
   * Reads the mappings from a properties stream; the stream is left open.
   */
  public static MimeTypeCharsetMapper readProperties(InputStream in) throws IOException
  {
    Properties props = new Properties();
    props.load(in);

    // A capacity of twice the entry count keeps the map under the default load factor, so filling
    // it never rehashes.
    Map<String, String> mappings = new HashMap<String, String>(props.size() * 2);
    for (String mimeType : props.stringPropertyNames())
    {
      mappings.put(mimeType.trim().toLowerCase(Locale.ENGLISH), props.getProperty(mimeType).trim());
    }
    return new MimeTypeCharsetMapper(mappings);
  }

  /**
   * Returns the charset mapped to a MIME type, ignoring case, or null if it has none.
   */
  public String getCharset(String mimeType)
  {
    // Only case is normalised here; surrounding spaces are not trimmed, so callers trim first.
    return mMappings.get(mimeType.toLowerCase(Locale.ENGLISH));
  }

  @Override
  public String toString()
  {
    return mMappings.toString();
  }
}
