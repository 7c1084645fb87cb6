package oracle.portlet.wsrp;

import java.util.LinkedList;
import java.util.List;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import oracle.portlet.server.container.NamedString;
import oracle.portlet.server.container.NamedStringArray;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Collection of utility methods which is used in the WSRP Translation classes.
 *
*/
public final class TranslationUtils
{
    /**
     * Interface providing generic behavior needed to translate
     * to/from Extension dataType in WSRP V2.
     *
    */
    public interface ExtensionHandler<E>
    {   
        /**
         * Creates an Extension of the generic type
         * @return the new extension
         */
        E createExtension();
        
        /**
         * Set the <code>value</code> against the extension's <code>anyData</code> element.
         * @param ext the extension
         * @param value the element to set
         */
        void setAnyData(E ext, Element value);
        
        /**
         * Returns the extension's <code>anyData</code> value
         * @param ext the extension
         * @return the <code>anyData</code> element
         */
        Element getAnyData(E ext);
    }
    
    /**
     * Translate from WSRP V2 extensions to a Server V2
     * NamedStringArray.
     * @param extensions the extension array from which to derive the named string array.
     * @param extensionHandler the <code>ExtensionHandler</code> that provides 
     * access to the extension <code>anyData</code> element.
     * @param elementNS namespace URI for the elements.
     * @param typesNS namespace URI for the types.
     *
     * @return The translated <code>NamedStringArray</code> element.
    */
    public static <E> NamedStringArray toServerNamedStringArray(E[] extensions, ExtensionHandler<E> extensionHandler, String elementNS, String typesNS)
    {
        // A null array gives a null result rather than an empty NamedStringArray.
        if (extensions == null) return null;
        
        // convert wsrp 2.0 rpc sdk extensions .. we will ignore the lang at this time.
        // convert wsrp 1.0 only rpc sdk extensions .. will already have the namespace of our extensions in the <wsrp:extensions> container element.
        List nsl = new LinkedList(); // extensions should be in a list.
        if (extensions != null)
        {
            for (int i=0; i<extensions.length; i++)
            {
                // Each extension must carry anyData that was created with a namespace. The
                // namespace URI and local name are compared by calling equals on them.
                Element e = extensionHandler.getAnyData(extensions[i]);

                // Only a GenericExtension element in elementNS is read. Any other extension in the
                // array is skipped without notice.
                if (e.getNamespaceURI().equals(elementNS) &&
                    e.getLocalName().equals(TranslationUtils.GENERIC_EXTENSION))
                {
                    // getElementsByTagNameNS searches all descendants in document order, not only
                    // direct children, so nested NamedString elements are collected too.
                    NodeList namedStrings = e.getElementsByTagNameNS(typesNS,
                                                                     TranslationUtils.NAMED_STRING); 

                    for (int j=0; j<namedStrings.getLength(); j++)
                    {
                        NamedString ns = new NamedString(); 
                        Element namedString = (Element)namedStrings.item(j);

                        // get the name

                        String name = namedString.getAttribute(TranslationUtils.NAME);
                        ns.setName(name);

                        // get the value

                        NodeList values = namedString.getElementsByTagNameNS(typesNS,
                                                                             TranslationUtils.VALUE);
 
                        // With no value element, setValue is never called. If there are several
                        // value elements, only the first is used.
                        if (values != null && values.getLength() > 0)
                        {
                            // assume the child of the value is character data; an empty value has no child.

                            Node valueNode = values.item(0).getFirstChild();
                            // Only the first child node is read, so text split across several
                            // nodes keeps just its first part. An element written from "" has no
                            // text child and reads back as "".
                            String value = valueNode != null ? valueNode.getNodeValue() : "";
                            ns.setValue(value);
                        }

                        // Every NamedString is added, even without a name attribute. DOM
                        // getAttribute returns "" when the attribute is absent.
                        nsl.add(ns);
                    }
                }
            }
        }

        // Always non-null from here on. It is empty when no extension matched or the matching one
        // held no NamedString.
        NamedStringArray nsa = new NamedStringArray();
        nsa.setNamedString((NamedString[])(nsl.toArray(new NamedString[nsl.size()])));
        return nsa;
    }


    /**
     * Translate from a Server V2 NamedStringArray element to a WSRP V2
     * extension.
     * @param namedStringArray the named string array to translate
     * @return The translated extension.
     *
    */

    public static <E> E fromServerNamedStringArray(NamedStringArray namedStringArray, ExtensionHandler<E> extensionHandler, String elementNS, String typesNS)
    {
        // A null array gives a null extension. A NamedStringArray whose inner array is null still
        // yields an extension with an empty GenericExtension.
        if (namedStringArray == null) return null;

        NamedString[] sourceArray = namedStringArray.getNamedString();

        // create a DOM document and build our element

        DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
        DocumentBuilder db;

        try
        {
            // A fresh builder and document are made on each call, so no DOM state is shared
            // between calls.
            db = dbf.newDocumentBuilder();
        }
        catch (ParserConfigurationException e)
        {
            // A configuration failure is rethrown unchecked, so callers need no checked handling.
            throw new RuntimeException(e);
        }

        Document doc = db.newDocument();
        Element genericExtension = doc.createElementNS(elementNS, TranslationUtils.GENERIC_EXTENSION);

        // build each NamedString inside the top element.

        if (sourceArray != null)
        {
            for (int i=0; i<sourceArray.length; i++)
            {
                // Entries that are null or have a null name are dropped and will not survive a
                // round trip.
                if (sourceArray[i] != null &&
                    sourceArray[i].getName() != null)
                {
                    // The element is created without a prefix. elementNS and typesNS may differ,
                    // so prefixes are left to whoever serializes the element.
                    Element ns = doc.createElementNS(typesNS, TranslationUtils.NAMED_STRING);

                    // create our name attribute

                    ns.setAttribute(TranslationUtils.NAME, sourceArray[i].getName());

                    // create our Value element

                    String valueStr = sourceArray[i].getValue();

                    // A null value writes no value element, which toServerNamedStringArray reads
                    // back as an unset value. An empty string writes an empty value element, which
                    // reads back as "".
                    if (valueStr != null)
                    {
                        Element value = doc.createElementNS(typesNS, TranslationUtils.VALUE);

                        // append the string child

                        value.appendChild(doc.createTextNode(valueStr));

                        // append this when we're done

                        ns.appendChild(value);
                    }

                    // append the ns to the top element.

                    genericExtension.appendChild(ns);
                }
            }
        }

        // genericExtension is never appended to doc. The handler receives a detached element still
        // owned by doc.
        E extension = extensionHandler.createExtension();
        extensionHandler.setAnyData(extension, genericExtension);
        return extension;
    }

    /**
     * Static methods only; no instances.
     */
    private TranslationUtils()
    {
    }


    private static final String GENERIC_EXTENSION = "GenericExtension";
    private static final String NAMED_STRING      = "NamedString";
    private static final String NAME              = "name";
    private static final String VALUE             = "value";
}
