/*
 * Wraps a Body fragment in a SOAP 1.1 envelope, posts it over a new HttpURLConnection each time
 * and parses the answer with a namespace-aware DOM parser. Besides the endpoint, the only state is
 * the cookie. call sends it and replaces it whenever a Set-Cookie header comes back, so calls made
 * in order share the producer's session. The static helpers build request fragments or read
 * answers and need no client.
 */
package oracle.portlet.server;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * Posts SOAP 1.1 requests of one WSRP version to the running web application and reads the
 * answers. Request bodies are written with the prefix "w" for the version's types namespace and
 * "xsi" for XML Schema instances.
 */
public class SoapClient
{
  private final String mUrl;
  /**
   * Also tells register which request shape to send: a namespace ending in v1:types gets the WSRP
   * 1.0 form.
   */
  private final String mTypesNamespace;
  private String mCookie;

  /**
   * A client of the endpoint at baseUrl + "portlets/wsrp" + version.
   */
  public SoapClient(String baseUrl, int version)
  {
    // With version 2 the endpoint is baseUrl followed by portlets/wsrp2, and the namespace ends in
    // v2:types; baseUrl must end in a slash, as WebAppRunner's does.
    mUrl = baseUrl + "portlets/wsrp" + version;
    mTypesNamespace = "urn:oasis:names:tc:wsrp:v" + version + ":types";
  }

  /**
   * Posts the Body content and returns the answer's Body child: the response element, or the
   * SOAP Fault.
   */
  public Element call(String body)
    throws Exception
  {
    HttpURLConnection connection = (HttpURLConnection)new URL(mUrl).openConnection();
    connection.setDoOutput(true);
    connection.setRequestProperty("Content-Type", "text/xml; charset=utf-8");
    if (mCookie != null)
    {
      connection.setRequestProperty("Cookie", mCookie);
    }
    String envelope = "<soapenv:Envelope xmlns:soapenv=\"http://schemas.xmlsoap.org/soap/envelope/\""
      + " xmlns:w=\"" + mTypesNamespace + "\" xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\">"
      + "<soapenv:Body>" + body + "</soapenv:Body></soapenv:Envelope>";
    OutputStream out = connection.getOutputStream();
    out.write(envelope.getBytes(StandardCharsets.UTF_8));
    out.close();
    // A SOAP fault comes back with an HTTP error status, and its body is only in the error stream;
    // getInputStream would throw an IOException there.
    InputStream in = connection.getResponseCode() < 400 ? connection.getInputStream() : connection.getErrorStream();
    if (connection.getHeaderField("Set-Cookie") != null)
    {
      // Keeps only the part before the first semicolon, so name=value; Path=/ becomes name=value.
      mCookie = connection.getHeaderField("Set-Cookie").split(";")[0];
    }
    DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
    // Without namespace awareness, getElementsByTagNameNS would not match by local name.
    factory.setNamespaceAware(true);
    Document answer = factory.newDocumentBuilder().parse(in);
    in.close();
    // The wildcard namespace matches Body whatever the envelope's prefix and namespace.
    Element soapBody = (Element)answer.getElementsByTagNameNS("*", "Body").item(0);
    NodeList children = soapBody.getChildNodes();
    // Skips whitespace text nodes between Body and its first element.
    for (int i = 0; i < children.getLength(); i++)
    {
      if (children.item(i) instanceof Element)
      {
        return (Element)children.item(i);
      }
    }
    // Reached only when Body has no element child.
    return null;
  }

  /**
   * The cookie ("name=value") this client sends: like a consumer, it keeps the last one the
   * producer set. Null while there is none.
   */
  public String getCookie()
  {
    return mCookie;
  }

  /**
   * Sends this cookie ("name=value") from now on; null sends none.
   */
  public void setCookie(String cookie)
  {
    mCookie = cookie;
  }

  /**
   * The text of the first descendant of that local name, or null.
   */
  public static String text(Element element, String localName)
  {
    NodeList found = element.getElementsByTagNameNS("*", localName);
    return found.getLength() == 0 ? null : found.item(0).getTextContent();
  }

  /**
   * The local name of the fault's code (e.g. "InvalidRegistration"), or null when the answer is
   * no fault.
   */
  public static String faultCode(Element answer)
  {
    if (!"Fault".equals(answer.getLocalName()))
    {
      return null;
    }
    String code = text(answer, "faultcode");
    // Drops the prefix, so ns:InvalidRegistration gives InvalidRegistration; without a colon
    // indexOf is -1, and the whole code is kept.
    return code.substring(code.indexOf(':') + 1);
  }

  /**
   * The registrationContext request element of a handle.
   */
  public static String registrationContext(String handle)
  {
    return "<w:registrationContext><w:registrationHandle>" + handle + "</w:registrationHandle></w:registrationContext>";
  }

  /**
   * The portletContext request element of a handle.
   */
  public static String portletContext(String handle)
  {
    return "<w:portletContext><w:portletHandle>" + handle + "</w:portletHandle></w:portletContext>";
  }

  /**
   * Registers a consumer and returns the new registration handle.
   */
  public String register()
    throws Exception
  {
    String data = "<w:consumerName>test</w:consumerName><w:consumerAgent>test.1.0</w:consumerAgent>"
      + "<w:methodGetSupported>false</w:methodGetSupported>";
    // WSRP 1.0 puts the registration data fields directly in register; 2.0 wraps them in
    // registrationData and adds a nil lifetime and userContext.
    Element answer = mTypesNamespace.endsWith("v1:types")
      ? call("<w:register>" + data + "</w:register>")
      : call("<w:register><w:registrationData>" + data + "</w:registrationData>"
        + "<w:lifetime xsi:nil=\"true\"/><w:userContext xsi:nil=\"true\"/></w:register>");
    // A fault answer has no registrationHandle, so null is returned then.
    return text(answer, "registrationHandle");
  }
}
