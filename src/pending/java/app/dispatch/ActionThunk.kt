/*
 * Packs many small callbacks into one ClickAction class. Each instance holds a payload and an
 * integer kind, and invoke switches on the kind to cast the payload and run one fixed action on
 * it. Some branches return a computed value, while the side-effect branches return Unit. If the
 * kind and payload do not match, the cast throws ClassCastException, so callers must pair them the
 * way each branch expects.
 */
package app.dispatch

import android.app.Service
import androidx.compose.runtime.h2_2
import androidx.compose.runtime.snapshots.a0_2
import androidx.compose.runtime.snapshots.e0_2
import androidx.lifecycle.o0_2
import androidx.lifecycle.z0
import attach.AttachmentOwner
import callbacks.ClickAction
import coil3.ImageLoader
import coil3.decode.BitmapFactoryDecoder
import coil3.network.NetworkFetcher
import coil3.network.okhttp.OkHttpNetworkFetcher
import coil3.svg.SvgDecoder
import disposal.Disposer
import app.vicinity.ui.DiscoverUiState
import app.vicinity.ui.GameActionCoroutine
import app.vicinity.ui.HomeViewModel
import app.vicinity.ui.InboxViewModel
import app.vicinity.ui.NearbyViewModel
import app.vicinity.ui.PokerUiState
import features.PollingHost
import app.vicinity.ui.RogueUiState
import app.vicinity.ui.RoomChatUiState
import app.vicinity.ui.RoomViewModel
import hosts.Host
import hosts.HostHandle
import java.io.File
import java.net.URI
import java.util.Collections
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import labels.Label
import app.ui.screens.IndexedLambda
import loading.LoaderSettings
import okhttp3.Call
import org.koin.android.scope.ServiceExtKt
import pathing.PathFactory
import resources.ArchiveOpener
import resources.ResourceStore
import toggle.ToggleNode
import values.FloatSource
import widgets.ClickTarget
import app.ui.compose2.ScrollState2
import widgets.ValueBox

/**
 * Zero-argument callback that runs one of several fixed actions against [payload]; [kind] selects the action.
 */
class ActionThunk(
    @JvmField val payload: Any?,
    @JvmField val kind: Int,
) : ClickAction {
    /**
     * Kinds 0 through 28 pick explicit branches, and every other kind falls through to the
     * ToggleNode branch at the end.
     */
    override fun invoke(): Any? = when (kind) {
        0 -> {
            Disposer.dispose(payload as Handle)
            Unit
        }
        1 -> (payload as h2_2).floatValue
        2 -> androidx.compose.runtime.saveable.e_2.a(payload as androidx.compose.runtime.saveable.e_2)
        3 -> androidx.compose.runtime.saveable.m_2.a(payload as androidx.compose.runtime.saveable.m_2)
        4 -> e0_2.a(payload as e0_2)
        5 -> o0_2.g(payload as z0)
        6 -> HostHandle(payload as Host)
        7 -> {
            (payload as ClickTarget).onClick.invoke()
            Unit
        }
        8 -> (payload as ValueBox).value
        9 -> {
            (payload as ScrollState2).activeState.value as Boolean
            Unit
        }
        10 -> {
            (payload as InboxViewModel).refresh()
            Unit
        }
        11 -> {
            val opts = payload as NearbyViewModel
            // The current flag is read once before updating, so the same negated value reaches the
            // UI state, the store and the coroutine; for example, false becomes true in all three.
            val cur = opts.state.value.ghostMode
            val nu = !cur
            opts.state.update { DiscoverUiState.copyWith(it, null, false, null, 0, nu, false, null, false, false, 991) }
            opts.store.setGhostMode(nu)
            // The coroutine launched through o0_2.h(opts) receives the new flag, so the work it
            // starts follows the toggled value rather than the old one.
            o0_2.h(opts).launch(block = GameActionCoroutine(opts, nu, null, 0))
            Unit
        }
        12 -> {
            (payload as a0_2).clear()
            Unit
        }
        13 -> {
            (payload as PollingHost).state.update { PokerUiState.copyWith(it, null, false, 0, false, null, 223) }
            Unit
        }
        14 -> {
            (payload as HomeViewModel).state.update { RogueUiState.copyWith(it, null, false, 0, 47) }
            Unit
        }
        15 -> {
            (payload as RoomViewModel).state.update {
                RoomChatUiState.copyWith(
                    it, null, null, null, false, null, null, null, null, false, false, 0L,
                    false, null, 16383,
                )
            }
            Unit
        }
        16 -> {
            // Class-path roots: plain directories first, then jar archives found through their manifests.
            val store = payload as ResourceStore
            val classLoader = store.classLoader
            val fileStore = store.fileStore
            val directories = ArrayList<Any>()
            // Only roots reached through the file protocol become directories, and URLs with any
            // other scheme from the class loader are skipped.
            for (url in Collections.list(classLoader.getResources(""))) {
                if (url.protocol == "file") {
                    directories.add(Pair(fileStore, PathFactory.fromFile(File(url.toURI()))))
                }
            }
            val archives = ArrayList<Any>()
            for (url in Collections.list(classLoader.getResources("META-INF/MANIFEST.MF"))) {
                val s = url.toString()
                // Only jar:file: URLs that contain a "!" separator are used; any other manifest
                // URL yields -1 and is skipped.
                val end = if (s.startsWith("jar:file:")) s.lastIndexOf("!") else -1
                if (end != -1) {
                    // substring(4, end) drops the "jar:" prefix and the entry path, so
                    // "jar:file:/a/b.jar!/META-INF/MANIFEST.MF" becomes "file:/a/b.jar", which
                    // URI.create turns into the archive's file.
                    val archive = ArchiveOpener.open(
                        PathFactory.fromFile(File(URI.create(s.substring(4, end)))),
                        fileStore,
                        IndexedLambda(7),
                    )
                    archives.add(Pair(archive, ResourceStore.rootPath))
                }
            }
            // The result lists every directory root before every archive root, and each group
            // keeps the order of its class-loader enumeration.
            directories + archives
        }
        17 -> ImageLoader.Builder.f(payload as ImageLoader.Builder)
        18 -> ImageLoader.Builder.b(payload as LoaderSettings)
        19 -> BitmapFactoryDecoder.a(payload as BitmapFactoryDecoder)
        20 -> NetworkFetcher.Factory.a(payload as ImageLoader)
        21 -> OkHttpNetworkFetcher.i(payload as Call.Factory)
        22 -> SvgDecoder.c(payload as SvgDecoder)
        // Maps the source to two levels: a value of 1.0 or more gives 1f, and anything lower, such
        // as 0.5, gives 0.3f.
        23 -> if ((payload as FloatSource).invoke() >= 1f) 1f else 0.3f
        24 -> ServiceExtKt.a(payload as Service)
        25 -> {
            val j = (payload as AttachmentOwner).attachment
            // A null attachment is left alone, so dispose is called only when an attachment
            // exists.
            if (j != null) Disposer.dispose(j)
            Unit
        }
        26 -> Label(payload as String)
        // Kinds 27 and 28 both return the payload unchanged.
        27 -> payload
        28 -> payload
        else -> {
            (payload as ToggleNode).onToggle.invoke(!(payload as ToggleNode).checked)
            Unit
        }
    }
}
