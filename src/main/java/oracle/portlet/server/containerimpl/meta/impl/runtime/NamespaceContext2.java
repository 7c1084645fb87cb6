/*
 * Adds to the standard namespace context a call that declares a prefix for a URI.
 */
package oracle.portlet.server.containerimpl.meta.impl.runtime;

import javax.xml.namespace.NamespaceContext;

public interface NamespaceContext2 extends NamespaceContext {
    String declareNamespace( String prefix, String nsUri, boolean requirePrefix );
}
