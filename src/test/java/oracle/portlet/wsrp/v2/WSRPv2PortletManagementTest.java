/*
 * Exercises the WSRP 2.0 portlet management operations: describe, clone, destroy, copy, export and
 * import. Each operation is posted as hand-built SOAP, and the result is checked through the
 * greeting the portlet renders. Two applications are started once per class: the sample one and
 * one whose oracle-portlet.xml refuses these operations. Each test takes fresh registrations, so
 * portlets cloned or written in one test never show in another. The helpers are used in a fixed
 * pattern: clonePortlet gives a handle, setGreeting writes its preference with a readWrite action,
 * and markup renders it. With a nil user context, the greeting is expected to name World.
 */
package oracle.portlet.wsrp.v2;

import static oracle.portlet.server.SoapClient.faultCode;
import static oracle.portlet.server.SoapClient.portletContext;
import static oracle.portlet.server.SoapClient.registrationContext;
import static oracle.portlet.server.SoapClient.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.util.Collections;

import oracle.portlet.server.SoapClient;
import oracle.portlet.server.WebAppRunner;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.w3c.dom.Element;

/**
 * The WSRP 2.0 portlet management operations over SOAP at /portlets/wsrp2, on the sample portlet
 * (oracle-portlet.xml allows export, import and copy), and the rules of a second application's
 * oracle-portlet.xml that forbid them.
 */
public class WSRPv2PortletManagementTest
{
  /**
   * Handle of the producer-offered portlet, which the tests clone and expect to stay unchanged.
   */
  private static final String OFFERED = "E:i1:default";
  private static final String NIL_USER = "<w:userContext xsi:nil=\"true\"/>";
  /**
   * Nil lifetime for the clone, copy, export and import requests that require the element.
   */
  private static final String NIL_LIFETIME = "<w:lifetime xsi:nil=\"true\"/>";

  private static final WebAppRunner RUNNER = new WebAppRunner();
  /**
   * Runs export-rules-webapp beside the main application. It is started and stopped with RUNNER.
   */
  private static final WebAppRunner RULES_RUNNER = new WebAppRunner();
  private static SoapClient sClient;
  /** A client of src/test/resources/export-rules-webapp. */
  private static SoapClient sRulesClient;

  @BeforeClass
  public static void start()
    throws java.lang.Exception
  {
    sClient = new SoapClient(RUNNER.start(Collections.<String, String>emptyMap()), 2);
    sRulesClient = new SoapClient(RULES_RUNNER.start("src/test/resources/export-rules-webapp",
      Collections.<String, String>emptyMap()), 2);
  }

  @AfterClass
  public static void stop()
    throws java.lang.Exception
  {
    RUNNER.stop();
    RULES_RUNNER.stop();
  }

  @Test
  public void cloneStartsWithTheOriginalsPreferencesAndKeepsItsOwn()
    throws java.lang.Exception
  {
    // A fresh registration, so the clones below belong to this test only.
    String reg = registration(sClient.register());
    Element description = sClient.call("<w:getPortletDescription>" + reg + portletContext(OFFERED) + NIL_USER
      + "</w:getPortletDescription>");
    assertEquals(OFFERED, text(description, "portletHandle"));
    assertEquals("Hello World", text((Element)description.getElementsByTagNameNS("*", "title").item(0), "value"));

    // A clone of the offered portlet, then later a clone of that clone. This checks that each copy
    // starts from its source's preferences.
    String clone = clonePortlet(reg, OFFERED);
    Element cloneDescription = sClient.call("<w:getPortletDescription>" + reg + portletContext(clone) + NIL_USER
      + "</w:getPortletDescription>");
    assertEquals(clone, text(cloneDescription, "portletHandle"));
    setGreeting(reg, clone, "Howdy");

    // Cloned after the greeting was set to Howdy, so the second clone is expected to start with
    // Howdy.
    String second = clonePortlet(reg, clone);
    assertTrue(markup(reg, second), markup(reg, second).contains("Howdy, World!"));
    // Changing the second clone must leave the first clone and the offered portlet with their own
    // greetings, as the three checks below show.
    setGreeting(reg, second, "Hi");

    assertTrue(markup(reg, second), markup(reg, second).contains("Hi, World!"));
    assertTrue(markup(reg, clone), markup(reg, clone).contains("Howdy, World!"));
    assertTrue(markup(reg, OFFERED), markup(reg, OFFERED).contains("Hello, World!"));
  }

