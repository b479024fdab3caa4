package camera;

/**
 * What to do before an onboarding screen finishes: the checklist that started it (source) and the
 * name of the call that started it (argument).
 */
public final class Argument
{
    public final Object source;
    public final Object argument;

    /**
     * Both values are stored as given, with no type or null check.
     */
    public Argument(Object source, Object argument)
    {
        this.source = source;
        this.argument = argument;
    }
}
