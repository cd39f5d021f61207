/*
 * Acts as a two-argument function that Compose calls with a Composer and an Integer of changed
 * flags, and runs one of seventeen composable bodies chosen by caseIndex. Each body draws from the
 * single text string given at construction. Every branch follows the same pattern: cast both
 * arguments, ask the composer through shouldExecute whether to run, wrap the body in a trace
 * section while tracing is active or else skip to the group end, then return the shared unit
 * value. Most bodies pass the text, a theme color and sometimes a typography style to b1.r6_2.b or
 * b1.a1_2.b, and two of them build a layout node by hand. Branch 12 creates a nested instance with
 * index 14, so those two bodies share only the text.
 */
package app.ui.screens;

import androidx.compose.runtime.Composer;
import com.ixverix.vicinity.data.LocalizationKt;

import java.util.Arrays;

/** Composable lambda bodies shared by several screens; caseIndex selects which one runs. */
public final class ScreenLambda implements y7.p {
    /**
     * Set once at construction. Values 0 to 15 pick the matching case, and every other value,
     * negative ones included, falls to the default branch: an index of 16 or -1 both draw the edit
     * icon body.
     */
    public final int caseIndex;
    /**
     * This is the only data any branch reads. Case 2 calls String.concat on it, which throws
     * NullPointerException when it is null. Cases 3 and default also pass it to h8.n_2.A0 before
     * anything is drawn.
     */
    public final String text;

    /**
     * The parameters take text first and the index second, the reverse of the field order. Case 12
     * depends on this order when it builds its nested instance with index 14.
     */
    public ScreenLambda(String text, int caseIndex) {
        this.caseIndex = caseIndex;
        this.text = text;
    }

