/*
 * Reads the static DZAuthEngineImpl.registered flag into a local variable and does nothing
 * further.
 */
package app.bridge;

/**
 * DZAuthEngineImpl の静的フラグを読むだけの Runnable。
 */
public final class FlagReader implements Runnable
{
    @Override
    public void run()
    {
        boolean registered = DZAuthEngineImpl.registered;
    }
}
