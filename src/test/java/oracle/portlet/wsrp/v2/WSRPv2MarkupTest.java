/*
 * Exercises the WSRP 2.0 producer's service description, registration, session and markup
 * operations by posting hand-built SOAP bodies and asserting on the answer elements or fault
 * codes. The class starts one web application and takes one registration before any test runs;
 * RUNNER, sBase, sClient and sReg are shared by every test. Each test builds its request from
 * mimeRequest, markupParams and markupCall, which nest inside each other in that order. Tests that
 * need their own cookie, registration or application create their own SoapClient or WebAppRunner,
 * so the shared client and registration stay valid for the other tests.
 */
package oracle.portlet.wsrp.v2;

import static oracle.portlet.server.SoapClient.faultCode;
import static oracle.portlet.server.SoapClient.portletContext;
import static oracle.portlet.server.SoapClient.registrationContext;
import static oracle.portlet.server.SoapClient.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import oracle.portlet.server.SoapClient;
import oracle.portlet.server.WebAppRunner;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * The WSRP 2.0 service description, registration and markup operations over SOAP at
 * /portlets/wsrp2 of the web application, on its sample portlet. The required but nillable
 * children are always sent; the user context carries a profile.
 */
public class WSRPv2MarkupTest
{
  /**
   * Handle of the producer-offered portlet. It is used as the portletHandle of most calls and as
   * the original that clone handles must differ from.
   */
  private static final String OFFERED = "E:i1:default";
  /**
   * Sent where a user is not needed: in registration, description and session calls. Markup calls
   * send USER instead.
   */
  private static final String NIL_USER = "<w:userContext xsi:nil=\"true\"/>";
  /**
   * The profile's given name is what the sample portlet greets, so markup assertions expect
   * "Hello, Ann!" whenever this context is sent.
   */
  private static final String USER = "<w:userContext><w:userContextKey>ann</w:userContextKey>"
    + "<w:profile><w:name><w:given>Ann</w:given></w:name></w:profile></w:userContext>";
  /**
   * View mode, normal window state and no navigational state: the default markup params for the
   * session and fault tests. It can call markupParams here because that method reads no static
   * field.
   */
  private static final String VIEW = markupParams("wsrp:view", "wsrp:normal", null);

  private static final WebAppRunner RUNNER = new WebAppRunner();
  /**
   * Base URL returned by RUNNER.start and passed to every SoapClient of the main application.
   */
  private static String sBase;
  private static SoapClient sClient;
  /**
   * A ready-made registrationContext fragment rather than a bare handle, so calls can concatenate
   * it directly. No test deregisters it.
   */
  private static String sReg;

  @BeforeClass
  public static void start()
    throws java.lang.Exception
  {
    // The empty map is the only argument; the returned base URL is kept for clients created later
    // in the tests.
    sBase = RUNNER.start(Collections.<String, String>emptyMap());
    sClient = new SoapClient(sBase, 2);
    // Registering once here spares each markup test its own registration.
    sReg = registrationContext(sClient.register());
  }

  @AfterClass
  public static void stop()
    throws java.lang.Exception
  {
    RUNNER.stop();
  }

  @Test
  public void serviceDescriptionAndRegistration()
    throws java.lang.Exception
  {
    // Anonymous description with a nil registration context: the producer says it requires
    // registration and lists no offered portlets until a registered consumer asks.
    Element anonymous = sClient.call("<w:getServiceDescription><w:registrationContext xsi:nil=\"true\"/>" + NIL_USER
      + "</w:getServiceDescription>");
    assertEquals("true", text(anonymous, "requiresRegistration"));
    assertNull(text(anonymous, "offeredPortlets"));

    // A separate registration, because this test deregisters it at the end and sReg must survive
    // for the other tests.
    String handle = sClient.register();
    Element described = sClient.call("<w:getServiceDescription>" + registrationContext(handle)
      + "<w:desiredLocales>en</w:desiredLocales>" + NIL_USER + "</w:getServiceDescription>");
    assertEquals("true", text(described, "requiresRegistration"));
    assertEquals(OFFERED, text(described, "portletHandle"));
    // The first title element anywhere in the answer, searched in any namespace, then its value
    // child.
    assertEquals("Hello World", text((Element)described.getElementsByTagNameNS("*", "title").item(0), "value"));
    // texts keeps document order, so the producer must list edit before view for this string to
    // match.
    assertEquals("[wsrp:edit, wsrp:view]", texts(described, "modes"));
    assertEquals("[en]", texts(described, "locales"));
    assertEquals("[wsrp:copyPortlets, wsrp:export, wsrp:exportByValue, wsrp:import]", texts(described, "supportedOptions"));

    assertEquals("modifyRegistrationResponse", sClient.call("<w:modifyRegistration>" + registrationContext(handle)
      + "<w:registrationData><w:consumerName>other</w:consumerName><w:consumerAgent>other.1.0</w:consumerAgent>"
      + "<w:methodGetSupported>true</w:methodGetSupported></w:registrationData>" + NIL_USER + "</w:modifyRegistration>")
      .getLocalName());
    // Order matters: modifyRegistration must run while the handle is still registered, and the
    // final description must follow the deregister.
    assertEquals("deregisterResponse",
      sClient.call("<w:deregister>" + registrationContext(handle) + NIL_USER + "</w:deregister>").getLocalName());
    // The same handle, once deregistered, is refused with an InvalidRegistration fault rather than
    // answered anonymously.
    assertEquals("InvalidRegistration", faultCode(sClient.call("<w:getServiceDescription>" + registrationContext(handle)
      + NIL_USER + "</w:getServiceDescription>")));
  }

