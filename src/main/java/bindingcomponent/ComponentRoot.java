package bindingcomponent;

/**
 * Marker type with no members: the root of the binding component types.
 */
public interface ComponentRoot {
}
