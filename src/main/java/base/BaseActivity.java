package base;

import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * The app's activity base: a background executor and a main-thread handler for its tasks.
 */
public abstract class BaseActivity extends AppCompatActivity {
    /**
     * The app's version code.
     */
    public static int version = 1;

    /**
     * A single thread, so tasks run one at a time in the order they were submitted.
     */
    public final Executor executor = Executors.newSingleThreadExecutor();
    /**
     * Lets tasks from any thread post work to the main thread.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
}
