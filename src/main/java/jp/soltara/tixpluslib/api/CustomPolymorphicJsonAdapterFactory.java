/*
 * Serializes a family of subtypes of one base type as JSON objects that carry a string label under
 * one key, and picks the subtype back from that label when reading. A factory is built by chaining
 * of, withSubtype and withDefaultValue or withFallbackJsonAdapter. Each call returns a new
 * factory, and labels and subtypes stay index-aligned throughout. When Moshi asks for the base
 * type, create resolves one adapter per registered subtype and wraps them in
 * PolymorphicJsonAdapter. That adapter peeks ahead for the label, then hands the whole object to
 * the matching delegate, or to the fallback when the label is unknown.
 */
package jp.soltara.tixpluslib.api;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;

import com.squareup.moshi.internal.Util;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

/**
 * Builds JSON adapters for {@code baseType} that pick a registered subtype by the label stored
 * under {@code labelKey}.
 * <p/>
 * <p>Labels are given as integers and are written to and read from the JSON as strings.
 */
public final class CustomPolymorphicJsonAdapterFactory<T> implements JsonAdapter.Factory {
    /**
     * The exact raw type this factory answers for; create returns null for any other type,
     * including subclasses of it.
     */
    final Class<T> baseType;
    final List<String> labels;  // Parallel to subtypes.
    /**
     * Subtype registered under the label at the same index in labels; create builds adapters in
     * this order, so the index found for a label also selects the adapter.
     */
    final List<Type> subtypes;
    /**
     * Used when a label or a value's class is not registered; null means such input throws
     * instead.
     */
    final JsonAdapter<Object> fallbackJsonAdapter;
    final String labelKey;

    /**
     * Stores the lists as given, without copying; labels and subtypes must have equal length and
     * matching order, which withSubtype keeps by appending to both.
     */
    public CustomPolymorphicJsonAdapterFactory(Class<T> baseType, String labelKey, List<String> labels, List<Type> subtypes, JsonAdapter<Object> fallbackJsonAdapter) {
        this.baseType = baseType;
        this.labelKey = labelKey;
        this.labels = labels;
        this.subtypes = subtypes;
        this.fallbackJsonAdapter = fallbackJsonAdapter;
    }

    /**
     * Returns a new factory for {@code baseType}. Labels are required for each subtype that must be
     * registered later.
     */
    public static <T> CustomPolymorphicJsonAdapterFactory<T> of(Class<T> baseType, String label) {
        // Both arguments are checked up front, so a null base type or key fails here rather than
        // later in create or while reading.
        if (baseType == null) throw new NullPointerException("baseType == null");
        if (label == null) throw new NullPointerException("labelKey == null");
        // Starts with no subtypes and no fallback, so until withSubtype is called, reading any
        // object throws: its label either is missing or matches nothing.
        return new CustomPolymorphicJsonAdapterFactory<>(baseType, label, Collections.<String>emptyList(), Collections.<Type>emptyList(), null);
    }

    @Override
    public JsonAdapter<?> create(Type type, Set<? extends Annotation> annotations, Moshi moshi) {
        // 生の型が baseType で、注釈がないときだけ扱う
        if (Types.getRawType(type) != baseType || !annotations.isEmpty()) {
            // Returning null tells Moshi this factory does not handle the request, so Moshi goes
            // on to the next factory.
            return null;
        }

        // Adapters are looked up once per create call, in the same order as subtypes, each
        // requested with no annotations.
        ArrayList<JsonAdapter<Object>> adapters = new ArrayList<>(subtypes.size());
        for (int i = 0, size = subtypes.size(); i < size; i++) {
            adapters.add(moshi.adapter(subtypes.get(i), Util.NO_ANNOTATIONS, null));
        }
        // nullSafe makes a JSON null read as null and a null value write as JSON null, so the
        // adapter below never sees null.
        return new PolymorphicJsonAdapter(labelKey, labels, subtypes, adapters, fallbackJsonAdapter).nullSafe();
    }

