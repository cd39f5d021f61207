/*
 * Supplies two composable bodies for the chat screen, chosen by kind. Case 0 builds a layout node
 * holding one localized label per report reason, each tied to a remembered action. Any other kind
 * emits a single call whose click action is a remembered RevokeOrRequestAction. Both bodies share
 * the view model in state and the state object in content, and both go into the actions. Each body
 * checks the changed flags and skips when allowed; otherwise it opens an optional trace section,
 * emits its content and closes the trace. Call it only during composition, since every step reads
 * or writes the given Composer.
 */
package app.ui.screens;

import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Modifier;
import app.ui.compose.ActionLambda2;
import app.ui.theme.AppColors;
import app.ui.theme.AppDimens;
import app.vicinity.ui.ChatViewModel;
import com.ixverix.vicinity.data.GeneralUtils;
import com.ixverix.vicinity.data.LocalizationKt;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import java.util.List;

public final class ChatScreenLambda implements Function2 {
    public final ChatViewModel state;
    public final androidx.compose.runtime.k2_2 content;
    public final int kind;

    /**
     * The parameter order differs from the field order: the int selects the branch, the state
     * object is stored as content and the view model as state.
     */
    public ChatScreenLambda(int i, androidx.compose.runtime.k2_2 mutableState, ChatViewModel chatViewModel) {
        this.kind = i;
        this.state = chatViewModel;
        this.content = mutableState;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) p0;
                int changed = (Integer) p1;
                // The body runs unless the low two bits equal 2 and the force bit is clear; for
                // example changed 0 or 3 always executes, while changed 2 lets the composer skip.
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1661407482, changed, -1, "com.example.vicinity.ui.screens.ChatScreen.<anonymous> (ChatScreen.kt:697)");
                    }
                    // The measure value, composite key hash, current locals and modifier are all
                    // gathered before the node is started, because each one is written into that
                    // node just after it is created or reused.
                    b0.b0_2 measurePolicy = b0.z_2.a(b0.j.c, r1.c_2.t, composer, 0);
                    int compositeKeyHash = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0));
                    CompositionLocalMap currentCompositionLocalMap = composer.getCurrentCompositionLocalMap();
                    Modifier.Companion companion = Modifier.Companion;
                    Modifier modifier = r1.a_2.c(composer, companion);
                    r2.f_2 constructor = r2.g_2.b;
                    // Without an applier the node cannot be attached, so invalidApplier reports
                    // the error before any node work starts.
                    if (composer.getApplier() == null) {
                        ComposablesKt.invalidApplier();
                    }
                    composer.startReusableNode();
                    // A new node is created from the constructor only while the composer is
                    // inserting; on later passes the existing node is reused.
                    if (composer.getInserting()) {
                        composer.createNode(constructor);
                    } else {
                        composer.useNode();
                    }
                    Composer updater = androidx.compose.runtime.w5.constructor_impl(composer);
                    androidx.compose.runtime.w5.set_impl_2(updater, measurePolicy, r2.g_2.f);
                    androidx.compose.runtime.w5.set_impl_2(updater, currentCompositionLocalMap, r2.g_2.e);
                    androidx.compose.runtime.w5.init_impl_2(updater, compositeKeyHash, r2.g_2.g);
                    androidx.compose.runtime.w5.reconcile_impl(updater, r2.g_2.h);
                    androidx.compose.runtime.w5.set_impl_2(updater, modifier, r2.g_2.d);
                    // This replace group encloses the per-reason remembered actions. After the
                    // loop, GeneralUtils.endGroupAndCheckTrace is called, and its boolean result
                    // decides whether traceEventEnd runs.
                    composer.startReplaceGroup(-1329436984);
                    // Each pair holds a fixed English reason and its translation fetched by key,
                    // for example Spam paired with the text for report.spam.
                    List<Pair> list = (List<Pair>) a8.a_2.I(new Pair[]{new Pair("Spam", LocalizationKt.t("report.spam", composer, 6)), new Pair("Harassment", LocalizationKt.t("report.harassment", composer, 6)), new Pair("Inappropriate content", LocalizationKt.t("report.inappropriate", composer, 6)), new Pair("Something else", LocalizationKt.t("report.other", composer, 6))});
                    for (Pair element : list) {
                        String raw = (String) element.getFirst();
                        String localized = (String) element.getSecond();
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventStart(-942794935, 0, -1, "androidx.compose.material3.MaterialTheme.<get-typography> (MaterialTheme.kt:129)");
                        }
                        // The text style is read from a composition local inside its own trace
                        // section, once for every reason in the loop.
                        b1.f7 typography = (b1.f7) composer.consume(b1.g7.a);
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventEnd();
                        }
                        c3.o0_2 style = typography.j;
                        long color = AppColors.textPrimary;
                        Modifier rowModifier = androidx.compose.foundation.layout.b_2.e(companion, 1.0F);
                        ChatViewModel viewModel = this.state;
                        // The action is rebuilt only when the view model instance or the reason
                        // string differs from the last pass, or on first composition while the
                        // slot is still empty; otherwise the stored lambda is reused.
                        boolean invalid = composer.changedInstance(viewModel) | composer.changed(raw);
                        Object onClick = composer.rememberedValue();
                        if (invalid || onClick == Composer.Companion.getEmpty()) {
                            // The action receives the raw English reason rather than the
                            // translated label, so the value passed along does not depend on the
                            // current language.
                            onClick = new ActionLambda2(viewModel, raw, this.content, 12);
                            composer.updateRememberedValue(onClick);
                        }
                        // Shows the translated label in AppColors.textPrimary with the resolved
                        // style; the remembered action and AppDimens.small enter through the
                        // modifier built around rowModifier.
                        b1.r6_2.b(localized, b0.d_2.C(v.n_2.k(null, rowModifier, false, (Function0) onClick, 15), 0.0F, AppDimens.small, 1), color, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, style, composer, 384, 0, 131064);
                    }
                    if (GeneralUtils.endGroupAndCheckTrace(composer)) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    // When skipping, nothing in the loop runs and no action is rebuilt.
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) p0;
                int changed = (Integer) p1;
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1008232352, changed, -1, "com.example.vicinity.ui.screens.ChatScreen.<anonymous> (ChatScreen.kt:787)");
                    }
                    ChatViewModel viewModel = this.state;
                    // This action is keyed on the view model instance alone; unlike the report
                    // actions, it has no per-item value to compare.
                    boolean changedInstance = composer.changedInstance(viewModel);
                    Object onClick = composer.rememberedValue();
                    if (changedInstance || onClick == Composer.Companion.getEmpty()) {
                        onClick = new RevokeOrRequestAction(1, this.content, viewModel);
                        composer.updateRememberedValue(onClick);
                    }
                    // The remembered action and the shared
                    // ConversationSingletons.lambda$minus805138749 are passed to b1.a4_2.g;
                    // because the singleton is used, the same lambda instance is handed over on
                    // every pass.
                    b1.a4_2.g((Function0) onClick, null, false, null, null, null, ConversationSingletons.lambda$minus805138749, composer, 805306368, 510);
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
}
