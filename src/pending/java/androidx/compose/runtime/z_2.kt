/*
 * Routes a two-argument call to one body chosen by kind: kinds 0 to 28 each have a branch, and any
 * other value, negative ones included, goes to the last branch. Each branch casts target, p1 and
 * p2 to the types it expects, so a caller must pair a kind with matching arguments or the cast
 * throws. The branches fall into a few groups: plain forwards to other functions, Compose content
 * bodies that either run or skip their group, small geometry and anchor calculations, text
 * searches, and a coroutine-context check. The only state is the target and kind fixed at
 * construction, and no branch writes to them.
 */
package androidx.compose.runtime

import android.app.Application
import android.app.RemoteAction
import android.content.Context
import android.graphics.RectF
import android.view.textclassifier.TextClassification
import androidx.compose.runtime.snapshots.Snapshot
import app.closing.ResourceHelpers
import app.ui.compose.AdminActionCoroutine
import app.ui.compose.ViewModelActionFunction
import app.navigation.TabItem
import app.ui.screens.ComposableSingletons
import app.ui.screens.ScreenColors
import app.ui.screens.SortComparator2
import app.ui.theme.AppColors
import app.vicinity.ui.CallViewModel
import app.vicinity.ui.FeedUiState
import app.vicinity.ui.FeedViewModel
import com.ixverix.vicinity.data.AdminAnalyticsPeriod
import com.ixverix.vicinity.data.AdminAnalyticsRegion
import com.ixverix.vicinity.data.ClassifiedListing
import com.ixverix.vicinity.data.CommentItem
import com.ixverix.vicinity.data.FeedPost
import com.ixverix.vicinity.data.RoguePlayer
import com.ixverix.vicinity.data.t
import io.ktor.http.URLBuilder
import io.ktor.http.URLParserKt
import org.koin.android.ext.koin.KoinExtKt
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

