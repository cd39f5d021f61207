/*
 * Implements many unrelated callbacks in one class: scrolling, Sentry logging, client-report
 * counting and debug-meta loading, emoji spans, text-edit batches, Play services location, sleep
 * and geofencing calls, and failing pending results. An integer kind, fixed by the constructor,
 * decides how the two untyped slots state and arg are read. Constructors store their inputs in
 * state and arg, and later methods cast them back, so a method only works on an instance built by
 * the constructor that fills those slots with the types it expects. Lost events flow from
 * recordLostEvent or recordLostEnvelopeItem through incrementCount into the CountStore in state,
 * and n drains those counters into a ClientReport appended to an outgoing envelope. accept
 * switches on kind to send its request, and applyEdits and handleEmoji replace or build up state
 * across calls.
 */
package app.core

import android.app.PendingIntent
import android.content.Context
import android.content.res.AssetManager
import android.os.IInterface
import android.os.RemoteException
import android.text.Spannable
import android.text.SpannableString
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collection.MutableVector
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.node.LayoutNode
import api.CallBuilder
import api.ListenerHolderRef
import api.ListenerKeyRef
import api.RemoteInvoker
import api.StatusCallbackStub
import com.google.android.gms.common.api.Status
import com.google.android.gms.common.api.internal.BasePendingResult
import com.google.android.gms.location.DeviceOrientationRequest
import com.google.android.gms.location.GeofencingRequest
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.SleepSegmentRequest
import com.google.android.gms.location.zzo
import display.MeasuredLayout
import editing.BufferCommand
import editing.EditBuffer
import editing.EditorValue
import emoji.EmojiInfo
import emoji.EmojiSpanImpl
import emoji.SpanBuilder
import emoji.SpanCallback
import emojitext.EditableFactoryImpl
import emojitext.EmojiWatcher
import errors.StatusException
import geo.FusedCallback
import geo.ListenerParams
import geo.LocationClient
import geo.LocationRequestWrapper
import geo.LocationService
import geo.LocationUpdateRequest
import geo.ParcelUtil
import geo.ResultCallback
import geo.SleepApiClient
import geo.SleepClient
import geo.StatusCallbackAdapter
import gestures.ControllerScope
import input.FocusNode
import input.InputPriority
import input.ScrollAction
import io.sentry.DataCategory
import io.sentry.ILogger
import io.sentry.SentryEnvelopeItem
import io.sentry.SentryItemType
import io.sentry.SentryLevel
import io.sentry.SentryOptions
import io.sentry.clientreport.ClientReport
import io.sentry.clientreport.ClientReportKey
import io.sentry.clientreport.DiscardReason
import io.sentry.clientreport.DiscardedEvent
import io.sentry.clientreport.IClientReportRecorder
import io.sentry.internal.debugmeta.IDebugMetaLoader
import io.sentry.protocol.SentryTransaction
import listeners.LocationListenerHolder
import packing.RangePacking
import reports.CountStore
import scroll.ScrollTarget
import scrolling.ScrollController
import scrolling.ScrollLambda
import store.SizedMap
import tasks.Dispatchable
import tasks.TaskSource
import textual.Range
import textual.RichText
import java.io.BufferedInputStream
import java.io.FileNotFoundException
import java.io.IOException
import java.lang.ref.Reference
import java.lang.ref.ReferenceQueue
import java.net.MalformedURLException
import java.net.URI
import java.util.Collections
import java.util.Date
import java.util.Properties
import java.util.WeakHashMap
import java.util.concurrent.Callable
import java.util.concurrent.atomic.AtomicLong

/**
 * Shared handler whose behaviour is selected by [kind]; [state] and [arg] hold the data of that kind.
 */
