/*
 * Stands in for the JAX-RPC runtime (servlet and endpoint host) that the WSRP endpoints were built
 * for: a plain servlet over SAAJ that hosts document/literal endpoints of the form
 * SOAPElement op(SOAPElement), and serves the WSDL of the version it hosts.
 */
package jaxrpc.host;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.rmi.RemoteException;
import java.security.Principal;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.List;
import java.util.StringTokenizer;

import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;
import javax.xml.namespace.QName;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.rpc.ServiceException;
import javax.xml.rpc.handler.MessageContext;
import javax.xml.rpc.server.ServiceLifecycle;
import javax.xml.rpc.server.ServletEndpointContext;
import javax.xml.soap.MessageFactory;
import javax.xml.soap.MimeHeaders;
import javax.xml.soap.SOAPBody;
import javax.xml.soap.SOAPElement;
import javax.xml.soap.SOAPException;
import javax.xml.soap.SOAPFault;
import javax.xml.soap.SOAPMessage;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * Hosts the endpoints of one WSRP version. Init-params: <code>endpoints</code> names the endpoint
 * classes, separated by commas or white space; <code>wsdl</code> names the WSDL file in
 * <code>/WEB-INF/wsdl/</code>. A POST carries a SOAP 1.1 request whose Body's first child element
 * names the operation: the endpoint with a public method of that name taking and returning a
 * SOAPElement is called with that element, and what it returns becomes the Body of the reply. A
 * GET with the query <code>WSDL</code> answers with the WSDL file, its soap:address locations set
 * to the URL asked.
 */
