/*
 * Stand-in for oracle.xml.parser.v2.XMLDOMImplementation of the outside XML parser, with only the
 * members this project calls: it hands on to the JDK's DOMImplementationLS.
 */
package oracle.xml.parser.v2;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.ls.DOMImplementationLS;
import org.w3c.dom.ls.LSInput;
import org.w3c.dom.ls.LSOutput;
import org.w3c.dom.ls.LSParser;
import org.w3c.dom.ls.LSSerializer;

/**
 * Load and save of the JDK's DOM implementation.
 */
public class XMLDOMImplementation
  implements DOMImplementationLS
{
  private final DOMImplementationLS mImpl;

  public XMLDOMImplementation()
  {
    try
    {
      mImpl = (DOMImplementationLS)DocumentBuilderFactory.newInstance().
        newDocumentBuilder().getDOMImplementation();
    }
    catch (ParserConfigurationException e)
    {
      throw new IllegalStateException(e);
    }
  }

  public LSParser createLSParser(short mode, String schemaType)
  {
    return mImpl.createLSParser(mode, schemaType);
  }

  public LSSerializer createLSSerializer()
  {
    return mImpl.createLSSerializer();
  }

  public LSInput createLSInput()
  {
    return mImpl.createLSInput();
  }

  public LSOutput createLSOutput()
  {
    return mImpl.createLSOutput();
  }
}
