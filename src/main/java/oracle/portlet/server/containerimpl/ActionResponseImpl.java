/*
 * Collects what a portlet's action phase asks for (a new window state or portlet mode, render
 * parameters, or a redirect) and turns it into a BlockingInteractionResponse for the WSRP
 * consumer. The setters share a tri-state flag that keeps a redirect and any state change
 * exclusive within one response. Render parameters are split by key. Keys the request reports as
 * navigation parameters are kept as NamedString entries that become public values. The rest go
 * into a UTF-8 query string that becomes the opaque navigational value.
 * getBlockingInteractionResponse reads this state once the action has run and adds session,
 * transfer and property data from the request's entity.
 */
package oracle.portlet.server.containerimpl;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.portlet.ActionResponse;
import javax.portlet.PortletMode;
import javax.portlet.PortletModeException;
import javax.portlet.WindowState;
import javax.portlet.WindowStateException;

import oracle.portlet.server.container.BlockingInteractionResponse;
import oracle.portlet.server.container.MarkupContext;
import oracle.portlet.server.container.NamedString;
import oracle.portlet.server.container.NamedStringArray;
import oracle.portlet.server.container.NavigationalContext;
import oracle.portlet.server.container.PortletContext;
import oracle.portlet.server.container.SessionContext;
import oracle.portlet.server.container.UpdateResponse;
import oracle.portlet.server.service.ThreadContext;
import oracle.portlet.utils.QueryString;

/**                                              
 * Implementation of {@link javax.portlet.ActionResponse ActionResponse} specialized for WSRP.
 */
public class ActionResponseImpl extends PortletResponseImpl implements ActionResponse
{                  
  /**
   * Null until the first call that picks a path, FALSE after any mode, window state or
   * render-parameter call, and TRUE after sendRedirect. Only the Boolean.TRUE and Boolean.FALSE
   * constants are ever assigned, so the identity comparisons in the setters hold.
   */
  private Boolean           mIsRedirect = null;
  /**
   * Holds the non-navigation render parameters. It stays null until a render-parameter setter
   * runs, and while it is null no opaque value is written to the navigational context.
   */
  private QueryString       mRenderParameters;
  private PortletMode       mNewMode;
  private WindowState       mNewState;
  private String            mRedirectURL;
  /**
   * NamedString entries for navigation parameters, one per value in the order set. Duplicates of a
   * name are kept, and only this list feeds the public values of the response.
   */
  private List              mUpdatedNavigParamsList;  
  private Enumeration       mNavigationParameters;
           
  public ActionResponseImpl(PortletRequestImpl portletRequest)
  {
    super(portletRequest);

    // Mode and state start as the request's own, so the response reports them unchanged unless a
    // setter replaces them.
    mNewMode               = portletRequest.getPortletMode();
    mNewState              = portletRequest.getWindowState();    
    mNavigationParameters  = portletRequest.getParameterNames();
    mUpdatedNavigParamsList = new ArrayList();
  }
 
  /**
   * @see javax.portlet.ActionResponse#setWindowState(javax.portlet.WindowState) setWindowState
   */ 
  public void setWindowState(WindowState windowState) 
    throws WindowStateException
  {  
    if (mIsRedirect == Boolean.TRUE)
    {
      throw new ContainerIllegalStateException("ERR_METHOD_CALLED_AFTER", 
                                             new Object[] {"setWindowState()", "sendRedirect()"});
    }
    // The flag is set before the allowed check, so even a rejected window state rules out a later
    // sendRedirect.
    mIsRedirect = Boolean.FALSE;

    PortletRequestImpl originalRequest = getPortletRequest();
    if (!originalRequest.isWindowStateAllowed(windowState))
    {
      throw new WindowStateException(originalRequest.getConsumerRegistration().getApplication().getBundleMessage(
                                            "ERR_WINDOW_STATE_NOT_ALLOWED",
                                            new Object[] { windowState.toString()}),
                                     windowState);
    }
    mNewState = windowState;
  }

  /**
   * @see javax.portlet.ActionResponse#setPortletMode(javax.portlet.PortletMode) setPortletMode
   */ 
  public void setPortletMode(PortletMode portletMode) 
    throws PortletModeException
  {
    if (mIsRedirect == Boolean.TRUE)
    {
      throw new ContainerIllegalStateException("ERR_METHOD_CALLED_AFTER", 
                                             new Object[] {"setPortletMode()", "sendRedirect()"});
    }
    // As in setWindowState, the flag changes before the check below can throw.
    mIsRedirect = Boolean.FALSE;

    PortletRequestImpl originalRequest = getPortletRequest();

    if (!originalRequest.isPortletModeAllowed(portletMode))
    {
      throw new PortletModeException(originalRequest.getConsumerRegistration().getApplication().getBundleMessage(
                                            "ERR_PORTLET_MODE_NOT_ALLOWED",
                                            new Object[] { portletMode.toString()}),
                                     portletMode);
    }
    mNewMode = portletMode;
  }
  
