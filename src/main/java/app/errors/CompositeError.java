package app.errors;

import java.util.List;

/**
 * Several errors thrown by the state listeners of one transition.
 */
public final class CompositeError extends RuntimeException
{
    public final List<Throwable> errors;

    public CompositeError(List<Throwable> errors)
    {
        // The cause is the first error; an empty list gives a null cause and the message "0
        // listener error(s): []".
        super(errors.size() + " listener error(s): " + errors, errors.isEmpty() ? null : errors.get(0));
        this.errors = errors;
    }
}
