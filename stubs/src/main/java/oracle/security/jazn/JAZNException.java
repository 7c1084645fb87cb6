/*
 * Stand-in for oracle.security.jazn.JAZNException of the outside sign-in (JAZN) library, with
 * only the members this project calls.
 */
package oracle.security.jazn;

/**
 * Failure of a sign-in or user-store operation.
 */
public class JAZNException
  extends Exception
{
  /**
   * Constructor.
   * @param message the detail message
   */
  public JAZNException(String message)
  {
    super(message);
  }
}
