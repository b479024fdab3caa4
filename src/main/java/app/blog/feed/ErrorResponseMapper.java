/*
 * Turns a stream error into an ErrorResult map, so CalendarFragment's zipped loads emit a value
 * and do not terminate with an error.
 */
package app.blog.feed;

import io.reactivex.functions.Function;

public final class ErrorResponseMapper implements Function {
    public final CalendarFragment owner;

    public ErrorResponseMapper(CalendarFragment calendarFragment) {
        this.owner = calendarFragment;
    }

    @Override
    public final Object apply(Object error) {
        return new ErrorResult(error);
    }
}
