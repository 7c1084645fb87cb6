/*
 * Holds the current servlet request, servlet response and ServerContext for each thread in static
 * inheritable thread-locals. ContextFilter sets them, and other code reads them back through the
 * static getters. A thread created after they are set starts with its parent's values. Each getter
 * returns null on a thread where nothing was set.
 */
package oracle.portlet.server.service;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import oracle.portlet.server.containerimpl.ServerContext;

/**
 * Simple data store for objects in a servlet thread. I.e., it scopes objects to
 * be unique at the thread level.
 */
public class ThreadContext
{
  private static InheritableThreadLocal mServletRequest = new InheritableThreadLocal();
  private static InheritableThreadLocal mServletResponse = new InheritableThreadLocal();
  private static InheritableThreadLocal mServerContext = new InheritableThreadLocal();
  
  /**
   * The class holds only static state, so no instance is ever created.
   */
  private ThreadContext(){}

  public static void setServletRequest(HttpServletRequest request)
  {
    mServletRequest.set(request);
  }
  
  public static HttpServletRequest getServletRequest()
  {
    return (HttpServletRequest)mServletRequest.get();
  }
  
  public static void setServletResponse(HttpServletResponse response)
  {
    mServletResponse.set(response);
  }
  
  public static HttpServletResponse getServletResponse()
  {
    return (HttpServletResponse)mServletResponse.get();
  }

  public static void setServerContext(ServerContext sc)
  {
    mServerContext.set(sc);
  }
  
  public static ServerContext getServerContext()
  {
    return (ServerContext)mServerContext.get();
  }
}
