/*
 * Drives the WSRP 1.0 SOAP endpoint of a web application started once for the class, through raw
 * request fragments sent by SoapClient. start() registers one consumer whose registration context,
 * sReg, most tests reuse. Tests that must not disturb that registration register their own. Markup
 * requests go through getMarkup and markupParams, which fix the child order and the optional
 * navigational state. One test starts a second runner on its own web application and always stops
 * it in finally.
 */
package oracle.portlet.wsrp.v1;

import static oracle.portlet.server.SoapClient.faultCode;
import static oracle.portlet.server.SoapClient.portletContext;
import static oracle.portlet.server.SoapClient.registrationContext;
import static oracle.portlet.server.SoapClient.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Collections;

import javax.xml.parsers.DocumentBuilderFactory;

import oracle.portlet.server.SoapClient;
import oracle.portlet.server.WebAppRunner;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * The WSRP 1.0 operations over SOAP at /portlets/wsrp1 of the web application, on its sample
 * portlet. The nillable registrationContext and userContext children are always sent.
 */
public class WSRPv1Test
{
  /**
   * Handle of the portlet the application offers. Clones get other handles.
   */
  private static final String OFFERED = "E:i1:default";
  private static final String NIL_USER = "<w:userContext xsi:nil=\"true\"/>";
  /**
   * Sent with every markup and interaction request, declaring no user authentication.
   */
  private static final String RUNTIME = "<w:runtimeContext><w:userAuthentication>wsrp:none</w:userAuthentication>"
    + "</w:runtimeContext>";

  /**
   * Shared by all tests and stopped once in stop().
   */
  private static final WebAppRunner RUNNER = new WebAppRunner();
  /**
   * Ends with a slash, since paths are appended directly to it.
   */
  private static String sBase;
  private static SoapClient sClient;
  /**
   * Registration context XML of the consumer registered in start().
   */
  private static String sReg;

  @BeforeClass
  public static void start()
    throws java.lang.Exception
  {
    // Starts the application with no extra settings and returns its base URL.
    sBase = RUNNER.start(Collections.<String, String>emptyMap());
    sClient = new SoapClient(sBase, 1);
    // Every later test that reuses sReg relies on this registration succeeding.
    sReg = registrationContext(sClient.register());
  }

  @AfterClass
  public static void stop()
    throws java.lang.Exception
  {
    RUNNER.stop();
  }

  @Test
  public void registeredConsumersAreOfferedThePortlet()
    throws java.lang.Exception
  {
    // Uses a new registration of its own, so the shared one is untouched.
    String handle = sClient.register();
    assertNotNull(handle);

    Element description = sClient.call("<w:getServiceDescription>" + registrationContext(handle) + "</w:getServiceDescription>");
    assertEquals(OFFERED, text(description, "portletHandle"));
    assertEquals("perUser", text(description, "requiresInitCookie"));

    // An unregistered request with a nil registrationContext must be told that registration is
    // required and be offered no portlet.
    Element anonymous = sClient.call("<w:getServiceDescription><w:registrationContext xsi:nil=\"true\"/>"
      + "<w:desiredLocales>en</w:desiredLocales></w:getServiceDescription>");
    assertEquals("true", text(anonymous, "requiresRegistration"));
    // text returns null here because the response has no portletHandle element.
    assertNull(text(anonymous, "portletHandle"));
  }

  @Test
  public void modifyRegistration()
    throws java.lang.Exception
  {
    String data = "<w:registrationData><w:consumerName>other</w:consumerName><w:consumerAgent>other.1.0</w:consumerAgent>"
      + "<w:methodGetSupported>true</w:methodGetSupported></w:registrationData>";
    assertEquals("modifyRegistrationResponse",
      sClient.call("<w:modifyRegistration>" + sReg + data + "</w:modifyRegistration>").getLocalName());
    // The same modification under a handle that was never issued faults as InvalidRegistration.
    assertEquals("InvalidRegistration",
      faultCode(sClient.call("<w:modifyRegistration>" + registrationContext("C:unknown") + data + "</w:modifyRegistration>")));
  }

