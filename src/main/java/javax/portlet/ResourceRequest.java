/*
 * Request body access for resource serving, plus the ETag value and its key constant.
 */
package javax.portlet;

/**
 * Interface definition of <code>javax.portlet.ResourceRequest</code>.
 */
public interface ResourceRequest
	extends ClientHttpRequest
{
	public static final java.lang.String ETAG = "portlet.ETag";
	
	public abstract java.lang.String getETag();
}
