/*
 * Calls ServerImpl in process, without HTTP or SOAP. startServer initialises it once over a fake
 * servlet context on the test webapp folder and registers one consumer. Each test then sets up the
 * request thread state through ServerImplFixture, and the WSRP version is cleared afterwards.
 * EchoPortlet writes an action URL carrying PARAMS and echoes its render parameters, so a test can
 * follow the consumer's path from the rendered URL through performBlockingInteraction to the next
 * render. Other tests read the loaded descriptors and the service description, and check that
 * broken deployments fail init.
 */
package oracle.portlet.server.containerimpl;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static oracle.portlet.server.containerimpl.ServerImplFixture.markupParams;
import static oracle.portlet.server.containerimpl.ServerImplFixture.runtime;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Proxy;
import java.net.URLDecoder;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.TreeMap;
import java.util.TreeSet;

import javax.portlet.ActionRequest;
import javax.portlet.ActionResponse;
import javax.portlet.Portlet;
import javax.portlet.PortletConfig;
import javax.portlet.PortletPreferences;
import javax.portlet.PortletURL;
import javax.portlet.PreferencesValidator;
import javax.portlet.RenderRequest;
import javax.portlet.RenderResponse;
import javax.servlet.ServletContext;
import javax.xml.namespace.QName;

import oracle.portlet.server.container.InteractionParams;
import oracle.portlet.server.container.ItemDescription;
import oracle.portlet.server.container.NamedString;
import oracle.portlet.server.container.NavigationalContext;
import oracle.portlet.server.container.PortletContext;
import oracle.portlet.server.container.PortletDescription;
import oracle.portlet.server.container.RegistrationContext;
import oracle.portlet.server.container.RegistrationData;
import oracle.portlet.server.container.ServiceDescription;
import oracle.portlet.wsrp.WSRPVersion;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.xml.sax.SAXParseException;

/**
 * ServerImpl over the test web application in src/test/resources/webapp, called the way the WSRP 2.0
 * layer calls it; this test plays the consumer.
 */
public class ServerImplTest
{
  /** Parameters of the action URL that EchoPortlet writes; "city" is a navigation parameter. */
  static final Map<String, String[]> PARAMS = new LinkedHashMap<String, String[]>();
  /**
   * Keys and values mix characters that URL encoding must escape: &, =, space, +, % and non-ASCII
   * letters; the map keeps insertion order.
   */
  static
  {
    PARAMS.put("a&b=c d", new String[] { "1 + 2 = 3", "100% & more" });
    PARAMS.put("Grüße", new String[] { "€ 日本" });
    PARAMS.put("city", new String[] { "São Paulo+1 100%" });
  }

  /**
   * Three forms as input for the GET-to-POST transform: one with get, one with an upper-case tag
   * and unquoted Post before action, and one with no method.
   */
  static final String FORMS = "<form action=\"a\" method=\"get\"><FORM Method=Post action=\"b\"><form action=\"c\">";

  /**
   * Shared with the fake context, so the test can read what init stored, such as the portlet
   * application.
   */
  private static final Map<String, Object> sContextAttributes = new HashMap<String, Object>();
  private static ServletContext sContext;
  private static ServerImpl sServer;
  private static RegistrationContext sRegistration;

  @BeforeClass
  public static void startServer() throws Exception
  {
    // Set unconditionally here, unlike WebAppRunner, which keeps a value already given.
    System.setProperty("oracle.home", new File("target/oracle-home").getAbsolutePath());
    sContext = ServerImplFixture.fake(ServletContext.class, folder("/webapp"), sContextAttributes);
    sServer = new ServerImpl();
    sServer.init(sContext);
    // One registration, made with empty data, serves every test.
    sRegistration = sServer.register(new RegistrationData(), null, null);
  }

  /** What ContextFilter and the WSRP 2.0 endpoints set up for each request. */
  @Before
  public void startRequest() throws Exception
  {
    ServerImplFixture.startRequest(sContext, folder("/webapp"));
  }

  @After
  public void endRequest()
  {
    WSRPVersion.clearWSRPVersion();
  }

