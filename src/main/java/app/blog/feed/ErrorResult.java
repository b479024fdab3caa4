package app.blog.feed;

import java.util.HashMap;

/**
 * Result map keyed "error", the shape onSchedulesLoaded looks for.
 */
public final class ErrorResult extends HashMap<String, Object> {
    public final Object error;

    public ErrorResult(Object obj) {
        super();
        this.error = obj;
        put("error", obj);
    }
}
