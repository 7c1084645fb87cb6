/*
 * Lets an object hand out an UnmarshallingEventHandler built for a given UnmarshallingContext.
 */
package oracle.portlet.server.containerimpl.meta.impl.runtime;

public interface UnmarshallableObject {
    UnmarshallingEventHandler createUnmarshaller( UnmarshallingContext context );
}
