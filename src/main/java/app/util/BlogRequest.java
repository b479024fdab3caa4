/*
 * Keeps the last list failure in one static field, and wraps a Throwable as the BlogRequestParams
 * that onError receives.
 */
package app.util;

/**
 * The failure of a list request, as the list screens receive it (onError).
 */
public final class BlogRequest {
    private BlogRequest() {
    }

    /**
     * The failure the lists were left with; the splash clears it (null) at each session start.
     */
    public static BlogRequestParams last;

    public static void update(BlogRequestParams params) {
        // Each call replaces the previous failure, and null clears it.
        last = params;
    }

    public static BlogRequestParams fromThrowable(Throwable throwable) {
        return new BlogRequestParams(throwable);
    }

    public static final class BlogRequestParams {
        public final Throwable error;

        public BlogRequestParams(Throwable error) {
            this.error = error;
        }
    }
}
