package oracle.portlet.server.container;

/**
 * 
 * <p>Business exception thrown when the export by value is no longer valid due to changes in the 
 * portlet definition.
 *
 */
public class ExportNoLongerValidException extends ServerException {
	
	/**
	 * Each constructor only delegates to the matching ServerException constructor.
	 */
	public ExportNoLongerValidException(){
		super();
	}
	
	public ExportNoLongerValidException(Throwable cause){
		super(cause);
	}
	
	public ExportNoLongerValidException(String msg){
		super(msg);
	}

}
