/*
 * Each kind casts payload to a different type, so kind and payload must match: a checklist for 0,
 * an ErrorReporter for 1, a Runnable otherwise, and a mismatch throws ClassCastException. In every
 * branch the error reaches next when next is non-null.
 */
package app.bridge;

import reporting.ErrorReporter;
import veldatia.TagLogger;

import java.util.function.Consumer;

/**
 * kind ごとにエラーを処理して next に伝播するコンシューマ。
 * 0: ログを出して伝播、1: ErrorReporter に通知して伝播、それ以外: 伝播した後 Runnable を実行。
 */
public final class DispatchingConsumer implements Consumer<Throwable>
{
    public final int kind;
    public final Object payload;
    public final Consumer<Throwable> next;

    public DispatchingConsumer(int kind, Object payload, Consumer<Throwable> next)
    {
        this.kind = kind;
        this.payload = payload;
        this.next = next;
    }

    public DispatchingConsumer(Runnable runnable, Consumer<Throwable> next)
    {
        // Kind 2 selects the default branch, which forwards the error before running the Runnable.
        this.kind = 2;
        this.next = next;
        this.payload = runnable;
    }

    @Override
    public void accept(Throwable errorMaybe)
    {
        switch (kind) {
            case 0:
                ((TagLogger) ((DZAuthEngineImpl.PreflightChecklistImpl) payload).engine.tracer())
                        .logTagged("startSeamlessFaceRegistration.isUserRegistered", new Object[0]);
                if (next != null) next.accept(errorMaybe);
                break;
            case 1:
                ((ErrorReporter) payload).reportFailure(errorMaybe);
                if (next != null) next.accept(errorMaybe);
                break;
            default:
                // Forwarding happens before the Runnable, so next sees the error even if the
                // Runnable throws.
                if (next != null) next.accept(errorMaybe);
                ((Runnable) payload).run();
                break;
        }
    }
}
