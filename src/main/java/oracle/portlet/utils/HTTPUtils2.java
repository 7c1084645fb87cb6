package oracle.portlet.utils;

/**
 * Reads the charset of an HTTP Content-Type.
 */
public class HTTPUtils2
{
  private static final String CHARSET_PARAM = "charset";

  /**
   * Returns the charset parameter of a Content-Type such as "text/html; charset=UTF-8", without
   * quotes, or null when it names none.
   */
  public static String getCharsetFromContentTypeNoDefault(String contentType)
  {
    int paramStart = contentType.indexOf(';');
    while (paramStart != -1)
    {
      int paramEnd = contentType.indexOf(';', paramStart + 1);
      String param = contentType.substring(paramStart + 1, paramEnd == -1 ? contentType.length() : paramEnd);
      int sepPos = param.indexOf('=');
      if (sepPos != -1 && param.substring(0, sepPos).trim().equalsIgnoreCase(CHARSET_PARAM))
      {
        String charset = param.substring(sepPos + 1).trim();
        if (charset.length() > 1 && charset.charAt(0) == '"' && charset.charAt(charset.length() - 1) == '"')
        {
          charset = charset.substring(1, charset.length() - 1);
        }
        return charset;
      }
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
      charset = mapper.getCharset((i == -1 ? contentType : contentType.substring(0, i)).trim());
    }
    return charset;
  }
}
