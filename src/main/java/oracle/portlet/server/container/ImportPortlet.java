/*
 * Pairs raw export bytes with an import ID, and the ID is how import results point back to this
 * entry. The byte array is held without copying.
 */
package oracle.portlet.server.container;

/**
 * One portlet to import: the data an earlier export returned.
 */
public class ImportPortlet {
    private byte[] exportData;
    private String importID;

    public void setExportData(byte[] exportData) {
        this.exportData = exportData;
    }

    public byte[] getExportData() {
        return exportData;
    }

    public void setImportID(String importID) {
        this.importID = importID;
    }

    public String getImportID() {
        return importID;
    }

}
