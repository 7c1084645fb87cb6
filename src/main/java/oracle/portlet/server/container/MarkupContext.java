/*
 * Adds a preferred title and the modes the portlet may move to next onto the item fields of
 * MimeResponse. Content, MIME type and cache control all come from the superclass.
 */
package oracle.portlet.server.container;

/**
 * The markup a portlet produced, with its title.
 */
public class MarkupContext extends MimeResponse {
    private String preferredTitle;
    private String[] validNewModes;

    public void setPreferredTitle(String preferredTitle) {
        this.preferredTitle = preferredTitle;
    }

    public String getPreferredTitle() {
        return preferredTitle;
    }

    public void setValidNewModes(String[] validNewModes) {
        this.validNewModes = validNewModes;
    }

    public String[] getValidNewModes() {
        return validNewModes;
    }

}
