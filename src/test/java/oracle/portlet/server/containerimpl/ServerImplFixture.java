/*
 * Builds the environment ServerImpl needs outside a container. fake turns a servlet interface into
 * a dynamic proxy backed by a folder and a map. startRequest puts a fake request and a
 * ServerContext into ThreadContext and sets the WSRP version. The remaining methods build the
 * beans of a markup or interaction call. startRequest has to run before calls on ServerImpl;
 * ServerImplTest clears the version after each test.
 */
package oracle.portlet.server.containerimpl;

import java.io.File;
import java.io.FileInputStream;
import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.Map;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

import oracle.portlet.server.adapter.web.ServletExternalContext;
import oracle.portlet.server.container.MarkupParams;
import oracle.portlet.server.container.NavigationalContext;
import oracle.portlet.server.container.PortletContext;
import oracle.portlet.server.container.RuntimeContext;
import oracle.portlet.server.service.ThreadContext;
import oracle.portlet.wsrp.WSRPVersion;

/**
 * What the tests that call ServerImpl the way the WSRP 2.0 layer does share: a servlet context or
 * request over a web application folder, the set-up of each request and the beans of a call.
 */
public final class ServerImplFixture
{
  private ServerImplFixture()
  {
  }

  /** A servlet context or request over a web application folder and an attribute map. */
  public static <T> T fake(Class<T> type, final File root, final Map<String, Object> attributes)
  {
    return type.cast(Proxy.newProxyInstance(ServerImplFixture.class.getClassLoader(), new Class<?>[] { type }, (proxy, m, args) -> {
      switch (m.getName())
      {
        // Attributes live only in the given map, so whatever the server stores can be read back by
        // the test.
        case "getAttribute": return attributes.get(args[0]);
        case "setAttribute": return attributes.put((String)args[0], args[1]);
        case "getRealPath": return new File(root, (String)args[0]).getPath();
        // Null for a missing file or a folder; the stream is left to the caller to close.
        case "getResourceAsStream": File f = new File(root, (String)args[0]); return f.isFile() ? new FileInputStream(f) : null;
        // Every other method does nothing; boolean methods get FALSE because a proxy that returns
        // null for a primitive return type throws NullPointerException.
        default: return m.getReturnType() == boolean.class ? Boolean.FALSE : null;
      }
    }));
  }

  /** What ContextFilter and the WSRP 2.0 endpoints set up for each request. */
  public static void startRequest(ServletContext context, File root)
  {
    // A fresh attribute map per request, so nothing carries over between requests.
    HttpServletRequest request = fake(HttpServletRequest.class, root, new HashMap<String, Object>());
    ThreadContext.setServletRequest(request);
    ThreadContext.setServerContext(new ServerContext(new ServletExternalContext(context, request, null)));
    WSRPVersion.setWSRPVersion(WSRPVersion.WSRP_V2);
  }

  public static PortletContext portlet(String portletHandle)
  {
    PortletContext portlet = new PortletContext();
    portlet.setPortletHandle(portletHandle);
    return portlet;
  }

  public static RuntimeContext runtime()
  {
    RuntimeContext runtime = new RuntimeContext();
    runtime.setUserAuthentication("wsrp:none");
    // Namespace prefix ns_, the same one the SOAP tests send.
    runtime.setNamespacePrefix("ns_");
    return runtime;
  }

  public static MarkupParams markupParams(NavigationalContext state)
  {
    MarkupParams params = new MarkupParams();
    params.setLocales(new String[] { "en" });
    params.setMimeTypes(new String[] { "text/html" });
    params.setMode("wsrp:view");
    params.setWindowState("wsrp:normal");
    params.setNavigationalContext(state);
    return params;
  }
}
