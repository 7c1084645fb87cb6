package oracle.portlet.utils;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.Locale;

/**
 * URL encoding and locale conversions for HTTP.
 */
public class HTTPUtils
{
  private static final String UTF8 = "UTF-8";

  /**
   * URL-encodes a string in UTF-8; every character other than letters, digits and ".-*_" is
   * escaped, so ':' becomes "%3A" and a space becomes '+'.
   */
  public static String encodeUTF(String s)
  {
    try
    {
      return URLEncoder.encode(s, UTF8);
    }
    catch (UnsupportedEncodingException e)
    {
      // Every Java platform supports UTF-8.
      throw new IllegalStateException(e);
    }
  }

  /**
   * Decodes a string encoded by {@link #encodeUTF encodeUTF}.
   */
  public static String decodeUTF(String s)
  {
    try
    {
      return URLDecoder.decode(s, UTF8);
    }
    catch (UnsupportedEncodingException e)
    {
      throw new IllegalStateException(e);
    }
  }

  /**
   * Decodes a URL-encoded string in the given encoding.
   */
  public static String decode(String s, String enc) throws UnsupportedEncodingException
  {
    return URLDecoder.decode(s, enc);
  }

  /**
   * Returns the locale in HTTP and xml:lang form, language, country and variant joined by '-',
   * for example "en-US".
   */
  public static String toHTTPLocale(Locale locale)
  {
    StringBuilder buff = new StringBuilder(locale.getLanguage());
    if (locale.getCountry().length() > 0)
    {
      buff.append('-').append(locale.getCountry());
    }
    if (locale.getVariant().length() > 0)
    {
      buff.append('-').append(locale.getVariant());
    }
    return buff.toString();
  }
}
