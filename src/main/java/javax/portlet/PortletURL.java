/*
 * Adds to the base URL contract the setting of a target window state and portlet mode, each
 * rejected through its own checked exception.
 */
package javax.portlet;

/**
 * Interface definition of <code>javax.portlet.PortletURL</code>.
 */
public interface PortletURL extends javax.portlet.BaseURL
{
 public abstract void setWindowState(javax.portlet.WindowState windowState) throws javax.portlet.WindowStateException;
 public abstract void setPortletMode(javax.portlet.PortletMode portletMode) throws javax.portlet.PortletModeException;
}
