/*
 * Renders a whisper sheet's body as a lambda over a scope, a composer and change bits. Inside one
 * column it emits a header row with an icon, member.name and a title, followed by a notice line
 * and a lazy list built from members, member and roomId. Next comes an optional announcement that
 * receives onDismiss. Last comes either an input row, with a draft field and a send button, or a
 * closed message naming the member. draft is the shared state: the field writes it, the button's
 * enabled flag and color read it, and the remembered keyboard and click actions are built from it
 * and onSend.
 */
package app.ui.screens

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import app.ui.common.KeyboardSendAction
import app.ui.common.LazyListContent
import app.ui.theme.AppColors
import app.ui.theme.AppShapes
import app.ui.theme.Dimens
import com.ixverix.vicinity.data.RoomMember
import com.ixverix.vicinity.data.t

class WhisperSheetContent(
    private val sheetState: d0.x_2,
    private val members: List<*>,
    private val member: RoomMember,
    private val roomId: String,
    private val notice: String?,
    private val onDismiss: () -> Unit,
    private val allowEditing: Boolean,
    private val onSend: (String) -> Unit,
    private val draft: MutableState<String>,
) : (b0.c0_2, Composer, Int) -> Unit {
    override fun invoke(scope: b0.c0_2, composer: Composer, changed: Int) {
        // The first argument is false only when the masked change bits equal 16 (bit 4 set, bit 0
        // clear). When shouldExecute returns false, the else branch calls skipToGroupEnd instead
        // of emitting anything.
        if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
            // The trace start is paired with traceEventEnd at the end of the body. Both check
            // isTraceInProgress, so an end is never emitted without a start.
            if (androidx.compose.runtime.a0_2.isTraceInProgress()) {
                androidx.compose.runtime.a0_2.traceEventStart(
                    -292784013,
                    changed,
                    -1,
                    "com.ixverix.vicinity.ui.screens.WhisperSheet.<anonymous> (RoomChatScreen.kt:839)",
                )
            }
            val modifier = r1.o_2.a
            val largeSpacing = Dimens.spacingLarge
            val columnModifier =
                b0.d_2.E(androidx.compose.foundation.layout.b_2.e(modifier, 1.0f), 0.0f, 0.0f, 0.0f, largeSpacing, 7)
            val columnPolicy = b0.z_2.a(b0.j.c, r1.c_2.t, composer, 0)
            // The key hash, current locals and materialized modifier are captured before the node
            // starts, then written to it through the updater below.
            val columnKeyHash = androidx.compose.runtime.m_2.getCurrentCompositeKeyHashCode(composer, 0).hashCode()
            val columnLocals = composer.currentCompositionLocalMap
            val columnMaterialized = r1.a_2.c(composer, columnModifier)
            val nodeFactory = r2.g_2.b
            if (composer.applier == null) {
                androidx.compose.runtime.m_2.invalidApplier()
            }
            // Opens the column node, which stays open across the header, notice, list and input
            // children. On first composition a node is created from nodeFactory; otherwise the
            // existing node is reused.
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            // The updater writes the measure policy, locals, key hash, reconcile step and modifier
            // onto the column. The same setter objects are reused for the header and input rows.
            val columnUpdater = androidx.compose.runtime.w5.constructor_impl(composer)
            val setMeasurePolicy = r2.g_2.f
            androidx.compose.runtime.w5.set_impl_2(columnUpdater, columnPolicy, setMeasurePolicy)
            val setLocals = r2.g_2.e
            androidx.compose.runtime.w5.set_impl_2(columnUpdater, columnLocals, setLocals)
            val setKeyHash = r2.g_2.g
            androidx.compose.runtime.w5.init_impl_2(columnUpdater, columnKeyHash, setKeyHash)
            val reconcile = r2.g_2.h
            androidx.compose.runtime.w5.reconcile_impl(columnUpdater, reconcile)
            val setModifier = r2.g_2.d
            androidx.compose.runtime.w5.set_impl_2(columnUpdater, columnMaterialized, setModifier)

            // Header row: icon, member name and sheet title.
            val horizontalPadding = 20f
            val headerModifier =
                b0.d_2.C(androidx.compose.foundation.layout.b_2.e(modifier, 1.0f), horizontalPadding, 0.0f, 2)
            val centerVertically = r1.c_2.r
            val mediumSpacing = Dimens.spacingMedium
            val headerPolicy = b0.z1_2.a(b0.j.g(mediumSpacing), centerVertically, composer, 54)
            val headerKeyHash = androidx.compose.runtime.m_2.getCurrentCompositeKeyHashCode(composer, 0).hashCode()
            val headerLocals = composer.currentCompositionLocalMap
            val headerMaterialized = r1.a_2.c(composer, headerModifier)
            if (composer.applier == null) {
                androidx.compose.runtime.m_2.invalidApplier()
            }
            // Opens the header row node, which is closed by the endNode after the title text.
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            val headerUpdater = a5.d_2.c(composer, headerPolicy, setMeasurePolicy, headerLocals, setLocals)
            s2.u_2.m(headerKeyHash, headerUpdater, setKeyHash, headerUpdater, reconcile)
            androidx.compose.runtime.w5.set_impl_2(headerUpdater, headerMaterialized, setModifier)
            val icon = u0.b_2.l()
            val secondaryText = AppColors.textSecondary
            b1.a1_2.b(icon, null, androidx.compose.foundation.layout.b_2.m(modifier, 14f), secondaryText, composer, 3504, 0)
            val name = member.name
            val nameStyle = b1.a4_2.j(composer).i
            val primaryText = AppColors.textPrimary
            b1.r6_2.b(
                name, b0.j1_2(1.0f, true), primaryText, 0L, null, 0L, null,
                null, 0L, 0, false, 1, 0, nameStyle, composer, 384, 24576, 114680,
            )
            b1.r6_2.b(
                t("whisper.title", composer, 6), null, secondaryText, 0L, null, 0L, null, null, 0L, 0, false, 0, 0,
                b1.a4_2.j(composer).o, composer, 384, 0, 131066,
            )
            // Closes the header row, so the spacer and notice that follow are children of the
            // column again.
            composer.endNode()
            b0.d_2.h(androidx.compose.foundation.layout.b_2.g(modifier, mediumSpacing), composer, 6)
            val noticeText = t("whisper.notice", composer, 6)
            val noticeStyle = b1.a4_2.j(composer).o
            val noticeColor = AppColors.noticeText
            val fullWidth = androidx.compose.foundation.layout.b_2.e(modifier, 1.0f)
            val mutedSurface = AppColors.surfaceVariant
            val rectangle = y1.e0_2.b
            val noticeBackground = v.n_2.e(fullWidth, mutedSurface, rectangle)
            val verticalPadding = 8f
            b1.r6_2.b(
                noticeText, b0.d_2.B(noticeBackground, horizontalPadding, verticalPadding), noticeColor, 0L, null, 0L,
                null, null, 0L, 0, false, 0, 0, noticeStyle, composer, 432, 0, 131064,
            )
            val listModifier = b0.d_2.C(
                androidx.compose.foundation.layout.b_2.h(
                    androidx.compose.foundation.layout.b_2.e(modifier, 1.0f), 180f, 360f,
                ),
                Dimens.screenPadding, 0.0f, 2,
            )
            val contentPadding = b0.d_2.e(0.0f, 12f, 1)
            val itemSpacing = b0.j.g(mediumSpacing)
            // Kotlin's or on Booleans does not short-circuit, so all three change checks run on
            // every pass. members is compared by identity, while member and roomId are compared by
            // equality.
            val listChanged = composer.changedInstance(members) or composer.changed(member)
            val listKeysChanged = listChanged or composer.changed(roomId)
            var listContent = composer.rememberedValue()
            // LazyListContent is rebuilt only when one of those inputs changed or no value is
            // remembered yet. Otherwise the cached instance is passed on, and the list receives
            // the same content object across recompositions.
            if (listKeysChanged || listContent == Composer.Empty) {
                listContent = LazyListContent(members, member, roomId, 15)
                composer.updateRememberedValue(listContent)
            }
            l6.a_2.e(
                listModifier, sheetState, contentPadding, false, itemSpacing, null, null, false, null,
                listContent as (Any?) -> Unit, composer, 24966, 488,
            )
            // The announcement renders only when notice is non-null, and onDismiss is passed into
            // its modifier chain.
            val announcement = notice
            if (announcement != null) {
                // Each branch opens a replace group with its own key, including the empty else
                // branch. Switching between having and not having an announcement therefore swaps
                // one group for the other.
                composer.startReplaceGroup(1008577444)
                val announcementStyle = b1.a4_2.j(composer).o
                b1.r6_2.b(
                    announcement,
                    b0.d_2.B(
                        v.n_2.k(
                            null,
                            v.n_2.e(androidx.compose.foundation.layout.b_2.e(modifier, 1.0f), AppColors.surface, rectangle),
                            false,
                            onDismiss,
                            15,
                        ),
                        horizontalPadding,
                        7f,
                    ),
                    secondaryText, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, announcementStyle, composer, 384, 0, 131064,
                )
                composer.endReplaceGroup()
            } else {
                composer.startReplaceGroup(1009022821)
                composer.endReplaceGroup()
            }

            // allowEditing picks between the input row and the closed message. Each choice sits in
            // its own keyed replace group.
            if (allowEditing) {
                composer.startReplaceGroup(1009137521)
                val inputModifier =
                    b0.d_2.B(androidx.compose.foundation.layout.b_2.e(modifier, 1.0f), largeSpacing, verticalPadding)
                val inputAlignment = r1.c_2.s
                val inputPolicy = b0.z1_2.a(b0.j.a, inputAlignment, composer, 48)
                val inputKeyHash = androidx.compose.runtime.m_2.getCurrentCompositeKeyHashCode(composer, 0).hashCode()
                val inputLocals = composer.currentCompositionLocalMap
                val inputMaterialized = r1.a_2.c(composer, inputModifier)
                if (composer.applier == null) {
                    androidx.compose.runtime.m_2.invalidApplier()
                }
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(nodeFactory)
                } else {
                    composer.useNode()
                }
                val inputUpdater = a5.d_2.c(composer, inputPolicy, setMeasurePolicy, inputLocals, setLocals)
                s2.u_2.m(inputKeyHash, inputUpdater, setKeyHash, inputUpdater, reconcile)
                androidx.compose.runtime.w5.set_impl_2(inputUpdater, inputMaterialized, setModifier)
                // Reading draft.value here and again for canSend subscribes this scope to draft,
                // so each edit recomposes the row.
                val current = draft.value
                val fieldWeight = b0.j1_2(1.0f, true)
                val fieldShape = AppShapes.input
                val keyboardOptions = k0.m0_2(0, 4, 119)
                val sendChanged = composer.changed(onSend)
                // The keyboard action is rebuilt only when onSend changes; draft is not a key.
                var keyboardSend = composer.rememberedValue()
                if (sendChanged || keyboardSend == Composer.Empty) {
                    keyboardSend = KeyboardSendAction(onSend, draft, 6)
                    composer.updateRememberedValue(keyboardSend)
                }
                val keyboardActions = k0.l0_2(null, keyboardSend as (Any?) -> Unit, 31)
                val surface = AppColors.surface
                val transparent = y1.t_2.f
                val accent = AppColors.accent
                val fieldColors =
                    b1.h6_2.c(primaryText, primaryText, surface, surface, accent, transparent, transparent, composer)
                var onDraftChange = composer.rememberedValue()
                // This value is remembered with no keys, so the setter built on first composition
                // is reused as long as this slot stays in composition.
                if (onDraftChange == Composer.Empty) {
                    onDraftChange = DraftValueSetter(draft, 2)
                    composer.updateRememberedValue(onDraftChange)
                }
                b1.m6_2.a(
                    current, onDraftChange as (String) -> Unit, fieldWeight, false, null,
                    WhisperSheetDefaults.placeholder, null, keyboardOptions, keyboardActions, 4, 0, fieldShape,
                    fieldColors, composer, 12582960, 100859904, 48,
                )
                b0.d_2.h(androidx.compose.foundation.layout.b_2.q(modifier, 6f), composer, 6)
                // canSend and the button color both come from A0 on draft.value. When A0 is false
                // the button is enabled and uses accent; otherwise it is disabled and uses
                // mutedSurface.
                val canSend = !h8.n_2.A0(draft.value)
                val sendModifier = v.n_2.e(
                    v1.h_2.c(androidx.compose.foundation.layout.b_2.m(modifier, 44f), j0.e_2.a),
                    if (!h8.n_2.A0(draft.value)) accent else mutedSurface,
                    rectangle,
                )
                // Each remembered slot needs its own changed call, so onSend is checked again for
                // the click action.
                val sendClickChanged = composer.changed(onSend)
                var onSendClick = composer.rememberedValue()
                if (sendClickChanged || onSendClick == Composer.Empty) {
                    onSendClick = SendButtonAction(onSend, draft, 5)
                    composer.updateRememberedValue(onSendClick)
                }
                b1.a4_2.d(
                    onSendClick as () -> Unit, sendModifier, canSend, null, null,
                    m1.r_2.rememberComposableLambda(-381196311, true, b1.k_2(draft, 26), composer, 54),
                    composer, 1572864, 56,
                )
                // Closes the input row, and the next line closes its replace group.
                composer.endNode()
                composer.endReplaceGroup()
            } else {
                composer.startReplaceGroup(1011869117)
                // The whisper.closed text is passed to i0 together with "%s" and member.name.
                val closedText = h8.u_2.i0(t("whisper.closed", composer, 6), "%s", member.name)
                val closedStyle = b1.a4_2.j(composer).l
                val mutedText = AppColors.textMuted
                b1.r6_2.b(
                    closedText,
                    b0.d_2.B(
                        v.n_2.e(androidx.compose.foundation.layout.b_2.e(modifier, 1.0f), mutedSurface, rectangle),
                        horizontalPadding,
                        16f,
                    ),
                    mutedText, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, closedStyle, composer, 432, 0, 131064,
                )
                composer.endReplaceGroup()
            }
            // Closes the column node opened at the top of the body.
            composer.endNode()
            if (androidx.compose.runtime.a0_2.isTraceInProgress()) {
                androidx.compose.runtime.a0_2.traceEventEnd()
            }
        } else {
            // When skipped, the composer moves past this group's recorded content and keeps what
            // was emitted before.
            composer.skipToGroupEnd()
        }
    }
}
