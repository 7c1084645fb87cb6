/*
 * Declares no fields or methods, so instances carry no data.
 */
package oracle.portlet.server.container;

public class ReturnAny {
}
