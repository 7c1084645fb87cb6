/*
 * Plain holder for one uploaded form part; the setters store and the getters return the references
 * given, so the byte array and the attribute array are shared with the caller, not copied.
 */
package oracle.portlet.server.container;

/**
 * One uploaded part of a form: its MIME type, bytes and attributes.
 */
public class UploadContext {
    private String mimeType;
    private byte[] uploadData;
    private NamedString[] mimeAttributes;

    public void setMimeType(String mimeType) {
        this.mimeType = mimeType;
    }

    public String getMimeType() {
        return mimeType;
    }

    public void setUploadData(byte[] uploadData) {
        this.uploadData = uploadData;
    }

    public byte[] getUploadData() {
        return uploadData;
    }

    public void setMimeAttributes(NamedString[] mimeAttributes) {
        this.mimeAttributes = mimeAttributes;
    }

    public NamedString[] getMimeAttributes() {
        return mimeAttributes;
    }

}
