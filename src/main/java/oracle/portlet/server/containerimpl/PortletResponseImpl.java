/*
 * Collects portlet response properties and rewrites resource URLs for the request it was built
 * from. Absolute URLs pass through unchanged. A relative URL must start with '/'; if a portlet
 * session exists and the path lies under the context path, it is routed through the
 * /portletresource path with the encoded registration and session handles, and the result is
 * resolved against the current servlet request URL.
 */
package oracle.portlet.server.containerimpl;

import java.net.MalformedURLException;
import java.net.URL;

import javax.portlet.PortletResponse;

import oracle.portlet.server.container.NamedStringArray;
import oracle.portlet.server.service.ThreadContext;
import oracle.portlet.utils.HTTPUtils;
import oracle.portlet.utils.SimpleStringBuffer;

public class PortletResponseImpl
  implements PortletResponse
{

  /**
   * Response properties; addProperty appends values and setProperty replaces them, and
   * getProperties exports the whole map.
   */
  private final AttributeMap mProperties;
  private static final String RESOURCE_SERVLET_PATH = "/portletresource";
  private PortletRequestImpl mPortletRequest;

  /**
   * Registers this response with ThreadContext's server context as soon as it is created.
   */
  public PortletResponseImpl( PortletRequestImpl req )
  {
    mPortletRequest = req;
    mProperties = new AttributeMap(20);
    ThreadContext.getServerContext().setPortletResponse( this );
  }

  /* (non-Javadoc)
   * @see javax.portlet.PortletResponse#addProperty(java.lang.String, java.lang.String)
   */
  public void addProperty( final String key, String value )
  {
    if (key == null)
      throw new ContainerIllegalArgumentException( "ERR_NULL_VALUE", new Object[]
        { "addProperty" } );
    mProperties.add( key, value );
  }

  /* (non-Javadoc)
   * @see javax.portlet.PortletResponse#setProperty(java.lang.String, java.lang.String)
   */
  public void setProperty( String key, String value )
  {
    if (key == null)
      throw new ContainerIllegalArgumentException( "ERR_NULL_VALUE", new Object[]
        { "setProperty" } );
    mProperties.set( key, value );
  }

  public String encodeURL( String path )
  {
    URL url;
    try
    {
      // Parsing only succeeds when path carries a protocol. A null path also fails here and is
      // then rejected by the check below.
      url = new URL( path );
      // the URL is a valid URL, no need to modify it
      return path;
    }
    catch (MalformedURLException mue)
    {
      int length;
      if ((path == null) || ((length = path.length()) == 0) || path.charAt( 0 ) != '/')
        throw new ContainerIllegalArgumentException( "ERR_INVALID_URL", new Object[]
          { (path == null) ? "" : path } );
      final String contextPath = mPortletRequest.getContextPath();
      // With a root context path of "", every path lies under it and is rewritten; "/apple" does
      // not lie under "/app".
      if ((mPortletRequest.getEntityReference().getPortletSession( false ) != null)
          && (path + '/').startsWith( contextPath + '/' ))
      {
        // With context path "/app", registration handle "r1", session handle "s1" and path
        // "/app/img/a.gif", the result is "/app/portletresource/r1/s1/img/a.gif". Both handles are
        // UTF-encoded first.
        path = new SimpleStringBuffer( length + 50 ).append( contextPath ).append(
                                                                                  RESOURCE_SERVLET_PATH )
               .append( '/' ).append(
                                      HTTPUtils.encodeUTF( mPortletRequest.getConsumerRegistration()
                                                                .getRegistrationHandle() ) ).append(
                                                                                                     '/' )
                      .append( HTTPUtils.encodeUTF(
                                                    mPortletRequest.getEntityReference()
                                                            .getPortletSessionHandle() ) )
                    .append( path.substring( contextPath.length() ) ).toString();
      }
      final String requrl = ThreadContext.getServletRequest().getRequestURL().toString();
      try
      {
        // Because path starts with '/', only the scheme, host and port of the request URL are
        // kept.
        url = new URL( new URL( requrl ), path );
      }
      catch (MalformedURLException mue2)
      {
        throw new ContainerIllegalArgumentException( "ERR_INVALID_URL", new Object[]
          { path } );
      }
      return url.toString();
    }
  }

  public PortletRequestImpl getPortletRequest()
  {
    return mPortletRequest;
  }

  public NamedStringArray getProperties()
  {
    return mProperties.toNamedStringArray();
  }

  /**
   * Empties the collected properties, so a later getProperties returns none of them.
   */
  protected void clearProperties()
  {
    mProperties.clear();
  }


}