    /**
     * Fallback that maps every unrecognised label to one fixed value; it only helps reading, since
     * its toJson throws for any value.
     */
    private JsonAdapter<Object> buildFallbackJsonAdapter(final T defaultValue) {
        return new JsonAdapter<Object>() {
            @Override
            public Object fromJson(JsonReader reader) throws IOException {
                // 値を読み飛ばして既定値を返す
                reader.skipValue();
                // The same defaultValue instance is returned for each unknown object.
                return defaultValue;
            }

            @Override
            public void toJson(JsonWriter writer, Object value) throws IOException {
                throw new IllegalArgumentException("Expected one of " + subtypes
                        + " but found " + value + ", a " + value.getClass()
                        + ". Register this subtype.");
            }
        };
    }

    /**
     * For example, withDefaultValue(unknown) makes an object whose label is "9", with no subtype
     * registered for 9, read as unknown instead of throwing.
     */
    public CustomPolymorphicJsonAdapterFactory<T> withDefaultValue(T defaultValue) {
        return withFallbackJsonAdapter(buildFallbackJsonAdapter(defaultValue));
    }

    /**
     * Replaces any earlier fallback; the label and subtype lists are shared with this factory, and
     * the shown methods never add to them in place.
     */
    public CustomPolymorphicJsonAdapterFactory<T> withFallbackJsonAdapter(
            JsonAdapter<Object> fallbackJsonAdapter) {
        return new CustomPolymorphicJsonAdapterFactory<>(
                baseType, labelKey, labels, subtypes, fallbackJsonAdapter);
    }

    /**
     * Returns a new factory that decodes instances of {@code subtype}, serialized with the {@code
     * label}.
     */
    public CustomPolymorphicJsonAdapterFactory<T> withSubtype(Class<? extends T> subtype, Integer label) {
        // The null checks come first so that label.toString below cannot throw.
        if (subtype == null) throw new NullPointerException("subtype == null");
        if (label == null) throw new NullPointerException("label == null");
        // Duplicates are compared as strings: registering label 3 twice throws here, because both
        // would become "3" and indexOf could only ever select the first.
        if (labels.contains(label.toString())) {
            throw new IllegalArgumentException("Labels must be unique.");
        }

        // Copies both lists before appending, so earlier factories in the chain keep their own
        // registrations; after withSubtype(A, 1).withSubtype(B, 2), labels is ["1", "2"] and
        // subtypes is [A, B].
        List<String> newLabels = new ArrayList<>(labels);
        newLabels.add(label.toString());
        List<Type> newSubtypes = new ArrayList<>(subtypes);
        newSubtypes.add(subtype);

        return new CustomPolymorphicJsonAdapterFactory<>(
                baseType, labelKey, newLabels, newSubtypes, fallbackJsonAdapter);
    }

    /**
     * Performs the label dispatch for one create call; labels.get(i), subtypes.get(i) and
     * adapters.get(i) all describe the same subtype.
     */
    public static final class PolymorphicJsonAdapter extends JsonAdapter<Object> {
        public final String labelKey;
        public final List<String> labels;
        public final List<Type> subtypes;
        public final ArrayList adapters; // Parallel to labels and subtypes.
        public final JsonAdapter<Object> fallbackJsonAdapter;
        /**
         * Matches only the label key while scanning: selectName returns 0 for it and -1 for any
         * other name.
         */
        public final JsonReader.Options options;

        public PolymorphicJsonAdapter(
                String labelKey,
                List<String> labels,
                List<Type> subtypes,
                ArrayList adapters,
                JsonAdapter<Object> fallbackJsonAdapter) {
            this.labelKey = labelKey;
            this.labels = labels;
            this.subtypes = subtypes;
            this.adapters = adapters;
            this.fallbackJsonAdapter = fallbackJsonAdapter;
            this.options = JsonReader.Options.of(labelKey);
            JsonReader.Options.of(labels.toArray(new String[0]));
        }

