/*
 * Wraps one object, kept in delegate, behind many Android, RxJava, coroutine-flow, DataStore,
 * Glide, socket and profile-installer interfaces, so that a single class can stand in for many
 * small callbacks. Each constructor sets a numeric kind together with a delegate value. Every
 * callback then casts delegate to the type it needs and forwards to it or works on it. Only
 * collect, call and perform branch on kind; the other members cast without checking. An instance
 * is therefore only usable through the interface that matches how it was built, and any other call
 * fails with a ClassCastException from the cast.
 */
package com.alteren

import android.content.ClipDescription
import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.graphics.Rect
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsetsController
import androidx.datastore.core.CorruptionException
import androidx.profileinstaller.ProfileInstallReceiver
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.behavior.SwipeDismissBehavior
import com.google.android.material.internal.ScrimInsetsFrameLayout
import com.google.android.material.navigationrail.NavigationRailView
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.io.Serializable
import java.io.StringWriter
import java.util.Collections
import java.util.Comparator
import kotlin.coroutines.coroutineContext
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat as InsetsSnapshot
import androidx.core.graphics.Insets as EdgeInsets
import com.google.android.material.internal.ViewUtils as CommonUtils
import com.google.android.material.internal.ViewUtils.RelativePadding as PaddingBox
import com.google.android.material.internal.ViewUtils.OnApplyWindowInsetsListener as InsetsListener
import androidx.profileinstaller.ProfileInstaller.DiagnosticsCallback as ResultCallback
import kotlinx.coroutines.flow.FlowCollector as ValueCollector
import io.reactivex.disposables.Disposable as Releasable
import io.reactivex.internal.disposables.DisposableHelper as ReleasableSlots
import io.socket.engineio.client.Transport as SocketTransport
import com.bumptech.glide.load.Options as EncodeOptions
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool as BufferPool
import com.bumptech.glide.load.model.MultiModelLoaderFactory as ComponentHost
import com.bumptech.glide.load.model.stream.HttpGlideUrlLoader as CachedResourceLoader
import androidx.core.view.inputmethod.InputContentInfoCompat as ContentInfoApi25
import androidx.core.view.inputmethod.InputContentInfoCompat as ContentInfoFallback

// Other names this file uses for library types.
private typealias SuspendFetcher = kotlinx.coroutines.flow.Flow<Any?>
private typealias UpstreamFlow = kotlinx.coroutines.flow.Flow<Any?>
private typealias ValueConsumer = io.reactivex.functions.Consumer<Any?>
private typealias ValueFunction = io.reactivex.functions.Function<Any?, Any?>
private typealias ValueEncoder = io.socket.engineio.parser.Parser.EncodeCallback<Serializable>
private typealias ViewCommand = androidx.core.view.accessibility.AccessibilityViewCommand
private typealias PaddingInsetsListener = androidx.core.view.OnApplyWindowInsetsListener
private typealias InstancePredicate = io.reactivex.functions.Predicate<Any?>
private typealias FileEncoder = com.bumptech.glide.load.Encoder<Any?>
private typealias ReleasableHolder = java.util.concurrent.atomic.AtomicReference<Releasable>
private typealias Packet = io.socket.engineio.parser.Packet<*>
private typealias FlowSource = androidx.datastore.core.DataStore<Any?>
private typealias LoaderFactory = com.bumptech.glide.load.model.ModelLoaderFactory<com.bumptech.glide.load.model.GlideUrl, InputStream>
private typealias ResourceLoader = com.bumptech.glide.load.model.ModelLoader<com.bumptech.glide.load.model.GlideUrl, InputStream>
private typealias ResourceCache = com.bumptech.glide.load.model.ModelCache<com.bumptech.glide.load.model.GlideUrl, com.bumptech.glide.load.model.GlideUrl>
/**
 * SingleArgFunction and RecoveryLambda name the same function type, so the double cast in
 * handleCorruption changes nothing.
 */
