/*
 * Abstract base that keeps the file paths of portlet.xml and oracle-portlet.xml and answers
 * whether each has changed. Subclasses must supply the portlet.xml change check; the
 * oracle-portlet.xml check defaults to never changed.
 */
package oracle.portlet.server.container;

/**
 * Tells the container where the portlet deployment descriptors are and whether they changed.
 */
public abstract class PortletApplicationConfigHandler
{
	// Paths as the container hands them in; either may be null.
	private String mPortletFile;
	private String mOraclePortletFile;

	/**
	 * Sets the file path of portlet.xml.
	 */
	public void setPortletFile( String value )
	{
		// No check is made that the path exists or is readable.
		mPortletFile = value;
	}

	/**
	 * Returns the file path of portlet.xml.
	 */
	public String getPortletFile()
	{
		// Null until setPortletFile is called.
		return mPortletFile;
	}

	/**
	 * Sets the file path of oracle-portlet.xml.
	 */
	public void setOraclePortletFile( String value )
	{
		mOraclePortletFile = value;
	}

	/**
	 * Returns the file path of oracle-portlet.xml.
	 */
	public String getOraclePortletFile()
	{
		return mOraclePortletFile;
	}

	/**
	 * Returns whether portlet.xml has changed since the last call.
	 */
	public abstract boolean hasPortletFileChanged();

	/**
	 * Returns whether oracle-portlet.xml has changed since the last call; this base never reports a change.
	 */
	public boolean hasOraclePortletFileChanged()
	{
		// A subclass that watches oracle-portlet.xml must override this, or the check stays false
		// whatever happens to that file.
		return false;
	}
}
