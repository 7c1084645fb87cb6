/*
 * A render request that adds the RenderRequest type to PortletRequestImpl. It passes the entity
 * reference, MIME request and runtime context unchanged to the base constructor and lets that
 * constructor's unsupported mode and window-state exceptions propagate.
 */
package oracle.portlet.server.containerimpl;

import javax.portlet.RenderRequest;

import oracle.portlet.server.container.MimeRequest;
import oracle.portlet.server.container.RuntimeContext;
import oracle.portlet.server.container.UnsupportedModeException;
import oracle.portlet.server.container.UnsupportedWindowStateException;

/**
 * Implementation version of <code>RenderRequest</code>.
 * <p/>
 */
public class  RenderRequestImpl
extends       PortletRequestImpl
implements    RenderRequest
{
  public RenderRequestImpl(EntityReference     entityReference,
                           MimeRequest         mimeRequest,
                           RuntimeContext      rtx)
  throws UnsupportedModeException
  ,      UnsupportedWindowStateException
  {
    super(entityReference, mimeRequest, rtx);
  }
}
