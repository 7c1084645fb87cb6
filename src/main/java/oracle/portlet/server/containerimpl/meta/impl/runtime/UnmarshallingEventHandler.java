/*
 * Receives SAX-style callbacks while an object is built: element start and end, attribute start
 * and end, and text. owner returns the object under construction, and leaveChild passes back an
 * int state when a nested part ends.
 */
package oracle.portlet.server.containerimpl.meta.impl.runtime;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public interface UnmarshallingEventHandler {

    /**
     * Return the object that is under construction.
     */
    Object owner();

    void enterElement( String uri, String localName, String qname, Attributes atts ) throws SAXException;
    void leaveElement( String uri, String localName, String qname ) throws SAXException;
    void text( String value ) throws SAXException;
	void enterAttribute( String uri, String local, String qname ) throws SAXException;
	void leaveAttribute( String uri, String local, String qname ) throws SAXException;
    void leaveChild( int nextState ) throws SAXException;
}