  @Test
  public void getMarkupRendersTheRequestedModeWindowStateAndLocale()
    throws java.lang.Exception
  {
    // Asks for maximized so the test can see the window state carried into the rewritten action
    // URL.
    Element answer = markupCall(sClient, sReg, "getMarkup", OFFERED, null,
      markupParams("wsrp:view", "wsrp:maximized", null));
    String markup = text(answer, "itemString");
    // The markup is the assertion message, so a failure shows what was actually rendered.
    assertTrue(markup, markup.contains("<p>Hello, Ann!</p>"));
    // Because requiresRewriting is true, the action URL is expected as a wsrp_rewrite token. Mode
    // and state are URL-encoded (':' becomes %3A), and '&' is escaped as &amp; inside the HTML
    // attribute.
    assertTrue(markup, markup.contains("action=\"wsrp_rewrite?wsrp-urlType=blockingAction&amp;wsrp-mode=wsrp%3Aview"
      + "&amp;wsrp-windowState=wsrp%3Amaximized&amp;wsrp-secureURL=false/wsrp_rewrite\""));
    assertEquals("true", text(answer, "requiresRewriting"));
    assertEquals("en", text(answer, "locale"));
    assertEquals("Hello World", text(answer, "preferredTitle"));
    // Expected caching fields: an expiry of 60 and per-user scope.
    assertEquals("60", text(answer, "expires"));
    assertEquals("wsrp:perUser", text(answer, "userScope"));
  }

  @Test
  public void sessionsFollowTheCookieUntilReleased()
    throws java.lang.Exception
  {
    // A client of its own, so the cookie set by initCookie does not attach to sClient, which the
    // other tests share.
    SoapClient consumer = new SoapClient(sBase, 2);
    assertEquals("initCookieResponse", consumer.call("<w:initCookie>" + sReg + NIL_USER + "</w:initCookie>").getLocalName());
    // The producer's answer sets the servlet session cookie, which this client keeps and resends.
    assertTrue(consumer.getCookie(), consumer.getCookie().startsWith("JSESSIONID="));

    // The first getMarkup without a session ID creates a session. Its ID is expected to start with
    // "S:" and end with the portlet handle.
    String session = text(markupCall(consumer, sReg, "getMarkup", OFFERED, null, VIEW), "sessionID");
    assertTrue(session, session.startsWith("S:") && session.endsWith(":" + OFFERED));
    // Sending that ID back is expected to reuse the session, so the answer carries no new
    // sessionID.
    assertNull(text(markupCall(consumer, sReg, "getMarkup", OFFERED, session, VIEW), "sessionID"));

    // Releasing the session must come before the last call. That call then faults InvalidSession
    // instead of creating a new session.
    assertEquals("releaseSessionsResponse", consumer.call("<w:releaseSessions>" + sReg + "<w:sessionIDs>" + session
      + "</w:sessionIDs>" + NIL_USER + "</w:releaseSessions>").getLocalName());
    assertEquals("InvalidSession", faultCode(markupCall(consumer, sReg, "getMarkup", OFFERED, session, VIEW)));
  }

