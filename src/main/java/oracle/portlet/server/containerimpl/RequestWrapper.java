/*
 * Adapts a portlet request to the HttpServletRequest interface so that servlet code included from
 * a portlet sees portlet data. Attributes, headers (portlet properties), locale and security
 * details come from the portlet request, parameters come from the separate PortletParameters
 * object, and request URI, servlet path, path info and query string are read from the
 * javax.servlet.include.* attributes. Body, content and client-address methods return null or
 * zero, and the method is always GET. Cookies are parsed from the Cookie header values, and date
 * headers are tried against three HTTP date formats.
 */
package oracle.portlet.server.containerimpl;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.security.Principal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Enumeration;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.portlet.PortletRequest;
import javax.servlet.ServletInputStream;
import javax.servlet.http.Cookie;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletRequestWrapper;

import oracle.portlet.utils.HTTPUtils;

// Wraps the servlet request so that attributes, parameters and headers
// are served from the portlet request; the HttpSession is not wrapped
// and comes from the underlying request.

public class RequestWrapper extends HttpServletRequestWrapper {

  /** The attribute that contains the "inner" request URI. */
  private static final String REQUEST_URI_ATTRIBUTE = "javax.servlet.include.request_uri";
  /** The attribute that contains the "inner" context path. */
  private static final String CONTEXT_PATH_ATTRIBUTE = "javax.servlet.include.context_path";
  /** The attribute that contains the "inner" servlet path. */
  private static final String SERVLET_PATH_ATTRIBUTE = "javax.servlet.include.servlet_path";
  /** The attribute that contains the "inner" path info. */
  private static final String PATH_INFO_ATTRIBUTE = "javax.servlet.include.path_info";
  /** The attribute that contains the "inner" query string. */
  private static final String QUERY_STRING_ATTRIBUTE = "javax.servlet.include.query_string";

  /** 
   * Standard HTTP Header that contains a semi-colon separated list of 
   * name=value Cookies
   */
  private static final String COOKIE_HEADER = "Cookie";

  /**
   * The HTTP date formats accepted for date headers.
   */
  private static SimpleDateFormat[] sDateFormats = {
    new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss zzz", Locale.US),
    new SimpleDateFormat("EEEEEE, dd-MMM-yy HH:mm:ss zzz", Locale.US),
    new SimpleDateFormat("EEE MMMM d HH:mm:ss yyyy", Locale.US)
  }; 
  
	private PortletRequest mPortletRequest;
	private PortletParameters mPortletParameters;
	/**
	 * Used only to turn path info into a real file path.
	 */
	private ServerContext mServerContext;

	public RequestWrapper(HttpServletRequest real,
		PortletRequest req, PortletParameters params,
		ServerContext context) {
		super(real);
		mPortletRequest = req;
		mPortletParameters = params;
		mServerContext = context;
	}
  
	// Top level elements spanned by the servlet module, upon which
	// the J2EE specification has no dependencies ... these are the same
	// HTTPServletRequest attributes the portlet module must have.
		
	public Object getAttribute(String name) {
		return mPortletRequest.getAttribute(name);
	}
		
	public Enumeration getAttributeNames() {
		return mPortletRequest.getAttributeNames();
	}

	/**
	 * The wrapper exposes no body, so there is no encoding and setCharacterEncoding does nothing.
	 */
	public String getCharacterEncoding() {
		return null;
	}

	public void setCharacterEncoding(String env)
		throws UnsupportedEncodingException {
		// "Noop" method
	}

	public int getContentLength() {
		return 0;
	}

	public String getContentType() {
		return null;
	}

	public String getAuthType() {
		return mPortletRequest.getAuthType();
	}

	public ServletInputStream getInputStream()
		throws IOException {
		return null;
	}

	public String getParameter(String name) {
		return mPortletParameters.getParameter(name);
	}

	public Enumeration getParameterNames() {
		return mPortletParameters.getParameterNames();
	}

	public String[] getParameterValues(String name) {
		return mPortletParameters.getParameterValues(name);
	}

	public Map getParameterMap() {
		return mPortletParameters.getParameterMap();
	}

	public String getProtocol() {
		return null;
	}

	public String getScheme() {
		return mPortletRequest.getScheme();
	}

	public String getServerName() {
		return mPortletRequest.getServerName();
	}

	public int getServerPort() {
		return mPortletRequest.getServerPort();
	}

	public BufferedReader getReader()
		throws IOException {
		return null;
	}

	public String getRemoteAddr() {
		return null;
	}

	public String getRemoteHost() {
		return null;
	}

	public void setAttribute(String name, Object o) {
		mPortletRequest.setAttribute(name, o);
	}

	public void removeAttribute(String name) {
		mPortletRequest.removeAttribute(name);
	}

	public Locale getLocale() {
		return mPortletRequest.getLocale();
	}

	public Enumeration getLocales() {
		return mPortletRequest.getLocales();
	}