private typealias SingleArgFunction = (CorruptionException) -> Any?
private typealias RecoveryLambda = (CorruptionException) -> Any?

class TaggedDelegate : SuspendFetcher, ValueConsumer, ValueFunction, InsetsListener, ValueEncoder, FlowSource, ViewCommand, ResultCallback, PaddingInsetsListener, InstancePredicate, LoaderFactory, FileEncoder {
    // Chooses the behaviour of collect, call and perform, and records which constructor built the
    // instance; it never changes after construction.
    val kind : Int
    // The wrapped object that every callback casts and uses; it is null only when a constructor
    // leaves it unset, as tag 26 does.
    var delegate : Any? = null

    // Takes the pairing as given; the caller must pass a tag whose branches, and an instance whose
    // type, match the interface it will be used through.
    constructor(tag: Int, instance: Any?): super() {
        this.kind = tag
        this.delegate = instance
    }

    constructor(tag: Int): super() {
        this.kind = tag
        // For tag 26 the return exits the constructor before the assignment, so delegate keeps its
        // null default; every other tag gets a Glide model cache of size 14, which is what build
        // expects.
        this.delegate = when(tag) {
            26 -> return
            else -> ResourceCache(14)
        }
    }

    // Valid only when delegate is a Bundle, as the Context constructor with tag 7 produces; a
    // missing key yields null, so callers can tell "unset" apart from an explicit false.
    val isFirebaseSessionsEnabled : Boolean?
        get() {
            val metadata = delegate as Bundle
            return if (metadata.containsKey(KEY)) metadata.getBoolean(KEY) else null
        }

    companion object {
        private const val KEY = "firebase_sessions_enabled"
        private const val OPEN_EVENT = "open"
        private const val CLOSE_EVENT = "close"
        private const val PACKET_EVENT = "packet"
    }

    // Kind 5 treats delegate as an upstream flow and relays its values to pu through
    // ForwardingCollector; any other kind treats delegate as a suspend block and runs it with a
    // CheckedCollector built from the current coroutine context.
    override suspend fun collect(pu: ValueCollector<Any?>) {
        when(this.kind) {
            5 -> {
                val upstream = delegate as UpstreamFlow
                val forwarding = ForwardingCollector(pu, 1)
                upstream.collect(forwarding)
            }
            else -> {
                val checked = CheckedCollector(pu, coroutineContext)
                try {
                    (delegate as suspend kotlinx.coroutines.flow.FlowCollector<Any?>.() -> Unit).invoke(checked)
                } finally {
                    // Runs in finally, so the collector's intercepted state is released even when
                    // the block throws or is cancelled.
                    checked.releaseIntercepted()
                }
            }
        }
    }

    // Sorts the given list in place with the wrapped comparator and returns that same list, not a
    // copy; because Collections.sort is stable, equal elements keep their order.
    override fun apply(t: Any): Any? {
        val out = t as MutableList<Any?>
        Collections.sort(out, delegate as Comparator<Any?>)
        return out
    }

    override fun accept(p0: Any?) {
        val value = p0 as Releasable?
        val holder = delegate as ReleasableHolder
        // Stores the new disposable in the wrapped AtomicReference through DisposableHelper.set,
        // which disposes any previous one; a null value clears the slot.
        ReleasableSlots.set(holder, value)
    }

    override val data: kotlinx.coroutines.flow.Flow<Any?> get() {
        val out  = delegate as FlowSource
        return out.data
    }

    // Passes the transform straight to the wrapped DataStore, so reads, writes and corruption
    // handling all follow that store.
    override suspend fun updateData(bx: suspend (Any?) -> Any?): Any? {
        val flow = bx
        return (this.delegate as FlowSource).updateData(flow)
    }

