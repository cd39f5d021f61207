/*
 * Holds the composable bodies for several screens behind one Function2 and runs the body chosen by
 * index each time invoke is called. A caller builds an instance with an index and passes it where
 * a (Composer, Integer) lambda is expected. Each call casts its two arguments, lets the composer
 * skip the body when the changed flags allow, and wraps the body in trace events that run only
 * while tracing is active. Every body except index 19 ends in one call to either b1.a1_2.b or
 * b1.r6_2.b, using colors from AppColors and text from LocalizationKt.t or a literal. A few bodies
 * first read a typography value from the composition. No state is shared between calls beyond the
 * immutable index, and every normal path returns Unit.INSTANCE.
 */
package app.ui.screens;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import com.ixverix.vicinity.data.LocalizationKt;
import glyphs.AppContainer;
import icons.AccessIcons;
import icons.AppIcons;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import layouts.Layouts;
import modifiers.LayoutModifiers;
import scaffold.AppScaffold;
import styles.TextStyles;
import theme.AppColors;

/**
 * Composable lambdas of several screens, the one to run picked by {@link #index}.
 */
public final class ComposableLambdaDispatcher implements Function2 {
    /**
     * Fixed at construction and read on every invoke, so one instance always runs the same body.
     * Values 0 to 28 each have a case of their own. Any other value, negative ones included, falls
     * to the default body.
     */
    public final int index;

    /**
     * Accepts any int without a range check. An index outside 0 to 28 is not rejected here; it
     * selects the default body on every call.
     */
    public ComposableLambdaDispatcher(int index) {
        this.index = index;
    }

