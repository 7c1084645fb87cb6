/*
 * Holds the recommended export size as a BigInteger, which stays null until it is set.
 */
package oracle.portlet.server.container;

import java.math.BigInteger;

/**
 * 
 * <p>The description of the exported portlet(s).
 *
 */
public class ExportDescription {
	private BigInteger recommendedExportSize;
	
	public void setRecommendedExportSize(BigInteger recommendedExportSize){
		this.recommendedExportSize = recommendedExportSize;
	}
	
	public BigInteger getRecommendedExportSize(){
		return recommendedExportSize;
	}
}
