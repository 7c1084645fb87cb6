/*
 * Extends the portlet request with access to the client's request body, either as a raw byte
 * stream or as a character reader, along with its declared character encoding, content type and
 * content length.
 */
package javax.portlet;

/**
 * Interface definition of <code>javax.portlet.ClientHttpRequest</code>.
 */
public interface ClientHttpRequest
	extends javax.portlet.PortletRequest
{
	public abstract java.io.InputStream getPortletInputStream()
		throws java.io.IOException;
	
	/**
	 * Throws UnsupportedEncodingException when the given encoding name is not supported.
	 */
	public abstract void setCharacterEncoding(java.lang.String enc)
		throws java.io.UnsupportedEncodingException;
	
	public abstract java.io.BufferedReader getReader()
		throws java.io.UnsupportedEncodingException,
		java.io.IOException;
	
	public abstract java.lang.String getCharacterEncoding();
	
	public abstract java.lang.String getContentType();
	
	public abstract int getContentLength();
}
