/*
 * Renders one lazy-list row for the item at index, choosing the layout by kind: 0 draws an image
 * thumbnail with an optional cover badge and a remove button, 1 passes a comment to
 * ScreenComponents.CommentRow with a remembered callback, and any other kind draws a trivia score
 * row. Each branch casts the untyped arguments and the captured value to the types its layout
 * needs, then folds the scope and index change state into a dirty mask that decides whether the
 * body runs or the group is skipped. Nodes nest strictly, so each endNode must match an earlier
 * startReusableNode in reverse order.
 */
package app.ui.screens

import androidx.compose.foundation.layout.b_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.m_2
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.runtime.w5
import app.ui.compose.AvatarKt
import app.ui.compose.CallbackSwitch
import app.ui.theme.AppAlignments
import app.ui.theme.AppColors
import coil3.compose.SingletonAsyncImageKt
import com.ixverix.vicinity.data.Backend
import com.ixverix.vicinity.data.CommentItem
import com.ixverix.vicinity.data.LocalizationKt
import com.ixverix.vicinity.data.TriviaScore
import com.ixverix.vicinity.data.TriviaState
import kotlin.jvm.internal.Intrinsics

/**
 * Lazy list item content: photo thumbnails (kind 0), comments (kind 1) and trivia scores (any other kind).
 */
