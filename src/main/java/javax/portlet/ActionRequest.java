/*
 * Action request type; adds no members to the body-reading request methods it inherits.
 */
package javax.portlet;

public interface ActionRequest extends ClientHttpRequest
{

}
