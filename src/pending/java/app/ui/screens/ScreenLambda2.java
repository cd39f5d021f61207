/*
 * Composable bodies for three alert dialogs and one layout host, chosen by the variant field, with
 * the four untyped Object fields cast to different types in each branch. Each branch skips when
 * Compose reports its inputs unchanged. Otherwise it wraps its work in optional trace events and
 * memoizes a handler in the composer's slot table before emitting UI. Variants 0 to 2 build an
 * AlertDialog around a remembered click handler, and the default places caller content and a
 * context menu provider inside a single centered box node. The two typed constructors fix variant
 * to 1 or 2 and store their arguments in the slots those branches read.
 */
package app.ui.screens;

import android.content.Context;

import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.Updater;
import androidx.compose.runtime.i2_2;
import androidx.compose.runtime.u_2;

import java.util.List;

import app.navigation.ComposeLambda2;
import app.ui.ChatLauncher;
import app.ui.compose2.AlertDialogKt;
import app.vicinity.ui.CallViewModel;

import lambdas.ComposableLambdaFactory;

import layout.LayoutModifiers;
import layout.MeasurePolicy;
import foundation.BoxLayout;
import ui.Alignment;
import ui.ComposedModifiers;
import ui.Modifier;
import node.ComposeNodeFactory;
import node.ComposeNodes;
import platform.ClipboardManager2;
import contextmenu.ContextMenuProvider;

import functions.ClickAction;
import functions.Function1;
import functions.Function2;
import functions.Function3;

import lang.Unit;

public final class ScreenLambda2 implements Function2 {

    /**
     * Chooses the branch in invoke: 0, 1 and 2 are dialogs, and any other value runs the
     * layout-host branch.
     */
    public final int variant;

    /**
     * Generic slot whose type depends on variant: a Function3 in variant 0, a Context in 1, a
     * clipboard manager in 2 and a Modifier in the default branch.
     */
    public final Object first;

    public final Object second;

    public final Object third;

    public final Object fourth;

    /**
     * Passed to the remembered handler in every branch; the default branch hands it to a
     * StateSetterLambda that is built only once per slot.
     */
    public final MutableState state;

