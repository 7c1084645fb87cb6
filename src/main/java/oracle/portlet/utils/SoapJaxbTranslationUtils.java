/*
 * Converts SAAJ elements to JAXB objects and back, both through one JAXBContext per context path
 * that is cached in a shared map. soapToJaxb copies every namespace prefix visible from the
 * element onto the element itself and then unmarshals it. jaxbToSoap marshals into a new DOM
 * document and builds a SOAPElement from its root. getContext fills the map lazily under the class
 * lock, so only the first call for a path pays the cost of creating the context.
 */
package oracle.portlet.utils;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.soap.SOAPElement;
import javax.xml.soap.SOAPException;
import javax.xml.soap.SOAPFactory;
import javax.xml.transform.dom.DOMResult;

import oracle.portlet.wsrp.WSRPJAXBException;

import org.w3c.dom.Document;

/**
 * Converts between SAAJ elements and the JAXB objects of one context path. JAXB failures are
 * rethrown as the unchecked WSRPJAXBException.
 */
public final class SoapJaxbTranslationUtils
{
    /**
     * One JAXBContext per context path, created on first use; JAXB contexts are thread safe.
     */
    private static final Map<String, JAXBContext> CONTEXTS = new HashMap<String, JAXBContext>();

    private SoapJaxbTranslationUtils() {}

    /**
     * Unmarshals the element into an object of the context path's package: for a global element,
     * an instance of its element class.
     */
    public static Object soapToJaxb(SOAPElement element, String contextPath)
    {
        try
        {
            // QName values (Property@name, Event@name ...) may use prefixes declared on the
            // Envelope, which JAXB does not see from the element alone: declare them on it.
            for (Iterator prefixes = element.getVisibleNamespacePrefixes(); prefixes.hasNext();)
            {
                String prefix = (String) prefixes.next();
                // The declarations stay on the passed element after the call, so the caller's
                // element is changed.
                element.addNamespaceDeclaration(prefix, element.getNamespaceURI(prefix));
            }
            // A new Unmarshaller is made on every call, because Unmarshaller instances are not
            // thread safe while the context is shared.
            return getContext(contextPath).createUnmarshaller().unmarshal(element);
        }
        catch (JAXBException e)
        {
            // Only the element's qualified name goes into the message; the JAXB exception is kept
            // as the cause.
            throw new WSRPJAXBException("cannot unmarshal " + element.getElementName().getQualifiedName(), e);
        }
        catch (SOAPException e)
        {
            // SAAJ failures while reading prefixes or declaring namespaces are wrapped in a plain
            // RuntimeException.
            throw new RuntimeException(e);
        }
    }

    /**
     * Marshals a JAXB element object into a new SOAPElement.
     */
    public static SOAPElement jaxbToSoap(Object object, String contextPath)
    {
        try
        {
            DOMResult result = new DOMResult();
            getContext(contextPath).createMarshaller().marshal(object, result);
            // A DOMResult with no node makes the marshaller create a Document, so getNode returns
            // that Document and its root is the marshalled element.
            return SOAPFactory.newInstance().createElement(((Document) result.getNode()).getDocumentElement());
        }
        catch (JAXBException e)
        {
            throw new WSRPJAXBException("cannot marshal " + object.getClass().getName(), e);
        }
        catch (SOAPException e)
        {
            throw new RuntimeException(e);
        }
    }

    /**
     * Synchronized on the class, so two threads that ask for a new path never both create a
     * context; lookups of cached paths take the lock too.
     */
    private static synchronized JAXBContext getContext(String contextPath) throws JAXBException
    {
        JAXBContext context = CONTEXTS.get(contextPath);
        if (context == null)
        {
            // If newInstance throws, nothing is cached and the next call for the same path tries
            // again.
            context = JAXBContext.newInstance(contextPath);
            CONTEXTS.put(contextPath, context);
        }
        return context;
    }
}
