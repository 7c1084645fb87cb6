/*
 * Stand-in for oracle.dms.instrument.ExecutionContext of the outside monitoring library (DMS),
 * with only the members this project calls.
 */
package oracle.dms.instrument;

/**
 * The execution context of the current thread, carrying its execution context id (ECID).
 */
public class ExecutionContext
{
  private static final ThreadLocal<ExecutionContext> sCurrent =
    new ThreadLocal<ExecutionContext>()
    {
      @Override
      protected ExecutionContext initialValue()
      {
        return new ExecutionContext();
      }
    };

  private String mECID;

  private ExecutionContext()
  {
  }

  /**
   * The context of the current thread.
   */
  public static ExecutionContext get()
  {
    return sCurrent.get();
  }

  /**
   * The ECID carried by a header value, which is the value itself; null stays null.
   */
  public static String parseECID(String ecid)
  {
    return ecid;
  }

  /**
   * Sets the ECID of this context; null clears it.
   */
  public void setECID(String ecid)
  {
    mECID = ecid;
  }
}