        @Override
        public Object fromJson(JsonReader reader) throws IOException {
            // peekJson gives a reader over the same input that can be consumed without moving the
            // original, so the delegate later reads the object from its opening brace, label
            // included.
            JsonReader copy = reader.peekJson();
            int labelIndex;

            // 先読み用のコピーでは未知の名前で失敗させない
            copy.setFailOnUnknown(false);
            try {
                labelIndex = readSubtypeIndex(copy);
            } finally {
                // Closing in finally releases the peek reader even when readSubtypeIndex throws;
                // the exception then propagates with reader untouched.
                copy.close();
            }

            // -1 arrives here only when a fallback exists, because readSubtypeIndex throws for an
            // unknown label otherwise.
            if (labelIndex == -1) {
                return fallbackJsonAdapter.fromJson(reader);
            } else {
                return ((JsonAdapter<Object>) adapters.get(labelIndex)).fromJson(reader);
            }
        }

        @Override
        public void toJson(JsonWriter writer, Object value) throws IOException {
            // Lookup uses the value's exact runtime class, so an instance of a subclass of a
            // registered subtype is not found and goes to the fallback or throws.
            Class<?> type = value.getClass();
            int labelIndex = subtypes.indexOf(type);
            JsonAdapter<Object> adapter;
            if (labelIndex == -1) {
                adapter = fallbackJsonAdapter;
                if (adapter == null) {
                    throw new IllegalArgumentException("Expected one of " + subtypes
                            + " but found " + value + ", a " + value.getClass()
                            + ". Register this subtype.");
                }
            } else {
                adapter = (JsonAdapter<Object>) adapters.get(labelIndex);
            }
            // With labelKey "type" and a value whose subtype was registered as 2, the output is
            // {"type":"2", ...}, with the subtype's own fields following in the same object.
            writer.beginObject();
            // The fallback has no registered label, and labelIndex is -1 in that case, so no label
            // is written for it.
            if (adapter != fallbackJsonAdapter) {
                writer.name(labelKey).value(labels.get(labelIndex));
            }

            // サブタイプのアダプターにはラベルと同じオブジェクトへ書き込ませる
            // (flattened, so the delegate's fields land in the object opened above, after the label)
            int token = writer.beginFlatten();

            adapter.toJson(writer, value);

            // endFlatten takes the token from beginFlatten to restore the writer's earlier flatten
            // state before the outer object is closed.
            writer.endFlatten(token);
            writer.endObject();
        }

        /**
         * Scans {@code reader}'s current object for a label with name {@link #labelKey}. If it exists,
         * returns its index in {@link #labels}.
         */
        public final int readSubtypeIndex(JsonReader reader) throws IOException {
            // Expects the next value to be an object; any other token makes beginObject throw.
            reader.beginObject();
            while (true) {
                if (!reader.hasNext()) {
                    // Reaching the end of the object without the key fails even when a fallback is
                    // set, so the fallback covers unknown labels but not missing ones.
                    throw new JsonDataException("Missing label for " + labelKey);
                } else {
                    if (reader.selectName(options) != -1) {
                        break;
                    } else {
                        // ラベル以外の key はその value ごと読み飛ばす
                        reader.skipName();
                        // Skipping name and value together keeps the reader on the next property
                        // name, passing over nested objects that come before the label.
                        reader.skipValue();
                    }
                }
            }

            // nextString accepts a JSON string or a number, so both "type":3 and "type":"3" yield
            // "3" and match a label registered as 3.
            String label = reader.nextString();
            // Gives the first matching index, or -1 when the label has no registered subtype.
            int labelIndex = labels.contains(label) ? labels.indexOf(label) : -1;

            if (labelIndex == -1 && fallbackJsonAdapter == null) {
                throw new JsonDataException("Expected one of " + labels
                        + " for key '" + labelKey
                        + "' but found '" + label
                        + "'. Register a subtype for this label.");
            }
            return labelIndex;
        }

        @Override
        public String toString() {
            return "PolymorphicJsonAdapter(" + labelKey + ")";
        }
    }
}
