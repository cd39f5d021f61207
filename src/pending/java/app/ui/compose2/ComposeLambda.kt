/*
 * Bundles many unrelated three-argument callbacks into one Function3, whose invoke picks a branch
 * by kind and casts captured and the three arguments to the types that branch expects. Kinds 1 to
 * 4 emit composable content: each asks the composer whether to run, wraps its work in paired trace
 * events and otherwise skips to the group end. Kinds 5, 12 and 13 build modifiers inside a replace
 * group and keep values in remembered slots read in a fixed order; kind 5 creates a kind 6
 * instance that does the measuring. Kinds 0 and 6 measure one child and report the result, kind 9
 * checks and applies a pair of offsets, and the rest hand their work to captured.
 */
package app.ui.compose2

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import app.localization.LocalizedStrings
import app.navigation.ComposeLambda2
import app.ui.AppColors
import app.ui.AppDimens
import app.vicinity.ui.RoomViewModel
import app.ui.compose2.f7
import app.ui.compose2.g7
import app.ui.compose2.r6_2
import app.ui.compose2.t5_2
import app.ui.compose2.v5_2
import com.ixverix.vicinity.data.LegalText
import com.ixverix.vicinity.data.LocationStatus
import com.ixverix.vicinity.data.RoomMember
import com.ixverix.vicinity.data.t
import kotlin.jvm.functions.Function3
import java.util.Arrays

