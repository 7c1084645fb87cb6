/*
 * Routes the output of a servlet included during a portlet render into that portlet's response.
 * The writer and stream come from the RenderResponseImpl, while encoding, content type, locale,
 * buffer control, commit state and URL encoding are read from or passed to the RenderResponse. The
 * wrapper must be built with both views of the same render response, because output goes through
 * one and metadata through the other.
 */
package oracle.portlet.server.containerimpl;

import java.io.IOException;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.util.Locale;

import javax.portlet.RenderResponse;
import javax.servlet.ServletOutputStream;
import javax.servlet.http.Cookie;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpServletResponseWrapper;

// Wraps the servlet response for an include so that the included servlet
// writes into the render response; everything that would change headers,
// status or the real response does nothing.

public class ResponseWrapper extends HttpServletResponseWrapper {

	private RenderResponse mRenderResponse;
	private RenderResponseImpl mRenderResponseImpl;

	/**
	 * real is the container's servlet response and is handed to the superclass; each method
	 * overridden here answers from the render response instead, so only calls that are not
	 * overridden reach real.
	 */
	public ResponseWrapper(HttpServletResponse real,
		RenderResponse res, RenderResponseImpl resImpl,
		RequestWrapper reqWrapper) {
		super(real);
		mRenderResponse = res;
		mRenderResponseImpl = resImpl;
	}

	/**
	 * Writer and stream share the render response's buffer. Unlike the portlet's getWriter and
	 * getPortletOutputStream they do not exclude each other, so an included servlet may use
	 * either whatever the portlet used.
	 */
	public PrintWriter getWriter() throws IOException {
		return mRenderResponseImpl.getOrCreateWriter();
	}

	public ServletOutputStream getOutputStream() throws IOException {
		// Each call wraps the same portlet output stream in a new adapter, so bytes written
		// through any returned stream land in one place, in call order.
		final OutputStream out = mRenderResponseImpl.getOrCreatePortletOutputStream();
		return new ServletOutputStream() {
			// Single bytes and byte ranges are forwarded unchanged; the other write and print
			// methods of the stream end up in these two.
			public void write(int b) throws IOException {
				out.write(b);
			}

			public void write(byte[] b, int off, int len) throws IOException {
				out.write(b, off, len);
			}
		};
	}

	public String getCharacterEncoding() {
		return mRenderResponse.getCharacterEncoding();
	}

	public String getContentType() {
		return mRenderResponse.getContentType();
	}

	public Locale getLocale() {
		return mRenderResponse.getLocale();
	}

	/**
	 * Buffer control goes to the render response, so an include that resets or flushes also
	 * affects everything the portlet has already written.
	 */
	public void setBufferSize(int size) {
		mRenderResponse.setBufferSize(size);
	}

	public int getBufferSize() {
		return mRenderResponse.getBufferSize();
	}

	public void flushBuffer() throws IOException {
		mRenderResponse.flushBuffer();
	}

	public void resetBuffer() {
		mRenderResponse.resetBuffer();
	}

	public void reset() {
		mRenderResponse.reset();
	}

	public boolean isCommitted() {
		return mRenderResponse.isCommitted();
	}

	public String encodeURL(String url) {
		return mRenderResponse.encodeURL(url);
	}

	/**
	 * The deprecated spelling behaves exactly like encodeURL, through the render response.
	 */
	public String encodeUrl(String url) {
		return mRenderResponse.encodeURL(url);
	}

	/**
	 * An included servlet cannot redirect, so redirect URLs are not encoded.
	 */
	public String encodeRedirectURL(String url) {
		return null;
	}

	public String encodeRedirectUrl(String url) {
		return null;
	}

	/**
	 * Always false, because no header set through this wrapper is ever recorded.
	 */
	public boolean containsHeader(String name) {
		return false;
	}

	/**
	 * Content type, character encoding, length, locale, headers, cookies, status, errors and
	 * redirects are not changed by an include: "Noop" methods.
	 */
	public void setContentType(String type) {
	}

	public void setCharacterEncoding(String charset) {
	}

	public void setContentLength(int len) {
	}

	public void setLocale(Locale loc) {
	}

	public void addCookie(Cookie cookie) {
	}

	public void sendError(int sc, String msg) throws IOException {
	}

	public void sendError(int sc) throws IOException {
	}

	public void sendRedirect(String location) throws IOException {
	}

	public void setDateHeader(String name, long date) {
	}

	public void addDateHeader(String name, long date) {
	}

	public void setHeader(String name, String value) {
	}

	public void addHeader(String name, String value) {
	}

	public void setIntHeader(String name, int value) {
	}

	public void addIntHeader(String name, int value) {
	}

	public void setStatus(int sc) {
	}

	public void setStatus(int sc, String sm) {
	}
}
