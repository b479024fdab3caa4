package navigation;

/**
 * A page that goes back to its first position when another page is pushed over the stack.
 */
public interface PositionListener {
    void resetPosition();
}
