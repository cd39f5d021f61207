/*
 * A single Function2 class that serves as the body of several composable lambdas, with the kind
 * field selecting which one runs. Kinds 0, 1, 2, 5, 6 and any other value re-invoke one composable
 * each (app navigation, mod badge, report divider, discover loading state, hand-table loading
 * body, dealer chip), passing the stored flags. Kinds 3 and 4 render the timer parts of the chat
 * top bar: kind 3 draws an icon and kind 4 a text label, both depending on whether the stored int
 * is positive. Those two kinds follow Compose's skip protocol and only draw when the composer says
 * the group must run.
 */
package app.navigation;

import app.closing.ResourceHelpers;
import app.ui.compose.UiKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.ui.compose2.Icon;
import app.ui.compose2.LocalTypography;
import app.ui.compose2.TextKt;
import app.ui.compose2.Typography;

import text.TextStyle;

import app.ui.screens.AdminScreenKt;
import app.ui.screens.DiscoverScreenKt;
import app.ui.screens.HandTableComposables;
import app.ui.screens.PokerTableScreenKt;

import theme.AppColors;

import vector.HorizontalLineRel;
import vector.ImageVector;
import vector.ImageVectorBuilder;
import vector.PathBuilder;
import vector.PathFillTypes;
import vector.PathNodeKinds;
import vector.RelativeMoveTo;
import vector.VerticalLineRel;

import common.Unit;

import icons.AppIcons;
import icons.CounterBadge;

import java.util.ArrayList;

import graphics.Color;
import graphics.SolidBrush;

import functions.Function2;

public final class ChatTopBarRenderer implements Function2 {
    public final int kind;
    /**
     * For the restart kinds this holds changed-flags. For kinds 3 and 4 it is a value compared
     * with zero and passed to formatDuration.
     */
    public final int changedFlags;

