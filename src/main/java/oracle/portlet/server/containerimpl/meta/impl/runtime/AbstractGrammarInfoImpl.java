/*
 * Base class for generated grammar-info classes. Subclasses supply element recognition,
 * unmarshaller creation, probe points and default implementation classes. getGrammar is shared: it
 * reads a serialized grammar from a "bgm.ser" resource and returns it.
 */
package oracle.portlet.server.containerimpl.meta.impl.runtime;

import com.sun.msv.grammar.Grammar;
import com.sun.xml.bind.GrammarImpl;
import com.sun.xml.bind.Messages;

import java.io.InputStream;
import java.io.ObjectInputStream;

import javax.xml.bind.JAXBException;

abstract public class AbstractGrammarInfoImpl implements GrammarInfo {

    abstract public UnmarshallingEventHandler createUnmarshaller( String uri, String localName, UnmarshallingContext context );
    abstract public Class getDefaultImplementation(Class staticType);

    abstract public String[] getProbePoints();

    abstract public boolean recognize( String uri, String localName );
	
	public Grammar getGrammar() throws JAXBException {
        try {
            // The resource is looked up relative to the package of the runtime subclass, so every
            // concrete subclass needs its own bgm.ser next to it.
            final InputStream is = getClass().getResourceAsStream("bgm.ser");
            if (is == null) {
                throw new JAXBException(Messages.format("GrammarInfo.NoBGM",
                                                         getClass().getName().replace('.', '/')));
            }
            final ObjectInputStream ois = new ObjectInputStream(is);
            GrammarImpl g;
            try {
                g = (GrammarImpl)ois.readObject();
            } finally {
                ois.close();
            }
            // we need a trivial connection at the top level here:
            g.connect(new Grammar[] {g});
            return g;
        } catch (java.lang.Exception e) {
            throw new JAXBException(Messages.format("GrammarInfo.UnableToReadBGM"),e);
        }
    }	
	
}
