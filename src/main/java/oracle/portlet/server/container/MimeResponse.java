/*
 * Holds one item a portlet produced, as text in itemString or as bytes in itemBinary, with its
 * MIME type, locale, cache control, client attributes and response metadata. MarkupContext extends
 * it with a title and mode data. Both content fields can be set at once, and nothing here chooses
 * between them, so the reader must decide which one applies.
 */
package oracle.portlet.server.container;

/**
 * An item a portlet produced: markup or a resource, as text or bytes.
 */
public class MimeResponse {
    /**
     * Like requiresRewriting, this is a Boolean object, so it has three states: true, false, or
     * null when never set. Unboxing a null into a boolean throws NullPointerException.
     */
    private Boolean useCachedItem;
    private String mimeType;
    private String itemString;
    private byte[] itemBinary;
    private String locale;
    private Boolean requiresRewriting;
    private CacheControl cacheControl;
    private NamedString[] clientAttributes;
    private String ccppProfileWarning;
    private NamedStringArray responseMetadata;

    public void setUseCachedItem(Boolean useCachedItem) {
        this.useCachedItem = useCachedItem;
    }

    /**
     * Returns the Boolean as it is, so a caller that writes if (isUseCachedItem()) gets a
     * NullPointerException when the flag is unset.
     */
    public Boolean isUseCachedItem() {
        return useCachedItem;
    }

    public void setMimeType(String mimeType) {
        this.mimeType = mimeType;
    }

    public String getMimeType() {
        return mimeType;
    }

    public void setItemString(String itemString) {
        this.itemString = itemString;
    }

    public String getItemString() {
        return itemString;
    }

    public void setItemBinary(byte[] itemBinary) {
        this.itemBinary = itemBinary;
    }

    public byte[] getItemBinary() {
        return itemBinary;
    }

    public void setLocale(String locale) {
        this.locale = locale;
    }

    public String getLocale() {
        return locale;
    }

    public void setRequiresRewriting(Boolean requiresRewriting) {
        this.requiresRewriting = requiresRewriting;
    }

    public Boolean isRequiresRewriting() {
        return requiresRewriting;
    }

    public void setCacheControl(CacheControl cacheControl) {
        this.cacheControl = cacheControl;
    }

    public CacheControl getCacheControl() {
        return cacheControl;
    }

    public void setClientAttributes(NamedString[] clientAttributes) {
        this.clientAttributes = clientAttributes;
    }

    public NamedString[] getClientAttributes() {
        return clientAttributes;
    }

    public void setCcppProfileWarning(String ccppProfileWarning) {
        this.ccppProfileWarning = ccppProfileWarning;
    }

    public String getCcppProfileWarning() {
        return ccppProfileWarning;
    }

    public void setResponseMetadata(NamedStringArray responseMetadata) {
        this.responseMetadata = responseMetadata;
    }

    public NamedStringArray getResponseMetadata() {
        return responseMetadata;
    }

}
