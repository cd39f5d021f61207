/*
 * One lambda class serving two composable bodies, chosen by caseIndex. Case 0 emits a container
 * box around slot content; any other value emits one row of a chat-message list for an admin view.
 * The captures are untyped and cast per case, so the caller must pass them in the order each
 * branch expects. Both branches follow the same node protocol: start a reusable node, create or
 * reuse it, set the measure policy, locals, key hash and modifier through the updater, then emit
 * children and end the node.
 */
package app.ui.compose3

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.k2_2
import androidx.compose.runtime.r5_2
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.runtime.w5
import androidx.compose.ui.Modifier
import app.shared.SwitchLambda
import app.shared.TimeFormat
import app.ui.screens.AdminComposables
import app.ui.screens.AdminWidgets
import app.ui.screens.MessageActionLambda
import app.ui.theme.Palette
import app.vicinity.ui.AdminUiState
import app.vicinity.ui.AdminViewModel
import b0.t1_2
import b0.z1_2
import app.ui.compose2.a4_2
import app.ui.compose2.n6_2
import app.ui.compose2.p3_2
import app.ui.compose2.r6_2
import app.ui.compose2.y3_2
import com.ixverix.vicinity.data.AdminLookupUser
import com.ixverix.vicinity.data.ChatMessage
import com.ixverix.vicinity.data.GeneralUtils

