/*
 * Static helpers: encodeUTF and decodeUTF wrap the JDK URL codec fixed to UTF-8, toHTTPLocale
 * joins the locale parts with '-', and the two charset methods read a Content-Type value. The
 * lookup method falls back to a MimeTypeCharsetMapper when no charset parameter is present.
 */
package oracle.portlet.utils;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.Locale;

/**
 * URL encoding, locale conversions and Content-Type charsets for HTTP.
 */
public class HTTPUtils
{
  private static final String UTF8 = "UTF-8";
  private static final String CHARSET_PARAM = "charset";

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
      // Cannot happen for UTF-8; it is rethrown unchecked, as in encodeUTF.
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
    // Empty parts are skipped, so Locale("fr") gives 'fr', Locale("en", "US", "WIN") gives
    // 'en-US-WIN', and a variant without a country gives 'en-WIN'.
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

  /**
   * Returns the charset parameter of a Content-Type such as "text/html; charset=UTF-8", without
   * quotes, or null when it names none.
   */
  public static String getCharsetFromContentTypeNoDefault(String contentType)
  {
    int paramStart = contentType.indexOf(';');
    // Walks the ';'-separated parameters: for 'text/html; charset="UTF-8"' the first parameter is
    // ' charset="UTF-8"', its name matches ignoring case, and the quoted value comes back as
    // UTF-8.
    while (paramStart != -1)
    {
      int paramEnd = contentType.indexOf(';', paramStart + 1);
      String param = contentType.substring(paramStart + 1, paramEnd == -1 ? contentType.length() : paramEnd);
      int sepPos = param.indexOf('=');
      if (sepPos != -1 && param.substring(0, sepPos).trim().equalsIgnoreCase(CHARSET_PARAM))
      {
        String charset = param.substring(sepPos + 1).trim();
        // Quotes are removed only when both ends have one; a value that is a single quote
        // character is returned as it is.
        if (charset.length() > 1 && charset.charAt(0) == '"' && charset.charAt(charset.length() - 1) == '"')
        {
          charset = charset.substring(1, charset.length() - 1);
        }
        return charset;
      }
      // A paramEnd of -1 ends the loop after the last parameter.
      paramStart = paramEnd;
    }
    return null;
  }

  /**
   * Returns the charset parameter of a Content-Type or, when it names none, the charset that the
   * mapper gives for its MIME type; null when neither has one.
   */
  public static String getCharsetFromContentTypeLookup(String contentType, MimeTypeCharsetMapper mapper)
  {
    String charset = getCharsetFromContentTypeNoDefault(contentType);
    if (charset == null)
    {
      int i = contentType.indexOf(';');
      // The MIME type is the text before the first ';', trimmed, so ' Text/HTML ;q=1' looks up
      // 'Text/HTML', which the mapper lower-cases.
      charset = mapper.getCharset((i == -1 ? contentType : contentType.substring(0, i)).trim());
    }
    return charset;
  }
}
