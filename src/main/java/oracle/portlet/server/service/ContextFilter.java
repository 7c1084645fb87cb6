/*
 * Sets up per-request context for an HTTP request, then passes it down the filter chain. It copies
 * the Oracle-ECID header into the DMS execution context when the DMS classes can be loaded. At
 * FINEST it wraps the request and response so that the body bytes read and written are also copied
 * into two StringBuilders. Before calling the chain, it stores the request, the response and a
 * ServerContext built from them in ThreadContext, so code further down the chain on the same
 * thread can reach them. After the chain returns, it logs the elapsed time at FINE and the
 * captured data at FINEST.
 */
package oracle.portlet.server.service;

import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.servlet.Filter;
import javax.servlet.FilterChain;
import javax.servlet.FilterConfig;
import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.ServletInputStream;
import javax.servlet.ServletOutputStream;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletRequestWrapper;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpServletResponseWrapper;

import oracle.dms.instrument.ExecutionContext;
import oracle.portlet.server.adapter.web.ServletExternalContext;
import oracle.portlet.server.containerimpl.ExternalContext;
import oracle.portlet.server.containerimpl.ServerContext;

public class ContextFilter
  implements Filter
{
  private static final String ORACLE_ECID_HEADER =  "Oracle-ECID";
  private static final Logger LOGGER = Logger.getLogger(ContextFilter.class.getName());
  /**
   * Set once in init, which the container calls before any doFilter, and shared by the
   * ServletExternalContext of every request.
   */
  private ServletContext mServletContext;
  
  public void init(FilterConfig filterConfig) throws ServletException
  {
    mServletContext = filterConfig.getServletContext();
  }
  
  /**
   * The casts accept only HTTP requests and responses; any other kind throws ClassCastException
   * before any context is set.
   */
  public void doFilter(ServletRequest req, ServletResponse res, FilterChain chain) 
    throws IOException, ServletException
  {
    // Performance - log ELAPSED start time
    long startTime = System.currentTimeMillis();
    
    // Maintain references to built-in request and response objects
    HttpServletRequest request = (HttpServletRequest)req;
    HttpServletResponse response = (HttpServletResponse)res;

    // ECID
    String ecid = request.getHeader(ORACLE_ECID_HEADER);
    // When the Oracle-ECID header is absent, the header value passed to parseECID is null.
    try {
      ExecutionContext execCtx = ExecutionContext.get();
      execCtx.setECID(ExecutionContext.parseECID(ecid));
    } catch (NoClassDefFoundError e) {
      // DMS classes are not on the classpath; the ECID is not set
    }

    // If logging request and response data, create loggging wrappers
    StringBuilder requestLog = null;
    StringBuilder responseLog = null;
    // Both wrappers are created together, or neither is; when the level is off the logs stay null,
    // and the checks after the chain skip the flush and the logging.
    if (LOGGER.isLoggable(Level.FINEST)) {
      requestLog = new StringBuilder(256).append("Request data: ");
      request = new LoggingServletRequestWrapper(request, requestLog);
      responseLog = new StringBuilder(256).append("Response data: ");
      response = new LoggingServletResponseWrapper(response, responseLog);
    }

    // Service chain
    ThreadContext.setServletRequest(request);
    // When FINEST is on, ThreadContext holds the logging wrappers rather than the container's
    // objects.
    ThreadContext.setServletResponse(response);
    ExternalContext ec = new ServletExternalContext(mServletContext, request, response);
    ServerContext sc = new ServerContext(ec);
    ThreadContext.setServerContext(sc);
    // An exception from the chain propagates from here, so the timing and data logging below are
    // skipped for that request.
    chain.doFilter(request, response);

    // Performance - log elapsed request time
    if (LOGGER.isLoggable(Level.FINE)) {
      long endTime = System.currentTimeMillis();
      // The time covers the ECID setup, the wrapping and the whole chain; for example, a start of
      // 1000 and an end of 1250 log "[perf] requestTime=250ms".
      LOGGER.fine(new StringBuilder(100).
                    append("[perf] requestTime=").append(endTime - startTime).append("ms").toString());
    }
    
    // Log request and response data, if enabled
    if (responseLog != null) {
      // Sends on what the chain left in the logging writer's buffer.
      response.flushBuffer();
    }
    // The request log holds only bytes read through getInputStream, so a body that was never read
    // logs as just "Request data: ".
    if (requestLog != null) {
      LOGGER.finest(requestLog.toString());
    }
    if (responseLog != null) {
      LOGGER.finest(responseLog.toString());
    }
  }

  public void destroy(){}

  /**
   * Only getInputStream is overridden, so characters read through getReader are not captured.
   */
  private static class LoggingServletRequestWrapper extends HttpServletRequestWrapper
  {
    private final ServletRequest mTarget;
    private final StringBuilder mLog;
    
    public LoggingServletRequestWrapper(ServletRequest t, StringBuilder l)
    {
      super((HttpServletRequest)t);
      mTarget = t;
      mLog = l;
    }
    
    public ServletInputStream getInputStream() throws IOException {
      // Each call wraps the target's stream again, and all such wrappers append to the one shared
      // log.
      return new LoggingServletInputStream(mTarget.getInputStream(), mLog);
    }
  }

  private static class LoggingServletInputStream extends ServletInputStream
  {
    private final ServletInputStream mTarget;
    private final StringBuilder mLog;
    
    public LoggingServletInputStream(ServletInputStream t, StringBuilder l)
    {
      mTarget = t;
      mLog = l;
    }
    
    /**
     * InputStream's default bulk read calls this method for each byte, so bulk reads are logged
     * too; each byte becomes one char, so a multi-byte character appears as several chars.
     */
    public int read() throws IOException {
      int i = mTarget.read();
      // The end of the stream (-1) is no data.
      if (i != -1)
        mLog.append((char)i);
      return i;
    }
  }

  private static class LoggingServletResponseWrapper extends HttpServletResponseWrapper
  {
    private final ServletResponse mTarget;
    private final StringBuilder mLog;
    private PrintWriter mWriter;
    
    public LoggingServletResponseWrapper(ServletResponse t, StringBuilder l)
    {
      super((HttpServletResponse)t);
      mTarget = t;
      mLog = l;
    }

    public ServletOutputStream getOutputStream() throws IOException {
      // Each call returns a new wrapper, but every wrapper writes to the same log.
      return new LoggingServletOutputStream(mTarget.getOutputStream(), mLog);
    }

    /**
     * Writer output also goes through the logging stream. With no character encoding set,
     * OutputStreamWriter uses the platform default charset. Every call returns the same writer,
     * which flushBuffer flushes.
     */
    public PrintWriter getWriter() throws IOException {
      // Created on first use only, so all callers share one buffer; flushBuffer can flush it
      // before the log is printed.
      if (mWriter == null) {
        OutputStream os = new LoggingServletOutputStream(mTarget.getOutputStream(), mLog);
        String encoding = mTarget.getCharacterEncoding();
        OutputStreamWriter osw = (encoding == null) ? new OutputStreamWriter(os) : new OutputStreamWriter(os, encoding);
        mWriter = new PrintWriter(osw);
      }
      return mWriter;
    }

    /**
     * The writer is flushed first so that its buffered characters pass through the logging stream,
     * and so into the log, before the underlying response is flushed.
     */
    public void flushBuffer() throws IOException {
      if (mWriter != null)
        mWriter.flush();
      super.flushBuffer();
    }
  }

  private static class LoggingServletOutputStream extends ServletOutputStream
  {
    private final ServletOutputStream mTarget;
    private final StringBuilder mLog;

    public LoggingServletOutputStream(ServletOutputStream t, StringBuilder l)
    {
      mTarget = t;
      mLog = l;
    }
    
    public void write(int i) throws IOException {
      // The byte is logged before it is written, so a write that fails still leaves that byte in
      // the log.
      mLog.append((char)i);
      mTarget.write(i);
    }
  }
}
