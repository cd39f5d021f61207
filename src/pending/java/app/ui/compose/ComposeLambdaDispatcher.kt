/*
 * Dispatches one two-argument callable to one of eleven branches chosen by caseId, and each branch
 * reads its inputs from the three captured slots and the two call arguments. In most branches arg1
 * is the Composer and arg2 the change flags. Each of those branches either skips to the group end
 * or emits dialog buttons, a report-reason list, a search clear button, a visibility switch or a
 * box around content. Cases 5 and 8 launch coroutine work instead, and the fallback branch
 * forwards a scroll delta and adds what was consumed to a shared float reference. Click handlers
 * live in the composer's remembered slots and are rebuilt only when the values they capture
 * change, so recomposition reuses the same instances.
 */
package app.ui.compose

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.QuadCaptureAction
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.runtime.invalidApplier
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.lifecycle.viewModelScope
import animation.FlingAnimation
import app.dispatch.ScrollFlingAction
import app.ui.compose2.AlertDialogKt
import app.ui.compose2.LocalTypography
import app.ui.compose2.SwitchWidget
import app.ui.compose2.TextKt
import app.ui.compose2.Typography
import app.ui.screens.ChatScreenSingletons
import app.ui.screens.CheckedChangeLambda
import app.ui.screens.DiscoverScreenSingletons
import app.ui.screens.ProfileScreenSingletons
import app.ui.screens.ResultCallbackLambda
import app.ui.screens.StateSetterLambda
import app.vicinity.ui.ChatViewModel
import app.vicinity.ui.GameType
import app.vicinity.ui.LobbyViewModel
import app.vicinity.ui.ProfileUiState
import app.vicinity.ui.ProfileViewModel
import app.vicinity.ui.StartGameJob
import com.ixverix.vicinity.data.ChatMessage
import com.ixverix.vicinity.data.ComposeNodeUtils
import com.ixverix.vicinity.data.LocalizationKt
import focus.FocusController
import gesture.Clickables
import graphics.ColorUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref
import layout.Arrangements
import layout.BoxLayout
import layout.ColumnLayout
import layout.LayoutHelpers
import measure.LayoutModifiers
import modifier.Alignments
import modifier.ModifierCompanion
import modifier.ModifierMaterializer
import modifier.UiModifier
import node.NodeSetters
import scroll.ScrollTarget
import scrolling.ScrollController
import scrolling.ScrollSession
import theme.AppColors
import theme.AppSpacing

/**
 * Holds the captured values by position, and their meaning depends on caseId. A branch reads each
 * slot with the cast its own case expects, so an instance built with one caseId and read by
 * another fails on the first cast.
 */