class LazyItemContent(
    @JvmField val items: List<*>,
    @JvmField val captured: Any?,
    @JvmField val kind: Int,
) : y7.r_2 {
    /**
     * Arguments arrive untyped and are cast per branch, so a wrong argument type throws
     * ClassCastException before anything is emitted; every branch returns Unit.
     */
    override fun invoke(scopeArg: Any?, indexArg: Any?, composerArg: Any?, changedArg: Any?): Any {
        when (kind) {
            0 -> {
                val lazyItemScope = scopeArg as d0.d_2
                val index = (indexArg as Number).toInt()
                val composer = composerArg as Composer
                val changed = (changedArg as Number).toInt()
                val photos: State<*> = captured as MutableState<*>
                var dirty = changed
                // Bits under mask 6 carry the scope's change state; when the caller left them
                // zero, the composer is asked and 4 (changed) or 2 (unchanged) is recorded.
                if ((changed and 6) == 0) {
                    dirty = dirty or (if (composer.changed(lazyItemScope)) 4 else 2)
                }
                // The same scheme applies to the index under mask 48, recording 32 when it changed
                // or 16 when it did not.
                if ((changed and 48) == 0) {
                    dirty = dirty or (if (composer.changed(index)) 32 else 16)
                }
                // Example: scope and index both unchanged (2 and 16), bit 128 set by the caller
                // and bit 1 clear give 146, and 146 and 147 is 146, so shouldExecute receives
                // false for the first argument and the else branch skips the group.
                if (composer.shouldExecute((dirty and 147) != 146, dirty and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(802480018, dirty, -1, "androidx.compose.foundation.lazy.items.<anonymous> (LazyDsl.kt:178)")
                    }
                    // The index must lie inside items, and the element must be a KeyedItem or the
                    // cast throws.
                    val photo = items[index] as KeyedItem
                    // This replace group wraps the whole thumbnail and is closed by the last
                    // endReplaceGroup in this branch.
                    composer.startReplaceGroup(1345063633)
                    val boxAlignment = r1.c_2.h
                    val boxPolicy = b0.q_2.d(boxAlignment, false)
                    // The key hash and local map are read before the node is opened, so they
                    // describe this position in the composition.
                    val keyHash = m_2.getCurrentCompositeKeyHashCode(composer, 0).hashCode()
                    val localMap = composer.currentCompositionLocalMap
                    val modifier = r1.o_2.a
                    val materialized = r1.a_2.c(composer, modifier)
                    val nodeFactory = r2.g_2.b

                    // Node emission needs an applier; without one the invalid-applier path is
                    // taken before any node is started.
                    if (composer.applier == null) {
                        m_2.invalidApplier()
                    }

                    composer.startReusableNode()

                    // On first composition the node is created from the factory; on recomposition
                    // the existing node is reused.
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }

                    // The updater applies measure policy, local map, key hash, reconcile and
                    // modifier in that order; the badge and icon nodes below repeat the same
                    // sequence through helper calls.
                    val updater = w5.constructor_impl(composer)
                    val setMeasurePolicy = r2.g_2.f
                    w5.set_impl_2(updater, boxPolicy, setMeasurePolicy)
                    val setLocalMap = r2.g_2.e
                    w5.set_impl_2(updater, localMap, setLocalMap)
                    val setKeyHash = r2.g_2.g
                    w5.init_impl_2(updater, keyHash, setKeyHash)
                    val reconcile = r2.g_2.h
                    w5.reconcile_impl(updater, reconcile)
                    val setModifier = r2.g_2.d
                    w5.set_impl_2(updater, materialized, setModifier)
                    // Existing media resolves to a backend URL built from its mediaId, while a new
                    // image uses its own uri; any other KeyedItem subtype throws
                    // NoWhenBranchMatchedException.
                    val imageModel: Any? = if (photo is ExistingMediaKey) {
                        Backend.mediaUrl(photo.mediaId)
                    } else {
                        if (photo !is NewImageItem) {
                            throw NoWhenBranchMatchedException()
                        }
                        photo.uri
                    }
                    // The thumbnail is sized 74 and shaped with AppAlignments.thumbnailShape, with
                    // the background color painted behind the image while it loads.
                    val thumbnail = v1.h_2.c(b_2.m(modifier, 74f), AppAlignments.thumbnailShape)
                    val placeholderColor = AppColors.background
                    val rectangle = y1.e0_2.b
                    SingletonAsyncImageKt.AsyncImage_10Xjiaw(imageModel, null, v.n_2.e(thumbnail, placeholderColor, rectangle), null, null, null, p2.h_2.a, 0.0f, null, 0, false, composer, 1573296, 0, 1976)
                    // The row is marked as cover when the photo equals the value derived from the
                    // current photos list, so the badge moves whenever that list changes.
                    val isCover = Intrinsics.areEqual(j7.q_2.I0(photos.value as List<*>), photo)
                    val boxScope = b0.v_2.a
                    // Both branches open a replace group under a distinct key, so the slot table
                    // stays aligned when the cover flag flips between recompositions.
                    if (isCover) {
                        composer.startReplaceGroup(1742807066)
                        val badgeModifier = b0.d_2.B(v.n_2.e(v1.h_2.c(b0.d_2.A(boxScope.align(modifier, r1.c_2.n), 3f), j0.e_2.a()), y1.t_2.c(AppColors.accent, 0.9f), rectangle), 6f, 1)
                        val badgePolicy = b0.q_2.d(boxAlignment, false)
                        val badgeKeyHash = m_2.getCurrentCompositeKeyHashCode(composer, 0).hashCode()
                        val badgeLocalMap = composer.currentCompositionLocalMap
                        val badgeMaterialized = r1.a_2.c(composer, badgeModifier)

                        if (composer.applier == null) {
                            m_2.invalidApplier()
                        }

                        composer.startReusableNode()

                        if (composer.inserting) {
                            composer.createNode(nodeFactory)
                        } else {
                            composer.useNode()
                        }

                        // The badge node is nested inside the thumbnail box and is closed before
                        // the remove button is built, which makes the badge and the button
                        // siblings.
                        val badgeUpdater = s2.u_2.g(composer, badgePolicy, setMeasurePolicy, badgeLocalMap, setLocalMap)
                        s2.u_2.m(badgeKeyHash, badgeUpdater, setKeyHash, badgeUpdater, reconcile)
                        w5.set_impl_2(badgeUpdater, badgeMaterialized, setModifier)
                        // The cover label is looked up under the "market.cover" localization key.
                        val coverLabel = LocalizationKt.t("market.cover", composer, 6)
                        if (isTraceInProgress()) {
                            traceEventStart(-942794935, 0, -1, "androidx.compose.material3.MaterialTheme.<get-typography> (MaterialTheme.kt:129)")
                        }
                        // Typography is read from a composition local, bracketed by its own trace
                        // start and end pair.
                        val typography = composer.consume(b1.g7.a) as b1.f7
                        if (isTraceInProgress()) {
                            traceEventEnd()
                        }
                        b1.r6_2.b(coverLabel, null, placeholderColor, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, typography.o, composer, 384, 0, 131066)
                        composer.endNode()
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(1743633526)
                        composer.endReplaceGroup()
                    }

                    // The remove button is a 20-unit shape aligned inside the box, inset by 3,
                    // with the background color at 0.75 alpha.
                    val removeButton = v.n_2.e(v1.h_2.c(b_2.m(b0.d_2.A(boxScope.align(modifier, r1.c_2.j), 3f), 20f), j0.e_2.a()), y1.t_2.c(placeholderColor, 0.75f), rectangle)
                    // The remove action is remembered and rebuilt only when the photos state
                    // changes or the photo is a different instance, so the callback never holds a
                    // stale photo.
                    val invalid = composer.changed(photos) or composer.changedInstance(photo)
                    var onRemove = composer.rememberedValue()

                    if (invalid || onRemove == Composer.Empty) {
                        onRemove = ActionThunk(11, photos, photo)
                        composer.updateRememberedValue(onRemove)
                    }

                    // The remembered action becomes the click handler on the remove button's
                    // modifier.
                    val clickable = v.n_2.k(null, removeButton, false, onRemove as y7.a_2, 15)
                    val iconPolicy = b0.q_2.d(r1.c_2.l, false)
                    val iconKeyHash = m_2.getCurrentCompositeKeyHashCode(composer, 0).hashCode()
                    val iconLocalMap = composer.currentCompositionLocalMap
                    val iconMaterialized = r1.a_2.c(composer, clickable)

                    if (composer.applier == null) {
                        m_2.invalidApplier()
                    }

                    composer.startReusableNode()

                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }

                    val iconUpdater = s2.u_2.g(composer, iconPolicy, setMeasurePolicy, iconLocalMap, setLocalMap)
                    s2.u_2.m(iconKeyHash, iconUpdater, setKeyHash, iconUpdater, reconcile)
                    w5.set_impl_2(iconUpdater, iconMaterialized, setModifier)
                    // The close icon is drawn at size 12 in onSurface, described by the
                    // "market.removePhoto" label.
                    val closeIcon = u0.b_2.h()
                    val removeLabel = LocalizationKt.t("market.removePhoto", composer, 6)
                    val iconTint = AppColors.onSurface
                    b1.a1_2.b(closeIcon, removeLabel, b_2.m(modifier, 12f), iconTint, composer, 3456, 0)
                    // The first endNode closes the icon box and the second closes the outer
                    // thumbnail box; dropping or reordering either leaves the node stack
                    // unbalanced.
                    composer.endNode()
                    composer.endNode()
                    composer.endReplaceGroup()

                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    // A skipped row keeps its previous output by jumping to the end of its group.
                    composer.skipToGroupEnd()
                }

                return Unit
            }

            1 -> {
                val lazyItemScope = scopeArg as d0.d_2
                val index = (indexArg as Number).toInt()
                val composer = composerArg as Composer
                val changed = (changedArg as Number).toInt()
                // For this kind the captured value must be the comment action callback, or the
                // cast throws.
                val onCommentAction = captured as y7.p
                var dirty = changed

                if ((changed and 6) == 0) {
                    dirty = dirty or (if (composer.changed(lazyItemScope)) 4 else 2)
                }

                if ((changed and 48) == 0) {
                    dirty = dirty or (if (composer.changed(index)) 32 else 16)
                }

                if (composer.shouldExecute((dirty and 147) != 146, dirty and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(802480018, dirty, -1, "androidx.compose.foundation.lazy.items.<anonymous> (LazyDsl.kt:178)")
                    }

                    // The element at index must be a CommentItem.
                    val comment = items[index] as CommentItem
                    composer.startReplaceGroup(-400307331)
                    // The per-row callback is keyed on both the action and the comment, so it is
                    // rebuilt only when one of them changes by equality.
                    val invalid = composer.changed(onCommentAction) or composer.changed(comment)
                    var onAction = composer.rememberedValue()

                    if (invalid || onAction == Composer.Empty) {
                        // CallbackSwitch is built with selector 23 and the two captured values,
                        // then stored for later recompositions.
                        onAction = CallbackSwitch(23, onCommentAction, comment)
                        composer.updateRememberedValue(onAction)
                    }

                    // CommentRow receives the comment and the remembered callback as its action.
                    ScreenComponents.CommentRow(comment, null, onAction as y7.l_2, composer, 0)
                    composer.endReplaceGroup()

                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }

                return Unit
            }

            else -> {
                val lazyItemScope = scopeArg as d0.d_2
                val index = (indexArg as Number).toInt()
                val composer = composerArg as Composer
                val changed = (changedArg as Number).toInt()
                var dirty = changed

                if ((changed and 6) == 0) {
                    dirty = dirty or (if (composer.changed(lazyItemScope)) 4 else 2)
                }

                if ((changed and 48) == 0) {
                    dirty = dirty or (if (composer.changed(index)) 32 else 16)
                }

                if (composer.shouldExecute((dirty and 147) != 146, dirty and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(802480018, dirty, -1, "androidx.compose.foundation.lazy.items.<anonymous> (LazyDsl.kt:178)")
                    }

                    // The element at index must be a TriviaScore.
                    val score = items[index] as TriviaScore
                    composer.startReplaceGroup(2039033352)
                    val modifier = r1.o_2.a
                    // The row fills the full width, uses the lazy item scope and is clipped to
                    // corners of 12.
                    val clipped = v1.h_2.c(d0.d_2.a(lazyItemScope, b_2.e(modifier, 1.0f)), j0.e_2.b(12))
                    // The viewer's own row is tinted with the accent color at 0.14 alpha; every
                    // other row uses the card color.
                    val rowColor = if (score.you) y1.t_2.c(AppColors.accent, 0.14f) else AppColors.card
                    val rectangle = y1.e0_2.b
                    val background = v.n_2.e(clipped, rowColor, rectangle)
                    // The same 10 units serve as the row padding and as the gap after the avatar.
                    val spacing = 10f
                    val padded = b0.d_2.A(background, spacing)
                    val centerVertically = r1.c_2.r
                    // The row arranges its children with vertical centering.
                    val rowPolicy = b0.z1_2.a(b0.j.a, centerVertically, composer, 48)
                    val keyHash = m_2.getCurrentCompositeKeyHashCode(composer, 0).hashCode()
                    val localMap = composer.currentCompositionLocalMap
                    val materialized = r1.a_2.c(composer, padded)
                    val nodeFactory = r2.g_2.b

                    if (composer.applier == null) {
                        m_2.invalidApplier()
                    }

                    composer.startReusableNode()

                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }

                    val updater = w5.constructor_impl(composer)
                    w5.set_impl_2(updater, rowPolicy, r2.g_2.f)
                    w5.set_impl_2(updater, localMap, r2.g_2.e)
                    w5.init_impl_2(updater, keyHash, r2.g_2.g)
                    w5.reconcile_impl(updater, r2.g_2.h)
                    w5.set_impl_2(updater, materialized, r2.g_2.d)
                    // The avatar is drawn at size 28 from the score's seed and style.
                    AvatarKt.Avatar(score.avatarSeed, score.avatarStyle, 28, null, composer, 384, 8)
                    b0.d_2.h(b_2.q(modifier, spacing), composer, 6)
                    val isYou = score.you
                    // The viewer sees "You" instead of their nickname, shown in a different font
                    // weight from other players.
                    val text = if (isYou) "You" else score.nickname
                    val nameColor = AppColors.onSurface
                    val nameSize = f8.a0_2.E(14)
                    val nameWeight = if (isYou) g3.k_2.m else g3.k_2.j_2
                    val weight = 1.0f

                    if (weight <= 0.0f) {
                        c0.a_2.a("invalid weight; must be greater than zero")
                    }

                    // The name is given the weight value checked above, and the score text follows
                    // it in the row.
                    b1.r6_2.b(text, b0.j1_2(weight, true), nameColor, nameSize, nameWeight, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 24960, 0, 262056)

                    // The answered dot appears only while the trivia phase equals "question" and
                    // this player has answered; the captured value is cast to TriviaState only
                    // when this condition is evaluated.
                    if (Intrinsics.areEqual((captured as TriviaState).phase, "question") && score.answered) {
                        composer.startReplaceGroup(1557733372)
                        val dotSize = 8f
                        b0.q_2.a(v.n_2.e(v1.h_2.c(b_2.m(modifier, dotSize), j0.e_2.a), TriviaColors.answered, rectangle), composer, 0)
                        a5.d_2.C(modifier, dotSize, composer, 6)
                    } else {
                        composer.startReplaceGroup(1558015906)
                        composer.endReplaceGroup()
                    }

                    // The score is printed as its decimal string in the highlight color at size
                    // 14.
                    b1.r6_2.b(score.score.toString(), null, AppColors.highlight, f8.a0_2.E(14), g3.k_2.l, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 1597824, 0, 262058)
                    // This endNode closes the row node opened for this score.
                    composer.endNode()
                    composer.endReplaceGroup()

                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }

                return Unit
            }
        }
    }
}
