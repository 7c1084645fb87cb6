/*
 * Declares the common URL-building contract: set single-valued or multi-valued parameters, replace
 * them from a map, ask for a secure URL, and render the URL as a string.
 */
package javax.portlet;

/**
 * Interface definition of <code>javax.portlet.BaseURL</code>.
 */
public interface BaseURL
{
 public abstract void setParameter(java.lang.String name, java.lang.String value);
 public abstract void setParameter(java.lang.String name, java.lang.String values[]);
 public abstract void setParameters(java.util.Map parameters);
 public abstract void setSecure(boolean secure) throws javax.portlet.PortletSecurityException;
 public abstract java.lang.String toString();
}
