/*
 * Appends the held consumer to the given list and returns that same list, mutating it in place.
 * The list must be modifiable, and duplicates are not prevented.
 */
package app.bridge;

import java.util.List;
import java.util.function.Consumer;
import java.util.function.UnaryOperator;

public final class ListAppendOperator implements UnaryOperator {

    public final Consumer consumer;

    public ListAppendOperator(Consumer consumer) {
        this.consumer = consumer;
    }

    @Override
    public final Object apply(Object o) {
        List list = (List) o;
        list.add(this.consumer);
        return list;
    }
}
