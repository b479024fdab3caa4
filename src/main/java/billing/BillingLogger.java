/*
 * Sends billing log events to the log sink at default priority. An event is dropped when the
 * initialized flag is true, and any failure while sending is caught and reported only as a log
 * message.
 */
package billing;

import com.google.android.gms.internal.play_billing.zzc;
import com.google.android.gms.internal.play_billing.zzkw;

import transport.LogEvent;
import transport.LogPriority;
import transport.LogSink;

public final class BillingLogger {
    public boolean initialized;

    public LogSink logSink;

    public final void logEvent(zzkw event) {
        if (initialized) {
            zzc.zzn("BillingLogger", "Skipping logging since initialization failed.");
            return;
        }
        try {
            logSink.send(new LogEvent<>(event, LogPriority.DEFAULT, null));
        } catch (Throwable e) {
            zzc.zzn("BillingLogger", "logging failed.");
        }
    }
}