    override fun onApplyWindowInsets(view: View, applied: InsetsSnapshot, initialPadding: PaddingBox): InsetsSnapshot {
        // system bar insets.
        val defaultInsets = applied.getInsets(7)

        val insets = delegate as NavigationRailView
        // Apply top inset only if the NavigationRailView insets top padding.
        if (LibraryAccess.get(insets, "paddingTopSystemWindowInsets") as Boolean? ?: insets.fitsSystemWindows) {
            initialPadding.top += defaultInsets.top
        }
        if (LibraryAccess.get(insets, "paddingBottomSystemWindowInsets") as Boolean? ?: insets.fitsSystemWindows) {
            initialPadding.bottom += defaultInsets.bottom
        }
        if (LibraryAccess.get(insets, "paddingStartSystemWindowInsets") as Boolean? ?: insets.fitsSystemWindows) {
            // The start edge is the right inset in RTL layouts.
            initialPadding.start += if (CommonUtils.isLayoutRtl(view)) defaultInsets.right else defaultInsets.left
        }
        view.setPaddingRelative(initialPadding.start, initialPadding.top, initialPadding.end, initialPadding.bottom)
        // Returns the insets unconsumed, so child views still receive them.
        return applied
    }

    // A transport still in OPENING is promoted to OPEN and emits the open event on its first
    // packet. That check comes before the close check, so a close packet that arrives while
    // opening emits open and then close. The return value is false only for a close packet.
    fun handlePacket(hp: Packet): Boolean {
        val wsWebSocketTransport = delegate as SocketTransport
        if (LibraryAccess.get(wsWebSocketTransport, "readyState").toString() == "OPENING") {
            LibraryAccess.setEnum(wsWebSocketTransport, "readyState", "OPEN")
            wsWebSocketTransport.writable = true
            wsWebSocketTransport.emit(OPEN_EVENT)
        }
        if (CLOSE_EVENT == hp.type) {
            LibraryAccess.setEnum(wsWebSocketTransport, "readyState", "CLOSED")
            wsWebSocketTransport.emit(CLOSE_EVENT)
            return false
        }
        wsWebSocketTransport.emit(PACKET_EVENT, hp)
        return true
    }

    // Kind 14 appends a length-prefixed string to a StringBuilder, so "hi" becomes "2:hi". Any
    // other kind writes a binary frame to a ByteSink.
    override fun call(value: Serializable) {
        when (this.kind) {
            14 -> {
                val text = value as String
                val str = "${text.length}:$text"
                (delegate as StringBuilder).append(str)
            }
            else -> {
                // Header: type marker (0 = string, 1 = bytes), the decimal digits of the length, then -1.
                if (value is String) {
                    val sink = delegate as ByteSink
                    // The length's decimal digits are stored one digit value per byte, not as
                    // text. For "hello" the header is [0, 5, -1], followed by 5 body bytes. A
                    // 12-byte array gets the header [1, 1, 2, -1] and then the raw bytes.
                    val str: String = value.length.toString()
                    val length = str.length
                    val header = ByteArray(length + 2)
                    header[0] = 0
                    for (i in 0 until str.length) {
                        header[i + 1] = Character.getNumericValue(str[i]).toByte()
                    }
                    header[length + 1] = -1
                    val body = ByteArray(value.length)
                    for (i in 0 until value.length) {
                        // Each character's code point is narrowed to a single byte, so the body is
                        // always value.length bytes long.
                        body[i] = Character.codePointAt(value, i).toByte()
                    }
                    sink.write(ByteArrays.concat(*arrayOf<ByteArray>(header, body)))
                } else {
                    val sink = delegate as ByteSink
                    val bytes = value as ByteArray
                    val str: String = bytes.size.toString()
                    val length = str.length
                    val header = ByteArray(length + 2)
                    header[0] = 1
                    for (i in 0 until str.length) {
                        header[i + 1] = Character.getNumericValue(str[i]).toByte()
                    }
                    header[length + 1] = -1
                    sink.write(ByteArrays.concat(*arrayOf<ByteArray>(header, bytes)))
                }
            }
        }
    }

