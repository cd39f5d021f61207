/*
 * Supplies fixed pieces of composable content as a single Function2, where the index passed to the
 * constructor picks one of 29 numbered branches (0 to 28) in invoke, or the default branch for any
 * other value. Each branch reads the Composer and the change flags from its two arguments, asks
 * the composer whether it must run, and then either emits one icon or one text or skips its group,
 * returning Unit either way. Labels and texts come from LocalizationKt.t lookups by key, and most
 * icons come from shared getters. Two icons are built from vector path commands on first use and
 * kept in static fields of CounterBadge, so later calls reuse them. Trace events are opened and
 * closed in matching pairs, and only while ComposerKt reports that tracing is in progress.
 */
package app.ui.screens;

import androidx.compose.foundation.layout.b_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import app.ui.compose2.AppIcon;
import app.ui.compose2.AppText;
import app.ui.compose2.AppTypography;
import app.ui.compose2.LocalAppTypography;
import app.ui.drawing.PathShortcuts;
import app.ui.graphics.BaseColors;
import app.ui.graphics.SolidBrush;
import app.ui.icons.AccessIcons;
import app.ui.icons.AppIcons;
import app.ui.icons.CounterBadge;
import app.ui.icons.filled.AppContainer;
import app.ui.icons.filled.FilledIcons;
import app.ui.modifier.ModifierCompanion;
import app.ui.text.AppTextStyle;
import app.ui.theme.AppColors;
import app.ui.vector.IconPathBuilder;
import app.ui.vector.ImageVectorBuilder;
import app.ui.vector.VectorConstants;
import app.ui.vector.VectorImage;
import com.ixverix.vicinity.data.LocalizationKt;
import io.sentry.config.a_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Composable content lambdas of several screens; {@link #index} selects which one runs. */
public final class ComposableSingletonsLambda implements Function2 {
    /**
     * Chooses the branch that invoke runs. It is set once by the constructor and never changes, so
     * each instance always renders the same content. Values 0 to 28 select their own case, and any
     * other value, including a negative one, runs the default branch.
     */
    public final int index;

    /**
     * No range check is made here, so an out-of-range index is not rejected; it only routes invoke
     * to the default branch later.
     */
    public ComposableSingletonsLambda(int i) {
        this.index = i;
    }

    /**
     * Body of case 25. It follows the same execute-or-skip shape as every branch of invoke, and it
     * also builds the share icon from path commands the first time it is needed. It returns Unit
     * whether it drew or skipped.
     */
    private final Object renderSharePost(Object obj, Object obj2) {
        // The arguments arrive untyped through Function2. A non-Composer first argument fails the
        // cast with ClassCastException, and a null second argument fails the Integer unboxing with
        // NullPointerException.
        Composer $composer = (Composer) obj;
        int $changed = (Integer) obj2;
        // This content takes no parameters of its own, so only the low two bits of $changed
        // matter. For example, $changed = 2 gives (2 & 3) = 2, so the first argument is false and
        // the composer may skip; $changed = 1 gives 1, so the body must run. The second argument
        // passes bit 0 through to the composer.
        if ($composer.shouldExecute(($changed & 3) != 2, $changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                // The key and the label only identify this group to tracing tools. This start must
                // be matched by the traceEventEnd below under the same isTraceInProgress check, or
                // the trace nesting would come out unbalanced.
                ComposerKt.traceEventStart(-676646682, $changed, -1, "com.ixverix.vicinity.ui.screens.ComposableSingletons$FeedScreenKt.lambda$-676646682.<anonymous> (FeedScreen.kt:902)");
            }
            // The share icon is built once and cached
            VectorImage shareIcon = CounterBadge.shareIcon;
            // When the field is still null, the icon is built here and stored. On every later call
            // the cached instance skips the whole path construction.
            if (shareIcon == null) {
                // The four 24.0F values give a 24 by 24 size and viewport, and every coordinate
                // below lies within 0 to 24 on both axes.
                ImageVectorBuilder builder = new ImageVectorBuilder("Outlined.Share", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                int fillType = VectorConstants.fillType;
                SolidBrush fill = new SolidBrush(BaseColors.defaultFill);
                // The outer outline begins at (18, 16.08), on the left edge of the lower circle.
                // From there it traces three round ends joined by two slanted connectors, all as
                // one closed contour.
                IconPathBuilder path = PathShortcuts.startPath(18.0F, 16.08F);
                // This step ends at (16.04, 16.85); the absolute lineTo then runs the lower
                // connector up and left to (8.91, 12.7), near the left circle.
                path.curveToRelative(-0.76F, 0.0F, -1.44F, 0.3F, -1.96F, 0.77F);
                path.lineTo(8.91F, 12.7F);
                path.curveToRelative(0.05F, -0.23F, 0.09F, -0.46F, 0.09F, -0.7F);
                // A reflective curve takes its first control point as the mirror of the previous
                // curve's second control point, so only the second control point and the end point
                // are given. Here the step ends at (8.91, 11.3).
                path.reflectiveCurveToRelative(-0.04F, -0.47F, -0.09F, -0.7F);
                // The upper connector rises by (7.05, -4.11) to (15.96, 7.19), and the next curve
                // reaches (18, 8), the bottom of the upper circle.
                path.lineToRelative(7.05F, -4.11F);
                path.curveToRelative(0.54F, 0.5F, 1.25F, 0.81F, 2.04F, 0.81F);
                // These three steps sweep around a radius-3 circle centred at (18, 5): from (18,
                // 8) to (21, 5), then to (18, 2), then to (15, 5).
                path.curveToRelative(1.66F, 0.0F, 3.0F, -1.34F, 3.0F, -3.0F);
                path.reflectiveCurveToRelative(-1.34F, -3.0F, -3.0F, -3.0F);
                path.reflectiveCurveToRelative(-3.0F, 1.34F, -3.0F, 3.0F);
                // This step leaves the upper circle at (15.09, 5.7), and the lineTo brings the
                // outline back down the inner side of the connector to (8.04, 9.81).
                path.curveToRelative(0.0F, 0.24F, 0.04F, 0.47F, 0.09F, 0.7F);
                path.lineTo(8.04F, 9.81F);
                // This curve ends at (6, 9), the top of the left circle. The next two steps go to
                // (3, 12) and then (6, 15), which traces a radius-3 circle centred at (6, 12).
                path.curveTo(7.5F, 9.31F, 6.79F, 9.0F, 6.0F, 9.0F);
                path.curveToRelative(-1.66F, 0.0F, -3.0F, 1.34F, -3.0F, 3.0F);
                path.reflectiveCurveToRelative(1.34F, 3.0F, 3.0F, 3.0F);
                // The curve ends at (8.04, 14.19), and the relative line of (7.12, 4.16) reaches
                // (15.16, 18.35), the inner side of the lower connector.
                path.curveToRelative(0.79F, 0.0F, 1.5F, -0.31F, 2.04F, -0.81F);
                path.lineToRelative(7.12F, 4.16F);
                path.curveToRelative(-0.05F, 0.21F, -0.08F, 0.43F, -0.08F, 0.65F);
                // After the step to (15.08, 19.0), these two steps go to (18, 21.92) and then
                // (20.92, 19), which follows a circle of radius 2.92 around (18, 19).
                path.curveToRelative(0.0F, 1.61F, 1.31F, 2.92F, 2.92F, 2.92F);
                path.reflectiveCurveToRelative(2.92F, -1.31F, 2.92F, -2.92F);
                path.curveToRelative(0.0F, -1.61F, -1.31F, -2.92F, -2.92F, -2.92F);
                // The last curve returns to (18, 16.08), the starting point, so close() seals the
                // outline without adding a visible extra segment.
                path.close();
                // First inner subpath: four quarter steps through (19, 5), (18, 6) and (17, 5) and
                // back to (18, 4), which makes a radius-1 circle centred at (18, 5), inside the
                // upper round end.
                path.moveTo(18.0F, 4.0F);
                path.curveToRelative(0.55F, 0.0F, 1.0F, 0.45F, 1.0F, 1.0F);
                path.reflectiveCurveToRelative(-0.45F, 1.0F, -1.0F, 1.0F);
                path.reflectiveCurveToRelative(-1.0F, -0.45F, -1.0F, -1.0F);
                path.reflectiveCurveToRelative(0.45F, -1.0F, 1.0F, -1.0F);
                path.close();
                // Second inner subpath: it passes (5, 12), (6, 11) and (7, 12) and returns to (6,
                // 13), making a radius-1 circle centred at (6, 12).
                path.moveTo(6.0F, 13.0F);
                path.curveToRelative(-0.55F, 0.0F, -1.0F, -0.45F, -1.0F, -1.0F);
                path.reflectiveCurveToRelative(0.45F, -1.0F, 1.0F, -1.0F);
                path.reflectiveCurveToRelative(1.0F, 0.45F, 1.0F, 1.0F);
                path.reflectiveCurveToRelative(-0.45F, 1.0F, -1.0F, 1.0F);
                path.close();
                // Third inner subpath: it passes (17, 19.02), (18, 18.02) and (19, 19.02) and
                // returns to (18, 20.02), making a radius-1 circle centred at (18, 19.02).
                path.moveTo(18.0F, 20.02F);
                path.curveToRelative(-0.55F, 0.0F, -1.0F, -0.45F, -1.0F, -1.0F);
                path.reflectiveCurveToRelative(0.45F, -1.0F, 1.0F, -1.0F);
                path.reflectiveCurveToRelative(1.0F, 0.45F, 1.0F, 1.0F);
                path.reflectiveCurveToRelative(-0.45F, 1.0F, -1.0F, 1.0F);
                path.close();
                // All four contours are collected in path.nodes and added as a single path with
                // one solid fill, so they are drawn together rather than as separate layers.
                ImageVectorBuilder.addPath(builder, path.nodes, 0, fill);
                shareIcon = builder.build();
                // The field is assigned only after build() has returned, so a reader that finds it
                // non-null always gets a finished image.
                CounterBadge.shareIcon = shareIcon;
            }
            // The localized text becomes the second argument of the icon render call below. The
            // cached image is shared across calls, but this label is looked up again on each
            // execution.
            String label = LocalizationKt.t("feed.sharePost", $composer, 6);
            AppIcon.render(shareIcon, label, b_2.m(ModifierCompanion.INSTANCE, 18), AppColors.text, $composer, 3456, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // A branch that does not run must still tell the composer to skip its group, so that
            // the composition stays aligned with what was emitted before.
            $composer.skipToGroupEnd();
        }
        // Unit is returned on both paths, because callers of this Function2 take no result from
        // it.
        return Unit.INSTANCE;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Each case reads its own Composer and flags and repeats the same execute-or-skip pattern.
        // Only the content emitted inside differs.
        switch (this.index) {
            case 0:
                Composer $composer = (Composer) obj;
                int $changed = (Integer) obj2;
                if ($composer.shouldExecute(($changed & 3) != 2, $changed & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1507948043, $changed, -1, "com.ixverix.vicinity.ui.screens.ComposableSingletons$ClassifiedsScreenKt.lambda$1507948043.<anonymous> (ClassifiedsScreen.kt:607)");
                    }
                    // The edit icon uses the accent colour, and b_2.m receives 19 here, whereas
                    // most other sized icons in this switch pass 18 or 16.
                    AppIcon.render(AppIcons.editIcon(), LocalizationKt.t("market.editListing", $composer, 6), b_2.m(ModifierCompanion.INSTANCE, 19), AppColors.accent, $composer, 3456, 0);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    $composer.skipToGroupEnd();
                }
                Unit unit = Unit.INSTANCE;
                return unit;
            case 1:
                Composer $composer2 = (Composer) obj;
                int $changed2 = (Integer) obj2;
                if ($composer2.shouldExecute(($changed2 & 3) != 2, $changed2 & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1341058444, $changed2, -1, "com.ixverix.vicinity.ui.screens.ComposableSingletons$ClassifiedsScreenKt.lambda$-1341058444.<anonymous> (ClassifiedsScreen.kt:615)");
                    }
                    // The delete icon here is the same getter that case 24 uses, but it is paired
                    // with a different localized label key and with a size argument of 19.
                    AppIcon.render(AccessIcons.getDeleteIcon(), LocalizationKt.t("market.deleteListing", $composer2, 6), b_2.m(ModifierCompanion.INSTANCE, 19), AppColors.text, $composer2, 3456, 0);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    $composer2.skipToGroupEnd();
                }
                Unit unit2 = Unit.INSTANCE;
                return unit2;
            case 2:
                Composer $composer3 = (Composer) obj;
                int $changed3 = (Integer) obj2;
                if ($composer3.shouldExecute(($changed3 & 3) != 2, $changed3 & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(515477634, $changed3, -1, "com.ixverix.vicinity.ui.screens.ComposableSingletons$ClassifiedsScreenKt.lambda$515477634.<anonymous> (ClassifiedsScreen.kt:896)");
                    }
                    // Null is passed in the style position here, unlike cases 4, 6, 9 and 26,
                    // which pass a style taken from the typography.
                    AppText.render(LocalizationKt.t("market.deleteConfirm", $composer3, 6), null, AppColors.secondary, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, $composer3, 384, 0, 262138);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    $composer3.skipToGroupEnd();
                }
                Unit unit3 = Unit.INSTANCE;
                return unit3;
            case 3:
                Composer $composer4 = (Composer) obj;
                int $changed4 = (Integer) obj2;
                if ($composer4.shouldExecute(($changed4 & 3) != 2, $changed4 & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-524814205, $changed4, -1, "com.ixverix.vicinity.ui.screens.ComposableSingletons$ClassifiedsScreenKt.lambda$-524814205.<anonymous> (ClassifiedsScreen.kt:898)");
                    }
                    // This line is a fixed literal rather than a LocalizationKt.t lookup, so it
                    // reads the same whatever strings the localization lookup provides.
                    String str = "It will disappear for everyone. This can't be undone.";
                    // Danger colour with no explicit style. The flags value 390 differs from the
                    // 384 that the other text branches pass.
                    AppText.render(str, null, AppColors.danger, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, $composer4, 390, 0, 262138);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    $composer4.skipToGroupEnd();
                }
                Unit unit4 = Unit.INSTANCE;
                return unit4;
            case 4:
                Composer $composer5 = (Composer) obj;
                int $changed5 = (Integer) obj2;
                if ($composer5.shouldExecute(($changed5 & 3) != 2, $changed5 & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1788782475, $changed5, -1, "com.ixverix.vicinity.ui.screens.ComposableSingletons$ClassifiedsScreenKt.lambda$1788782475.<anonymous> (ClassifiedsScreen.kt:936)");
                    }
                    String text2 = LocalizationKt.t("person.blockExplain", $composer5, 6);
                    if (ComposerKt.isTraceInProgress()) {
                        // This inner trace pair wraps only the typography lookup, and it nests
                        // inside the outer pair that was opened for the whole branch.
                        ComposerKt.traceEventStart(-942794935, 0, -1, "androidx.compose.material3.MaterialTheme.<get-typography> (MaterialTheme.kt:129)");
                    }
                    // consume reads the value provided for LocalAppTypography.key at this point in
                    // the composition. It therefore only works while composing, which is why it
                    // sits inside the executing branch.
                    AppTypography typography = (AppTypography) $composer5.consume(LocalAppTypography.key);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                    AppTextStyle captionStyle = typography.captionStyle;
                    // Same key, colour and caption style as case 26, so the two indices render
                    // identical text.
                    AppText.render(text2, null, AppColors.danger, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, captionStyle, $composer5, 384, 0, 131066);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    $composer5.skipToGroupEnd();
                }
                Unit unit5 = Unit.INSTANCE;
                return unit5;
            case 5:
                Composer $composer6 = (Composer) obj;
                int $changed6 = (Integer) obj2;
                if ($composer6.shouldExecute(($changed6 & 3) != 2, $changed6 & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1607765183, $changed6, -1, "com.ixverix.vicinity.ui.screens.ComposableSingletons$ClassifiedsScreenKt.lambda$-1607765183.<anonymous> (ClassifiedsScreen.kt:1280)");
                    }
                    // The localized caption is passed to a_2.c along with the composer. Case 8
                    // makes the same call with a different key.
                    a_2.c(0, 6, $composer6, LocalizationKt.t("invite.caption.market", $composer6, 6), null, null);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    $composer6.skipToGroupEnd();
                }
                Unit unit6 = Unit.INSTANCE;
                return unit6;
            case 6:
                Composer $composer7 = (Composer) obj;
                int $changed7 = (Integer) obj2;
                if ($composer7.shouldExecute(($changed7 & 3) != 2, $changed7 & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1150557537, $changed7, -1, "com.ixverix.vicinity.ui.screens.ComposableSingletons$ClassifiedsScreenKt.lambda$1150557537.<anonymous> (ClassifiedsScreen.kt:366)");
                    }
                    String text3 = LocalizationKt.t("market.search", $composer7, 6);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-942794935, 0, -1, "androidx.compose.material3.MaterialTheme.<get-typography> (MaterialTheme.kt:129)");
                    }
                    // Typography is read the same way as in case 4, but bodyStyle is used here
                    // instead of captionStyle.
                    AppTypography typography2 = (AppTypography) $composer7.consume(LocalAppTypography.key);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                    // Case 9 passes the same arguments apart from the text key, so the two render
                    // alike.
                    AppText.render(text3, null, AppColors.text, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, typography2.bodyStyle, $composer7, 384, 0, 131066);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    $composer7.skipToGroupEnd();
                }
                Unit unit7 = Unit.INSTANCE;
                return unit7;
            case 7:
                Composer $composer8 = (Composer) obj;
                int $changed8 = (Integer) obj2;
                if ($composer8.shouldExecute(($changed8 & 3) != 2, $changed8 & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-659346048, $changed8, -1, "com.ixverix.vicinity.ui.screens.ComposableSingletons$ClassifiedsScreenKt.lambda$-659346048.<anonymous> (ClassifiedsScreen.kt:373)");
                    }
                    // Null replaces the label here, so this icon carries no text of its own; case
                    // 28 draws the same search image with a label.
                    AppIcon.render(CounterBadge.getSearchIcon(), null, b_2.m(ModifierCompanion.INSTANCE, 18), AppColors.text, $composer8, 3504, 0);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    $composer8.skipToGroupEnd();
                }
                Unit unit8 = Unit.INSTANCE;
                return unit8;
            case 8:
                Composer $composer9 = (Composer) obj;
                int $changed9 = (Integer) obj2;
                if ($composer9.shouldExecute(($changed9 & 3) != 2, $changed9 & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-715250384, $changed9, -1, "com.ixverix.vicinity.ui.screens.ComposableSingletons$DiscoverScreenKt.lambda$-715250384.<anonymous> (DiscoverScreen.kt:826)");
                    }
                    // Same call as case 5; only the caption key differs.
                    a_2.c(0, 6, $composer9, LocalizationKt.t("invite.caption.people", $composer9, 6), null, null);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    $composer9.skipToGroupEnd();
                }
                Unit unit9 = Unit.INSTANCE;
                return unit9;
            case 9:
                Composer $composer10 = (Composer) obj;
                int $changed10 = (Integer) obj2;
                if ($composer10.shouldExecute(($changed10 & 3) != 2, $changed10 & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1665177511, $changed10, -1, "com.ixverix.vicinity.ui.screens.ComposableSingletons$DiscoverScreenKt.lambda$1665177511.<anonymous> (DiscoverScreen.kt:1115)");
                    }
                    // Typography is read through consume inside its own trace pair, then bodyStyle
                    // is applied in the text call.
                    String text4 = LocalizationKt.t("discover.searchRooms", $composer10, 6);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-942794935, 0, -1, "androidx.compose.material3.MaterialTheme.<get-typography> (MaterialTheme.kt:129)");
                    }
                    AppTypography typography3 = (AppTypography) $composer10.consume(LocalAppTypography.key);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                    AppText.render(text4, null, AppColors.text, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, typography3.bodyStyle, $composer10, 384, 0, 131066);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    $composer10.skipToGroupEnd();
                }
                Unit unit10 = Unit.INSTANCE;
                return unit10;
            case 10:
                Composer $composer11 = (Composer) obj;
                int $changed11 = (Integer) obj2;
                if ($composer11.shouldExecute(($changed11 & 3) != 2, $changed11 & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1344904226, $changed11, -1, "com.ixverix.vicinity.ui.screens.ComposableSingletons$DiscoverScreenKt.lambda$1344904226.<anonymous> (DiscoverScreen.kt:1137)");
                    }
                    // This branch uses a clear image from FilledIcons. The default branch builds
                    // its own clear image instead of using this getter.
                    AppIcon.render(FilledIcons.getClearIcon(), LocalizationKt.t("discover.clearSearch", $composer11, 6), b_2.m(ModifierCompanion.INSTANCE, 16), AppColors.text, $composer11, 3456, 0);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    $composer11.skipToGroupEnd();
                }
                Unit unit11 = Unit.INSTANCE;
                return unit11;
            case 11:
                Composer $composer12 = (Composer) obj;
                int $changed12 = (Integer) obj2;
                if ($composer12.shouldExecute(($changed12 & 3) != 2, $changed12 & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-2080748189, $changed12, -1, "com.ixverix.vicinity.ui.screens.ComposableSingletons$DiscoverScreenKt.lambda$-2080748189.<anonymous> (DiscoverScreen.kt:1723)");
                    }
                    // Secondary colour with no explicit style, matching case 2 and case 17.
                    AppText.render(LocalizationKt.t("discover.newRoom", $composer12, 6), null, AppColors.secondary, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, $composer12, 384, 0, 262138);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    $composer12.skipToGroupEnd();
                }
                Unit unit12 = Unit.INSTANCE;
                return unit12;
            case 12:
                Composer $composer13 = (Composer) obj;
                int $changed13 = (Integer) obj2;
                if ($composer13.shouldExecute(($changed13 & 3) != 2, $changed13 & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-418621229, $changed13, -1, "com.ixverix.vicinity.ui.screens.ComposableSingletons$DiscoverScreenKt.lambda$-418621229.<anonymous> (DiscoverScreen.kt:1783)");
                    }
                    // Plain text colour and a null style; cases 13 to 15 differ only in the key
                    // they look up.
                    AppText.render(LocalizationKt.t("discover.roomName", $composer13, 6), null, AppColors.text, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, $composer13, 384, 0, 262138);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    $composer13.skipToGroupEnd();
                }
                Unit unit13 = Unit.INSTANCE;
                return unit13;
            case 13:
                Composer $composer14 = (Composer) obj;
                int $changed14 = (Integer) obj2;
                if ($composer14.shouldExecute(($changed14 & 3) != 2, $changed14 & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1934810422, $changed14, -1, "com.ixverix.vicinity.ui.screens.ComposableSingletons$DiscoverScreenKt.lambda$-1934810422.<anonymous> (DiscoverScreen.kt:1792)");
                    }
                    // This branch has the same shape as case 12 and only looks up a different key.
                    AppText.render(LocalizationKt.t("discover.roomTopic", $composer14, 6), null, AppColors.text, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, $composer14, 384, 0, 262138);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    $composer14.skipToGroupEnd();
                }
                Unit unit14 = Unit.INSTANCE;
                return unit14;
            case 14:
                Composer $composer15 = (Composer) obj;
                int $changed15 = (Integer) obj2;
                if ($composer15.shouldExecute(($changed15 & 3) != 2, $changed15 & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(211756043, $changed15, -1, "com.ixverix.vicinity.ui.screens.ComposableSingletons$DiscoverScreenKt.lambda$211756043.<anonymous> (DiscoverScreen.kt:1800)");
                    }
                    // This branch has the same shape as case 12 and only looks up a different key.
                    AppText.render(LocalizationKt.t("discover.roomTags", $composer15, 6), null, AppColors.text, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, $composer15, 384, 0, 262138);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    $composer15.skipToGroupEnd();
                }
                Unit unit15 = Unit.INSTANCE;
                return unit15;
            case 15:
                Composer $composer16 = (Composer) obj;
                int $changed16 = (Integer) obj2;
                if ($composer16.shouldExecute(($changed16 & 3) != 2, $changed16 & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1936644788, $changed16, -1, "com.ixverix.vicinity.ui.screens.ComposableSingletons$DiscoverScreenKt.lambda$-1936644788.<anonymous> (DiscoverScreen.kt:1895)");
                    }
                    // Plain text with a null style; the refresh icon that follows in case 16 is a
                    // separate lambda.
                    AppText.render(LocalizationKt.t("discover.starterHint", $composer16, 6), null, AppColors.text, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, $composer16, 384, 0, 262138);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    $composer16.skipToGroupEnd();
                }
                Unit unit16 = Unit.INSTANCE;
                return unit16;
            case 16:
                Composer $composer17 = (Composer) obj;
                int $changed17 = (Integer) obj2;
                if ($composer17.shouldExecute(($changed17 & 3) != 2, $changed17 & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1150664532, $changed17, -1, "com.ixverix.vicinity.ui.screens.ComposableSingletons$DiscoverScreenKt.lambda$-1150664532.<anonymous> (DiscoverScreen.kt:1900)");
                    }
                    // The refresh getter is shared with case 20, but this branch uses its own
                    // label key and a size argument of 18.
                    AppIcon.render(FilledIcons.getRefreshIcon(), LocalizationKt.t("discover.suggestStarter", $composer17, 6), b_2.m(ModifierCompanion.INSTANCE, 18), AppColors.accent, $composer17, 3456, 0);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    $composer17.skipToGroupEnd();
                }
                Unit unit17 = Unit.INSTANCE;
                return unit17;
            case 17:
                Composer $composer18 = (Composer) obj;
                int $changed18 = (Integer) obj2;
                if ($composer18.shouldExecute(($changed18 & 3) != 2, $changed18 & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1638094953, $changed18, -1, "com.ixverix.vicinity.ui.screens.ComposableSingletons$DiscoverScreenKt.lambda$1638094953.<anonymous> (DiscoverScreen.kt:1950)");
                    }
                    // Secondary colour, like case 11, with no explicit style.
                    AppText.render(LocalizationKt.t("discover.joinPrivate", $composer18, 6), null, AppColors.secondary, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, $composer18, 384, 0, 262138);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    $composer18.skipToGroupEnd();
                }
                Unit unit18 = Unit.INSTANCE;
                return unit18;
            case 18:
                Composer $composer19 = (Composer) obj;
                int $changed19 = (Integer) obj2;
                if ($composer19.shouldExecute(($changed19 & 3) != 2, $changed19 & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1268875225, $changed19, -1, "com.ixverix.vicinity.ui.screens.ComposableSingletons$DiscoverScreenKt.lambda$1268875225.<anonymous> (DiscoverScreen.kt:1964)");
                    }
                    // Plain text with a null style, the same shape as case 12.
                    AppText.render(LocalizationKt.t("discover.codePlaceholder", $composer19, 6), null, AppColors.text, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, $composer19, 384, 0, 262138);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    $composer19.skipToGroupEnd();
                }
                Unit unit19 = Unit.INSTANCE;
                return unit19;
            case 19:
                Composer $composer20 = (Composer) obj;
                int $changed20 = (Integer) obj2;
                if ($composer20.shouldExecute(($changed20 & 3) != 2, $changed20 & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1151238456, $changed20, -1, "com.ixverix.vicinity.ui.screens.ComposableSingletons$DiscoverScreenKt.lambda$1151238456.<anonymous> (DiscoverScreen.kt:1970)");
                    }
                    // Decorative muted icon with no label, sized through b_2.m with 18.
                    AppIcon.render(FilledIcons.getPlaceholderIcon(), null, b_2.m(ModifierCompanion.INSTANCE, 18), AppColors.muted, $composer20, 3504, 0);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    $composer20.skipToGroupEnd();
                }
                Unit unit20 = Unit.INSTANCE;
                return unit20;
            case 20:
                Composer $composer21 = (Composer) obj;
                int $changed21 = (Integer) obj2;
                if ($composer21.shouldExecute(($changed21 & 3) != 2, $changed21 & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-580188485, $changed21, -1, "com.ixverix.vicinity.ui.screens.ComposableSingletons$DiscoverScreenKt.lambda$-580188485.<anonymous> (DiscoverScreen.kt:818)");
                    }
                    // No modifier is built here and null is passed in its place, with trailing
                    // ints that differ from the sized icon calls.
                    AppIcon.render(FilledIcons.getRefreshIcon(), LocalizationKt.t("common.retry", $composer21, 6), null, AppColors.accent, $composer21, 3072, 4);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    $composer21.skipToGroupEnd();
                }
                Unit unit21 = Unit.INSTANCE;
                return unit21;
            case 21:
                Composer $composer22 = (Composer) obj;
                int $changed22 = (Integer) obj2;
                if ($composer22.shouldExecute(($changed22 & 3) != 2, $changed22 & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1884673228, $changed22, -1, "com.ixverix.vicinity.ui.screens.ComposableSingletons$FeedScreenKt.lambda$-1884673228.<anonymous> (FeedScreen.kt:375)");
                    }
                    // Plain text with a null style, looked up from the feed key set.
                    AppText.render(LocalizationKt.t("feed.writeReply", $composer22, 6), null, AppColors.text, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, $composer22, 384, 0, 262138);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    $composer22.skipToGroupEnd();
                }
                Unit unit22 = Unit.INSTANCE;
                return unit22;
            case 22:
                Composer $composer23 = (Composer) obj;
                int $changed23 = (Integer) obj2;
                if ($composer23.shouldExecute(($changed23 & 3) != 2, $changed23 & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1334324312, $changed23, -1, "com.ixverix.vicinity.ui.screens.ComposableSingletons$FeedScreenKt.lambda$-1334324312.<anonymous> (FeedScreen.kt:574)");
                    }
                    // Plain text with a null style, the same shape as case 21.
                    AppText.render(LocalizationKt.t("feed.whereSeen", $composer23, 6), null, AppColors.text, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, $composer23, 384, 0, 262138);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    $composer23.skipToGroupEnd();
                }
                Unit unit23 = Unit.INSTANCE;
                return unit23;
            case 23:
                Composer $composer24 = (Composer) obj;
                int $changed24 = (Integer) obj2;
                if ($composer24.shouldExecute(($changed24 & 3) != 2, $changed24 & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-516428951, $changed24, -1, "com.ixverix.vicinity.ui.screens.ComposableSingletons$FeedScreenKt.lambda$-516428951.<anonymous> (FeedScreen.kt:578)");
                    }
                    // Muted icon with no label; the image comes from AppContainer rather than the
                    // icon classes the other branches use.
                    AppIcon.render(AppContainer.getMediaIcon(), null, b_2.m(ModifierCompanion.INSTANCE, 18), AppColors.muted, $composer24, 3504, 0);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    $composer24.skipToGroupEnd();
                }
                Unit unit24 = Unit.INSTANCE;
                return unit24;
            case 24:
                Composer $composer25 = (Composer) obj;
                int $changed25 = (Integer) obj2;
                if ($composer25.shouldExecute(($changed25 & 3) != 2, $changed25 & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-537365558, $changed25, -1, "com.ixverix.vicinity.ui.screens.ComposableSingletons$FeedScreenKt.lambda$-537365558.<anonymous> (FeedScreen.kt:741)");
                    }
                    // The same delete image as case 1, with a different key and a size argument of
                    // 18.
                    AppIcon.render(AccessIcons.getDeleteIcon(), LocalizationKt.t("posts.deletePost", $composer25, 6), b_2.m(ModifierCompanion.INSTANCE, 18), AppColors.text, $composer25, 3456, 0);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    $composer25.skipToGroupEnd();
                }
                Unit unit25 = Unit.INSTANCE;
                return unit25;
            case 25:
                // This case is kept in its own method because of the long path construction; its
                // result is returned directly.
                return renderSharePost(obj, obj2);
            case 26:
                Composer $composer27 = (Composer) obj;
                int $changed28 = (Integer) obj2;
                if ($composer27.shouldExecute(($changed28 & 3) != 2, $changed28 & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1980559844, $changed28, -1, "com.ixverix.vicinity.ui.screens.ComposableSingletons$FeedScreenKt.lambda$-1980559844.<anonymous> (FeedScreen.kt:931)");
                    }
                    // This branch repeats case 4 with its own trace key, so indices 4 and 26 draw
                    // the same caption.
                    String text13 = LocalizationKt.t("person.blockExplain", $composer27, 6);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-942794935, 0, -1, "androidx.compose.material3.MaterialTheme.<get-typography> (MaterialTheme.kt:129)");
                    }
                    AppTypography typography4 = (AppTypography) $composer27.consume(LocalAppTypography.key);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                    AppTextStyle captionStyle2 = typography4.captionStyle;
                    // The caption style comes from the typography read just above, and the danger
                    // colour is applied on top of it.
                    AppText.render(text13, null, AppColors.danger, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, captionStyle2, $composer27, 384, 0, 131066);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    $composer27.skipToGroupEnd();
                }
                Unit unit26 = Unit.INSTANCE;
                return unit26;
            case 27:
                Composer $composer28 = (Composer) obj;
                int $changed29 = (Integer) obj2;
                if ($composer28.shouldExecute(($changed29 & 3) != 2, $changed29 & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-598406356, $changed29, -1, "com.ixverix.vicinity.ui.screens.ComposableSingletons$FinderScreenKt.lambda$-598406356.<anonymous> (FinderScreen.kt:174)");
                    }
                    // Plain text with a null style, the same shape as case 12.
                    AppText.render(LocalizationKt.t("find.placeholder", $composer28, 6), null, AppColors.text, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, $composer28, 384, 0, 262138);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    $composer28.skipToGroupEnd();
                }
                Unit unit27 = Unit.INSTANCE;
                return unit27;
            case 28:
                Composer $composer29 = (Composer) obj;
                int $changed30 = (Integer) obj2;
                if ($composer29.shouldExecute(($changed30 & 3) != 2, $changed30 & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-429262581, $changed30, -1, "com.ixverix.vicinity.ui.screens.ComposableSingletons$FinderScreenKt.lambda$-429262581.<anonymous> (FinderScreen.kt:176)");
                    }
                    // Labelled search icon with a null modifier; it is the same image as case 7,
                    // which had no label.
                    AppIcon.render(CounterBadge.getSearchIcon(), LocalizationKt.t("common.search", $composer29, 6), null, AppColors.text, $composer29, 3072, 4);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    $composer29.skipToGroupEnd();
                }
                Unit unit28 = Unit.INSTANCE;
                return unit28;
            // Any index outside 0 to 28 ends up here, so an unexpected index shows this clear icon
            // instead of throwing.
            default:
                Composer $composer30 = (Composer) obj;
                int $changed31 = (Integer) obj2;
                if ($composer30.shouldExecute(($changed31 & 3) != 2, $changed31 & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-289249647, $changed31, -1, "com.ixverix.vicinity.ui.screens.ComposableSingletons$FinderScreenKt.lambda$-289249647.<anonymous> (FinderScreen.kt:185)");
                    }
                    // The clear icon is built once and cached
                    VectorImage clearIcon = CounterBadge.clearIcon;
                    // The check and store mirror the share icon in renderSharePost, but they use
                    // the clearIcon field, so each image is built independently.
                    if (clearIcon == null) {
                        // The same 24 by 24 size and viewport as the share icon, so these
                        // coordinates also stay within 0 to 24.
                        ImageVectorBuilder clearBuilder = new ImageVectorBuilder("Filled.Clear", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                        int fillType2 = VectorConstants.fillType;
                        SolidBrush clearFill = new SolidBrush(BaseColors.defaultFill);
                        IconPathBuilder clearPath = new IconPathBuilder(0);
                        // Twelve straight segments trace an X centred at (12, 12). Each inner
                        // corner sits 1.41 units from the centre along an axis, for example (12,
                        // 10.59) and (13.41, 12), and each outer end is cut square, for example
                        // (19, 6.41) to (17.59, 5).
                        clearPath.moveTo(19.0F, 6.41F);
                        clearPath.lineTo(17.59F, 5.0F);
                        clearPath.lineTo(12.0F, 10.59F);
                        clearPath.lineTo(6.41F, 5.0F);
                        clearPath.lineTo(5.0F, 6.41F);
                        clearPath.lineTo(10.59F, 12.0F);
                        clearPath.lineTo(5.0F, 17.59F);
                        clearPath.lineTo(6.41F, 19.0F);
                        clearPath.lineTo(12.0F, 13.41F);
                        clearPath.lineTo(17.59F, 19.0F);
                        clearPath.lineTo(19.0F, 17.59F);
                        clearPath.lineTo(13.41F, 12.0F);
                        // The last lineTo ends at (13.41, 12), and close() draws the final segment
                        // back to (19, 6.41), the point where the path began.
                        clearPath.close();
                        ImageVectorBuilder.addPath(clearBuilder, clearPath.nodes, 0, clearFill);
                        clearIcon = clearBuilder.build();
                        // The field is stored only after build() succeeds, so later calls either
                        // find a complete image or build one again.
                        CounterBadge.clearIcon = clearIcon;
                    }
                    // Danger colour, with a label looked up from the market key set and a null
                    // modifier.
                    AppIcon.render(clearIcon, LocalizationKt.t("market.clearSearch", $composer30, 6), null, AppColors.danger, $composer30, 3072, 4);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    $composer30.skipToGroupEnd();
                }
                // As in every other branch, Unit is returned whether the content ran or was
                // skipped.
                Unit unit29 = Unit.INSTANCE;
                return unit29;
        }
    }
}
