package com.ixverix.vicinity

import android.app.Application
import android.app.Notification
import android.app.NotificationManager
import android.app.Service
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.os.Looper
import android.service.notification.StatusBarNotification
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.asAndroidBitmap
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.SemanticsNodeInteraction
import androidx.compose.ui.test.TouchInjectionScope
import androidx.compose.ui.test.captureToImage
import androidx.compose.ui.test.click
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isFocused
import androidx.compose.ui.test.junit4.v2.createEmptyComposeRule
import androidx.compose.ui.test.longClick
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.isRoot
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performImeAction
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTouchInput
import androidx.test.core.app.ApplicationProvider
import androidx.test.espresso.Espresso
import java.io.File
import java.time.Duration
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import kotlin.concurrent.thread
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The host's part of the start command (tools/start): Robolectric plays the device, and each line
 * on standard input is one action: `tap <text>` or `tap <x>,<y>`, `hold` (a long press) the same,
 * `type <text>`, `enter` (the keyboard's action key), `back`, `home`, `screen`, `notes` (the
 * notifications shown), `open` (the app's icon), `open <n>` (a tap on a notification),
 * `shot <file.png>`, `quit`. Not a test: surefire leaves it out, and tools/start runs it through
 * JUnitCore.
 *
 * The device is a common phone (411 × 891 dp) whose user has allowed every permission the manifest
 * asks for, with a location fix (`TELA_LOCATION=lat,lng`), whose clock follows real time, and which
 * runs the services that the app starts.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
// "large": its framework measures a dialog at up to 440 dp at once, as on large screens. With the
// 320 dp of normal ones a wider dialog is measured twice a frame, relaid out every frame, and
// Robolectric, whose frames don't wait for the display, never gets idle.
@Config(qualifiers = "w411dp-h891dp-large")
class Driver {
    // The v2 rule resumes the screens' coroutines on the main thread, as a phone does.
    @get:Rule val compose = createEmptyComposeRule()

    private val app: Application = ApplicationProvider.getApplicationContext()
    private val services = HashMap<String, ServiceController<out Service>>()
    private var clock = System.nanoTime()
    private var inFront = true
    private var starts = 0

    @Test
    fun run() {
        AppRule.loopbackImages()
        val requested = app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PERMISSIONS).requestedPermissions
        shadowOf(app).grantPermissions(*requested.orEmpty())
        val (lat, lng) = (System.getenv("TELA_LOCATION") ?: "40.7128,-74.0060").split(',').map { it.trim().toDouble() }
        AppRule.deviceAt(lat, lng)
        // Lines are read on their own thread, so the device lives on while the user thinks.
        val commands = LinkedBlockingQueue<String>()
        thread(isDaemon = true) {
            System.`in`.bufferedReader().forEachLine { commands.put(it) }
            commands.put("quit")
        }
        // Driven through its controller, as the system drives it: ActivityScenario stops following an
        // activity whose intent a notification replaced, and would wait for it forever.
        val device = Robolectric.buildActivity(MainActivity::class.java, Intent.makeMainActivity(ComponentName(app, MainActivity::class.java))).setup()
        settle()
        println("device ready; commands: tap <text>|<x>,<y>, hold <text>|<x>,<y>, type <text>, enter, back, home, screen, notes, open [n], shot <file.png>, quit")
        while (true) {
            print("> ")
            System.out.flush()
            var line = commands.poll(100, TimeUnit.MILLISECONDS)
            while (line == null) {
                tick()
                line = commands.poll(100, TimeUnit.MILLISECONDS)
            }
            val command = line.trim().substringBefore(' ')
            val arg = line.trim().substringAfter(' ', "")
            try {
                when (command) {
                    "" -> {}
                    "quit" -> break
                    "tap" -> at(arg) { click(it) } ?: find(arg).performClick()
                    "hold" -> at(arg) { longClick(it) } ?: find(arg).performTouchInput { longClick() }
                    "type" -> field().performTextInput(arg)
                    "enter" -> field().performImeAction()
                    // The key goes to the topmost window: an open menu or dialog closes first.
                    "back" -> Espresso.pressBackUnconditionally()
                    "home" -> if (inFront) {
                        device.topActivityResumed(false).pause().stop()
                        inFront = false
                    }
                    "screen" -> {}
                    "notes" -> notifications().forEachIndexed { i, it ->
                        println("$i: ${it.notification.extras.getString(Notification.EXTRA_TITLE)} · ${it.notification.extras.getCharSequence(Notification.EXTRA_TEXT) ?: ""}")
                    }
                    "open" -> {
                        // Alone, as the app's icon: the app comes back to the front. With a number, as a
                        // tap in the shade: the notification's intent reaches the activity, brought to the front.
                        val note = arg.toIntOrNull()?.let { notifications()[it] }
                        if (note != null && note.notification.flags and Notification.FLAG_AUTO_CANCEL != 0) manager().cancel(note.tag, note.id)
                        if (!inFront) device.restart().resume().topActivityResumed(true)
                        inFront = true
                        // Delivered as to a running activity: paused, given the intent, resumed.
                        if (note != null) device.newIntent(shadowOf(note.notification.contentIntent).savedIntent)
                    }
                    "shot" -> {
                        val bitmap = compose.onRoot().captureToImage().asAndroidBitmap()
                        File(arg).outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
                        println("saved $arg")
                    }
                    else -> println("unknown command: $command")
                }
                settle()
                if (command in setOf("screen", "tap", "hold", "back", "open")) printScreen()
            } catch (e: Throwable) {
                println("failed: ${e.message?.lineSequence()?.firstOrNull()}")
            }
        }
        (if (inFront) device.topActivityResumed(false).pause().stop() else device).destroy()
    }

    /**
     * The first node whose text or description is [text] (a clickable one before a title), else
     * contains it, in the topmost window first, as a finger would. When no exact match is composed,
     * the screen's lists are scrolled to one, and only then to a partial one.
     */
    private fun find(text: String): SemanticsNodeInteraction {
        val exact = hasText(text) or hasContentDescription(text)
        val partial = hasText(text, substring = true) or hasContentDescription(text, substring = true)
        for (match in listOf(exact, partial)) {
            if (compose.onAllNodes(match).fetchSemanticsNodes().isNotEmpty()) break
            val lists = compose.onAllNodes(hasScrollAction()).fetchSemanticsNodes().indices.reversed()
            if (lists.any { runCatching { compose.onAllNodes(hasScrollAction())[it].performScrollToNode(match) }.isSuccess }) break
        }
        val top = compose.onAllNodes(isRoot()).fetchSemanticsNodes().last().id
        val inTop = SemanticsMatcher("in the topmost window") { generateSequence(it) { node -> node.parent }.last().id == top }
        val choices = listOf(exact and hasClickAction(), exact, partial)
        val node = (choices.map { it and inTop } + choices)
            .map { compose.onAllNodes(it) }.first { it.fetchSemanticsNodes().isNotEmpty() }[0]
        // The node may stand below the fold of a plain scrolling column.
        runCatching { node.performScrollTo() }
        return node
    }

    /** A touch at [arg], "x,y" in dp from the top left of the topmost window (as a `shot` shows it); null for a text. */
    private fun at(arg: String, gesture: TouchInjectionScope.(Offset) -> Unit): Unit? {
        val xy = arg.split(',').mapNotNull { it.trim().toFloatOrNull() }
        if (xy.size != 2) return null
        val density = app.resources.displayMetrics.density
        val roots = compose.onAllNodes(isRoot())
        roots[roots.fetchSemanticsNodes().size - 1].performTouchInput { gesture(Offset(xy[0] * density, xy[1] * density)) }
        return Unit
    }

    /** The focused text field, else the first one; each window keeps its own focus, the topmost last. */
    private fun field(): SemanticsNodeInteraction {
        val focused = compose.onAllNodes(hasSetTextAction() and isFocused())
        val count = focused.fetchSemanticsNodes().size
        return if (count > 0) focused[count - 1] else compose.onAllNodes(hasSetTextAction())[0]
    }

    private fun manager() = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    private fun notifications(): List<StatusBarNotification> = manager().activeNotifications.toList()

    /** Lets network replies and timers that are due land on the main thread. */
    private fun settle() {
        repeat(5) {
            Thread.sleep(120)
            tick()
        }
    }

    /** Moves the device's clocks by the real time since the last tick and runs what is due then. */
    private fun tick() {
        val now = System.nanoTime()
        val elapsed = (now - clock) / 1_000_000
        clock = now
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(elapsed))
        compose.mainClock.advanceTimeBy(elapsed)
        // The services that the app asked to start run, one instance each, as on a phone.
        while (true) {
            val intent = shadowOf(app).nextStartedService ?: break
            val name = intent.component?.className ?: continue
            @Suppress("UNCHECKED_CAST")
            val service = services.getOrPut(name) {
                Robolectric.buildService(app.classLoader.loadClass(name) as Class<Service>, intent).create()
            }
            service.withIntent(intent).startCommand(0, ++starts)
        }
        // A stopped app shows nothing to wait for.
        if (inFront) compose.waitForIdle()
    }

    private fun printScreen() {
        // A dialog or sheet is a window of its own, so every root is printed, the topmost last.
        val roots = compose.onAllNodes(isRoot(), useUnmergedTree = true).fetchSemanticsNodes()
        println("---- screen ----")
        roots.forEach { walk(it) }
        println("----------------")
    }

    private fun walk(node: SemanticsNode) {
        val config = node.config
        val text = config.getOrNull(SemanticsProperties.Text)?.joinToString(" ")
        val description = config.getOrNull(SemanticsProperties.ContentDescription)?.joinToString(" ")
        when {
            SemanticsActions.SetText in config ->
                println("[field] ${config.getOrNull(SemanticsProperties.EditableText) ?: ""}")
            SemanticsActions.OnClick in config -> {
                // A button's label is usually in its children, so they are printed as its label.
                // Switches and check boxes show their state.
                val state = when (config.getOrNull(SemanticsProperties.ToggleableState)) {
                    androidx.compose.ui.state.ToggleableState.On -> "[x] "
                    androidx.compose.ui.state.ToggleableState.Off -> "[ ] "
                    else -> ""
                }
                println("[button] $state${text ?: description ?: labels(node).joinToString(" ")}")
                return
            }
            text != null -> println(text)
        }
        node.children.forEach { walk(it) }
    }

    private fun labels(node: SemanticsNode): List<String> = node.children.flatMap { child ->
        listOfNotNull(
            child.config.getOrNull(SemanticsProperties.Text)?.joinToString(" "),
            child.config.getOrNull(SemanticsProperties.ContentDescription)?.joinToString(" "),
        ) + labels(child)
    }
}