    // Builds a fresh encoder context from the wrapped config for each call. When an IOException
    // occurs, whatever text was written before the failure is returned, which may be an empty
    // string.
    fun serializeToString(o: Any?): String {
        val stringWriter = StringWriter()
        try {
            val config = delegate as JsonEncoderConfig
            val encoderContext = JsonEncoderContext(
                stringWriter,
                config.objectEncoders,
                config.valueEncoders,
                config.fallbackEncoder,
                config.ignoreNullValues
            )
            encoderContext.add(o)
            encoderContext.close()
            encoderContext.jsonWriter.flush()
        } catch (e: IOException) {
        } // Ignored.
        return stringWriter.toString()
    }

    suspend fun handleCorruption(exception: CorruptionException): Any? {
        return ((delegate as SingleArgFunction) as RecoveryLambda).invoke(exception)
    }

    // Kind 25 performs an accessibility dismiss through SwipeDismissBehavior. Any other kind moves
    // a ViewPager2 back by one page.
    override fun perform(view: View, arguments: androidx.core.view.accessibility.AccessibilityViewCommand.CommandArguments?): Boolean {
        when (this.kind) {
            25 -> {
                val behavior = delegate as SwipeDismissBehavior<*>
                if (behavior.canSwipeDismissView(view)) {
                    val isRtl = view.layoutDirection == 1
                    val direction = LibraryAccess.get(behavior, "swipeDirection") as Int
                    // Slide the view out towards the side it is dismissed to.
                    ViewCompat.offsetLeftAndRight(
                        view,
                        if (direction == 0 && isRtl || direction == 1 && !isRtl) -view.width else view.width
                    )
                    view.alpha = 0.0f
                    (LibraryAccess.get(behavior, "listener") as SwipeDismissBehavior.OnDismissListener?)?.onDismiss(view)
                    // The action reports success only if the behavior allows dismissing this view;
                    // the listener is called only when it is set.
                    return true
                }
                return false
            }
            else -> {
                // The target comes from the view passed in, but the page change is made on the
                // pager read from the delegate's this$0 field. The command returns true even when
                // user input is disabled and nothing moves.
                val targetItem = (view as ViewPager2).currentItem - 1
                val pager = LibraryAccess.get(delegate!!, "this\$0") as ViewPager2
                if (pager.isUserInputEnabled) {
                    pager.setCurrentItem(targetItem, true)
                }
                return true
            }
        }
    }

    override fun onDiagnosticReceived(code: Int, data: Any?) {
    }

    // Codes 6, 7 and 8 carry a Throwable as their data; every code, including those, is then
    // passed to the receiver as its result code.
    override fun onResultReceived(code: Int, data: Any?) {
        if (code == 6 || code == 7 || code == 8) {
            // These result codes carry a Throwable.
            val error = data as Throwable?
        }
        (delegate as ProfileInstallReceiver).setResultCode(code)
    }

    override fun onApplyWindowInsets(view: View, applied: InsetsSnapshot): InsetsSnapshot {
        val insets1 = delegate as ScrimInsetsFrameLayout
        // The insets Rect is created on first use, so later calls reuse the same object.
        if (LibraryAccess.get(insets1, "insets") == null) {
            LibraryAccess.set(insets1, "insets", Rect())
        }
        (LibraryAccess.get(insets1, "insets") as Rect).set(
            applied.systemWindowInsetLeft,
            applied.systemWindowInsetTop,
            applied.systemWindowInsetRight,
            applied.systemWindowInsetBottom
        )
        LibraryAccess.call(insets1, "onInsetsChanged", applied)
        val impl = applied
        // Drawing is skipped when there are no system window insets or no inset foreground is set,
        // because in either case there is nothing to paint over the edges.
        insets1.setWillNotDraw(impl.systemWindowInsets == EdgeInsets.NONE || LibraryAccess.get(insets1, "insetForeground") == null)

        insets1.postInvalidateOnAnimation()

        // Consumes the system window insets, so views below this layout do not receive them again.
        return impl.consumeSystemWindowInsets()
    }

