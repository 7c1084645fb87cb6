package oracle.portlet.server.containerimpl;

import javax.portlet.ResourceURL;

import oracle.portlet.utils.HTTPUtils;
import oracle.portlet.utils.QueryString;
import oracle.portlet.utils.SimpleStringBuffer;

public class ResourceURLImpl extends BaseURLImpl
	implements ResourceURL
{
	public ResourceURLImpl(PortletRequestImpl request)
	{
		super(request);
	}
	
	protected String getUrlType()
	{
		return "wsrp-urlType=resource";
	}

	protected void appendParameterTokens(SimpleStringBuffer b, QueryString qs)
	{
		// Encode the resource state request parameter (if any) in the resourceState token.
		String resourceState = (qs==null ? null : qs.toString());
		if (resourceState!=null && resourceState.length() > 0)
			b.append("&amp;").append("wsrp-resourceState").append('=').
					append(HTTPUtils.encodeUTF(qs.toString()));
 	}

	protected void appendExtraTokens(SimpleStringBuffer b)
	{
		// The resource ID token gets a placeholder value.
		b.append("&amp;").append("wsrp-resourceID").append('=').append("dummy");

		// Tell whether the resource requires rewriting.
		Boolean rewriteResourceURLs = (Boolean)getRequest().getAttribute("oracle.portlet.server.resourceRequiresRewriting");
		b.append("&amp;").append("wsrp-requiresRewrite").
			append(rewriteResourceURLs==null ? "=false" : rewriteResourceURLs.equals(Boolean.FALSE) ? "=false" : "=true");

		// Stateless proxying is ignored for resource URLs; log that it was requested.
		Boolean useStatelessProxying = (Boolean)getRequest().getAttribute("oracle.portlet.server.useStatelessProxying");
		// Only logs; the URL is not changed.
		if (Boolean.TRUE.equals(useStatelessProxying))
			getRequest().getConsumerRegistration().getApplication().
				logBundleMessage("STATELESS_PROXY_IGNORED_SERVE_RESOURCE", null, null);
	}
}
