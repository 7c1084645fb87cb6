package oracle.portlet.server.containerimpl.persistence;

/**
 * A key which can be used to load and save item data within a
 * <code>PersistentStorage</code>.
 */
public interface DataItemKey
{

    /**
     * Get the name of the item.
     */
    public String getName();

    /**
     * Get the <code>DataGroup</code> in which the item is a part of.
     */
    public DataGroup getGroup();
}