  @Test
  public void destroyedHandlesFailAndBadHandlesAreListed()
    throws java.lang.Exception
  {
    String reg = registration(sClient.register());
    String clone = clonePortlet(reg, OFFERED);

    // Destroys the clone together with an unknown handle. Only the unknown handle is expected in
    // failedPortlets; the clone is destroyed.
    Element answer = sClient.call("<w:destroyPortlets>" + reg + "<w:portletHandles>" + clone
      + "</w:portletHandles><w:portletHandles>E:i1:none</w:portletHandles>" + NIL_USER + "</w:destroyPortlets>");
    assertEquals(1, answer.getElementsByTagNameNS("*", "failedPortlets").getLength());
    // The first portletHandles element in the answer, which is the failed handle inside
    // failedPortlets.
    assertEquals("E:i1:none", text(answer, "portletHandles"));
    assertEquals("OperationFailed", errorCode(answer, "failedPortlets"));

    // The entity of a destroyed handle has no preferences left: ServerImpl reports that as
    // inconsistent parameters.
    assertEquals("InconsistentParameters", faultCode(getMarkup(reg, clone)));
  }

  @Test
  public void copyPortletsCopiesIntoAnotherRegistration()
    throws java.lang.Exception
  {
    // Separate source and target registrations, so the copy's owner can be told apart from the
    // original's.
    String from = registration(sClient.register());
    String to = registration(sClient.register());
    String clone = clonePortlet(from, OFFERED);
    setGreeting(from, clone, "Ahoy");

    // Builds the copyPortlets children by renaming the helper fragments. replace rewrites every
    // occurrence, so both the opening and closing tags of registrationContext become
    // toRegistrationContext or fromRegistrationContext.
    Element answer = sClient.call("<w:copyPortlets>" + to.replace("registrationContext", "toRegistrationContext")
      + "<w:toUserContext xsi:nil=\"true\"/>" + from.replace("registrationContext", "fromRegistrationContext")
      + "<w:fromUserContext xsi:nil=\"true\"/>"
      + portletContext(clone).replace("portletContext", "fromPortletContexts") + NIL_LIFETIME + "</w:copyPortlets>");
    // The first copiedPortlets entry must name the clone as its source. Its portletHandle is the
    // copy in the target registration.
    Element copied = (Element)answer.getElementsByTagNameNS("*", "copiedPortlets").item(0);
    assertEquals(clone, copied.getAttribute("fromPortletHandle"));
    String copy = text(copied, "portletHandle");

    // The copy belongs to the target registration: it outlives the source one.
    sClient.call("<w:deregister>" + from + NIL_USER + "</w:deregister>");
    // Rendering still works after the source registration is gone, which shows the copy is owned
    // by the target registration.
    assertTrue(markup(to, copy), markup(to, copy).contains("Ahoy, World!"));
  }

  @Test
  public void exportByValueImportsIntoAnotherRegistration()
    throws java.lang.Exception
  {
    String from = registration(sClient.register());
    String to = registration(sClient.register());
    String clone = clonePortlet(from, OFFERED);
    setGreeting(from, clone, "Salut");

    // Exports the clone plus a "bogus" handle, requiring export by value. The clone is exported,
    // and bogus is listed as failed with InvalidHandle.
    Element export = sClient.call("<w:exportPortlets>" + from + portletContext(clone) + portletContext("bogus") + NIL_USER + NIL_LIFETIME
      + "<w:exportByValueRequired>true</w:exportByValueRequired></w:exportPortlets>");
    Element exported = (Element)export.getElementsByTagNameNS("*", "exportedPortlet").item(0);
    assertEquals(clone, exported.getAttribute("portletHandle"));
    assertEquals("bogus", text(export, "portletHandles"));
    assertEquals("InvalidHandle", errorCode(export, "failedPortlets"));

    // Imports with the export's context. Import "a" carries the real export data; "b" carries data
    // that no export produced.
    Element imported = sClient.call("<w:importPortlets>" + to + "<w:importContext>" + text(export, "exportContext")
      + "</w:importContext><w:importPortlet importID=\"a\"><w:exportData>" + text(exported, "exportData")
      + "</w:exportData></w:importPortlet><w:importPortlet importID=\"b\"><w:exportData>AAAA</w:exportData>"
      + "</w:importPortlet>" + NIL_USER + NIL_LIFETIME + "</w:importPortlets>");
    // The first importID in the answer belongs to the successful import "a". "b" appears under
    // importFailed with OperationFailed.
    assertEquals("a", text(imported, "importID"));
    assertEquals("b", text((Element)imported.getElementsByTagNameNS("*", "importFailed").item(0), "importID"));
    assertEquals("OperationFailed", errorCode(imported, "importFailed"));
    String copy = text(imported, "portletHandle");
    // The imported copy in the target registration keeps the greeting set before export.
    assertTrue(markup(to, copy), markup(to, copy).contains("Salut, World!"));

    // With an import context that did not come from an export, the whole call faults, even though
    // the portlet data is valid.
    assertEquals("OperationFailed", faultCode(sClient.call("<w:importPortlets>" + to
      + "<w:importContext>AAAA</w:importContext><w:importPortlet importID=\"a\"><w:exportData>"
      + text(exported, "exportData") + "</w:exportData></w:importPortlet>" + NIL_USER + NIL_LIFETIME
      + "</w:importPortlets>")));
  }

