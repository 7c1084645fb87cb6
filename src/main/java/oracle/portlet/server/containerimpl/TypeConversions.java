/*
 * Holds one shared factory each for the WSRP v1 and v2 types, created once when the class loads.
 */
package oracle.portlet.server.containerimpl;

import oracle.portlet.wsrp.v1.Factory;

public class TypeConversions {
    public static final Factory FACTORY_V1 = new Factory();
    public static final oracle.portlet.wsrp.v2.Factory FACTORY_V2 = new oracle.portlet.wsrp.v2.Factory();
}