  @Test
  public void parametersSurviveActionUrlAndActionResponse() throws Exception
  {
    // The consumer takes the state of the action URL into the action ...
    String url = between(render("1", null), "wsrp_rewrite?", "/wsrp_rewrite");
    // The action URL sits between wsrp_rewrite? and /wsrp_rewrite in the markup of portlet 1,
    // rendered without navigational state.
    Map<String, String> tokens = new HashMap<String, String>();
    // Tokens are separated by &amp; because the URL is written escaped in HTML.
    for (String token : url.split("&amp;"))
      tokens.put(token.substring(0, token.indexOf('=')), URLDecoder.decode(token.substring(token.indexOf('=') + 1), "UTF-8"));
    assertEquals("blockingAction", tokens.get("wsrp-urlType"));
    NavigationalContext state = new NavigationalContext();
    state.setOpaqueValue(tokens.get("wsrp-navigationalState"));
    // Holds the city's name=value with both parts encoded, so it is split before decoding.
    String[] pair = tokens.get("wsrp-navigationalValues").split("=");
    NamedString city = new NamedString();
    city.setName(URLDecoder.decode(pair[0], "UTF-8"));
    city.setValue(URLDecoder.decode(pair[1], "UTF-8"));
    state.setPublicValues(new NamedString[] { city });
    // ... and the state of the action's reply into the next render, where the portlet echoes them
    state = sServer.performBlockingInteraction(sRegistration, portlet("1"), runtime(), null, markupParams(state),
      new InteractionParams()).getUpdateResponse().getNavigationalContext();
    // EchoPortlet copies the action's parameters into its render parameters, so the next render
    // must echo all of PARAMS, dumped in key order on both sides.
    assertEquals(dump(PARAMS), between(render("1", state), "<p>", "</p>"));
  }

  @Test
  public void getFormsArePostedWhereTheInitParamAsks() throws Exception
  {
    // Portlet 2 has transformgettopost set, so every form ends up with method POST: get is
    // replaced, Method=Post is rewritten, and a form without a method gets one inserted after the
    // tag name.
    assertTrue(render("2", null).endsWith(
      "<form action=\"a\" method=\"POST\"><form method=\"POST\" action=\"b\"><form  method=\"POST\" action=\"c\">"));
    // Portlet 1 lacks that init param, so its forms are untouched.
    assertTrue(render("1", null).endsWith(FORMS));

    // Markup longer than the transform's 40000-character read buffer comes back whole.
    NamedString text = new NamedString();
    text.setName("text");
    // 40000 x characters, made by replacing the zero chars of a new array.
    text.setValue(new String(new char[40000]).replace('\0', 'x'));
    InteractionParams interaction = new InteractionParams();
    interaction.setFormParameters(new NamedString[] { text });
    // The form parameter text becomes a render parameter of portlet 2, which echoes it, making the
    // markup longer than 40000.
    NavigationalContext state = sServer.performBlockingInteraction(sRegistration, portlet("2"), runtime(), null,
      markupParams(null), interaction).getUpdateResponse().getNavigationalContext();
    String markup = render("2", state);
    assertTrue(markup.length() > 40000);
    // The transformed forms at the very end show that nothing was cut off past the buffer
    // boundary.
    assertTrue(markup.endsWith("<form  method=\"POST\" action=\"c\">"));
  }

  @Test
  public void applicationKnowsTheDescriptors() throws Exception
  {
    // init stores the application under this context attribute; the test reads it from the shared
    // map.
    PortletApplicationImpl application =
      (PortletApplicationImpl)sContextAttributes.get(ServerImpl.PORTLET_APPLICATION_ATTRIBUTE);
    PortletConfigImpl echo = application.getPortletConfigByName("Echo");
    assertEquals("Hello, world", echo.getInitParameter("greeting"));
    assertEquals("true", application.getPortletConfigByInvariantId("2").getInitParameter("oracle.wsrp.server.transformgettopost"));
    assertArrayEquals(new String[] { "Alice", "Bob" }, echo.getDefaultPreferences().getValues("names", null));
    assertTrue(echo.getDefaultPreferences().isReadOnly("title"));
    assertTrue(echo.getPreferencesValidator() instanceof Validator);
    assertEquals("administrator", echo.getMappedRole("admin"));

    ServiceDescription sd = sServer.getServiceDescription(sRegistration, new String[] { "en" }, null, null);
    PortletDescription description = sd.getOfferedPortlets()[0];
    assertEquals("1", description.getPortletID());
    // Sorted through a TreeSet, so the check does not depend on the order of the modes.
    assertEquals("[urn:javax:portlet:mode:custom:about, wsrp:edit, wsrp:view]", new TreeSet<String>(Arrays.asList(description.getMarkupTypes()[0].getModes())).toString());
    assertArrayEquals(new QName[] { new QName("http://example.com/events", "greeted") }, description.getPublishedEvents());
    assertArrayEquals(new QName[] { new QName("http://example.com/events", "reset") }, description.getHandledEvents());
    assertEquals("The city to greet", description.getNavigationalPublicValueDescriptions()[0].getHint().getValue());
    assertArrayEquals(new String[] { "administrator" }, description.getUserCategories());
    assertEquals("2", sd.getOfferedPortlets()[1].getPortletID());
    assertItem("urn:javax:portlet:mode:custom:about", "About this portlet", sd.getCustomModeDescriptions());
    assertItem("administrator", "The administrators", sd.getUserCategoryDescriptions());
  }