  @Test
  public void deregisteredHandleIsInvalid()
    throws java.lang.Exception
  {
    String handle = sClient.register();
    Element answer = sClient.call("<w:deregister><w:registrationHandle>" + handle + "</w:registrationHandle></w:deregister>");
    assertEquals("deregisterResponse", answer.getLocalName());

    // Once deregistered, the handle is refused even for a service description.
    assertEquals("InvalidRegistration", faultCode(sClient.call("<w:getServiceDescription>" + registrationContext(handle)
      + "</w:getServiceDescription>")));
  }

  @Test
  public void getMarkupRendersThePortlet()
    throws java.lang.Exception
  {
    // The markup is fetched twice, once as the failure message and once for the check.
    assertTrue(markup(OFFERED, null), markup(OFFERED, null).contains("<p>Hello, World!</p>"));
  }

  @Test
  public void performBlockingInteractionWritesToAClone()
    throws java.lang.Exception
  {
    // cloneBeforeWrite makes the producer clone the offered portlet before storing the greeting.
    // The name parameter is returned as navigational state.
    Element answer = sClient.call("<w:performBlockingInteraction>" + sReg + portletContext(OFFERED) + RUNTIME + NIL_USER
      + markupParams(null) + "<w:interactionParams><w:portletStateChange>cloneBeforeWrite</w:portletStateChange>"
      + "<w:formParameters name=\"greeting\"><w:value>Hi</w:value></w:formParameters>"
      + "<w:formParameters name=\"name\"><w:value>Bob</w:value></w:formParameters>"
      + "</w:interactionParams></w:performBlockingInteraction>");
    String clone = text(answer, "portletHandle");
    assertNotEquals(OFFERED, clone);
    assertEquals("name=Bob", text(answer, "navigationalState"));

    // The clone renders both values, while the offered portlet keeps its default greeting.
    assertTrue(markup(clone, "name=Bob").contains("<p>Hi, Bob!</p>"));
    assertTrue(markup(OFFERED, null).contains("<p>Hello, World!</p>"));
  }

  @Test
  public void initCookie()
    throws java.lang.Exception
  {
    // Only the response element's name is checked.
    assertEquals("initCookieResponse", sClient.call("<w:initCookie>" + sReg + "</w:initCookie>").getLocalName());
  }

  @Test
  public void releaseSessions()
    throws java.lang.Exception
  {
    assertEquals("releaseSessionsResponse",
      sClient.call("<w:releaseSessions>" + sReg + "<w:sessionIDs>s1</w:sessionIDs></w:releaseSessions>").getLocalName());
  }

  @Test
  public void getPortletDescription()
    throws java.lang.Exception
  {
    Element answer = sClient.call("<w:getPortletDescription>" + sReg + portletContext(OFFERED) + NIL_USER
      + "</w:getPortletDescription>");
    assertEquals(OFFERED, text(answer, "portletHandle"));
    // The title element is found under any namespace, and its value child holds the text.
    assertEquals("Hello World", text((Element)answer.getElementsByTagNameNS("*", "title").item(0), "value"));

    // E:i9:default is not offered, so the request faults as InvalidHandle.
    assertEquals("InvalidHandle", faultCode(sClient.call("<w:getPortletDescription>" + sReg + portletContext("E:i9:default")
      + NIL_USER + "</w:getPortletDescription>")));
  }

  @Test
  public void clonePortletGivesANewPortletThatRenders()
    throws java.lang.Exception
  {
    String clone = clonePortlet();
    assertNotEquals(OFFERED, clone);
    assertTrue(markup(clone, null).contains("<p>Hello, World!</p>"));
  }

  @Test
  public void destroyPortletsDestroysTheCloneAndReportsTheRest()
    throws java.lang.Exception
  {
    String clone = clonePortlet();
    // Two handles are sent: the fresh clone and one that does not exist.
    Element answer = sClient.call("<w:destroyPortlets>" + sReg + "<w:portletHandles>" + clone + "</w:portletHandles>"
      + "<w:portletHandles>E:i9:x</w:portletHandles></w:destroyPortlets>");
    // Exactly one failure is reported, and it is for the unknown handle.
    assertEquals(1, answer.getElementsByTagNameNS("*", "destroyFailed").getLength());
    assertEquals("E:i9:x", text(answer, "portletHandle"));

    // The destroyed entity has no preferences left: ServerImpl reports that as inconsistent
    // parameters.
    assertEquals("InconsistentParameters", faultCode(getMarkup(sClient, sReg, clone, null)));
  }