public class SoapHostServlet
  extends HttpServlet
{
  private static final String ENDPOINTS_PARAM = "endpoints";
  private static final String WSDL_PARAM = "wsdl";
  private static final String WSDL_DIR = "/WEB-INF/wsdl/";
  private static final String WSDL_SOAP_NS = "http://schemas.xmlsoap.org/wsdl/soap/";
  private static final String CONTENT_TYPE = "text/xml; charset=utf-8";

  private final List<Object> mEndpoints = new ArrayList<Object>();
  /**
   * The request being served on this thread, for the endpoint context.
   */
  private final ThreadLocal<HttpServletRequest> mRequest = new ThreadLocal<HttpServletRequest>();
  private MessageFactory mMessageFactory;

  /**
   * Creates the endpoints and calls init on those that are a ServiceLifecycle.
   */
  @Override
  public void init()
    throws ServletException
  {
    try
    {
      mMessageFactory = MessageFactory.newInstance();
      ServletEndpointContext context = new EndpointContext();
      StringTokenizer names = new StringTokenizer(getInitParameter(ENDPOINTS_PARAM), ", \t\r\n");
      while (names.hasMoreTokens())
      {
        Object endpoint = Class.forName(names.nextToken(), true,
          Thread.currentThread().getContextClassLoader()).getDeclaredConstructor().newInstance();
        if (endpoint instanceof ServiceLifecycle)
        {
          ((ServiceLifecycle)endpoint).init(context);
        }
        mEndpoints.add(endpoint);
      }
    }
    catch (ServiceException e)
    {
      throw new ServletException(e);
    }
    catch (SOAPException e)
    {
      throw new ServletException(e);
    }
    catch (ReflectiveOperationException e)
    {
      throw new ServletException(e);
    }
  }

  /**
   * Calls destroy on the endpoints that are a ServiceLifecycle.
   */
  @Override
  public void destroy()
  {
    for (Object endpoint : mEndpoints)
    {
      if (endpoint instanceof ServiceLifecycle)
      {
        ((ServiceLifecycle)endpoint).destroy();
      }
    }
    mEndpoints.clear();
  }

  /**
   * Answers <code>?WSDL</code> (in any case) with the WSDL file; other GETs are not supported.
   */
  @Override
  protected void doGet(HttpServletRequest req, HttpServletResponse res)
    throws ServletException, IOException
  {
    if (!"wsdl".equalsIgnoreCase(req.getQueryString()))
    {
      super.doGet(req, res);
      return;
    }

    InputStream in = getServletContext().getResourceAsStream(
      WSDL_DIR +getInitParameter(WSDL_PARAM));
    if (in == null)
    {
      res.sendError(HttpServletResponse.SC_NOT_FOUND);
      return;
    }

    try
    {
      DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
      dbf.setNamespaceAware(true);
      Document wsdl = dbf.newDocumentBuilder().parse(in);
      NodeList addresses = wsdl.getElementsByTagNameNS(WSDL_SOAP_NS, "address");
      for (int i = 0; i < addresses.getLength(); i++)
      {
        ((Element)addresses.item(i)).setAttribute("location", req.getRequestURL().toString());
      }

      res.setContentType(CONTENT_TYPE);
      TransformerFactory.newInstance().newTransformer().transform(
        new DOMSource(wsdl), new StreamResult(res.getOutputStream()));
    }
    catch (Exception e)
    {
      throw new ServletException(e);
    }
    finally
    {
      in.close();
    }
  }

  /**
   * Calls the operation named by the request and writes its result or its fault.
   */
  @Override
  protected void doPost(HttpServletRequest req, HttpServletResponse res)
    throws ServletException, IOException
  {
    mRequest.set(req);
    try
    {
      MimeHeaders headers = new MimeHeaders();
      for (Enumeration names = req.getHeaderNames(); names.hasMoreElements(); )
      {
        String name = (String)names.nextElement();
        for (Enumeration values = req.getHeaders(name); values.hasMoreElements(); )
        {
          headers.addHeader(name, (String)values.nextElement());
        }
      }

      SOAPMessage reply = mMessageFactory.createMessage();
      SOAPBody replyBody = reply.getSOAPBody();
      try
      {
        SOAPElement request = firstChildElement(
          mMessageFactory.createMessage(headers, req.getInputStream()).getSOAPBody());
        Object endpoint = endpointOf(request.getLocalName());
        Method method = endpoint.getClass().getMethod(request.getLocalName(), SOAPElement.class);
        try
        {
          replyBody.addChildElement((SOAPElement)method.invoke(endpoint, request));
          res.setStatus(HttpServletResponse.SC_OK);
        }
        catch (InvocationTargetException e)
        {
          Throwable fault = e.getCause();
          if (isDeclaredFault(fault, method))
          {
            QName name = new QName(request.getNamespaceURI(),
              fault.getClass().getSimpleName(), prefixOf(request));
            SOAPFault soapFault = replyBody.addFault();
            soapFault.setFaultCode(name);
            soapFault.setFaultString(messageOf(fault));
            // The detail entry is an empty element named after the exception class. JAX-RPC
            // instead serializes the exception's properties into the fault detail.
            soapFault.addDetail().addDetailEntry(name);
          }
          else
          {
            addServerFault(replyBody, fault);
          }
          res.setStatus(HttpServletResponse.SC_INTERNAL_SERVER_ERROR);
        }
      }
      catch (Exception e)
      {
        addServerFault(replyBody, e);
        res.setStatus(HttpServletResponse.SC_INTERNAL_SERVER_ERROR);
      }

      res.setContentType(CONTENT_TYPE);
      reply.writeTo(res.getOutputStream());
    }
    catch (SOAPException e)
    {
      throw new ServletException(e);
    }
    finally
    {
      mRequest.remove();
    }
  }

  /**
   * The endpoint with a public method of that name taking and returning a SOAPElement.
   * @throws NoSuchMethodException if no endpoint has such an operation
   */
  private Object endpointOf(String operation)
    throws NoSuchMethodException
  {
    for (Object endpoint : mEndpoints)
    {
      try
      {
        if (endpoint.getClass().getMethod(operation, SOAPElement.class).getReturnType() ==
            SOAPElement.class)
        {
          return endpoint;
        }
      }
      catch (NoSuchMethodException e)
      {
      }
    }
    throw new NoSuchMethodException("No operation " +operation);
  }

  /**
   * Whether the fault is a checked exception, not a RemoteException, that the method declares.
   */
  private static boolean isDeclaredFault(Throwable fault, Method method)
  {
    if (fault instanceof RuntimeException || fault instanceof Error ||
        fault instanceof RemoteException)
    {
      return false;
    }
    for (Class<?> declared : method.getExceptionTypes())
    {
      if (declared.isInstance(fault))
      {
        return true;
      }
    }
    return false;
  }

  private static SOAPElement firstChildElement(SOAPBody body)
    throws SOAPException
  {
    for (Iterator<?> i = body.getChildElements(); i.hasNext(); )
    {
      Object child = i.next();
      if (child instanceof SOAPElement)
      {
        return (SOAPElement)child;
      }
    }
    throw new SOAPException("The SOAP Body has no element");
  }

  private static String prefixOf(SOAPElement element)
  {
    String prefix = element.getPrefix();
    return prefix == null || prefix.length() == 0 ? "ns" : prefix;
  }

  private static String messageOf(Throwable t)
  {
    return t.getMessage() != null ? t.getMessage() : t.getClass().getName();
  }

  private static void addServerFault(SOAPBody body, Throwable t)
    throws SOAPException
  {
    SOAPFault fault = body.addFault();
    fault.setFaultCode(new QName(body.getNamespaceURI(), "Server", body.getPrefix()));
    fault.setFaultString(messageOf(t));
  }

  /**
   * The context handed to each endpoint's init: the servlet context, and the user and session of
   * the request being served on the calling thread.
   */
  private class EndpointContext
    implements ServletEndpointContext
  {
    public ServletContext getServletContext()
    {
      return SoapHostServlet.this.getServletContext();
    }

    /**
     * There is no JAX-RPC message context here.
     */
    public MessageContext getMessageContext()
    {
      // Endpoints get null here, unlike JAX-RPC, where this returns the message context of the
      // invocation being served.
      return null;
    }

    public Principal getUserPrincipal()
    {
      HttpServletRequest req = mRequest.get();
      return req == null ? null : req.getUserPrincipal();
    }

    public boolean isUserInRole(String role)
    {
      HttpServletRequest req = mRequest.get();
      return req != null && req.isUserInRole(role);
    }

    public HttpSession getHttpSession()
    {
      HttpServletRequest req = mRequest.get();
      return req == null ? null : req.getSession(false);
    }
  }
}
