/*
 * Renders one of four small Compose bodies from one shared state holder, chosen by lambdaId, and
 * casts the holder's value to a different UI state type in each branch. Branch 0 shows a mute
 * toggle icon for a call. Branch 1 lists admin overview counts under a title. Branch 2 shows a
 * language's native name, and any other id shows a join-alert toggle icon for a room chat. Every
 * branch first asks the composer whether it may skip, wraps its work in optional trace events and
 * returns the unit value; the last branch builds its two icons on first use and keeps them in
 * static fields.
 */
package app.ui.compose;

import androidx.compose.runtime.r5_2;

import app.ui.compose2.f7;
import app.ui.compose2.g7;
import app.ui.compose2.r6_2;

import com.ixverix.vicinity.data.AppLanguage;
import com.ixverix.vicinity.data.LocalizationKt;

/**
 * Implements a two-argument function called as (composer, changed flags). One class serves all
 * four bodies, so the caller must pair each id with the right kind of state.
 */
public final class CallBarAndAdminContent implements y7.p {
    /**
     * Selects the body: 0, 1 and 2 pick their own cases, and every other value, including
     * negatives, falls to the default room-chat branch.
     */
    public final int lambdaId;
    /**
     * Read through getValue each time it is used and cast per branch: CallUiState for 0,
     * AdminUiState for 1, AppLanguage for 2 and RoomChatUiState otherwise. A holder of any other
     * type makes the cast throw ClassCastException.
     */
    public final r5_2 state;

