/*
 * Marker interface that adds nothing to ComponentBase.
 */
package bindingcomponent;

public interface ExtendedComponent extends ComponentBase {
}