  @Test
  public void performBlockingInteractionFollowsThePortletStateChangeRules()
    throws java.lang.Exception
  {
    // Two form parameters: greeting changes the preference, and name is expected to come back as
    // navigational state.
    String form = "<w:formParameters name=\"greeting\"><w:value>Howdy</w:value></w:formParameters>"
      + "<w:formParameters name=\"name\"><w:value>Bob</w:value></w:formParameters>";
    // The producer-offered portlet refuses the write: the portlet's ReadOnlyException fails the call.
    assertEquals("OperationFailed", faultCode(interact(OFFERED, "readOnly", form)));
    // readWrite on the offered portlet fails as well, so the offered portlet cannot be written in
    // place at all.
    assertEquals("OperationFailed", faultCode(interact(OFFERED, "readWrite", form)));

    // cloneBeforeWrite lets the producer clone the portlet and write to the clone. The answer
    // carries the clone's portletContext.
    Element answer = interact(OFFERED, "cloneBeforeWrite", form);
    String clone = text(answer, "portletHandle");
    assertNotEquals(OFFERED, clone);
    // The action's navigational state comes back as the opaqueValue, "name=Bob", and the mode
    // switches to edit.
    assertEquals("name=Bob", ((Element)answer.getElementsByTagNameNS("*", "navigationalContext").item(0))
      .getAttribute("opaqueValue"));
    assertEquals("wsrp:edit", text(answer, "newMode"));
    // The clone renders the new greeting with the returned navigational state, while the offered
    // portlet still says Hello. So the write went to the clone only.
    assertTrue(markup(clone, "name=Bob").contains("<p>Howdy, Bob!</p>"));
    assertTrue(markup(OFFERED, null).contains("<p>Hello, Ann!</p>"));

    // The consumer's own portlet is written in place.
    answer = interact(clone, "readWrite", "<w:formParameters name=\"greeting\"><w:value>Hi</w:value></w:formParameters>");
    // Writing a consumer-owned portlet in place returns no new portletContext.
    assertNull(text(answer, "portletContext"));
    assertTrue(markup(clone, null).contains("<p>Hi, Ann!</p>"));
  }

  @Test
  public void getResourceServesTheResource()
    throws java.lang.Exception
  {
    // resourceParams takes the resource ID and state change as attributes, and the same children
    // as markupParams, produced by mimeRequest.
    Element answer = markupCall(sClient, sReg, "getResource", OFFERED, null,
      "<w:resourceParams resourceID=\"r1\" portletStateChange=\"readOnly\">" + mimeRequest("wsrp:view", "wsrp:normal", null)
      + "</w:resourceParams>");
    assertEquals("text/plain", text(answer, "mimeType"));
    assertEquals("Hello from the resource", text(answer, "itemString"));
  }

  @Test
  public void handleEventsNeedsAnApplicationThatUsesEvents()
    throws java.lang.Exception
  {
    // A single event with a namespaced name. The sample application declares no event use, so
    // handleEvents is expected to fault OperationNotSupported.
    String events = VIEW + "<w:eventParams portletStateChange=\"readOnly\">"
      + "<w:events xmlns:ev=\"http://example.com/events\" name=\"ev:reset\"/></w:eventParams>";
    assertEquals("OperationNotSupported", faultCode(markupCall(sClient, sReg, "handleEvents", OFFERED, null, events)));

    // A second application that uses events, with its own client and registration. The finally
    // block stops it even when an assertion fails.
    WebAppRunner runner = new WebAppRunner();
    try
    {
      SoapClient client = new SoapClient(runner.start("src/test/resources/events-webapp",
        Collections.<String, String>emptyMap()), 2);
      // register() returns a handle, which is wrapped into a registrationContext fragment for this
      // call.
      Element answer = markupCall(client, registrationContext(client.register()), "handleEvents", OFFERED, null, events);
      assertEquals("handleEventsResponse", answer.getLocalName());
    }
    finally
    {
      runner.stop();
    }
  }

  @Test
  public void markupFaults()
    throws java.lang.Exception
  {
    // An unknown registration is refused with InvalidRegistration before the portlet handle is
    // looked at.
    assertEquals("InvalidRegistration",
      faultCode(markupCall(sClient, registrationContext("C:unknown"), "getMarkup", OFFERED, null, VIEW)));
    // A handle the producer does not offer gives InvalidHandle.
    assertEquals("InvalidHandle", faultCode(markupCall(sClient, sReg, "getMarkup", "E:i9:default", null, VIEW)));
    // The request refuses a mode or window state the portlet lacks; ServerImpl.doRuntimeCall reports
    // every failure past the handle checks as OperationFailed.
    assertEquals("OperationFailed", faultCode(markupCall(sClient, sReg, "getMarkup", OFFERED, null,
      markupParams("wsrp:help", "wsrp:normal", null))));
    // An unknown window state fails the same way as the unsupported help mode above.
    assertEquals("OperationFailed", faultCode(markupCall(sClient, sReg, "getMarkup", OFFERED, null,
      markupParams("wsrp:view", "x:huge", null))));

    // A cookie the producer never issued is refused with InvalidCookie, even though no session ID
    // is sent.
    SoapClient stale = new SoapClient(sBase, 2);
    stale.setCookie("JSESSIONID=unknown");
    assertEquals("InvalidCookie", faultCode(markupCall(stale, sReg, "getMarkup", OFFERED, null, VIEW)));
  }


