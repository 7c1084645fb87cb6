package oracle.portlet.server.containerimpl;

import java.util.ArrayList;
import java.util.List;

import oracle.portlet.server.container.NamedString;
import oracle.portlet.server.container.NamedStringArray;

/**
 * This class extends {@link oracle.portlet.utils.AttributeMap oracle.portlet.utils.AttributeMap} in order to add
 * support for translating attributes to arrays of {@link oracle.portlet.server.container.NamedString NamedString}.
 */
public class AttributeMap extends oracle.portlet.utils.AttributeMap
{
  /**
   * Constructor that takes an initial capacity.
   */
  public AttributeMap(int initialCapacity)
  {
    super(initialCapacity);
  }                                                            
  

  /**
   * @return an array of {@link  oracle.portlet.server.container.NamedString NamedString} representing the attributes 
   *         within this map.
   */
  public NamedStringArray toNamedStringArray()
  {
    // Returns null rather than an empty array when no attribute map exists.
    if (mAttributes != null)
    {
      // Sized by the number of names. Each value becomes its own NamedString, so a name with two
      // values yields two entries.
      List<NamedString> nsList = new ArrayList<>(mAttributes.size());
      
      for (String name : mAttributes.keySet())
      {
        for (String value : mAttributes.get(name))
        {
          NamedString ns = new NamedString();
          ns.setName(name);
          ns.setValue(value);
          nsList.add(ns);
        }
      }
      NamedStringArray nsa = new NamedStringArray();
      nsa.setNamedString(
                   nsList.toArray(new NamedString[nsList.size()]));
      return nsa;
    }
    else
    {
      return null;
    }
  }

}
