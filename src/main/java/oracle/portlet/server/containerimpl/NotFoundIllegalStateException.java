/*
 * An illegal-state exception for a container object that could not be found.
 */
package oracle.portlet.server.containerimpl;

/**
 * Indicates a container object was not found
 */
public class NotFoundIllegalStateException extends ContainerIllegalStateException
{
  public NotFoundIllegalStateException(String defaultMsgKey, Object[] objs, Throwable ex)
  {
    super(defaultMsgKey, objs, ex);
  }

  public NotFoundIllegalStateException(String defaultMsgKey, Object[] objs)
  {
    // The shorter constructors pass null for the omitted arguments.
    this(defaultMsgKey, objs, null);
  }

  public NotFoundIllegalStateException(String defaultMsgKey)
  {
    this(defaultMsgKey, null);
  }
}
