/*
 * Holds the state shared by WSRP portlet URLs (window state, portlet mode, a secure flag and UTF-8
 * parameters) and writes it out as a consumer rewrite token. Mode and state start as the request's
 * own and change only through protected setters that check the request's allowed values.
 * Subclasses supply the URL type and append parameter and extra tokens through three abstract
 * hooks, which toString calls in a fixed order. Parameters accumulate in a QueryString created on
 * first use.
 */
package oracle.portlet.server.containerimpl;

import java.util.Iterator;
import java.util.Map;

import javax.portlet.BaseURL;
import javax.portlet.PortletMode;
import javax.portlet.PortletModeException;
import javax.portlet.PortletSecurityException;
import javax.portlet.WindowState;
import javax.portlet.WindowStateException;

import oracle.portlet.utils.HTTPUtils;
import oracle.portlet.utils.QueryString;
import oracle.portlet.utils.SimpleStringBuffer;

/**
 * Implementation of {@link javax.portlet.BaseURL BaseURL} specialized for WSRP.
 */
public abstract class BaseURLImpl implements BaseURL
{
  /**
   * Supplies the initial mode and state, plus the allowed-value checks and error messages used by
   * the protected setters.
   */
  private final PortletRequestImpl mRequest;
  private WindowState              mWindowState;
  private PortletMode              mPortletMode;
  /**
   * Written as wsrp-secureURL by toString; false until setSecure changes it.
   */
  private boolean                  mIsSecure;
  /**
   * Null until a parameter setter runs. toString passes it as is to appendParameterTokens, so
   * implementations must accept null.
   */
  private QueryString              mQueryString;

  /**
   *  Constructs a new instance.
   *
   * @param request  the request supplying the initial window state and portlet mode
   */
  public BaseURLImpl(PortletRequestImpl request)
  {
    mRequest = request;
    mWindowState = request.getWindowState();
    mPortletMode = request.getPortletMode();
    mIsSecure = false;
  }

  /**
   * @see javax.portlet.BaseURL#setParameter(java.lang.String, 
   * java.lang.String) setParameter
   */
  public void setParameter(String name, String value)
  {
    if ((name == null) || (value == null))
    {
      throw new ContainerIllegalArgumentException("ERR_NULL_VALUE", new Object[]{ "setParameter" });
    }

    if (mQueryString == null)
    {
      mQueryString = new QueryString("UTF-8");
    }
    mQueryString.setParameter(name, value);
  }

  /**
   * @see javax.portlet.BaseURL#setParameter(java.lang.String, java.lang.String[]) setParameter
   */ 
  public void setParameter(String name, String[] values)
  {
    if ((name == null) || (values == null))
    {
      throw new ContainerIllegalArgumentException("ERR_NULL_VALUE", new Object[]{ "setParameter" });
    }
    if (mQueryString == null)
    {
      mQueryString = new QueryString("UTF-8");
    }
    else
    {
      // Removing first makes this call replace earlier values, so an empty array simply removes
      // the name.
      mQueryString.removeParameter(name);
    }
    for (int i=0;i<values.length;i++)
    {
      mQueryString.addParameter(name,values[i]);
    }
  }
  
  /**
   * @see javax.portlet.BaseURL#setParameters(java.util.Map) setParameters
   */ 
  public void setParameters(Map parameters)
  {
    if (parameters == null)
    {
      throw new ContainerIllegalArgumentException("ERR_NULL_VALUE", new Object[]{ "setParameters" });
    }

   // Replaces all earlier parameters. An empty map leaves an empty, non-null query string, unlike
   // a URL on which no parameter was ever set.
   mQueryString = new QueryString("UTF-8");
   Iterator i = parameters.entrySet().iterator();
   while (i.hasNext())
   {
     Map.Entry entry = (Map.Entry)i.next();
     try
     {
        // Each entry goes through the array setter. A null key or value array raises
        // ERR_NULL_VALUE, and a key that is not a String or a value that is not String[] raises
        // ERR_INVALID_TYPE; entries already applied stay in place.
        setParameter((String)entry.getKey(),(String[])entry.getValue());
     }
     catch (ClassCastException cce)
     {
       throw new ContainerIllegalArgumentException("ERR_INVALID_TYPE", 
                                              new Object[]{"setParameters"}, cce);
     }
   }
  }

  /**
   * @see javax.portlet.BaseURL#setSecure(boolean) setSecure
   */ 
  public void setSecure(boolean secure) throws PortletSecurityException
  {
    // No check is made here; the value only ends up in the URL through toString.
    mIsSecure = secure;
  }
  
  /**
   * @return string representation of this portlet URL
   */ 
  @Override
  public String toString()
  {
    // Produces
    // "wsrp_rewrite?<type>&amp;wsrp-mode=..&amp;wsrp-windowState=..&amp;wsrp-secureURL=false"
    // followed by tokens and "/wsrp_rewrite". Separators are written as the &amp; entity, and mode
    // and state are UTF-encoded.
    SimpleStringBuffer urlBuff = new SimpleStringBuffer(200)
     .append("wsrp_rewrite?").append(getUrlType()).append("&amp;")
     .append("wsrp-mode").append('=').append(HTTPUtils.encodeUTF(ContainerUtils.getPortletModeName(mPortletMode))).append("&amp;")
     .append("wsrp-windowState").append('=').append(HTTPUtils.encodeUTF(ContainerUtils.getWindowStateName(mWindowState))).append("&amp;")
     .append("wsrp-secureURL").append('=').append(String.valueOf(mIsSecure));

    // Parameter tokens come before the extra tokens, and both follow the fixed mode, state and
    // secure fields, so subclasses append to the buffer in that order.
    appendParameterTokens(urlBuff, mQueryString);
    appendExtraTokens(urlBuff);

    urlBuff.append("/wsrp_rewrite");

    return urlBuff.toString();
  }
  
 /**
  * Returns the URL type that toString places right after "wsrp_rewrite?".
  */
 protected abstract String getUrlType();
 protected abstract void appendParameterTokens(SimpleStringBuffer buff, QueryString queryString);
 protected abstract void appendExtraTokens(SimpleStringBuffer buff);
 
 /**
  * A rejected state throws before assignment, leaving the current window state unchanged.
  */
 protected void setWindowState(WindowState windowState)
   throws WindowStateException
 {
     
   if (!mRequest.isWindowStateAllowed(windowState))
   {
     throw new WindowStateException(mRequest.getConsumerRegistration().getApplication().getBundleMessage(
                                            "ERR_WINDOW_STATE_NOT_ALLOWED",
                                            new Object[] { windowState.toString()}),
                                          windowState);
   }
   mWindowState = windowState;
 }

 /**
  * Same pattern as setWindowState, checked against the request's allowed portlet modes.
  */
 protected void setPortletMode(PortletMode portletMode)
   throws PortletModeException
 {

   if (!mRequest.isPortletModeAllowed(portletMode))
   {
     throw new PortletModeException(mRequest.getConsumerRegistration().getApplication().getBundleMessage(
                                            "ERR_PORTLET_MODE_NOT_ALLOWED",
                                            new Object[] { portletMode.toString()}),
                                          portletMode);
   }
   mPortletMode = portletMode;
 }
 
 protected PortletRequestImpl getRequest() { return mRequest; }    
}