// Three-argument lambdas selected by kind: composable content, layout measuring, modifiers and cancellation callbacks
class ComposeLambda(
    @JvmField val captured: Any?,
    @JvmField val kind: Int
) : Function3<Any?, Any?, Any?, Any?> {

    /**
     * Ignores owner and fixes kind at 10, so invoking the result runs only the branch that stores
     * null through u8.c_2.h and calls g(null) on the lock.
     */
    constructor(lock: u8.c_2, owner: u8.b_2) : this(lock, 10)

    /**
     * Each branch casts with as, so a mismatch between kind and the actual argument types throws
     * ClassCastException rather than falling through; kinds outside 0 to 13 reach the final else.
     */
    override fun invoke(first: Any?, second: Any?, third: Any?): Any? = when (kind) {
        0 -> {
            val ss = captured as v5_2
            val ms = first as p2.v0_2
            val initialSize = (second as p2.s0_2).F((third as o3.a_2).a)
            // When o3.f_2.b(NaN, NaN) returns true, location is half of initialSize.h if ss.r is
            // Vertical and half of initialSize.i otherwise, using integer division (h = 201 gives
            // 100); when it returns false, location comes from ms.c0(NaN).
            val location = if (o3.f_2.b(Float.NaN, Float.NaN)) {
                if (ss.r == x.o1_2.Vertical) initialSize.h / 2 else initialSize.i / 2
            } else {
                ms.c0(Float.NaN)
            }
            // Reports the child's h and i as the layout size, together with a one-entry map from
            // t5_2.f to location and a b0.l_2 built from the child with 6.
            ms.k0(initialSize.h, initialSize.i, j7.c0_2.r0(Pair(t5_2.f, location)), b0.l_2(initialSize, 6))
        }
        1 -> {
            val locationStatus = captured as LocationStatus
            val Row = first as b0.b2_2
            val composer = second as Composer
            val flags = third as Int
            // The low bits of flags follow the Compose changed-bit convention: the first argument
            // is false only when bit 0x10 is set and bit 0x01 is clear, so flags 16 gives false
            // and 17 gives true, which lets the composer skip when inputs are unchanged.
            if (composer.shouldExecute((flags and 0x11) != 16, flags and 1)) {
                if (isTraceInProgress()) {
                    // Each traceEventStart here is matched by the traceEventEnd after the text
                    // call, so the nested typography trace must close first to keep the pairs
                    // balanced.
                    traceEventStart(1860628111, flags, -1,
                        "com.ixverix.vicinity.ui.screens.NoLocationBanner.<anonymous>.<anonymous> (DiscoverScreen.kt:685)")
                }
                val groupKey: Int
                val labelKey: String
                // NO_FIX and MOCKED pick the retry label, and every other status picks turnOn; the
                // group key changes with the label, so each choice occupies its own group.
                if (locationStatus != LocationStatus.NO_FIX && locationStatus != LocationStatus.MOCKED) {
                    groupKey = -875528233
                    labelKey = "location.turnOn"
                } else {
                    groupKey = -875592744
                    labelKey = "location.retry"
                }
                val label = LocalizedStrings.groupedText(composer, groupKey, labelKey, composer, 6)
                if (isTraceInProgress()) {
                    traceEventStart(-942794935, 0, -1,
                        "androidx.compose.material3.MaterialTheme.<get-typography> (MaterialTheme.kt:129)")
                }
                // Typography comes from the g7.a composition local; this branch uses its n entry
                // as the style and AppColors.accent as the color.
                val typography = composer.consume(g7.a) as f7
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
                r6_2.b(label, null, AppColors.accent, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, typography.n, composer, 0x180, 0, 131066)
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            } else {
                // Skipping leaves the previously emitted content in place when the composer
                // reports nothing to redo.
                composer.skipToGroupEnd()
            }
            Unit
        }
        2 -> {
            // Kind 2 shows copy.cta with typography.m and leaves the color at 0L, whereas kinds 1,
            // 3 and 4 pass an AppColors value.
            val copy = captured as LegalText.Copy
            val Button = first as b0.b2_2
            val composer = second as Composer
            val flags = third as Int
            if (composer.shouldExecute((flags and 0x11) != 16, flags and 1)) {
                if (isTraceInProgress()) {
                    traceEventStart(-798006223, flags, -1,
                        "com.ixverix.vicinity.ui.screens.LegalGateScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous> (LegalGateScreen.kt:172)")
                }
                val cta = copy.cta
                if (isTraceInProgress()) {
                    traceEventStart(-942794935, 0, -1,
                        "androidx.compose.material3.MaterialTheme.<get-typography> (MaterialTheme.kt:129)")
                }
                val typography = composer.consume(g7.a) as f7
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
                r6_2.b(cta, null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, typography.m, composer, 0x0, 0, 131070)
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
        3 -> {
            val member = captured as RoomMember
            val lazyItem = first as d0.d_2
            val composer = second as Composer
            val flags = third as Int
            if (composer.shouldExecute((flags and 0x11) != 16, flags and 1)) {
                if (isTraceInProgress()) {
                    traceEventStart(1446677261, flags, -1,
                        "com.ixverix.vicinity.ui.screens.WhisperSheet.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (RoomChatScreen.kt:891)")
                }
                // Kind 3 passes the whisper.start template, the "%s" token and member.name to
                // h8.u_2.i0, then shows the result with typography.l and AppColors.textSecondary.
                val whisperText = h8.u_2.i0(t("whisper.start", composer, 6), "%s", member.name)
                if (isTraceInProgress()) {
                    traceEventStart(-942794935, 0, -1,
                        "androidx.compose.material3.MaterialTheme.<get-typography> (MaterialTheme.kt:129)")
                }
                val typography = composer.consume(g7.a) as f7
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
                val style = typography.l
                val color = AppColors.textSecondary
                // The modifier passes r1.o_2.a through b0.d_2.C with 40, the same call kind 4
                // makes with 20 for its column.
                r6_2.b(whisperText, b0.d_2.C(r1.o_2.a, 0.0f, 40, 1), color, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, style, composer, 432, 0, 131064)
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
        4 -> {
            // Kind 4 creates a layout node itself. The node start, the updater writes, the content
            // and endNode must stay in this order, because every startReusableNode has to be
            // closed by endNode before the group ends.
            val roomViewModel = captured as RoomViewModel
            val lazyItem = first as d0.d_2
            val composer = second as Composer
            val flags = third as Int
            if (composer.shouldExecute((flags and 0x11) != 16, flags and 1)) {
                if (isTraceInProgress()) {
                    traceEventStart(1418674659, flags, -1,
                        "com.ixverix.vicinity.ui.screens.RoomChatScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (RoomChatScreen.kt:390)")
                }
                // Column(fillMaxWidth, vertical padding) laid out by hand
                val columnModifier = b0.d_2.C(androidx.compose.foundation.layout.b_2.e(r1.o_2.a, 1.0f), 0.0f, 20, 1)
                val horizontalAlignment = r1.c_2.u
                val measurePolicy = b0.z_2.a(b0.j.c, horizontalAlignment, composer, 48)
                // The key hash is reduced to an Int with hashCode before it is stored on the node.
                val compositeKeyHash = androidx.compose.runtime.m_2.getCurrentCompositeKeyHashCode(composer, 0).hashCode()
                val localMap = composer.currentCompositionLocalMap
                val materializedModifier = r1.a_2.c(composer, columnModifier)
                val factory = r2.g_2.b
                // Runs before any node call, so a composer without an applier is reported here
                // rather than later inside createNode.
                if (composer.applier == null) {
                    androidx.compose.runtime.m_2.invalidApplier()
                }
                composer.startReusableNode()
                // While inserting, a fresh node comes from factory; on recomposition the existing
                // node is reused, and only the updater writes below change it.
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                val updater = androidx.compose.runtime.w5.constructor_impl(composer)
                androidx.compose.runtime.w5.set_impl_2(updater, measurePolicy, r2.g_2.f)
                androidx.compose.runtime.w5.set_impl_2(updater, localMap, r2.g_2.e)
                androidx.compose.runtime.w5.init_impl_2(updater, compositeKeyHash, r2.g_2.g)
                androidx.compose.runtime.w5.reconcile_impl(updater, r2.g_2.h)
                androidx.compose.runtime.w5.set_impl_2(updater, materializedModifier, r2.g_2.d)
                // The template gets roomViewModel.name as its only format argument. Arrays.copyOf
                // of a one-element array just yields another one-element array, so a template
                // "%s!" with name Lobby formats to "Lobby!".
                val title = String.format(t("chat.welcomeRoom", composer, 6), *Arrays.copyOf(arrayOf<Any?>(roomViewModel.name), 1))
                if (isTraceInProgress()) {
                    traceEventStart(-942794935, 0, -1,
                        "androidx.compose.material3.MaterialTheme.<get-typography> (MaterialTheme.kt:129)")
                }
                // The local is kept in typographyLocal so both text children can read it; the
                // title uses typography.i and the description uses typography2.l.
                val typographyLocal = g7.a
                val typography = composer.consume(typographyLocal) as f7
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
                r6_2.b(title, null, AppColors.textPrimary, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, typography.i, composer, 0x180, 0, 131066)
                b0.d_2.h(androidx.compose.foundation.layout.b_2.g(r1.o_2.a, AppDimens.spacing), composer, 6)
                val desc = t("chat.welcomeRoomDesc", composer, 6)
                if (isTraceInProgress()) {
                    traceEventStart(-942794935, 0, -1,
                        "androidx.compose.material3.MaterialTheme.<get-typography> (MaterialTheme.kt:129)")
                }
                val typography2 = composer.consume(typographyLocal) as f7
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
                r6_2.b(desc, null, AppColors.textSecondary, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, typography2.l, composer, 0x180, 0, 131066)
                // Closes the node opened by startReusableNode, after all of its content has been
                // emitted.
                composer.endNode()
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
        5 -> {
            // Kind 5 returns a composed modifier: it opens a replace group and reads three s2.l1_2
            // locals. Its four rememberedValue reads are positional, so they must keep this order
            // and run on every pass; a conditional remember placed between them would shift every
            // later slot.
            val originalStyle = captured as c3.o0_2
            val computedModifier = first as r1.r_2
            val composer = second as Composer
            val flags = third as Int
            composer.startReplaceGroup(1582736677)
            if (isTraceInProgress()) {
                traceEventStart(1582736677, flags, -1,
                    "androidx.compose.foundation.text.textFieldMinSize.<anonymous> (TextFieldSize.kt:37)")
            }
            val density = composer.consume(s2.l1_2.h) as o3.c_2
            val fontResolver = composer.consume(s2.l1_2.k) as g3.d_2
            val layoutDir = composer.consume(s2.l1_2.n) as o3.m_2
            // The resolved style is recomputed only when originalStyle or the layout direction's
            // ordinal changed, or on first composition, when the slot still holds Composer.Empty.
            val styleChanged = composer.changed(originalStyle) or composer.changed(layoutDir.ordinal)
            var rememberedStyle = composer.rememberedValue()
            if (styleChanged || rememberedStyle === Composer.Empty) {
                rememberedStyle = a.a_2.I(originalStyle, layoutDir)
                composer.updateRememberedValue(rememberedStyle)
            }
            val resolvedStyle = rememberedStyle as c3.o0_2
            val fontChanged = composer.changed(fontResolver) or composer.changed(resolvedStyle)
            var rememberedTypeface = composer.rememberedValue()
            if (fontChanged || rememberedTypeface === Composer.Empty) {
                val spanStyle = resolvedStyle.a
                val fontFamily = spanStyle.f
                val weight = spanStyle.c
                // Missing parts fall back to defaults before resolving: a null weight becomes
                // g3.k_2.j_2, a null style gives 0 and a null synthesis gives 65535. The resolver
                // must be a g3.e_2, or the cast throws.
                val fontWeight = if (weight == null) g3.k_2.j_2 else weight
                val style = spanStyle.d
                val fs = if (style != null) style.a else 0
                val ft = spanStyle.e
                val fontSynthesis = if (ft != null) ft.a else 65535
                rememberedTypeface = (fontResolver as g3.e_2).b(fontFamily, fontWeight, fs, fontSynthesis)
                composer.updateRememberedValue(rememberedTypeface)
            }
            // The remembered resolver result is cast to androidx.compose.runtime.r5_2, and its
            // value is the typeface that is compared below.
            val typefaceState = rememberedTypeface as androidx.compose.runtime.r5_2
            var rememberedSize = composer.rememberedValue()
            val composerCompanion = Composer.Companion
            // The size holder is created only once and starts from originalStyle rather than the
            // resolved style; if resolution changed the style, the comparison below updates the
            // holder on the same pass.
            if (rememberedSize === composerCompanion.Empty) {
                val initialTypeface = typefaceState.value
                val newSizeState = k0.d1_2()
                rememberedSize = newSizeState
                newSizeState.a = layoutDir
                newSizeState.b = density
                newSizeState.c = fontResolver
                newSizeState.d = originalStyle
                newSizeState.e = initialTypeface
                newSizeState.f = k0.v0_2.b(originalStyle, density, fontResolver)
                composer.updateRememberedValue(rememberedSize)
            }
            val minSizeState = rememberedSize as k0.d1_2
            val localsVal = typefaceState.value
            // A change in layout direction, density, resolver, resolved style or typeface rewrites
            // all five fields and recomputes f through k0.v0_2.b from the new style, density and
            // resolver.
            if (layoutDir != minSizeState.a || density != minSizeState.b || fontResolver != minSizeState.c ||
                resolvedStyle != minSizeState.d || localsVal != minSizeState.e) {
                minSizeState.a = layoutDir
                minSizeState.b = density
                minSizeState.c = fontResolver
                minSizeState.d = resolvedStyle
                minSizeState.e = localsVal
                minSizeState.f = k0.v0_2.b(resolvedStyle, density, fontResolver)
            }
            // The holder is remembered, so the kind 6 lambda is rebuilt only when changedInstance
            // sees a different holder. That lambda reads minSizeState.f on each measure, so
            // updates made above take effect without a new lambda.
            val changedInstance = composer.changedInstance(minSizeState)
            var rememberedMeasure = composer.rememberedValue()
            if (changedInstance || rememberedMeasure === composerCompanion.Empty) {
                rememberedMeasure = ComposeLambda(minSizeState, 6)
                composer.updateRememberedValue(rememberedMeasure)
            }
            @Suppress("UNCHECKED_CAST")
            val layoutModifier = p2.a0_2.k(r1.o_2.a, rememberedMeasure as Function3<Any?, Any?, Any?, Any?>)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
            // Closes the group opened with key 1582736677; the modifier returned by p2.a0_2.k is
            // the branch result.
            composer.endReplaceGroup()
            layoutModifier
        }
        6 -> {
            val minSizeState = captured as k0.d1_2
            val measureScope = first as p2.v0_2
            val measurable = second as p2.s0_2
            val constraints = third as o3.a_2
            // f packs two Ints into one Long, with the high 32 bits used for the first bound and
            // the low 32 bits for the second; f = (48 shl 32) or 24 gives 48 and 24. Each half is
            // passed with the matching constraint bounds to io.sentry.config.a_2.m before the
            // child is measured.
            val minSize = minSizeState.f
            val packedConstraints = constraints.a
            val minWidth = o3.a_2.j(packedConstraints)
            val measurePlaceable = measurable.F(o3.a_2.a(
                packedConstraints,
                io.sentry.config.a_2.m((minSize shr 32).toInt(), minWidth, o3.a_2.h(constraints.a)),
                0,
                io.sentry.config.a_2.m((minSize and 0xFFFFFFFFL).toInt(), o3.a_2.i(constraints.a), o3.a_2.g(constraints.a)),
                0, 10))
            // Reports the child's own h and i, so the layout takes the measured size.
            val w = measurePlaceable.h
            val h = measurePlaceable.i
            measureScope.k0(w, h, j7.w_2.h, b0.l_2(measurePlaceable, 11))
        }
        7 -> {
            // Kind 7 passes only the Throwable to the captured k0.a_2; the second argument is
            // ignored and the third is only cast.
            val dispatcher = captured as k0.a_2
            val param1 = first as Throwable?
            val context = third as m7.h_2?
            dispatcher.invoke(param1)
            Unit
        }
        8 -> {
            val decodeArgument = captured as m8.n_2
            // first must be null, and any other value throws ClassCastException. The result wraps
            // the third argument and captured in a kind 20 ComposeLambda2.
            if (first != null) {
                throw ClassCastException()
            }
            ComposeLambda2(20, third, decodeArgument)
        }
        9 -> {
            val textManager = captured as t0.g_2
            // Kind 9 returns a Boolean that is true only when the offsets were applied. Unless
            // boolVal is true, both offsets are first mapped through textManager.p.c.
            var intVal = first as Int
            var intVal2 = second as Int
            val boolVal = third as Boolean
            if (!boolVal) {
                intVal = textManager.p.c(intVal)
            }
            if (!boolVal) {
                intVal2 = textManager.p.c(intVal2)
            }
            // Returns false when textManager.n is false, or when the pair equals the current
            // selection packed in k.b, with the start in the high 32 bits and the end in the low
            // 32 bits.
            if (textManager.n) {
                val selection = textManager.k.b
                c3.n0_2.c
                if (intVal != (selection shr 32).toInt() || intVal2 != (selection and 0xFFFFFFFFL).toInt()) {
                    // Offsets are checked with min and max, so reversed pairs pass. With a text of
                    // length 5, (4, 1) is accepted, while (2, 7) fails and clears the state
                    // instead.
                    if (Math.min(intVal, intVal2) >= 0 && Math.max(intVal, intVal2) <= textManager.k.a.i.length) {
                        // Only a pair with different offsets and boolVal false calls q.h(true); a
                        // collapsed pair, or boolVal true, resets q with t(false) and None.
                        if (!boolVal && intVal != intVal2) {
                            textManager.q.h(true)
                        } else {
                            val selectionState = textManager.q
                            selectionState.t(false)
                            selectionState.q(k0.c0_2.None)
                        }
                        // The new range is sent to textManager.l.v as an h3.z_2 built from the
                        // current text and u6.c_2.j(intVal, intVal2).
                        val action = textManager.l.v
                        val text = textManager.k.a
                        val range = u6.c_2.j(intVal, intVal2)
                        action.invoke(h3.z_2(text, range, null))
                        true
                    } else {
                        val selectionState = textManager.q
                        selectionState.t(false)
                        selectionState.q(k0.c0_2.None)
                        false
                    }
                } else {
                    false
                }
            } else {
                false
            }
        }
        10 -> {
            // Kind 10, the branch the secondary constructor selects, ignores its arguments: it
            // stores null through u8.c_2.h on captured and then calls g(null).
            val decodeArgument = captured as u8.c_2
            val param1 = first as Throwable?
            val param2 = second as Unit?
            val context = third as m7.h_2?
            u8.c_2.h.set(decodeArgument, null)
            decodeArgument.g(null)
            Unit
        }
        11 -> {
            // Kind 11 ignores its arguments and only calls c() on captured.
            val decodeArgument = captured as u8.h_2
            val param1 = first as Throwable?
            val param2 = second as Unit?
            val context = third as m7.h_2?
            decodeArgument.c()
            Unit
        }
        12 -> {
            // Kinds 12 and 13 share one shape and differ only in group key, in the selector passed
            // to okhttp3.internal.http2.f_2 (9 or 11) and in the one passed to v0.x0 (0 or 2).
            val decodeArgument = captured as v0.t0_2
            val computedModifier = first as r1.r_2
            val composer = second as Composer
            val flags = third as Int
            composer.startReplaceGroup(-1914520728)
            if (isTraceInProgress()) {
                traceEventStart(-1914520728, flags, -1,
                    "androidx.compose.foundation.text.selection.selectionMagnifier.<anonymous> (SelectionManager.android.kt:51)")
            }
            // This reads the same s2.l1_2.h local that kind 5 reads as density.
            val localLayoutDir = composer.consume(s2.l1_2.h) as o3.c_2
            var rememberedState = composer.rememberedValue()
            val composerCompanion = Composer.Companion
            // A state seeded with o3.l_2(0L) is remembered once, and this same state object is
            // passed to both callbacks.
            if (rememberedState === composerCompanion.Empty) {
                rememberedState = mutableStateOf(o3.l_2(0L))
                composer.updateRememberedValue(rememberedState)
            }
            val localState = rememberedState as androidx.compose.runtime.k2_2
            val selectionObserver = composer.changedInstance(decodeArgument)
            var observerCallback = composer.rememberedValue()
            // The first callback is rebuilt when the captured instance changes and the second when
            // the value read from s2.l1_2.h changes; otherwise the remembered ones are reused.
            if (selectionObserver || observerCallback === composerCompanion.Empty) {
                observerCallback = okhttp3.internal.http2.f_2(9, decodeArgument, localState)
                composer.updateRememberedValue(observerCallback)
            }
            val observerLambda = observerCallback as Function0<*>
            val onClickCallback = composer.changed(localLayoutDir)
            var callback = composer.rememberedValue()
            if (onClickCallback || callback === composerCompanion.Empty) {
                callback = v0.x0(localLayoutDir, localState, 0)
                composer.updateRememberedValue(callback)
            }
            val onClickLambda = callback as Function1<*, *>
            v0.q0_2.a
            // Both callbacks are combined in a kind 21 ComposeLambda2 and applied to the incoming
            // modifier through r1.a_2.a; the result becomes the branch value once the group ends.
            val magnifierModifier = r1.a_2.a(computedModifier, ComposeLambda2(21, observerLambda, onClickLambda))
            if (isTraceInProgress()) {
                traceEventEnd()
            }
            composer.endReplaceGroup()
            magnifierModifier
        }
        13 -> {
            // Same steps as kind 12, built on a v0.n1_2 under its own group key 1980580247.
            val decodeArgument = captured as v0.n1_2
            val computedModifier = first as r1.r_2
            val composer = second as Composer
            val flags = third as Int
            composer.startReplaceGroup(1980580247)
            if (isTraceInProgress()) {
                traceEventStart(1980580247, flags, -1,
                    "androidx.compose.foundation.text.selection.textFieldMagnifier.<anonymous> (TextFieldSelectionManager.android.kt:54)")
            }
            val composerLayoutDir = composer.consume(s2.l1_2.h) as o3.c_2
            var rememberedState = composer.rememberedValue()
            val composerCompanion = Composer.Companion
            if (rememberedState === composerCompanion.Empty) {
                rememberedState = mutableStateOf(o3.l_2(0L))
                composer.updateRememberedValue(rememberedState)
            }
            val composerState = rememberedState as androidx.compose.runtime.k2_2
            val selectionObserver = composer.changedInstance(decodeArgument)
            var observerCallback = composer.rememberedValue()
            if (selectionObserver || observerCallback === composerCompanion.Empty) {
                observerCallback = okhttp3.internal.http2.f_2(11, decodeArgument, composerState)
                composer.updateRememberedValue(observerCallback)
            }
            val observerLambda = observerCallback as Function0<*>
            val onClickCallback = composer.changed(composerLayoutDir)
            var callback = composer.rememberedValue()
            if (onClickCallback || callback === composerCompanion.Empty) {
                callback = v0.x0(composerLayoutDir, composerState, 2)
                composer.updateRememberedValue(callback)
            }
            val onClickLambda = callback as Function1<*, *>
            v0.q0_2.a
            val magnifierModifier = r1.a_2.a(computedModifier, ComposeLambda2(21, observerLambda, onClickLambda))
            if (isTraceInProgress()) {
                traceEventEnd()
            }
            composer.endReplaceGroup()
            magnifierModifier
        }
        else -> {
            // Every kind outside 0 to 13 lands here: captured must be a Function1, and it receives
            // a new x1.b_2 made from the second argument's c, while the first and third arguments
            // are only cast.
            @Suppress("UNCHECKED_CAST")
            val onConfirmLambda = captured as Function1<Any?, Any?>
            val previous = first as l2.w_2?
            val selectionManager = second as l2.w_2
            val offset = third as x1.b_2?
            val localLayoutDir = selectionManager.c
            onConfirmLambda.invoke(x1.b_2(localLayoutDir))
            Unit
        }
    }
}
