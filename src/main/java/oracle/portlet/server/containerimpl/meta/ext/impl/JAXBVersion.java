/*
 * Holds a version string; HintTypeImpl references this class through its static version field.
 */
package oracle.portlet.server.containerimpl.meta.ext.impl;

public class JAXBVersion {
    public static final String version = "1.0.1";

}
