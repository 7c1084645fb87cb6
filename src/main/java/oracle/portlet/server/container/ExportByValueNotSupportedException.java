package oracle.portlet.server.container;

/**
 * 
 * <p>Business exception thrown when the provider doesn't support exporting a portlet by value.
 *
 */
public class ExportByValueNotSupportedException extends ServerException {
	
	/**
	 * Each constructor only delegates to the matching ServerException constructor.
	 */
	public ExportByValueNotSupportedException(){
		super();
	}
	
	public ExportByValueNotSupportedException(Throwable cause){
		super(cause);
	}
	
	public ExportByValueNotSupportedException(String msg){
		super(msg);
	}

}
