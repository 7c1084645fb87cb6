/*
 * Resource response that reuses the render response behaviour and acts as its own CacheControl.
 */
package oracle.portlet.server.containerimpl;

import javax.portlet.CacheControl;
import javax.portlet.ResourceResponse;

public final class ResourceResponseImpl extends RenderResponseImpl
	implements ResourceResponse, CacheControl
{
	public ResourceResponseImpl(ResourceRequestImpl resourceRequest)
	{
		super(resourceRequest);
	}

	public CacheControl getCacheControl()
	{
		return this;
	}
}