class ComposeLambdaDispatcher(
    @JvmField val capture0: Any?,
    @JvmField val capture1: Any?,
    @JvmField val capture2: Any?,
    @JvmField val caseId: Int
) : Function2<Any?, Any?, Any?> {

    /**
     * Builds a case 1 instance. The arguments are reordered so that onSave lands in capture0,
     * onDismiss in capture1 and privateName in capture2, matching the reads in that branch.
     */
    constructor(privateName: String, onDismiss: Function0<*>, onSave: Function1<*, *>) :
            this(onSave, onDismiss, privateName, 1)

    /**
     * Builds a case 4 instance, storing onQueryChange in capture0, query in capture1 and
     * focusController in capture2.
     */
    constructor(query: String, onQueryChange: Function1<*, *>, focusController: FocusController) :
            this(onQueryChange, query, focusController, 4)

    /**
     * Builds a case 9 instance, with content going to capture1 and toolbarState to capture2, the
     * reverse of the parameter order.
     */
    constructor(modifier: UiModifier, toolbarState: MutableState<*>, content: Function2<*, *, *>) :
            this(modifier, content, toolbarState, 9)

    /**
     * Picks the branch by caseId. Composable branches expect a Composer and an Int, case 5 expects
     * a String and a Boolean, and case 8 and the fallback expect a Float in arg1 and do not read
     * arg2.
     */
    override fun invoke(arg1: Any?, arg2: Any?): Any? {
        when (caseId) {
            0 -> {
                val onSave = capture0 as Function1<*, *>
                val onDismiss = capture1 as Function0<*>
                val nameState = capture2 as MutableState<*>
                val composer = arg1 as Composer
                val flags = arg2 as Int
                // By the Compose convention, when bits 0-1 of flags equal 2 the parent reported no
                // changed inputs and the body may be skipped. Bit 0 is passed on so the composer
                // can still force execution.
                if (composer.shouldExecute((flags and 3) != 2, flags and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -1375716819, flags, -1,
                            "com.ixverix.vicinity.ui.components.PrivateNameDialog.<anonymous> (PrivateNameDialog.kt:131)"
                        )
                    }
                    // Only onSave and onDismiss are compared. Using or rather than || makes both
                    // changed() calls run, because each call also records its value in the
                    // composer's slot table.
                    val changed = composer.changed(onSave) or composer.changed(onDismiss)
                    var onClick = composer.rememberedValue()
                    // Composer.Empty marks a slot that was never written. The action is therefore
                    // created on first composition and afterwards only when a compared input
                    // changed.
                    if (changed || onClick == Composer.Empty) {
                        onClick = TripleCaptureAction(onSave, onDismiss, nameState, 0)
                        composer.updateRememberedValue(onClick)
                    }
                    // The remembered action becomes the button's onClick, while the button content
                    // is a shared constant, so only the action can differ between compositions.
                    AlertDialogKt.TextButton(
                        onClick as Function0<*>, null, false, null, null, null,
                        PrivateNameDialogSingletons.confirmButtonContent, composer, 805306368, 510
                    )
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    // Taken when the flags allow skipping, which leaves the previously emitted
                    // button in place.
                    composer.skipToGroupEnd()
                }
            }
            1 -> {
                val privateName = capture2 as String
                val onSave = capture0 as Function1<*, *>
                val onDismiss = capture1 as Function0<*>
                val composer = arg1 as Composer
                val flags = arg2 as Int
                if (composer.shouldExecute((flags and 3) != 2, flags and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -1531697361, flags, -1,
                            "com.ixverix.vicinity.ui.components.PrivateNameDialog.<anonymous> (PrivateNameDialog.kt:139)"
                        )
                    }
                    // A non-blank name offers a clear button whose action is built from onSave and
                    // onDismiss. A blank or whitespace-only name such as "  " offers only the
                    // dismiss callback.
                    if (!privateName.isBlank()) {
                        // Each branch opens its own replace group with a distinct key, so the
                        // composer can tell the two buttons apart when the name switches between
                        // blank and non-blank.
                        composer.startReplaceGroup(-1063357229)
                        val changed = composer.changed(onSave) or composer.changed(onDismiss)
                        var onClick = composer.rememberedValue()
                        if (changed || onClick == Composer.Empty) {
                            onClick = PairCaptureAction(0, onSave, onDismiss)
                            composer.updateRememberedValue(onClick)
                        }
                        AlertDialogKt.TextButton(
                            onClick as Function0<*>, null, false, null, null, null,
                            PrivateNameDialogSingletons.clearButtonContent, composer, 805306368, 510
                        )
                        composer.endReplaceGroup()
                    } else {
                        // onDismiss is handed to the button directly, so this branch needs no
                        // remembered slot.
                        composer.startReplaceGroup(-1063161743)
                        AlertDialogKt.TextButton(
                            onDismiss, null, false, null, null, null,
                            PrivateNameDialogSingletons.dismissButtonContent, composer, 805306368, 510
                        )
                        composer.endReplaceGroup()
                    }
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }
            2 -> {
                val viewModel = capture0 as ChatViewModel
                val onDone = capture1 as Function0<*>
                val dialogState = capture2 as MutableState<*>
                val composer = arg1 as Composer
                val flags = arg2 as Int
                if (composer.shouldExecute((flags and 3) != 2, flags and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -573726754, flags, -1,
                            "com.ixverix.vicinity.ui.screens.ChatScreen.<anonymous> (ChatScreen.kt:676)"
                        )
                    }
                    // changedInstance compares the view model by identity and changed compares
                    // onDone. dialogState is captured into the action without being compared.
                    val changed = composer.changedInstance(viewModel) or composer.changed(onDone)
                    var onClick = composer.rememberedValue()
                    if (changed || onClick == Composer.Empty) {
                        onClick = TripleCaptureAction(viewModel, dialogState, onDone, 11)
                        composer.updateRememberedValue(onClick)
                    }
                    AlertDialogKt.TextButton(
                        onClick as Function0<*>, null, false, null, null, null,
                        ChatScreenSingletons.confirmButtonContent, composer, 805306368, 510
                    )
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }
            3 -> {
                val viewModel = capture0 as ChatViewModel
                val message = capture1 as ChatMessage
                val dialogState = capture2 as MutableState<*>
                val composer = arg1 as Composer
                val flags = arg2 as Int
                if (composer.shouldExecute((flags and 3) != 2, flags and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            2140443214, flags, -1,
                            "com.ixverix.vicinity.ui.screens.ChatScreen.<anonymous>.<anonymous> (ChatScreen.kt:736)"
                        )
                    }
                    // Column layout node holding the report reasons
                    val columnPolicy = ColumnLayout.measurePolicy(Arrangements.top, Alignments.start, composer, 0)
                    // The key hash, composition locals and materialized modifier are gathered
                    // before the node is started, because the setters below apply them to it.
                    val keyHash = composer.compositeKeyHashCode.hashCode()
                    val localMap = composer.currentCompositionLocalMap
                    val modifier = ModifierCompanion.INSTANCE
                    val materialized = ModifierMaterializer.materialize(composer, modifier)
                    val nodeFactory = NodeSetters.nodeFactory
                    // invalidApplier is raised when no applier is present, since a node cannot be
                    // emitted without one.
                    if (composer.applier == null) {
                        invalidApplier()
                    }
                    composer.startReusableNode()
                    // While inserting, a fresh node is built from the factory. On recomposition
                    // the existing node at this position is reused instead.
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    val node = Updater<Any>(composer)
                    node.set(columnPolicy, NodeSetters.setMeasurePolicy)
                    node.set(localMap, NodeSetters.setLocalMap)
                    // init applies the key hash only when the node is new. set re-applies a value
                    // whenever it differs, and reconcile runs on every pass.
                    node.init(keyHash, NodeSetters.setKeyHash)
                    node.reconcile(NodeSetters.reconcileNode)
                    node.set(materialized, NodeSetters.setModifier)
                    // The heading text comes from its localization key and is drawn in the muted
                    // colour with the title style.
                    val title = LocalizationKt.t("chat.reportMessageWhy", composer, 6)
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -942794935, 0, -1,
                            "androidx.compose.material3.MaterialTheme.<get-typography> (MaterialTheme.kt:129)"
                        )
                    }
                    // Typography is read from the LocalTypography composition local, so a new
                    // provided value recomposes this body.
                    val typography = composer.consume(LocalTypography.provider) as Typography
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                    val titleStyle = typography.titleStyle
                    val titleColor = AppColors.textMuted
                    TextKt.Text(
                        title, null, titleColor, 0L, null, 0L, null, null, 0L, 0, false, 0, 0,
                        titleStyle, composer, 384, 0, 131066
                    )
                    LayoutHelpers.spacer(modifier.height(AppSpacing.small), composer, 6)
                    // Wraps the reason rows so that all of their remembered slots sit inside one
                    // replace group.
                    composer.startReplaceGroup(-354487198)
                    // Reason key sent with the report, paired with its localized label
                    val reasons = listOf(
                        Pair("Spam", LocalizationKt.t("report.spam", composer, 6)),
                        Pair("Harassment", LocalizationKt.t("report.harassment", composer, 6)),
                        Pair("Inappropriate content", LocalizationKt.t("report.inappropriate", composer, 6)),
                        Pair("Threats or violence", LocalizationKt.t("report.threats", composer, 6)),
                        Pair("Something else", LocalizationKt.t("report.other", composer, 6))
                    )
                    // Each iteration calls rememberedValue once, so each of the five reasons owns
                    // one slot in list order. Inserting or reordering reasons shifts which stored
                    // action a row finds, until the change check below rebuilds it.
                    for (reason in reasons) {
                        val reasonKey = reason.first
                        val label = reason.second
                        if (isTraceInProgress()) {
                            traceEventStart(
                                -942794935, 0, -1,
                                "androidx.compose.material3.MaterialTheme.<get-typography> (MaterialTheme.kt:129)"
                            )
                        }
                        val optionTypography = composer.consume(LocalTypography.provider) as Typography
                        if (isTraceInProgress()) {
                            traceEventEnd()
                        }
                        val optionStyle = optionTypography.bodyStyle
                        val optionColor = AppColors.textPrimary
                        val rowModifier = modifier.fillMaxWidth(1.0F)
                        // reasonKey is part of the check, so a row whose slot held another
                        // reason's action gets a fresh one rather than reporting under the wrong
                        // key.
                        val changed = composer.changedInstance(viewModel) or composer.changed(message) or
                                composer.changed(reasonKey)
                        var onClick = composer.rememberedValue()
                        if (changed || onClick == Composer.Empty) {
                            // The action captures the fixed English key rather than the localized
                            // label, so the report carries the same reason string in every
                            // language.
                            val action = QuadCaptureAction(viewModel, message, reasonKey, dialogState, 11)
                            composer.updateRememberedValue(action)
                            onClick = action
                        }
                        // Padding is added after clickable on the full-width row, so the touch
                        // area includes the padding around the label.
                        TextKt.Text(
                            label,
                            LayoutHelpers.padding(
                                Clickables.clickable(null, rowModifier, false, onClick as Function0<*>, 15),
                                0.0F, AppSpacing.medium, 1
                            ),
                            optionColor, 0L, null, 0L, null, null, 0L, 0, false, 0, 0,
                            optionStyle, composer, 384, 0, 131064
                        )
                    }
                    // Closes the column node. When this returns true, the trace section opened at
                    // the start of the branch is ended.
                    if (ComposeNodeUtils.endColumnContent(composer)) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }
            4 -> {
                val query = capture1 as String
                val onQueryChange = capture0 as Function1<*, *>
                val focusController = capture2 as FocusController
                val composer = arg1 as Composer
                val flags = arg2 as Int
                if (composer.shouldExecute((flags and 3) != 2, flags and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            1120304937, flags, -1,
                            "com.ixverix.vicinity.ui.screens.RoomSearchField.<anonymous> (DiscoverScreen.kt:1130)"
                        )
                    }
                    // The clear icon appears only for a non-empty query. An empty query still
                    // opens and closes its own replace group, so both states keep a group at this
                    // position.
                    if (query.length > 0) {
                        composer.startReplaceGroup(-1186425324)
                        val changed = composer.changed(onQueryChange) or composer.changedInstance(focusController)
                        var onClick = composer.rememberedValue()
                        if (changed || onClick == Composer.Empty) {
                            // The clear action captures onQueryChange and focusController and is
                            // rebuilt when either of them changes.
                            onClick = PairCaptureAction(24, onQueryChange, focusController)
                            composer.updateRememberedValue(onClick)
                        }
                        AlertDialogKt.IconButton(
                            onClick as Function0<*>, null, false, null, null,
                            DiscoverScreenSingletons.clearIcon, composer, 1572864, 62
                        )
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(-1185928487)
                        composer.endReplaceGroup()
                    }
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }
            5 -> {
                val viewModel = capture0 as LobbyViewModel
                val game = capture1 as GameType
                val onResult = capture2 as Function2<*, *, *>
                val variant = arg1 as String
                val enabled = arg2 as Boolean
                // Wraps onResult together with the chosen game, so the started job reports back
                // through a single callback.
                val callback = ResultCallbackLambda(onResult, game, 3)
                val state = viewModel.state
                // Ignore repeated starts while one is already in progress
                if (!state.value.isLoading) {
                    // The loading flag is set synchronously before the launch, so the check above
                    // rejects a second call made before the job runs. The previous error message
                    // is cleared in the same update.
                    state.update { it.copy(isLoading = true, errorMessage = null) }
                    // The job runs in viewModelScope, so it is cancelled together with the view
                    // model.
                    viewModel.viewModelScope.launch(
                        block = StartGameJob(viewModel, game, variant, enabled, callback, null)
                    )
                }
            }
            6 -> {
                val viewModel = capture0 as ProfileViewModel
                val uiState = capture1 as State<*>
                val dialogState = capture2 as MutableState<*>
                val composer = arg1 as Composer
                val flags = arg2 as Int
                if (composer.shouldExecute((flags and 3) != 2, flags and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            1494889982, flags, -1,
                            "com.ixverix.vicinity.ui.screens.ProfileScreen.<anonymous>.<anonymous>.<anonymous> (ProfileScreen.kt:246)"
                        )
                    }
                    // The switch shows visibility, so it is on when the profile is not hidden. For
                    // example, isHidden=true gives checked=false.
                    val checked = !(uiState.value as ProfileUiState).isHidden
                    val changedViewModel = composer.changedInstance(viewModel)
                    var onCheckedChange = composer.rememberedValue()
                    // Only the view model's identity is compared. dialogState is captured into the
                    // handler as it is.
                    if (changedViewModel || onCheckedChange == Composer.Empty) {
                        onCheckedChange = CheckedChangeLambda(5, viewModel, dialogState)
                        composer.updateRememberedValue(onCheckedChange)
                    }
                    val accent = AppColors.accent
                    // The accent colour is passed both unchanged and at 0.35 alpha, alongside the
                    // separate thumb and track colours for the off state.
                    SwitchWidget.Switch(
                        checked, onCheckedChange as Function1<*, *>, null, false,
                        AlertDialogKt.switchColors(
                            accent, ColorUtils.withAlpha(accent, 0.35F), AppColors.thumbOff, AppColors.trackOff,
                            composer
                        ),
                        composer, 0
                    )
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }
            7 -> {
                val viewModel = capture0 as ProfileViewModel
                val onDone = capture1 as Function0<*>
                val dialogState = capture2 as MutableState<*>
                val composer = arg1 as Composer
                val flags = arg2 as Int
                if (composer.shouldExecute((flags and 3) != 2, flags and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            1991350476, flags, -1,
                            "com.ixverix.vicinity.ui.screens.ProfileScreen.<anonymous> (ProfileScreen.kt:499)"
                        )
                    }
                    val changed = composer.changedInstance(viewModel) or composer.changed(onDone)
                    var onClick = composer.rememberedValue()
                    if (changed || onClick == Composer.Empty) {
                        onClick = TripleCaptureAction(viewModel, onDone, dialogState, 20)
                        composer.updateRememberedValue(onClick)
                    }
                    AlertDialogKt.TextButton(
                        onClick as Function0<*>, null, false, null, null, null,
                        ProfileScreenSingletons.confirmButtonContent, composer, 805306368, 510
                    )
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }
            8 -> {
                // The fling velocity arrives as arg1. The animation runs in the captured scope, so
                // it stops when that scope is cancelled.
                val scope = capture0 as CoroutineScope
                val animation = capture1 as FlingAnimation
                val target = capture2 as ScrollTarget
                val velocity = arg1 as Float
                scope.launch(block = ScrollFlingAction(velocity, animation, target, null))
            }
            9 -> {
                val modifier = capture0 as UiModifier
                val toolbarState = capture2 as MutableState<*>
                val content = capture1 as Function2<*, *, *>
                val composer = arg1 as Composer
                val flags = arg2 as Int
                if (composer.shouldExecute((flags and 3) != 2, flags and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -291176396, flags, -1,
                            "androidx.compose.foundation.text.contextmenu.internal.ProvidePlatformTextContextMenuToolbar.<anonymous> (AndroidTextContextMenuToolbarProvider.android.kt:97)"
                        )
                    }
                    var onPositioned = composer.rememberedValue()
                    // No input is compared, so the positioning callback is created only on the
                    // first composition of this slot and then reused.
                    if (onPositioned == Composer.Empty) {
                        onPositioned = StateSetterLambda(toolbarState, 3)
                        composer.updateRememberedValue(onPositioned)
                    }
                    // The callback is chained after the caller's modifier, so each placement of
                    // the box is reported to the handler built around toolbarState.
                    val positionedModifier = LayoutModifiers.onPositioned(modifier, onPositioned as Function1<*, *>)
                    // Box layout node wrapping the content
                    val boxPolicy = BoxLayout.measurePolicy(Alignments.topStart, true)
                    // The same node-emission steps as the report column follow, but with the box
                    // policy and the positioned modifier.
                    val keyHash = composer.compositeKeyHashCode.hashCode()
                    val localMap = composer.currentCompositionLocalMap
                    val materialized = ModifierMaterializer.materialize(composer, positionedModifier)
                    val nodeFactory = NodeSetters.nodeFactory
                    if (composer.applier == null) {
                        invalidApplier()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    val node = Updater<Any>(composer)
                    node.set(boxPolicy, NodeSetters.setMeasurePolicy)
                    node.set(localMap, NodeSetters.setLocalMap)
                    node.init(keyHash, NodeSetters.setKeyHash)
                    node.reconcile(NodeSetters.reconcileNode)
                    node.set(materialized, NodeSetters.setModifier)
                    // Emits the content inside the box. A true result ends the trace section
                    // started for this branch.
                    if (ComposeNodeUtils.emitBoxContent(composer, 0, content)) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }
            else -> {
                // Reached for every caseId outside 0 to 9. consumed holds a running total across
                // calls, so each call forwards only the part of the target value not yet scrolled.
                val consumed = capture0 as Ref.FloatRef
                val controller = capture1 as ScrollController
                val session = capture2 as ScrollSession
                val value = arg1 as Float
                // For example, with 12 already consumed and a value of 30, a delta of 18 is
                // converted through reverse and toOffset before dispatch.
                val offset = controller.toOffset(controller.reverse(value - consumed.element))
                val sessionController = session.controller
                // The dispatch runs in the session controller's own scope, and its result is the
                // amount the session actually scrolled.
                val scrolled = sessionController.dispatchScroll(sessionController.scope, offset, 1)
                // The scrolled amount is mapped back through the same reverse so it is in the
                // units of value. If the whole 18 was scrolled, consumed becomes 30, and a repeat
                // call with 30 dispatches a zero delta.
                val consumedDelta = controller.reverse(controller.toFloat(scrolled))
                consumed.element += consumedDelta
            }
        }
        // Every branch reaches this shared return, so callers always receive Unit.
        return Unit
    }
}