    /**
     * Expects p1 to be a Composer and p2 a boxed Integer carrying the changed flags. Those are the
     * only inputs; no other state is read besides index. A wrong type fails a cast with
     * ClassCastException before any composition work starts.
     */
    @Override
    public final Object invoke(Object p1, Object p2) {
        // Java matches cases by value, not by position. The default block written between cases 21
        // and 8 therefore still runs only for values that have no case of their own.
        switch (this.index) {
            case 2: {
                Composer composer = (Composer) p1;
                // Unboxing p2 throws NullPointerException if the caller passes null instead of an
                // Integer.
                int changed = (Integer) p2;
                // This skip test opens every case. (changed & 3) != 2 is false only when the low
                // two bits equal 2. For example, changed = 2 gives 2 & 3 = 2, so
                // shouldExecute(false, 0) may allow a skip. changed = 1 gives 1 & 3 = 1, so the
                // body is reported as changed, and 1 & 1 = 1 is passed as the second argument.
                if (!composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    // On a skip, skipToGroupEnd moves the composer past this group so the content
                    // from the previous run is kept instead of being emitted again.
                    composer.skipToGroupEnd();
                    // A skipped run returns the same Unit.INSTANCE as a full run, so a caller
                    // cannot tell the two apart by the result.
                    return Unit.INSTANCE;
                }
                // Tracing starts only while a trace is in progress, and the matching traceEventEnd
                // below is guarded by the same check, so the two stay paired. The key -833138686
                // and the info string label this body in the trace.
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-833138686, changed, -1, "com.ixverix.vicinity.ui.screens.ComposableSingletons$GameRoomScreenKt.lambda$-833138686.<anonymous> (GameRoomScreen.kt:606)");
                }
                // Passes the chat bubble from symbols.AccessIcons with a null second argument, a
                // modifier from androidx.compose.foundation.layout.b_2.m(r1.o_2.a, 26) and
                // AppColors.accent. Case 1 uses the same glyph and color with a text and no
                // modifier.
                b1.a1_2.b(symbols.AccessIcons.chatBubble(), null, androidx.compose.foundation.layout.b_2.m(r1.o_2.a, 26), AppColors.accent, composer, 0xDB0, 0);
                // Both branches return Unit.INSTANCE; the inner branch only closes the trace event
                // first.
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                    return Unit.INSTANCE;
                }
                return Unit.INSTANCE;
            }
            case 18: {
                Composer composer = (Composer) p1;
                int changed = (Integer) p2;
                if (!composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    composer.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(528724718, changed, -1, "com.ixverix.vicinity.ui.screens.ComposableSingletons$PersonDetailScreenKt.lambda$528724718.<anonymous> (PersonDetailScreen.kt:444)");
                }
                // Text for key person.blockExplain in AppColors.textSecondary, with every other
                // optional argument left at null, 0L, 0 or false. Case 16, which also passes a
                // fourth argument, uses different trailing int values (24960 and 262122 against
                // 384 and 262138 here). Compare with it before adding an argument.
                b1.r6_2.b(LocalizationKt.t("person.blockExplain", composer, 6), null, AppColors.textSecondary, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 384, 0, 262138);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                    return Unit.INSTANCE;
                }
                return Unit.INSTANCE;
            }
            case 3: {
                Composer composer = (Composer) p1;
                int changed = (Integer) p2;
                if (!composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    composer.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(1326383380, changed, -1, "com.ixverix.vicinity.ui.screens.ComposableSingletons$GameTableScreenKt.lambda$1326383380.<anonymous> (GameTableScreen.kt:225)");
                }
                // Same call as cases 25 and 0: the back glyph from AccessIcons with the literal
                // label "Back" in AppColors.textPrimary. This label does not go through
                // LocalizationKt.t, as it does in cases 15, 6, 8, 17 and 9.
                b1.a1_2.b(AccessIcons.back(), "Back", null, AppColors.textPrimary, composer, 3120, 4);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                    return Unit.INSTANCE;
                }
                return Unit.INSTANCE;
            }
            case 16: {
                Composer composer = (Composer) p1;
                int changed = (Integer) p2;
                if (!composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    composer.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-428300660, changed, -1, "com.ixverix.vicinity.ui.screens.ComposableSingletons$PartySketchKt.lambda$-428300660.<anonymous> (PartySketch.kt:518)");
                }
                // Key sk.typeGuess in AppColors.textMuted, with AppScaffold.textSize(14) as the
                // fourth argument. Case 14 is the same call with key cw.oneWord, so a size change
                // meant for both must be made in both places.
                b1.r6_2.b(LocalizationKt.t("sk.typeGuess", composer, 6), null, AppColors.textMuted, AppScaffold.textSize(14), null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 24960, 0, 262122);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                    return Unit.INSTANCE;
                }
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) p1;
                int changed = (Integer) p2;
                if (!composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    composer.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-40179960, changed, -1, "com.ixverix.vicinity.ui.screens.ComposableSingletons$GameRoomScreenKt.lambda$-40179960.<anonymous> (GameRoomScreen.kt:253)");
                }
                // Same glyph and color as case 2, but passes the game.lobbyChat text as the second
                // argument and null as the third. Case 2 passes null text and a b_2.m modifier
                // built with 26 instead.
                b1.a1_2.b(symbols.AccessIcons.chatBubble(), LocalizationKt.t("game.lobbyChat", composer, 6), null, AppColors.accent, composer, 0xC00, 4);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                    return Unit.INSTANCE;
                }
                return Unit.INSTANCE;
            }
            case 22: {
                Composer composer = (Composer) p1;
                int changed = (Integer) p2;
                if (!composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    composer.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(420591579, changed, -1, "com.ixverix.vicinity.ui.screens.ComposableSingletons$PersonDetailScreenKt.lambda$420591579.<anonymous> (PersonDetailScreen.kt:161)");
                }
                // Flag glyph from symbols.AccessIcons with null text, no modifier and
                // AppColors.accent. Case 24 pairs AppContainer.block() with AppColors.danger in
                // the same argument layout and the same trailing 3120 and 4.
                b1.a1_2.b(symbols.AccessIcons.flag(), null, null, AppColors.accent, composer, 3120, 4);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                    return Unit.INSTANCE;
                }
                return Unit.INSTANCE;
            }
            case 13: {
                Composer composer = (Composer) p1;
                int changed = (Integer) p2;
                if (!composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    composer.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(1180310804, changed, -1, "com.ixverix.vicinity.ui.screens.ComposableSingletons$OnboardingScreenKt.lambda$1180310804.<anonymous> (OnboardingScreen.kt:203)");
                }
                // AppContainer.regenerate() with the profile.generateName text, a b_2.m modifier
                // built with 24, and AppColors.accent. The trailing 0xD80 and 0 are the same as in
                // case 10, which also passes both a text and a modifier.
                b1.a1_2.b(AppContainer.regenerate(), LocalizationKt.t("profile.generateName", composer, 6), androidx.compose.foundation.layout.b_2.m(r1.o_2.a, 24), AppColors.accent, composer, 0xD80, 0);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                    return Unit.INSTANCE;
                }
                return Unit.INSTANCE;
            }
            case 20: {
                Composer composer = (Composer) p1;
                int changed = (Integer) p2;
                if (!composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    composer.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-1513799761, changed, -1, "com.ixverix.vicinity.ui.screens.ComposableSingletons$PersonDetailScreenKt.lambda$-1513799761.<anonymous> (PersonDetailScreen.kt:148)");
                }
                // AppIcons.more() labelled with the common.more text in AppColors.textSecondary.
                // The text is fetched inside the body on each run rather than stored at
                // construction, so instances hold no strings.
                b1.a1_2.b(AppIcons.more(), LocalizationKt.t("common.more", composer, 6), null, AppColors.textSecondary, composer, 0xC00, 4);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                    return Unit.INSTANCE;
                }
                return Unit.INSTANCE;
            }
            case 5: {
                Composer composer = (Composer) p1;
                int changed = (Integer) p2;
                if (!composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    composer.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(1810292419, changed, -1, "com.ixverix.vicinity.ui.screens.ComposableSingletons$GameTableScreenKt.lambda$1810292419.<anonymous> (GameTableScreen.kt:741)");
                }
                // Key game.promoteBody with every optional argument at its empty value, including
                // 0L for the color, as in case 4. Case 5 passes 0 where case 4 passes 0x180000,
                // and 262142 where case 4 passes 262078; case 4 is the one that also passes a
                // style.
                b1.r6_2.b(LocalizationKt.t("game.promoteBody", composer, 6), null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                    return Unit.INSTANCE;
                }
                return Unit.INSTANCE;
            }
            case 14: {
                Composer composer = (Composer) p1;
                int changed = (Integer) p2;
                if (!composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    composer.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-1272760435, changed, -1, "com.ixverix.vicinity.ui.screens.ComposableSingletons$PartyCodeWordsKt.lambda$-1272760435.<anonymous> (PartyCodeWords.kt:233)");
                }
                // Same call as case 16 apart from the key cw.oneWord: AppColors.textMuted and
                // AppScaffold.textSize(14), with the same trailing 24960 and 262122.
                b1.r6_2.b(LocalizationKt.t("cw.oneWord", composer, 6), null, AppColors.textMuted, AppScaffold.textSize(14), null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 24960, 0, 262122);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                    return Unit.INSTANCE;
                }
                return Unit.INSTANCE;
            }
            case 11: {
                Composer composer = (Composer) p1;
                int changed = (Integer) p2;
                if (!composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    composer.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-386783953, changed, -1, "com.ixverix.vicinity.ui.screens.ComposableSingletons$OnboardingScreenKt.lambda$-386783953.<anonymous> (OnboardingScreen.kt:174)");
                }
                // The text and color are read before the typography lookup, so LocalizationKt.t
                // runs ahead of composer.consume. Cases 12, 26, 27 and the default read in the
                // same order.
                String text = LocalizationKt.t("onboarding.yourRandomName", composer, 6);
                long color = AppColors.textMuted;
                // inlined MaterialTheme.typography getter
                if (ComposerKt.isTraceInProgress()) {
                    // A nested trace for the typography read. It opens and closes inside the
                    // body's own trace, so the outer traceEventEnd further down still closes this
                    // body's event.
                    ComposerKt.traceEventStart(-942794935, 0, -1, "androidx.compose.material3.MaterialTheme.<get-typography> (MaterialTheme.kt:129)");
                }
                // composer.consume reads the current value of the composition local keyed by
                // b1.g7.a. The cast throws ClassCastException if the provided value is not a
                // b1.f7.
                b1.f7 typography = (b1.f7) composer.consume(b1.g7.a);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                // Passes typography.k as the style argument. Cases 12, 27 and the default use
                // typography.l, and case 26 uses typography.o. The trailing 131066 here also
                // differs from the 262138 used by calls that pass a null style.
                b1.r6_2.b(text, null, color, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, typography.k, composer, 384, 0, 131066);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                    return Unit.INSTANCE;
                }
                return Unit.INSTANCE;
            }
            case 6: {
                Composer composer = (Composer) p1;
                int changed = (Integer) p2;
                if (!composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    composer.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-825130532, changed, -1, "com.ixverix.vicinity.ui.screens.ComposableSingletons$HandTableScreenKt.lambda$-825130532.<anonymous> (HandTableScreen.kt:281)");
                }
                // AppContainer.back() with the common.back text, tinted AppColors.tableText. The
                // other back buttons, in cases 8, 17, 9, 15, 3, 25 and 0, use
                // AppColors.textPrimary.
                b1.a1_2.b(AppContainer.back(), LocalizationKt.t("common.back", composer, 6), null, AppColors.tableText, composer, 0xC00, 4);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                    return Unit.INSTANCE;
                }
                return Unit.INSTANCE;
            }
            case 25: {
                Composer composer = (Composer) p1;
                int changed = (Integer) p2;
                if (!composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    composer.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(1323687602, changed, -1, "com.ixverix.vicinity.ui.screens.ComposableSingletons$PokerTableScreenKt.lambda$1323687602.<anonymous> (PokerTableScreen.kt:189)");
                }
                // Identical to cases 3 and 0; only the trace key and info string differ, so all
                // three change together only if each is edited.
                b1.a1_2.b(AccessIcons.back(), "Back", null, AppColors.textPrimary, composer, 3120, 4);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                    return Unit.INSTANCE;
                }
                return Unit.INSTANCE;
            }
            case 0: {
                Composer composer = (Composer) p1;
                int changed = (Integer) p2;
                if (!composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    composer.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(957633325, changed, -1, "com.ixverix.vicinity.ui.screens.ComposableSingletons$GameRoomScreenKt.lambda$957633325.<anonymous> (GameRoomScreen.kt:229)");
                }
                // The literal "Back" label again, as in cases 3 and 25, with AccessIcons.back()
                // and AppColors.textPrimary.
                b1.a1_2.b(AccessIcons.back(), "Back", null, AppColors.textPrimary, composer, 3120, 4);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                    return Unit.INSTANCE;
                }
                return Unit.INSTANCE;
            }
            case 4: {
                Composer composer = (Composer) p1;
                int changed = (Integer) p2;
                if (!composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    composer.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-674771292, changed, -1, "com.ixverix.vicinity.ui.screens.ComposableSingletons$GameTableScreenKt.lambda$-674771292.<anonymous> (GameTableScreen.kt:740)");
                }
                // Passes TextStyles.emphasized as the fifth argument with the color left at 0L.
                // This is the only body that takes its style from TextStyles instead of a
                // typography field, and it pairs with case 5, which shows the game.promoteBody
                // text.
                b1.r6_2.b(LocalizationKt.t("game.promoteTitle", composer, 6), null, 0L, 0L, TextStyles.emphasized, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0x180000, 0, 262078);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                    return Unit.INSTANCE;
                }
                return Unit.INSTANCE;
            }
            case 19: {
                Composer composer = (Composer) p1;
                int changed = (Integer) p2;
                if (!composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    composer.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(2062405448, changed, -1, "com.ixverix.vicinity.ui.screens.ComposableSingletons$PersonDetailScreenKt.lambda$2062405448.<anonymous> (PersonDetailScreen.kt:503)");
                }
                // Nothing is emitted between the two trace checks. For this index only the skip
                // test and the trace pair run before Unit.INSTANCE is returned.
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                    return Unit.INSTANCE;
                }
                return Unit.INSTANCE;
            }
            case 24: {
                Composer composer = (Composer) p1;
                int changed = (Integer) p2;
                if (!composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    composer.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-1055666158, changed, -1, "com.ixverix.vicinity.ui.screens.ComposableSingletons$PersonDetailScreenKt.lambda$-1055666158.<anonymous> (PersonDetailScreen.kt:171)");
                }
                // AppContainer.block() with null text and no modifier, in AppColors.danger. Case
                // 23 shows the common.block text in the same color.
                b1.a1_2.b(AppContainer.block(), null, null, AppColors.danger, composer, 3120, 4);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                    return Unit.INSTANCE;
                }
                return Unit.INSTANCE;
            }
            case 26: {
                Composer composer = (Composer) p1;
                int changed = (Integer) p2;
                if (!composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    composer.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(1153211068, changed, -1, "com.ixverix.vicinity.ui.screens.ComposableSingletons$ProfileScreenKt.lambda$1153211068.<anonymous> (ProfileScreen.kt:288)");
                }
                // The common.comingSoon text is later drawn in the highlight color, so a value
                // passed from here keeps its color no matter which screen uses this body.
                String text = LocalizationKt.t("common.comingSoon", composer, 6);
                // inlined MaterialTheme.typography getter
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-942794935, 0, -1, "androidx.compose.material3.MaterialTheme.<get-typography> (MaterialTheme.kt:129)");
                }
                b1.f7 typography = (b1.f7) composer.consume(b1.g7.a);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                // One highlight value is used for the text color and as the base of both y1.t_2.c
                // values, 0.12F and 0.4F. Changing AppColors.highlight therefore restyles the
                // text, fill and outline together.
                long highlight = AppColors.highlight;
                // tinted chip background, then an outline and padding around the label
                r1.r_2 chipBackground = v.n_2.e(LayoutModifiers.clip(r1.o_2.a, j0.e_2.a()), y1.t_2.c(highlight, 0.12F), y1.e0_2.b);
                // chipBackground is passed into v.n_2.g together with 1, y1.t_2.c(highlight, 0.4F)
                // and a second j0.e_2.a() call, and that result goes to Layouts.padding with 10
                // and 5. The shape call is made twice, once for the clip and once here, so a shape
                // change must be made in both places.
                b1.r6_2.b(text, Layouts.padding(v.n_2.g(1, y1.t_2.c(highlight, 0.4F), chipBackground, j0.e_2.a()), 10, 5), highlight, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, typography.o, composer, 384, 0, 0x1FFF8);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                    return Unit.INSTANCE;
                }
                return Unit.INSTANCE;
            }
            case 27: {
                Composer composer = (Composer) p1;
                int changed = (Integer) p2;
                if (!composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    composer.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(1202550568, changed, -1, "com.ixverix.vicinity.ui.screens.ComposableSingletons$ProfileScreenKt.lambda$1202550568.<anonymous> (ProfileScreen.kt:462)");
                }
                String text = LocalizationKt.t("profile.locationModeSwitch", composer, 6);
                // inlined MaterialTheme.typography getter
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-942794935, 0, -1, "androidx.compose.material3.MaterialTheme.<get-typography> (MaterialTheme.kt:129)");
                }
                b1.f7 typography = (b1.f7) composer.consume(b1.g7.a);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                // Key profile.locationModeSwitch in AppColors.textSecondary with typography.l. It
                // is the same shape as the default body and differs only in the key.
                b1.r6_2.b(text, null, AppColors.textSecondary, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, typography.l, composer, 384, 0, 131066);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                    return Unit.INSTANCE;
                }
                return Unit.INSTANCE;
            }
            case 7: {
                Composer composer = (Composer) p1;
                int changed = (Integer) p2;
                if (!composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    composer.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(991065314, changed, -1, "com.ixverix.vicinity.ui.screens.ComposableSingletons$HandTableScreenKt.lambda$991065314.<anonymous> (HandTableScreen.kt:297)");
                }
                // AccessIcons.chat() labelled with table.chatTitle in AppColors.tableAccent.
                // Together with case 6 these are the only two bodies that use the table colors.
                b1.a1_2.b(AccessIcons.chat(), LocalizationKt.t("table.chatTitle", composer, 6), null, AppColors.tableAccent, composer, 0xC00, 4);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                    return Unit.INSTANCE;
                }
                return Unit.INSTANCE;
            }
            case 21: {
                Composer composer = (Composer) p1;
                int changed = (Integer) p2;
                if (!composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    composer.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-1036567400, changed, -1, "com.ixverix.vicinity.ui.screens.ComposableSingletons$PersonDetailScreenKt.lambda$-1036567400.<anonymous> (PersonDetailScreen.kt:159)");
                }
                // common.report text in AppColors.accent. Cases 23 and 28 make the same call with
                // common.block in AppColors.danger and profile.deleteConfirmTitle in
                // AppColors.textPrimary.
                b1.r6_2.b(LocalizationKt.t("common.report", composer, 6), null, AppColors.accent, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 384, 0, 262138);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                    return Unit.INSTANCE;
                }
                return Unit.INSTANCE;
            }
            // Runs for index 29 and above and for any negative value, because 0 to 28 all have
            // cases. It shows profile.deleteConfirmBody and pairs with case 28, which shows
            // profile.deleteConfirmTitle.
            default: {
                Composer composer = (Composer) p1;
                int changed = (Integer) p2;
                if (!composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    composer.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(2040203281, changed, -1, "com.ixverix.vicinity.ui.screens.ComposableSingletons$ProfileScreenKt.lambda$2040203281.<anonymous> (ProfileScreen.kt:492)");
                }
                String text = LocalizationKt.t("profile.deleteConfirmBody", composer, 6);
                // inlined MaterialTheme.typography getter
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-942794935, 0, -1, "androidx.compose.material3.MaterialTheme.<get-typography> (MaterialTheme.kt:129)");
                }
                // Same typography read as in cases 11, 12, 26 and 27. A body that needs a b1.f7
                // field has to repeat this consume call because the bodies share no locals.
                b1.f7 typography = (b1.f7) composer.consume(b1.g7.a);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                // AppColors.textSecondary with typography.l, the same as case 27, and the trailing
                // 131066 used by every call that passes a typography style.
                b1.r6_2.b(text, null, AppColors.textSecondary, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, typography.l, composer, 384, 0, 131066);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                    return Unit.INSTANCE;
                }
                return Unit.INSTANCE;
            }
            case 8: {
                Composer composer = (Composer) p1;
                int changed = (Integer) p2;
                if (!composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    composer.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-337047146, changed, -1, "com.ixverix.vicinity.ui.screens.ComposableSingletons$LegalGateScreenKt.lambda$-337047146.<anonymous> (LegalGateScreen.kt:83)");
                }
                // AppContainer.back() with the common.back text in AppColors.textPrimary. Cases 17
                // and 9 make exactly the same call.
                b1.a1_2.b(AppContainer.back(), LocalizationKt.t("common.back", composer, 6), null, AppColors.textPrimary, composer, 0xC00, 4);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                    return Unit.INSTANCE;
                }
                return Unit.INSTANCE;
            }
            case 17: {
                Composer composer = (Composer) p1;
                int changed = (Integer) p2;
                if (!composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    composer.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(355273077, changed, -1, "com.ixverix.vicinity.ui.screens.ComposableSingletons$PersonDetailScreenKt.lambda$355273077.<anonymous> (PersonDetailScreen.kt:125)");
                }
                // Identical to cases 8 and 9; only the trace key and info string separate them.
                b1.a1_2.b(AppContainer.back(), LocalizationKt.t("common.back", composer, 6), null, AppColors.textPrimary, composer, 0xC00, 4);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                    return Unit.INSTANCE;
                }
                return Unit.INSTANCE;
            }
            case 28: {
                Composer composer = (Composer) p1;
                int changed = (Integer) p2;
                if (!composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    composer.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(2030432720, changed, -1, "com.ixverix.vicinity.ui.screens.ComposableSingletons$ProfileScreenKt.lambda$2030432720.<anonymous> (ProfileScreen.kt:490)");
                }
                // profile.deleteConfirmTitle in AppColors.textPrimary with no style. The default
                // body draws the matching profile.deleteConfirmBody with typography.l instead.
                b1.r6_2.b(LocalizationKt.t("profile.deleteConfirmTitle", composer, 6), null, AppColors.textPrimary, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 384, 0, 262138);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                    return Unit.INSTANCE;
                }
                return Unit.INSTANCE;
            }
            case 10: {
                Composer composer = (Composer) p1;
                int changed = (Integer) p2;
                if (!composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    composer.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-677172157, changed, -1, "com.ixverix.vicinity.ui.screens.ComposableSingletons$MyPostsScreenKt.lambda$-677172157.<anonymous> (MyPostsScreen.kt:288)");
                }
                // AppIcons.delete() with the posts.deleteListing text, a b_2.m modifier built with
                // 20, and AppColors.danger. Together with cases 2 and 13, these are the only three
                // calls that pass a modifier as the third argument.
                b1.a1_2.b(AppIcons.delete(), LocalizationKt.t("posts.deleteListing", composer, 6), androidx.compose.foundation.layout.b_2.m(r1.o_2.a, 20), AppColors.danger, composer, 0xD80, 0);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                    return Unit.INSTANCE;
                }
                return Unit.INSTANCE;
            }
            case 12: {
                Composer composer = (Composer) p1;
                int changed = (Integer) p2;
                if (!composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    composer.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(1749879581, changed, -1, "com.ixverix.vicinity.ui.screens.ComposableSingletons$OnboardingScreenKt.lambda$1749879581.<anonymous> (OnboardingScreen.kt:177)");
                }
                // Same as case 11 except for the key onboarding.handleHelp and the style, which is
                // typography.l here instead of typography.k.
                String text = LocalizationKt.t("onboarding.handleHelp", composer, 6);
                long color = AppColors.textMuted;
                // inlined MaterialTheme.typography getter
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-942794935, 0, -1, "androidx.compose.material3.MaterialTheme.<get-typography> (MaterialTheme.kt:129)");
                }
                b1.f7 typography = (b1.f7) composer.consume(b1.g7.a);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                // Passes the color read above along with typography.l and the trailing 131066 used
                // by every call that passes a typography style.
                b1.r6_2.b(text, null, color, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, typography.l, composer, 384, 0, 131066);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                    return Unit.INSTANCE;
                }
                return Unit.INSTANCE;
            }
            case 23: {
                Composer composer = (Composer) p1;
                int changed = (Integer) p2;
                if (!composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    composer.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-1226106481, changed, -1, "com.ixverix.vicinity.ui.screens.ComposableSingletons$PersonDetailScreenKt.lambda$-1226106481.<anonymous> (PersonDetailScreen.kt:169)");
                }
                // common.block text in AppColors.danger, matching the color of the
                // AppContainer.block() glyph in case 24.
                b1.r6_2.b(LocalizationKt.t("common.block", composer, 6), null, AppColors.danger, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 384, 0, 262138);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                    return Unit.INSTANCE;
                }
                return Unit.INSTANCE;
            }
            case 15: {
                Composer composer = (Composer) p1;
                int changed = (Integer) p2;
                if (!composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    composer.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-1797871921, changed, -1, "com.ixverix.vicinity.ui.screens.ComposableSingletons$PartyScreenKt.lambda$-1797871921.<anonymous> (PartyScreen.kt:74)");
                }
                // The only back button that combines AccessIcons.back() with the common.back text.
                // Cases 3, 25 and 0 pair AccessIcons with the literal "Back", and cases 6, 8, 17
                // and 9 pair AppContainer.back() with common.back.
                b1.a1_2.b(AccessIcons.back(), LocalizationKt.t("common.back", composer, 6), null, AppColors.textPrimary, composer, 0xC00, 4);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                    return Unit.INSTANCE;
                }
                return Unit.INSTANCE;
            }
            case 9: {
                Composer composer = (Composer) p1;
                int changed = (Integer) p2;
                if (!composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    composer.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(1666007374, changed, -1, "com.ixverix.vicinity.ui.screens.ComposableSingletons$MyPostsScreenKt.lambda$1666007374.<anonymous> (MyPostsScreen.kt:101)");
                }
                // Same call as cases 8 and 17, so a change to the back button's color or glyph
                // must be made in all three.
                b1.a1_2.b(AppContainer.back(), LocalizationKt.t("common.back", composer, 6), null, AppColors.textPrimary, composer, 0xC00, 4);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                    return Unit.INSTANCE;
                }
                return Unit.INSTANCE;
            }
        }
    }
}