@Suppress("UNCHECKED_CAST")
class DecorationContentLambda(
    @JvmField val capture1: Any?,
    @JvmField val capture2: Any?,
    @JvmField val capture3: Any?,
    @JvmField val capture4: Any?,
    @JvmField val caseIndex: Int,
) : (Any?, Any?) -> Any? {

    override fun invoke(composerArg: Any?, changedArg: Any?): Any? {
        when (caseIndex) {
            // Every caseIndex other than 0 reaches messageRow, and its casts throw if the captures
            // are of other types.
            0 -> containerContent(composerArg as Composer, (changedArg as Number).toInt())
            else -> messageRow(composerArg as Composer, (changedArg as Number).toInt())
        }
        return Unit
    }

    private fun containerContent(composer: Composer, changed: Int) {
        // Mask 3 keeps the force bit and bit 1. Value 2 means the caller reported no change, and
        // the group is then skipped.
        if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
            if (isTraceInProgress()) {
                traceEventStart(
                    528115858, changed, -1,
                    "androidx.compose.material3.internal.CommonDecorationBox.<anonymous>.<anonymous> (TextFieldImpl.kt:255)",
                )
            }
            // The box is tagged "Container" and then drawn with a lambda that combines the
            // captured state value, the padding and the decoration holder.
            val containerModifier = p2.a0_2.l(Modifier, "Container")
            val decoration = TextFieldDecorations.stateHolderOf(capture2 as n6_2)
            val padding = capture3 as t1_2
            p3_2.a
            val drawnModifier = v1.h_2.g(
                containerModifier,
                SwitchLambda((capture1 as k2_2<*>)::value, padding, decoration, 5),
            )
            val content = capture4 as (Any?, Any?) -> Any?
            val measurePolicy = b0.q_2.d(r1.c_2.h, true)
            val currentCompositeKeyHash = androidx.compose.runtime.m_2.getCurrentCompositeKeyHash(composer, 0)
            val currentCompositionLocalMap = composer.currentCompositionLocalMap
            val materialized = r1.a_2.c(composer, drawnModifier)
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
            w5.set_impl_2(updater, measurePolicy, r2.g_2.f)
            w5.set_impl_2(updater, currentCompositionLocalMap, r2.g_2.e)
            val setCompositeKeyHash = r2.g_2.g
            if (updater.inserting || updater.rememberedValue() != currentCompositeKeyHash) {
                a5.d_2.w(currentCompositeKeyHash, updater, currentCompositeKeyHash, setCompositeKeyHash)
            }
            w5.set_impl_2(updater, materialized, r2.g_2.d)
            if (GeneralUtils.emitContentAndEndNode(composer, 0, content)) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    }

    /**
     * Builds a row. Its first column, weighted, holds a header row (nickname, optional banned
     * badge, timestamp) above the message body. Its trailing slot shows a progress indicator while
     * the message id is in deletingMessageIds, or an action button bound to this message
     * otherwise.
     */
    private fun messageRow(composer: Composer, changed: Int) {
        if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
            if (isTraceInProgress()) {
                traceEventStart(
                    1642999018,
                    changed,
                    -1,
                    "com.ixverix.vicinity.ui.screens.RoomInspector.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (AdminScreen.kt:3597)",
                )
            }
            val verticalAlignment = r1.c_2.r
            val message = capture1 as ChatMessage
            val viewModel = capture2 as AdminViewModel
            // A null user shows "(unknown)" as the nickname and never shows the banned badge.
            val user = capture3 as AdminLookupUser?
            val uiState = capture4 as r5_2<*>
            val arrangement = b0.j.a
            val rowPolicy = z1_2.a(arrangement, verticalAlignment, composer, 48)
            val hashCode = androidx.compose.runtime.m_2.getCurrentCompositeKeyHashCode(composer, 0).hashCode()
            val currentCompositionLocalMap = composer.currentCompositionLocalMap
            val rowModifier = r1.a_2.c(composer, Modifier)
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
            val rowUpdater = w5.constructor_impl(composer)
            val setMeasurePolicy = r2.g_2.f
            w5.set_impl_2(rowUpdater, rowPolicy, setMeasurePolicy)
            val setLocalMap = r2.g_2.e
            w5.set_impl_2(rowUpdater, currentCompositionLocalMap, setLocalMap)
            val setCompositeKeyHash = r2.g_2.g
            w5.init_impl_2(rowUpdater, hashCode, setCompositeKeyHash)
            val reconcile = r2.g_2.h
            w5.reconcile_impl(rowUpdater, reconcile)
            val setModifier = r2.g_2.d
            w5.set_impl_2(rowUpdater, rowModifier, setModifier)
            if (!(1.0f > 0.0)) {
                c0.a_2.a("invalid weight; must be greater than zero")
            }
            val fillWeight = b0.j1_2(1.0f, true)
            val columnPolicy = b0.z_2.a(b0.j.c, r1.c_2.t, composer, 0)
            val columnHashCode = androidx.compose.runtime.m_2.getCurrentCompositeKeyHashCode(composer, 0).hashCode()
            val columnLocalMap = composer.currentCompositionLocalMap
            val columnModifier = r1.a_2.c(composer, fillWeight)
            if (composer.applier == null) {
                androidx.compose.runtime.m_2.invalidApplier()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            // The column and the header reuse the row's factory and setter references, but set
            // their policy, locals and hash through these helper calls instead of separate set
            // calls.
            val columnUpdater = a5.d_2.b(composer, columnPolicy, setMeasurePolicy, columnLocalMap, setLocalMap)
            s2.u_2.m(columnHashCode, columnUpdater, setCompositeKeyHash, columnUpdater, reconcile)
            w5.set_impl_2(columnUpdater, columnModifier, setModifier)
            val headerPolicy = z1_2.a(arrangement, verticalAlignment, composer, 48)
            val headerHashCode = androidx.compose.runtime.m_2.getCurrentCompositeKeyHashCode(composer, 0).hashCode()
            val headerLocalMap = composer.currentCompositionLocalMap
            val headerModifier = r1.a_2.c(composer, Modifier)
            if (composer.applier == null) {
                androidx.compose.runtime.m_2.invalidApplier()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            val headerUpdater = a5.d_2.c(composer, headerPolicy, setMeasurePolicy, headerLocalMap, setLocalMap)
            s2.u_2.m(headerHashCode, headerUpdater, setCompositeKeyHash, headerUpdater, reconcile)
            w5.set_impl_2(headerUpdater, headerModifier, setModifier)
            val nickname = user?.nickname ?: "(unknown)"
            val nameStyle = a4_2.j(composer).n
            r6_2.b(
                nickname, null, Palette.nameColor, 0L, null, 0L, null, null, 0L, 2, false, 1, 0, nameStyle, composer, 384,
                24960, 110586,
            )
            // The two replace groups have distinct keys, so the composer can switch between the
            // badge branch and the empty branch without mismatching slots when the ban flag flips.
            if (user != null && user.banned) {
                composer.startReplaceGroup(-1958515859)
                b0.d_2.h(androidx.compose.foundation.layout.b_2.q(Modifier, 6), composer, 6)
                AdminWidgets.bannedBadge(0, 1, composer, false)
                composer.endReplaceGroup()
            } else {
                composer.startReplaceGroup(-1958349606)
                composer.endReplaceGroup()
            }
            b0.d_2.h(androidx.compose.foundation.layout.b_2.q(Modifier, 8), composer, 6)
            // Creation time is formatted for the timestamp that follows the nickname and, when
            // present, the badge.
            val createdAt = TimeFormat.formatTimestamp(message.createdAt)
            val timeStyle = a4_2.j(composer).o
            r6_2.b(createdAt, null, Palette.timeColor, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, timeStyle, composer, 384, 0, 131066)
            // Ends the header row. The next endNode ends the column and the last one ends the
            // outer row, matching the three startReusableNode calls, so the pairs must stay
            // balanced if children are added.
            composer.endNode()
            b0.d_2.h(androidx.compose.foundation.layout.b_2.g(Modifier, 3), composer, 6)
            // "text" shows the body, or "(empty)" when the check on the body returns true. The
            // three known media types get fixed labels. Any other type goes to a helper together
            // with "(" and ")".
            val text = when (message.type) {
                "text" -> {
                    var body = message.text
                    if (h8.n_2.A0(body)) {
                        body = "(empty)"
                    }
                    body
                }
                "image" -> "\ud83d\udcf7 Photo"
                "video" -> "\ud83c\udfac Video"
                "voice" -> "\ud83c\udfa4 Voice note"
                else -> s2.u_2.r("(", message.type, ")")
            }
            val bodyStyle = a4_2.j(composer).l
            r6_2.b(text, null, Palette.bodyColor, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, bodyStyle, composer, 384, 0, 131066)
            composer.endNode()
            AdminWidgets.stability
            // While a delete for this message id is in progress, the indicator takes the button's
            // place, so this row offers no second delete until the id leaves the set.
            if ((uiState.value as AdminUiState).deletingMessageIds.contains(message.id)) {
                composer.startReplaceGroup(-756265369)
                y3_2.a(
                    androidx.compose.foundation.layout.b_2.m(Modifier, 18), AdminWidgets.progressColor, 2, 0L, 0, 0.0f,
                    composer, 438, 56,
                )
                composer.endReplaceGroup()
            } else {
                composer.startReplaceGroup(-755987795)
                // The click lambda is remembered and rebuilt only when the view model instance or
                // the message changes, so other recompositions keep the same lambda.
                val invalid = composer.changedInstance(viewModel) or composer.changed(message)
                var onClick = composer.rememberedValue()
                if (invalid || onClick === Composer.Empty) {
                    onClick = MessageActionLambda(3, viewModel, message)
                    composer.updateRememberedValue(onClick)
                }
                a4_2.d(
                    onClick as () -> Unit, null, false, null, null, AdminComposables.actionButtonContent, composer,
                    1572864, 62,
                )
                composer.endReplaceGroup()
            }
            composer.endNode()
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    }
}
