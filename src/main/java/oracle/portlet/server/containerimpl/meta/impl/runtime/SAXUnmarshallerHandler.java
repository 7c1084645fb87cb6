/*
 * An unmarshaller handler that also receives validation events, each with a boolean telling
 * whether recovery is possible.
 */
package oracle.portlet.server.containerimpl.meta.impl.runtime;

import javax.xml.bind.UnmarshallerHandler;
import javax.xml.bind.ValidationEvent;

import org.xml.sax.SAXException;

public interface SAXUnmarshallerHandler extends UnmarshallerHandler {
    void handleEvent( ValidationEvent ve, boolean canRecover ) throws SAXException;
}
