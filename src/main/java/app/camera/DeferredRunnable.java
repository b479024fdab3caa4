/*
 * Defers one of three actions chosen by kind: rebinding the camera lifecycle binder to its owner,
 * running a binder request, or forwarding a load event to a media source listener. The
 * four-argument constructor always builds kind 1 and stores its runnable, consumer and handle in
 * the slots that kind reads back.
 */
package app.camera;

import java.util.Map;
import java.util.Optional;
import java.util.function.Consumer;

import source.LoadEventInfo;
import source.MediaLoadData;
import source.SourceEventDispatcher;

import veldatia.AuthEngineHandle;

public final class DeferredRunnable implements Runnable {
    public final int kind;
    public final Object receiver;
    public final Object extra;
    public final Object first;
    public final Object second;

    public DeferredRunnable(CameraSensoryManager.LifecycleBinder.Request request, Runnable runnable, Consumer consumer, AuthEngineHandle authEngineHandle) {
        this.kind = 1;
        this.receiver = request;
        this.first = runnable;
        this.second = consumer;
        this.extra = authEngineHandle;
    }

    public DeferredRunnable(Object obj, Object obj2, Object obj3, Object obj4, int i) {
        this.kind = i;
        this.receiver = obj;
        this.extra = obj2;
        this.first = obj3;
        this.second = obj4;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                CameraSensoryManager.LifecycleBinder lifecycleBinder = (CameraSensoryManager.LifecycleBinder) this.receiver;
                // Optional.get throws NoSuchElementException when the Optional is empty, so kind 0
                // needs a present entry. The binding for that entry's key is removed before the
                // owner is bound again, and the new binding becomes current.
                lifecycleBinder.bindings.remove(((Map.Entry) ((Optional) this.extra).get()).getKey());
                lifecycleBinder.current = lifecycleBinder.bind(lifecycleBinder.owner, (Runnable) this.first, (Consumer) this.second);
                return;
            case 1:
                Runnable runnable = (Runnable) this.first;
                Consumer consumer = (Consumer) this.second;
                AuthEngineHandle authEngineHandle = (AuthEngineHandle) this.extra;
                ((CameraSensoryManager.LifecycleBinder.Request) this.receiver).execute(runnable, consumer, authEngineHandle);
                return;
            default:
                // Any kind other than 0 or 1 passes the listener entry's index and period id,
                // along with the load info and media data, to notifyLoad.
                SourceEventDispatcher.ListenerEntry listenerEntry = (SourceEventDispatcher.ListenerEntry) this.receiver;
                int i = listenerEntry.index;
                SourceEventDispatcher sourceEventDispatcher = (SourceEventDispatcher) this.extra;
                LoadEventInfo loadEventInfo = (LoadEventInfo) this.first;
                MediaLoadData mediaLoadData = (MediaLoadData) this.second;
                sourceEventDispatcher.notifyLoad(i, listenerEntry.periodId, loadEventInfo, mediaLoadData);
                return;
        }
    }
}