  /**
   * Children shared by markupParams and resourceParams, always in this order. The navigational
   * state goes unescaped into an attribute, so callers pass XML-safe text such as "name=Bob".
   */
  private static String mimeRequest(String mode, String windowState, String navigationalState)
  {
    return "<w:secureClientCommunication>false</w:secureClientCommunication><w:locales>en</w:locales>"
      + "<w:mimeTypes>*/*</w:mimeTypes><w:mode>" + mode + "</w:mode><w:windowState>" + windowState + "</w:windowState>"
      + (navigationalState == null ? "" : "<w:navigationalContext opaqueValue=\"" + navigationalState + "\"/>");
  }

  /**
   * For example, markupParams("wsrp:view", "wsrp:normal", null) gives <w:markupParams> with the
   * mimeRequest children and no navigationalContext.
   */
  private static String markupParams(String mode, String windowState, String navigationalState)
  {
    return "<w:markupParams>" + mimeRequest(mode, windowState, navigationalState) + "</w:markupParams>";
  }

  /**
   * Calls a markup operation on a portlet; the runtime context carries templates and, when not
   * null, the session ID; params are the children after the user context.
   */
  private static Element markupCall(SoapClient client, String registration, String operation, String portletHandle,
    String sessionID, String params)
    throws java.lang.Exception
  {
    // Children are concatenated as registration, portletContext, runtimeContext, USER, then
    // params. The default template keeps the {wsrp-urlType} placeholder, and the secure template
    // is nil. For example, getMarkup of OFFERED with VIEW and no session gives registration,
    // context and user, then VIEW's markupParams.
    return client.call("<w:" + operation + ">" + registration + portletContext(portletHandle)
      + "<w:runtimeContext><w:userAuthentication>wsrp:none</w:userAuthentication>"
      + "<w:portletInstanceKey>k1</w:portletInstanceKey><w:namespacePrefix>ns1_</w:namespacePrefix>"
      + "<w:templates><w:defaultTemplate>http://consumer/{wsrp-urlType}</w:defaultTemplate>"
      + "<w:secureDefaultTemplate xsi:nil=\"true\"/></w:templates>"
      + (sessionID == null ? "" : "<w:sessionParams sessionID=\"" + sessionID + "\"/>") + "</w:runtimeContext>"
      + USER + params + "</w:" + operation + ">");
  }

  /**
   * A view-mode, normal-state getMarkup through the shared client and registration, returning only
   * the itemString markup.
   */
  private static String markup(String portletHandle, String navigationalState)
    throws java.lang.Exception
  {
    return text(markupCall(sClient, sReg, "getMarkup", portletHandle, null,
      markupParams("wsrp:view", "wsrp:normal", navigationalState)), "itemString");
  }

  /**
   * Always asks in edit mode and normal window state. portletStateChange is readOnly, readWrite or
   * cloneBeforeWrite, and formParameters are appended as raw XML.
   */
  private static Element interact(String portletHandle, String portletStateChange, String formParameters)
    throws java.lang.Exception
  {
    return markupCall(sClient, sReg, "performBlockingInteraction", portletHandle, null,
      markupParams("wsrp:edit", "wsrp:normal", null) + "<w:interactionParams><w:portletStateChange>" + portletStateChange
      + "</w:portletStateChange>" + formParameters + "</w:interactionParams>");
  }

  /**
   * Collects the text of every descendant with that local name in any namespace, as a List string
   * such as "[en]". With no match it gives "[]".
   */
  private static String texts(Element element, String localName)
  {
    List<String> texts = new ArrayList<String>();
    NodeList found = element.getElementsByTagNameNS("*", localName);
    for (int i = 0; i < found.getLength(); i++)
    {
      texts.add(found.item(i).getTextContent());
    }
    return texts.toString();
  }
}