    public CallBarAndAdminContent(r5_2 state, int lambdaId) {
        this.lambdaId = lambdaId;
        this.state = state;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Hoisted so that every branch starts its modifier chains from the same value.
        r1.o_2 modifierCompanion = r1.o_2.a;
        // Returned by every branch, including the skip paths, because the function has no other
        // result.
        i7.i0_2 unit = i7.i0_2.a;
        r5_2 state = this.state;
        switch (this.lambdaId) {
            case 0:
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                // The low two bits of the changed flags equal 2 only when the caller reports no
                // parameter change; then the first argument is false and the composer may let the
                // group skip. For example, 2 gives 2 & 3 = 2 and allows a skip, while 3 gives 3
                // and passes true.
                if (!composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    // On a skip, skipToGroupEnd leaves the group's earlier content as it was, and
                    // nothing below runs.
                    composer.skipToGroupEnd();
                    break;
                } else {
                    // Tracing is checked both before and after the body so that start and end
                    // events stay paired; the number is the key handed to traceEventStart.
                    if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                        androidx.compose.runtime.ComposerKt.traceEventStart(-1774545217, intValue, -1, "com.ixverix.vicinity.ui.components.OngoingCallBar.<anonymous>.<anonymous> (OngoingCallBar.kt:110)");
                    }
                    // The muted flag chooses between two icon values; the state is read again for
                    // each of the three choices rather than once.
                    e2.f_2 icon = ((app.vicinity.ui.CallUiState) state.getValue()).muted ? t7.a_2.q() : t3.a_2.p();
                    // The label names the action a tap would take, so a muted call gets the
                    // "call.unmute" key; LocalizationKt.t resolves the key with the composer.
                    String translate = LocalizationKt.t(((app.vicinity.ui.CallUiState) state.getValue()).muted ? "call.unmute" : "call.mute", composer, 0);
                    // Muted calls are tinted mutedCallColor and others callIconColor, so the icon,
                    // label and color all switch on the same flag.
                    long tint = ((app.vicinity.ui.CallUiState) state.getValue()).muted ? app.ui.theme.AppColors.mutedCallColor : app.ui.theme.AppColors.callIconColor;
                    // The modifier is built from modifierCompanion with 20; the two trailing
                    // numbers are passed through as given.
                    b1.a1_2.b(icon, translate, androidx.compose.foundation.layout.b_2.m(modifierCompanion, 20), tint, composer, 384, 0);
                    if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                        androidx.compose.runtime.ComposerKt.traceEventEnd();
                        break;
                    }
                }
                break;
            case 1:
                androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) obj;
                int intValue2 = ((Integer) obj2).intValue();
                if (!composer2.shouldExecute((intValue2 & 3) != 2, intValue2 & 1)) {
                    composer2.skipToGroupEnd();
                    break;
                } else {
                    if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                        androidx.compose.runtime.ComposerKt.traceEventStart(61682744, intValue2, -1, "com.ixverix.vicinity.ui.screens.SystemTab.<anonymous>.<anonymous>.<anonymous>.<anonymous> (AdminScreen.kt:902)");
                    }
                    // This nested trace pair brackets only the typography read, so it ends before
                    // the title and rows are emitted.
                    if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                        androidx.compose.runtime.ComposerKt.traceEventStart(-942794935, 0, -1, "androidx.compose.material3.MaterialTheme.<get-typography> (MaterialTheme.kt:129)");
                    }
                    // consume reads the current value of the local g7.a from this composer and
                    // casts it to f7; field o of that value becomes the title style.
                    f7 typography = (f7) composer2.consume(g7.a);
                    if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                        androidx.compose.runtime.ComposerKt.traceEventEnd();
                    }
                    c3.o0_2 titleStyle = typography.o;
                    // Only the text, a color, the style and the trailing numbers are set, and the
                    // other positions pass null, zero or false. The title is a fixed English
                    // string, not a localization key.
                    r6_2.b("WHAT THE APP HOLDS", null, app.ui.screens.AdminScreenKt.sectionTitleColor, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, titleStyle, composer2, 390, 0, 131066);
                    // Placed between the title and the first row, with a modifier built from
                    // modifierCompanion and 10.
                    b0.d_2.h(androidx.compose.foundation.layout.b_2.g(modifierCompanion, 10), composer2, 6);
                    // Nine rows follow in a fixed order. Each one reads the state again and turns
                    // its count into text with String.valueOf, so a count of 0 shows as "0".
                    app.ui.screens.AdminScreenKt.infoRow("Users", String.valueOf(((app.vicinity.ui.AdminUiState) state.getValue()).overview.getTotalUsers()), composer2, 6);
                    app.ui.screens.AdminScreenKt.infoRow("Online now", String.valueOf(((app.vicinity.ui.AdminUiState) state.getValue()).overview.getOnlineNow()), composer2, 6);
                    app.ui.screens.AdminScreenKt.infoRow("Posts", String.valueOf(((app.vicinity.ui.AdminUiState) state.getValue()).overview.getPosts()), composer2, 6);
                    app.ui.screens.AdminScreenKt.infoRow("Comments", String.valueOf(((app.vicinity.ui.AdminUiState) state.getValue()).overview.getComments()), composer2, 6);
                    // The row labelled "Ads" shows the getListings count.
                    app.ui.screens.AdminScreenKt.infoRow("Ads", String.valueOf(((app.vicinity.ui.AdminUiState) state.getValue()).overview.getListings()), composer2, 6);
                    app.ui.screens.AdminScreenKt.infoRow("Rooms", String.valueOf(((app.vicinity.ui.AdminUiState) state.getValue()).overview.getRooms()), composer2, 6);
                    app.ui.screens.AdminScreenKt.infoRow("Moderators", String.valueOf(((app.vicinity.ui.AdminUiState) state.getValue()).overview.getModerators()), composer2, 6);
                    app.ui.screens.AdminScreenKt.infoRow("Open reports", String.valueOf(((app.vicinity.ui.AdminUiState) state.getValue()).overview.getOpenReports()), composer2, 6);
                    app.ui.screens.AdminScreenKt.infoRow("Banned", String.valueOf(((app.vicinity.ui.AdminUiState) state.getValue()).overview.getBannedUsers()), composer2, 6);
                    if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                        androidx.compose.runtime.ComposerKt.traceEventEnd();
                        break;
                    }
                }
                break;
            case 2:
                androidx.compose.runtime.Composer composer3 = (androidx.compose.runtime.Composer) obj;
                int intValue3 = ((Integer) obj2).intValue();
                if (!composer3.shouldExecute((intValue3 & 3) != 2, intValue3 & 1)) {
                    composer3.skipToGroupEnd();
                    break;
                } else {
                    if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                        androidx.compose.runtime.ComposerKt.traceEventStart(1324050525, intValue3, -1, "com.ixverix.vicinity.ui.screens.ProfileScreen.<anonymous>.<anonymous>.<anonymous> (ProfileScreen.kt:275)");
                    }
                    // Only the language's native name is shown, drawn with typography field m and
                    // accentColor.
                    String nativeName = ((AppLanguage) state.getValue()).getNativeName();
                    if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                        androidx.compose.runtime.ComposerKt.traceEventStart(-942794935, 0, -1, "androidx.compose.material3.MaterialTheme.<get-typography> (MaterialTheme.kt:129)");
                    }
                    // Same typography read as in branch 1, but this branch takes field m instead
                    // of o.
                    f7 typography2 = (f7) composer3.consume(g7.a);
                    if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                        androidx.compose.runtime.ComposerKt.traceEventEnd();
                    }
                    c3.o0_2 nameStyle = typography2.m;
                    r6_2.b(nativeName, null, app.ui.theme.AppColors.accentColor, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, nameStyle, composer3, 384, 0, 131066);
                    if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                        androidx.compose.runtime.ComposerKt.traceEventEnd();
                        break;
                    }
                }
                break;
            default:
                androidx.compose.runtime.Composer composer4 = (androidx.compose.runtime.Composer) obj;
                int intValue4 = ((Integer) obj2).intValue();
                if (!composer4.shouldExecute((intValue4 & 3) != 2, intValue4 & 1)) {
                    composer4.skipToGroupEnd();
                    break;
                } else {
                    if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                        androidx.compose.runtime.ComposerKt.traceEventStart(-185541475, intValue4, -1, "com.ixverix.vicinity.ui.screens.RoomChatScreen.<anonymous>.<anonymous>.<anonymous> (RoomChatScreen.kt:270)");
                    }
                    // Each icon is built once and cached on first use.
                    e2.f_2 icon2;
                    // A muted room gets the icon named "Filled.NotificationsOff" and an unmuted
                    // one gets "Filled.Notifications", each held in its own static field.
                    if (((app.vicinity.ui.RoomChatUiState) state.getValue()).muted) {
                        icon2 = t3.a_2.k;
                        // A null field means this icon has not been built yet; the built value is
                        // stored back at the end so later calls skip the whole path construction.
                        if (icon2 == null) {
                            // The icon name goes to the builder with four 24.0F sizes; the
                            // remaining arguments stay as given.
                            e2.e_2 builder = new e2.e_2("Filled.NotificationsOff", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                            int fillType = e2.i0_2.a;
                            y1.w0 fill = new y1.w0(y1.t_2.b);
                            e2.g_2 path = new e2.g_2(0);
                            // Three groups of coordinate calls follow, each ending with c(); the
                            // numbers are fixed drawing data, and editing any of them changes the
                            // icon's shape.
                            path.m(20.0F, 18.69F);
                            path.k(7.84F, 6.14F);
                            path.k(5.27F, 3.49F);
                            path.k(4.0F, 4.76F);
                            path.l(2.8F, 2.8F);
                            path.r(0.01F);
                            path.e(-0.52F, 0.99F, -0.8F, 2.16F, -0.8F, 3.42F);
                            path.r(5.0F);
                            path.l(-2.0F, 2.0F);
                            path.r(1.0F);
                            path.j(13.73F);
                            path.l(2.0F, 2.0F);
                            path.k(21.0F, 19.72F);
                            path.l(-1.0F, -1.03F);
                            path.c();
                            path.m(12.0F, 22.0F);
                            path.e(1.11F, 0.0F, 2.0F, -0.89F, 2.0F, -2.0F);
                            path.j(-4.0F);
                            path.e(0.0F, 1.11F, 0.89F, 2.0F, 2.0F, 2.0F);
                            path.c();
                            path.m(18.0F, 14.68F);
                            path.k(18.0F, 11.0F);
                            path.e(0.0F, -3.08F, -1.64F, -5.64F, -4.5F, -6.32F);
                            path.k(13.5F, 4.0F);
                            path.e(0.0F, -0.83F, -0.67F, -1.5F, -1.5F, -1.5F);
                            path.p(-1.5F, 0.67F, -1.5F, 1.5F);
                            path.r(0.68F);
                            path.e(-0.15F, 0.03F, -0.29F, 0.08F, -0.42F, 0.12F);
                            path.e(-0.1F, 0.03F, -0.2F, 0.07F, -0.3F, 0.11F);
                            path.j(-0.01F);
                            path.e(-0.01F, 0.0F, -0.01F, 0.0F, -0.02F, 0.01F);
                            path.e(-0.23F, 0.09F, -0.46F, 0.2F, -0.68F, 0.31F);
                            path.e(0.0F, 0.0F, -0.01F, 0.0F, -0.01F, 0.01F);
                            path.k(18.0F, 14.68F);
                            path.c();
                            // The finished path data is added to the builder with the fill, and
                            // builder.b() then yields the icon value that gets cached.
                            e2.e_2.a(builder, path.b, 0, fill);
                            icon2 = builder.b();
                            t3.a_2.k = icon2;
                        }
                    } else {
                        // Cached apart from the muted icon, so once both have been built,
                        // switching between the two states causes no rebuilding.
                        icon2 = u0.c_2.l;
                        if (icon2 == null) {
                            e2.e_2 builder = new e2.e_2("Filled.Notifications", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                            int fillType = e2.i0_2.a;
                            y1.w0 fill = new y1.w0(y1.t_2.b);
                            // Here the first group starts from s2.u_2.h(12.0F, 22.0F) instead of a
                            // new e2.g_2 and a separate call.
                            e2.g_2 path = s2.u_2.h(12.0F, 22.0F);
                            path.e(1.1F, 0.0F, 2.0F, -0.9F, 2.0F, -2.0F);
                            path.j(-4.0F);
                            path.e(0.0F, 1.1F, 0.89F, 2.0F, 2.0F, 2.0F);
                            path.c();
                            path.m(18.0F, 16.0F);
                            path.r(-5.0F);
                            path.e(0.0F, -3.07F, -1.64F, -5.64F, -4.5F, -6.32F);
                            path.k(13.5F, 4.0F);
                            path.e(0.0F, -0.83F, -0.67F, -1.5F, -1.5F, -1.5F);
                            path.p(-1.5F, 0.67F, -1.5F, 1.5F);
                            path.r(0.68F);
                            path.d(7.63F, 5.36F, 6.0F, 7.92F, 6.0F, 11.0F);
                            path.r(5.0F);
                            path.l(-2.0F, 2.0F);
                            path.r(1.0F);
                            path.j(16.0F);
                            path.r(-1.0F);
                            path.l(-2.0F, -2.0F);
                            path.c();
                            e2.e_2.a(builder, path.b, 0, fill);
                            icon2 = builder.b();
                            u0.c_2.l = icon2;
                        }
                    }
                    // As in the call bar, the text states the action: a muted room reads "Turn on
                    // join alerts", an unmuted one "Turn off join alerts".
                    String str = ((app.vicinity.ui.RoomChatUiState) state.getValue()).muted ? "Turn on join alerts" : "Turn off join alerts";
                    // Muted rooms are tinted inactiveColor and others accentColor.
                    long tint2 = ((app.vicinity.ui.RoomChatUiState) state.getValue()).muted ? app.ui.theme.AppColors.inactiveColor : app.ui.theme.AppColors.accentColor;
                    // Same call shape and size value 20 as branch 0, but with the chosen icon,
                    // text and tint.
                    b1.a1_2.b(icon2, str, androidx.compose.foundation.layout.b_2.m(modifierCompanion, 20), tint2, composer4, 384, 0);
                    if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                        androidx.compose.runtime.ComposerKt.traceEventEnd();
                        break;
                    }
                }
                break;
        }
        // Every path, skipped groups included, reaches this single return.
        return unit;
    }
}
