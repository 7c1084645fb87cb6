package javax.portlet;

/**
 * Interface definition of <code>javax.portlet.ResourceURL</code>.
 */
public interface ResourceURL
	extends BaseURL
{
	
}
