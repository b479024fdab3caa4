/*
 * Pools Bitmaps for reuse. With the no-argument constructor, guard is a list of keyed buckets kept
 * in recent-use order, and storage is a set of every pooled object. acquire takes an item by key
 * and moves its bucket to the head of the list. acquireLast takes an item from the tail bucket and
 * drops that bucket once it is empty. The other constructors put other kinds of object in these
 * fields, so the two acquire methods fail with a ClassCastException on such instances.
 */
package graphics.pool;

import android.graphics.Bitmap;
import android.graphics.ColorSpace;

import java.util.HashSet;

import cache.LinkedList;

import logging.Logger2;

import kotlin.internal.Pair;

public final class BitmapPool {
    /**
     * Holds the bucket list (no-argument form), a size pair or null (ColorSpace form), or the
     * creating thread (single-object form).
     */
    public final Object guard;
    public final Object storage;

    public BitmapPool() {
        this.storage = new HashSet<>();
        this.guard = new LinkedList<>();
    }

    public BitmapPool(int i, int i2, ColorSpace colorSpace) {
        this.storage = colorSpace;
        // Either dimension at -1 leaves guard null: (100, 200) gives a pair, and (-1, 200) gives
        // null.
        this.guard = (i == -1 || i2 == -1) ? null : new Pair(Integer.valueOf(i), Integer.valueOf(i2));
    }

    public BitmapPool(Object obj) {
        this.storage = obj;
        this.guard = Thread.currentThread();
    }

    public Bitmap acquire(int i) {
        LinkedList list = (LinkedList) this.guard;
        Object obj;
        // The list lock covers the lookup and the reordering only; the set is updated afterward
        // under this instance's lock, so the two locks are never held together.
        synchronized (list) {
            LinkedList.Bucket bucket = (LinkedList.Bucket) list.buckets.get(i);
            if (bucket == null) {
                obj = null;
            } else {
                // pollFirst gives null on an empty bucket; unlike acquireLast, this method never
                // removes an emptied bucket from the map or the list.
                obj = bucket.items.pollFirst();
                // Move the bucket to the head of the list
                if (list.head != bucket) {
                    list.unlink(bucket);
                    LinkedList.Bucket head = list.head;
                    if (head == null) {
                        list.head = bucket;
                        list.tail = bucket;
                    } else {
                        bucket.next = head;
                        head.previous = bucket;
                        list.head = bucket;
                    }
                }
            }
        }
        if (obj != null) {
            synchronized (this) {
                ((HashSet) this.storage).remove(obj);
            }
        }
        Bitmap bitmap = (Bitmap) obj;
        // A recycled or immutable bitmap has already left the pool and the set by this point, yet
        // the call returns null.
        if (bitmap != null && isReusable(bitmap)) {
            // Clears every pixel to fully transparent before the bitmap is handed out.
            bitmap.eraseColor(0);
            return bitmap;
        }
        return null;
    }

    public Object acquireLast() {
        LinkedList list = (LinkedList) this.guard;
        Object obj;
        synchronized (list) {
            LinkedList.Bucket bucket = list.tail;
            if (bucket == null) {
                obj = null;
            } else {
                // Takes from the tail bucket, the end opposite to where acquire moves the buckets
                // it touches.
                obj = bucket.items.pollLast();
                if (bucket.items.isEmpty()) {
                    list.unlink(bucket);
                    // Unlinking the bucket and removing it from the map together keeps the list
                    // and the map in step.
                    list.buckets.remove(bucket.key);
                }
            }
        }
        if (obj != null) {
            synchronized (this) {
                ((HashSet) this.storage).remove(obj);
            }
            return obj;
        }
        return obj;
    }

    /**
     * Logs a warning that names the reason for each rejection.
     */
    public static boolean isReusable(Bitmap bitmap) {
        if (bitmap == null) {
            return false;
        }
        if (bitmap.isRecycled()) {
            Logger2.warn("BitmapPoolBackend", "Cannot reuse a recycled bitmap: %s", bitmap);
            return false;
        }
        if (!bitmap.isMutable()) {
            Logger2.warn("BitmapPoolBackend", "Cannot reuse an immutable bitmap: %s", bitmap);
            return false;
        }
        return true;
    }
}
