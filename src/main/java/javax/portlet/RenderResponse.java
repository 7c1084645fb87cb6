/*
 * Declares the render-phase response: it creates render, action and resource URLs, supplies a
 * namespace, sets the title and content type, and exposes output through a character writer or a
 * byte stream, with buffer sizing, flushing, resetting and a commit check.
 */
package javax.portlet;

/**
 * Interface definition of <code>javax.portlet.RenderResponse</code>.
 */
public interface RenderResponse extends javax.portlet.PortletResponse
{
 /**
  * Shared key string for the expiration-cache setting; subinterfaces such as ResourceResponse
  * inherit it.
  */
 public static final java.lang.String EXPIRATION_CACHE = "portlet.expiration-cache";
 public abstract java.lang.String getContentType();
 public abstract javax.portlet.PortletURL createRenderURL();
 public abstract javax.portlet.PortletURL createActionURL();
 public abstract javax.portlet.ResourceURL createResourceURL();
 public abstract java.lang.String getNamespace();
 public abstract void setTitle(java.lang.String title);
 public abstract void setContentType(java.lang.String type);
 public abstract java.lang.String getCharacterEncoding();
 public abstract java.io.PrintWriter getWriter()
	throws java.io.IOException;
 public abstract java.util.Locale getLocale();
 public abstract void setBufferSize(int size);
 public abstract int getBufferSize();
 public abstract void flushBuffer()
	throws java.io.IOException;
 public abstract void resetBuffer();
 public abstract boolean isCommitted();
 public abstract void reset();
 public abstract java.io.OutputStream getPortletOutputStream()
	throws java.io.IOException;
}
