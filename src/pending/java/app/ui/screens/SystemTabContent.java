/*
 * Provides two content blocks built with AdminScreenKt helpers; the constructor called decides
 * which one: (context, screen) sets variant 0 and (screen, context) sets variant 1. Variant 0
 * draws a header, a hint and three fixed link rows, each with two remembered actions passed to
 * AdminScreenKt.linkRow. Variant 1 draws a backend header, three info rows read from
 * Backend.INSTANCE and a ghost button whose remembered action captures context and screen. Both
 * branches skip their body when the composer allows it and return i7.i0_2.a.
 */
package app.ui.screens;

import android.content.Context;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.ProvidableCompositionLocal;
import app.ui.compose.CallbackAction2;
import app.ui.theme.AppColors;
import com.ixverix.vicinity.data.Backend;

import java.util.List;

public final class SystemTabContent implements y7.p {
   // Selects which of the two content blocks invoke renders.
   public final int variant;
   /**
    * Captured by the link and copy actions, and compared by instance when deciding whether to
    * rebuild them.
    */
   public final Context context;
   /**
    * Passed into the secondary link action and the copy action, and also compared by instance.
    */
   public final s2.g1_2 screen;

   /**
    * Argument order alone picks the variant: this order gives 0, the link list.
    */
   public SystemTabContent(Context context, s2.g1_2 screen) {
      this.variant = 0;
      this.context = context;
      this.screen = screen;
   }

