/*
 * States, for a single MIME type, the modes, window states and locales a portlet supports. Since
 * there is one mimeType field, a portlet with several types needs one instance per type. The
 * arrays are kept as passed and default to null, not empty.
 */
package oracle.portlet.server.container;

/**
 * The modes, window states and locales a portlet supports for one MIME type.
 */
public class MarkupType {
    private String mimeType;
    private String[] modes;
    private String[] windowStates;
    private String[] locales;

    public void setMimeType(String mimeType) {
        this.mimeType = mimeType;
    }

    public String getMimeType() {
        return mimeType;
    }

    public void setModes(String[] modes) {
        this.modes = modes;
    }

    public String[] getModes() {
        return modes;
    }

    public void setWindowStates(String[] windowStates) {
        this.windowStates = windowStates;
    }

    public String[] getWindowStates() {
        return windowStates;
    }

    public void setLocales(String[] locales) {
        this.locales = locales;
    }

    public String[] getLocales() {
        return locales;
    }

}