    // True only when the argument is an instance of the wrapped Class or of one of its subtypes.
    override fun test(that : Any) : Boolean {
        return (delegate as Class<*>).isInstance(that)
    }

    // Needs delegate to be the Glide model cache that the single-argument constructor creates for
    // tags other than 26.
    override fun build(host: ComponentHost): ResourceLoader {
        return CachedResourceLoader(delegate as ResourceCache)
    }

    override fun teardown() {
    }

    override fun encode(data: Any, file: File, f: EncodeOptions): Boolean {
        val stream = data as InputStream
        val pool = delegate as BufferPool
        // Borrows a 64 KB buffer from the pool; the finally block returns it whether or not the
        // copy succeeds.
        val buffer : ByteArray = pool.get(65536 /* size */, ByteArray::class.java) as ByteArray
        var fileOutputStream : OutputStream? = null
        var success = false
        try {
            fileOutputStream = FileOutputStream(file)
            while(true) {
                val read = stream.read(buffer)
                if (read == -1) break
                fileOutputStream.write(buffer, 0, read)
            }
            fileOutputStream.close()
            // Success is set only after every byte has been copied and the stream has closed
            // without error, so any IOException makes the method return false.
            success = true
        } catch (e: IOException) {
        } finally {
            if (fileOutputStream != null) {
                try {
                    fileOutputStream.close()
                } catch (e3: IOException) {
                } // Do nothing.
            }
            pool.put(buffer)
        }
        return success
    }

    constructor(context: Context, tag: Int): super() {
        kind = tag
        when (tag) {
            7 -> {
                val app : ApplicationInfo = context.packageManager.getApplicationInfo(
                    context.packageName, PackageManager.GET_META_DATA
                )
                // An app with no manifest metadata gets Bundle.EMPTY, so isFirebaseSessionsEnabled
                // returns null instead of failing on a null Bundle.
                delegate = app.metaData ?: Bundle.EMPTY
            }
            else -> {
                delegate = ContextHelper(
                    context,
                    4
                )
            }
        }
    }

    // Kind 28 holds the group's overlay; no branch in the members shown here reads it.
    constructor(group: ViewGroup): super() {
        kind = 28
        delegate = group.overlay
    }

    // Kind 19 pairs with handleCorruption, which invokes this handler with the exception.
    constructor(handler: RecoveryLambda): super() {
        kind = 19
        delegate = handler as SingleArgFunction
    }

    constructor(view: View): super() {
        this.kind = 23
        // On API 30 and later the view-based controller is used and its view is set; older
        // versions use the legacy controller.
        if (Build.VERSION.SDK_INT >= 30) {
            val controller = ModernInsetsController(view)
            controller.view = view
            delegate = controller
        } else {
            delegate = LegacyInsetsController(view)
        }
    }

    constructor(ui: WindowInsetsController): super() {
        this.kind = 23
        // This controller is built without a view and uses only the given WindowInsetsController.
        val controller = ModernInsetsController(null)
        controller.insetsController = ui
        delegate = controller
    }

    constructor(uri: Uri, description: ClipDescription, linkUri: Uri?): super() {
        kind = 3
        // The SDK check picks the API 25 branch on newer devices; both branches receive the same
        // uri, description and link arguments.
        delegate = if (Build.VERSION.SDK_INT >= 25) {
            ContentInfoApi25(uri, description, linkUri)
        } else {
            ContentInfoFallback(uri, description, linkUri)
        }
    }

    // Kind 20 keeps the block, cast to SuspendBlock, as its delegate.
    constructor(block: PairMapper): super() {
        kind = 20
        delegate = block as SuspendBlock
    }
}
