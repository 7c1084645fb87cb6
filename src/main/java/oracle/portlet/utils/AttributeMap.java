/*
 * Keeps an insertion-ordered map from name to a list of values, created on the first set. Every
 * lookup goes through getList, which tries the exact name and then scans all keys ignoring case,
 * so a name stored as 'Content-Type' is found as 'content-type' and keeps its first spelling. add
 * appends to an existing list or falls back to set, and set replaces the list's contents in place.
 */
package oracle.portlet.utils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Multi-valued string attributes, such as request or response properties. Names are looked up
 * ignoring case and keep the spelling with which they were first stored.
 */
public class AttributeMap
{
  /**
   * Used only when set creates the map, including the first set after clear.
   */
  private final int mInitialCapacity;

  /**
   * Values by attribute name; null until the first attribute is stored and again after clear.
   */
  protected Map<String, List<String>> mAttributes;

  /**
   * Constructor that takes the initial capacity of the map.
   */
  public AttributeMap(int initialCapacity)
  {
    mInitialCapacity = initialCapacity;
  }

  /**
   * Appends a value to the values of the name.
   */
  public void add(String name, String value)
  {
    List<String> values = getList(name);
    if (values == null)
    {
      set(name, value);
    }
    else
    {
      values.add(value);
    }
  }

  /**
   * Replaces all values of the name with the one value.
   */
  public void set(String name, String value)
  {
    if (mAttributes == null)
    {
      mAttributes = new LinkedHashMap<String, List<String>>(mInitialCapacity);
    }
    List<String> values = getList(name);
    if (values == null)
    {
      values = new ArrayList<String>(2);
      mAttributes.put(name, values);
    }
    else
    {
      values.clear();
    }
    values.add(value);
  }

  public void clear()
  {
    mAttributes = null;
  }

  /**
   * Returns the first value of the name, or null if it has none.
   */
  public String getValue(String name)
  {
    List<String> values = getList(name);
    // get(0) cannot fail here, because set always leaves at least one value in a list it creates,
    // and clear drops whole lists.
    return values == null ? null : values.get(0);
  }

  /**
   * Returns the values of the name, an empty array if it has none.
   */
  public String[] getValues(String name)
  {
    List<String> values = getList(name);
    return values == null ? new String[0] : values.toArray(new String[values.size()]);
  }

  public Enumeration<String> getNamesEnumeration()
  {
    // Names come in insertion order with their first spelling; the enumeration reads the live key
    // set.
    return Collections.enumeration(mAttributes == null ? Collections.<String>emptySet() : mAttributes.keySet());
  }

  /**
   * Returns the value list of the name, ignoring case, or null.
   */
  private List<String> getList(String name)
  {
    if (mAttributes == null)
    {
      return null;
    }
    List<String> values = mAttributes.get(name);
    if (values == null)
    {
      // A linear scan over all keys, so a lookup of an absent name costs one comparison per stored
      // name.
      for (Map.Entry<String, List<String>> entry : mAttributes.entrySet())
      {
        if (entry.getKey().equalsIgnoreCase(name))
        {
          return entry.getValue();
        }
      }
    }
    return values;
  }
}
