/*
 * Builds URLs that point back to a portlet on top of BaseURLImpl, keeping a URL type fixed at
 * construction. When the URL is written out, the query parameters are split into two nested query
 * strings. The request decides which names are navigation parameters. Those go into a
 * wsrp-navigationalValues token, and all other names go into a wsrp-navigationalState token.
 * Window state and portlet mode setters pass straight to the base class.
 */
package oracle.portlet.server.containerimpl;

import java.util.Enumeration;

import javax.portlet.PortletMode;
import javax.portlet.PortletModeException;
import javax.portlet.PortletURL;
import javax.portlet.WindowState;
import javax.portlet.WindowStateException;

import oracle.portlet.utils.HTTPUtils;
import oracle.portlet.utils.QueryString;
import oracle.portlet.utils.SimpleStringBuffer;

/**
 * Provides a simple way for a portlet to create URLs that point back
 * to the portlet.
 * <p/>
 */
public class PortletURLImpl
extends BaseURLImpl
implements PortletURL
{
  /**
   * Set once in the constructor and returned unchanged by getUrlType.
   */
  private final String mUrlType;

  /**
   * Constructor.
   *
   * @param portletRequest the current portlet request
   * @param urlType the URL type
   */
  public PortletURLImpl(PortletRequestImpl portletRequest,
                        String             urlType)
  {
    super(portletRequest);
    mUrlType = urlType;
  }

  public void setWindowState(WindowState windowState)
    throws   WindowStateException
  {
    super.setWindowState(windowState);
  }

  public void setPortletMode(PortletMode portletMode)
    throws   PortletModeException
  {
    super.setPortletMode(portletMode);
  }

  protected String getUrlType()
  {
    return mUrlType;
  }

  protected void appendParameterTokens(SimpleStringBuffer b, QueryString qs)
  {
    // A null query string counts as empty, so neither token is appended.
    String params = qs == null ? null : qs.toString();

    QueryString navigParams = new QueryString("UTF-8");
    QueryString navigState  = new QueryString("UTF-8");

    if (params != null && params.length()>0)
    {
      Enumeration paramEnum = qs.getParameterNames();
      while (paramEnum.hasMoreElements())
      {
        String paramName = (String) paramEnum.nextElement();
        // The choice is made once per name, so every value of a repeated name lands in the same
        // bucket.
        boolean isNavParam
                = getRequest().isNavigationParameter(paramName);
        Enumeration valueEnum = qs.getParameterValues(paramName);
        while (valueEnum.hasMoreElements())
        {
          String paramValue = (String) valueEnum.nextElement();
          if (isNavParam)
            navigParams.addParameter(paramName, paramValue);
          else
            navigState.addParameter(paramName, paramValue);
        }
      }
    }

    // Each token is appended only if its bucket got at least one parameter. For example, with
    // navigation parameter a and ordinary parameter b, the URL gets both tokens: a goes into the
    // first, b into the second, and each is encoded with HTTPUtils.encodeUTF.
    String npStr = navigParams.toString();
    if (npStr.length()>0)
      b.append("&amp;").append("wsrp-navigationalValues")
       .append('=').append(HTTPUtils.encodeUTF(npStr));

    String nsStr = navigState.toString();
    if (nsStr.length()>0)
      b.append("&amp;").append("wsrp-navigationalState")
       .append('=').append(HTTPUtils.encodeUTF(nsStr));
  }

  /**
   * An empty hook kept on purpose, so a subclass can override it to add more parameters after the
   * standard ones.
   */
  protected void appendExtraTokens(SimpleStringBuffer b)
  {
    // Nothing to do;
    // Other implementations may use the available b and append
    // more parameters to it.
  }
}
