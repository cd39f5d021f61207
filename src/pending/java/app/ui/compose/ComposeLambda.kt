/*
 * Packs many small Compose bodies into one two-argument function object: the integer kind, fixed
 * at construction, picks which branch of invoke runs, and first and second carry the two captured
 * values that the branch casts to its own types. Most branches are composable bodies that receive
 * a Composer and a changed bit mask. They skip to the end of their group when the composer reports
 * nothing to redo, and otherwise emit layout nodes and text while caching click and edit callbacks
 * in the composer's remembered slots. Other branches receive a measure scope or density plus
 * constraints and return a measurement result, one receives a Float scroll value, and the fallback
 * branch receives a menu builder and a Context. Kind 3 constructs a kind 4 instance around its
 * content, so those two work as a pair across measurement and composition, and on every path each
 * body must close the groups and nodes it opens, in reverse order.
 */
package app.ui.compose

import android.content.Context
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.runtime.w5
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import app.navigation.ScreenContentLambda
import app.navigation.TabIconContent
import app.navigation.TabItem
import app.ui.screens.ActionLambdas
import app.ui.screens.AdminScreenRows
import app.ui.screens.CallScreenSingletons
import app.ui.screens.ClassifiedsScreenSingletons
import app.ui.screens.DiscoverStyles
import app.ui.screens.FinderScreenSingletons
import app.ui.screens.HandTableComposables
import app.ui.screens.InviteScreenSingletons
import app.ui.screens.MultiActionLambda
import app.ui.screens.ProfileScreenSingletons
import app.ui.screens.ScreenActionRef
import app.ui.theme.AppColors
import app.ui.theme.AppShapes
import app.ui.theme.Spacing
import app.vicinity.ui.AdminUiState
import app.vicinity.ui.CallSession
import app.vicinity.ui.CallState
import app.vicinity.ui.ChatSession
import app.vicinity.ui.ProfileUiState
import app.vicinity.ui.ProfileViewModel
import app.ui.compose2.c6_2
import app.ui.compose2.d6_2
import app.ui.compose2.f7
import app.ui.compose2.g7
import app.ui.compose2.r6_2
import com.ixverix.vicinity.data.AppLanguage
import com.ixverix.vicinity.data.DeviceFacts
import com.ixverix.vicinity.data.GeneralUtils
import com.ixverix.vicinity.data.HandEnds
import com.ixverix.vicinity.data.LocalizationKt
import com.ixverix.vicinity.data.Person

/** Merged lambda bodies; [kind] selects which one [invoke] runs. */
@Suppress("UNCHECKED_CAST")
class ComposeLambda(val kind: Int, val first: Any?, val second: Any?) : Function2<Any?, Any?, Any?> {

