/*
 * Marker interface that adds no members to ComponentRoot.
 */
package bindingcomponent;

public interface ComponentBase extends ComponentRoot {
}
