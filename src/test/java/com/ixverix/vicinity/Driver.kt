package com.ixverix.vicinity

import android.graphics.Bitmap
import androidx.compose.ui.graphics.asAndroidBitmap
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.captureToImage
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isFocused
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.isRoot
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ActivityScenario
import java.io.File
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper

/**
 * The host's part of the start command (tools/start): Robolectric plays the device, and each line
 * on standard input is one action: `tap <text>`, `type <text>`, `back`, `screen`, `shot <file.png>`,
 * `quit`. Not a test: surefire leaves it out, and tools/start runs it through JUnitCore.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class Driver {
    @get:Rule val compose = createEmptyComposeRule()

    @Test
    fun run() {
        AppRule.loopbackImages()
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            settle()
            println("device ready; commands: tap <text>, type <text>, back, screen, shot <file.png>, quit")
            val input = System.`in`.bufferedReader()
            while (true) {
                print("> ")
                System.out.flush()
                val line = input.readLine()?.trim() ?: break
                val command = line.substringBefore(' ')
                val arg = line.substringAfter(' ', "")
                try {
                    when (command) {
                        "" -> {}
                        "quit" -> break
                        "tap" -> {
                            // An exact text wins over a partial one ("Create" in a dialog over a "Create room" button).
                            val exact = compose.onAllNodes(hasText(arg) or hasContentDescription(arg))
                            val node = if (exact.fetchSemanticsNodes().isNotEmpty()) exact[0]
                            else compose.onAllNodes(hasText(arg, substring = true) or hasContentDescription(arg, substring = true))[0]
                            // The device's screen is small: a node below the fold is scrolled to first.
                            runCatching { node.performScrollTo() }
                            node.performClick()
                        }
                        "type" -> {
                            val focused = compose.onAllNodes(hasSetTextAction() and isFocused()).fetchSemanticsNodes()
                            // Each window keeps its own focus; the topmost one (a sheet or dialog) comes last.
                            if (focused.isNotEmpty()) compose.onAllNodes(hasSetTextAction() and isFocused())[focused.size - 1].performTextInput(arg)
                            else compose.onAllNodes(hasSetTextAction())[0].performTextInput(arg)
                        }
                        "back" -> scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }
                        "screen" -> {}
                        "shot" -> {
                            val bitmap = compose.onRoot().captureToImage().asAndroidBitmap()
                            File(arg).outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
                            println("saved $arg")
                        }
                        else -> println("unknown command: $command")
                    }
                    settle()
                    if (command == "screen" || command == "tap" || command == "back") printScreen()
                } catch (e: Throwable) {
                    println("failed: ${e.message?.lineSequence()?.firstOrNull()}")
                }
            }
        }
    }

    /** Lets network replies and timers that are due land on the main thread. */
    private fun settle() {
        repeat(5) {
            Thread.sleep(120)
            ShadowLooper.idleMainLooper()
            compose.waitForIdle()
        }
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
