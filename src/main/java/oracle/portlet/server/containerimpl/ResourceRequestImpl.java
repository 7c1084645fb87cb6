/*
 * Portlet request for serving a resource, built from ResourceParams. The superclass receives the
 * params' upload contexts and form parameters, the validation tag is exposed as the ETag, and the
 * resource state is added to the portlet parameters.
 */
package oracle.portlet.server.containerimpl;

import java.util.Arrays;
import java.util.List;

import javax.portlet.PortletMode;
import javax.portlet.ResourceRequest;

import oracle.portlet.server.container.ResourceParams;
import oracle.portlet.server.container.RuntimeContext;
import oracle.portlet.server.container.UnsupportedModeException;
import oracle.portlet.server.container.UnsupportedWindowStateException;

public final class ResourceRequestImpl extends ClientHttpRequestImpl
	implements ResourceRequest
{
	public ResourceRequestImpl(EntityReference entityReference, ResourceParams params, RuntimeContext runtimeContext) throws UnsupportedModeException, UnsupportedWindowStateException
	{
		super(entityReference, params, runtimeContext, params.getUploadContexts(), params.getFormParameters());
		mResourceParams = params;
		mETag = params.getValidateTag();
	}
	
	public String getETag()
	{
		return mETag;
	}

	/**
	 * Returns the accepted types as a fixed-size list backed by the given array, whatever the
	 * mode, config or registration.
	 */
	protected List filterSupportedContentTypes(String accept[], PortletMode mode, PortletConfigImpl portletConfig, ConsumerRegistration consumerRegistration)
	{
		// All accepted content types are returned unfiltered.
		return Arrays.asList(accept);
	}

	protected void initPortletParameters(PortletParameters parameters)
	{
		super.initPortletParameters(parameters);
		// Runs after the inherited setup, so the resource state's query-string parameters are
		// added on top of it.
		parameters.addQueryStringParameters(mResourceParams.getResourceState());
	}

	private final ResourceParams mResourceParams;
	private final String mETag;
}
