/*
 * Reads the uncaught throwable's message and takes no other action, so the exception is neither
 * rethrown nor reported.
 */
package app.bridge;

/**
 * 未捕捉例外のメッセージを取得するだけの UncaughtExceptionHandler。
 */
public final class LoggingExceptionHandler implements Thread.UncaughtExceptionHandler
{
    @Override
    public void uncaughtException(Thread thread, Throwable throwable)
    {
        throwable.getMessage();
    }
}
