/*
 * Pairs a target and an argument with a kind code and runs the matching task. The tasks include
 * queueing camera work, running frame jobs, swapping render surfaces, applying playback engine
 * updates, finishing media source preparation, and handing off to UI, React and CameraX helpers.
 * Each kind casts the two objects to what its task needs. The locals set before the switch serve
 * only some kinds: j and z2 are used by kind 5, and z by the default kind.
 */
package app.camera;

import android.graphics.SurfaceTexture;
import android.net.Uri;
import android.os.Bundle;
import android.view.Surface;

import androidx.camera.core.impl.DeferrableSurface;
import androidx.camera.core.impl.LiveDataObservable;

import app.bridge.AuthBridge;
import app.bridge.FrameDetectionCallback;

import cache.ClearableStore;

import check.Preconditions;

import com.facebook.react.internal.ChoreographerProvider;
import com.facebook.react.modules.core.ReactChoreographer;
import com.facebook.react.modules.devloading.DevLoadingModule;

import decoder.DecoderStats;

import extract.SeekIndex;

import future.FutureBridge;

import java.util.Arrays;
import java.util.List;

import jp.soltara.tixpluslib.ticket.CustomLifecycleObserver;
import jp.soltara.tixpluslib.ticket.smartticket.SmartTicketFragment;
import jp.soltara.tixpluslib.ticket.smartticket.SmartTicketViewModel;
import jp.soltara.tixpluslib.ticket.web.WebViewBottomSheet;

import meta.StreamHeaders;

import player.CompositeTimeline;
import player.Engine;
import player.Holder;
import player.MediaTimeline;
import player.StateSnapshot;

import playlist.PlaylistTracker;

import app.cache2.SlotTable;

import render.GLSurfaceHost;

import source.PeriodId;
import source.ProgressivePeriod;

import veldatia.Veldatia;

import util.DeviceInfo;

import video.VideoEventDispatcher;

