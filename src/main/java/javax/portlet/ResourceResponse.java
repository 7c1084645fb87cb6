package javax.portlet;

/**
 * Interface definition of <code>javax.portlet.ResourceResponse</code>.
 */
public interface ResourceResponse
	extends MimeResponse, RenderResponse
{

}
