package oracle.portlet.server.container;

/**
 * The markup request data of getMarkup and the interaction operations.
 */
public class MarkupParams extends MimeRequest {
}
