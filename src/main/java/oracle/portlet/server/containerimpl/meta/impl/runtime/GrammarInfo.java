/*
 * Contract for mapping an element, given by namespace URI and local name, to classes,
 * unmarshalling handlers and a schema grammar.
 */
package oracle.portlet.server.containerimpl.meta.impl.runtime;

import com.sun.msv.grammar.Grammar;

import javax.xml.bind.JAXBException;

public interface GrammarInfo {
	
    UnmarshallingEventHandler createUnmarshaller( String uri, String localName, UnmarshallingContext context );
    Class getRootElement( String uri, String localName );
    String[] getProbePoints();
    boolean recognize( String uri, String localName );	
	Class getDefaultImplementation(Class staticType);
	public Grammar getGrammar() throws JAXBException;
	
}
