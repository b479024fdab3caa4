/*
 * Map holding the given error under "error", the key onSchedulesLoaded checks for each source.
 */
package app.blog.feed;

import java.util.HashMap;

public final class ErrorResult extends HashMap<String, Object> {
    public final Object error;

    public ErrorResult(Object error) {
        super();
        this.error = error;
        put("error", error);
    }
}