  /**
   * @see javax.portlet.ActionResponse#sendRedirect(java.lang.String) sendRedirect
   */ 
  public void sendRedirect(String location) 
    throws IOException
  {
    // FALSE means setWindowState, setPortletMode or a render-parameter setter already ran on this
    // response.
    if (mIsRedirect == Boolean.FALSE)
    {
      throw new ContainerIllegalStateException("ERR_METHOD_CALLED_AFTER", 
                                             new Object[] {"sendRedirect()", "setPortletMode()"});
    }
    // Set before the location is checked, so a rejected location still blocks later state changes.
    mIsRedirect = Boolean.TRUE;
    URL targetURL;
    try
    {
      // An absolute URL is stored exactly as the caller passed it; only a relative one is
      // rewritten below.
      targetURL = new URL(location);
    }
    catch (MalformedURLException e1)
    {
      // Only a path beginning with '/' is accepted as relative. A null or empty location, or a
      // path such as "page.jsp", is rejected.
      if (location == null  || location.length() == 0 || location.charAt(0) != '/')
      {
        throw new ContainerIllegalArgumentException("ERR_INVALID_URL", new Object[]{ (location == null ? "" : location)});
      }
      // location is a relative path in the current domain
      String requrl = ThreadContext.getServletRequest().getRequestURL().toString();
      try
      {
        targetURL = new URL(new URL(requrl), location);
        location = targetURL.toString();
      }
      catch (MalformedURLException e2)
      {
        throw new ContainerIllegalArgumentException("ERR_INVALID_URL", new Object[]{ location });
      }
    }
    mRedirectURL = location;
  }
  
  /**
   * @see javax.portlet.ActionResponse#setRenderParameters(java.util.Map) setRenderParameters
   */   
  public void setRenderParameters(Map parameters) 
  {
    // A null map is rejected before the redirect check, so it raises an argument error even after
    // sendRedirect.
    if (parameters == null)
      throw new ContainerIllegalArgumentException("ERR_NULL_VALUE", new Object[]{ "setRenderParameters" });

    if (mIsRedirect == Boolean.TRUE)
    {
      throw new ContainerIllegalStateException("ERR_METHOD_CALLED_AFTER", 
                                             new Object[] {"setRenderParameters()", "sendRedirect()"});
    }
    mIsRedirect = Boolean.FALSE;

    
    // Replaces any render parameters set earlier, navigation parameters included, rather than
    // merging with them.
    mRenderParameters = new QueryString("UTF-8");
    mUpdatedNavigParamsList.clear();
    Iterator i = parameters.entrySet().iterator();
    
    while (i.hasNext())
    {
      String[] value;
      String key;
      Map.Entry entry = (Map.Entry)i.next();
      // Keys must be String and values String[]. Any other type, such as a single String value, is
      // reported as ERR_INVALID_TYPE instead of a ClassCastException.
      try
      {
        key = (String)entry.getKey();
        value = (String[])entry.getValue();
      }
      catch (ClassCastException cce)
      {
        throw new ContainerIllegalArgumentException("ERR_INVALID_TYPE", 
                                              new Object[]{"setRenderParameters"}, cce);
      }

      // A null key or value array aborts the call partway and leaves the entries copied so far in
      // place.
      if ((key == null) || (value == null) )
        throw new ContainerIllegalArgumentException("ERR_NULL_VALUE", new Object[]{ "setRenderParameters" });

      // An empty array adds nothing for its key. Example: given {"page":["2"], "sort":["a","b"]},
      // where page is a navigation parameter, the result is one public value page=2 and the
      // query-string entries sort=a and sort=b.
      for ( int j=0;j<value.length;j++)
      { 
        if (getPortletRequest().isNavigationParameter(key))
          addNavParam(key,value[j]);
        else          
        mRenderParameters.addParameter(key,value[j]);
      }
    }
  }

  /**
   * @see javax.portlet.ActionResponse#setRenderParameter(java.lang.String, java.lang.String) setRenderParameter
   */   
  public void setRenderParameter(String key, String value)
  {
    if ((key == null) || (value == null) )
      throw new ContainerIllegalArgumentException("ERR_NULL_VALUE", new Object[]{ "setRenderParameter" });

    if (mIsRedirect == Boolean.TRUE)
    {
      throw new ContainerIllegalStateException("ERR_METHOD_CALLED_AFTER", 
                                             new Object[] {"setRenderParameter()", "sendRedirect()"});
    }
    mIsRedirect = Boolean.FALSE;

    // Created here so that the array overload, reached for navigation keys, finds it non-null and
    // takes its removal branch.
    if (mRenderParameters == null)
      mRenderParameters = new QueryString("UTF-8");

    // The key's earlier value is replaced; navigation keys go through the array setter, which
    // drops their earlier entries from the updated list.
    if (getPortletRequest().isNavigationParameter(key))
      setRenderParameter(key, new String[] { value });
    else          
    mRenderParameters.setParameter(key, value);
  }

