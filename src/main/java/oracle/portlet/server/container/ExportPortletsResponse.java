/*
 * Carries the result of exporting portlets: an export context, the portlets exported and the ones
 * that failed, a lifetime and a resource list. All are plain fields, stored and returned as given,
 * with no checks.
 */
package oracle.portlet.server.container;

/**
 * 
 * <p>The response to exportPortlets operation.
 *
 */
public class ExportPortletsResponse {
	/**
	 * The array is kept by reference, so a caller that changes it after the set or the get changes
	 * this response.
	 */
	private byte[] exportContext;
		
	private ExportedPortlet[] exportedPortlet;
	
	private FailedPortlets[] failedPortlets;
	private Lifetime lifetime;
	private ResourceList resourceList;
	
	public void setExportContext(byte[] exportContext){
		this.exportContext = exportContext;
	}
	
	public byte[] getExportContext(){
		return exportContext;
	}
	
	public void setExportedPortlet(ExportedPortlet[] exportedPortlet){
		this.exportedPortlet = exportedPortlet;
	}
	
	public ExportedPortlet[] getExportedPortlet(){
		return exportedPortlet;
	}
	
	public void setFailedPortlets(FailedPortlets[] failedPortlets){
		this.failedPortlets = failedPortlets;
	}
	
	public FailedPortlets[] getFailedPortlets(){
		return failedPortlets;
	}
	
	public void setLifetime(Lifetime lifetime){
		this.lifetime = lifetime;
	}
	
	public Lifetime getLifetime(){
		return lifetime;
	}
	
	public void setResourceList(ResourceList resourceList){
		this.resourceList = resourceList;
	}
	
	public ResourceList getResourceList(){
		return resourceList;
	}
}
