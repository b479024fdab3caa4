/*
 * Logs the startOnBoarding.isUserRegistered tag through the checklist engine's tracer, without
 * including the error itself, then passes the error on.
 */
package app.bridge;

import veldatia.TagLogger;

import java.util.function.Consumer;

/**
 * startOnBoarding で登録状態の問い合わせが失敗したときのハンドラ。ログを出して next に渡す。
 */
public final class OnboardingErrorHandler implements Consumer<Throwable>
{
    public final DZAuthEngineImpl.PreflightChecklistImpl owner;
    public final Consumer<Throwable> next;

    public OnboardingErrorHandler(DZAuthEngineImpl.PreflightChecklistImpl owner, Consumer<Throwable> next)
    {
        this.owner = owner;
        this.next = next;
    }

    @Override
    public void accept(Throwable errorMaybe)
    {
        ((TagLogger) owner.engine.tracer()).logTagged("startOnBoarding.isUserRegistered", new Object[0]);
        // A null next ends the chain after logging.
        if (next != null)
            next.accept(errorMaybe);
    }
}
