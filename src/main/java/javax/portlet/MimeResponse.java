/*
 * Portlet responses that carry content also expose their cache settings through getCacheControl.
 */
package javax.portlet;

/**
 * Interface definition of <code>javax.portlet.MimeResponse</code>.
 */
public interface MimeResponse
	extends PortletResponse
{
	public abstract CacheControl getCacheControl();
}
