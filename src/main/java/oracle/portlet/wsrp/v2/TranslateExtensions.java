/*
 * Converts WSRP v2 Extension arrays to and from the server container's NamedStringArray. It
 * delegates the work to the shared TranslationUtils routines, passing a handler that knows how to
 * create an Extension and read or write its DOM payload, along with the namespace pair for
 * elements and types.
 */
package oracle.portlet.wsrp.v2;

import oracle.portlet.wsrp.TranslationUtils;

import org.w3c.dom.Element;

public final class TranslateExtensions
{
    private static final String ELEMENT_NS = "http://xmlns.oracle.com/portal/wsrp/v2";
    private static final String TYPES_NS   = "http://xmlns.oracle.com/portal/wsrp/v2";

    private static final ExtensionHandler HANDLER = new ExtensionHandler();
    private static final Extension[] EMPTY_EXTENSION_ARRAY = new Extension[0];
    
    private TranslateExtensions() {}

    public static oracle.portlet.server.container.NamedStringArray toServerNamedStringArray(Extension[] data)
    {
        return TranslationUtils.toServerNamedStringArray(data, HANDLER, ELEMENT_NS, TYPES_NS);
    }

    public static Extension[] fromServerNamedStringArray(oracle.portlet.server.container.NamedStringArray namedStringArray)
    {
        Extension e = TranslationUtils.fromServerNamedStringArray(namedStringArray, HANDLER, ELEMENT_NS, TYPES_NS);
        // A null translation becomes a shared zero-length array instead of null, so callers can
        // iterate without a null check; otherwise the result always holds exactly one Extension.
        return e == null ? EMPTY_EXTENSION_ARRAY : new Extension[] {e};
    }
    
    /**
     * Stateless adapter; the single instance in HANDLER serves every call.
     */
    private static class ExtensionHandler implements TranslationUtils.ExtensionHandler<Extension> {
        private static final Factory FACTORY = new Factory();

        public Extension createExtension() {
            return FACTORY.createExtension();
        }

        public void setAnyData(Extension extension, Element anyData) {
            extension.setAny(anyData);
        }

        public Element getAnyData(Extension extension) {
            return extension.getAny();
        }
    
    }
}
