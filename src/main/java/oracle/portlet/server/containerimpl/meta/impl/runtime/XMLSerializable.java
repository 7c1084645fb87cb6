package oracle.portlet.server.containerimpl.meta.impl.runtime;

import org.xml.sax.SAXException;

/**
 * Each method writes a separate part of the element, so an implementation writes only its own
 * part.
 */
public interface XMLSerializable {

    /** Serialize the body of the element that represents the object. */
    void serializeElementBody(XMLSerializer serializer) throws SAXException;
	
	    /**
     * Serialize the body of the attribute that represents the object.
     */
    void serializeAttributeBody( XMLSerializer serializer ) throws SAXException;

    /** Serialize the attributes of the element that represents the object. */
    void serializeAttributes(XMLSerializer serializer) throws SAXException;

    /** Serialize the namespace declarations of the element that represents the object. */
    void serializeURIs(XMLSerializer serializer) throws SAXException;
}
