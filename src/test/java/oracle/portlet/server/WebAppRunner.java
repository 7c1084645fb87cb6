/*
 * Runs one embedded Jetty server with one web application context. start builds, configures and
 * starts them and returns the base URL, and stop tears the server down. The static read fetches a
 * URL's body independently of any runner. A runner can be started again after stop.
 */
package oracle.portlet.server;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.Map;

import javax.servlet.ServletContext;

import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.ServerConnector;
import org.eclipse.jetty.webapp.WebAppContext;

/**
 * Starts the web application of src/main/webapp, with the classes of the test class path
 * (target/classes), in an embedded Jetty on 127.0.0.1 at an ephemeral port.
 */
public class WebAppRunner
{
  private Server mServer;
  private WebAppContext mWebApp;

  /**
   * Starts the web application with the given context-params and returns its base URL, ending
   * with a slash.
   */
  public String start(Map<String, String> contextParams)
    throws Exception
  {
    return start("src/main/webapp", contextParams);
  }

  /**
   * Starts the web application in the folder resourceBase (relative to the project) instead.
   */
  public String start(String resourceBase, Map<String, String> contextParams)
    throws Exception
  {
    // The default file store resolves under ${oracle.home}/portal.
    if (System.getProperty("oracle.home") == null)
    {
      // Set only when absent, and for the whole JVM, so a value given on the command line or by an
      // earlier test wins.
      System.setProperty("oracle.home", new File("target/oracle-home").getAbsolutePath());
    }

    mServer = new Server();
    ServerConnector connector = new ServerConnector(mServer);
    connector.setHost("127.0.0.1");
    // Port 0 lets the system pick a free port; the actual one is known only after start and is
    // read at the return below.
    connector.setPort(0);
    mServer.addConnector(connector);

    mWebApp = new WebAppContext();
    mWebApp.setContextPath("/");
    mWebApp.setResourceBase(new File(resourceBase).getAbsolutePath());
    // Classes of the test class path win over those of the application, so it runs on
    // target/classes.
    mWebApp.setParentLoaderPriority(true);
    // A failure during deployment makes start throw instead of leaving an unavailable application
    // behind.
    mWebApp.setThrowUnavailableOnStartupException(true);
    for (Map.Entry<String, String> param : contextParams.entrySet())
    {
      mWebApp.setInitParameter(param.getKey(), param.getValue());
    }
    mServer.setHandler(mWebApp);
    mServer.start();
    return "http://127.0.0.1:" + connector.getLocalPort() + "/";
  }

  /**
   * The servlet context of the running web application.
   */
  public ServletContext getServletContext()
  {
    return mWebApp.getServletContext();
  }

  /**
   * The body of a GET of the URL, read as UTF-8.
   */
  public static String read(String url)
    throws IOException
  {
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    InputStream in = new URL(url).openStream();
    try
    {
      byte[] buf = new byte[4096];
      // Copies 4096-byte chunks until read returns -1 at the end of the stream.
      for (int n; (n = in.read(buf)) > 0; )
      {
        out.write(buf, 0, n);
      }
    }
    finally
    {
      in.close();
    }
    return out.toString("UTF-8");
  }

  /**
   * Stops the server, if started.
   */
  public void stop()
    throws Exception
  {
    if (mServer != null)
    {
      mServer.stop();
      // Cleared, so a second stop does nothing.
      mServer = null;
    }
  }
}