public final class TaskRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final Object argument;

    public TaskRunnable(Object obj, Object obj2, int i) {
        this.kind = i;
        this.target = obj;
        this.argument = obj2;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // j stays -9223372036854775807, which is Long.MIN_VALUE + 1, unless kind 5 computes a new
        // position.
        long j = -9223372036854775807L;
        boolean z = true;
        boolean z2 = false;
        switch (this.kind) {
            // Kind 0 wraps the argument in RunnableWrapper kind 0, so a null runnable is skipped
            // when the queued wrapper runs.
            case 0:
                ((CameraSensoryManager) this.target).enqueue(new RunnableWrapper((Runnable) this.argument, 0));
                return;
            // Kind 1 is the task CachedFutureSubmitter submits: the job receives the detection
            // request.
            case 1:
                ((PixelBufferConsumer) this.target).accept((FrameDetectionCallback) this.argument);
                return;
            case 2:
                PlaylistTracker.PlaylistBundle bundle = (PlaylistTracker.PlaylistBundle) this.target;
                // loadPending is cleared before load starts, so it already reads false while the
                // load runs.
                bundle.loadPending = false;
                bundle.load((Uri) this.argument);
                return;
            case 3:
                VideoEventDispatcher dispatcher = (VideoEventDispatcher) this.target;
                DecoderStats stats = (DecoderStats) this.argument;
                dispatcher.getClass();
                // Entering and leaving the stats monitor waits for any thread holding it before
                // the stats are handed on.
                synchronized (stats) {
                }
                Holder.EventListener listener = dispatcher.listener;
                int i = DeviceInfo.apiLevel;
                listener.outer.eventSink.onVideoStats(stats);
                return;
            case 4:
                GLSurfaceHost host = (GLSurfaceHost) this.target;
                SurfaceTexture surfaceTexture = host.surfaceTexture;
                Surface surface = host.surface;
                // The new surface is built and announced to every listener before the old texture
                // and surface are released, so listeners move over before the old objects go. Null
                // old values are simply not released.
                SurfaceTexture surfaceTexture2 = (SurfaceTexture) this.argument;
                Surface surface2 = new Surface(surfaceTexture2);
                host.surfaceTexture = surfaceTexture2;
                host.surface = surface2;
                for (GLSurfaceHost.SurfaceListener surfaceListener : host.listeners) {
                    surfaceListener.onSurfaceCreated(surface2);
                }
                if (surfaceTexture != null) {
                    surfaceTexture.release();
                }
                if (surface != null) {
                    surface.release();
                    return;
                }
                return;
            case 5:
                Holder holder = (Holder) this.target;
                Engine.Update update = (Engine.Update) this.argument;
                // Updates count down pendingUpdates by update.count, and state is applied only
                // when it reaches 0. With 3 pending, an update of 2 leaves 1 and applies nothing;
                // the next update of 1 applies. Discontinuity and change reasons from earlier
                // updates are kept until then.
                int i2 = holder.pendingUpdates - update.count;
                holder.pendingUpdates = i2;
                if (update.hasDiscontinuity) {
                    holder.pendingReason = update.discontinuityReason;
                    holder.hasPendingChange = true;
                }
                if (update.hasChangeReason) {
                    holder.pendingChangeReason = update.changeReason;
                }
                if (i2 == 0) {
                    MediaTimeline timeline = update.state.timeline;
                    // A timeline that goes from non-empty to empty resets the masking index to -1
                    // and the masking position to 0.
                    if (!holder.state.timeline.isEmpty() && timeline.isEmpty()) {
                        holder.maskingIndex = -1;
                        holder.maskingPosition = 0L;
                    }
                    if (!timeline.isEmpty()) {
                        // A non-empty timeline is read as a CompositeTimeline whose children are
                        // matched to entries by position, after checkState is given whether the
                        // two counts agree.
                        List asList = Arrays.asList(((CompositeTimeline) timeline).children);
                        Preconditions.checkState(asList.size() == holder.entries.size());
                        for (int i3 = 0; i3 < asList.size(); i3++) {
                            ((Holder.Entry) holder.entries.get(i3)).timeline = (MediaTimeline) asList.get(i3);
                        }
                    }
                    if (holder.hasPendingChange) {
                        // A position change is flagged only when a discontinuity is pending and
                        // the period id or start position differs from the current state.
                        if (!update.state.periodId.equals(holder.state.periodId) || update.state.startPosition != holder.state.position) {
                            z2 = true;
                        }
                        if (z2) {
                            // For an empty timeline or a secondary period, the start position is
                            // used as is. Otherwise the period's offset is added, so a start of
                            // 5000 with an offset of 2000 gives 7000.
                            if (timeline.isEmpty() || update.state.periodId.isSecondary()) {
                                j = update.state.startPosition;
                            } else {
                                StateSnapshot snapshot = update.state;
                                PeriodId periodId = snapshot.periodId;
                                long startPosition = snapshot.startPosition;
                                MediaTimeline.Period period = holder.period;
                                timeline.getPeriod(periodId.uid, period);
                                j = startPosition + period.offset;
                            }
                        }
                    }
                    // The pending flag is cleared whether or not a new position was computed.
                    holder.hasPendingChange = false;
                    holder.updateState(update.state, 1, holder.pendingChangeReason, false, z2, holder.pendingReason, j, -1);
                    return;
                }
                return;
            case 6:
                DeferrableSurface.b((String) this.argument, (DeferrableSurface) this.target);
                return;
            case 7:
                LiveDataObservable.c((LiveDataObservable) this.target, (FutureBridge.Resolver) this.argument);
                return;
            case 8:
                ReactChoreographer.c((ReactChoreographer) this.target, (ChoreographerProvider) this.argument);
                return;
            case 9:
                CustomLifecycleObserver.showQrShareFragment((String) this.target, (CustomLifecycleObserver) this.argument);
                return;
            case 10:
                SmartTicketFragment.bindViewModel((SmartTicketViewModel) this.target, (SmartTicketFragment) this.argument);
                return;
            case 11:
                WebViewBottomSheet.postResult((WebViewBottomSheet) this.target, (Bundle) this.argument);
                return;
            case 12:
                SlotTable slotTable = SlotTable.instance;
                AuthBridge.DZAuthEngineImpl dZAuthEngineImpl = (AuthBridge.DZAuthEngineImpl) this.target;
                // The cache is cleared only when the slot table exists and its state is non-null.
                // Either way, the callback is then told that authentication started or resumed,
                // and the optional runnable runs after that.
                if (slotTable != null) {
                    dZAuthEngineImpl.getClass();
                    ClearableStore store = (ClearableStore) slotTable.state;
                    if (store != null) {
                        store.clearCache();
                    }
                }
                dZAuthEngineImpl.callback.authenticationStartedOrResumed();
                Runnable runnable = (Runnable) this.argument;
                if (runnable != null) {
                    runnable.run();
                    return;
                }
                return;
            case 13:
                Veldatia.VeldatiaBase.SpinUsage spinUsage = (Veldatia.VeldatiaBase.SpinUsage) this.target;
                spinUsage.getClass();
                Runnable next = (Runnable) this.argument;
                // Kind 13 only runs the argument, skipping a null one.
                if (next != null) {
                    next.run();
                    return;
                }
                return;
            case 14:
                DevLoadingModule.a((DevLoadingModule) this.target, (String) this.argument);
                return;
            default:
                ProgressivePeriod progressivePeriod = (ProgressivePeriod) this.target;
                StreamHeaders headers = progressivePeriod.headers;
                SeekIndex seekIndex = (SeekIndex) this.argument;
                // When headers are present, the stored index becomes an unseekable one. durationUs
                // and the seekability passed to the listener still come from the passed index.
                progressivePeriod.seekIndex = headers == null ? seekIndex : new SeekIndex.Unseekable(-9223372036854775807L);
                progressivePeriod.durationUs = seekIndex.getDuration();
                // The period counts as live only when its length is -1 and the index's duration
                // equals -9223372036854775807. Live gives dataType 7; otherwise it is 1.
                if (progressivePeriod.length != -1 || seekIndex.getDuration() != -9223372036854775807L) {
                    z = false;
                }
                progressivePeriod.live = z;
                progressivePeriod.dataType = z ? 7 : 1;
                long j2 = progressivePeriod.durationUs;
                boolean c = seekIndex.isSeekable();
                boolean z3 = progressivePeriod.live;
                progressivePeriod.listener.onInfoChanged(j2, c, z3);
                // Loading starts only if the period has not been released.
                if (!progressivePeriod.released) {
                    progressivePeriod.startLoading();
                    return;
                }
                return;
        }
    }
}
