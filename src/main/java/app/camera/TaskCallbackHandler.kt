/*
 * Implements many single-method callback interfaces, and each call casts target to the type that
 * callback needs. Where one interface serves two purposes, kind picks between them. The calls
 * cover face-analysis results, camera completers, serial dispatch, a gzip JSON upload over HTTP,
 * player and insets listeners, a blog category filter, a lazily created bandwidth estimator, push
 * token and topic handling, and an Rx single source. sendRequest and applyFilterList are plain
 * methods outside any interface.
 */
package app.camera

import analysis.Analyzer
import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.camera.camera2.interop.Camera2CameraControl
import androidx.camera.core.impl.DeferrableSurface
import app.blog.feed.BlogFragment
import app.viewmodel.FilterItem
import app.viewmodel.FilterResult
import bandwidth.BandwidthEstimator
import com.facebook.react.bridge.Promise
import com.facebook.react.devsupport.LogBoxDialog
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import diagnostics.DebugLog
import encoding.EncodingError
import futures.CallbackFuture
import insets.InsetsListener
import insets.InsetsState
import io.invertase.firebase.messaging.ReactNativeFirebaseMessagingModule
import io.reactivex.rxjava3.core.SingleEmitter
import io.reactivex.rxjava3.core.SingleOnSubscribe
import java.io.BufferedReader
import java.io.BufferedWriter
import java.io.IOException
import java.io.InputStreamReader
import java.io.OutputStreamWriter
import java.net.ConnectException
import java.net.HttpURLConnection
import java.net.URL
import java.net.UnknownHostException
import java.util.ArrayList
import java.util.concurrent.atomic.AtomicReference
import java.util.function.Consumer
import java.util.stream.Collectors
import java.util.zip.GZIPInputStream
import java.util.zip.GZIPOutputStream
import jp.co.jalmevel.emtgapp.EMTGApplication
import jp.co.jalmevel.emtgapp.activities.MainActivity
import jp.quatedor.emtgecmodule.model.webapi.emtgapi.ECModuleApiModel
import jp.quatedor.emtgecmodule.model.webapi.emtgapi.entities.fetchVerificationId
import jp.soltara.tixpluslib.ticket.TicketPageBaseFragment
import json.EncoderSettings
import json.JsonObjectWriter
import locking.Guarded
import messaging.TopicOperation
import messaging.TopicsSubscriber
import persistence.EntryStore
import persistence.StoredEntry
import player.DeviceDetails
import player.PlayerApi
import providers.ValueMapper
import providers.ValueProvider
import push.PushTokenRegistrar
import scheduling.Uploader
import veldatia.SerialDispatcher
import veldatia.Tracer
import support.ListenerCollection
import transport.UploadBackend
import upload.UploadReply

