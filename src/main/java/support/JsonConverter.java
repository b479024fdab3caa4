/*
 * Recursively copies org.json objects and arrays into React Native bridge maps and arrays. Nested
 * objects and arrays are converted by calling the other method, so a tree of any depth is copied
 * whole. Every value keeps its key or index, and its type is chosen by a fixed order of instanceof
 * checks.
 */
package support;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.WritableArray;
import com.facebook.react.bridge.WritableMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.Iterator;

/**
 * org.json values as bridge maps and arrays.
 */
public final class JsonConverter
{
    public static WritableMap toWritableMap(JSONObject json) throws JSONException
    {
        WritableMap map = Arguments.createMap();
        // Keys follow the JSONObject's own iteration order.
        for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
            String key = keys.next();
            Object value = json.get(key);
            // Numbers all become doubles, so 3 is stored as 3.0 and a long above 2^53 loses
            // precision; JSONObject.NULL becomes a bridge null, and any other value, such as a
            // String, is stored as its toString text.
            if (value instanceof JSONObject) map.putMap(key, toWritableMap((JSONObject) value));
            else if (value instanceof JSONArray) map.putArray(key, toWritableArray((JSONArray) value));
            else if (value instanceof Boolean) map.putBoolean(key, (Boolean) value);
            else if (value instanceof Number) map.putDouble(key, ((Number) value).doubleValue());
            else if (value == JSONObject.NULL) map.putNull(key);
            else map.putString(key, value.toString());
        }
        return map;
    }

    public static WritableArray toWritableArray(JSONArray json) throws JSONException
    {
        WritableArray array = Arguments.createArray();
        for (int i = 0; i < json.length(); i++) {
            Object value = json.get(i);
            // The same type order as in toWritableMap, pushed in index order so array positions
            // are preserved.
            if (value instanceof JSONObject) array.pushMap(toWritableMap((JSONObject) value));
            else if (value instanceof JSONArray) array.pushArray(toWritableArray((JSONArray) value));
            else if (value instanceof Boolean) array.pushBoolean((Boolean) value);
            else if (value instanceof Number) array.pushDouble(((Number) value).doubleValue());
            else if (value == JSONObject.NULL) array.pushNull();
            else array.pushString(value.toString());
        }
        return array;
    }
}