  /**
   * export-size-limit 1, a portlet with allow-export false, allow-import and allow-copy-portlets
   * false.
   */
  @Test
  public void oraclePortletXmlRulesLimitExportAndRefuseImportAndCopy()
    throws java.lang.Exception
  {
    // A registration on the rules application, whose offered handle has the same form.
    String reg = registration(sRulesClient.register());

    // Two handles against an export size limit of one. Nothing is expected to be exported, and the
    // answer holds a single portletHandles element, failed with OperationNotSupported.
    Element export = sRulesClient.call("<w:exportPortlets>" + reg + portletContext(OFFERED) + portletContext("bogus") + NIL_USER
      + NIL_LIFETIME + "</w:exportPortlets>");
    assertEquals(0, export.getElementsByTagNameNS("*", "exportedPortlet").getLength());
    assertEquals(1, export.getElementsByTagNameNS("*", "portletHandles").getLength());
    assertEquals("OperationNotSupported", errorCode(export, "failedPortlets"));

    // Import and copy are both expected to be refused outright with OperationNotSupported under
    // these rules, whatever data is sent.
    assertEquals("OperationNotSupported", faultCode(sRulesClient.call("<w:importPortlets>" + reg
      + "<w:importContext>AAAA</w:importContext><w:importPortlet importID=\"a\"><w:exportData>AAAA</w:exportData>"
      + "</w:importPortlet>" + NIL_USER + NIL_LIFETIME + "</w:importPortlets>")));
    assertEquals("OperationNotSupported", faultCode(sRulesClient.call("<w:copyPortlets>"
      + reg.replace("registrationContext", "toRegistrationContext") + "<w:toUserContext xsi:nil=\"true\"/>"
      + reg.replace("registrationContext", "fromRegistrationContext") + "<w:fromUserContext xsi:nil=\"true\"/>"
      + portletContext(OFFERED).replace("portletContext", "fromPortletContexts") + NIL_LIFETIME + "</w:copyPortlets>")));
  }

  @Test
  public void unimplementedOperationsAnswerAFault()
    throws java.lang.Exception
  {
    String reg = registration(sClient.register());
    // Each request names an operation with the children it requires. Every one of them is expected
    // to answer the same Server fault.
    String[] requests = {
      "<w:setPortletProperties>" + reg + portletContext(OFFERED) + NIL_USER + "<w:propertyList/></w:setPortletProperties>",
      "<w:getPortletProperties>" + reg + portletContext(OFFERED) + NIL_USER + "<w:names>greeting</w:names></w:getPortletProperties>",
      "<w:getPortletPropertyDescription>" + reg + portletContext(OFFERED) + NIL_USER + "</w:getPortletPropertyDescription>",
      "<w:releaseExport>" + reg + "<w:exportContext>AAAA</w:exportContext>" + NIL_USER + "</w:releaseExport>",
      "<w:setExportLifetime>" + reg + "<w:exportContext>AAAA</w:exportContext>" + NIL_USER + NIL_LIFETIME + "</w:setExportLifetime>",
      "<w:getPortletsLifetime>" + reg + portletContext(OFFERED) + NIL_USER + "</w:getPortletsLifetime>",
      "<w:setPortletsLifetime>" + reg + portletContext(OFFERED) + NIL_USER + NIL_LIFETIME + "</w:setPortletsLifetime>",
      "<w:getRegistrationLifetime>" + reg + NIL_USER + "</w:getRegistrationLifetime>",
      "<w:setRegistrationLifetime>" + reg + NIL_USER + NIL_LIFETIME + "</w:setRegistrationLifetime>",
    };
    for (String request : requests)
    {
      Element answer = sClient.call(request);
      // The request is the assertion message, so a failure shows which operation answered
      // differently.
      assertEquals(request, "Server", faultCode(answer));
      assertEquals(request, "Not Yet Implemented", text(answer, "faultstring"));
    }
  }

