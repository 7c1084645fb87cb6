/*
 * Describes a named item. itemName is the plain key the item is known by, while the display name
 * and description are localized strings meant for people. Each is null until set.
 */
package oracle.portlet.server.container;

/**
 * Describes one custom mode, window state or user category.
 */
public class ItemDescription {
    private LocalizedString description;
    private LocalizedString displayName;
    private String itemName;

    public void setDescription(LocalizedString description) {
        this.description = description;
    }

    public LocalizedString getDescription() {
        return description;
    }

    public void setDisplayName(LocalizedString displayName) {
        this.displayName = displayName;
    }

    public LocalizedString getDisplayName() {
        return displayName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public String getItemName() {
        return itemName;
    }

}
