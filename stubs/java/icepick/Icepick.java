/*
 * STAND-IN for the Icepick library (frankiesardo:icepick), which Maven Central does not serve.
 * Saves and restores the @State fields of an object through a Bundle (by reflection instead of
 * Icepick's generated helpers). Only the field types the app marks are handled: boolean, int,
 * long, String.
 */
package icepick;

import android.os.Bundle;

import java.lang.reflect.Field;

public final class Icepick {
    private Icepick() {
    }

    public static void saveInstanceState(Object target, Bundle state) {
        try {
            for (Class<?> c = target.getClass(); c != null; c = c.getSuperclass()) {
                for (Field field : c.getDeclaredFields()) {
                    if (!field.isAnnotationPresent(State.class)) {
                        continue;
                    }
                    field.setAccessible(true);
                    String key = key(c, field);
                    Class<?> type = field.getType();
                    if (type == boolean.class) {
                        state.putBoolean(key, field.getBoolean(target));
                    } else if (type == int.class) {
                        state.putInt(key, field.getInt(target));
                    } else if (type == long.class) {
                        state.putLong(key, field.getLong(target));
                    } else if (type == String.class) {
                        // Fields of any other type are skipped silently here, unlike Icepick,
                        // which saves every type a Bundle can hold.
                        state.putString(key, (String) field.get(target));
                    }
                }
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    public static void restoreInstanceState(Object target, Bundle state) {
        if (state == null) {
            return;
        }
        try {
            for (Class<?> c = target.getClass(); c != null; c = c.getSuperclass()) {
                for (Field field : c.getDeclaredFields()) {
                    String key = key(c, field);
                    if (!field.isAnnotationPresent(State.class) || !state.containsKey(key)) {
                        continue;
                    }
                    field.setAccessible(true);
                    field.set(target, state.get(key));
                }
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String key(Class<?> c, Field field) {
        return "icepick:" + c.getName() + "." + field.getName();
    }
}
