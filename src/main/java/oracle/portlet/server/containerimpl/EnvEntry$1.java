package oracle.portlet.server.containerimpl;

/**
 * Package-private class that declares no fields or methods.
 */
class EnvEntry$1
{
}
