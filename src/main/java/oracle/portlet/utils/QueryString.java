/*
 * Collects parameter names, each with a list of values, and renders them as an encoded query
 * string. setParameter replaces a name's list and addParameter appends to it, both in the one
 * insertion-ordered map that toString walks. removeParameter drops a name, so a name set again
 * after that comes last.
 */
package oracle.portlet.utils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Multi-valued parameters that print as a URL query string, "a=1&b=2&b=3", with names and values
 * URL-encoded in the given encoding. Names keep the order in which they were first set.
 */
public class QueryString
{
  private final String mEncoding;
  /**
   * A name that is set again keeps its first place, because LinkedHashMap keeps a key's position
   * when an existing key is put again.
   */
  private final Map<String, List<String>> mParameters = new LinkedHashMap<String, List<String>>();

  /**
   * Constructs an empty query string whose names and values are encoded in the given encoding.
   */
  public QueryString(String encoding)
  {
    mEncoding = encoding;
  }

  /**
   * Replaces all values of the name with the one value.
   */
  public void setParameter(String name, String value)
  {
    // A new list on every call, so the old list is dropped whole instead of being cleared.
    List<String> values = new ArrayList<String>(2);
    values.add(value);
    mParameters.put(name, values);
  }

  /**
   * Appends a value to the values of the name.
   */
  public void addParameter(String name, String value)
  {
    List<String> values = mParameters.get(name);
    // The first add for a name creates its list and fixes the name's place in the output.
    if (values == null)
    {
      values = new ArrayList<String>(2);
      mParameters.put(name, values);
    }
    values.add(value);
  }

  public void removeParameter(String name)
  {
    mParameters.remove(name);
  }

  public Enumeration<String> getParameterNames()
  {
    return Collections.enumeration(mParameters.keySet());
  }

  /**
   * Returns the values of the name, empty when it has none.
   */
  public Enumeration<String> getParameterValues(String name)
  {
    List<String> values = mParameters.get(name);
    // An unknown name gives an empty enumeration, never null.
    return Collections.enumeration(values == null ? Collections.<String>emptyList() : values);
  }

  /**
   * Returns "name=value" pairs joined by '&', or "" when there are no parameters.
   */
  @Override
  public String toString()
  {
    StringBuilder buff = new StringBuilder(100);
    try
    {
      for (Map.Entry<String, List<String>> entry : mParameters.entrySet())
      {
        String name = URLEncoder.encode(entry.getKey(), mEncoding);
        for (Iterator<String> i = entry.getValue().iterator(); i.hasNext();)
        {
          // The separator goes before every pair but the first; a=[1], b=[2,3] gives a=1&b=2&b=3.
          if (buff.length() > 0)
          {
            buff.append('&');
          }
          // The name is encoded once per entry. URLEncoder writes a space as '+' and '&' as %26,
          // so name "a b" with value "x&y" gives a+b=x%26y.
          buff.append(name).append('=').append(URLEncoder.encode(i.next(), mEncoding));
        }
      }
    }
    catch (UnsupportedEncodingException e)
    {
      // An unsupported encoding fails only here, when the string is rendered, with the encoding
      // name as the message.
      throw new IllegalArgumentException(mEncoding, e);
    }
    return buff.toString();
  }
}
