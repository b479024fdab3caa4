/*
 * Error handler that casts the received value and takes no further action.
 */
package app.blog.feed;

import io.reactivex.functions.Consumer;

public final class ErrorIgnoringConsumer implements Consumer {
    @Override
    public final void accept(Object value) {
        Throwable error = (Throwable) value;
    }
}