  @Test
  public void schemaViolationFailsTheLoad() throws Exception
  {
    try
    {
      // broken-webapp has a portlet.xml that breaks the schema; the expected chain is a
      // RuntimeException wrapping a ContainerException, which wraps the SAXParseException.
      new ServerImpl().init(ServerImplFixture.fake(ServletContext.class, folder("/broken-webapp"), new HashMap<String, Object>()));
      fail();
    }
    catch (RuntimeException e)
    {
      assertEquals("Error processing deployment descriptor \"/WEB-INF/portlet.xml\"", e.getCause().getMessage());
      assertTrue(e.getCause() instanceof ContainerException);
      assertTrue(e.getCause().getCause() instanceof SAXParseException);
    }

    // An application that is not expanded has no real path for its MIME type mappings.
    final ServletContext expanded = ServerImplFixture.fake(ServletContext.class, folder("/webapp"), new HashMap<String, Object>());
    // Delegates every call to the expanded context except getRealPath, which returns null, so only
    // the read of the MIME mappings can fail.
    ServletContext unexpanded = (ServletContext)Proxy.newProxyInstance(getClass().getClassLoader(),
      new Class<?>[] { ServletContext.class }, (proxy, m, args) -> m.getName().equals("getRealPath") ? null : m.invoke(expanded, args));
    try
    {
      new ServerImpl().init(unexpanded);
      fail();
    }
    catch (RuntimeException e)
    {
      // The message shows the missing real path as the text null.
      assertEquals("Unable to read mime mappings from path \"null\"", e.getCause().getMessage());
    }
  }

  private static void assertItem(String name, String description, ItemDescription[] items)
  {
    assertEquals(1, items.length);
    assertEquals(name, items[0].getItemName());
    assertEquals(description, items[0].getDescription().getValue());
  }

  private static String render(String portletId, NavigationalContext state) throws Exception
  {
    return sServer.getMarkup(sRegistration, portlet(portletId), runtime(), null, markupParams(state))
      .getMarkupContext().getItemString();
  }

  private static PortletContext portlet(String portletId)
  {
    // Portlet id 1 gives the handle E:i1:default.
    return ServerImplFixture.portlet("E:i" + portletId + ":default");
  }

  private static String between(String s, String start, String end)
  {
    // The text starts right after start; for example, between("x?ab/y", "?", "/") finds ? at 1, so
    // from is 2, the / is at 4, and the result is ab.
    int from = s.indexOf(start) + start.length();
    return s.substring(from, s.indexOf(end, from));
  }

  static String dump(Map<?, ?> parameters)
  {
    StringBuilder b = new StringBuilder();
    // A TreeMap sorts by key, so the dump does not depend on the map's order; {city=[A]} gives
    // city=[A];.
    for (Map.Entry<?, ?> e : new TreeMap<Object, Object>(parameters).entrySet())
      b.append(e.getKey()).append('=').append(Arrays.toString((String[])e.getValue())).append(';');
    return b.toString();
  }

  /** A folder of the test class path. */
  private static File folder(String folder) throws Exception
  {
    // Converted through a URI, so escaped characters in the resource URL are decoded into the file
    // path.
    return new File(ServerImplTest.class.getResource(folder).toURI());
  }

  /** Links an action URL with PARAMS, echoes its render parameters between p tags and writes FORMS. */
  public static class EchoPortlet implements Portlet
  {
    public void init(PortletConfig config) {}

    public void processAction(ActionRequest request, ActionResponse response)
    {
      // Copies every action parameter into the render parameters, which is how both the PARAMS
      // round trip and the 40000-character text reach the next render.
      response.setRenderParameters(request.getParameterMap());
    }

    public void render(RenderRequest request, RenderResponse response) throws IOException
    {
      response.setContentType("text/html");
      PortletURL url = response.createActionURL();
      url.setParameters(PARAMS);
      // The URL's string form comes first, then the dump between p tags, and FORMS last, which is
      // why the form tests check the end of the markup.
      response.getWriter().print(url + "<p>" + dump(request.getParameterMap()) + "</p>" + FORMS);
    }

    public void destroy() {}
  }

  /**
   * Accepts every set of preferences; the test only checks that the descriptor's validator is of
   * this class.
   */
  public static class Validator implements PreferencesValidator
  {
    public void validate(PortletPreferences preferences) {}
  }
}
