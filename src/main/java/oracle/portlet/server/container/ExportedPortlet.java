/*
 * Pairs a portlet handle with its exported bytes; the array is stored and returned by reference,
 * not copied.
 */
package oracle.portlet.server.container;

/**
 * 
 * <p>The values that holds an exported portlet data.
 *
 */
public class ExportedPortlet {
	private byte[] exportData;
	private String portletHandle;
	
	public void setExportData(byte[] exportData){
		this.exportData = exportData;
	}
	
	public byte[] getExportData(){
		return exportData;
	}
	
	public void setPortletHandle(String portletHandle){
		this.portletHandle = portletHandle;
	}
	
	public String getPortletHandle(){
		return portletHandle;
	}
}