  /**
   * @see javax.portlet.ActionResponse#setRenderParameter(java.lang.String, java.lang.String[]) setRenderParameter
   */   
  public void setRenderParameter(String key, String[] value)
  {
    if ((key == null) || (value == null) )
      throw new ContainerIllegalArgumentException("ERR_NULL_VALUE", new Object[] {"setRenderParameter"});

    if (mIsRedirect == Boolean.TRUE)
    {
      throw new ContainerIllegalStateException("ERR_METHOD_CALLED_AFTER", 
                                             new Object[] {"setRenderParameter()", "sendRedirect()"});
    }
    mIsRedirect = Boolean.FALSE;

    // A null query string means no render parameter has been set yet. The navigation list is then
    // empty too, because every path that adds to it creates the query string first, so there is
    // nothing to remove.
    if (mRenderParameters == null)
    {
      mRenderParameters = new QueryString("UTF-8");
    }
    else
    {
      // Removing the key first makes this call replace, rather than append to, earlier values of
      // the same name.
      mRenderParameters.removeParameter(key);
      if (getPortletRequest().isNavigationParameter(key))
      {
        // drop earlier values of this navigation parameter
        Iterator it = mUpdatedNavigParamsList.iterator();
        while (it.hasNext())
        {
          if (key.equals(((NamedString)it.next()).getName()))
            it.remove();
        }
      }
    }

    for ( int j=0;j<value.length;j++)
    {
      if (getPortletRequest().isNavigationParameter(key))
        addNavParam(key,value[j]);
      else          
      mRenderParameters.addParameter(key, value[j]);
    }
  }
    
  /**
   * An UpdateResponse is created at most once, by whichever of the branches below first needs it.
   */
  public BlockingInteractionResponse getBlockingInteractionResponse()
  {
    BlockingInteractionResponse biResponse = new BlockingInteractionResponse();
    UpdateResponse responseContext = null;
    
    // Without a redirect, the update always carries mode, window state and a navigational context,
    // even when none of them was changed.
    if (mRedirectURL == null)
    {
      responseContext = new UpdateResponse();
      biResponse.setUpdateResponse(responseContext);
      responseContext.setNewWindowState(ContainerUtils.getWindowStateName(mNewState));
      responseContext.setNewMode(ContainerUtils.getPortletModeName(mNewMode));
      NavigationalContext navigationalContext = new NavigationalContext();
      responseContext.setNavigationalContext(navigationalContext); 
      // Navigational state only includes updated public params.
      setUpdatedNavigationParameters(navigationalContext);
      // Skipped when no render parameter was set, which leaves the opaque value unset rather than
      // empty.
      if (mRenderParameters != null)
      {
        navigationalContext.setOpaqueValue(mRenderParameters.toString());
      }
    }
    else
    {
      // A redirect carries no mode, state or navigational data; if nothing below applies, the
      // response holds only the URL.
      biResponse.setRedirectURL(mRedirectURL);
    }

    EntityReference entityRef = getPortletRequest().getEntityReference();
    boolean wasTransferred = entityRef.wasTransferred();
    SessionContext newSessionContext = entityRef.getSessionContext(); 
    // Transfer and session data are added whether or not a redirect was sent, so they can put an
    // UpdateResponse beside a redirect URL.
    if (wasTransferred || newSessionContext != null)
    {
      if (responseContext == null)
      {
        responseContext = new UpdateResponse();
        biResponse.setUpdateResponse(responseContext);
      }
      if (wasTransferred)
      {
        PortletContext portletContext = new PortletContext();
        // A transferred entity's portlet handle is returned in a new PortletContext.
        portletContext.setPortletHandle(entityRef.getPortletEntity().getPortletHandle());
        responseContext.setPortletContext(portletContext);
      } 
      if (newSessionContext != null)
        responseContext.setSessionContext(newSessionContext);
    }
    // Properties set on the response through the base class are sent as response metadata inside a
    // MarkupContext.
    NamedStringArray responseMetadata = this.getProperties();
    if (responseMetadata != null)
    {
      if (responseContext == null)
      {
        responseContext = new UpdateResponse();
        biResponse.setUpdateResponse(responseContext);
      }
      MarkupContext markupContext = new MarkupContext();
      markupContext.setResponseMetadata(responseMetadata);
      responseContext.setMarkupContext(markupContext);
    }
    return biResponse;
  }

  public void setUpdatedNavigationParameters(NavigationalContext publicValues)
  {
    // Copies the list into an array in insertion order. With no updated navigation parameters, a
    // zero-length array is set, not null.
    NamedString[] params = new NamedString[mUpdatedNavigParamsList.size()];
    int index = 0;
    Iterator i = mUpdatedNavigParamsList.iterator();
    while (i.hasNext())
    {
      params[index] = (NamedString)i.next();
      index++; 
    }
    publicValues.setPublicValues(params);
  }
  
   /**
    * Each call appends one entry, so repeated values for a name are all kept; the callers prune
    * earlier entries themselves when replacing.
    */
   private void addNavParam(String key,String value)
   {
     NamedString param = new NamedString();
     param.setName(key);
     param.setValue(value);
     mUpdatedNavigParamsList.add(param);
   } 
    

}
