package oracle.portlet.wsrp;

/**
 * 
 * This class contains a set of static methods to set, clear, and get the current WSRP version. This can then
 * be used by any runtime method/code to get the current WSRP version.
 * 
 */
public final class WSRPVersion 
{
  
  /**
     * Identifier for WSRP version 1.0
   */
  public static final int WSRP_V1 = 1;
    /**
     * Identifier for WSRP version 2.0
     */
  public static final int WSRP_V2 = 2;
  
  private WSRPVersion() {}
  
    /**
   * Private variable to hold the current WSRP version. Set per thread.
   */
  private static ThreadLocal tWsrpVersion = new ThreadLocal();

    /**
   * Set the current WSRP version. We will not support nested sets. If set is called when the current
     * version is already set, we throw an IllegalStateException.
   * 
  */
  public static void setWSRPVersion(int wsrpVersion) {
    // The value is per thread. A second set without a clear in between throws, so every set must
    // be paired with clearWSRPVersion, e.g. in a finally block.
    Integer versionInteger = (Integer)tWsrpVersion.get();
    if (versionInteger  != null) {
      // Version already set. Bad code in entry points: Maybe set was called without clearing from a previous set?
      throw new IllegalStateException("Version already set. Clear not called by entry point before next set?");
    }
    
    // Any int is accepted; the value is not checked against WSRP_V1 or WSRP_V2.
    versionInteger = new Integer(wsrpVersion);
    tWsrpVersion.set(versionInteger);
  }

  /**
     * Returns the current WSRP version. Throws an IllegalStateException if a version has not been set using a 
     * set call.
   * 
   * @return The current WSRP version.
  */
  public static int getWSRPVersion() {
    Integer versionInteger = (Integer)tWsrpVersion.get();
    // There is no fallback version; reading before a set on this thread is an error.
    if (versionInteger == null) {
      // Version not set. Bad code in entry points: Maybe get was called without set from an entry point?
      throw new IllegalStateException("Version not set. Set not called by entry point before get?");
    }
    return versionInteger.intValue();
  }
  
  /**
   * Clears the version variable. Must be done at the end of every entry point.
   * 
  */  
  public static void clearWSRPVersion() {
    // Without this, a reused thread would keep the old version, and the next set on it would
    // throw.
    tWsrpVersion.set(null);
  }
}
