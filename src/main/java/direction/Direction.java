package direction;

/**
 * A head pose that a face registration asks for; Other accepts any pose.
 */
public enum Direction
{
    /**
     * Other comes first, so its ordinal is 0. It accepts any pose.
     */
    Other, Up, Right, Down, Left, Front
}