// Runs one of several captured lambdas, selected by kind.
class z_2(
    val target: Any?,
    val kind: Int
) : Function2<Any?, Any?, Any?> {

    /**
     * The result type depends on the branch: Unit for the content bodies, a Pair, an Int, a
     * String, a nullable value or whatever the forwarded call returns. Callers cast it back
     * themselves.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? =
        when (kind) {
            // p1 is cast to a non-null Int, so a null p1 fails here before a0_2.a is called.
            0 -> a0_2.a(target as e4_2, p1 as Int, p2)
            // Like kinds 2 and 4, this takes a (Set<*>, Snapshot) pair, the same parameter shape
            // as a snapshot apply-observer callback.
            1 -> `w3_2$i`.b(target as w3_2, p1 as Set<*>, p2 as Snapshot)
            2 -> `h5_2$b`.b(target as m8.n_2, p1 as Set<*>, p2 as Snapshot)
            // Both arguments are saveable-package types; the body only forwards them with the
            // target.
            3 -> androidx.compose.runtime.saveable.d_2.c(
                target as androidx.compose.runtime.saveable.n_2,
                p1 as androidx.compose.runtime.saveable.p,
                p2 as k2_2
            )
            // Here the target and the function owner are the same class, so the target is passed
            // as the receiver-like first argument.
            4 -> androidx.compose.runtime.snapshots.e0_2.b(
                target as androidx.compose.runtime.snapshots.e0_2,
                p1 as Set<*>,
                p2 as Snapshot
            )
            // The parameters are the usual Compose content-lambda shape: a Composer and an Int of
            // flags.
            5 -> {
                val lambda = target as Function3<Any?, Composer, Int, Any?>
                val composer = p1 as Composer
                val bits = p2 as Int
                // shouldExecute gets false only when the low two bits are exactly 2. For example,
                // bits 2 gives 2 & 3 = 2, so the group may be skipped, while bits 3 gives 3 and
                // forces execution; bits and 1 is passed as the second argument.
                if (composer.shouldExecute((bits and 3) != 2, bits and 1)) {
                    // Trace start and end are both gated by isTraceInProgress, so a trace state
                    // change between the two checks could leave them unbalanced; keep each pair
                    // adjacent.
                    if (a0_2.isTraceInProgress()) {
                        a0_2.traceEventStart(-1192950673, bits, -1, "androidx.compose.foundation.layout.FlowRow.<anonymous>.<anonymous> (FlowLayout.kt:113)")
                    }
                    // Calls the captured three-parameter lambda with a fixed first argument and a
                    // fixed flag value instead of forwarding bits.
                    lambda.invoke(b0.u0_2.a, composer, 6)
                    if (a0_2.isTraceInProgress()) a0_2.traceEventEnd()
                } else {
                    // On the skip path nothing is emitted, and the composer keeps the group's
                    // previous contents.
                    composer.skipToGroupEnd()
                }
                Unit
            }
            // The direction argument is cast but not read, so the result does not change with
            // layout direction.
            6 -> {
                val alignment = target as r1.i_2
                val size = p1 as o3.l_2
                val direction = p2 as o3.m_2
                // Only the low 32 bits of the packed size are used. For example, a packed value of
                // 0x0000006400000032 gives 0x32 = 50, and alignment.a receives (0, 50).
                val pos = alignment.a(0, (size.a and 0xFFFFFFFFL).toInt())
                // Packs pos into the low 32 bits and zero into the high 32 bits, since 0L shl 32
                // is 0. A pos of 25 gives the Long 25.
                o3.j((0L shl 32) or (pos.toLong() and 0xFFFFFFFFL))
            }
            7 -> {
                val space = target as r1.j
                val size = p1 as o3.l_2
                val direction = p2 as o3.m_2
                // Unlike kind 6, the full packed size and the direction go to space.a, and the
                // returned Long is wrapped unchanged.
                val result = space.a(0L, size.a, direction)
                o3.j(result)
            }
            8 -> {
                val sheetValue = target as b1.w4_2
                val layoutSize = p1 as o3.l_2
                // p2 is unwrapped through o3.a_2.g and converted to Float; this is the height
                // every anchor is measured from.
                val maxHeight = o3.a_2.g((p2 as o3.a_2).a).toFloat()
                // mutableMapOf keeps insertion order, so anchors iterate as Hidden, then
                // PartiallyExpanded, then Expanded, whichever are present.
                val anchors: MutableMap<b1.x4_2, Float> = mutableMapOf()
                // Hidden is always present at maxHeight, so the map is never empty and the
                // fallback targets below always exist.
                anchors.put(b1.x4_2.Hidden, maxHeight)
                val allowPartial = sheetValue.a
                // PartiallyExpanded is added only when the layout height is over half of maxHeight
                // and sheetValue.a is false. With maxHeight 1000 and height 800 it sits at 500;
                // with height 300 it is omitted.
                if ((layoutSize.a and 0xFFFFFFFFL).toInt() > maxHeight / 2 && !allowPartial) {
                    anchors.put(b1.x4_2.PartiallyExpanded, maxHeight / 2.0f)
                }
                val layoutHeight = (0xFFFFFFFFL and layoutSize.a).toInt()
                // A zero height adds no Expanded anchor. Otherwise Expanded sits at maxHeight
                // minus height, floored at 0: 1000 and 800 give 200, and 1000 and 1200 give 0.
                if (layoutHeight != 0) {
                    anchors.put(b1.x4_2.Expanded, Math.max(0.0f, maxHeight - layoutHeight))
                }
                val anchorsValue = c1.m0_2(anchors)
                // The current value is read from sheetValue.d.h, and only its ordinal is used to
                // pick the target.
                val current = sheetValue.d.h.value as b1.x4_2
                // Ordinal 0 always maps to Hidden. Ordinal 1 prefers Expanded. Ordinal 2 tries
                // PartiallyExpanded, then Expanded, then Hidden. Any other ordinal throws
                // NoWhenBranchMatchedException.
                val targetValue: b1.x4_2 = when (current.ordinal) {
                    0 -> b1.x4_2.Hidden
                    1 ->
                        if (anchors.containsKey(b1.x4_2.Expanded)) b1.x4_2.Expanded
                        else b1.x4_2.Hidden
                    2 ->
                        if (anchors.containsKey(b1.x4_2.PartiallyExpanded)) b1.x4_2.PartiallyExpanded
                        else if (anchors.containsKey(b1.x4_2.Expanded)) b1.x4_2.Expanded
                        else b1.x4_2.Hidden
                    else -> throw NoWhenBranchMatchedException()
                }
                // Returns the wrapped anchors and the chosen target together, so the caller gets
                // both from one call.
                Pair(anchorsValue, targetValue)
            }
            9 -> {
                val menuItem = target as TabItem
                val composer = p1 as Composer
                val bits = p2 as Int
                if (composer.shouldExecute((bits and 3) != 2, bits and 1)) {
                    if (a0_2.isTraceInProgress()) {
                        a0_2.traceEventStart(-1104648066, bits, -1, "com.ixverix.vicinity.ui.navigation.AppNavigation.<anonymous>.<anonymous>.<anonymous>.<anonymous> (AppNavigation.kt:449)")
                    }
                    // The string from t(menuItem.labelKey, …) is the first argument; every other
                    // argument is a fixed value, and the last three integers are fixed flag words.
                    b1.r6_2.b(
                        t(menuItem.labelKey, composer, 0),
                        null,
                        0L,
                        0L,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        composer,
                        0,
                        0,
                        262142
                    )
                    if (a0_2.isTraceInProgress()) a0_2.traceEventEnd()
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            10 -> {
                val lambda = target as g_2
                val itemBox = p1 as RectF
                val offerBox = p2 as RectF
                // Both rectangles go through y1.e0_2.G before use, so the comparison below works
                // on the converted values, not on the RectF objects.
                val item = y1.e0_2.G(itemBox)
                val offer = y1.e0_2.G(offerBox)
                // Only h equal to 1 takes item.h(offer). Every other value, including 0 and
                // negatives, takes offer.a(item.c()).
                val result = when ((lambda.h)) {
                    1 -> item.h(offer)
                    else -> offer.a(item.c())
                }
                result
            }
            11 -> {
                val analyticsPeriod = target as AdminAnalyticsPeriod
                val composer = p1 as Composer
                val bits = p2 as Int
                // Runs the same skip test as the other content bodies. When it is skipped, none of
                // the header, the empty message or the region rows is emitted.
                if (composer.shouldExecute((bits and 3) != 2, bits and 1)) {
                    if (a0_2.isTraceInProgress()) {
                        a0_2.traceEventStart(-1821761197, bits, -1, "com.ixverix.vicinity.ui.screens.PulseTab.<anonymous>.<anonymous>.<anonymous>.<anonymous> (AdminScreen.kt:3041)")
                    }
                    // A second trace section opens inside the outer one around the typography
                    // lookup. The traceEventEnd just after the lookup closes only this inner
                    // section; the outer one closes at the end of the branch.
                    if (a0_2.isTraceInProgress()) {
                        a0_2.traceEventStart(-942794935, 0, -1, "androidx.compose.material3.MaterialTheme.<get-typography> (MaterialTheme.kt:129)")
                    }
                    // The same composition-local key is read again in the empty branch, so both
                    // texts use values from the same local.
                    val typographyLocal = b1.g7.a
                    val bodyTypography = composer.consume(typographyLocal) as b1.f7
                    if (a0_2.isTraceInProgress()) a0_2.traceEventEnd()
                    b1.r6_2.b(
                        "WHERE PEOPLE ARE",
                        null,
                        ScreenColors.highlight,
                        0L,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        bodyTypography.o,
                        composer,
                        0x186,
                        0,
                        131066
                    )
                    // A fixed spacer call sits between the header and the list or empty message.
                    b0.d_2.h(androidx.compose.foundation.layout.b_2.g(r1.o_2.a, 8), composer, 6)
                    // The two outcomes use replace groups with different keys, so going from no
                    // regions to some replaces the old group's content instead of reusing its
                    // slots.
                    if (analyticsPeriod.regions.isEmpty()) {
                        composer.startReplaceGroup(-880715037)
                        if (a0_2.isTraceInProgress()) {
                            a0_2.traceEventStart(-942794935, 0, -1, "androidx.compose.material3.MaterialTheme.<get-typography> (MaterialTheme.kt:129)")
                        }
                        val leanTypography = composer.consume(typographyLocal) as b1.f7
                        if (a0_2.isTraceInProgress()) a0_2.traceEventEnd()
                        b1.r6_2.b(
                            "No location data in this window yet.",
                            null,
                            AppColors.textMuted,
                            0L,
                            null,
                            0L,
                            null,
                            null,
                            0L,
                            0,
                            false,
                            0,
                            0,
                            leanTypography.l,
                            composer,
                            0x186,
                            0,
                            131066
                        )
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(-880417685)
                        // The regions list and SortComparator2(1) go through j7.q_2.l1. Rows are
                        // emitted in the order of the returned list, not in the order of
                        // analyticsPeriod.regions.
                        val sorted = j7.q_2.l1(analyticsPeriod.regions, SortComparator2(1)) as List<AdminAnalyticsRegion>
                        val regionIterator = sorted.iterator()
                        while (regionIterator.hasNext()) {
                            val regionItem = regionIterator.next()
                            val rowModifier = b0.d_2.C(androidx.compose.foundation.layout.b_2.e(r1.o_2.a, 1.0f), 0.0f, 5, 1)
                            // The row's measure policy, compound key hash, local map and modifier
                            // are all read before the node starts, because the setters below need
                            // them.
                            val rowPolicy = b0.z1_2.a(b0.j.a, r1.c_2.r, composer, 0x30)
                            val groupHash = m_2.getCurrentCompositeKeyHashCode(composer, 0).hashCode()
                            val compLocal = composer.currentCompositionLocalMap
                            val rowComposable = r1.a_2.c(composer, rowModifier)
                            val nodeConstructor = r2.g_2.b
                            // This check happens before the node is created, so a composer with no
                            // applier reaches m_2.invalidApplier first.
                            if (composer.applier == null) {
                                m_2.invalidApplier()
                            }
                            // A new node is created only while the composer is inserting; on
                            // recomposition the existing node is reused with useNode, and the
                            // setters below update it.
                            composer.startReusableNode()
                            if (composer.inserting) {
                                composer.createNode(nodeConstructor)
                            } else {
                                composer.useNode()
                            }
                            val nodeConstructor2 = w5.constructor_impl(composer)
                            // The policy, local map, key hash and modifier are each set with their
                            // own r2.g_2 key. init_impl_2 applies the hash, and reconcile_impl
                            // runs between the hash and the modifier.
                            w5.set_impl_2(nodeConstructor2, rowPolicy, r2.g_2.f)
                            w5.set_impl_2(nodeConstructor2, compLocal, r2.g_2.e)
                            w5.init_impl_2(nodeConstructor2, groupHash, r2.g_2.g)
                            w5.reconcile_impl(nodeConstructor2, r2.g_2.h)
                            w5.set_impl_2(nodeConstructor2, rowComposable, r2.g_2.d)
                            val regionName = regionItem.name
                            val nameStyle = b1.a4_2.j(composer).k
                            val nameColor = AppColors.textPrimary
                            // The name text gets a weight of 1 with fill true, so it takes the
                            // row's leftover width, and the people and hours texts keep their own
                            // sizes.
                            val weightValue = 1f
                            if (!(weightValue > 0.0)) {
                                c0.a_2.a("invalid weight; must be greater than zero")
                            }
                            val weightScope = b0.j1_2(weightValue, true)
                            b1.r6_2.b(
                                regionName,
                                weightScope,
                                nameColor,
                                0L,
                                null,
                                0L,
                                null,
                                null,
                                0L,
                                0,
                                false,
                                0,
                                0,
                                nameStyle,
                                composer,
                                0x180,
                                0,
                                131064
                            )
                            // ResourceHelpers.concat builds the label from the activeUsers value
                            // and the literal " people".
                            val peopleLabel = ResourceHelpers.concat(regionItem.activeUsers, " people")
                            val peopleStyle = b1.a4_2.j(composer).n
                            val peopleColor = AppColors.accent
                            b1.r6_2.b(
                                peopleLabel,
                                null,
                                peopleColor,
                                0L,
                                null,
                                0L,
                                null,
                                null,
                                0L,
                                0,
                                false,
                                0,
                                0,
                                peopleStyle,
                                composer,
                                0x180,
                                0,
                                131066
                            )
                            b0.d_2.h(androidx.compose.foundation.layout.b_2.q(r1.o_2.a, 10), composer, 6)
                            // The hours text is the string form of onlineHours with "h" appended.
                            val hoursText = regionItem.onlineHours.toString() + "h"
                            val hourStyle = b1.a4_2.j(composer).n
                            b1.r6_2.b(
                                hoursText,
                                null,
                                ScreenColors.highlight,
                                0L,
                                null,
                                0L,
                                null,
                                null,
                                0L,
                                0,
                                false,
                                0,
                                0,
                                hourStyle,
                                composer,
                                0x180,
                                0,
                                131066
                            )
                            // Each row closes its own node inside the loop, so every region gets
                            // exactly one child node with three texts and a spacer.
                            composer.endNode()
                        }
                        composer.endReplaceGroup()
                    }
                    if (a0_2.isTraceInProgress()) a0_2.traceEventEnd()
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            12 -> {
                val viewModel = target as CallViewModel
                val composer = p1 as Composer
                val bits = p2 as Int
                if (composer.shouldExecute((bits and 3) != 2, bits and 1)) {
                    if (a0_2.isTraceInProgress()) {
                        a0_2.traceEventStart(714002292, bits, -1, "com.ixverix.vicinity.ui.screens.CallScreen.<anonymous> (CallScreen.kt:376)")
                    }
                    // The callback is rebuilt when the view model instance differs from the last
                    // composition or nothing has been remembered yet. In all other cases the
                    // remembered object is reused, so the callee sees the same instance across
                    // recompositions.
                    val cached = composer.changedInstance(viewModel)
                    var existingValue = composer.rememberedValue()
                    if (cached || existingValue === Composer.Empty) {
                        // The function object holds the view model together with its class and the
                        // name and signature strings "declineVideo" and "declineVideo()V".
                        val callback = ViewModelActionFunction(
                            0,
                            viewModel,
                            CallViewModel::class.java,
                            "declineVideo",
                            "declineVideo()V",
                            0,
                            10
                        )
                        composer.updateRememberedValue(callback)
                        existingValue = callback
                    }
                    // The remembered value is cast to () -> Unit and passed as the first argument.
                    // A fixed composable singleton supplies the content slot.
                    b1.a4_2.g(
                        existingValue as () -> Unit,
                        null,
                        false,
                        null,
                        null,
                        null,
                        ComposableSingletons.lambda4,
                        composer,
                        805306368,
                        0x1fe
                    )
                    if (a0_2.isTraceInProgress()) a0_2.traceEventEnd()
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            13 -> {
                val targetItem = target as ClassifiedListing
                val composer = p1 as Composer
                val bits = p2 as Int
                // Kinds 13 and 14 share this body and differ only in where the nickname comes
                // from.
                if (composer.shouldExecute((bits and 3) != 2, bits and 1)) {
                    if (a0_2.isTraceInProgress()) {
                        a0_2.traceEventStart(781859786, bits, -1, "com.ixverix.vicinity.ui.screens.ListingDetailSheet.<anonymous> (ClassifiedsScreen.kt:933)")
                    }
                    val nickname = targetItem.nickname
                    val template = t("person.blockConfirm", composer, 6)
                    // String.format fills the template with the nickname. A template with no
                    // specifier drops the nickname, and one with more than one argument specifier
                    // throws MissingFormatArgumentException.
                    b1.r6_2.b(
                        String.format(template, nickname),
                        null,
                        AppColors.textPrimary,
                        0L,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        composer,
                        0x180,
                        0,
                        262138
                    )
                    if (a0_2.isTraceInProgress()) a0_2.traceEventEnd()
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            14 -> {
                val post = target as FeedPost
                val composer = p1 as Composer
                val bits = p2 as Int
                if (composer.shouldExecute((bits and 3) != 2, bits and 1)) {
                    if (a0_2.isTraceInProgress()) {
                        a0_2.traceEventStart(203716093, bits, -1, "com.ixverix.vicinity.ui.screens.PostCard.<anonymous> (FeedScreen.kt:928)")
                    }
                    val nickname = post.nickname
                    val template = t("person.blockConfirm", composer, 6)
                    // Same formatting as kind 13. The nickname here comes from a FeedPost rather
                    // than a ClassifiedListing.
                    b1.r6_2.b(
                        String.format(template, nickname),
                        null,
                        AppColors.textPrimary,
                        0L,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        composer,
                        0x180,
                        0,
                        262138
                    )
                    if (a0_2.isTraceInProgress()) a0_2.traceEventEnd()
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            15 -> {
                val viewModel = target as FeedViewModel
                val targetComment = p1 as CommentItem
                val reason = p2 as String
                // The loop keeps going until viewModel.uiState.h(current, copy) returns true. Each
                // pass rereads the state and rebuilds the list, so a state that changed in between
                // is filtered afresh.
                while (true) {
                    val current = viewModel.uiState.value as FeedUiState
                    val source = current.comments
                    val updated = ArrayList<CommentItem>()
                    val filterIterator = source.iterator()
                    while (filterIterator.hasNext()) {
                        val candidate = filterIterator.next()
                        // Every comment whose id equals the target's id is dropped, duplicates
                        // included. If none match, the copy has an equal list and the state is
                        // still written.
                        if ((candidate as CommentItem).id != targetComment.id) {
                            updated.add(candidate)
                        }
                    }
                    // Only the comments field is replaced; all other fields come from the value
                    // read in the same pass.
                    val copy = current.copy(comments = updated)
                    if (viewModel.uiState.h(current, copy)) {
                        break
                    }
                }
                // The local filtering finishes before k8.e0_2.z is called. AdminActionCoroutine
                // receives the view model, the comment and the reason string.
                k8.e0_2.z(
                    androidx.lifecycle.o0_2.h(viewModel),
                    null,
                    AdminActionCoroutine(viewModel, targetComment, reason, null, 12),
                    3
                )
                Unit
            }
            16 -> {
                val lobbyEntry = target as RoguePlayer
                val composer = p1 as Composer
                val bits = p2 as Int
                if (composer.shouldExecute((bits and 3) != 2, bits and 1)) {
                    if (a0_2.isTraceInProgress()) {
                        a0_2.traceEventStart(1623750512, bits, -1, "com.ixverix.vicinity.ui.screens.RogueLobby.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (RogueScreen.kt:284)")
                    }
                    // The two branches open replace groups with different keys, so switching the
                    // you flag swaps the group instead of updating it in place. Only the first
                    // branch formats a template.
                    val displayName = if (lobbyEntry.you) {
                        composer.startReplaceGroup(1351116903)
                        val youTemplate = t("rogue.youLabel", composer, 6)
                        // ResourceHelpers.format receives the nickname as the only argument, with
                        // count 1, together with the template text and the composer.
                        ResourceHelpers.format(arrayOf<Any?>(lobbyEntry.nickname), 1, youTemplate, composer)
                    } else {
                        composer.startReplaceGroup(1351118936)
                        composer.endReplaceGroup()
                        lobbyEntry.nickname
                    }
                    // Unlike the other texts here, this call passes a fixed size from
                    // f8.a0_2.E(15) and g3.k_2.l, with its own flag words.
                    b1.r6_2.b(
                        displayName,
                        null,
                        AppColors.textPrimary,
                        f8.a0_2.E(15),
                        g3.k_2.l,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        composer,
                        1597824,
                        0,
                        262058
                    )
                    if (a0_2.isTraceInProgress()) a0_2.traceEventEnd()
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            // Forwards an Application, the Koin Scope and the ParametersHolder to KoinExtKt.a;
            // kind 18 does the same with a Context and KoinExtKt.b.
            17 -> KoinExtKt.a(
                target as Application,
                p1 as Scope,
                p2 as ParametersHolder
            )
            18 -> KoinExtKt.b(
                target as Context,
                p1 as Scope,
                p2 as ParametersHolder
            )
            19 -> {
                val chars = target as CharArray
                val text = p1 as CharSequence
                val startPos = p2 as Int
                // h8.n_2.z0 searches text for chars from startPos with false as its last flag. A
                // negative result means no match.
                val found = h8.n_2.z0(text, chars, startPos, false)
                // The match length is always 1 because the match is a single character. For
                // example, a found index of 2 gives Pair(2, 1).
                if (found < 0) null else Pair(found, 1)
            }
            20 -> {
                val strings = target as List<*>
                val text = p1 as CharSequence
                var startIndex = p2 as Int
                // A one-element list skips the scan below and searches for that single string with
                // h8.n_2.y0. A match gives the position and the string; otherwise null.
                val match: Pair<Int, String>? = if (strings.size == 1) {
                    val needle = j7.q_2.g1(strings) as String
                    val pos = h8.n_2.y0(text, needle, startIndex, false, 4)
                    if (pos >= 0) Pair(pos, needle) else null
                } else {
                    // Only the multi-string path clamps a negative start to 0.
                    if (startIndex < 0) {
                        startIndex = 0
                    }
                    // The scan runs from startIndex toward text.length with step 1. If startIndex
                    // is already past the end, the guard below fails and the result is null.
                    val range: e8.e_2 = e8.g_2(startIndex, text.length, 1)
                    val step = range.j
                    val end = range.i
                    var result: Pair<Int, String>? = null
                    // String input is matched with h8.u_2.f0; any other CharSequence uses
                    // h8.n_2.G0. The two loops are otherwise identical.
                    if (text is String) {
                        var cur = startIndex
                        if (step > 0 && cur <= end || step < 0 && end <= cur) {
                            while (true) {
                                var found: String? = null
                                val iterator = strings.iterator()
                                // At each position, candidates are tried in list order and the
                                // first hit wins. With ["ab", "abc"] and text "xabc", index 1
                                // matches "ab" first, giving Pair(1, 2).
                                while (iterator.hasNext()) {
                                    val cand = iterator.next() as String
                                    if (h8.u_2.f0(0, cur, cand.length, cand, text, false)) {
                                        found = cand
                                        break
                                    }
                                }
                                if (found != null) {
                                    result = Pair(cur, found)
                                    break
                                }
                                // Stops after testing the end position itself, so the end of the
                                // range is included.
                                if (cur == end) {
                                    break
                                }
                                cur += step
                            }
                        }
                    } else {
                        var cur = startIndex
                        if (step > 0 && cur <= end || step < 0 && end <= cur) {
                            while (true) {
                                var found: String? = null
                                val iterator = strings.iterator()
                                while (iterator.hasNext()) {
                                    val cand = iterator.next() as String
                                    if (h8.n_2.G0(cand, 0, text, cur, cand.length, false)) {
                                        found = cand
                                        break
                                    }
                                }
                                if (found != null) {
                                    result = Pair(cur, found)
                                    break
                                }
                                if (cur == end) {
                                    break
                                }
                                cur += step
                            }
                        }
                    }
                    // An empty list also ends up here: no candidate ever matches, so the scan runs
                    // to the end and the result is null.
                    result
                }
                // Only the position and the matched string's length are returned, so the caller
                // knows where the match is and how long it is, but not which string matched.
                match?.let {
                    val matchIndex = it.first
                    val needle = it.second
                    Pair(matchIndex, needle.length)
                }
            }
            // Forwards the URLBuilder, a String and a List to URLParserKt.a; the return value is
            // passed back unchanged.
            21 -> URLParserKt.a(
                target as URLBuilder,
                p1 as String,
                p2 as List<*>
            )
            22 -> {
                val state = target as v0.y0
                val registry = p1 as androidx.compose.runtime.saveable.p
                val value = p2 as Long
                // Returns the Long unchanged when v0.c1_2.a accepts it for this state, and null
                // otherwise.
                if (!v0.c1_2.a(state, value)) null else value
            }
            23 -> {
                val bufferSlot = target as k0.s0_2
                val change = p1 as l2.w_2
                val offset = p2 as x1.b_2
                // Only offset.a is used; it is passed to bufferSlot.e.
                bufferSlot.e(offset.a)
                Unit
            }
            24 -> {
                // Works as one fold step over context elements. p1 is the running count, and each
                // element is compared with the element stored under the same key in
                // scopeContext.i.
                val scopeContext = target as o8.s_2
                var currentCount = p1 as Int
                val elem = p2 as m7.f_2
                val key = elem.key
                val holdingElem = scopeContext.i.get(key)
                // The element under this key is handled separately: starting from the incoming
                // element, the loop climbs through k8.m1_2.i parents while the cursor is a p8.q_2.
                // It stops on reaching foundJob, a null, or any other kind of element.
                if (key === k8.e1_2.h) {
                    val foundJob = holdingElem as k8.f1_2?
                    var cursor: k8.f1_2? = elem as k8.f1_2?
                    while (true) {
                        if (cursor == null) {
                            cursor = null
                            break
                        }
                        if (cursor === foundJob || cursor !is p8.q_2) {
                            break
                        }
                        val jobContext = k8.m1_2.i.get(cursor) as k8.n_2?
                        if (jobContext != null) {
                            cursor = jobContext.parent
                            continue
                        }
                        cursor = null
                    }
                    // The walk must end at exactly foundJob. For example, if both are null it
                    // passes, but a non-null cursor of another class with foundJob null throws.
                    if (cursor !== foundJob) {
                        throw IllegalStateException(
                            "Flow invariant is violated:\n" +
                                "\t\tEmission from another coroutine is detected.\n" +
                                "\t\tChild of $cursor, expected child of $foundJob.\n" +
                                "\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n" +
                                "\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'"
                        )
                    }
                    // The count goes up only when the stored context also holds an element under
                    // this key.
                    if (foundJob != null) {
                        currentCount++
                    }
                } else if (elem !== holdingElem) {
                    // Int.MIN_VALUE keeps the final count negative, because later steps add at
                    // most one per element, so a single mismatch shows in the result.
                    currentCount = Int.MIN_VALUE
                } else {
                    currentCount++
                }
                currentCount
            }
            25 -> {
                val dropdownProvider = target as n0.d_2
                val composer = p1 as Composer
                val bits = p2 as Int
                // Each of kinds 25 to 27 wraps its lookup in its own replace group and returns a
                // value instead of emitting UI.
                composer.startReplaceGroup(666084174)
                if (a0_2.isTraceInProgress()) {
                    a0_2.traceEventStart(666084174, bits, -1, "androidx.compose.foundation.text.contextmenu.internal.DefaultTextContextMenuDropdown.<anonymous>.<anonymous>.<anonymous>.<anonymous> (DefaultTextContextMenuDropdownProvider.android.kt:145)")
                }
                val result = dropdownProvider.b
                if (a0_2.isTraceInProgress()) a0_2.traceEventEnd()
                composer.endReplaceGroup()
                result
            }
            26 -> {
                val classification = target as TextClassification
                val composer = p1 as Composer
                val bits = p2 as Int
                composer.startReplaceGroup(950061013)
                if (a0_2.isTraceInProgress()) {
                    a0_2.traceEventStart(950061013, bits, -1, "androidx.compose.foundation.text.contextmenu.internal.TextContextMenuHelperApi28.textClassificationItem.<anonymous> (DefaultTextContextMenuDropdownProvider.android.kt:246)")
                }
                val rawLabel: CharSequence? = classification.label
                // The label is nullable, and Kotlin's toString on a null reference gives the text
                // "null", so a missing label becomes that four-letter string rather than throwing.
                val label = rawLabel.toString()
                if (a0_2.isTraceInProgress()) a0_2.traceEventEnd()
                composer.endReplaceGroup()
                label
            }
            27 -> {
                val remoteAction = target as RemoteAction
                val composer = p1 as Composer
                val bits = p2 as Int
                composer.startReplaceGroup(-1376593684)
                if (a0_2.isTraceInProgress()) {
                    a0_2.traceEventStart(-1376593684, bits, -1, "androidx.compose.foundation.text.contextmenu.internal.TextContextMenuHelperApi28.textClassificationItem.<anonymous> (DefaultTextContextMenuDropdownProvider.android.kt:254)")
                }
                // Reads the action's title and converts it to a String inside the group.
                val label = remoteAction.title.toString()
                if (a0_2.isTraceInProgress()) a0_2.traceEventEnd()
                composer.endReplaceGroup()
                label
            }
            28 -> {
                val measureContext = target as kotlin.jvm.internal.f0_2
                val statePair = p1 as l2.w_2
                val sizePx = p2 as x1.b_2
                // statePair.a() runs first, and then sizePx.a is stored into measureContext.h. The
                // stored value is the only lasting effect.
                statePair.a()
                measureContext.h = sizePx.a
                Unit
            }
            else -> {
                // Every kind outside 0 to 28 lands here, so a mistyped kind ends up casting to
                // these types.
                val composableEffect = target as v0.t0_2
                val edit = p1 as m0.a_2
                val context = p2 as Context
                // The safe calls pass null for both values when composableEffect.d() returns null.
                // Otherwise both parts of the pair are cast to their c3 types before v0.t_2.a is
                // called.
                val currentText = composableEffect.d()
                v0.t_2.a(
                    edit,
                    context,
                    false,
                    currentText?.first as c3.g_2?,
                    currentText?.second as c3.n0_2?,
                    composableEffect.w,
                    t.i1_2(12, composableEffect, context)
                )
                Unit
            }
        }
}