  @Test
  public void portletPropertiesAreNotImplemented()
    throws java.lang.Exception
  {
    String args = sReg + portletContext(OFFERED) + NIL_USER;
    Element[] answers = {
      sClient.call("<w:setPortletProperties>" + args + "<w:propertyList/></w:setPortletProperties>"),
      sClient.call("<w:getPortletProperties>" + args + "<w:names>greeting</w:names></w:getPortletProperties>"),
      sClient.call("<w:getPortletPropertyDescription>" + args + "</w:getPortletPropertyDescription>") };
    for (Element answer : answers)
    {
      // All three property operations fault with the same Server code and message.
      assertEquals("Server", faultCode(answer));
      assertEquals("Not Yet Implemented", text(answer, "faultstring"));
    }
  }

  @Test
  public void wsdlNamesTheUrlAsked()
    throws java.lang.Exception
  {
    DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
    factory.setNamespaceAware(true);
    // The WSDL is fetched from the running endpoint with the ?WSDL query.
    Document wsdl = factory.newDocumentBuilder().parse(sBase + "portlets/wsrp1?WSDL");
    assertEquals("urn:oasis:names:tc:wsrp:v1:bind", wsdl.getDocumentElement().getAttribute("targetNamespace"));
    Element address = (Element)wsdl.getElementsByTagNameNS("http://schemas.xmlsoap.org/wsdl/soap/", "address").item(0);
    // The soap address must be the URL the client asked for, built from sBase.
    assertEquals(sBase + "portlets/wsrp1", address.getAttribute("location"));
  }

  @Test
  public void portletOfMinimumVersion2IsNotOffered()
    throws java.lang.Exception
  {
    // Runs a second application with its own runner, stopped in finally even when an assertion
    // fails.
    WebAppRunner runner = new WebAppRunner();
    try
    {
      SoapClient client = new SoapClient(runner.start("src/test/resources/min-version-webapp",
        Collections.<String, String>emptyMap()), 1);
      String reg = registrationContext(client.register());
      Element description = client.call("<w:getServiceDescription>" + reg + "</w:getServiceDescription>");
      // Only one portlet is offered. The E:i2 portlet is left out, and markup for it faults as
      // InvalidHandle.
      assertEquals(1, description.getElementsByTagNameNS("*", "offeredPortlets").getLength());
      assertEquals("E:i1:default", text(description, "portletHandle"));

      assertEquals("InvalidHandle", faultCode(getMarkup(client, reg, "E:i2:default", null)));
    }
    finally
    {
      runner.stop();
    }
  }

  private static String clonePortlet()
    throws java.lang.Exception
  {
    // Clones the offered portlet under the shared registration and returns the new handle.
    return text(sClient.call("<w:clonePortlet>" + sReg + portletContext(OFFERED) + NIL_USER + "</w:clonePortlet>"),
      "portletHandle");
  }

  private static String markup(String portletHandle, String navigationalState)
    throws java.lang.Exception
  {
    // Returns the markupString text of the response, or null when the response carries none, for
    // example a fault.
    return text(getMarkup(sClient, sReg, portletHandle, navigationalState), "markupString");
  }

  private static Element getMarkup(SoapClient client, String reg, String portletHandle, String navigationalState)
    throws java.lang.Exception
  {
    // The request children follow a fixed order: registration, portlet, runtime and user context,
    // then the markup parameters.
    return client.call("<w:getMarkup>" + reg + portletContext(portletHandle) + RUNTIME + NIL_USER
      + markupParams(navigationalState) + "</w:getMarkup>");
  }

  private static String markupParams(String navigationalState)
  {
    // The navigationalState element is left out entirely when the state is null, rather than sent
    // empty.
    return "<w:markupParams><w:secureClientCommunication>false</w:secureClientCommunication><w:locales>en</w:locales>"
      + "<w:mimeTypes>text/html</w:mimeTypes><w:mode>wsrp:view</w:mode><w:windowState>wsrp:normal</w:windowState>"
      + (navigationalState == null ? "" : "<w:navigationalState>" + navigationalState + "</w:navigationalState>")
      + "</w:markupParams>";
  }


}