   /**
    * The swapped order gives variant 1, the backend block.
    */
   public SystemTabContent(s2.g1_2 screen, Context context) {
      this.variant = 1;
      this.screen = screen;
      this.context = context;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      switch (this.variant) {
         case 0: {
            Composer composer = (Composer)composerArg;
            int changedFlags = (Integer)changedArg;
            if (composer.shouldExecute((changedFlags & 3) != 2, changedFlags & 1)) {
               if (ComposerKt.isTraceInProgress()) {
                  ComposerKt.traceEventStart(-1586926660, changedFlags, -1, "com.ixverix.vicinity.ui.screens.SystemTab.<anonymous>.<anonymous>.<anonymous>.<anonymous> (AdminScreen.kt:783)");
               }

               if (ComposerKt.isTraceInProgress()) {
                  ComposerKt.traceEventStart(-942794935, 0, -1, "androidx.compose.material3.MaterialTheme.<get-typography> (MaterialTheme.kt:129)");
               }
               ProvidableCompositionLocal typographyLocal = b1.g7.a;
               // Typography is read twice from the same local; style o serves both the header and
               // the hint text.
               b1.f7 typography = (b1.f7)composer.consume(typographyLocal);
               if (ComposerKt.isTraceInProgress()) {
                  ComposerKt.traceEventEnd();
               }
               c3.o0_2 headerStyle = typography.o;
               // The header passes AdminScreenKt.DEFAULT_LENGTH in the argument slot where the
               // hint passes AppColors.muted.
               b1.r6_2.b("STRAIGHT TO A ROOM", null, AdminScreenKt.DEFAULT_LENGTH, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, headerStyle, composer, 390, 0, 131066);
               r1.o_2 modifier = r1.o_2.a;
               // Spacers of 4 and then 10 separate the header, the hint and the link list.
               b0.d_2.h(androidx.compose.foundation.layout.b_2.g(modifier, 4), composer, 6);
               if (ComposerKt.isTraceInProgress()) {
                  ComposerKt.traceEventStart(-942794935, 0, -1, "androidx.compose.material3.MaterialTheme.<get-typography> (MaterialTheme.kt:129)");
               }
               b1.f7 hintTypography = (b1.f7)composer.consume(typographyLocal);
               if (ComposerKt.isTraceInProgress()) {
                  ComposerKt.traceEventEnd();
               }
               c3.o0_2 hintStyle = hintTypography.o;
               b1.r6_2.b("Open any part of the site without hunting for it.", null, AppColors.muted, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, hintStyle, composer, 390, 0, 131066);
               b0.d_2.h(androidx.compose.foundation.layout.b_2.g(modifier, 10), composer, 6);

               // Three fixed (title, path) pairs are drawn in order; for example the second gives
               // title "Game room" with path "/play".
               for (i7.m_2 link : (List<i7.m_2>)a8.a_2.I(new i7.m_2[]{new i7.m_2("Rogue Realms", "/realms"), new i7.m_2("Game room", "/play"), new i7.m_2("Home", "/")})) {
                  String title = (String)link.h;
                  String path = (String)link.i;
                  Context context = this.context;
                  boolean changed = composer.changedInstance(context) | composer.changed(path);
                  // Each row reads two remembered slots, primary then secondary; keeping that
                  // order fixed keeps every row's slots aligned across recompositions.
                  Object primaryAction = composer.rememberedValue();
                  if (changed || primaryAction == Composer.Companion.getEmpty()) {
                     primaryAction = new CallbackAction2(20, path, context);
                     composer.updateRememberedValue(primaryAction);
                  }

                  y7.a_2 onPrimary = (y7.a_2)primaryAction;
                  s2.g1_2 screen = this.screen;
                  // The secondary action also keys on screen and title because it captures them in
                  // addition to path and context.
                  boolean changedSecondary = composer.changedInstance(screen) | composer.changedInstance(context) | composer.changed(title) | composer.changed(path);
                  Object secondaryAction = composer.rememberedValue();
                  if (changedSecondary || secondaryAction == Composer.Companion.getEmpty()) {
                     secondaryAction = new androidx.compose.runtime.u_2(title, path, screen, context, 7);
                     composer.updateRememberedValue(secondaryAction);
                  }

                  // linkRow receives both actions; what each does is decided inside
                  // CallbackAction2 and u_2.
                  AdminScreenKt.linkRow(title, path, onPrimary, (y7.a_2)secondaryAction, composer, 0);
               }

               if (ComposerKt.isTraceInProgress()) {
                  ComposerKt.traceEventEnd();
               }
            } else {
               composer.skipToGroupEnd();
            }

            return i7.i0_2.a;
         }
         // Any variant other than 0 reaches this branch; only the second constructor sets one.
         default: {
            Composer composer = (Composer)composerArg;
            int changedFlags = (Integer)changedArg;
            if (composer.shouldExecute((changedFlags & 3) != 2, changedFlags & 1)) {
               if (ComposerKt.isTraceInProgress()) {
                  ComposerKt.traceEventStart(1384861690, changedFlags, -1, "com.ixverix.vicinity.ui.screens.SystemTab.<anonymous>.<anonymous>.<anonymous>.<anonymous> (AdminScreen.kt:823)");
               }

               if (ComposerKt.isTraceInProgress()) {
                  ComposerKt.traceEventStart(-942794935, 0, -1, "androidx.compose.material3.MaterialTheme.<get-typography> (MaterialTheme.kt:129)");
               }
               b1.f7 typography = (b1.f7)composer.consume(b1.g7.a);
               if (ComposerKt.isTraceInProgress()) {
                  ComposerKt.traceEventEnd();
               }
               c3.o0_2 headerStyle = typography.o;
               b1.r6_2.b("BACKEND", null, AdminScreenKt.UnselectedColor, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, headerStyle, composer, 390, 0, 131066);
               b0.d_2.h(androidx.compose.foundation.layout.b_2.g(r1.o_2.a, 10), composer, 6);
               // Each row reads the shared Backend.INSTANCE during composition, so the values
               // shown reflect its state at the last time this block ran.
               Backend backend = Backend.INSTANCE;
               AdminScreenKt.infoRow("Host", backend.getActiveHost(), composer, 6);
               String domainLabel;
               // Only two labels are possible: the branded label when isBrandedHost is true, the
               // default deployment label otherwise.
               if (backend.isBrandedHost()) {
                  domainLabel = "Branded (api.branded.example)";
               } else {
                  domainLabel = "Default deployment";
               }

               AdminScreenKt.infoRow("Domain", domainLabel, composer, 6);
               String wsBaseUrl = backend.getWsBaseUrl();
               // The realtime value is derived from getWsBaseUrl through h8.n_2.V0, with "://" and
               // the full URL as its other arguments.
               AdminScreenKt.infoRow("Realtime", h8.n_2.V0(wsBaseUrl, "://", wsBaseUrl), composer, 6);
               b0.d_2.h(androidx.compose.foundation.layout.b_2.g(r1.o_2.a, 10), composer, 6);
               e2.f_2 icon = u0.c_2.j();
               s2.g1_2 screen = this.screen;
               // The copy action is keyed on screen and context by instance, and ShareLinkLambda
               // receives 2 together with them.
               boolean changed = composer.changedInstance(screen) | composer.changedInstance(this.context);
               Object copyAction = composer.rememberedValue();
               if (changed || copyAction == Composer.Companion.getEmpty()) {
                  copyAction = new ShareLinkLambda(2, this.context, screen);
                  composer.updateRememberedValue(copyAction);
               }

               AdminScreenKt.ghostButton("Copy backend host", icon, (y7.a_2)copyAction, null, composer, 6, 8);
               if (ComposerKt.isTraceInProgress()) {
                  ComposerKt.traceEventEnd();
               }
            } else {
               composer.skipToGroupEnd();
            }

            return i7.i0_2.a;
         }
      }
   }
}