    public ChatTopBarRenderer(int changedFlags, int kind) {
        this.kind = kind;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Unit unit = Unit.INSTANCE;
        int kind = this.kind;
        int changedFlags = this.changedFlags;
        switch (kind) {
            case 0: {
                Composer composer = (Composer) p1;
                ((Integer) p2).intValue();
                // The incoming Integer is only unboxed, and its value is ignored. Bit 0 is set on
                // the saved flags before normalising them, and kinds 1, 2, 5, 6 and the default
                // repeat this pattern.
                AppNavigationKt.appNavigation(composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                return unit;
            }
            case 1: {
                Composer composer = (Composer) p1;
                ((Integer) p2).intValue();
                AdminScreenKt.ModBadge(composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                return unit;
            }
            case 2: {
                Composer composer = (Composer) p1;
                ((Integer) p2).intValue();
                AdminScreenKt.reportDivider(composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                return unit;
            }
            case 3: {
                Composer composer = (Composer) p1;
                int intValue = (Integer) p2;
                // shouldExecute receives whether the low two bits differ from 2, plus bit 0. For
                // example, flags 2 report no change and let a skipping composer jump to the group
                // end, while flags 0 or 1 report a change and the icon is drawn.
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    // Tracing is guarded by isTraceInProgress, and each traceEventStart here is
                    // matched by the traceEventEnd after the draw.
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1320066753, intValue, -1, "com.example.vicinity.ui.screens.ChatTopBar.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (ChatScreen.kt:1010)");
                    }
                    ImageVector icon;
                    // A positive value selects the timer icon and the active tint. Zero or a
                    // negative value selects the timer-off icon and the inactive tint.
                    if (changedFlags > 0) {
                        icon = AppIcons.timer();
                    } else {
                        icon = CounterBadge.timerOffIcon;
                        // The icon is built once and cached.
                        if (icon == null) {
                            // Viewport and size are both 24 by 24, and all three paths use the
                            // non-zero fill rule with the same default fill colour.
                            ImageVectorBuilder imageVectorBuilder = new ImageVectorBuilder("Filled.TimerOff", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                            int fillType = PathFillTypes.nonZero;
                            long fill = Color.defaultFill;
                            SolidBrush solidBrush = new SolidBrush(fill);
                            // The first path is written directly as nodes: a relative move, then
                            // horizontal, vertical and horizontal lines and a close, tracing a 6
                            // by 2 rectangle.
                            ArrayList arrayList = new ArrayList<>(32);
                            arrayList.add(new RelativeMoveTo(9.0f, 1.0f));
                            arrayList.add(new HorizontalLineRel(6.0f));
                            arrayList.add(new VerticalLineRel(2.0f));
                            arrayList.add(new HorizontalLineRel(-6.0f));
                            arrayList.add(PathNodeKinds.close);
                            ImageVectorBuilder.addPath(imageVectorBuilder, arrayList, 0, solidBrush);
                            SolidBrush solidBrush2 = new SolidBrush(fill);
                            // The second and third paths are built with PathBuilder, and its
                            // accumulated nodes list is passed to addPath.
                            PathBuilder pathBuilder = new PathBuilder(0);
                            pathBuilder.moveTo(13.0f, 8.0f);
                            pathBuilder.verticalLineToRelative(2.17f);
                            pathBuilder.relativeLineTo(6.98f, 6.98f);
                            pathBuilder.curveTo(20.63f, 15.91f, 21.0f, 14.5f, 21.0f, 13.0f);
                            pathBuilder.relativeCurveTo(0.0f, -2.12f, -0.74f, -4.07f, -1.97f, -5.61f);
                            pathBuilder.relativeLineTo(1.42f, -1.42f);
                            pathBuilder.relativeCurveTo(-0.43f, -0.51f, -0.9f, -0.99f, -1.41f, -1.41f);
                            pathBuilder.relativeLineTo(-1.42f, 1.42f);
                            pathBuilder.curveTo(16.07f, 4.74f, 14.12f, 4.0f, 12.0f, 4.0f);
                            pathBuilder.relativeCurveTo(-1.5f, 0.0f, -2.91f, 0.37f, -4.15f, 1.02f);
                            pathBuilder.lineTo(10.83f, 8.0f);
                            pathBuilder.horizontalLineTo(13.0f);
                            pathBuilder.close();
                            ImageVectorBuilder.addPath(imageVectorBuilder, pathBuilder.nodes, 0, solidBrush2);
                            SolidBrush solidBrush3 = new SolidBrush(fill);
                            PathBuilder pathBuilder2 = new PathBuilder(0);
                            pathBuilder2.moveTo(2.81f, 2.81f);
                            pathBuilder2.lineTo(1.39f, 4.22f);
                            pathBuilder2.relativeLineTo(3.4f, 3.4f);
                            pathBuilder2.curveTo(3.67f, 9.12f, 3.0f, 10.98f, 3.0f, 13.0f);
                            pathBuilder2.relativeCurveTo(0.0f, 4.97f, 4.02f, 9.0f, 9.0f, 9.0f);
                            pathBuilder2.relativeCurveTo(2.02f, 0.0f, 3.88f, -0.67f, 5.38f, -1.79f);
                            pathBuilder2.relativeLineTo(2.4f, 2.4f);
                            pathBuilder2.relativeLineTo(1.41f, -1.41f);
                            pathBuilder2.lineTo(2.81f, 2.81f);
                            pathBuilder2.close();
                            ImageVectorBuilder.addPath(imageVectorBuilder, pathBuilder2.nodes, 0, solidBrush3);
                            ImageVector build = imageVectorBuilder.build();
                            // The result is written back to the shared static, so later draws with
                            // a non-positive value skip this build.
                            CounterBadge.timerOffIcon = build;
                            icon = build;
                        }
                    }
                    Icon.draw(icon, null, null, changedFlags > 0 ? AppColors.activeTint : AppColors.inactiveTint, composer, 48, 4);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    // Reached when the composer allows skipping, so the group's earlier output is
                    // kept unchanged.
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 4: {
                Composer composer = (Composer) p1;
                int intValue = (Integer) p2;
                // This uses the same skip test as kind 3: the label is drawn only when the low two
                // bits differ from 2 or the composer cannot skip.
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1221380064, intValue, -1, "com.example.vicinity.ui.screens.ChatTopBar.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (ChatScreen.kt:1021)");
                    }
                    String str;
                    // Zero or below shows "Off". A positive value shows formatDuration of it
                    // followed by " after read".
                    if (changedFlags <= 0) {
                        float iconSize = UiKt.IconSize;
                        str = "Off";
                    } else {
                        str = ResourceHelpers.concatStrings(UiKt.formatDuration(changedFlags), " after read");
                    }
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-942794935, 0, -1, "androidx.compose.material3.MaterialTheme.<get-typography> (MaterialTheme.kt:129)");
                    }
                    // The current Typography is read from the composition local inside its own
                    // paired trace event, so the label can use bodySmall.
                    Typography typography = (Typography) composer.consume(LocalTypography.key);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                    TextStyle bodySmall = typography.bodySmall;
                    // The label uses the muted tint and bodySmall style, and the other parameters
                    // are left at their defaults.
                    TextKt.Text(str, null, AppColors.mutedTint, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, bodySmall, composer, 384, 0, 131066);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 5: {
                Composer composer = (Composer) p1;
                ((Integer) p2).intValue();
                DiscoverScreenKt.loadingState(composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                return unit;
            }
            case 6: {
                Composer composer = (Composer) p1;
                ((Integer) p2).intValue();
                HandTableComposables.loadingBody(composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                return unit;
            }
            // Any kind not handled above, whether greater than 6 or negative, re-invokes
            // DealerChip with the normalised flags.
            default: {
                Composer composer = (Composer) p1;
                ((Integer) p2).intValue();
                PokerTableScreenKt.DealerChip(composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                return unit;
            }
        }
    }
}