    // Language picker dialog content: description plus one selectable row per language.
    private fun languagePickerContent(arg1: Any?, arg2: Any?): Any? {
        // Kind 15 must be constructed with an AppLanguage and a one-argument callback; any other
        // pair makes these casts throw ClassCastException when the dialog is first composed.
        val selected = first as AppLanguage
        val onPick = second as Function1<Any?, Any?>
        val composer = arg1 as Composer
        val changed = arg2 as Int
        // Read once and reused, both for the outer column and for every row's text column inside
        // the loop, so all of them share the same horizontal alignment value.
        val start = r1.c_2.t
        // The low two bits of changed decide the first argument: changed 0 or 1 gives 0 or 1 after
        // masking, which differs from 2, so the body is asked to run; changed 2 or 6 masks to 2,
        // so the composer may skip. When shouldExecute returns false, skipToGroupEnd keeps the UI
        // emitted on the previous pass.
        if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
            // Trace calls only run while a trace is being recorded, so these guards cost a single
            // boolean check in normal use.
            if (isTraceInProgress()) {
                traceEventStart(111414321, changed, -1,
                        "com.ixverix.vicinity.ui.screens.LanguagePickerDialog.<anonymous> (ProfileScreen.kt:580)")
            }
            // Policy, key hash, local map and materialized modifier are all computed before the
            // node is opened, because the updater further down needs each of them as soon as the
            // node exists.
            val columnPolicy = b0.z_2.a(b0.j.c, start, composer, 0)
            val keyHash = androidx.compose.runtime.m_2.getCurrentCompositeKeyHashCode(composer, 0).hashCode()
            val localMap = composer.currentCompositionLocalMap
            val modifier = r1.o_2.a
            val columnModifier = r1.a_2.c(composer, modifier)
            val factory = r2.g_2.b
            // The node sequence is: check the applier, call startReusableNode, then createNode on
            // first insertion or useNode when recomposing an existing node; everything emitted
            // until that node is closed becomes its child.
            if (composer.applier == null) {
                androidx.compose.runtime.m_2.invalidApplier()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            // The values computed above are handed to the updater together with their r2.g_2
            // counterparts in a fixed order: measure policy, local map, key hash, reconcile,
            // modifier. The row and text-column nodes below repeat that same order.
            val updater = w5.constructor_impl(composer)
            w5.set_impl_2(updater, columnPolicy, r2.g_2.f)
            w5.set_impl_2(updater, localMap, r2.g_2.e)
            w5.init_impl_2(updater, keyHash, r2.g_2.g)
            w5.reconcile_impl(updater, r2.g_2.h)
            w5.set_impl_2(updater, columnModifier, r2.g_2.d)
            // The description text is looked up by key through LocalizationKt.t with the composer,
            // so it follows the current app language rather than being a literal.
            val description = LocalizationKt.t("profile.languageDesc", composer, 6)
            if (isTraceInProgress()) {
                // The typography read is wrapped in its own start/end trace pair, nested inside
                // the dialog's trace event; the same pattern recurs for every typography read in
                // this class.
                traceEventStart(-942794935, 0, -1,
                        "androidx.compose.material3.MaterialTheme.<get-typography> (MaterialTheme.kt:129)")
            }
            // Reads the composition local g7.a and casts it to f7; the description, native name
            // and English name each take a different field of this value as their style.
            val typography = composer.consume(g7.a) as f7
            if (isTraceInProgress()) {
                traceEventEnd()
            }
            val descriptionStyle = typography.l
            r6_2.b(description, null, AppColors.textSecondary, 0L, null, 0L, null, null, 0L, 0, false, 0, 0,
                    descriptionStyle, composer, 384, 0, 131066)
            b0.d_2.h(androidx.compose.foundation.layout.b_2.g(modifier, Spacing.medium), composer, 6)
            // The replace group around the loop lets the remembered callbacks inside it be matched
            // by position, so the n-th row reuses the n-th set of remembered slots on
            // recomposition.
            composer.startReplaceGroup(1336406302)
            // One row per enum entry, in declaration order; reordering AppLanguage entries
            // reorders the rows and changes which remembered slot each row uses.
            for (language in AppLanguage.entries) {
                // AppLanguage.entries lists every enum constant once and selected is a non-null
                // AppLanguage, so exactly one row is marked selected on each pass.
                val isSelected = language == selected
                // Only the selected row passes AppColors.accent with 0.12 through y1.t_2.c as its
                // background colour; every other row passes y1.t_2.f, and all rows use the
                // AppShapes.medium clip.
                val rowBackground = v.n_2.e(
                        v1.h_2.c(androidx.compose.foundation.layout.b_2.e(modifier, 1.0f), AppShapes.medium),
                        if (isSelected) y1.t_2.c(AppColors.accent, 0.12f) else y1.t_2.f, y1.e0_2.b)
                // The Boolean or is not short-circuiting, so both changed calls run on every pass
                // and each keeps its own slot; with a short-circuit the second slot would be
                // skipped on some passes and later slots would shift.
                val rememberChanged = composer.changed(onPick) or composer.changed(language.ordinal)
                var onClick = composer.rememberedValue()
                // The click callback is rebuilt only when onPick or the row's ordinal changed, or
                // on first composition when the slot still holds Composer.Empty; otherwise the
                // cached instance is reused so its identity stays stable across recompositions.
                if (rememberChanged || onClick === Composer.Empty) {
                    onClick = MultiActionLambda(onPick, language)
                    composer.updateRememberedValue(onClick)
                }
                // The remembered MultiActionLambda is used as a Function0 here, so it has to
                // implement that interface; the 14f and 13f values are passed along with the
                // clickable background to b0.d_2.B.
                val rowModifier = b0.d_2.B(v.n_2.k(null, rowBackground, false, onClick as Function0<Any?>, 15), 14f, 13f)
                val centerVertically = r1.c_2.r
                // Each row's policy is built with the vertical-centre alignment read just above,
                // so the text column and the check icon share that alignment within the row.
                val rowPolicy = b0.z1_2.a(b0.j.a, centerVertically, composer, 48)
                val rowKeyHash = androidx.compose.runtime.m_2.getCurrentCompositeKeyHashCode(composer, 0).hashCode()
                val rowLocalMap = composer.currentCompositionLocalMap
                val rowMaterialized = r1.a_2.c(composer, rowModifier)
                val rowFactory = r2.g_2.b
                if (composer.applier == null) {
                    androidx.compose.runtime.m_2.invalidApplier()
                }
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(rowFactory)
                } else {
                    composer.useNode()
                }
                // Same updater order as the outer column, but the r2.g_2 setters are kept in
                // locals here because the text column nested below reuses them.
                val rowUpdater = w5.constructor_impl(composer)
                val setMeasurePolicy = r2.g_2.f
                w5.set_impl_2(rowUpdater, rowPolicy, setMeasurePolicy)
                val setLocalMap = r2.g_2.e
                w5.set_impl_2(rowUpdater, rowLocalMap, setLocalMap)
                val setKeyHash = r2.g_2.g
                w5.init_impl_2(rowUpdater, rowKeyHash, setKeyHash)
                val reconcile = r2.g_2.h
                w5.reconcile_impl(rowUpdater, reconcile)
                val setModifier = r2.g_2.d
                w5.set_impl_2(rowUpdater, rowMaterialized, setModifier)
                // The weight passed next is the literal 1.0f, which passes this greater-than-zero
                // check, so c0.a_2.a is not reached on this path.
                if (!(1.0f > 0.0)) {
                    c0.a_2.a("invalid weight; must be greater than zero")
                }
                val weight = b0.j1_2(1.0f, true)
                // The text column inside the row uses the same factory and the start alignment
                // captured at the top, with the weight element as its modifier.
                val textColumnPolicy = b0.z_2.a(b0.j.c, start, composer, 0)
                val textColumnKeyHash = androidx.compose.runtime.m_2.getCurrentCompositeKeyHashCode(composer, 0).hashCode()
                val textColumnLocalMap = composer.currentCompositionLocalMap
                val textColumnModifier = r1.a_2.c(composer, weight)
                if (composer.applier == null) {
                    androidx.compose.runtime.m_2.invalidApplier()
                }
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(rowFactory)
                } else {
                    composer.useNode()
                }
                // Here the first setup steps go through a5.d_2.b and s2.u_2.m, which receive the
                // same policy, local map, key hash and reconcile values that the row passed to w5
                // directly; only the modifier goes through w5.
                val textColumnUpdater = a5.d_2.b(composer, textColumnPolicy, setMeasurePolicy, textColumnLocalMap, setLocalMap)
                s2.u_2.m(textColumnKeyHash, textColumnUpdater, setKeyHash, textColumnUpdater, reconcile)
                w5.set_impl_2(textColumnUpdater, textColumnModifier, setModifier)
                val nativeName = language.nativeName
                if (isTraceInProgress()) {
                    traceEventStart(-942794935, 0, -1,
                            "androidx.compose.material3.MaterialTheme.<get-typography> (MaterialTheme.kt:129)")
                }
                val typographyLocal = g7.a
                val nameTypography = composer.consume(typographyLocal) as f7
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
                val nameStyle = nameTypography.j
                // The selected row's name is drawn in AppColors.accentStrong and all others in
                // AppColors.textPrimary, so the selection is shown by colour and by the check icon
                // together.
                r6_2.b(nativeName, null, if (isSelected) AppColors.accentStrong else AppColors.textPrimary, 0L, null, 0L,
                        null, null, 0L, 0, false, 0, 0, nameStyle, composer, 0, 0, 131066)
                // A second, muted line with the English name appears only when it differs from the
                // native name; a language whose two names are equal shows a single line. Distinct
                // group keys on the two branches let the composer replace content when the
                // condition flips.
                if (language.nativeName != language.englishName) {
                    composer.startReplaceGroup(-967624314)
                    val englishName = language.englishName
                    if (isTraceInProgress()) {
                        traceEventStart(-942794935, 0, -1,
                                "androidx.compose.material3.MaterialTheme.<get-typography> (MaterialTheme.kt:129)")
                    }
                    val englishTypography = composer.consume(typographyLocal) as f7
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                    val englishStyle = englishTypography.o
                    r6_2.b(englishName, null, AppColors.textMuted, 0L, null, 0L, null, null, 0L, 0, false, 0, 0,
                            englishStyle, composer, 384, 0, 131066)
                    composer.endReplaceGroup()
                } else {
                    composer.startReplaceGroup(-967355265)
                    composer.endReplaceGroup()
                }
                // Closes the text column, so the check icon emitted next becomes a sibling after
                // the text column inside the row rather than a third text line.
                composer.endNode()
                // Only the one selected row gets the 18f check icon in AppColors.accent; the other
                // rows open and close an empty group with a different key so the group structure
                // stays balanced.
                if (isSelected) {
                    composer.startReplaceGroup(-1766074983)
                    val checkIcon = t7.a_2.m()
                    val accent = AppColors.accent
                    b1.a1_2.b(checkIcon, null, androidx.compose.foundation.layout.b_2.m(modifier, 18f), accent,
                            composer, 3504, 0)
                    composer.endReplaceGroup()
                } else {
                    composer.startReplaceGroup(-1765776267)
                    composer.endReplaceGroup()
                }
                // Closes the row node; each loop pass opens and closes exactly one row and one
                // text column.
                composer.endNode()
            }
            // Runs once after the loop; its Boolean result alone decides whether a trace event is
            // ended here.
            if (GeneralUtils.closeAndCheckTrace(composer)) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }

    // Text context menu dropdown content.
    private fun contextMenuContent(arg1: Any?, arg2: Any?): Any? {
        // Kind 22 expects an r0.d_2 and an n0.g_2; the first serves both as the remember key and
        // as the receiver of the derived read.
        val menuState = first as r0.d_2
        val dismissState = second as n0.g_2
        val composer = arg1 as Composer
        val changed = arg2 as Int
        if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
            if (isTraceInProgress()) {
                traceEventStart(1315155414, changed, -1,
                        "androidx.compose.foundation.text.contextmenu.internal.OpenContextMenu.<anonymous> (DefaultTextContextMenuDropdownProvider.android.kt:124)")
            }
            // The derived state is rebuilt when menuState differs from the value recorded on the
            // previous pass, or on first composition; otherwise the same State object is kept so
            // its cached result survives recomposition.
            val stateChanged = composer.changed(menuState)
            var dataState = composer.rememberedValue()
            if (stateChanged || dataState === Composer.Empty) {
                // The ScreenActionRef is given menuState, its class, the member name data and that
                // member's JVM signature, and derivedStateOf evaluates it lazily.
                dataState = derivedStateOf(ScreenActionRef(0, menuState, r0.d_2::class.java, "data",
                        "data()Landroidx/compose/foundation/text/contextmenu/data/TextContextMenuData;", 0, 14))
                composer.updateRememberedValue(dataState)
            }
            // Reading value during composition subscribes this body to the derived state, so it
            // recomposes when the menu data changes; the value must be an n0.c_2 or the cast
            // throws.
            p0.j.a(dismissState, (dataState as State<*>).value as n0.c_2, composer, 0)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }

    // Selection container content followed by the start and end selection handles.
    private fun selectionHandlesContent(arg1: Any?, arg2: Any?): Any? {
        // Kind 23 expects the container's composable content and a v0.t0_2 manager.
        val content = first as Function2<Any?, Any?, Any?>
        val manager = second as v0.t0_2
        val composer = arg1 as Composer
        val changed = arg2 as Int
        if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
            if (isTraceInProgress()) {
                traceEventStart(610483127, changed, -1,
                        "androidx.compose.foundation.text.selection.SelectionContainer.<anonymous>.<anonymous>.<anonymous> (SelectionContainer.kt:137)")
            }
            // The wrapped content is always invoked first and unconditionally, so the handles
            // emitted below come after it in the same group, and content still appears when there
            // is no selection.
            content.invoke(composer, 0)
            // Handles need manager.g() to return true and manager.i to hold true; a non-Boolean
            // value in manager.i makes the cast throw.
            if (manager.g() && (manager.i.value as Boolean)) {
                val selection = manager.f()
                // A null selection or one whose a and b are equal gets no handles; for example a
                // collapsed selection with both anchors at the same place falls through to the
                // empty group.
                if (if (selection != null) selection.a != selection.b else false) {
                    // On every path the last endReplaceGroup closes the outermost group opened
                    // here or in the else branches: the null path opens one extra group, the
                    // non-null path opens two, and each inner group is closed before it.
                    composer.startReplaceGroup(-1736224054)
                    // manager.f() is read again rather than reusing selection, and the null case
                    // gets its own group key so the structure stays balanced if that second read
                    // returns null.
                    val current = manager.f()
                    if (current == null) {
                        composer.startReplaceGroup(2011629175)
                    } else {
                        composer.startReplaceGroup(2011629176)
                        composer.startReplaceGroup(-1736222526)
                        // The two-element list holds true then false, so the start handle is
                        // always emitted before the end handle.
                        val handles = a8.a_2.I(arrayOf(true, false))
                        val size = handles.size
                        for (index in 0 until size) {
                            val isStartHandle = handles[index] as Boolean
                            // Keyed on isStartHandle, this observer is built once per handle and
                            // reused afterwards, because each loop pass owns its own positional
                            // slots.
                            val handleChanged = composer.changed(isStartHandle)
                            var observer = composer.rememberedValue()
                            if (handleChanged || observer === Composer.Empty) {
                                observer = v0.s0_2(isStartHandle, manager)
                                composer.updateRememberedValue(observer)
                            }
                            val dragObserver = observer as k0.s0_2
                            val positionChanged = composer.changed(isStartHandle)
                            var positionProvider = composer.rememberedValue()
                            if (positionChanged || positionProvider === Composer.Empty) {
                                // The start handle's provider is built with 1 and the end handle's
                                // with 0, both from the same manager.
                                positionProvider = if (isStartHandle) v0.b0_2(manager, 1) else v0.b0_2(manager, 0)
                                composer.updateRememberedValue(positionProvider)
                            }
                            val position = positionProvider as Function0<Any?>
                            // Each handle takes its direction from the matching anchor of current:
                            // start from a, end from b.
                            val direction: n3.j = if (isStartHandle) current.a.a else current.b.a
                            // Stays 0.0f when there is no selection at this moment, when manager.c
                            // finds no selectable for the anchor, or when that selectable yields a
                            // null layout.
                            var lineHeight = 0.0f
                            if (isStartHandle) {
                                // The line height is taken from a fresh manager.f() read, not from
                                // current; the anchor's b value is the offset passed to k0.j0_2.o.
                                val latest = manager.f()
                                if (latest != null) {
                                    val anchor = latest.a
                                    val selectable = manager.c(anchor)
                                    if (selectable != null) {
                                        val offset = anchor.b
                                        val layout = selectable.c.invoke() as c3.l0_2?
                                        if (layout != null) {
                                            lineHeight = k0.j0_2.o(layout, offset)
                                        }
                                    }
                                }
                            } else {
                                val latest = manager.f()
                                if (latest != null) {
                                    val anchor = latest.b
                                    val selectable = manager.c(anchor)
                                    if (selectable != null) {
                                        val offset = anchor.b
                                        val layout = selectable.c.invoke() as c3.l0_2?
                                        if (layout != null) {
                                            lineHeight = k0.j0_2.o(layout, offset)
                                        }
                                    }
                                }
                            }
                            // The position provider is wrapped once more per pass, and the wrapper
                            // is not remembered, so a new one is created on every composition.
                            val offsetProvider = v0.f0_2(position)
                            val handlesCrossed = current.c
                            // changedInstance compares by reference, and dragObserver only changes
                            // when isStartHandle does, so the pointer handler built from it is
                            // normally reused across passes.
                            val observerChanged = composer.changedInstance(dragObserver)
                            var pointerHandler = composer.rememberedValue()
                            if (observerChanged || pointerHandler === Composer.Empty) {
                                pointerHandler = v0.e0_2(dragObserver, 0)
                                composer.updateRememberedValue(pointerHandler)
                            }
                            val handler = pointerHandler as PointerInputEventHandler
                            // The same dragObserver is given both to the pointer modifier built by
                            // l2.k0_2.a and, through the handler, to that modifier's input
                            // handling, together with direction, handlesCrossed and lineHeight.
                            v0.v0_2.d(offsetProvider, isStartHandle, direction, handlesCrossed, 0L, lineHeight,
                                    l2.k0_2.a(r1.o_2.a, dragObserver, handler), composer, 0)
                        }
                        composer.endReplaceGroup()
                    }
                    composer.endReplaceGroup()
                } else {
                    composer.startReplaceGroup(2005806539)
                }
            } else {
                composer.startReplaceGroup(2005806539)
            }
            composer.endReplaceGroup()
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }

    /**
     * Dispatches on kind; rectangle and modifier are read once here because several branches use
     * them. Kinds 15, 22 and 23 forward to the private methods above, which read first and second
     * themselves, and any kind outside 0 to 23, negative values included, reaches the else branch.
     */
    override fun invoke(arg1: Any?, arg2: Any?): Any? {
        val rectangle = y1.e0_2.b
        val modifier = r1.o_2.a
        return when (kind) {
            // Private name dialog: help text, person card and nickname field.
            0 -> {
                // Kind 0 expects a Person and a MutableState holding the nickname text.
                val person = first as Person
                val nameState = second as MutableState<Any?>
                val composer = arg1 as Composer
                val changed = arg2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(-1765668174, changed, -1,
                                "com.ixverix.vicinity.ui.components.PrivateNameDialog.<anonymous> (PrivateNameDialog.kt:66)")
                    }
                    val vertical = b0.j.c
                    val start = r1.c_2.t
                    // This outer column, the card row and the text column nested inside the row
                    // are three nodes, closed by the three endNode calls near the end of this
                    // branch, innermost first.
                    val columnPolicy = b0.z_2.a(vertical, start, composer, 0)
                    val keyHash = androidx.compose.runtime.m_2.getCurrentCompositeKeyHashCode(composer, 0).hashCode()
                    val localMap = composer.currentCompositionLocalMap
                    val columnModifier = r1.a_2.c(composer, modifier)
                    val factory = r2.g_2.b
                    if (composer.applier == null) {
                        androidx.compose.runtime.m_2.invalidApplier()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    val updater = w5.constructor_impl(composer)
                    val setMeasurePolicy = r2.g_2.f
                    w5.set_impl_2(updater, columnPolicy, setMeasurePolicy)
                    val setLocalMap = r2.g_2.e
                    w5.set_impl_2(updater, localMap, setLocalMap)
                    val setKeyHash = r2.g_2.g
                    w5.init_impl_2(updater, keyHash, setKeyHash)
                    val reconcile = r2.g_2.h
                    w5.reconcile_impl(updater, reconcile)
                    val setModifier = r2.g_2.d
                    w5.set_impl_2(updater, columnModifier, setModifier)
                    // The help text and the nickname label are both looked up by key, while the
                    // nickname itself comes directly from the person.
                    val help = LocalizationKt.t("name.help", composer, 6)
                    val helpStyle = b1.a4_2.j(composer).k
                    r6_2.b(help, null, AppColors.textSecondary, 0L, null, 0L, null, null, 0L, 0, false, 0, 0,
                            helpStyle, composer, 384, 0, 131066)
                    // The 14f value is used three times: the space below the help text, the card's
                    // corner clip and the text field's shape, so changing it changes all three.
                    val corner = 14f
                    b0.d_2.h(androidx.compose.foundation.layout.b_2.g(modifier, corner), composer, 6)
                    val cardClip = v1.h_2.c(androidx.compose.foundation.layout.b_2.e(modifier, 1.0f), j0.e_2.b(corner))
                    val surface = AppColors.surface
                    val cardBackground = v.n_2.e(cardClip, surface, rectangle)
                    // The 10f value is both the card's inner padding and the size of the gap
                    // element between the avatar and the text column.
                    val gap = 10f
                    val cardPadding = b0.d_2.A(cardBackground, gap)
                    val centerVertically = r1.c_2.r
                    val rowPolicy = b0.z1_2.a(b0.j.a, centerVertically, composer, 48)
                    val rowKeyHash = androidx.compose.runtime.m_2.getCurrentCompositeKeyHashCode(composer, 0).hashCode()
                    val rowLocalMap = composer.currentCompositionLocalMap
                    val rowModifier = r1.a_2.c(composer, cardPadding)
                    if (composer.applier == null) {
                        androidx.compose.runtime.m_2.invalidApplier()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    // The row node takes its first setup steps through a5.d_2.c, while the text
                    // column below uses a5.d_2.b, both followed by s2.u_2.m with the shared key
                    // hash and reconcile setters.
                    val rowUpdater = a5.d_2.c(composer, rowPolicy, setMeasurePolicy, rowLocalMap, setLocalMap)
                    s2.u_2.m(rowKeyHash, rowUpdater, setKeyHash, rowUpdater, reconcile)
                    w5.set_impl_2(rowUpdater, rowModifier, setModifier)
                    // The avatar is drawn at 34f from the person's avatar seed and style, with no
                    // custom modifier.
                    AvatarComposables.avatar(person.avatarSeed, person.avatarStyle, 34f, null, composer, 384, 8)
                    b0.d_2.h(androidx.compose.foundation.layout.b_2.q(modifier, gap), composer, 6)
                    // The literal weight 1.0f passes this check, so the message call is not
                    // reached here.
                    if (!(1.0f > 0.0)) {
                        c0.a_2.a("invalid weight; must be greater than zero")
                    }
                    val weight = b0.j1_2(1.0f, true)
                    val textColumnPolicy = b0.z_2.a(vertical, start, composer, 0)
                    val textColumnKeyHash = androidx.compose.runtime.m_2.getCurrentCompositeKeyHashCode(composer, 0).hashCode()
                    val textColumnLocalMap = composer.currentCompositionLocalMap
                    val textColumnModifier = r1.a_2.c(composer, weight)
                    if (composer.applier == null) {
                        androidx.compose.runtime.m_2.invalidApplier()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    val textColumnUpdater = a5.d_2.b(composer, textColumnPolicy, setMeasurePolicy, textColumnLocalMap, setLocalMap)
                    s2.u_2.m(textColumnKeyHash, textColumnUpdater, setKeyHash, textColumnUpdater, reconcile)
                    w5.set_impl_2(textColumnUpdater, textColumnModifier, setModifier)
                    val nicknameLabel = LocalizationKt.t("name.theirNickname", composer, 6)
                    val labelStyle = b1.a4_2.j(composer).o
                    r6_2.b(nicknameLabel, null, AppColors.textMuted, 0L, null, 0L, null, null, 0L, 0, false, 0, 0,
                            labelStyle, composer, 384, 0, 131066)
                    val nickname = person.nickname
                    val nicknameStyle = b1.a4_2.j(composer).i
                    val primary = AppColors.textPrimary
                    r6_2.b(nickname, null, primary, 0L, null, 0L, null, null, 0L, 2, false, 1, 0, nicknameStyle,
                            composer, 384, 24960, 110586)
                    // These two endNode calls close the text column and then the card row, so the
                    // spacing and the field emitted next sit in the outer column below the card.
                    composer.endNode()
                    composer.endNode()
                    b0.d_2.h(androidx.compose.foundation.layout.b_2.g(modifier, 12f), composer, 6)
                    // The state must hold a String; any other value makes this cast throw during
                    // composition.
                    val value = nameState.value as String
                    val fieldShape = j0.e_2.b(corner)
                    val keyboardOptions = k0.m0_2(0, 7, 119)
                    val accent = AppColors.accent
                    // The field colours mix text colours, the surface colour, the accent, the
                    // accent passed with 0.6 through y1.t_2.c, and the border colour.
                    val fieldColors: d6_2 = b1.i3_2.c(primary, primary, surface, surface, accent,
                            y1.t_2.c(accent, 0.6f), AppColors.border, composer, 100884534, 432, 2147477196)
                    val fieldModifier = androidx.compose.foundation.layout.b_2.e(modifier, 1.0f)
                    // This callback has no key: it is built once from the first nameState and
                    // kept, so a different MutableState passed in later is not picked up by the
                    // cached setter.
                    var onValueChange = composer.rememberedValue()
                    if (onValueChange === Composer.Empty) {
                        onValueChange = FormStateSetter(nameState, 0)
                        composer.updateRememberedValue(onValueChange)
                    }
                    b1.p3_2.a(value, onValueChange as Function1<Any?, Any?>, fieldModifier, false, false, null,
                            ComposableLambdas.nameFieldLabel, null, null, null, null, keyboardOptions, null, true, 0, 0,
                            fieldShape, fieldColors, composer, 12583344, 12779520, 0, 1933176)
                    // Closes the outer column opened at the start of this branch.
                    composer.endNode()
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            // Kinds 1 and 2 only cast and forward their values to runtime functions; kind 2 hands
            // arg1 on as an Int and passes arg2 uncast.
            1 -> androidx.compose.runtime.w_2.c(first as androidx.compose.runtime.e2_2, second,
                    arg1 as Composer, arg2 as Int)
            2 -> androidx.compose.runtime.y_2.b(first as androidx.compose.runtime.e4_2,
                    second as androidx.compose.runtime.r4_2, arg1 as Int, arg2)
            // Box-with-constraints measure: subcomposes the content with the incoming constraints.
            3 -> {
                // Kind 3 receives a measure scope and constraints; the box scope is built from the
                // same scope and the packed constraint value, so the content sees the constraints
                // of this measure pass.
                val measurePolicy = first as p2.t0_2
                val content = second as Function3<Any?, Any?, Any?, Any?>
                val measureScope = arg1 as p2.x1_2
                val constraints = arg2 as o3.a_2
                val boxScope = b0.y_2(measureScope, constraints.a)
                // The kind 4 instance is registered under -431986394, the same key kind 4 uses for
                // its trace event, and the result of measure_3p2s80s is the value this branch
                // returns.
                measurePolicy.measure_3p2s80s(measureScope,
                        measureScope.a0(Unit, m1.r_2.composableLambdaInstance(-431986394, true,
                                ComposeLambda(4, content, boxScope))), constraints.a)
            }
            4 -> {
                // Kind 4 is created by kind 3 with the user content and the box scope; it only
                // invokes the content with that scope, or skips when the composer allows.
                val content = first as Function3<Any?, Any?, Any?, Any?>
                val boxScope = second as b0.y_2
                val composer = arg1 as Composer
                val changed = arg2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(-431986394, changed, -1,
                                "androidx.compose.foundation.layout.BoxWithConstraints.<anonymous>.<anonymous>.<anonymous> (BoxWithConstraints.kt:66)")
                    }
                    content.invoke(boxScope, composer, 0)
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            // Bottom navigation icon, badged on the chats tab while there are unread messages.
            5 -> {
                // Kind 5 expects a TabItem and a State whose value is numeric.
                val tab = first as TabItem
                val unreadCount = second as State<*>
                val composer = arg1 as Composer
                val changed = arg2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(1736408737, changed, -1,
                                "com.ixverix.vicinity.ui.navigation.AppNavigation.<anonymous>.<anonymous>.<anonymous>.<anonymous> (AppNavigation.kt:431)")
                    }
                    val label = LocalizationKt.t(tab.labelKey, composer, 0)
                    // The badge path needs both the exact route string chats and a count above
                    // zero; any Number is accepted and truncated by toInt, so a count of 0, or any
                    // other tab, takes the plain icon branch.
                    if (tab.route == "chats" && (unreadCount.value as Number).toInt() > 0) {
                        composer.startReplaceGroup(766735369)
                        // The badged icon takes two remembered composable lambdas: one built from
                        // the unread-count state and one from the tab and its label, so the count
                        // is read inside its own lambda.
                        b1.q_2.b(m1.r_2.rememberComposableLambda(-689627170, true,
                                ScreenContentLambda(unreadCount, 1), composer, 54),
                                null,
                                m1.r_2.rememberComposableLambda(-484673184, true, TabIconContent(0, tab, label),
                                        composer, 54), composer,
                                390)
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(767475742)
                        // Without a badge the tab icon is passed directly together with the
                        // localized label.
                        b1.a1_2.b(tab.icon, label, null, 0L, composer, 0, 12)
                        composer.endReplaceGroup()
                    }
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            // Admin system tab: facts about this install.
            6 -> {
                // Kind 6 expects DeviceFacts and a State holding an AdminUiState.
                val facts = first as DeviceFacts
                val adminState = second as State<*>
                val composer = arg1 as Composer
                val changed = arg2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(-599906729, changed, -1,
                                "com.ixverix.vicinity.ui.screens.SystemTab.<anonymous>.<anonymous>.<anonymous>.<anonymous> (AdminScreen.kt:921)")
                    }
                    if (isTraceInProgress()) {
                        traceEventStart(-942794935, 0, -1,
                                "androidx.compose.material3.MaterialTheme.<get-typography> (MaterialTheme.kt:129)")
                    }
                    val typography = composer.consume(g7.a) as f7
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                    val headerStyle = typography.o
                    // The header and the row titles here are literal English strings and do not go
                    // through LocalizationKt.t, unlike the text in the other branches.
                    r6_2.b("THIS INSTALL", null, AppColors.textSecondary, 0L, null, 0L, null, null, 0L, 0, false, 0, 0,
                            headerStyle, composer, 390, 0, 131066)
                    b0.d_2.h(androidx.compose.foundation.layout.b_2.g(modifier, 10f), composer, 6)
                    AdminScreenRows.factRow("App version", facts.appVersion, composer, 6)
                    // Platform and device class go through AdminScreenRows label helpers first;
                    // version, OS and model are shown as stored.
                    AdminScreenRows.factRow("Platform", AdminScreenRows.platformLabel(facts.platform), composer, 6)
                    AdminScreenRows.factRow("Form factor", AdminScreenRows.deviceClassLabel(facts.deviceClass), composer, 6)
                    AdminScreenRows.factRow("OS", facts.osVersion, composer, 6)
                    AdminScreenRows.factRow("Model", facts.deviceModel, composer, 6)
                    // The signed-in row shows only one of two fixed strings, chosen by isOwner; a
                    // value in adminState other than AdminUiState makes the cast throw.
                    AdminScreenRows.factRow("Signed in as",
                            if ((adminState.value as AdminUiState).isOwner) "SiteOwner" else "moderator", composer, 6)
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            // Group video tile: switch-camera button when the tile asks for it.
            7 -> {
                // Kind 7 expects a CallState tile and the CallSession that owns switchCamera.
                val tile = first as CallState
                val viewModel = second as CallSession
                val composer = arg1 as Composer
                val changed = arg2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(-798437472, changed, -1,
                                "com.ixverix.vicinity.ui.screens.GroupVideoStage.<anonymous>.<anonymous>.<anonymous>.<anonymous> (CallScreen.kt:457)")
                    }
                    // Only tiles whose wasVideo flag is set get the button; other tiles open an
                    // empty group with a different key so the structure stays balanced.
                    if (tile.wasVideo) {
                        composer.startReplaceGroup(-721778715)
                        // The switch-camera reference is rebuilt only when a different CallSession
                        // instance arrives, so recompositions of the same tile keep one callback
                        // object.
                        val instanceChanged = composer.changedInstance(viewModel)
                        var switchCamera = composer.rememberedValue()
                        if (instanceChanged || switchCamera === Composer.Empty) {
                            switchCamera = ViewModelActionFunction(0, viewModel, CallSession::class.java, "switchCamera",
                                    "switchCamera()V", 0, 11)
                            composer.updateRememberedValue(switchCamera)
                        }
                        // The button is 30f in size, clipped by j0.e_2.a, and drawn over y1.t_2.b
                        // passed with 0.45 through y1.t_2.c.
                        b1.a4_2.d(switchCamera as Function0<Any?>,
                                v.n_2.e(v1.h_2.c(androidx.compose.foundation.layout.b_2.m(modifier, 30f), j0.e_2.a),
                                        y1.t_2.c(y1.t_2.b, 0.45f), rectangle), false, null, null,
                                CallScreenSingletons.switchCameraIcon, composer, 1572864, 60)
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(-721074302)
                        composer.endReplaceGroup()
                    }
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            // Chat top bar title.
            8 -> {
                // Kind 8 expects a ChatSession and the title string passed in by its caller.
                val session = first as ChatSession
                val title = second as String
                val composer = arg1 as Composer
                val changed = arg2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(-556283756, changed, -1,
                                "com.ixverix.vicinity.ui.screens.ChatTopBar.<anonymous>.<anonymous>.<anonymous>.<anonymous> (ChatScreen.kt:859)")
                    }
                    // The session's display name replaces the passed title whenever the session
                    // has a listing or h8.n_2.A0 returns true for the title; otherwise the title
                    // is shown unchanged.
                    val shownTitle = if (session.listing != null || h8.n_2.A0(title)) session.displayName else title
                    if (isTraceInProgress()) {
                        traceEventStart(-942794935, 0, -1,
                                "androidx.compose.material3.MaterialTheme.<get-typography> (MaterialTheme.kt:129)")
                    }
                    val typography = composer.consume(g7.a) as f7
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                    val titleStyle = typography.h
                    val primary = AppColors.textPrimary
                    if (!(1.0f > 0.0)) {
                        c0.a_2.a("invalid weight; must be greater than zero")
                    }
                    // The title is given a weight of 1.0f with false as the second argument, along
                    // with the typography h style and the primary text colour.
                    r6_2.b(shownTitle, b0.j1_2(1.0f, false), primary, 0L, null, 0L, null, null, 0L, 2, false, 1, 0,
                            titleStyle, composer, 384, 24960, 110584)
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            // Classifieds search field: clear button while there is text.
            9 -> {
                // Kind 9 expects the current query and the callback that updates it.
                val query = first as String
                val onQueryChange = second as Function1<Any?, Any?>
                val composer = arg1 as Composer
                val changed = arg2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(1825717663, changed, -1,
                                "com.ixverix.vicinity.ui.screens.SearchField.<anonymous> (ClassifiedsScreen.kt:381)")
                    }
                    // The clear button exists only while the query has at least one character; an
                    // empty query opens an empty group with a different key instead.
                    if (query.length > 0) {
                        composer.startReplaceGroup(-1510888571)
                        // The clear action is a CallbackLambda of kind 5 built around
                        // onQueryChange and rebuilt only when that callback changes.
                        val callbackChanged = composer.changed(onQueryChange)
                        var onClear = composer.rememberedValue()
                        if (callbackChanged || onClear === Composer.Empty) {
                            onClear = CallbackLambda(5, onQueryChange)
                            composer.updateRememberedValue(onClear)
                        }
                        b1.a4_2.d(onClear as Function0<Any?>, null, false, null, null,
                                ClassifiedsScreenSingletons.clearIcon, composer, 1572864, 62)
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(-1510521469)
                        composer.endReplaceGroup()
                    }
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            // Listing detail sheet button.
            10 -> {
                // Kind 10 expects the action callback and the sheet's MutableState.
                val onAction = first as Function0<Any?>
                val sheetState = second as MutableState<Any?>
                val composer = arg1 as Composer
                val changed = arg2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(381677694, changed, -1,
                                "com.ixverix.vicinity.ui.screens.ListingDetailSheet.<anonymous> (ClassifiedsScreen.kt:904)")
                    }
                    // Only onAction is a remember key; the sheetState captured by the cached
                    // ActionLambdas is the one present when onAction last changed.
                    val actionChanged = composer.changed(onAction)
                    var onClick = composer.rememberedValue()
                    if (actionChanged || onClick === Composer.Empty) {
                        onClick = ActionLambdas(onAction, sheetState, 7)
                        composer.updateRememberedValue(onClick)
                    }
                    b1.a4_2.g(onClick as Function0<Any?>, null, false, null, null, null,
                            ClassifiedsScreenSingletons.dialogButtonContent, composer, 805306368, 510)
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            // Join code dialog: description, code field and optional error.
            11 -> {
                // Kind 11 expects a nullable error message and a MutableState holding the code
                // text.
                val error = first as String?
                val codeState = second as MutableState<Any?>
                val composer = arg1 as Composer
                val changed = arg2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(1819828202, changed, -1,
                                "com.ixverix.vicinity.ui.screens.JoinCodeDialog.<anonymous> (DiscoverScreen.kt:1952)")
                    }
                    val columnPolicy = b0.z_2.a(b0.j.c, r1.c_2.t, composer, 0)
                    val keyHash = androidx.compose.runtime.m_2.getCurrentCompositeKeyHashCode(composer, 0).hashCode()
                    val localMap = composer.currentCompositionLocalMap
                    val columnModifier = r1.a_2.c(composer, modifier)
                    val factory = r2.g_2.b
                    if (composer.applier == null) {
                        androidx.compose.runtime.m_2.invalidApplier()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    // A single column node holds the description, the field and the optional
                    // error, and it is closed by the endNode after the error block.
                    val updater = w5.constructor_impl(composer)
                    w5.set_impl_2(updater, columnPolicy, r2.g_2.f)
                    w5.set_impl_2(updater, localMap, r2.g_2.e)
                    w5.init_impl_2(updater, keyHash, r2.g_2.g)
                    w5.reconcile_impl(updater, r2.g_2.h)
                    w5.set_impl_2(updater, columnModifier, r2.g_2.d)
                    val description = LocalizationKt.t("discover.joinPrivateDesc", composer, 6)
                    val descriptionStyle = b1.a4_2.j(composer).l
                    r6_2.b(description, null, AppColors.textSecondary, 0L, null, 0L, null, null, 0L, 0, false, 0, 0,
                            descriptionStyle, composer, 384, 0, 131066)
                    b0.d_2.h(androidx.compose.foundation.layout.b_2.g(modifier, 14f), composer, 6)
                    // The state has to hold a String; the field shows it, and edits go back
                    // through the remembered setter.
                    val value = codeState.value as String
                    val fieldShape = AppShapes.medium
                    val fieldColors: d6_2 = DiscoverStyles.fieldColors(composer)
                    val fieldStyle = b1.a4_2.j(composer).h
                    var onValueChange = composer.rememberedValue()
                    // The setter has no key, so it is built once per slot from the first codeState
                    // with 20 as its second argument and reused afterwards.
                    if (onValueChange === Composer.Empty) {
                        onValueChange = FormStateSetter(codeState, 20)
                        composer.updateRememberedValue(onValueChange)
                    }
                    b1.p3_2.a(value, onValueChange as Function1<Any?, Any?>, null, false, false, fieldStyle,
                            InviteScreenSingletons.codeLabel, InviteScreenSingletons.codePlaceholder, null, null, null,
                            null, null, true, 0, 0, fieldShape, fieldColors, composer, 113246256, 12582912, 48, 1965660)
                    // Any non-null message is shown, an empty string included, preceded by a
                    // Spacing.small gap; null shows nothing.
                    if (error != null) {
                        composer.startReplaceGroup(-1924428129)
                        b0.d_2.h(androidx.compose.foundation.layout.b_2.g(modifier, Spacing.small), composer, 6)
                        val errorStyle = b1.a4_2.j(composer).n
                        r6_2.b(error, null, AppColors.error, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, errorStyle,
                                composer, 384, 0,
                                131066)
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(-1924148478)
                        composer.endReplaceGroup()
                    }
                    composer.endNode()
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            // Finder search field: clear button while there is text.
            12 -> {
                // Kind 12 expects the query and a ready-made clear callback.
                val query = first as String
                val onClear = second as Function0<Any?>
                val composer = arg1 as Composer
                val changed = arg2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(-260118806, changed, -1,
                                "com.ixverix.vicinity.ui.screens.SearchField.<anonymous> (FinderScreen.kt:183)")
                    }
                    // Same rule as the other search field: the button appears only for a non-empty
                    // query. onClear is passed as given, with no remembered wrapper.
                    if (query.length > 0) {
                        composer.startReplaceGroup(-1078300099)
                        b1.a4_2.d(onClear, null, false, null, null, FinderScreenSingletons.clearIcon, composer,
                                1572864, 62)
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(-1077997384)
                        composer.endReplaceGroup()
                    }
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            // End picker: left and right end options.
            13 -> {
                // Kind 13 expects nullable HandEnds and a one-argument pick callback.
                val ends = first as HandEnds?
                val onPick = second as Function1<Any?, Any?>
                val composer = arg1 as Composer
                val changed = arg2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(-373700130, changed, -1,
                                "com.ixverix.vicinity.ui.screens.EndPicker.<anonymous> (HandTableScreen.kt:1081)")
                    }
                    // A single row node with 14f spacing holds both options and is closed after
                    // the right option.
                    val rowPolicy = b0.z1_2.a(b0.j.g(14f), r1.c_2.q, composer, 6)
                    val keyHash = androidx.compose.runtime.m_2.getCurrentCompositeKeyHashCode(composer, 0).hashCode()
                    val localMap = composer.currentCompositionLocalMap
                    val rowModifier = r1.a_2.c(composer, modifier)
                    val factory = r2.g_2.b
                    if (composer.applier == null) {
                        androidx.compose.runtime.m_2.invalidApplier()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    val updater = w5.constructor_impl(composer)
                    w5.set_impl_2(updater, rowPolicy, r2.g_2.f)
                    w5.set_impl_2(updater, localMap, r2.g_2.e)
                    w5.init_impl_2(updater, keyHash, r2.g_2.g)
                    w5.reconcile_impl(updater, r2.g_2.h)
                    w5.set_impl_2(updater, rowModifier, r2.g_2.d)
                    val leftLabel = LocalizationKt.t("hand.leftEnd", composer, 6)
                    // When ends is null both options get 0, so the picker still renders before any
                    // ends exist.
                    val left = if (ends != null) ends.left else 0
                    // changed is called separately for each option so each has its own slot; the
                    // left option wraps onPick as CallbackLambda kind 10 and the right as kind 11.
                    val leftChanged = composer.changed(onPick)
                    var onLeft = composer.rememberedValue()
                    if (leftChanged || onLeft === Composer.Empty) {
                        onLeft = CallbackLambda(10, onPick)
                        composer.updateRememberedValue(onLeft)
                    }
                    // endOption takes the end value, 0, the composer, the label and then the click
                    // callback, in that order.
                    HandTableComposables.endOption(left, 0, composer, leftLabel, onLeft as Function0<Any?>)
                    val rightLabel = LocalizationKt.t("hand.rightEnd", composer, 6)
                    val right = if (ends != null) ends.right else 0
                    val rightChanged = composer.changed(onPick)
                    var onRight = composer.rememberedValue()
                    if (rightChanged || onRight === Composer.Empty) {
                        onRight = CallbackLambda(11, onPick)
                        composer.updateRememberedValue(onRight)
                    }
                    HandTableComposables.endOption(right, 0, composer, rightLabel, onRight as Function0<Any?>)
                    composer.endNode()
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            // Profile ghost mode switch.
            14 -> {
                // Kind 14 expects the ProfileViewModel and a State holding a ProfileUiState.
                val viewModel = first as ProfileViewModel
                val uiState = second as State<*>
                val composer = arg1 as Composer
                val changed = arg2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(1448992149, changed, -1,
                                "com.ixverix.vicinity.ui.screens.ProfileScreen.<anonymous>.<anonymous>.<anonymous> (ProfileScreen.kt:223)")
                    }
                    // The switch's checked value is read from the state on each pass, so it
                    // follows the view model's state rather than holding local state.
                    val ghost = (uiState.value as ProfileUiState).ghost
                    val instanceChanged = composer.changedInstance(viewModel)
                    var onToggle = composer.rememberedValue()
                    // The toggle callback is a DispatchLambda of kind 26 around the view model,
                    // rebuilt only when a different view model instance arrives.
                    if (instanceChanged || onToggle === Composer.Empty) {
                        onToggle = DispatchLambda(viewModel, 26)
                        composer.updateRememberedValue(onToggle)
                    }
                    val onCheckedChange = onToggle as Function1<Any?, Any?>
                    val toggleOn = AppColors.toggleOn
                    // The switch colours come from AppColors.toggleOn, that colour passed with
                    // 0.35 through y1.t_2.c, the muted text colour and the high surface colour.
                    c6_2.a(ghost, onCheckedChange, null, false,
                            b1.a4_2.h(toggleOn, y1.t_2.c(toggleOn, 0.35f), AppColors.textMuted, AppColors.surfaceHigh,
                                    composer), composer,
                            0)
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            15 -> languagePickerContent(arg1, arg2)
            // Profile screen dialog button.
            16 -> {
                // Kind 16 expects the ProfileViewModel and a dialog MutableState.
                val viewModel = first as ProfileViewModel
                val dialogState = second as MutableState<Any?>
                val composer = arg1 as Composer
                val changed = arg2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(-115934557, changed, -1,
                                "com.ixverix.vicinity.ui.screens.ProfileScreen.<anonymous> (ProfileScreen.kt:469)")
                    }
                    // Only the view model instance is a key; the dialogState captured by the
                    // cached MultiActionLambda of kind 8 stays the one from when the view model
                    // last changed.
                    val instanceChanged = composer.changedInstance(viewModel)
                    var onClick = composer.rememberedValue()
                    if (instanceChanged || onClick === Composer.Empty) {
                        onClick = MultiActionLambda(8, viewModel, dialogState)
                        composer.updateRememberedValue(onClick)
                    }
                    b1.a4_2.g(onClick as Function0<Any?>, null, false, null, null, null,
                            ProfileScreenSingletons.buttonContent, composer, 805306368, 510)
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            // Lazy grid column sizes and positions for a fixed column count.
            17 -> {
                // Kind 17 receives a density and constraints instead of a composer, and returns
                // column sizes with their positions.
                val columns = first as e0.a_2
                val arrangement = second as b0.g_2
                val density = arg1 as o3.c_2
                val constraints = arg2 as o3.a_2
                // An unbounded maximum width is reported with a message before the computation;
                // the width read again below is the same bounded value for any normal layout.
                if (o3.a_2.h(constraints.a) == Int.MAX_VALUE) {
                    a0.b_2.a("LazyVerticalGrid's width should be bound by parent.")
                }
                val maxWidth = o3.a_2.h(constraints.a)
                val spacingPx = density.c0(arrangement.a())
                val count = columns.a
                // The spacing between columns is removed first, then the rest is divided. With
                // width 1000, spacingPx 10 and 3 columns: available is 980, base size 326,
                // remainder 2, giving sizes 327, 327 and 326, which add up to 980.
                val available = maxWidth - (count - 1) * spacingPx
                // The column count must be positive: a count of zero makes this integer division
                // throw ArithmeticException.
                val baseSize = available / count
                val remainder = available % count
                val sizes = ArrayList<Int>(count)
                for (index in 0 until count) {
                    // The leftover pixels go one each to the first remainder columns, so no two
                    // column sizes differ by more than one pixel.
                    sizes.add((if (index < remainder) 1 else 0) + baseSize)
                }
                val sizeArray = sizes.toIntArray()
                val positions = IntArray(sizeArray.size)
                // The arrangement fills positions in place from the sizes, the full width and a
                // left-to-right direction; positions starts as all zeros and has one slot per
                // column.
                arrangement.b(density, maxWidth, sizeArray, o3.m_2.Ltr, positions)
                t0.l_2(2, sizeArray, positions)
            }
            // Lazy layout item content with key-based index lookup.
            18 -> {
                // Kind 18 expects the item factory and the cached content of one item; the cached
                // index in cachedContent.c is shared state that this branch updates.
                val itemFactory = first as f0.h0_2
                val cachedContent = second as f0.g0_2
                val composer = arg1 as Composer
                val changed = arg2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(818252804, changed, -1,
                                "androidx.compose.foundation.lazy.layout.LazyLayoutItemContentFactory.CachedItemContent.createContentLambda.<anonymous> (LazyLayoutItemContentFactory.kt:85)")
                    }
                    val itemProvider = itemFactory.b.invoke() as f0.i0_2
                    var index = cachedContent.c
                    val key = cachedContent.a
                    // The cached index is trusted only if it is still within the item count and
                    // the item there still has the cached key. Example: cached index 5 with 4
                    // items now present fails the bounds test and triggers a lookup by key.
                    if (index >= itemProvider.a() || itemProvider.b(index) != key) {
                        index = itemProvider.d(key)
                        // A lookup that returns -1 leaves the old cached index in place, and the
                        // item content is then skipped for this pass.
                        if (index != -1) {
                            cachedContent.c = index
                        }
                    }
                    // Both branches open a group with its own key and share the one
                    // endReplaceGroup after them, so a missing item yields an empty group.
                    if (index != -1) {
                        composer.startReplaceGroup(-1664741271)
                        f0.p.d(itemProvider, itemFactory.a, index, cachedContent.a, composer, 0)
                    } else {
                        composer.startReplaceGroup(-1668376610)
                    }
                    composer.endReplaceGroup()
                    // The disposable effect is built from the cached content and rebuilt when a
                    // different instance arrives.
                    val instanceChanged = composer.changedInstance(cachedContent)
                    var disposeEffect = composer.rememberedValue()
                    if (instanceChanged || disposeEffect === Composer.Empty) {
                        disposeEffect = coil3.request.a_2(cachedContent, 7)
                        composer.updateRememberedValue(disposeEffect)
                    }
                    // DisposableEffect is keyed on the item key, so its effect is disposed and run
                    // again when this slot starts showing a different key.
                    androidx.compose.runtime.i1_2.DisposableEffect(key, disposeEffect as Function1<Any?, Any?>, composer, 0)
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            19 -> {
                // Kind 19 wraps the item factory and the measure scope in f0.m0_2 and returns what
                // measurePolicy.a produces for the packed constraints.
                val itemFactory = first as f0.h0_2
                val measurePolicy = second as f0.l0_2
                val measureScope = arg1 as p2.x1_2
                val constraints = arg2 as o3.a_2
                measurePolicy.a(f0.m0_2(itemFactory, measureScope), constraints.a)
            }
            20 -> {
                // Kind 20 invokes the content with the state holder as its first argument, or
                // skips when the composer allows.
                val content = first as Function3<Any?, Any?, Any?, Any?>
                val stateHolder = second as f0.i1_2
                val composer = arg1 as Composer
                val changed = arg2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(-412824043, changed, -1,
                                "androidx.compose.foundation.lazy.layout.LazySaveableStateHolderProvider.<anonymous> (LazySaveableStateHolder.kt:49)")
                    }
                    content.invoke(stateHolder, composer, 0)
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            // Scrolls by the delta since the last value and accumulates what was consumed.
            21 -> {
                // Kind 21 keeps a running total in the shared FloatRef and receives the latest
                // absolute value as a Float, so the ref has to be created once per gesture and
                // passed to every call.
                val consumed = first as kotlin.jvm.internal.Ref.FloatRef
                val scrollState = second as d0.s_2
                val value = arg1 as Float
                // Only the part not yet consumed is scrolled. Example: total 0 and value 30 gives
                // delta 30; if 30 is used the total becomes 30, and a next value of 50 gives delta
                // 20.
                val delta = value - consumed.element
                val used = scrollState.b.a(delta)
                // Only the amount reported as used is added, so any shortfall stays in the next
                // delta; if only 10 of 30 is used, a repeated value of 30 produces delta 20.
                consumed.element += used
                Unit
            }
            22 -> contextMenuContent(arg1, arg2)
            23 -> selectionHandlesContent(arg1, arg2)
            // Builds the text context menu items for the current selection.
            else -> {
                // Fallback for every kind not matched above; it expects a v0.n1_2 manager, a
                // k8.b0_2 coroutine scope, a m0.a_2 menu builder and a Context, and any other kind
                // value reaching it with other types fails at these casts.
                val manager = first as v0.n1_2
                val coroutineScope = second as k8.b0_2
                val menuBuilder = arg1 as m0.a_2
                val context = arg2 as Context
                val editable = manager.j()
                val selectedText = manager.m()
                // Text is null when there is no selected text; it is handed on as null rather than
                // replaced.
                val text = if (selectedText != null) selectedText.i else null
                val transformedSelection = manager.w
                val selection: c3.n0_2?
                if (transformedSelection != null) {
                    // The packed Long holds two Ints: the upper 32 bits are the start and the
                    // lower 32 bits the end. Example: (3L shl 32) or 7 unpacks to start 3 and end
                    // 7, each then passed through offsetMapping.e before u6.c_2.j combines them.
                    val packed = transformedSelection.a
                    val offsetMapping = manager.b
                    val range = u6.c_2.j(offsetMapping.e((packed shr 32).toInt()),
                            offsetMapping.e((packed and 0xffffffffL).toInt()))
                    selection = c3.n0_2(range)
                } else {
                    // Without a transformed selection no range is built, and the menu helper
                    // receives null for it.
                    selection = null
                }
                // The menu builder gets the editable flag, the text, the range and manager.j_2,
                // plus a ChoiceAction of kind 28 built from the manager, coroutine scope and
                // Context for the items to run.
                v0.t_2.a(menuBuilder, context, editable, text, selection, manager.j_2,
                        ChoiceAction(manager, coroutineScope, context, 28))
                Unit
            }
        }
    }
}
