/*
 * Puts three unrelated callbacks behind one receiver/argument pair: a track-info factory that
 * builds language track entries, a database function that loads a batch of persisted events and
 * attaches their metadata, and an executor hook that prepares an auth handle and posts a session
 * task. The pair of objects passed in decides which method can be called without a
 * ClassCastException. The database path does the most work. It fills a batch from the requested
 * priority first, then from the other priorities, runs one IN query on event_metadata, and
 * rebuilds each event that has metadata rows.
 */
package app.camera;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.ListIterator;
import java.util.Set;
import java.util.function.Consumer;

public final class EventMetadataLoader implements veldatia.Tracer.Callback2, trackselection.TrackSelector.TrackInfo.Factory,
        persistence.SQLiteEventStore.Function {
    public final Object receiver;
    public final Object argument;

    public EventMetadataLoader(Object receiver, Object argument) {
        this.receiver = receiver;
        this.argument = argument;
    }

    @Override
    public collect.ImmutableItems create(int rendererIndex, source.TrackGroup trackGroup, int[] formatSupport) {
        collect.ImmutableItemList.Empty empty = collect.ImmutableItemList.EMPTY;
        collect.ImmutableItemList.Builder builder = new collect.ImmutableItemList.Builder<>();
        // Adds one LanguageTrackInfo per track in the group, each with its own format support
        // value and the shared parameters and language.
        for (int i = 0; i < trackGroup.length; i++) {
            int support = formatSupport[i];
            trackselection.TrackSelector.Parameters parameters = (trackselection.TrackSelector.Parameters) receiver;
            String language = (String) argument;
            builder.add(new trackselection.TrackSelector.LanguageTrackInfo(rendererIndex, trackGroup, i, parameters, support,
                    language));
        }
        return builder.build();
    }

    @Override
    public Object apply(Object obj) {
        SQLiteDatabase database = (SQLiteDatabase) obj;
        persistence.SQLiteEventStore store = (persistence.SQLiteEventStore) receiver;
        persistence.EventStoreConfig config = store.config;
        // The batch size limits the total across all priorities, not each query separately.
        int batchSize = config.getLoadBatchSize();
        runtime.SimpleTransportContext item = (runtime.SimpleTransportContext) argument;
        ArrayList events = store.loadEvents(database, item, batchSize);
        // Fill the rest of the batch with events of the other priorities.
        for (transport.Priority priority : transport.Priority.values()) {
            if (priority != item.priority) {
                int remaining = config.getLoadBatchSize() - events.size();
                if (remaining <= 0) {
                    break;
                }
                runtime.SimpleTransportContext.Builder builder = runtime.TransportContext.builder();
                builder.setBackendName(item.getBackendName());
                if (priority == null) {
                    throw new NullPointerException("Null priority");
                }
                builder.priority = priority;
                // The new context keeps the requested backend name and extras, so it differs from
                // the original only in priority.
                builder.extras = item.getExtras();
                events.addAll(store.loadEvents(database, builder.build(), remaining));
            }
        }
        HashMap hashMap = new HashMap<>();
        // Builds a clause such as event_id IN (4,9,12), with the long ids appended directly and no
        // comma after the last one.
        StringBuilder sb = new StringBuilder("event_id");
        sb.append(" IN (");
        for (int i = 0; i < events.size(); i++) {
            sb.append(((persistence.PersistedEvent) events.get(i)).getId());
            if (i < events.size() - 1) {
                sb.append(',');
            }
        }
        sb.append(')');
        Cursor query = database.query("event_metadata", new String[]{"event_id", "name", "value"}, sb.toString(), null,
                null, null, null);
        try {
            // Groups the rows into one set per event id; a set is created the first time its id
            // appears.
            while (query.moveToNext()) {
                long id = query.getLong(0);
                Set set = (Set) hashMap.get(id);
                if (set == null) {
                    set = new HashSet<>();
                    hashMap.put(id, set);
                }
                set.add(new persistence.SQLiteEventStore.Metadata(query.getString(1), query.getString(2)));
            }
        } finally {
            // The cursor is closed in finally so it is released even if reading a row throws.
            query.close();
        }
        // Attach the loaded metadata to the matching events.
        ListIterator listIterator = events.listIterator();
        while (listIterator.hasNext()) {
            persistence.PersistedEvent event = (persistence.PersistedEvent) listIterator.next();
            // Events with no metadata rows are left in the list exactly as they were loaded.
            if (!hashMap.containsKey(event.getId())) {
                continue;
            }
            runtime.EventInternal.Builder builder = event.getEvent().toBuilder();
            for (persistence.SQLiteEventStore.Metadata metadata
                    : (Set<persistence.SQLiteEventStore.Metadata>) hashMap.get(event.getId())) {
                builder.addMetadata(metadata.key, metadata.value);
            }
            long id = event.getId();
            runtime.TransportContext context = event.getTransportContext();
            runtime.EventInternal eventInternal = builder.build();
            // Each event is replaced in place through the iterator, which keeps the list order and
            // the event's original id and transport context.
            listIterator.set(new persistence.SimplePersistedEvent(id, context, eventInternal));
        }
        return events;
    }

    @Override
    public void execute(Runnable runnable, Consumer consumer) {
        CameraController.FaceTracking.Session session = (CameraController.FaceTracking.Session) receiver;
        auth.AuthEngineHandleImpl handle = (auth.AuthEngineHandleImpl) argument;
        // prepare runs on the calling thread before the task is posted.
        handle.prepare();
        // SessionTask mode 1 carries the work, the consumer and the handle to the session's outer
        // object.
        SessionTask task = new SessionTask(session, runnable, consumer, handle, 1);
        session.this$1.post(task);
    }
}
