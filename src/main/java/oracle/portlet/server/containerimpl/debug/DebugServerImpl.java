package oracle.portlet.server.containerimpl.debug;

import oracle.portlet.server.containerimpl.ServerImpl;

/**
 * The server started when the context parameter "oracle.portlet.wsrp.debug" is "true"; it
 * behaves as {@link ServerImpl ServerImpl}.
 */
public class DebugServerImpl extends ServerImpl
{
}