class TaskCallbackHandler(
    @JvmField val target: Any?,
    @JvmField val kind: Int
) : Analyzer.ResultListener, SuccessContinuation<Any?, Void>, OnCompleteListener<String>, Guarded.Block,
    ValueProvider, ListenerCollection.Event, CallbackFuture.Resolver, androidx.fragment.app.G_2,
    InsetsListener, SingleOnSubscribe<Any?>, ValueMapper, Tracer.Dispatcher {

    /**
     * Each analysed item is mapped with AuthenticationResult(1). The batch keeps the frame, the
     * raw list, the mapped list and the count together. One SpoofingDetectConsumer, holding one
     * AtomicReference, is passed to every engine consumer, so all of them share that reference for
     * this frame.
     */
    override fun onResult(list: List<Any?>, result: Analyzer.Result) {
        val engine = target as CameraSensoryManager.FaceTrackingUsage.FaceTrackingEngine
        val frame = result.frame
        val sequence = frame.sequence
        val mapped = list.stream().map(AuthenticationResult(1)).collect(Collectors.toList())
        val size = list.size
        val batch = CameraSensoryManager.FrameBatch(frame, list, mapped, size)
        val reference = AtomicReference<Any?>()
        val consumer = SpoofingDetectConsumer(sequence, frame.image, batch, result, reference)
        engine.consumers.forEach(consumer)
    }

    override fun apply(value: Any?): Any? {
        // Returns the entry unchanged.
        val entry = value as StoredEntry?
        target as EntryStore
        return entry
    }

    /**
     * Kind 8 resolves through the camera control, and every other kind goes through the deferrable
     * surface.
     */
    override fun attachCompleter(completer: CallbackFuture.Completer?): Any? {
        when (kind) {
            8 -> return Camera2CameraControl.f(target as Camera2CameraControl?, completer)
            else -> return DeferrableSurface.a(target as DeferrableSurface?, completer)
        }
    }

    /**
     * Enqueues the work on the serial dispatcher instead of running it here.
     */
    override fun dispatch(runnable: Runnable?, consumer: Consumer<*>?) {
        (target as SerialDispatcher).enqueue(runnable, consumer)
    }

    /**
     * Posts the request body as gzip-compressed JSON and turns the reply into a Response holding
     * the status, a redirect URL and a wait time. Failures while connecting or writing the body
     * become a 500 or 400 response. The status code is read outside that try, so an IOException
     * raised there reaches the caller.
     */
    @Throws(IOException::class)
    fun sendRequest(request: UploadBackend.Request): UploadBackend.Response {
        val backend = target as UploadBackend
        val loggable = Log.isLoggable("TRuntime.".concat("CctTransportBackend"), 4)
        val url = request.url
        if (loggable) {
            String.format("Making request to: %s", url)
        }
        val connection = url.openConnection() as HttpURLConnection
        // The connect timeout is fixed at 30 seconds, while the read timeout comes from the
        // backend.
        connection.connectTimeout = 30000
        connection.readTimeout = backend.readTimeout
        connection.doOutput = true
        // Redirects are not followed here. They are returned to the caller together with their
        // Location.
        connection.instanceFollowRedirects = false
        connection.requestMethod = "POST"
        connection.setRequestProperty("User-Agent", "datatransport/3.1.9 android/")
        connection.setRequestProperty("Content-Encoding", "gzip")
        connection.setRequestProperty("Content-Type", "application/json")
        connection.setRequestProperty("Accept-Encoding", "gzip")
        val apiKey = request.apiKey
        // The API key header is sent only when the request carries a key.
        if (apiKey != null) {
            connection.setRequestProperty("X-Goog-Api-Key", apiKey)
        }
        // Only failures while opening and writing the body are mapped to a status code.
        try {
            connection.outputStream.use { outputStream ->
                GZIPOutputStream(outputStream).use { stream ->
                    val encoder = backend.encoder
                    val body = request.body
                    val writer = BufferedWriter(OutputStreamWriter(stream))
                    val settings = encoder.config as EncoderSettings
                    val jsonWriter = JsonObjectWriter(
                        writer,
                        settings.objectEncoders,
                        settings.valueEncoders,
                        settings.fallbackEncoder,
                        settings.ignoreNulls
                    )
                    jsonWriter.write(body)
                    jsonWriter.finish()
                    // Flushes the underlying writer so that all the JSON reaches the gzip stream
                    // before the stream is closed and its trailer written.
                    jsonWriter.jsonWriter.flush()
                }
            }
        } catch (e: ConnectException) {
            // ConnectException and UnknownHostException are subclasses of IOException, so their
            // handlers must stay ahead of the IOException handler. Both map to 500, while encoding
            // and other I/O failures map to 400.
            Log.isLoggable("TRuntime.".concat("CctTransportBackend"), 6)
            return UploadBackend.Response(500, null, 0L)
        } catch (e: UnknownHostException) {
            Log.isLoggable("TRuntime.".concat("CctTransportBackend"), 6)
            return UploadBackend.Response(500, null, 0L)
        } catch (e: EncodingError) {
            Log.isLoggable("TRuntime.".concat("CctTransportBackend"), 6)
            return UploadBackend.Response(400, null, 0L)
        } catch (e: IOException) {
            Log.isLoggable("TRuntime.".concat("CctTransportBackend"), 6)
            return UploadBackend.Response(400, null, 0L)
        }
        val responseCode = connection.responseCode
        if (Log.isLoggable("TRuntime.".concat("CctTransportBackend"), 4)) {
            String.format("Status Code: %d", responseCode)
        }
        DebugLog.debug("CctTransportBackend", "Content-Type: %s", connection.getHeaderField("Content-Type"))
        DebugLog.debug(
            "CctTransportBackend", "Content-Encoding: %s",
            connection.getHeaderField("Content-Encoding")
        )
        // Only 301, 302 and 307 count as redirects. A 308, for example, falls into the non-200
        // branch and returns just its code.
        if (responseCode != 302 && responseCode != 301 && responseCode != 307) {
            if (responseCode != 200) {
                return UploadBackend.Response(responseCode, null, 0L)
            }
            // Only a 200 reply is read, and only for its wait time in milliseconds. The body is
            // gunzipped only when the reply's Content-Encoding is exactly gzip.
            connection.inputStream.use { inputStream ->
                val stream = if ("gzip" == connection.getHeaderField("Content-Encoding")) {
                    GZIPInputStream(inputStream)
                } else {
                    inputStream
                }
                stream.use {
                    val waitMillis = UploadReply.parse(BufferedReader(InputStreamReader(it))).waitMillis
                    return UploadBackend.Response(responseCode, null, waitMillis)
                }
            }
        }
        // A redirect reply carries the Location header as its URL, with no wait time.
        val headerField = connection.getHeaderField("Location")
        return UploadBackend.Response(responseCode, URL(headerField), 0L)
    }

    override fun invoke(listener: PlayerApi.Listener) {
        // Passes the stored device details to the listener it is called for.
        listener.onInfoChanged(target as DeviceDetails?)
    }

    override fun onApplyInsets(view: View, insets: InsetsState): InsetsState {
        return LogBoxDialog.b(target as com.facebook.react.devsupport.p_2?, view, insets)
    }

    fun applyFilterList(result: FilterResult?) {
        val fragment = target as BlogFragment
        // A null result leaves the fragment unchanged.
        if (result != null) {
            val list = result.items
            // categoryList2 keeps the list without the ALL entry.
            fragment.categoryList2 = list
            val newCategories = ArrayList<FilterItem?>()
            fragment.categories = newCategories
            // The ALL entry has a null id, so it never matches lastQuery and is chosen only by
            // default.
            newCategories.add(FilterItem(null, "ALL"))
            fragment.categories.addAll(list)
            val categories = fragment.categories
            // Picks the first category whose id equals lastQuery, otherwise index 0. For example,
            // items with ids x and y and lastQuery y give the categories ALL, x, y and a selection
            // of 2.
            var selected = 0
            if (categories != null && !categories.isEmpty()) {
                for (i in 0 until fragment.categories.size) {
                    val id = (fragment.categories[i] as FilterItem).id
                    if (id != null && id == fragment.lastQuery) {
                        selected = i
                        break
                    }
                }
            }
            fragment.selectedCategory = selected
            fragment.categoryAdapter.selectedPosition = selected
            fragment.categoryLabel.text = (fragment.categories[selected] as FilterItem).name
            // The selection index, adapter position and label are all set before the adapter is
            // told to redraw.
            fragment.categoryAdapter.notifyDataSetChanged()
        }
    }

    override fun execute(): Any? {
        // Runs the uploader's pending work and returns its result.
        return (target as Uploader).runPending()
    }

    /**
     * Kind 10 treats target as a function and calls it with the key first, then the bundle. Other
     * kinds forward to the ticket page fragment.
     */
    override fun f(bundle: Bundle?, key: String?) {
        when (kind) {
            10 -> {
                @Suppress("UNCHECKED_CAST")
                val function = target as (String?, Bundle?) -> Any?
                function(key, bundle)
            }

            else -> {
                TicketPageBaseFragment.D(target as TicketPageBaseFragment?, key, bundle)
            }
        }
    }

    override fun get(): Any? {
        // The check and the creation both happen under the class monitor, so concurrent calls
        // through here build one estimator and all return that same instance.
        val context = target as Context?
        return synchronized(BandwidthEstimator::class.java) {
            if (BandwidthEstimator.instance == null) {
                // Every constructor argument comes from the builder. The context passed in reaches
                // the estimator only through the builder.
                val builder = BandwidthEstimator.Builder(context)
                val initialEstimates = builder.initialEstimates
                val clock = builder.clock
                val resetOnNetworkChange = builder.resetOnNetworkChange
                val builderContext = builder.context
                val windowWeight = builder.windowWeight
                BandwidthEstimator.instance = BandwidthEstimator(
                    builderContext,
                    initialEstimates,
                    windowWeight,
                    clock,
                    resetOnNetworkChange
                )
            }
            BandwidthEstimator.instance
        }
    }

    override fun onComplete(task: Task<String>) {
        when (kind) {
            3 -> {
                val activity = target as MainActivity
                // Kind 3 registers the token with the account id only when the task succeeded, and
                // a failed task is dropped. Other kinds hand the task and the promise to the
                // messaging module.
                if (task.isSuccessful) {
                    val result = task.result
                    PushTokenRegistrar()
                    PushTokenRegistrar.register(
                        activity.applicationContext,
                        (activity.application as EMTGApplication).getAccountId(),
                        result
                    )
                }
            }

            else -> ReactNativeFirebaseMessagingModule.g(target as Promise?, task)
        }
    }

    override fun subscribe(emitter: SingleEmitter<Any?>) {
        // Leaves emitting the result to the verification-id fetch.
        fetchVerificationId(target as ECModuleApiModel, emitter)
    }

    /**
     * Schedules the topic operation for target, starts a sync if one is needed, and returns the
     * operation's task so that callers can wait on it.
     */
    override fun then(value: Any?): Task<Void> {
        val subscriber = value as TopicsSubscriber
        val task = subscriber.scheduleOperation(TopicOperation("S", target as String?))
        subscriber.syncIfNeeded()
        return task
    }
}
