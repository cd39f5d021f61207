/*
 * Holds ten Compose content bodies behind one Function2; each takes a Composer and a changed-flags
 * int and uses one captured boolean to choose what it passes to its calls. invoke switches on
 * variant: 0 through 8 pick a case, and any other value runs the default body. Each body follows
 * the same order: ask the composer whether to run, otherwise skip to the group end; open a trace
 * section when tracing is on; read the boolean; make its calls; close the trace. Cases 2 and 6
 * build a vector icon on first use and keep it in a static field shared by all instances.
 */
package app.ui.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import app.closing.ResourceHelpers;
import app.ui.compose2.f7;
import app.ui.compose2.g7;
import app.ui.compose2.r6_2;
import com.ixverix.vicinity.data.LocalizationKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import theme.AppColors;

/** Several composable lambda bodies sharing one class; {@code variant} picks the body to run. */
public final class ScreenContentLambda implements Function2 {
    /**
     * Selects the body in invoke. Only 0 through 8 have their own case, so 9 and a negative value
     * both land on the default body.
     */
    public final int variant;
    /**
     * The one boolean every body reads, with a different meaning in each case. In case 0 it picks
     * between the two string keys, and in the default case it picks between the two replace
     * groups.
     */
    public final boolean $checkAuthStatusInBackground;

