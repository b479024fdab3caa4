package app.util;

/**
 * The failure of a list request, as the list screens receive it (onFilterSelected / onError).
 */
public final class BlogRequest {
    private BlogRequest() {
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
