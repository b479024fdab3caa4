package util;

import retrofit2.HttpException;

/**
 * Turns a failed request into the error that a view shows.
 */
public final class ApiErrors {
    private ApiErrors() {
    }

    public static ApiError toApiError(Throwable throwable) {
        // An HTTP error keeps its status code; any other failure (no connection, bad data) has -1.
        int code = throwable instanceof HttpException ? ((HttpException) throwable).code() : -1;
        // String.valueOf turns a null message into the text "null", so message is never null.
        return new ApiError(code, String.valueOf(throwable.getMessage()));
    }

    /**
     * An immutable value. Code -1 marks a failure that had no HTTP response.
     */
    public static final class ApiError {
        public final int code;
        public final String message;

        public ApiError(int code, String message) {
            this.code = code;
            this.message = message;
        }

        @Override
        public String toString() {
            return "ApiError{code=" + code + ", message='" + message + "'}";
        }
    }
}