    /**
     * The argument order is boolean then selector, the reverse of the field declarations. Swapping
     * them at a call site would not compile, since the types differ.
     */
    public ScreenContentLambda(boolean z, int i) {
        this.variant = i;
        this.$checkAuthStatusInBackground = z;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Value passed first to androidx.compose.foundation.layout.b_2.m, together with 16, 18 or
        // 20, in cases 1, 5, 6 and the default case; it is read once up front for all of them.
        r1.o_2 companion = r1.o_2.a;
        // Same object as Unit.INSTANCE, so cases returning unit and cases returning Unit.INSTANCE
        // give identical results.
        Unit unit = Unit.INSTANCE;
        switch (this.variant) {
            case 0: {
                Composer composer = (Composer) obj;
                int changed = ((Number) obj2).intValue();
                // shouldExecute receives true when the low two bits of changed are not 2, plus the
                // lowest bit of changed. For changed 6 (binary 110), 6 & 3 is 2, so the body may
                // be skipped; for changed 7 it is 3, so the body runs. When shouldExecute returns
                // false, skipToGroupEnd is called so the composer keeps what it recorded for this
                // group instead of running the body.
                if (!composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    composer.skipToGroupEnd();
                } else {
                    // The trace start is issued only when a trace is in progress, and the matching
                    // traceEventEnd below uses the same test, so starts and ends pair up.
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(524543363, changed, -1, "com.ixverix.vicinity.ui.components.MicPermissionDialog.<anonymous> (MicPermissionDialog.kt:37)");
                    }
                    boolean blocked = this.$checkAuthStatusInBackground;
                    int group;
                    String key;
                    // The group integer and the string key are picked together from the flag, so
                    // changing one branch means changing both values as a pair.
                    if (blocked) {
                        group = 1580371619;
                        key = "call.micBlocked";
                    } else {
                        group = 1580436967;
                        key = "call.micWhy";
                    }
                    String str = ResourceHelpers.translateInGroup(composer, group, key, composer, 6);
                    long j = AppColors.textSecondary;
                    // A nested trace section is opened and closed around the consume call, so it
                    // ends before the outer section closes at the bottom of the branch.
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-942794935, 0, -1, "androidx.compose.material3.MaterialTheme.<get-typography> (MaterialTheme.kt:129)");
                    }
                    // Composer.consume reads the current value of g7.a at this point in the
                    // composition. Its field k is passed to r6_2.b as the last object argument.
                    f7 typography = (f7) composer.consume(g7.a);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                    r6_2.b(str, null, j, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, typography.k, composer, 384, 0, 131066);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) obj;
                int changed = ((Number) obj2).intValue();
                if (!composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-620317968, changed, -1, "com.ixverix.vicinity.ui.components.TableChatPanel.<anonymous>.<anonymous>.<anonymous>.<anonymous> (TableChatPanel.kt:197)");
                    }
                    e2.f_2 send = u0.b_2.n();
                    String translate = LocalizationKt.t("table.chatSend", composer, 6);
                    boolean canSend = this.$checkAuthStatusInBackground;
                    // The flag only switches the tint: y1.t_2.c when true and AppColors.textMuted
                    // when false. The icon from u0.b_2.n(), the table.chatSend text and the 18
                    // given to b_2.m stay the same.
                    b1.a1_2.b(send, translate, androidx.compose.foundation.layout.b_2.m(companion, 18), canSend ? y1.t_2.c : AppColors.textMuted, composer, 384, 0);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return unit;
            }
            case 2: {
                Composer composer = (Composer) obj;
                int changed = ((Number) obj2).intValue();
                if (!composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1899367333, changed, -1, "com.ixverix.vicinity.ui.components.TableReactionButton.<anonymous> (TableReactions.kt:276)");
                    }
                    // Build the emoji icon once and cache it.
                    if (t7.b_2.f == null) {
                        e2.e_2 builder = new e2.e_2("Filled.EmojiEmotions", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                        int blendMode = e2.i0_2.a;
                        y1.w0 solidColor = new y1.w0(y1.t_2.b);
                        e2.g_2 pathBuilder = s2.u_2.h(11.99f, 2.0f);
                        pathBuilder.d(6.47f, 2.0f, 2.0f, 6.48f, 2.0f, 12.0f);
                        pathBuilder.e(0.0f, 5.52f, 4.47f, 10.0f, 9.99f, 10.0f);
                        pathBuilder.d(17.52f, 22.0f, 22.0f, 17.52f, 22.0f, 12.0f);
                        pathBuilder.d(22.0f, 6.48f, 17.52f, 2.0f, 11.99f, 2.0f);
                        pathBuilder.c();
                        pathBuilder.m(8.5f, 8.0f);
                        pathBuilder.d(9.33f, 8.0f, 10.0f, 8.67f, 10.0f, 9.5f);
                        pathBuilder.o(9.33f, 11.0f, 8.5f, 11.0f);
                        pathBuilder.o(7.0f, 10.33f, 7.0f, 9.5f);
                        pathBuilder.o(7.67f, 8.0f, 8.5f, 8.0f);
                        pathBuilder.c();
                        pathBuilder.m(12.0f, 18.0f);
                        pathBuilder.e(-2.28f, 0.0f, -4.22f, -1.66f, -5.0f, -4.0f);
                        pathBuilder.j(10.0f);
                        pathBuilder.d(16.22f, 16.34f, 14.28f, 18.0f, 12.0f, 18.0f);
                        pathBuilder.c();
                        pathBuilder.m(15.5f, 11.0f);
                        pathBuilder.e(-0.83f, 0.0f, -1.5f, -0.67f, -1.5f, -1.5f);
                        pathBuilder.o(14.67f, 8.0f, 15.5f, 8.0f);
                        pathBuilder.o(17.0f, 8.67f, 17.0f, 9.5f);
                        pathBuilder.o(16.33f, 11.0f, 15.5f, 11.0f);
                        pathBuilder.c();
                        e2.e_2.a(builder, pathBuilder.b, 0, solidColor);
                        // The static field is assigned only after the whole path has been added to
                        // the builder, so it stays null until building is done.
                        t7.b_2.f = builder.b();
                    }
                    e2.f_2 emojiIcon = t7.b_2.f;
                    String translate = LocalizationKt.t("table.reactTitle", composer, 6);
                    boolean active = this.$checkAuthStatusInBackground;
                    // true tints the icon AppColors.accent and false tints it
                    // AppColors.iconInactive; the text comes from the key table.reactTitle either
                    // way.
                    b1.a1_2.b(emojiIcon, translate, null, active ? AppColors.accent : AppColors.iconInactive, composer, 0, 4);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            }
            case 3: {
                Composer composer = (Composer) obj;
                int changed = ((Number) obj2).intValue();
                if (!composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1061581947, changed, -1, "com.ixverix.vicinity.ui.screens.InputBar.<anonymous>.<anonymous> (ChatScreen.kt:1605)");
                    }
                    boolean unlocked = this.$checkAuthStatusInBackground;
                    // The flag picks the icon, key, group integer and tint together. true gives
                    // t3.a_2.h(), chat.sendMedia and AppColors.accent; false gives u0.b_2.l(),
                    // chat.mediaLocked and AppColors.textMuted.
                    e2.f_2 icon = unlocked ? t3.a_2.h() : u0.b_2.l();
                    int group;
                    String key;
                    if (unlocked) {
                        group = 2021971160;
                        key = "chat.sendMedia";
                    } else {
                        group = 2021971962;
                        key = "chat.mediaLocked";
                    }
                    String description = ResourceHelpers.translateInGroup(composer, group, key, composer, 6);
                    b1.a1_2.b(icon, description, null, unlocked ? AppColors.accent : AppColors.textMuted, composer, 0, 4);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return unit;
            }
            case 4: {
                Composer composer = (Composer) obj;
                int changed = ((Number) obj2).intValue();
                if (!composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1557865862, changed, -1, "com.ixverix.vicinity.ui.screens.ChatTopBar.<anonymous>.<anonymous>.<anonymous> (ChatScreen.kt:941)");
                    }
                    boolean favorite = this.$checkAuthStatusInBackground;
                    // Same pattern as case 3. true selects u0.c_2.l(), chat.removeFavorite and
                    // AppColors.highlight; false selects u0.b_2.i(), chat.addFavorite and
                    // AppColors.textMuted.
                    e2.f_2 icon = favorite ? u0.c_2.l() : u0.b_2.i();
                    int group;
                    String key;
                    if (favorite) {
                        group = 1035018712;
                        key = "chat.removeFavorite";
                    } else {
                        group = 1035103931;
                        key = "chat.addFavorite";
                    }
                    String description = ResourceHelpers.translateInGroup(composer, group, key, composer, 6);
                    b1.a1_2.b(icon, description, null, favorite ? AppColors.highlight : AppColors.textMuted, composer, 0, 4);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            }
            case 5: {
                Composer composer = (Composer) obj;
                int changed = ((Number) obj2).intValue();
                if (!composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1392741224, changed, -1, "com.ixverix.vicinity.ui.screens.RoomSearchField.<anonymous> (DiscoverScreen.kt:1122)");
                    }
                    e2.f_2 search = t7.d_2.n();
                    boolean focused = this.$checkAuthStatusInBackground;
                    // No text is passed here, only the icon from t7.d_2.n(), the 18 given to
                    // b_2.m, and a tint that is AppColors.accent when the flag is true and
                    // AppColors.textMuted when it is false.
                    b1.a1_2.b(search, (String) null, androidx.compose.foundation.layout.b_2.m(companion, 18), focused ? AppColors.accent : AppColors.textMuted, composer, 432, 0);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return unit;
            }
            case 6: {
                Composer composer = (Composer) obj;
                int changed = ((Number) obj2).intValue();
                if (!composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1516569865, changed, -1, "com.ixverix.vicinity.ui.screens.RoomCard.<anonymous>.<anonymous> (DiscoverScreen.kt:1687)");
                    }
                    boolean pinned = this.$checkAuthStatusInBackground;
                    e2.f_2 icon;
                    // true takes the icon from t7.b_2.o() and never touches the cache. false reads
                    // the static t3.a_2.s and builds the Outlined.PushPin vector only while that
                    // field is still null.
                    if (pinned) {
                        icon = t7.b_2.o();
                    } else {
                        icon = t3.a_2.s;
                        // Build the outlined pin icon once and cache it.
                        if (icon == null) {
                            e2.e_2 builder = new e2.e_2("Outlined.PushPin", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                            int blendMode = e2.i0_2.a;
                            y1.w0 solidColor = new y1.w0(y1.t_2.b);
                            e2.g_2 pathBuilder = new e2.g_2(0);
                            pathBuilder.m(14.0f, 4.0f);
                            pathBuilder.r(5.0f);
                            pathBuilder.e(0.0f, 1.12f, 0.37f, 2.16f, 1.0f, 3.0f);
                            pathBuilder.i(9.0f);
                            pathBuilder.e(0.65f, -0.86f, 1.0f, -1.9f, 1.0f, -3.0f);
                            pathBuilder.q(4.0f);
                            pathBuilder.i(14.0f);
                            pathBuilder.m(17.0f, 2.0f);
                            pathBuilder.i(7.0f);
                            pathBuilder.d(6.45f, 2.0f, 6.0f, 2.45f, 6.0f, 3.0f);
                            pathBuilder.e(0.0f, 0.55f, 0.45f, 1.0f, 1.0f, 1.0f);
                            pathBuilder.e(0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f);
                            pathBuilder.l(1.0f, 0.0f);
                            pathBuilder.r(5.0f);
                            pathBuilder.e(0.0f, 1.66f, -1.34f, 3.0f, -3.0f, 3.0f);
                            pathBuilder.r(2.0f);
                            pathBuilder.j(5.97f);
                            pathBuilder.r(7.0f);
                            pathBuilder.l(1.0f, 1.0f);
                            pathBuilder.l(1.0f, -1.0f);
                            pathBuilder.r(-7.0f);
                            pathBuilder.i(19.0f);
                            pathBuilder.r(-2.0f);
                            pathBuilder.e(0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f);
                            pathBuilder.e(-1.66f, 0.0f, -3.0f, -1.34f, -3.0f, -3.0f);
                            pathBuilder.q(4.0f);
                            pathBuilder.l(1.0f, 0.0f);
                            pathBuilder.e(0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f);
                            pathBuilder.e(0.55f, 0.0f, 1.0f, -0.45f, 1.0f, -1.0f);
                            pathBuilder.d(18.0f, 2.45f, 17.55f, 2.0f, 17.0f, 2.0f);
                            pathBuilder.k(17.0f, 2.0f);
                            pathBuilder.c();
                            e2.e_2.a(builder, pathBuilder.b, 0, solidColor);
                            icon = builder.b();
                            // Written back to the static field so the next unpinned run, in this
                            // or any other instance, skips the build.
                            t3.a_2.s = icon;
                        }
                    }
                    // The labels here are literal English strings rather than looked up by key,
                    // unlike most other cases. true gives Unpin room with AppColors.highlight;
                    // false gives Pin room with AppColors.textMuted.
                    String str = pinned ? "Unpin room" : "Pin room";
                    long j = pinned ? AppColors.highlight : AppColors.textMuted;
                    b1.a1_2.b(icon, str, androidx.compose.foundation.layout.b_2.m(companion, 20), j, composer, 384, 0);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return unit;
            }
            case 7: {
                Composer composer = (Composer) obj;
                int changed = ((Number) obj2).intValue();
                if (!composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1155352483, changed, -1, "com.ixverix.vicinity.ui.screens.Composer.<anonymous>.<anonymous>.<anonymous>.<anonymous> (FeedScreen.kt:603)");
                    }
                    boolean describingPerson = this.$checkAuthStatusInBackground;
                    // true shows the describing prompt and false the general one; both are literal
                    // strings passed with AppColors.textMuted.
                    String str = describingPerson ? "Describe them and the moment. Maybe they'll read this…" : "Share what's on your mind…";
                    long j = AppColors.textMuted;
                    // Same r6_2.b call shape as case 0, except null where case 0 passes field k,
                    // and 262138 rather than 131066 as the last int. Nothing is read from g7.a in
                    // this case.
                    r6_2.b(str, null, j, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 384, 0, 262138);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            }
            case 8: {
                Composer composer = (Composer) obj;
                int changed = ((Number) obj2).intValue();
                if (!composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1869413777, changed, -1, "com.ixverix.vicinity.ui.screens.CommentsSheet.<anonymous>.<anonymous>.<anonymous>.<anonymous> (FeedScreen.kt:398)");
                    }
                    e2.f_2 send = u0.b_2.n();
                    String translate = LocalizationKt.t("feed.sendReply", composer, 6);
                    boolean canSend = this.$checkAuthStatusInBackground;
                    // The tint is AppColors.highlight when the flag is true and
                    // AppColors.textMuted otherwise. The icon from u0.b_2.n() and the key
                    // feed.sendReply do not change.
                    b1.a1_2.b(send, translate, null, canSend ? AppColors.highlight : AppColors.textMuted, composer, 0, 4);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            }
            // Reached for variant 9 and for any value outside 0 through 8.
            default: {
                Composer composer = (Composer) obj;
                int changed = ((Number) obj2).intValue();
                if (!composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-951608032, changed, -1, "com.ixverix.vicinity.ui.screens.PostManageCard.<anonymous>.<anonymous>.<anonymous> (MyPostsScreen.kt:394)");
                    }
                    boolean deleting = this.$checkAuthStatusInBackground;
                    // Each branch sits in its own replace group with a distinct key, so when the
                    // flag flips the composer drops the old branch's content instead of reusing it
                    // for the other branch. startReplaceGroup and endReplaceGroup stay paired in
                    // both branches.
                    if (deleting) {
                        composer.startReplaceGroup(1724295479);
                        // When the flag is true, only b1.y3_2.a is called, with the 16 from b_2.m
                        // and AppColors.textMuted; no text is looked up in this branch.
                        b1.y3_2.a(androidx.compose.foundation.layout.b_2.m(companion, 16), AppColors.textMuted, 2, 0L, 0, 0.0f, composer, 438, 56);
                        composer.endReplaceGroup();
                    } else {
                        composer.startReplaceGroup(1724544316);
                        e2.f_2 deleteIcon = t7.b_2.j();
                        String translate = LocalizationKt.t("posts.deletePost", composer, 6);
                        // When the flag is false, this branch passes t7.b_2.j() with the key
                        // posts.deletePost, the 20 from b_2.m and AppColors.danger.
                        b1.a1_2.b(deleteIcon, translate, androidx.compose.foundation.layout.b_2.m(companion, 20), AppColors.danger, composer, 3456, 0);
                        composer.endReplaceGroup();
                    }
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            }
        }
    }
}
