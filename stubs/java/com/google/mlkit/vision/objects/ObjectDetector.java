// Stand-in for ML Kit (com.google.mlkit:face-detection / object-detection, not served): on-device
// detection is not rebuilt; answers are computed from the image by the stand-in detectors below.
// Objects are the connected regions (at least 1% of the image) whose colour stands out from the
// image's most common colour; without multiple objects, only the largest.
package com.google.mlkit.vision.objects;

import android.graphics.Rect;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.mlkit.vision.common.InputImage;
import com.google.mlkit.vision.objects.defaults.ObjectDetectorOptions;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ObjectDetector {
    private final ObjectDetectorOptions options;

    ObjectDetector(ObjectDetectorOptions options) {
        this.options = options;
    }

    public Task<List<DetectedObject>> process(InputImage image) {
        int width = image.getWidth(), height = image.getHeight();
        int[] pixels = image.pixels();
        Map<Integer, Integer> counts = new HashMap<>();
        for (int p : pixels) counts.merge(p & 0xf0f0f0, 1, Integer::sum);
        int background = counts.entrySet().stream().max(Map.Entry.comparingByValue()).get().getKey();
        boolean[] seen = new boolean[pixels.length];
        List<DetectedObject> objects = new ArrayList<>();
        ArrayDeque<Integer> queue = new ArrayDeque<>();
        for (int start = 0; start < pixels.length; start++) {
            if (seen[start] || (pixels[start] & 0xf0f0f0) == background) continue;
            Rect box = new Rect(width, height, -1, -1);
            int area = 0;
            seen[start] = true;
            queue.add(start);
            while (!queue.isEmpty()) {
                int p = queue.poll(), x = p % width, y = p / width;
                area++;
                box.union(x, y);
                int[] next = {x > 0 ? p - 1 : -1, x < width - 1 ? p + 1 : -1, y > 0 ? p - width : -1, y < height - 1 ? p + width : -1};
                for (int n : next) {
                    if (n >= 0 && !seen[n] && (pixels[n] & 0xf0f0f0) != background) {
                        seen[n] = true;
                        queue.add(n);
                    }
                }
            }
            // Every object gets a null tracking id, also in stream mode, where ML Kit gives each
            // tracked object an id.
            if (area * 100 >= pixels.length) objects.add(new DetectedObject(new Rect(box.left, box.top, box.right + 1, box.bottom + 1), null));
        }
        objects.sort(Comparator.comparingInt((DetectedObject o) -> o.getBoundingBox().width() * o.getBoundingBox().height()).reversed());
        // With multiple objects enabled, every region found is returned, whereas ML Kit reports at
        // most five.
        return Tasks.forResult(options.multipleObjects || objects.isEmpty() ? objects : objects.subList(0, 1));
    }

    public void close() {
    }
}