class MultiHandler : ScrollTarget, ILogger, IDebugMetaLoader, IClientReportRecorder, SpanCallback,
    RemoteInvoker, Dispatchable {
    /**
     * Selects the behaviour of accept and toString and tells which types state and arg hold. It is
     * set once per constructor and never changes, for example 18 for the sleep request, 10 for the
     * URL and 14 for client reports.
     */
    @JvmField
    val kind: Int

    /**
     * Acts only on its first call while arg is non-null: it clears arg and then refreshes the
     * FocusNode in state, so a repeated call does nothing. state must be a FocusNode here, as the
     * kind 27 constructor sets it.
     */
    fun release() {
        if (arg != null) {
            arg = null
            (state as FocusNode).refresh(true)
        }
    }
    companion object {
        fun createBuilder(): CallBuilder {
            return CallBuilder()
        }

        /**
         * Maps an envelope item type to its rate-limit and report category by identity comparison
         * of enum constants. Any type not listed, such as ClientReport, falls to Default, and two
         * names differ between the enums, for example ProfileChunk gives ProfileChunkUi and
         * CheckIn gives Monitor.
         */
        fun categoryOf(type: io.sentry.SentryItemType): io.sentry.DataCategory {
            return when {
                SentryItemType.Event === type ->
                    io.sentry.DataCategory.Error

                SentryItemType.Session === type ->
                    io.sentry.DataCategory.Session

                SentryItemType.Transaction === type ->
                    io.sentry.DataCategory.Transaction

                SentryItemType.UserFeedback === type ->
                    io.sentry.DataCategory.UserReport
                SentryItemType.Feedback === type ->
                    io.sentry.DataCategory.Feedback

                SentryItemType.Profile === type ->
                    io.sentry.DataCategory.Profile
                SentryItemType.ProfileChunk === type ->
                    io.sentry.DataCategory.ProfileChunkUi

                SentryItemType.Attachment === type ->
                    io.sentry.DataCategory.Attachment
                SentryItemType.CheckIn === type ->
                    io.sentry.DataCategory.Monitor

                SentryItemType.ReplayVideo === type ->
                    io.sentry.DataCategory.Replay

                SentryItemType.Log === type ->
                    io.sentry.DataCategory.LogItem

                SentryItemType.Span === type ->
                    io.sentry.DataCategory.Span

                SentryItemType.TraceMetric === type ->
                    io.sentry.DataCategory.TraceMetric

                else ->
                    io.sentry.DataCategory.Default
            }
        }
    }
    /**
     * Holds the kind-specific primary data, for example the CountStore, the view, the WeakHashMap
     * of pending results or the current EditorValue. Methods cast it without checks, so a wrong
     * kind fails with ClassCastException.
     */
    @JvmField
    var state: Any? = null
    /**
     * Holds the kind-specific secondary data, for example the SentryOptions, the wrapped ILogger,
     * the lazy InputMethodManager or the EditBuffer. Like state, it is cast without checks.
     */
    @JvmField
    var arg: Any? = null

    /**
     * Stores both slots exactly as given, leaving the caller to make them match what the methods
     * of that kind cast them to.
     */
    constructor(kind: Int, state: Any?, arg: Any?) {
        this.kind = kind
        this.state = state
        this.arg = arg
    }

    constructor(kind: Int, arg: Any?, init: Boolean, state: Any?) {
        this.kind = kind
        this.arg = arg
        this.state = state
    }

    constructor(kind: Int, init: Boolean) {
        this.kind = kind
        state = null
        this.arg = null
    }

    /**
     * Keeps only the PendingIntent and the request for accept's kind 18 branch. The client
     * argument is not stored.
     */
    constructor(client: SleepApiClient?, intent: PendingIntent?, request: SleepSegmentRequest?) {
        kind = 18
        state = intent
        arg = request
    }

    /**
     * Kind 7 gets io.sentry.util.g_2(11) and a SizedMap(16), and kind 26 gets a reference vector
     * paired with a ReferenceQueue. Every other kind gets two synchronized weak-key maps, the
     * layout notifyResults expects.
     */
    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            7 -> {
                state = io.sentry.util.g_2(11)
                arg = SizedMap(
                    16
                )
            }

            26 -> {
                state = MutableVector<Reference<*>>(16)
                arg = ReferenceQueue<Any>()
            }

            else -> {
                // The weak keys let an entry vanish once its key is no longer strongly referenced
                // elsewhere, so these maps never keep a pending result alive.
                state = Collections.synchronizedMap(
                    WeakHashMap<Any?, Any?>()
                )
                arg = Collections.synchronizedMap(
                    WeakHashMap<Any?, Any?>()
                )
            }
        }
    }

    /**
     * Starts an empty list of key=value strings that appendPair fills and the kind 6 toString
     * prints.
     */
    constructor(arg: Any?) {
        kind = 6
        this.arg = arg
        state = ArrayList<Any?>()
    }

    /**
     * URI.create rejects bad syntax with IllegalArgumentException, and toURL throws
     * MalformedURLException for an unknown scheme, which is rethrown below as
     * IllegalArgumentException. The resulting URL is kept in state and the map in arg.
     */
    constructor(url: String, arg: HashMap<*, *>) {
        kind = 10
        io.sentry.util.b_2.t(url, "url is required")
        try {
            state = URI.create(url).toURL()
        } catch (e: MalformedURLException) {
            throw IllegalArgumentException("Failed to compose the Sentry's server URL.", e)
        }
        this.arg = arg
    }

    constructor(arg: SentryOptions) {
        kind = 14
        this.arg = arg
        // The CountStore holds one AtomicLong per reason and category pair, and incrementCount and
        // n read those counters.
        state = CountStore(25)
    }

    constructor(context: Context, arg: ILogger) {
        kind = 13
        // The application context is kept so that a longer-lived holder does not pin a short-lived
        // context. It falls back to the given context when applicationContext is null.
        state = context.applicationContext ?: context
        this.arg = arg
    }

    constructor(node: LayoutNode?, value: MeasuredLayout?) {
        kind = 24
        state = node
        // Wrapping the layout in MutableState means Compose snapshot readers of textState observe
        // later replacements of the value.
        arg = mutableStateOf(value)
    }

    constructor(view: View?) {
        kind = 0
        state = view
        // The InputMethodManager is looked up only on the first read of inputMethodManager. NONE
        // gives no locking, so the first read must come from a single thread, and it needs state
        // to be a non-null View by then.
        arg = lazy(LazyThreadSafetyMode.NONE) {
            (state as View?)!!.context
                .getSystemService("input_method") as InputMethodManager
        }
    }

    constructor(text: EditText?) {
        kind = 25
        state = text
        // The watcher is registered before the editable factory is swapped, so it is already
        // attached when text changes begin.
        val watcher = EmojiWatcher(text)
        arg = watcher
        text!!.addTextChangedListener(watcher)
        // Double-checked locking creates at most one shared EditableFactoryImpl for all EditText
        // instances. The outer check skips the lock once the factory exists.
        if (EditableFactoryImpl.instance == null) {
            synchronized(EditableFactoryImpl.lock) {
                if (EditableFactoryImpl.instance == null) {
                    val factory = EditableFactoryImpl()
                    try {
                        // Class.forName with initialize set to false only resolves the class
                        // without running its static initializers. A failure is swallowed and
                        // leaves watcherClass unset, but the factory is still published.
                        EditableFactoryImpl.watcherClass = Class.forName(
                            "android.text.DynamicLayout\$ChangeWatcher",
                            false,
                            EditableFactoryImpl::class.java.classLoader
                        )
                    } catch (th: Throwable) {
                    }
                    EditableFactoryImpl.instance = factory
                }
            }
        }
        // text is already known to be non-null here because of the earlier !! call.
        text.editableFactory = EditableFactoryImpl.instance
    }

    constructor(controller: ScrollController) {
        kind = 1
        arg = controller
        // ControllerScope wraps the same controller that performScroll later scrolls through arg.
        state = ControllerScope(controller, 1)
    }

    constructor(source: Callable<*>?) {
        kind = 12
        arg = source
    }

    constructor(node: FocusNode?) {
        kind = 27
        state = node
    }

    /**
     * Runs the action through the controller at UserInput priority, passing this so the
     * ScrollLambda can reach this handler while scrolling.
     */
    override suspend fun performScroll(action: ScrollAction) {
        (arg as ScrollController).scroll(InputPriority.UserInput, ScrollLambda(this, action, null))
    }

    /**
     * Every branch casts source to TaskSource, and the completion callback passed to the service
     * reports the outcome through it. Kinds 18 to 21 take their own branches, and any other kind
     * is treated as a geofencing request with the GeofencingRequest in state and the PendingIntent
     * in arg.
     */
    override fun accept(client: Any?, source: Any?) {
        when (kind) {
            18 -> {
                val taskSource = source as TaskSource<*>
                val sleepClient = client as SleepClient
                val callback = StatusCallbackStub(taskSource)
                val service = sleepClient.q() as LocationService
                val intent = state as PendingIntent
                val request = arg as SleepSegmentRequest
                val parcel = service.zza()
                // A Parcel is read back in the order it was written, so the intent, the request
                // and then the callback binder form a fixed layout for the zzc(79, ...) call.
                ParcelUtil.writeParcelable(parcel, intent)
                ParcelUtil.writeParcelable(parcel, request)
                parcel.writeStrongBinder(callback)
                service.zzc(79, parcel)
            }

            19 -> {
                val taskSource = source as TaskSource<*>
                (client as LocationClient).requestOrientationUpdates(
                    state as ListenerHolderRef,
                    arg as DeviceOrientationRequest,
                    taskSource
                )
            }

            // Devices whose service supports zzo.zzj get a direct registerUpdates call. Others go
            // through the older LocationUpdateRequest path below.
            20 -> {
                val taskSource = source as TaskSource<*>
                val locationClient = client as LocationClient
                val intent = state as PendingIntent
                val request = arg as LocationRequest
                if (locationClient.supportsFeature(zzo.zzj)) {
                    (locationClient.q() as LocationService).registerUpdates(
                        ListenerParams(3, null, null, intent, null),
                        request,
                        StatusCallbackAdapter(null, taskSource)
                    )
                } else {
                    val service = locationClient.q() as LocationService
                    // Long.MAX_VALUE is passed in the last position of the wrapper, and all four
                    // flags are false.
                    val wrapper = LocationRequestWrapper(request, null, false, false, false, false, Long.MAX_VALUE)
                    val callback = FusedCallback(null, taskSource)
                    val hashCode = intent.hashCode()
                    // "PendingIntent@" is 14 characters, so the builder is sized exactly. For
                    // example, a hash of 12345 gives capacity 19 and the tag PendingIntent@12345,
                    // and a negative hash also counts its minus sign through toString.
                    val capacity = hashCode.toString().length + 14
                    val tag = StringBuilder(capacity).append("PendingIntent@").append(hashCode).toString()
                    service.sendUpdate(LocationUpdateRequest(1, wrapper, null, null, intent, callback, tag))
                }
            }

            21 -> {
                val taskSource = source as TaskSource<*>
                (client as LocationClient).requestLocationUpdates(
                    state as LocationListenerHolder,
                    arg as LocationRequest,
                    taskSource
                )
            }

            else -> {
                // In this fallthrough branch the roles of the slots are reversed compared with
                // kind 20: the request is in state and the intent in arg.
                val taskSource = source as TaskSource<*>
                val locationClient = client as LocationClient
                val request = state as GeofencingRequest
                val intent = arg as PendingIntent
                // Both paths write the request, then the intent, then a callback binder. They
                // differ only in the callback type and in the transaction code passed to zzc.
                if (locationClient.supportsFeature(zzo.zzn)) {
                    val service = locationClient.q() as LocationService
                    val callback = StatusCallbackAdapter(null, taskSource)
                    val parcel = service.zza()
                    ParcelUtil.writeParcelable(parcel, request)
                    ParcelUtil.writeParcelable(parcel, intent)
                    parcel.writeStrongBinder(callback)
                    service.zzc(97, parcel)
                } else {
                    val service = locationClient.q() as LocationService
                    val callback: IInterface = ResultCallback(0, taskSource)
                    val parcel = service.zza()
                    ParcelUtil.writeParcelable(parcel, request)
                    ParcelUtil.writeParcelable(parcel, intent)
                    parcel.writeStrongBinder(callback.asBinder())
                    service.zzc(57, parcel)
                }
            }
        }
    }

    /**
     * Called once per emoji found between start and end. It always returns true, so processing
     * continues whether or not a span was added.
     */
    override fun handleEmoji(sequence: CharSequence, start: Int, end: Int, info: EmojiInfo): Boolean {
        // Bit 4 in flags makes this emoji skipped without a span, and state stays null if no other
        // emoji gets spanned.
        if ((info.flags and 4) > 0) {
            return true
        }
        // The builder is created lazily on the first spanned emoji. An existing Spannable is
        // wrapped directly, and any other CharSequence is copied into a SpannableString first.
        if (state == null) {
            state = SpanBuilder(if (sequence is Spannable) sequence else SpannableString(sequence))
        }
        val span = EmojiSpanImpl(info)
        // 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        (state as SpanBuilder).setSpan(span, start, end, 33)
        return true
    }

    /**
     * Returns null when no emoji received a span, so callers must handle a null result as well as
     * the builder.
     */
    override fun getResult(): Any? {
        return state as SpanBuilder?
    }

    /**
     * Applies every command in order to the EditBuffer in arg, then builds a new EditorValue from
     * the buffer and stores it in state. state must already hold the previous EditorValue, because
     * its selection decides how the new selection is packed.
     */
    fun applyEdits(editCommands: List<Any?>): EditorValue {
        var tmp: BufferCommand? = null
        try {
            val tmpIterator: Iterator<Any?> = editCommands.iterator()
            while (true) {
                if (!tmpIterator.hasNext()) {
                    break
                }
                val editCommand: Any? = tmpIterator.next()
                // tmp keeps the command being applied, so the error message can point at the one
                // whose applyTo threw.
                tmp = editCommand as BufferCommand
                tmp.applyTo(arg as EditBuffer)
            }
        } catch (tmpEx: Exception) {
            // Any exception aborts the batch, and the commands already applied stay applied to the
            // buffer. The message records the buffer length, the composition and the selection at
            // the moment of failure.
            val builder = StringBuilder()
            val buffer = arg as EditBuffer
            builder.append(
                "Error while applying EditCommand batch to buffer " +
                        "(length=" + buffer.content.charCount() +
                        ", composition=" + buffer.composition().toString() +
                        ", selection=" + Range.describe(
                    RangePacking.pack(
                        buffer.selectionStart,
                        buffer.selectionEnd
                    )
                ) + "):"
            )
            builder.append('\n')
            // Lists every command of the batch on its own line, formatted by the a_2 transform,
            // which receives tmp and this.
            editCommands.joinTo(builder, "\n", transform = coil3.request.a_2(13, tmp, this))
            // The original exception is kept as the cause so its stack trace survives.
            throw RuntimeException(builder.toString(), tmpEx)
        }
        val spannableString = RichText(
            (arg as EditBuffer).content.toString()
        )
        val packedSelection: Long = RangePacking.pack(
            (arg as EditBuffer).selectionStart,
            (arg as EditBuffer).selectionEnd
        )
        // When the previous selection was not reversed, the buffer's selection is kept as packed.
        // Otherwise it is re-packed from upperBound then lowerBound of the buffer's selection.
        val previousSelection = (state as EditorValue).selection
        // For example, a previous selection packed from (7, 3) does not equal its own re-pack from
        // bounds 3 and 7, so a buffer selection of 3 to 7 is stored as pack(7, 3) to keep the
        // reversed direction.
        val expectedSelection: Range? =
            if (RangePacking.pack(Range.lowerBound(previousSelection), Range.upperBound(previousSelection)) == previousSelection) Range(
                packedSelection
            ) else null
        val tmpE: Long
        tmpE = expectedSelection?.packed ?: RangePacking.pack(
            Range.upperBound(packedSelection), Range.lowerBound(
                packedSelection
            )
        )
        val value = EditorValue(
            spannableString, tmpE,
            (arg as EditBuffer).composition()
        )
        // The returned value becomes the baseline for the next applyEdits call.
        state = value
        return value
    }

    /**
     * Only kind 6 gets a custom form. Every other kind uses the default Object string.
     */
    override fun toString(): String {
        val builder: StringBuilder
        val list: ArrayList<*>
        var index: Int
        when (kind) {
            6 -> {
                builder = StringBuilder(100)
                // Prints the simple class name of arg, for example Foo{id=3, name=x} after
                // appendPair(3, "id") and appendPair("x", "name"). arg must not be null or the !!
                // throws.
                builder.append(arg!!::class.java.simpleName)
                builder.append('{')
                list = state as ArrayList<*>
                index = 0
                val size = list.size
                while (index < size) {
                    builder.append(list[index] as String)
                    if (index < size - 1) {
                        builder.append(", ")
                    }
                    index++
                }
                return builder.append('}').toString()
            }
            else -> {
                return super.toString()
            }
        }
    }

    /**
     * Reading this triggers the lazy lookup set up by the View constructor and returns the same
     * manager each time after that.
     */
    val inputMethodManager: InputMethodManager
        get() {
            return (arg as Lazy<*>).value as InputMethodManager
        }

    /**
     * arg must be the MutableState created by the LayoutNode constructor, and a null stored layout
     * fails the cast.
     */
    val textState: MeasuredLayout
        get() {
            return (arg as MutableState<*>).value as MeasuredLayout
        }

    /**
     * Calls the Callable in arg at most until it returns a non-null array, then caches that array
     * in state for later calls. A null result or a missing Callable makes the method return an
     * empty array, and the call is retried next time.
     */
    fun getBytes(): ByteArray {
        if (state == null) {
            val b = arg as Callable<ByteArray?>?
            if (b != null) {
                state = b.call()
            }
        }
        var bytes: ByteArray? = state as ByteArray?
        if (bytes == null) {
            bytes = ByteArray(0)
        }
        return bytes
    }

    /**
     * Each call adds one "key=value" entry, using value.toString(), so a null value prints as
     * null. Entries keep insertion order and duplicates are kept.
     */
    fun appendPair(value: Any?, key: String) {
        (state as ArrayList<String>).add((key + "=") + value.toString())
    }

    /**
     * Forwards to the ILogger in arg only when one is present and isEnabled allows the level.
     * Otherwise the message is dropped.
     */
    override fun log(level: io.sentry.SentryLevel, message: String, vararg params: Any?) {
        val logger: ILogger? = arg as ILogger?
        if (logger != null && isEnabled(level)) {
            logger.log(level, message, *params)
        }
    }

    override fun log(
        level: io.sentry.SentryLevel,
        throwable: Throwable?,
        message: String,
        vararg params: Any?
    ) {
        val logger: ILogger? = arg as ILogger?
        if (logger != null && isEnabled(level)) {
            logger.log(level, throwable, message, *params)
        }
    }

    override fun log(level: io.sentry.SentryLevel, message: String, throwable: Throwable?) {
        val logger: ILogger? = arg as ILogger?
        if (logger != null && isEnabled(level)) {
            logger.log(level, message, throwable)
        }
    }

    /**
     * Requires state to be SentryOptions. A level passes only when debug is on and its ordinal is
     * at least the diagnostic level's, for example ERROR passes with WARNING as the diagnostic
     * level, but INFO does not. A null level is always disabled.
     */
    override fun isEnabled(level: io.sentry.SentryLevel?): Boolean {
        val severity: io.sentry.SentryLevel = (state as SentryOptions).diagnosticLevel
        return if (level == null) {
            false
        } else (state as SentryOptions).isDebug && level.ordinal >= severity.ordinal
    }

    /**
     * Counts only keys that already exist in the CountStore's counts.a() map. An unknown reason
     * and category pair is silently ignored. quantity must be non-null when the key exists, or the
     * !! throws.
     */
    fun incrementCount(reason: String, category: String, quantity: Long?) {
        val key = ClientReportKey(reason, category)
        val counter = ((state as CountStore).counts.a() as Map<*, *>)[key] as AtomicLong?
        if (counter != null) {
            counter.addAndGet(quantity!!)
        }
    }

    /**
     * A single lost event counts as a quantity of 1.
     */
    override fun recordLostEvent(
        reason: DiscardReason,
        category: DataCategory
    ) {
        recordLostEvent(reason, category, 1L)
    }

    override fun recordLostEvent(
        reason: DiscardReason,
        category: DataCategory,
        quantity: Long
    ) {
        // Errors are logged through the options' logger and never thrown, so a failure to count
        // never breaks the caller's discard path.
        try {
            incrementCount(reason.reason, category.category, quantity)
            notifyDiscard()
        } catch (e: Throwable) {
            (arg as SentryOptions).logger
                .log(io.sentry.SentryLevel.ERROR, e, "Unable to record lost event.")
        }
    }

    /**
     * A null envelope records nothing. Otherwise each item in envelope.j goes through
     * recordLostEnvelopeItem, and one failing item stops the loop for the rest of that envelope.
     */
    override fun h(
        reason: DiscardReason,
        envelope: io.sentry.internal.debugmeta.c_2?
    ) {
        if (envelope != null) {
            try {
                for (item in envelope.j as Iterable<SentryEnvelopeItem>) {
                    recordLostEnvelopeItem(reason, item)
                }
            } catch (throwable: Throwable) {
                (arg as SentryOptions).logger
                    .log(SentryLevel.ERROR, throwable, "Unable to record lost envelope.")
            }
        }
    }

    /**
     * Drains the counters and appends a ClientReport item to a new envelope. When no counter is
     * above zero, the same envelope is returned unchanged.
     */
    override fun n(envelope: io.sentry.internal.debugmeta.c_2): io.sentry.internal.debugmeta.c_2 {
        val options: SentryOptions = arg as SentryOptions
        val date = Date()
        val storage = state as CountStore
        val events = ArrayList<DiscardedEvent>()
        for ((key, value) in storage.counts.a() as Map<ClientReportKey, AtomicLong>) {
            // getAndSet(0) reads and resets each counter in one atomic step, so a count added
            // concurrently lands either in this report or in a later one, never in both. For
            // example, counters of 3 and 0 produce a single DiscardedEvent with quantity 3.
            val count = value.getAndSet(0L)
            if (count > 0L) {
                events.add(DiscardedEvent(key.reason, key.category, count))
            }
        }
        val clientReport: ClientReport? = if (events.isEmpty()) null else ClientReport(date, events)
        if (clientReport == null) {
            return envelope
        }
        try {
            options.logger.log(
                SentryLevel.DEBUG,
                "Attaching client report to envelope."
            )
            // The existing items are copied first and the report is added last, so the new
            // envelope keeps the original item order.
            val newEnvelopeItems: ArrayList<SentryEnvelopeItem> = ArrayList<SentryEnvelopeItem>()
            for (item in envelope.j as Iterable<SentryEnvelopeItem>) {
                newEnvelopeItems.add(item)
            }
            newEnvelopeItems.add(
                SentryEnvelopeItem.fromClientReport(
                    options.serializer,
                    clientReport
                )
            )
            // The new envelope reuses the original envelope.i.
            return io.sentry.internal.debugmeta.c_2(envelope.i as io.sentry.v4_2, newEnvelopeItems)
        } catch (e: Throwable) {
            // If building the new envelope fails, the original envelope is returned.
            options.logger
                .log(SentryLevel.ERROR, e, "Unable to attach client report to envelope.")
            return envelope
        }
    }

    fun notifyDiscard() {
        (arg as SentryOptions).onDiscard
    }

    /**
     * Reads the debug-meta properties asset from the Context in state and returns it as a
     * one-element list. A missing file is logged at INFO, read errors and malformed content at
     * ERROR, and in each of these cases the method returns null.
     */
    override fun loadDebugMeta(): List<Properties>? {
        val logger: ILogger = arg as ILogger
        val assets: AssetManager = (state as Context).assets
        try {
            // use closes the stream on every path, including the early return from inside the
            // block.
            BufferedInputStream(
                assets.open("sentry-debug-meta.properties")
            ).use { stream ->
                val properties: Properties = Properties()
                properties.load(stream)
                return Collections.singletonList(properties)
            }
        } catch (notExist: FileNotFoundException) {
            logger
                .log(
                    SentryLevel.INFO,
                    "%s file was not found.",
                    "sentry-debug-meta.properties"
                )
        } catch (e: IOException) {
            logger.log(SentryLevel.ERROR, "Error getting Proguard UUIDs.", e)
        } catch (e: RuntimeException) {
            logger
                .log(
                    SentryLevel.ERROR,
                    e,
                    "%s file is malformed.",
                    "sentry-debug-meta.properties"
                )
        }
        return null
    }

    /**
     * Removes the listener keyed by arg from the LocationClient in state. The fresh TaskSource is
     * not kept, and a RemoteException is swallowed.
     */
    override fun dispatch() {
        try {
            (state as LocationClient).removeListener(
                arg as ListenerKeyRef, true,
                TaskSource<Any?>()
            )
        } catch (ignored: RemoteException) {
        }
    }

    /**
     * Counts one lost item by category. A null item records nothing, and every error is logged
     * rather than thrown.
     */
    override fun recordLostEnvelopeItem(
        reason: DiscardReason,
        envelopeItem: SentryEnvelopeItem?
    ) {
        val count = 1L
        val options: SentryOptions = arg as SentryOptions
        if (envelopeItem == null) {
            return
        }
        try {
            val itemType: io.sentry.SentryItemType = envelopeItem.header.type
            // A dropped ClientReport item has its counts added back through restoreCounts instead
            // of being counted as lost, and the method then returns.
            if (io.sentry.SentryItemType.ClientReport === itemType) {
                try {
                    restoreCounts(
                        envelopeItem.getClientReport(options.serializer)
                    )
                } catch (e: Exception) {
                    options.logger.log(
                        io.sentry.SentryLevel.ERROR,
                        "Unable to restore counts from previous client report."
                    )
                }
                return
            }
            val category: io.sentry.DataCategory = categoryOf(itemType)
            if (io.sentry.DataCategory.Transaction === category) {
                val transaction: SentryTransaction? =
                    envelopeItem.getTransaction(
                        options.serializer
                    )
                if (transaction != null) {
                    // A transaction counts itself and its spans under the Span category, for
                    // example 4 spans give a Span increase of 5, in addition to 1 under
                    // Transaction.
                    val spanCount: Int = transaction.spans.size
                    incrementCount(
                        reason.reason,
                        io.sentry.DataCategory.Span.category,
                        1 + spanCount.toLong()
                    )
                    spanCount.toLong()
                    notifyDiscard()
                }
                incrementCount(reason.reason, category.category, 1L)
                notifyDiscard()
            } else if (io.sentry.DataCategory.LogItem === category) {
                val quantity: Long
                // A log item counts its header itemCount, or 1 when that is null, and its payload
                // size in bytes goes to LogByte. For example, 5 logs in 200 bytes add 5 and 200.
                val itemQuantity: Int? = envelopeItem.header.itemCount
                quantity =
                    itemQuantity?.toLong() ?: 1L
                incrementCount(reason.reason, category.category, quantity)
                val bytes: Long = envelopeItem.getData().size.toLong()
                incrementCount(
                    reason.reason,
                    io.sentry.DataCategory.LogByte.category,
                    bytes
                )
                notifyDiscard()
            } else if (io.sentry.DataCategory.TraceMetric === category) {
                val quantity: Long
                // Trace metrics use the same itemCount fallback and byte counting as logs, but the
                // bytes go to TraceMetricByte.
                val itemQuantity: Int? = envelopeItem.header.itemCount
                quantity =
                    itemQuantity?.toLong() ?: 1L
                incrementCount(reason.reason, category.category, quantity)
                val bytes: Long = envelopeItem.getData().size.toLong()
                incrementCount(
                    reason.reason,
                    io.sentry.DataCategory.TraceMetricByte.category,
                    bytes
                )
                notifyDiscard()
            } else {
                // Every other category counts one item.
                incrementCount(
                    reason.reason,
                    category.category, count
                )
                notifyDiscard()
            }
        } catch (e: Throwable) {
            options.logger.log(
                io.sentry.SentryLevel.ERROR,
                e,
                "Unable to record lost envelope item."
            )
        }
    }

    /**
     * Adds each discarded event of a report back into the counters, so counts survive a report
     * that was itself lost. A null report adds nothing.
     */
    fun restoreCounts(clientReport: ClientReport?) {
        if (clientReport != null) {
            for (event in clientReport.discardedEvents) {
                incrementCount(
                    event.reason,
                    event.category, event.quantity
                )
            }
        }
    }

    /**
     * Fails pending results and tasks with the given status.
     *
     * @param allResults true to fail every pending entry, or false to fail only the entries flagged true.
     * @param status     the status the pending entries are failed with.
     */
    fun notifyResults(allResults: Boolean, status: Status) {
        // Copying the entries under the map's own lock makes the iteration below consistent, and
        // then the callbacks run without holding that lock.
        var clonedEntries: MutableSet<MutableMap.MutableEntry<Any?, Any?>>
        synchronized(state as MutableMap<*, *>) {
            clonedEntries =
                HashMap<Any?, Any?>(state as MutableMap<*, *>).entries
        }
        val tasks: Map<Any?, Any?>
        // The task map gets the same lock-and-copy treatment as the results map.
        synchronized(arg as MutableMap<*, *>) { tasks = HashMap<Any?, Any?>(arg as MutableMap<*, *>) }
        for ((key, value) in clonedEntries) {
            // When allResults is false, only entries whose value is true are failed.
            if (allResults || value as Boolean) {
                (key as com.google.android.gms.common.api.internal.BasePendingResult<*>).b(status)
            }
        }
        // Each selected task is failed with a StatusException carrying the same status given to
        // the pending results.
        for ((pendingResult, hasListener) in tasks) {
            if (allResults || hasListener as Boolean) {
                (pendingResult as TaskSource<*>).tryFail(StatusException(status))
            }
        }
    }
}
