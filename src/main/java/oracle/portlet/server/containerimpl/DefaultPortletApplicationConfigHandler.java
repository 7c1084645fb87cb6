/*
 * Reports whether each of the two descriptor files has been modified since the previous check by
 * comparing its current modification time with the one stored in its own field. Both fields start
 * at zero, so the first check of an existing file returns true, and a repeated check with no edit
 * returns false.
 */
package oracle.portlet.server.containerimpl;

import java.io.File;

import oracle.portlet.server.container.PortletApplicationConfigHandler;

/**
 * Implements the PortletApplicationConfigHandler to allow the container to
 * check whether portlet.xml or oracle-portlet.xml files have changed.
 * 
 * @see oracle.portlet.server.container.PortletApplicationConfigHandler
 */
public class DefaultPortletApplicationConfigHandler extends PortletApplicationConfigHandler
{

  // --- Members ---

  private long mPortletLastModified;
  private long mOraclePortletLastModified;

  // --- Constructors ---

  public DefaultPortletApplicationConfigHandler()
  {
  }

  // --- PortletApplicationConfigHandler implementation ---

  @Override
  public boolean hasPortletFileChanged()
  {
    try
    {
      long last = mPortletLastModified;
      // File.lastModified returns 0 for a missing file, so a missing or deleted file never reports
      // a change.
      long cur = new File(getPortletFile()).lastModified();
      mPortletLastModified = cur;
      return cur > last;
    } catch (SecurityException se)
    {
      // A SecurityException from denied read access is rethrown as an Error wrapping a
      // ContainerException that names the file.
      throw new Error(new ContainerException("ERR_CONFIG_FILE_OPEN", new Object[] { "/WEB-INF/portlet.xml" }));
    }
  }

  @Override
  public boolean hasOraclePortletFileChanged()
  {
    try
    {
      long last = mOraclePortletLastModified;
      long cur = new File(getOraclePortletFile()).lastModified();
      mOraclePortletLastModified = cur;
      return cur > last;
    } catch (SecurityException se)
    {
      throw new Error(new ContainerException("ERR_CONFIG_FILE_OPEN", new Object[] { "/WEB-INF/oracle-portlet.xml" }));
    }
  }
}