    /**
     * Every branch returns the unit value, so all the work happens through the composer.
     * composerArg must be a Composer and changedArg a non-null Integer. Otherwise the cast or the
     * intValue call throws before any group is started or skipped.
     */
    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // The single result object returned by every one of the seventeen branches, whether its
        // body ran or was skipped.
        i7.i0_2 unit = i7.i0_2.a;
        // Only case 4 uses this local, as its typography trace label. Cases 6, 13, 14 and 15
        // repeat the same literal inline, so a change to the label has to be made in all five
        // places.
        String typographyTrace = "androidx.compose.material3.MaterialTheme.<get-typography> (MaterialTheme.kt:129)";
        // The starting modifier that every sized, padded or spaced modifier in the branches below
        // is built from.
        r1.o_2 baseModifier = r1.o_2.a;
        // Each case ends with its own return, so no body falls through into the next. Adding a
        // case means copying the whole cast, check, trace and skip shape.
        switch (this.caseIndex) {
            case 0:
                Composer composer = (Composer) composerArg;
                int intValue = ((Integer) changedArg).intValue();
                // The first argument is false only when the low two bits of the flags equal 2. For
                // example, changedArg 6 gives 6 & 3 = 2 and so false, while changedArg 0 or 1
                // gives true. The low bit, intValue & 1, is passed as the second argument. When
                // shouldExecute returns false, the else branch skips the group.
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    // Each traceEventStart is matched by a traceEventEnd under the same
                    // isTraceInProgress check. Removing either half leaves a trace section
                    // unbalanced.
                    if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                        androidx.compose.runtime.ComposerKt.traceEventStart(-1363013880, intValue, -1, "com.ixverix.vicinity.ui.screens.LinkRow.<anonymous>.<anonymous> (AdminScreen.kt:1214)");
                    }
                    // Copy icon body: an icon from graphics.AppContainer, a description assembled
                    // from "Copy ", the text and " link", the secondary text color, and a modifier
                    // built from baseModifier and 16 all go to b1.a1_2.b.
                    e2.f_2 copyIcon = graphics.AppContainer.copyIcon();
                    String copyDescription = util.ComposeNodeUpdater.concat("Copy ", this.text, " link");
                    long copyTint = theme.AppColors.textSecondary;
                    r1.r_2 modifierM = androidx.compose.foundation.layout.b_2.m(baseModifier, 16);
                    b1.a1_2.b(copyIcon, copyDescription, modifierM, copyTint, composer, 3456, 0);
                    if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                        androidx.compose.runtime.ComposerKt.traceEventEnd();
                    }
                } else {
                    // Skipping keeps what the previous run produced. The body only runs again once
                    // shouldExecute returns true.
                    composer.skipToGroupEnd();
                }
                // The same unit value is returned on both paths, so callers cannot tell from the
                // result whether the body ran.
                return unit;
            case 1:
                Composer composer2 = (Composer) composerArg;
                int intValue2 = ((Integer) changedArg).intValue();
                if (composer2.shouldExecute((intValue2 & 3) != 2, intValue2 & 1)) {
                    if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                        androidx.compose.runtime.ComposerKt.traceEventStart(1178565483, intValue2, -1, "com.ixverix.vicinity.ui.screens.BanDialog.<anonymous> (AdminScreen.kt:2852)");
                    }
                    // Title body: the pieces "Ban ", the text and "?" go to
                    // util.ComposeNodeUpdater.concat. The result is passed to b1.r6_2.b in the
                    // primary text color, with the other arguments left at zero or null.
                    String text2 = this.text;
                    b1.r6_2.b(util.ComposeNodeUpdater.concat("Ban ", text2, "?"), null, theme.AppColors.textPrimary, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer2, 384, 0, 262138);
                    if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                        androidx.compose.runtime.ComposerKt.traceEventEnd();
                    }
                } else {
                    composer2.skipToGroupEnd();
                }
                return unit;
            case 2:
                Composer composer3 = (Composer) composerArg;
                int intValue3 = ((Integer) changedArg).intValue();
                if (composer3.shouldExecute((intValue3 & 3) != 2, intValue3 & 1)) {
                    if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                        androidx.compose.runtime.ComposerKt.traceEventStart(435325265, intValue3, -1, "com.ixverix.vicinity.ui.screens.CallScreen.<anonymous> (CallScreen.kt:365)");
                    }
                    // String.concat appends the fixed sentence directly, so for the text "guest"
                    // the result begins "guest wants to switch to video." The separating space
                    // belongs to the literal. No color or style is passed, so every trailing
                    // argument stays zero or null.
                    b1.r6_2.b(this.text.concat(" wants to switch to video. Your camera turns on only if you allow it. You can turn it off anytime."), null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer3, 0, 0, 262142);
                    if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                        androidx.compose.runtime.ComposerKt.traceEventEnd();
                    }
                } else {
                    composer3.skipToGroupEnd();
                }
                return unit;
            case 3:
                Composer composer4 = (Composer) composerArg;
                int intValue4 = ((Integer) changedArg).intValue();
                if (composer4.shouldExecute((intValue4 & 3) != 2, intValue4 & 1)) {
                    if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                        androidx.compose.runtime.ComposerKt.traceEventStart(1505914578, intValue4, -1, "com.ixverix.vicinity.ui.screens.ChatTopBar.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (ChatScreen.kt:992)");
                    }
                    int groupKey;
                    String nameKey;
                    // h8.n_2.A0 decides the label. True selects the key name.add and false selects
                    // name.edit, and each key is paired with its own group number for
                    // translateInGroup.
                    if (h8.n_2.A0(this.text)) {
                        groupKey = -220067169;
                        nameKey = "name.add";
                    } else {
                        groupKey = -220066560;
                        nameKey = "name.edit";
                    }
                    // The composer is passed twice, in the first and fourth positions, and the
                    // translated string is then drawn with all other arguments at their zero or
                    // null values.
                    String strTranslateInGroup = helpers.LocalizationHelpers.translateInGroup(composer4, groupKey, nameKey, composer4, 6);
                    b1.r6_2.b(strTranslateInGroup, null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer4, 0, 0, 262142);
                    if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                        androidx.compose.runtime.ComposerKt.traceEventEnd();
                    }
                } else {
                    composer4.skipToGroupEnd();
                }
                return unit;
            case 4:
                Composer composer5 = (Composer) composerArg;
                int intValue5 = ((Integer) changedArg).intValue();
                if (composer5.shouldExecute((intValue5 & 3) != 2, intValue5 & 1)) {
                    if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                        androidx.compose.runtime.ComposerKt.traceEventStart(1148536969, intValue5, -1, "com.ixverix.vicinity.ui.screens.TypingBubble.<anonymous>.<anonymous> (ChatScreen.kt:1574)");
                    }
                    // Typing body: it builds a layout node by hand around a modifier padded with
                    // the theme's spaceMedium and spaceSmall, then draws the translated and
                    // formatted typing text inside that node.
                    float spaceMedium = theme.AppDimens.spaceMedium;
                    float spaceSmall = theme.AppDimens.spaceSmall;
                    r1.r_2 paddedModifier = b0.d_2.B(baseModifier, spaceMedium, spaceSmall);
                    p2.t0_2 boxMeasurePolicyD = b0.q_2.d(r1.c_2.h, false);
                    // The composite key hash, the current composition local map and the modifier
                    // are all read before the node is started, because the Updater writes below
                    // store them into that node.
                    int hashCodeConstructor0 = Long.hashCode(androidx.compose.runtime.ComposablesKt.getCurrentCompositeKeyHashCode(composer5, 0));
                    androidx.compose.runtime.CompositionLocalMap currentCompositionLocalMap = composer5.getCurrentCompositionLocalMap();
                    r1.r_2 modifierC = r1.a_2.c(composer5, paddedModifier);
                    r2.h_2.g.getClass();
                    r2.f_2 nodeFactory = r2.g_2.b;
                    // invalidApplier is called when the composer has no applier, because the node
                    // creation and reuse below require one.
                    if (composer5.getApplier() == null) {
                        androidx.compose.runtime.ComposablesKt.invalidApplier();
                    }
                    // startReusableNode is balanced by endNode after the text call. Any early
                    // return or exception between them leaves the node group open.
                    composer5.startReusableNode();
                    // While inserting, a fresh node is created from the factory. On later
                    // compositions the existing node is reused through useNode, and the Updater
                    // calls then refresh its values.
                    if (composer5.getInserting()) {
                        composer5.createNode(nodeFactory);
                    } else {
                        composer5.useNode();
                    }
                    Composer composerConstructor_impl = androidx.compose.runtime.Updater.constructor_impl(composer5);
                    // The measure policy, the local map, the key hash (via init), reconcile and
                    // finally the modifier are written in this order, each with the matching
                    // member of r2.g_2.
                    androidx.compose.runtime.Updater.set_impl_2(composerConstructor_impl, boxMeasurePolicyD, r2.g_2.f);
                    androidx.compose.runtime.Updater.set_impl_2(composerConstructor_impl, currentCompositionLocalMap, r2.g_2.e);
                    androidx.compose.runtime.Updater.init_impl_2(composerConstructor_impl, hashCodeConstructor0, r2.g_2.g);
                    androidx.compose.runtime.Updater.reconcile_impl(composerConstructor_impl, r2.g_2.h);
                    androidx.compose.runtime.Updater.set_impl_2(composerConstructor_impl, modifierC, r2.g_2.d);
                    // The translated "chat.isTyping" string is used as a format template, with the
                    // text as its single argument.
                    String strTranslate = LocalizationKt.t("chat.isTyping", composer5, 6);
                    Object[] formatArgs = {this.text};
                    if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                        androidx.compose.runtime.ComposerKt.traceEventStart(-942794935, 0, -1, typographyTrace);
                    }
                    // Typography is read with consume(b1.g7.a) and cast to b1.f7 inside its own
                    // trace section, which opens and closes within the outer one. Its field n then
                    // styles the bubble text.
                    b1.f7 typography = (b1.f7) composer5.consume(b1.g7.a);
                    if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                        androidx.compose.runtime.ComposerKt.traceEventEnd();
                    }
                    c3.o0_2 bubbleStyle = typography.n;
                    // Arrays.copyOf(formatArgs, 1) yields a one-element array. With a template "%s
                    // is typing" and the text "guest", the result is "guest is typing". A template
                    // without a specifier drops the text, and one needing two arguments makes
                    // String.format throw MissingFormatArgumentException.
                    String typingText = String.format(strTranslate, Arrays.copyOf(formatArgs, 1));
                    b1.r6_2.b(typingText, null, theme.AppColors.textSecondary, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, bubbleStyle, composer5, 384, 0, 131066);
                    // Closes the node opened by startReusableNode. This has to happen before the
                    // outer trace section ends so that both structures nest correctly.
                    composer5.endNode();
                    if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                        androidx.compose.runtime.ComposerKt.traceEventEnd();
                    }
                } else {
                    composer5.skipToGroupEnd();
                }
                return unit;
            case 5:
                Composer composer6 = (Composer) composerArg;
                int intValue6 = ((Integer) changedArg).intValue();
                if (composer6.shouldExecute((intValue6 & 3) != 2, intValue6 & 1)) {
                    if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                        androidx.compose.runtime.ComposerKt.traceEventStart(2042854575, intValue6, -1, "com.ixverix.vicinity.ui.screens.ListingReportReasonDialog.<anonymous> (ClassifiedsScreen.kt:978)");
                    }
                    // Report reason body: the text is passed unchanged, in the primary text color,
                    // with no style argument.
                    String text3 = this.text;
                    b1.r6_2.b(text3, null, theme.AppColors.textPrimary, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer6, 384, 0, 262138);
                    if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                        androidx.compose.runtime.ComposerKt.traceEventEnd();
                    }
                } else {
                    composer6.skipToGroupEnd();
                }
                return unit;
            case 6:
                Composer composer7 = (Composer) composerArg;
                int intValue7 = ((Integer) changedArg).intValue();
                if (composer7.shouldExecute((intValue7 & 3) != 2, intValue7 & 1)) {
                    if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                        androidx.compose.runtime.ComposerKt.traceEventStart(1640893809, intValue7, -1, "com.ixverix.vicinity.ui.screens.ComposerField.<anonymous> (ClassifiedsScreen.kt:1239)");
                    }
                    // Placeholder body: the text in the muted color, styled with field k of the
                    // typography read below.
                    String placeholder = this.text;
                    long placeholderColor = theme.AppColors.textMuted;
                    if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                        androidx.compose.runtime.ComposerKt.traceEventStart(-942794935, 0, -1, "androidx.compose.material3.MaterialTheme.<get-typography> (MaterialTheme.kt:129)");
                    }
                    b1.f7 typography2 = (b1.f7) composer7.consume(b1.g7.a);
                    if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                        androidx.compose.runtime.ComposerKt.traceEventEnd();
                    }
                    c3.o0_2 placeholderStyle = typography2.k;
                    b1.r6_2.b(placeholder, null, placeholderColor, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, placeholderStyle, composer7, 384, 0, 131066);
                    if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                        androidx.compose.runtime.ComposerKt.traceEventEnd();
                    }
                } else {
                    composer7.skipToGroupEnd();
                }
                return unit;
            case 7:
                Composer composer8 = (Composer) composerArg;
                int intValue8 = ((Integer) changedArg).intValue();
                if (composer8.shouldExecute((intValue8 & 3) != 2, intValue8 & 1)) {
                    if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                        androidx.compose.runtime.ComposerKt.traceEventStart(-496052455, intValue8, -1, "com.ixverix.vicinity.ui.screens.PostCard.<anonymous>.<anonymous>.<anonymous>.<anonymous> (FeedScreen.kt:751)");
                    }
                    // Post icon body: the text becomes the icon's description argument, drawn with
                    // the muted tint and a modifier built from baseModifier and 18.
                    e2.f_2 postIcon = icons.AppIcons.postCardIcon();
                    String text4 = this.text;
                    long postTint = theme.AppColors.textMuted;
                    r1.r_2 modifierM2 = androidx.compose.foundation.layout.b_2.m(baseModifier, 18);
                    b1.a1_2.b(postIcon, text4, modifierM2, postTint, composer8, 3456, 0);
                    if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                        androidx.compose.runtime.ComposerKt.traceEventEnd();
                    }
                } else {
                    composer8.skipToGroupEnd();
                }
                return unit;
            case 8:
                Composer composer9 = (Composer) composerArg;
                int intValue9 = ((Integer) changedArg).intValue();
                if (composer9.shouldExecute((intValue9 & 3) != 2, intValue9 & 1)) {
                    if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                        androidx.compose.runtime.ComposerKt.traceEventStart(-1775864359, intValue9, -1, "com.ixverix.vicinity.ui.screens.ReportReasonDialog.<anonymous> (FeedScreen.kt:977)");
                    }
                    // This is the same call as case 5: the text in the primary color. Only the
                    // trace key and label differ.
                    String text5 = this.text;
                    b1.r6_2.b(text5, null, theme.AppColors.textPrimary, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer9, 384, 0, 262138);
                    if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                        androidx.compose.runtime.ComposerKt.traceEventEnd();
                    }
                } else {
                    composer9.skipToGroupEnd();
                }
                return unit;
            case 9:
                Composer composer10 = (Composer) composerArg;
                int intValue10 = ((Integer) changedArg).intValue();
                if (composer10.shouldExecute((intValue10 & 3) != 2, intValue10 & 1)) {
                    if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                        androidx.compose.runtime.ComposerKt.traceEventStart(618061456, intValue10, -1, "com.ixverix.vicinity.ui.screens.PostCard.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (FeedScreen.kt:764)");
                    }
                    // Plain text in the primary color. Case 10 differs only in using the tertiary
                    // color.
                    b1.r6_2.b(this.text, null, theme.AppColors.textPrimary, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer10, 384, 0, 262138);
                    if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                        androidx.compose.runtime.ComposerKt.traceEventEnd();
                    }
                } else {
                    composer10.skipToGroupEnd();
                }
                return unit;
            case 10:
                Composer composer11 = (Composer) composerArg;
                int intValue11 = ((Integer) changedArg).intValue();
                if (composer11.shouldExecute((intValue11 & 3) != 2, intValue11 & 1)) {
                    if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                        androidx.compose.runtime.ComposerKt.traceEventStart(1757942073, intValue11, -1, "com.ixverix.vicinity.ui.screens.PostCard.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (FeedScreen.kt:771)");
                    }
                    // Same shape as case 9, but with the tertiary text color.
                    b1.r6_2.b(this.text, null, theme.AppColors.textTertiary, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer11, 384, 0, 262138);
                    if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                        androidx.compose.runtime.ComposerKt.traceEventEnd();
                    }
                } else {
                    composer11.skipToGroupEnd();
                }
                return unit;
            case 11:
                Composer composer12 = (Composer) composerArg;
                int intValue12 = ((Integer) changedArg).intValue();
                if (composer12.shouldExecute((intValue12 & 3) != 2, intValue12 & 1)) {
                    if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                        androidx.compose.runtime.ComposerKt.traceEventStart(969316311, intValue12, -1, "com.ixverix.vicinity.ui.screens.CommentRow.<anonymous>.<anonymous> (FeedScreen.kt:445)");
                    }
                    // Comment icon body: the same shape as case 7, with an icon from
                    // icons.CounterBadge and a modifier built from 16.
                    e2.f_2 commentIcon = icons.CounterBadge.commentIcon();
                    String text6 = this.text;
                    long commentTint = theme.AppColors.textMuted;
                    r1.r_2 modifierM3 = androidx.compose.foundation.layout.b_2.m(baseModifier, 16);
                    b1.a1_2.b(commentIcon, text6, modifierM3, commentTint, composer12, 3456, 0);
                    if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                        androidx.compose.runtime.ComposerKt.traceEventEnd();
                    }
                } else {
                    composer12.skipToGroupEnd();
                }
                return unit;
            case 12:
                Composer composer13 = (Composer) composerArg;
                int intValue13 = ((Integer) changedArg).intValue();
                if (composer13.shouldExecute((intValue13 & 3) != 2, intValue13 & 1)) {
                    if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                        androidx.compose.runtime.ComposerKt.traceEventStart(1675264871, intValue13, -1, "com.ixverix.vicinity.ui.screens.ProfileScreen.<anonymous>.<anonymous> (ProfileScreen.kt:526)");
                    }
                    // Wraps case 14's body. The nested instance carries this text with index 14,
                    // and the lambda key 1384259748 equals the trace key that case 14 opens with.
                    // The remembered lambda is the second argument to v0.v0_2.c.
                    v0.v0_2.c(null, m1.r_2.rememberComposableLambda(1384259748, true, new ScreenLambda(this.text, 14), composer13, 54), composer13, 48);
                    if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                        androidx.compose.runtime.ComposerKt.traceEventEnd();
                    }
                } else {
                    composer13.skipToGroupEnd();
                }
                return unit;
            case 13:
                Composer composer14 = (Composer) composerArg;
                int intValue14 = ((Integer) changedArg).intValue();
                if (composer14.shouldExecute((intValue14 & 3) != 2, intValue14 & 1)) {
                    if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                        androidx.compose.runtime.ComposerKt.traceEventStart(-27093208, intValue14, -1, "com.ixverix.vicinity.ui.screens.ProfileField.<anonymous> (ProfileScreen.kt:760)");
                    }
                    // Field body: the same color and typography field k as case 6. Only the trace
                    // key and label differ.
                    String fieldText = this.text;
                    long fieldColor = theme.AppColors.textMuted;
                    if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                        androidx.compose.runtime.ComposerKt.traceEventStart(-942794935, 0, -1, "androidx.compose.material3.MaterialTheme.<get-typography> (MaterialTheme.kt:129)");
                    }
                    b1.f7 typography3 = (b1.f7) composer14.consume(b1.g7.a);
                    if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                        androidx.compose.runtime.ComposerKt.traceEventEnd();
                    }
                    c3.o0_2 fieldStyle = typography3.k;
                    b1.r6_2.b(fieldText, null, fieldColor, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, fieldStyle, composer14, 384, 0, 131066);
                    if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                        androidx.compose.runtime.ComposerKt.traceEventEnd();
                    }
                } else {
                    composer14.skipToGroupEnd();
                }
                return unit;
            case 14:
                Composer composer15 = (Composer) composerArg;
                int intValue15 = ((Integer) changedArg).intValue();
                if (composer15.shouldExecute((intValue15 & 3) != 2, intValue15 & 1)) {
                    if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                        androidx.compose.runtime.ComposerKt.traceEventStart(1384259748, intValue15, -1, "com.ixverix.vicinity.ui.screens.ProfileScreen.<anonymous>.<anonymous>.<anonymous> (ProfileScreen.kt:527)");
                    }
                    if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                        androidx.compose.runtime.ComposerKt.traceEventStart(-942794935, 0, -1, "androidx.compose.material3.MaterialTheme.<get-typography> (MaterialTheme.kt:129)");
                    }
                    // Value body: the text in the secondary color, styled with typography field l
                    // rather than the k used by cases 6 and 13.
                    b1.f7 typography4 = (b1.f7) composer15.consume(b1.g7.a);
                    if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                        androidx.compose.runtime.ComposerKt.traceEventEnd();
                    }
                    c3.o0_2 valueStyle = typography4.l;
                    long valueColor = theme.AppColors.textSecondary;
                    b1.r6_2.b(this.text, null, valueColor, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, valueStyle, composer15, 384, 0, 131066);
                    if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                        androidx.compose.runtime.ComposerKt.traceEventEnd();
                    }
                } else {
                    composer15.skipToGroupEnd();
                }
                return unit;
            case 15:
                Composer composer16 = (Composer) composerArg;
                int intValue16 = ((Integer) changedArg).intValue();
                if (composer16.shouldExecute((intValue16 & 3) != 2, intValue16 & 1)) {
                    if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                        androidx.compose.runtime.ComposerKt.traceEventStart(-228516512, intValue16, -1, "com.ixverix.vicinity.ui.screens.RoomTypingBubble.<anonymous>.<anonymous> (RoomChatScreen.kt:1593)");
                    }
                    // Room typing body: unlike case 4, the text is shown as given, without
                    // translation or formatting. It follows FeedContent.TypingDots and a b0.d_2.h
                    // element whose modifier is built from spaceSmall.
                    float spaceMedium2 = theme.AppDimens.spaceMedium;
                    float spaceSmall2 = theme.AppDimens.spaceSmall;
                    r1.r_2 paddedModifier2 = b0.d_2.B(baseModifier, spaceMedium2, spaceSmall2);
                    r1.i_2 rowAlignment = r1.c_2.r;
                    // A policy from b0.z1_2.a with rowAlignment takes the place of case 4's
                    // policy. The same node creation, reuse and Updater sequence follows.
                    b0.a2_2 measurePolicyA = b0.z1_2.a(b0.j.a, rowAlignment, composer16, 48);
                    int hashCodeConstructor02 = Long.hashCode(androidx.compose.runtime.ComposablesKt.getCurrentCompositeKeyHashCode(composer16, 0));
                    androidx.compose.runtime.CompositionLocalMap currentCompositionLocalMap2 = composer16.getCurrentCompositionLocalMap();
                    r1.r_2 modifierC2 = r1.a_2.c(composer16, paddedModifier2);
                    r2.h_2.g.getClass();
                    r2.f_2 nodeFactory2 = r2.g_2.b;
                    // The same applier check as case 4 guards the manual node creation in this
                    // branch.
                    if (composer16.getApplier() == null) {
                        androidx.compose.runtime.ComposablesKt.invalidApplier();
                    }
                    // This start is balanced by endNode after the text. All three children must be
                    // emitted between the two calls.
                    composer16.startReusableNode();
                    if (composer16.getInserting()) {
                        composer16.createNode(nodeFactory2);
                    } else {
                        composer16.useNode();
                    }
                    Composer composerConstructor_impl2 = androidx.compose.runtime.Updater.constructor_impl(composer16);
                    androidx.compose.runtime.Updater.set_impl_2(composerConstructor_impl2, measurePolicyA, r2.g_2.f);
                    androidx.compose.runtime.Updater.set_impl_2(composerConstructor_impl2, currentCompositionLocalMap2, r2.g_2.e);
                    androidx.compose.runtime.Updater.init_impl_2(composerConstructor_impl2, hashCodeConstructor02, r2.g_2.g);
                    androidx.compose.runtime.Updater.reconcile_impl(composerConstructor_impl2, r2.g_2.h);
                    androidx.compose.runtime.Updater.set_impl_2(composerConstructor_impl2, modifierC2, r2.g_2.d);
                    // Children are emitted into the node in this order: dots, then the spaceSmall
                    // element, then the text. Reordering these calls changes their order inside
                    // the node.
                    FeedContent.TypingDots(null, composer16, 0);
                    b0.d_2.h(androidx.compose.foundation.layout.b_2.q(baseModifier, spaceSmall2), composer16, 6);
                    if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                        androidx.compose.runtime.ComposerKt.traceEventStart(-942794935, 0, -1, "androidx.compose.material3.MaterialTheme.<get-typography> (MaterialTheme.kt:129)");
                    }
                    b1.f7 typography5 = (b1.f7) composer16.consume(b1.g7.a);
                    if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                        androidx.compose.runtime.ComposerKt.traceEventEnd();
                    }
                    c3.o0_2 bubbleStyle2 = typography5.n;
                    b1.r6_2.b(this.text, null, theme.AppColors.textSecondary, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, bubbleStyle2, composer16, 384, 0, 131066);
                    composer16.endNode();
                    if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                        androidx.compose.runtime.ComposerKt.traceEventEnd();
                    }
                } else {
                    composer16.skipToGroupEnd();
                }
                return unit;
            default:
                Composer composer17 = (Composer) composerArg;
                int intValue17 = ((Integer) changedArg).intValue();
                if (composer17.shouldExecute((intValue17 & 3) != 2, intValue17 & 1)) {
                    if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                        androidx.compose.runtime.ComposerKt.traceEventStart(-2077793922, intValue17, -1, "com.ixverix.vicinity.ui.screens.SavedCard.<anonymous>.<anonymous>.<anonymous> (SavedScreen.kt:220)");
                    }
                    // Edit icon body, reached for any index other than 0 through 15. An icon from
                    // graphics.AppContainer is drawn with a modifier built from baseModifier and
                    // 19.
                    e2.f_2 editIcon = graphics.AppContainer.editIcon();
                    String text7 = this.text;
                    int groupKey2;
                    String nameKey2;
                    // h8.n_2.A0 is evaluated twice on the same text, once for the label and once
                    // for the tint. When it returns true the result is name.add with the muted
                    // tint, and when false it is name.edit with the accent tint.
                    if (h8.n_2.A0(text7)) {
                        groupKey2 = 399838859;
                        nameKey2 = "name.add";
                    } else {
                        groupKey2 = 399839468;
                        nameKey2 = "name.edit";
                    }
                    // As in case 3, the composer is passed twice, and each key carries its own
                    // group number. The translation becomes the icon's description argument.
                    String strTranslate2 = helpers.LocalizationHelpers.translateInGroup(composer17, groupKey2, nameKey2, composer17, 6);
                    long editTint = h8.n_2.A0(text7) ? theme.AppColors.textMuted : theme.AppColors.accent;
                    b1.a1_2.b(editIcon, strTranslate2, androidx.compose.foundation.layout.b_2.m(baseModifier, 19), editTint, composer17, 384, 0);
                    if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                        androidx.compose.runtime.ComposerKt.traceEventEnd();
                    }
                } else {
                    composer17.skipToGroupEnd();
                }
                return unit;
        }
    }
}
