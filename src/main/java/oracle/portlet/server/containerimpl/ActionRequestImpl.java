package oracle.portlet.server.containerimpl;

import javax.portlet.ActionRequest;

import oracle.portlet.server.container.InteractionParams;
import oracle.portlet.server.container.MarkupParams;
import oracle.portlet.server.container.RuntimeContext;
import oracle.portlet.server.container.UnsupportedModeException;
import oracle.portlet.server.container.UnsupportedWindowStateException;

/**
 * Implementation of {@link javax.portlet.ActionRequest ActionRequest} specialized for WSRP.
 */
public final class ActionRequestImpl extends ClientHttpRequestImpl implements ActionRequest
{
  private String mInteractionState;              
  
  /**
   * Construct a new ActionRequestImpl instance
   *  
   *  @param entityRef                       the entity reference to process
   *  @param markupParams                    the markup parameters
   *  @param runtimeContext                  runtime information - may be null
   *  @param interactionParams               the interaction information
   * @exception UnsupportedModeException    if a desired portlet mode is not supported by this portlet
   * @exception UnsupportedWindowStateException if a desired window state is not supported by this portlet
   */
  public ActionRequestImpl(EntityReference   entityRef, 
                           MarkupParams      markupParams,
                           RuntimeContext    runtimeContext,
                           InteractionParams interactionParams) 
                           throws UnsupportedModeException, UnsupportedWindowStateException
  {
    // Only the upload contexts and form parameters of the interaction go to the superclass. The
    // interaction state is kept here and applied in initPortletParameters.
    super(entityRef, markupParams, runtimeContext, interactionParams.getUploadContexts(), interactionParams.getFormParameters());
    mInteractionState = interactionParams.getInteractionState();
  }

  /**
   * Initalizes the portlet parameters using the consumer defined interaction state (opaque value.)
   */
  @Override protected void initPortletParameters(PortletParameters portletParams)
  {
    // Runs first, so the base and form parameters are already present when the consumer's opaque
    // state is added as query-string parameters.
    super.initPortletParameters(portletParams);
    portletParams.addQueryStringParameters(mInteractionState);   
  }
}
