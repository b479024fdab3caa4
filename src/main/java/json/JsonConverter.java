package json;

import com.google.gson.Gson;
import com.google.gson.JsonElement;

/**
 * Java values (maps, lists, strings, numbers, booleans, null) as Gson JSON trees.
 */
public final class JsonConverter
{
    private static final Gson gson = new Gson();

    public static JsonElement toJsonElement(Object value)
    {
        // A null value gives JsonNull, not a Java null.
        return gson.toJsonTree(value);
    }
}
