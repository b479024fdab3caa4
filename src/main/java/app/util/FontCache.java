package app.util;

import android.content.Context;
import android.graphics.Typeface;

import java.util.HashMap;

/**
 * Caches typefaces by font name so each asset file is loaded at most once per process.
 */
public final class FontCache {

    public static final HashMap<String, Typeface> cache = new HashMap<>();

    public static Typeface loadTypeface(Context context, String fontName) {
        Typeface typeface = cache.get(fontName);
        if (typeface == null) {
            try {
                // Reads from the assets "font/" folder: "a.ttf" loads "font/a.ttf".
                typeface = Typeface.createFromAsset(context.getAssets(), "font/".concat(fontName));
            } catch (RuntimeException unused) {
                typeface = Typeface.defaultFromStyle(Typeface.NORMAL);
            }
            // The default typeface is also cached on failure, so a missing font is not looked up
            // again.
            cache.put(fontName, typeface);
        }
        return typeface;
    }
}
