/*
 * Renders one of two header blocks inside a composable lambda, chosen by kind: kind 0 builds a
 * column with a title and a favorites link that gets the size of the list in itemsState and the
 * action, while any other kind builds a column holding a row (optional action button, then title)
 * and a subtitle counting saved entries. Both branches follow one pattern: ask the composer
 * whether to run, open a reusable layout node, create or reuse it, write its measure policy,
 * composition locals, key hash and modifier, emit children, then close the node. itemsState must
 * hold a List for kind 0 and a SavedUiState otherwise, or the casts fail.
 */
package app.ui.screens

import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import com.ixverix.vicinity.data.t
import app.closing.ResourceHelpers
import nodes.ComposeNodeUpdater
import app.vicinity.ui.SavedUiState
import theme.AppColors
import theme.AppDimens

// Shared item content for chats/saved headers: kind 0 is the chats header, any other kind the saved header
class ScreenItemContent(
    @JvmField val action: y7.a_2?,
    @JvmField val itemsState: State<*>,
    @JvmField val kind: Int
) : y7.q_2 {
    /**
     * The composer arrives in p2 and the change bitmask in p3; both branches return the same value
     * whether they run or skip.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val composer = p2 as Composer
        val changed = p3 as Int
        if (kind == 0) {
            // The body runs when bits 1 and 16 of changed are not exactly 16 alone; for example
            // changed 16 gives 16 != 16, false, so the composer may skip, while changed 17 or 0
            // gives true.
            if (composer.shouldExecute((changed and 17) != 16, changed and 1)) {
                if (isTraceInProgress()) {
                    // Tracing is optional; each traceEventStart is matched by the traceEventEnd
                    // after endNode, so the trace stays balanced only if both run under the same
                    // check.
                    traceEventStart(-123863217, changed, -1, "com.ixverix.vicinity.ui.screens.ChatsScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous> (ChatsScreen.kt:141)")
                }
                val baseModifier = r1.o_2.a
                val fillMax = b0.d_2.F(baseModifier)
                val col = b0.z_2.a(b0.j.c, r1.c_2.t, composer, 0)
                val recompose = androidx.compose.runtime.m_2.getCurrentCompositeKeyHashCode(composer, 0).hashCode()
                val pending = composer.currentCompositionLocalMap
                val mod = r1.a_2.c(composer, fillMax)
                val factory = r2.g_2.b
                // No node may be created without an applier, so this check comes before
                // startReusableNode.
                if (composer.applier == null) {
                    androidx.compose.runtime.m_2.invalidApplier()
                }
                composer.startReusableNode()
                // On first composition a fresh node is built from the factory; on recomposition
                // the existing node is reused and only updated below.
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                // The node is updated in a fixed order: measure policy, composition locals,
                // composite key hash, reconcile, then modifier.
                val newComposer = androidx.compose.runtime.w5.constructor_impl(composer)
                androidx.compose.runtime.w5.set_impl_2(newComposer, col, r2.g_2.f)
                androidx.compose.runtime.w5.set_impl_2(newComposer, pending, r2.g_2.e)
                androidx.compose.runtime.w5.init_impl_2(newComposer, recompose, r2.g_2.g)
                androidx.compose.runtime.w5.reconcile_impl(newComposer, r2.g_2.h)
                androidx.compose.runtime.w5.set_impl_2(newComposer, mod, r2.g_2.d)

                val headerGap = AppDimens.headerGap
                b0.d_2.h(androidx.compose.foundation.layout.b_2.g(baseModifier, headerGap), composer, 6)
                val title = t("chats.title", composer, 6)
                if (isTraceInProgress()) {
                    traceEventStart(-942794935, 0, -1, "androidx.compose.material3.MaterialTheme.<get-typography> (MaterialTheme.kt:129)")
                }
                // The typography is read from the composition local on each run, so a theme change
                // reaches this header on recomposition.
                val typography = composer.consume(b1.g7.a) as b1.f7
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
                b1.r6_2.b(title, null, AppColors.textPrimary, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, typography.e, composer, 384, 0, 131066)
                b0.d_2.h(androidx.compose.foundation.layout.b_2.g(baseModifier, headerGap), composer, 6)
                // Kind 0 requires itemsState to hold a List; its size is passed as the count.
                ScreenComponents.FavoritesLink(count = (itemsState.value as List<*>).size, onClick = action, modifier = null, composer = composer, index = 0)

                b0.d_2.h(androidx.compose.foundation.layout.b_2.g(baseModifier, AppDimens.itemGap), composer, 6)
                // Closes the column node opened by startReusableNode, so later emissions belong to
                // the parent.
                composer.endNode()
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            } else {
                // When nothing changed, the previous output of this group is kept as is.
                composer.skipToGroupEnd()
            }
        } else {
            // The saved branch applies the same bit test as the chats branch.
            if (composer.shouldExecute((changed and 17) != 16, changed and 1)) {
                if (isTraceInProgress()) {
                    traceEventStart(-1349992515, changed, -1, "com.ixverix.vicinity.ui.screens.SavedScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous> (SavedScreen.kt:89)")
                }
                val baseModifier = r1.o_2.a
                val fillMax2 = b0.d_2.F(baseModifier)
                val col2 = b0.z_2.a(b0.j.c, r1.c_2.t, composer, 0)
                val recompose2 = androidx.compose.runtime.m_2.getCurrentCompositeKeyHashCode(composer, 0).hashCode()
                val pending2 = composer.currentCompositionLocalMap
                val mod2 = r1.a_2.c(composer, fillMax2)
                val factory2 = r2.g_2.b
                if (composer.applier == null) {
                    androidx.compose.runtime.m_2.invalidApplier()
                }
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory2)
                } else {
                    composer.useNode()
                }
                val newComposer2 = androidx.compose.runtime.w5.constructor_impl(composer)
                // The updater values are kept in locals because the nested row node applies the
                // same ones.
                val setPolicy = r2.g_2.f
                androidx.compose.runtime.w5.set_impl_2(newComposer2, col2, setPolicy)
                val setLocals = r2.g_2.e
                androidx.compose.runtime.w5.set_impl_2(newComposer2, pending2, setLocals)
                val setKeyHash = r2.g_2.g
                androidx.compose.runtime.w5.init_impl_2(newComposer2, recompose2, setKeyHash)
                val reconcileNode = r2.g_2.h
                androidx.compose.runtime.w5.reconcile_impl(newComposer2, reconcileNode)
                val setModifier = r2.g_2.d
                androidx.compose.runtime.w5.set_impl_2(newComposer2, mod2, setModifier)

                b0.d_2.h(androidx.compose.foundation.layout.b_2.g(baseModifier, AppDimens.headerGap), composer, 6)
                // Title row: optional action button followed by the title text
                val rowMeasure = b0.z1_2.a(b0.j.a, r1.c_2.r, composer, 48)
                // The row is a separate node and needs its own key hash, locals and modifier,
                // taken after the column was opened.
                val recompose3 = androidx.compose.runtime.m_2.getCurrentCompositeKeyHashCode(composer, 0).hashCode()
                val pending3 = composer.currentCompositionLocalMap
                val mod3 = r1.a_2.c(composer, baseModifier)
                if (composer.applier == null) {
                    androidx.compose.runtime.m_2.invalidApplier()
                }
                composer.startReusableNode()
                if (composer.inserting) {
                    // The row node is created from the same factory as the column.
                    composer.createNode(factory2)
                } else {
                    composer.useNode()
                }
                // The returned value is the updater the next two lines write the key hash and
                // modifier through.
                val newComposer3 = ResourceHelpers.updateLayoutNode(composer, rowMeasure, setPolicy, pending3, setLocals)
                ComposeNodeUpdater.applyKeyHash(recompose3, newComposer3, setKeyHash, newComposer3, reconcileNode)
                androidx.compose.runtime.w5.set_impl_2(newComposer3, mod3, setModifier)

                // Distinct replace-group keys let the composer tell the with-button and
                // without-button shapes apart when action toggles between null and non-null.
                if (action != null) {
                    composer.startReplaceGroup(2142852398)
                    b1.a4_2.d(action, null, false, null, null, SavedHeaderIcon.content, composer, 1572864, 62)
                    ResourceHelpers.rowSpacer(baseModifier, AppDimens.itemGap, composer, 6)
                } else {
                    composer.startReplaceGroup(2143391519)
                    composer.endReplaceGroup()
                }

                val title = t("saved.title", composer, 6)
                if (isTraceInProgress()) {
                    traceEventStart(-942794935, 0, -1, "androidx.compose.material3.MaterialTheme.<get-typography> (MaterialTheme.kt:129)")
                }
                val typographyLocal = b1.g7.a
                val titleTypography = composer.consume(typographyLocal) as b1.f7
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
                b1.r6_2.b(title, null, AppColors.textPrimary, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, titleTypography.e, composer, 384, 0, 131066)
                // Closes the row node; the subtitle below is emitted into the outer column.
                composer.endNode()

                b0.d_2.h(androidx.compose.foundation.layout.b_2.g(baseModifier, AppDimens.itemGap), composer, 6)
                // A SavedUiState is required here; a List, as used by kind 0, would fail this
                // cast.
                val savedCount = (itemsState.value as SavedUiState).saved.size
                val groupKey: Int
                val plural: String
                // Exactly one saved entry picks the singular key; 0 or 3 entries pick
                // "saved.many", each under its own group key.
                if ((itemsState.value as SavedUiState).saved.size == 1) {
                    groupKey = -1773512267
                    plural = "saved.one"
                } else {
                    groupKey = -1773511626
                    plural = "saved.many"
                }
                // For 3 saved entries the subtitle reads "3 ", then the translated plural, a
                // middle dot, then the vanish note.
                val subtitle = savedCount.toString() + " " + ResourceHelpers.translateInGroup(
                    composer,
                    groupKey,
                    plural,
                    composer,
                    6
                ) + " \u00b7 " + t("saved.vanishNote", composer, 6)

                if (isTraceInProgress()) {
                    traceEventStart(-942794935, 0, -1, "androidx.compose.material3.MaterialTheme.<get-typography> (MaterialTheme.kt:129)")
                }
                // Typography is consumed a second time for the subtitle, with field k instead of
                // the title's field e.
                val subtitleTypography = composer.consume(typographyLocal) as b1.f7
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
                b1.r6_2.b(subtitle, null, AppColors.textSecondary, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, subtitleTypography.k, composer, 384, 0, 131066)
                b0.d_2.h(androidx.compose.foundation.layout.b_2.g(baseModifier, AppDimens.sectionGap), composer, 6)
                // Closes the outer column node, matching the first startReusableNode of this
                // branch.
                composer.endNode()
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            } else {
                composer.skipToGroupEnd()
            }
        }
        return i7.i0_2.a
    }
}
