/*
 * Adds no members; all state and behavior come from MimeResponse.
 */
package oracle.portlet.server.container;

public class ResourceContext extends MimeResponse {
}