  /** The local part of the errorCode (a QName) of the answer's first failure element of that name. */
  private static String errorCode(Element answer, String failureName)
  {
    // The errorCode is a QName such as "wsrp:OperationFailed"; the text after the first ':' gives
    // "OperationFailed". With no colon, indexOf gives -1 and the whole value is returned.
    String code = ((Element)answer.getElementsByTagNameNS("*", failureName).item(0)).getAttribute("errorCode");
    return code.substring(code.indexOf(':') + 1);
  }

  private static String registration(String handle)
  {
    // Fails the test at once if register() gave no handle, instead of sending a registration
    // context built from null.
    assertNotNull(handle);
    return registrationContext(handle);
  }


  private static String clonePortlet(String reg, String handle)
    throws java.lang.Exception
  {
    // The answer's local name is the assertion message, so when a fault comes back instead of a
    // handle the failure names it.
    Element answer = sClient.call("<w:clonePortlet>" + reg + portletContext(handle) + NIL_USER + NIL_LIFETIME + "</w:clonePortlet>");
    String clone = text(answer, "portletHandle");
    assertNotNull(answer.getLocalName(), clone);
    return clone;
  }

  private static String runtimeAndParams(String reg, String handle)
  {
    // registration, portletContext, runtimeContext, nil user and markupParams, in that order, with
    // no templates and no session. Both getMarkup and setGreeting use it, so the action also runs
    // in view mode.
    return reg + portletContext(handle) + "<w:runtimeContext><w:userAuthentication>wsrp:none</w:userAuthentication>"
      + "<w:portletInstanceKey>k</w:portletInstanceKey><w:namespacePrefix>ns_</w:namespacePrefix></w:runtimeContext>"
      + NIL_USER + "<w:markupParams><w:secureClientCommunication>false</w:secureClientCommunication>"
      + "<w:locales>en</w:locales><w:mimeTypes>text/html</w:mimeTypes><w:mode>wsrp:view</w:mode>"
      + "<w:windowState>wsrp:normal</w:windowState></w:markupParams>";
  }

  private static Element getMarkup(String reg, String handle)
    throws java.lang.Exception
  {
    return sClient.call("<w:getMarkup>" + runtimeAndParams(reg, handle) + "</w:getMarkup>");
  }

  private static String markup(String reg, String handle)
    throws java.lang.Exception
  {
    // Asserts that markup came back, using the faultstring as the message, so a fault surfaces its
    // text instead of a later NullPointerException.
    Element answer = getMarkup(reg, handle);
    String item = text(answer, "itemString");
    assertNotNull(text(answer, "faultstring"), item);
    return item;
  }

  /** An action with the form parameter greeting on the portlet, read-write. */
  private static void setGreeting(String reg, String handle, String greeting)
    throws java.lang.Exception
  {
    // A readWrite action carrying only the greeting form parameter. It writes the portlet's own
    // preferences in place.
    Element answer = sClient.call("<w:performBlockingInteraction>" + runtimeAndParams(reg, handle)
      + "<w:interactionParams><w:portletStateChange>readWrite</w:portletStateChange>"
      + "<w:formParameters name=\"greeting\"><w:value>" + greeting + "</w:value></w:formParameters>"
      + "</w:interactionParams></w:performBlockingInteraction>");
    // Anything but the response element, such as a Fault, fails with the fault string as the
    // message.
    assertEquals(text(answer, "faultstring"), "performBlockingInteractionResponse", answer.getLocalName());
  }
}
