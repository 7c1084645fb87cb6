package oracle.portlet.server.containerimpl.persistence;

/**
 * A group of objects stored in a <code>PersistentStorage</code>.
 */
public interface DataGroup {

    /**
     * Top-level groups return null here, as CacheGroup and SimpleDataGroup do.
     */
    public DataGroup getParent();

    /**
     * Get the handle which identifies this <code>DataGroup</code>.
     */
    public String getHandle();
}
