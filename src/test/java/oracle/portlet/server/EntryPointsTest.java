/*
 * Starts the sample web application once for the whole class, registers one consumer and adds an
 * echo servlet. It then drives getMarkup over SOAP and follows the URLs in the markup with plain
 * HTTP GETs. The static runner, client and registration are set up in start and torn down in stop.
 * The package-visible markup overload is shared with ConfigHandlerTest.
 */
package oracle.portlet.server;

import static oracle.portlet.server.SoapClient.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.io.IOException;
import java.net.CookieHandler;
import java.net.CookieManager;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLDecoder;
import java.util.Collections;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import oracle.portlet.server.service.ContextFilter;

import org.eclipse.jetty.server.handler.ContextHandler;
import org.eclipse.jetty.servlet.ServletContextHandler;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.w3c.dom.Element;

/**
 * The entry points around a portlet's markup, over SOAP at /portlets/wsrp2 with the sample portlet:
 * the user's profile and categories reach the portlet, edit mode includes a page of the
 * application, and a URL the portlet encodes is served by the resource servlet under the portlet
 * session's user. The client keeps the producer's session cookie, as a consumer does.
 */
public class EntryPointsTest
{
  /**
   * The %s is filled with the userCategories value; the key jdoe and the given name Jane are what
   * the echo servlet and the portlet report back.
   */
  private static final String USER = "<w:userContext><w:userContextKey>jdoe</w:userContextKey>"
    + "<w:userCategories>%s</w:userCategories><w:profile><w:name><w:given>Jane</w:given>"
    + "<w:family>Doe</w:family></w:name></w:profile></w:userContext>";

  private static final WebAppRunner RUNNER = new WebAppRunner();
  private static SoapClient sClient;
  private static String sRegistration;

  @BeforeClass
  public static void start()
    throws Exception
  {
    // HttpURLConnection and URL.openStream use this default handler, so the resource GETs keep and
    // resend the producer's session cookie; stop resets it to null.
    CookieHandler.setDefault(new CookieManager());
    sClient = new SoapClient(RUNNER.start(Collections.<String, String>emptyMap()), 2);
    sRegistration = SoapClient.registrationContext(sClient.register());
    // A resource servlet for the test: what a resource of the application sees of the request.
    ((ServletContextHandler)ContextHandler.getContextHandler(RUNNER.getServletContext()))
      .addServlet(EchoServlet.class, "/echo");
  }

  @AfterClass
  public static void stop()
    throws Exception
  {
    RUNNER.stop();
    CookieHandler.setDefault(null);
  }

  @Test
  public void userInfoAndMappedRoleReachThePortlet()
    throws Exception
  {
    String markup = markup("wsrp:view", String.format(USER, "admin"));
    assertTrue(markup, markup.contains("Hello, Jane!"));
    assertTrue(markup, markup.contains("You are an administrator"));

    // The role is checked under the name its security-role-ref links it to.
    markup = markup("wsrp:view", String.format(USER, "administrator"));
    // Sending the linked role name itself as the category grants nothing.
    assertFalse(markup, markup.contains("You are an administrator"));
  }

  @Test
  public void editModeIncludesAPage()
    throws Exception
  {
    String markup = markup("wsrp:edit", "<w:userContext xsi:nil=\"true\"/>");
    assertTrue(markup, markup.contains("The greeting is edited in view mode"));
  }

  @Test
  public void encodedUrlIsServedUnderThePortletSessionsUser()
    throws Exception
  {
    // initCookie runs first, so the producer sets its session cookie before the markup whose URLs
    // rely on that session.
    sClient.call("<w:initCookie>" + sRegistration + "<w:userContext xsi:nil=\"true\"/></w:initCookie>");
    String markup = markup("wsrp:view", String.format(USER, "admin"));
    // Captures the wsrp-url value up to the escaped &amp; that ends it in the markup; the value is
    // still URL-encoded, hence the decode below.
    Matcher url = Pattern.compile("wsrp-url=([^&]*)&amp;").matcher(markup);
    assertTrue(markup, url.find());
    String file = URLDecoder.decode(url.group(1), "UTF-8");
    assertTrue(file, file.contains("/portletresource/"));
    assertEquals("Hello from a file of the web application\n", WebAppRunner.read(file));

    // Cuts hello.txt off the resource URL, leaving its folder, so echo is requested through the
    // same resource path and session.
    String base = file.substring(0, file.length() - "hello.txt".length());
    // Remote user and principal are both jdoe, the user info carries Jane, and the role check is
    // true because the user category admin was sent.
    assertEquals("jdoe jdoe Jane true", WebAppRunner.read(base + "echo"));
    // What the servlet writes still reaches the client while the request and response are logged.
    Logger filterLogger = Logger.getLogger(ContextFilter.class.getName());
    filterLogger.setLevel(Level.FINEST);
    try
    {
      assertEquals("jdoe jdoe Jane true", WebAppRunner.read(base + "echo"));
    }
    finally
    {
      // Null makes the logger inherit its parent's level again.
      filterLogger.setLevel(null);
    }

    // Protected folders, a lower-case variant and a path whose encoded backslashes climb back into
    // WEB-INF must all be refused with status 500.
    String[] refused = { "WEB-INF/web.xml", "META-INF/MANIFEST.MF", "web-inf/web.xml", "a%5C..%5CWEB-INF/web.xml" };
    for (String path : refused)
    {
      HttpURLConnection connection = (HttpURLConnection)new URL(base + path).openConnection();
      assertEquals(path, 500, connection.getResponseCode());
    }
  }

  private static String markup(String mode, String userContext)
    throws Exception
  {
    return markup(sClient, sRegistration, "E:i1:default", mode, userContext);
  }

  /** The markup of a WSRP 2.0 getMarkup; fails with the fault's text when there is none. */
  static String markup(SoapClient client, String registrationContext, String portletHandle, String mode,
    String userContext)
    throws Exception
  {
    // Builds a WSRP 2.0 getMarkup body with a fixed runtime context, namespace prefix ns_, English
    // locale, text/html and normal window state; only the registration, portlet, mode and user
    // context vary.
    Element answer = client.call("<w:getMarkup>" + registrationContext
      + SoapClient.portletContext(portletHandle)
      + "<w:runtimeContext><w:userAuthentication>wsrp:none</w:userAuthentication>"
      + "<w:portletInstanceKey>k</w:portletInstanceKey><w:namespacePrefix>ns_</w:namespacePrefix></w:runtimeContext>"
      + userContext + "<w:markupParams><w:secureClientCommunication>false</w:secureClientCommunication>"
      + "<w:locales>en</w:locales><w:mimeTypes>text/html</w:mimeTypes><w:mode>" + mode + "</w:mode>"
      + "<w:windowState>wsrp:normal</w:windowState></w:markupParams></w:getMarkup>");
    String markup = text(answer, "itemString");
    // A fault has no itemString, and its faultstring becomes the failure message.
    assertNotNull(text(answer, "faultstring"), markup);
    return markup;
  }


  /** Writes the remote user, the principal's name, the given name of the user info and the role. */
  public static class EchoServlet extends HttpServlet
  {
    protected void doGet(HttpServletRequest request, HttpServletResponse response)
      throws IOException
    {
      // The user info attribute is cast to a raw Map; its user.name.given entry is the given name
      // from the profile sent in USER.
      response.getWriter().print(request.getRemoteUser() + " " + request.getUserPrincipal().getName() + " "
        + ((Map)request.getAttribute("javax.portlet.userinfo")).get("user.name.given") + " "
        + request.isUserInRole("administrator"));
    }
  }
}
