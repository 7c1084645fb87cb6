/*
 * Receives one prefix-to-URI mapping per call and may throw SAXException.
 */
package oracle.portlet.server.containerimpl.meta.impl.runtime;

import org.xml.sax.SAXException;

public interface PrefixCallback {
    void onPrefixMapping( String prefix, String uri ) throws SAXException;   
}
