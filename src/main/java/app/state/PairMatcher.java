/*
 * Single-method test on another state and a requested value, returning a boolean.
 */
package app.state;

public interface PairMatcher<R> {
    boolean matches(Object otherState, Object requested);
}