    /**
     * Callers must pass objects that match what invoke casts for the chosen variant, or a
     * ClassCastException is thrown during composition.
     */
    public ScreenLambda2(int variant, MutableState state, Object first, Object second, Object third, Object fourth) {
        this.variant = variant;
        this.first = first;
        this.state = state;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.variant) {
            case 0: {
                Composer composer = (Composer) composerArg;
                int intValue = ((Integer) changedArg).intValue();
                // The low two bits equal to 2 mean the arguments are known to be unchanged, so the
                // composer may skip; bit 0 forces execution. For example, changed 2 can reach
                // skipToGroupEnd, while changed 3 always runs the body.
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1703208601, intValue, -1, "com.ixverix.vicinity.ui.screens.BanDialog.<anonymous> (AdminScreen.kt:2932)");
                    }
                    // Only first is used as a key, so a new second, third or state value keeps
                    // using the previously remembered handler until first itself changes.
                    boolean changed = composer.changed((Function3) this.first);
                    Object remembered = composer.rememberedValue();
                    // getEmpty marks a slot that has never been written, so the handler is also
                    // built on first composition, not only when a key changes.
                    if (changed || remembered == Composer.Companion.getEmpty()) {
                        remembered = new u_2((Function3) this.first, this.state, (MutableState) this.second, (i2_2) this.third, 4);
                        composer.updateRememberedValue(remembered);
                    }
                    // The dialog body is itself a remembered composable lambda, ComposeLambda2
                    // variant 1, built over the list in fourth and the value in third.
                    AlertDialogKt.AlertDialog((ClickAction) remembered, null, false, null, null, null, ComposableLambdaFactory.rememberComposableLambda(-1444011164, true, new ComposeLambda2(1, (List) this.fourth, (i2_2) this.third), composer, 54), composer, 805306368, 510);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) composerArg;
                int intValue = ((Integer) changedArg).intValue();
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(298035245, intValue, -1, "com.ixverix.vicinity.ui.screens.CallScreen.<anonymous> (CallScreen.kt:391)");
                    }
                    // The non-short-circuit | runs every changedInstance call, and each call
                    // advances the composer's slot cursor; with ||, a true first key would skip
                    // the others and throw the slots out of step. Identity comparison means the
                    // handler is rebuilt only when the context, view model or launcher object is
                    // replaced.
                    boolean changed = composer.changedInstance((Context) this.first) | composer.changedInstance((CallViewModel) this.third) | composer.changedInstance((ChatLauncher) this.fourth);
                    Object remembered = composer.rememberedValue();
                    if (changed || remembered == Composer.Companion.getEmpty()) {
                        // state and second are captured by the handler but are not keys, so
                        // changing them alone does not rebuild it.
                        remembered = new DialogActionLambda((Context) this.first, this.state, (MutableState) this.second, (ChatLauncher) this.fourth, (CallViewModel) this.third);
                        composer.updateRememberedValue(remembered);
                    }
                    AlertDialogKt.AlertDialog((ClickAction) remembered, null, false, null, null, null, ComposableSingletons.lambda6, composer, 805306368, 510);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 2: {
                Composer composer = (Composer) composerArg;
                int intValue = ((Integer) changedArg).intValue();
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-330055412, intValue, -1, "com.ixverix.vicinity.ui.screens.ProfileScreen.<anonymous>.<anonymous> (ProfileScreen.kt:535)");
                    }
                    // Clipboard and context are compared by identity and the two strings by
                    // equality, so a new but equal String does not rebuild the handler.
                    boolean changed = composer.changedInstance((ClipboardManager2) this.first) | composer.changed((String) this.second) | composer.changedInstance((Context) this.third) | composer.changed((String) this.fourth);
                    Object remembered = composer.rememberedValue();
                    if (changed || remembered == Composer.Companion.getEmpty()) {
                        // Arguments go in the same order as the fields, which also matches the
                        // order of the constructor at the end of the class.
                        remembered = new DialogActionLambda((ClipboardManager2) this.first, (String) this.second, (Context) this.third, (String) this.fourth, this.state);
                        composer.updateRememberedValue(remembered);
                    }
                    AlertDialogKt.AlertDialog((ClickAction) remembered, null, false, null, null, null, InviteScreenSingletons.SwitchLambda, composer, 805306368, 510);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) composerArg;
                int intValue = ((Integer) changedArg).intValue();
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1070596993, intValue, -1, "androidx.compose.foundation.text.contextmenu.internal.ProvideBothDefaultProviders.<anonymous> (PlatformDefaultTextContextMenuProviders.android.kt:76)");
                    }
                    // No keys here: the positioning callback is created once for this slot and
                    // keeps the state it captured on first composition.
                    Object remembered = composer.rememberedValue();
                    if (remembered == Composer.Companion.getEmpty()) {
                        remembered = new StateSetterLambda(this.state, 4);
                        composer.updateRememberedValue(remembered);
                    }
                    // The remembered callback is attached to the caller's modifier, so it runs
                    // whenever this box reports its global position.
                    Modifier positionedModifier = LayoutModifiers.onGloballyPositioned((Modifier) this.first, (Function1) remembered);
                    // Content is centered, and the true flag passes the box's minimum constraints
                    // down to its children.
                    MeasurePolicy measurePolicy = BoxLayout.boxMeasurePolicy(Alignment.center, true);
                    // The 64-bit composite key is folded into an int with Long.hashCode, the form
                    // the node's key setter takes.
                    int compositeKeyHash = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0));
                    CompositionLocalMap currentCompositionLocalMap = composer.getCurrentCompositionLocalMap();
                    Modifier resolvedModifier = ComposedModifiers.resolveModifier(composer, positionedModifier);
                    ComposeNodeFactory nodeFactory = ComposeNodes.factory;
                    // Emit a layout node that hosts the content and the context menu provider
                    if (composer.getApplier() == null) {
                        // Throws when no applier is attached, because nodes can only be emitted
                        // through an applier.
                        ComposablesKt.invalidApplier();
                    }
                    // Must be paired with endNode below; everything emitted in between becomes a
                    // child of this node.
                    composer.startReusableNode();
                    // inserting is true on first composition, so a node is created; on later
                    // passes the existing node is reused instead.
                    if (composer.getInserting()) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    Composer updater = Updater.constructor_impl(composer);
                    // set writes only when the value differs from the last pass, init writes only
                    // when the node is created, and reconcile runs on every pass.
                    Updater.set_impl_2(updater, measurePolicy, ComposeNodes.setMeasurePolicy);
                    Updater.set_impl_2(updater, currentCompositionLocalMap, ComposeNodes.setCompositionLocalMap);
                    Updater.init_impl_2(updater, compositeKeyHash, ComposeNodes.setCompositeKeyHash);
                    Updater.reconcile_impl(updater, ComposeNodes.setReconcile);
                    Updater.set_impl_2(updater, resolvedModifier, ComposeNodes.setModifier);
                    ((Function2) this.second).invoke(composer, 0);
                    ((ContextMenuProvider) this.third).show((ClickAction) this.fourth, composer, 6);
                    composer.endNode();
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Builds variant 1: context goes in first, dialog state in second, view model in third and
     * launcher in fourth, which are the slots that branch casts.
     */
    public ScreenLambda2(Context context, MutableState state, MutableState dialogState, ChatLauncher launcher, CallViewModel viewModel) {
        this.variant = 1;
        this.first = context;
        this.third = viewModel;
        this.fourth = launcher;
        this.state = state;
        this.second = dialogState;
    }

    /**
     * Builds variant 2: clipboard, text, context and label fill first through fourth in that
     * order, matching the casts and key checks of that branch.
     */
    public ScreenLambda2(ClipboardManager2 clipboard, String text, Context context, String label, MutableState state) {
        this.variant = 2;
        this.first = clipboard;
        this.second = text;
        this.third = context;
        this.fourth = label;
        this.state = state;
    }
}
