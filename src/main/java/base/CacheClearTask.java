package base;

import android.content.SharedPreferences;

import com.bumptech.glide.Glide;

import jp.co.jalmevel.emtgapp.activities.MainActivity;
import jp.co.jalmevel.emtgapp.model.EmtgRepository;

/**
 * Run on the main thread when the remote cache-clear counter grew: drops the image caches, gives
 * images a new signature so they load again, and stores the counter.
 */
public final class CacheClearTask implements Runnable {
    public final MainActivity activity;
    public final SharedPreferences preferences;
    public final Integer counter;
    public final int kind;

    public CacheClearTask(MainActivity activity, SharedPreferences preferences, Integer counter, int kind) {
        this.activity = activity;
        this.preferences = preferences;
        this.counter = counter;
        this.kind = kind;
    }

    @Override
    public void run() {
        // Glide requires clearMemory on the main thread and clearDiskCache off it, so the disk
        // clear goes to the executor.
        Glide glide = Glide.get(activity);
        glide.clearMemory();
        activity.executor.execute(glide::clearDiskCache);
        // A new signature makes cached image keys miss, so images reload even before the disk
        // clear ends.
        new EmtgRepository(activity).storeImageCacheSignature(System.currentTimeMillis());
        // Written last. A null counter throws when unboxed.
        preferences.edit().putInt("IMAGE_CACHE_INCREMENT", counter).apply();
    }
}