	public boolean isSecure() {
		return mPortletRequest.isSecure();
	}

	public String getRealPath(String path) {
		return null;
	}

	public Cookie[] getCookies() {
  	// Cookies come from the Cookie header values held as portlet properties, not from the wrapped
  	// servlet request.
  	Enumeration cookieHeaders = getHeaders(COOKIE_HEADER);
    if (!cookieHeaders.hasMoreElements()) {
      return new Cookie[0];
    }
    
    List cookies = new ArrayList(10);
    // Names and values are decoded with the JVM's default file encoding.
    String encoding  = System.getProperty("file.encoding");
    do {
      String cookieHeader = (String)cookieHeaders.nextElement();
      int length = cookieHeader.length();  
      int lastIndex = 0;
        
      // Each header is split at ';' and each piece at its first '=', e.g. "a=1; b=2" gives cookies
      // a=1 and b=2.
      do {  
        int nextIndex = cookieHeader.indexOf(';', lastIndex);
        if (nextIndex == -1) {
          nextIndex = length; // At end of string, will exit loop.
        } 
        
        int sepIndex = cookieHeader.indexOf('=', lastIndex);
    
        // The '=' must lie inside the current piece; in "flag; b=2" the first '=' belongs to the
        // second piece, so "flag" is skipped.
        if (sepIndex != -1 && sepIndex < nextIndex) {
          String cookieName;
          String cookieValue;  
          try {
            cookieName  = HTTPUtils.decode(cookieHeader.substring(lastIndex, sepIndex).trim(), encoding);
            cookieValue = HTTPUtils.decode(cookieHeader.substring(sepIndex+1, nextIndex).trim(), encoding);
          }
          catch (UnsupportedEncodingException uee) {
            throw new ContainerRuntimeException("ERR_UNRECOGNIZED_CHARSET", new Object[] {encoding}, uee);
          }
          cookies.add(new Cookie(cookieName, cookieValue));
        }
        
        // Moves past the ';'; once it reaches the header's length, the next header is processed.
        lastIndex = nextIndex + 1;
      } while (lastIndex < length);
    } while (cookieHeaders.hasMoreElements());

    Cookie[] retVal = new Cookie[cookies.size()];
    cookies.toArray(retVal);
    return retVal;
	}

	public long getDateHeader(String name) {
		String value = getHeader(name);
		if (value == null) {
			return -1L; 
		}
    
    for (int i=0; i<sDateFormats.length; i++) {
      try {
        // The shared static formats are cloned before parsing because SimpleDateFormat is not
        // thread-safe; the first format that parses wins.
        Date date = ((SimpleDateFormat) sDateFormats[i].clone()).parse(value);
        return date.getTime(); // if we get here, date was successfully parsed
      } catch (ParseException e) {}
    }
    
		// A header that no format accepts fails with the raw value as the message, not -1.
		throw new IllegalArgumentException(value);
	}

	public String getHeader(String name) {
		return mPortletRequest.getProperty(name);
	}

	public Enumeration getHeaders(String name) {
		return mPortletRequest.getProperties(name);
	}

	public Enumeration getHeaderNames() {
		return mPortletRequest.getPropertyNames();
	}

  public int getIntHeader(String name) {
    String value = getHeader(name);
    // A non-numeric value throws NumberFormatException.
    return (value == null) ? -1 : Integer.parseInt(value);
  }

	public String getMethod() {
		// Always reported as GET, whatever the portlet request was.
		return "GET";
	}

	public String getPathInfo() {
   // Null unless the include attribute was set on the portlet request.
   return (String) getAttribute(PATH_INFO_ATTRIBUTE);
	}

	public String getPathTranslated() {
		String pathInfo = getPathInfo();
    // Maps path info to a file path through the server context, giving null when there is no path
    // info.
    return (pathInfo == null) ? null : mServerContext.getRealPath(pathInfo);
	}

	public String getQueryString() {
    return (String) getAttribute(QUERY_STRING_ATTRIBUTE);
	}

	public String getRemoteUser() {
		return mPortletRequest.getRemoteUser();
	}

	public boolean isUserInRole(String role) {
		return mPortletRequest.isUserInRole(role);
	}

	public Principal getUserPrincipal() {
		return mPortletRequest.getUserPrincipal();
	}

	public String getRequestedSessionId() {
		return mPortletRequest.getRequestedSessionId();
	}

	public String getRequestURI() {
    return (String) getAttribute(REQUEST_URI_ATTRIBUTE);
	}

	public StringBuffer getRequestURL() {
		return null;
	}

	public String getContextPath() {
    return mPortletRequest.getContextPath();
	}

  public String getServletPath() {
    return (String) getAttribute(SERVLET_PATH_ATTRIBUTE);
  }

  public boolean isRequestedSessionIdValid() {
    return mPortletRequest.isRequestedSessionIdValid();
  }
}
