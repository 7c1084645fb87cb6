/*
 * Each test starts its own server through WebAppRunner and reads the Server that
 * ServerContextListener keeps for the servlet context. The runner is stopped after every test, so
 * the context-param of one test never reaches the other.
 */
package oracle.portlet.server;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.util.Collections;

import oracle.portlet.server.adapter.web.ServerContextListener;
import oracle.portlet.server.container.Server;
import oracle.portlet.server.containerimpl.debug.DebugServerImpl;

import org.junit.After;
import org.junit.Test;

/**
 * Starts the web application and checks what the start sets up.
 */
public class WebAppTest
{
  private final WebAppRunner mRunner = new WebAppRunner();

  @After
  public void stop()
    throws Exception
  {
    mRunner.stop();
  }

  @Test
  public void testPageListsThePortlet()
    throws Exception
  {
    String base = mRunner.start(Collections.<String, String>emptyMap());

    Server server = ServerContextListener.getServer(mRunner.getServletContext());
    assertNotNull(server);
    // Without the debug context-param, the plain implementation is chosen.
    assertFalse(server instanceof DebugServerImpl);

    String page = WebAppRunner.read(base + "TestPage");
    assertTrue(page, page.contains("<li>HelloWorldPortlet "));
    // The page links the WSDL of the WSRP 1.0 endpoint, relative to the base URL.
    assertTrue(page, page.contains("href=\"portlets/wsrp1?WSDL\""));
  }

  @Test
  public void debugParamStartsDebugServer()
    throws Exception
  {
    mRunner.start(Collections.singletonMap("oracle.portlet.wsrp.debug", "true"));

    assertTrue(ServerContextListener.getServer(mRunner.getServletContext()) instanceof DebugServerImpl);
  }

}
