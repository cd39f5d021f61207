/*
 * Supplies small Compose content lambdas for the admin, call and chat screens behind one y7.p
 * implementation. invoke receives a Composer and an Integer of changed flags, then switches on the
 * lambdaIndex fixed at construction. Nearly every branch has the same shape: ask the composer
 * whether to run, wrap the body in trace start and end calls when tracing is active, pass one icon
 * or one string to b1.a1_2.b or b1.r6_2.b, and otherwise skip to the group end. Three branches
 * build a vector icon on first use and keep it in a static field of IconCache or AppContainer, so
 * later recompositions reuse that instance. Every path returns the shared i7.i0_2.a value.
 */
package app.ui.screens;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import com.ixverix.vicinity.data.LocalizationKt;
import glyphs.AppIcons;
import graphics.BlendModes;
import graphics.SolidBrush;
import icons.AppContainer;
import icons.FilledIcons;
import mirrored.IconCache;
import modifier.ModifierCompanion;
import theme.AppColors;
import vector.RelativeVerticalLineTo;
import vector.VectorIcon;

import java.util.ArrayList;

// Composable lambda bodies of the admin, call and chat screens; lambdaIndex selects which one runs.
public final class ComposableLambda implements y7.p {
   /**
    * Set once by the constructor and final, so an instance always runs the same branch. Values 0
    * to 28 have their own cases; any other int, including a negative one, runs the default branch.
    */
   public final int lambdaIndex;

   /**
    * Any int is accepted here with no range check; the choice of branch happens only when invoke
    * runs.
    */
   public ComposableLambda(int lambdaIndex) {
      this.lambdaIndex = lambdaIndex;
   }

   /**
    * Reached only from invoke when lambdaIndex is 27. It has the same shape as the switch's text
    * branches, with the result of LocalizationKt.t for the key "call.turnOnVideoTitle" as the
    * first argument.
    */
   private Object renderTurnOnVideoTitle(Object composerObj, Object value) {
      Composer composer = (Composer)composerObj;
      int changed = (Integer)value;
      // The low two bits of changed decide the first argument. With changed = 2, 2 & 3 equals 2,
      // so the argument is false and bit 0 is 0, which lets the composer skip the body. With
      // changed = 1, 1 & 3 is 1, not 2, so the body runs.
      if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
         if (ComposerKt.isTraceInProgress()) {
            // The trace calls run only while a trace is in progress. traceEventEnd below is behind
            // the same check, so start and end stay paired whether or not tracing is on.
            ComposerKt.traceEventStart(-903438158, changed, -1, "com.ixverix.vicinity.ui.screens.ComposableSingletons$CallScreenKt.lambda$-903438158.<anonymous> (CallScreen.kt:363)");
         }

         // The final mask 262142 is 4 more than the 262138 used where a color fills the third
         // position. Here that position is 0L, and the changed slot is 0 rather than the 390 used
         // with literal strings.
         b1.r6_2.b(
            LocalizationKt.t("call.turnOnVideoTitle", composer, 6),
            null,
            0L,
            0L,
            null,
            0L,
            null,
            null,
            0L,
            0,
            false,
            0,
            0,
            null,
            composer,
            0,
            0,
            262142
         );
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
         }
      } else {
         // Runs when shouldExecute returns false. The body and its trace pair are bypassed
         // entirely, and skipToGroupEnd moves the composer past this group's content.
         composer.skipToGroupEnd();
      }

      // The same object that invoke holds in unit, so callers get one result whichever path ran.
      return i7.i0_2.a;
   }

   /**
    * Reached only from invoke when lambdaIndex is 28. It matches the index-27 method except for
    * the localization key and the trace key.
    */
   private Object renderTurnOnCameraTitle(Object composerObj, Object value) {
      Composer composer = (Composer)composerObj;
      int changed = (Integer)value;
      if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1133812649, changed, -1, "com.ixverix.vicinity.ui.screens.ComposableSingletons$CallScreenKt.lambda$1133812649.<anonymous> (CallScreen.kt:386)");
         }

         b1.r6_2.b(
            LocalizationKt.t("call.turnOnCameraTitle", composer, 6),
            null,
            0L,
            0L,
            null,
            0L,
            null,
            null,
            0L,
            0,
            false,
            0,
            0,
            null,
            composer,
            0,
            0,
            262142
         );
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
         }
      } else {
         composer.skipToGroupEnd();
      }

      return i7.i0_2.a;
   }

   /**
    * Each branch casts the first argument to Composer and the second to Integer. Another type
    * throws ClassCastException, and a null second argument throws NullPointerException when it is
    * unboxed to int.
    */
   @Override
   public final Object invoke(Object composerObj, Object value) {
      int index = this.lambdaIndex;
      // Only cases 23, 25, 26 and the default branch read this. Each passes it with a number to
      // androidx.compose.foundation.layout.b_2.m and hands the result to the icon call.
      ModifierCompanion modifier = ModifierCompanion.INSTANCE;
      i7.i0_2 unit = i7.i0_2.a;
      // Always false, so "(changed & 3) != 2 ? true : fallback" gives the same result as the plain
      // comparison used in cases 3, 5, 10, 12, 13, 15, 19 and 21. Both forms make the same
      // decision.
      boolean fallback = false;
      // Cases 27 and 28 delegate to the private methods above. Every other case is inline and
      // returns unit directly.
      switch(index) {
         case 0: {
            Composer composer = (Composer)composerObj;
            int changed = (Integer)value;
            // With changed = 3, 3 & 3 is 3, not 2, so the first argument is true and the body runs
            // even if bit 0 is set. Only the exact pattern 2 in the low two bits lets skipping
            // happen.
            if (composer.shouldExecute((changed & 3) != 2 ? true : fallback, changed & 1)) {
               if (ComposerKt.isTraceInProgress()) {
                  ComposerKt.traceEventStart(-899212471, changed, -1, "com.ixverix.vicinity.ui.screens.ComposableSingletons$AdminScreenKt.lambda$-899212471.<anonymous> (AdminScreen.kt:200)");
               }

               // Where the third argument is null, the final argument is 4. Calls that pass a
               // modifier in that position end with 0 instead.
               b1.a1_2.b(AppContainer.back(), "Back", null, AppColors.contentColor, composer, 3120, 4);
               if (ComposerKt.isTraceInProgress()) {
                  ComposerKt.traceEventEnd();
               }
            } else {
               composer.skipToGroupEnd();
            }

            return unit;
         }
         case 1: {
            Composer composer = (Composer)composerObj;
            int changed = (Integer)value;
            if (composer.shouldExecute((changed & 3) != 2 ? true : fallback, changed & 1)) {
               if (ComposerKt.isTraceInProgress()) {
                  ComposerKt.traceEventStart(-1378312010, changed, -1, "com.ixverix.vicinity.ui.screens.ComposableSingletons$AdminScreenKt.lambda$-1378312010.<anonymous> (AdminScreen.kt:245)");
               }

               // A literal string and AppColors.mutedColor fill the first and third positions,
               // with changed 390. The same call shape appears for "Reason (optional)" and the
               // search hint in cases 8 and 20.
               b1.r6_2.b("Admin key", null, AppColors.mutedColor, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 390, 0, 262138);
               if (ComposerKt.isTraceInProgress()) {
                  ComposerKt.traceEventEnd();
               }
            } else {
               composer.skipToGroupEnd();
            }

            return unit;
         }
         case 2: {
            Composer composer = (Composer)composerObj;
            int changed = (Integer)value;
            if (composer.shouldExecute((changed & 3) != 2 ? true : fallback, changed & 1)) {
               if (ComposerKt.isTraceInProgress()) {
                  ComposerKt.traceEventStart(1966615760, changed, -1, "com.ixverix.vicinity.ui.screens.ComposableSingletons$AdminScreenKt.lambda$1966615760.<anonymous> (AdminScreen.kt:2593)");
               }

               // Cases 2, 4 and 14 have identical bodies, differing only in the trace key. They
               // pass a null description, unlike case 18, which passes "Delete message".
               b1.a1_2.b(AppIcons.getDelete(), null, null, AdminScreenKt.accentColor, composer, 3120, 4);
               if (ComposerKt.isTraceInProgress()) {
                  ComposerKt.traceEventEnd();
               }
            } else {
               composer.skipToGroupEnd();
            }

            return unit;
         }
         case 3: {
            Composer composer = (Composer)composerObj;
            int changed = (Integer)value;
            if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
               if (ComposerKt.isTraceInProgress()) {
                  ComposerKt.traceEventStart(1355346702, changed, -1, "com.ixverix.vicinity.ui.screens.ComposableSingletons$AdminScreenKt.lambda$1355346702.<anonymous> (AdminScreen.kt:2602)");
               }

               // Long message branches (3, 5, 13, 15 and 19) also read the theme typography. That
               // read has its own trace pair, opened and closed before the text call, so it nests
               // inside the outer pair.
               String text = "They disappear from the feed for everyone, along with all their replies. This can't be undone.";
               long color = AppColors.contentColor;
               if (ComposerKt.isTraceInProgress()) {
                  ComposerKt.traceEventStart(-942794935, 0, -1, "androidx.compose.material3.MaterialTheme.<get-typography> (MaterialTheme.kt:129)");
               }

               // composer.consume returns the current value of the composition local b1.g7.a, cast
               // to b1.f7. The cast fails if something of another type is provided for that local.
               b1.f7 typography = (b1.f7)composer.consume(b1.g7.a);
               if (ComposerKt.isTraceInProgress()) {
                  ComposerKt.traceEventEnd();
               }

               // The l field of the consumed typography fills the fourteenth argument. The mask
               // 131066 is 131072 less than the 262138 used in the shorter text branches, where
               // that argument is null.
               b1.r6_2.b(text, null, color, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, typography.l, composer, 390, 0, 131066);
               if (ComposerKt.isTraceInProgress()) {
                  ComposerKt.traceEventEnd();
               }
            } else {
               composer.skipToGroupEnd();
            }

            return unit;
         }
         case 4: {
            Composer composer = (Composer)composerObj;
            int changed = (Integer)value;
            if (composer.shouldExecute((changed & 3) != 2 ? true : fallback, changed & 1)) {
               if (ComposerKt.isTraceInProgress()) {
                  ComposerKt.traceEventStart(-421886680, changed, -1, "com.ixverix.vicinity.ui.screens.ComposableSingletons$AdminScreenKt.lambda$-421886680.<anonymous> (AdminScreen.kt:2793)");
               }

               b1.a1_2.b(AppIcons.getDelete(), null, null, AdminScreenKt.accentColor, composer, 3120, 4);
               if (ComposerKt.isTraceInProgress()) {
                  ComposerKt.traceEventEnd();
               }
            } else {
               composer.skipToGroupEnd();
            }

            return unit;
         }
         case 5: {
            Composer composer = (Composer)composerObj;
            int changed = (Integer)value;
            if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
               if (ComposerKt.isTraceInProgress()) {
                  ComposerKt.traceEventStart(-77058518, changed, -1, "com.ixverix.vicinity.ui.screens.ComposableSingletons$AdminScreenKt.lambda$-77058518.<anonymous> (AdminScreen.kt:2802)");
               }

               // Same structure as case 3, with only the message and the trace key changed. The
               // typography is read again on every run of the body rather than kept between runs.
               String text = "They disappear from the marketplace for everyone, photos included. This can't be undone.";
               long color = AppColors.contentColor;
               if (ComposerKt.isTraceInProgress()) {
                  ComposerKt.traceEventStart(-942794935, 0, -1, "androidx.compose.material3.MaterialTheme.<get-typography> (MaterialTheme.kt:129)");
               }

               b1.f7 typography = (b1.f7)composer.consume(b1.g7.a);
               if (ComposerKt.isTraceInProgress()) {
                  ComposerKt.traceEventEnd();
               }

               b1.r6_2.b(text, null, color, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, typography.l, composer, 390, 0, 131066);
               if (ComposerKt.isTraceInProgress()) {
                  ComposerKt.traceEventEnd();
               }
            } else {
               composer.skipToGroupEnd();
            }

            return unit;
         }
         case 6: {
            Composer composer = (Composer)composerObj;
            int changed = (Integer)value;
            if (composer.shouldExecute((changed & 3) != 2 ? true : fallback, changed & 1)) {
               if (ComposerKt.isTraceInProgress()) {
                  ComposerKt.traceEventStart(-1422402767, changed, -1, "com.ixverix.vicinity.ui.screens.ComposableSingletons$AdminScreenKt.lambda$-1422402767.<anonymous> (AdminScreen.kt:317)");
               }

               // Identical in output to case 0: the back icon, "Back" and contentColor. It is a
               // separate index with its own trace key, so each keeps its own trace entry.
               b1.a1_2.b(AppContainer.back(), "Back", null, AppColors.contentColor, composer, 3120, 4);
               if (ComposerKt.isTraceInProgress()) {
                  ComposerKt.traceEventEnd();
               }
            } else {
               composer.skipToGroupEnd();
            }

            return unit;
         }
         case 7: {
            Composer composer = (Composer)composerObj;
            int changed = (Integer)value;
            if (composer.shouldExecute((changed & 3) != 2 ? true : fallback, changed & 1)) {
               if (ComposerKt.isTraceInProgress()) {
                  ComposerKt.traceEventStart(-615619862, changed, -1, "com.ixverix.vicinity.ui.screens.ComposableSingletons$AdminScreenKt.lambda$-615619862.<anonymous> (AdminScreen.kt:2849)");
               }

               // AppContainer.getBan() with a null description and AdminScreenKt.accentColor,
               // using the same masks as the delete icons.
               b1.a1_2.b(AppContainer.getBan(), null, null, AdminScreenKt.accentColor, composer, 3120, 4);
               if (ComposerKt.isTraceInProgress()) {
                  ComposerKt.traceEventEnd();
               }
            } else {
               composer.skipToGroupEnd();
            }

            return unit;
         }
         case 8: {
            Composer composer = (Composer)composerObj;
            int changed = (Integer)value;
            if (composer.shouldExecute((changed & 3) != 2 ? true : fallback, changed & 1)) {
               if (ComposerKt.isTraceInProgress()) {
                  ComposerKt.traceEventStart(-925625637, changed, -1, "com.ixverix.vicinity.ui.screens.ComposableSingletons$AdminScreenKt.lambda$-925625637.<anonymous> (AdminScreen.kt:2899)");
               }

               // Text in muted color with no typography read, so the final mask is 262138 rather
               // than 131066.
               b1.r6_2.b("Reason (optional)", null, AppColors.mutedColor, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 390, 0, 262138);
               if (ComposerKt.isTraceInProgress()) {
                  ComposerKt.traceEventEnd();
               }
            } else {
               composer.skipToGroupEnd();
            }

            return unit;
         }
         case 9: {
            Composer composer = (Composer)composerObj;
            int changed = (Integer)value;
            if (composer.shouldExecute((changed & 3) != 2 ? true : fallback, changed & 1)) {
               if (ComposerKt.isTraceInProgress()) {
                  ComposerKt.traceEventStart(2146802851, changed, -1, "com.ixverix.vicinity.ui.screens.ComposableSingletons$AdminScreenKt.lambda$2146802851.<anonymous> (AdminScreen.kt:3146)");
               }

               // Uses the same AppContainer.back() icon as the back buttons, with the description
               // "Previous month". Case 10 provides the matching "Next month" icon.
               b1.a1_2.b(AppContainer.back(), "Previous month", null, AppColors.contentColor, composer, 3120, 4);
               if (ComposerKt.isTraceInProgress()) {
                  ComposerKt.traceEventEnd();
               }
            } else {
               composer.skipToGroupEnd();
            }

            return unit;
         }
         case 10: {
            Composer composer = (Composer)composerObj;
            int changed = (Integer)value;
            if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
               if (ComposerKt.isTraceInProgress()) {
                  ComposerKt.traceEventStart(-1288626150, changed, -1, "com.ixverix.vicinity.ui.screens.ComposableSingletons$AdminScreenKt.lambda$-1288626150.<anonymous> (AdminScreen.kt:3153)");
               }

               // Builds the arrow icon on first use and caches it.
               VectorIcon arrowForward = IconCache.arrowForward;
               // The static field is null until the first run fills it. After that, every instance
               // and every later recomposition reuses the stored VectorIcon, so changes to the
               // path below appear only once the field is empty again.
               if (arrowForward == null) {
                  // The name "AutoMirrored.Filled.ArrowForward" comes with true as the boolean
                  // argument. The RestartAlt and KeyboardArrowDown builders in this class pass
                  // false there.
                  e2.e_2 builder = new e2.e_2("AutoMirrored.Filled.ArrowForward", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, true, 96);
                  int fillType = e2.i0_2.a;
                  SolidBrush brush = new SolidBrush(y1.t_2.b);
                  e2.g_2 path = new e2.g_2(0);
                  path.m(12.0F, 4.0F);
                  path.l(-1.41F, 1.41F);
                  path.k(16.17F, 11.0F);
                  path.i(4.0F);
                  path.r(2.0F);
                  path.j(12.17F);
                  path.l(-5.58F, 5.59F);
                  path.k(12.0F, 20.0F);
                  path.l(8.0F, -8.0F);
                  path.c();
                  // The path's node list is added to the builder with its brush before builder.b()
                  // is called, so the returned icon contains it.
                  e2.e_2.a(builder, path.b, 0, brush);
                  arrowForward = builder.b();
                  // Stored only after the icon is fully built, so other readers of
                  // IconCache.arrowForward see either null or a complete icon.
                  IconCache.arrowForward = arrowForward;
               }

               // The cached icon is used the same way on the first run and on later runs.
               b1.a1_2.b(arrowForward, "Next month", null, AppColors.contentColor, composer, 3120, 4);
               if (ComposerKt.isTraceInProgress()) {
                  ComposerKt.traceEventEnd();
               }
            } else {
               composer.skipToGroupEnd();
            }

            return unit;
         }
         case 11: {
            Composer composer = (Composer)composerObj;
            int changed = (Integer)value;
            if (composer.shouldExecute((changed & 3) != 2 ? true : fallback, changed & 1)) {
               if (ComposerKt.isTraceInProgress()) {
                  ComposerKt.traceEventStart(249732250, changed, -1, "com.ixverix.vicinity.ui.screens.ComposableSingletons$AdminScreenKt.lambda$249732250.<anonymous> (AdminScreen.kt:343)");
               }

               // FilledIcons.getRefresh() with "Refresh" and contentColor; same masks as the back
               // buttons.
               b1.a1_2.b(FilledIcons.getRefresh(), "Refresh", null, AppColors.contentColor, composer, 3120, 4);
               if (ComposerKt.isTraceInProgress()) {
                  ComposerKt.traceEventEnd();
               }
            } else {
               composer.skipToGroupEnd();
            }

            return unit;
         }
         case 12: {
            Composer composer = (Composer)composerObj;
            int changed = (Integer)value;
            if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
               if (ComposerKt.isTraceInProgress()) {
                  ComposerKt.traceEventStart(-843234716, changed, -1, "com.ixverix.vicinity.ui.screens.ComposableSingletons$AdminScreenKt.lambda$-843234716.<anonymous> (AdminScreen.kt:3371)");
               }

               // Builds the restart icon on first use and caches it.
               VectorIcon restartAlt = AppContainer.restartAlt;
               if (restartAlt == null) {
                  // Built only while AppContainer.restartAlt is null. The icon is made of two
                  // paths, both added before builder.b() is called.
                  e2.e_2 builder = new e2.e_2("Filled.RestartAlt", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                  int fillType = e2.i0_2.a;
                  long black;
                  // The brush value is also kept in black, so the second brush built below gets
                  // the same y1.t_2.b value as the first.
                  SolidBrush brush = new SolidBrush(black = y1.t_2.b);
                  e2.g_2 path = new e2.g_2(0);
                  path.m(12.0F, 5.0F);
                  path.q(2.0F);
                  path.k(8.0F, 6.0F);
                  path.l(4.0F, 4.0F);
                  path.q(7.0F);
                  path.e(3.31F, 0.0F, 6.0F, 2.69F, 6.0F, 6.0F);
                  path.e(0.0F, 2.97F, -2.17F, 5.43F, -5.0F, 5.91F);
                  path.r(2.02F);
                  path.e(3.95F, -0.49F, 7.0F, -3.85F, 7.0F, -7.93F);
                  path.d(20.0F, 8.58F, 16.42F, 5.0F, 12.0F, 5.0F);
                  path.c();
                  e2.e_2.a(builder, path.b, 0, brush);
                  // The second path is built as an explicit list of e2 nodes rather than through
                  // e2.g_2. It is added with its own brush of the same value, and the icon keeps
                  // its paths in the order they were added.
                  SolidBrush secondBrush = new SolidBrush(black);
                  ArrayList nodes = new ArrayList<>(32);
                  nodes.add(new e2.o_2(6.0F, 13.0F));
                  nodes.add(new e2.t_2(0.0F, -1.65F, 0.67F, -3.15F, 1.76F, -4.24F));
                  nodes.add(new e2.n_2(6.34F, 7.34F));
                  nodes.add(new e2.l_2(4.9F, 8.79F, 4.0F, 10.79F, 4.0F, 13.0F));
                  nodes.add(new e2.t_2(0.0F, 4.08F, 3.05F, 7.44F, 7.0F, 7.93F));
                  nodes.add(new RelativeVerticalLineTo(-2.02F));
                  nodes.add(new e2.l_2(8.17F, 18.43F, 6.0F, 15.97F, 6.0F, 13.0F));
                  // e2.k_2.c ends the node list, as it does in the KeyboardArrowDown list in case
                  // 21.
                  nodes.add(e2.k_2.c);
                  e2.e_2.a(builder, nodes, 0, secondBrush);
                  restartAlt = builder.b();
                  AppContainer.restartAlt = restartAlt;
               }

               // AdminScreenKt.DEFAULT_LENGTH fills the fourth position, where the other icon
               // calls pass a color from AppColors or AdminScreenKt. The description is null.
               b1.a1_2.b(restartAlt, null, null, AdminScreenKt.DEFAULT_LENGTH, composer, 3120, 4);
               if (ComposerKt.isTraceInProgress()) {
                  ComposerKt.traceEventEnd();
               }
            } else {
               composer.skipToGroupEnd();
            }

            return unit;
         }
         case 13: {
            Composer composer = (Composer)composerObj;
            int changed = (Integer)value;
            if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
               if (ComposerKt.isTraceInProgress()) {
                  ComposerKt.traceEventStart(-1629232606, changed, -1, "com.ixverix.vicinity.ui.screens.ComposableSingletons$AdminScreenKt.lambda$-1629232606.<anonymous> (AdminScreen.kt:3375)");
               }

               // Same pattern as the other confirmation texts: contentColor, the typography's l
               // field, and masks 390 and 131066.
               String text = "Every message in this room is permanently deleted. The room itself, its members, and its settings stay.";
               long color = AppColors.contentColor;
               if (ComposerKt.isTraceInProgress()) {
                  ComposerKt.traceEventStart(-942794935, 0, -1, "androidx.compose.material3.MaterialTheme.<get-typography> (MaterialTheme.kt:129)");
               }

               b1.f7 typography = (b1.f7)composer.consume(b1.g7.a);
               if (ComposerKt.isTraceInProgress()) {
                  ComposerKt.traceEventEnd();
               }

               b1.r6_2.b(text, null, color, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, typography.l, composer, 390, 0, 131066);
               if (ComposerKt.isTraceInProgress()) {
                  ComposerKt.traceEventEnd();
               }
            } else {
               composer.skipToGroupEnd();
            }

            return unit;
         }
         case 14: {
            Composer composer = (Composer)composerObj;
            int changed = (Integer)value;
            if (composer.shouldExecute((changed & 3) != 2 ? true : fallback, changed & 1)) {
               if (ComposerKt.isTraceInProgress()) {
                  ComposerKt.traceEventStart(-1555562469, changed, -1, "com.ixverix.vicinity.ui.screens.ComposableSingletons$AdminScreenKt.lambda$-1555562469.<anonymous> (AdminScreen.kt:3404)");
               }

               // Same body as cases 2 and 4; only the trace key differs.
               b1.a1_2.b(AppIcons.getDelete(), null, null, AdminScreenKt.accentColor, composer, 3120, 4);
               if (ComposerKt.isTraceInProgress()) {
                  ComposerKt.traceEventEnd();
               }
            } else {
               composer.skipToGroupEnd();
            }

            return unit;
         }
         case 15: {
            Composer composer = (Composer)composerObj;
            int changed = (Integer)value;
            if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
               if (ComposerKt.isTraceInProgress()) {
                  ComposerKt.traceEventStart(-985290663, changed, -1, "com.ixverix.vicinity.ui.screens.ComposableSingletons$AdminScreenKt.lambda$-985290663.<anonymous> (AdminScreen.kt:3408)");
               }

               // Shares the structure of case 13, including the nested trace pair for the
               // typography read, with a different message.
               String text = "The room, all of its messages, and its member list are permanently deleted for everyone.";
               long color = AppColors.contentColor;
               if (ComposerKt.isTraceInProgress()) {
                  ComposerKt.traceEventStart(-942794935, 0, -1, "androidx.compose.material3.MaterialTheme.<get-typography> (MaterialTheme.kt:129)");
               }

               b1.f7 typography = (b1.f7)composer.consume(b1.g7.a);
               if (ComposerKt.isTraceInProgress()) {
                  ComposerKt.traceEventEnd();
               }

               b1.r6_2.b(text, null, color, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, typography.l, composer, 390, 0, 131066);
               if (ComposerKt.isTraceInProgress()) {
                  ComposerKt.traceEventEnd();
               }
            } else {
               composer.skipToGroupEnd();
            }

            return unit;
         }
         case 16: {
            Composer composer = (Composer)composerObj;
            int changed = (Integer)value;
            if (composer.shouldExecute((changed & 3) != 2 ? true : fallback, changed & 1)) {
               if (ComposerKt.isTraceInProgress()) {
                  ComposerKt.traceEventStart(582559390, changed, -1, "com.ixverix.vicinity.ui.screens.ComposableSingletons$AdminScreenKt.lambda$582559390.<anonymous> (AdminScreen.kt:3551)");
               }

               // AppContainer.back() again, now described as "Back to rooms". Cases 0, 6 and 9 use
               // the same icon with other descriptions.
               b1.a1_2.b(AppContainer.back(), "Back to rooms", null, AppColors.contentColor, composer, 3120, 4);
               if (ComposerKt.isTraceInProgress()) {
                  ComposerKt.traceEventEnd();
               }
            } else {
               composer.skipToGroupEnd();
            }

            return unit;
         }
         case 17: {
            Composer composer = (Composer)composerObj;
            int changed = (Integer)value;
            if (composer.shouldExecute((changed & 3) != 2 ? true : fallback, changed & 1)) {
               if (ComposerKt.isTraceInProgress()) {
                  ComposerKt.traceEventStart(1430739446, changed, -1, "com.ixverix.vicinity.ui.screens.ComposableSingletons$AdminScreenKt.lambda$1430739446.<anonymous> (AdminScreen.kt:351)");
               }

               // The only branch that uses AdminScreenKt.selectedColor; it pairs it with
               // FilledIcons.getExit() and "Exit God Mode".
               b1.a1_2.b(FilledIcons.getExit(), "Exit God Mode", null, AdminScreenKt.selectedColor, composer, 3120, 4);
               if (ComposerKt.isTraceInProgress()) {
                  ComposerKt.traceEventEnd();
               }
            } else {
               composer.skipToGroupEnd();
            }

            return unit;
         }
         case 18: {
            Composer composer = (Composer)composerObj;
            int changed = (Integer)value;
            if (composer.shouldExecute((changed & 3) != 2 ? true : fallback, changed & 1)) {
               if (ComposerKt.isTraceInProgress()) {
                  ComposerKt.traceEventStart(-299995632, changed, -1, "com.ixverix.vicinity.ui.screens.ComposableSingletons$AdminScreenKt.lambda$-299995632.<anonymous> (AdminScreen.kt:3639)");
               }

               // Unlike the other delete-icon branches, this one passes a non-null description,
               // "Delete message". The color and masks are the same.
               b1.a1_2.b(AppIcons.getDelete(), "Delete message", null, AdminScreenKt.accentColor, composer, 3120, 4);
               if (ComposerKt.isTraceInProgress()) {
                  ComposerKt.traceEventEnd();
               }
            } else {
               composer.skipToGroupEnd();
            }

            return unit;
         }
         case 19: {
            Composer composer = (Composer)composerObj;
            int changed = (Integer)value;
            if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
               if (ComposerKt.isTraceInProgress()) {
                  ComposerKt.traceEventStart(-716537826, changed, -1, "com.ixverix.vicinity.ui.screens.ComposableSingletons$AdminScreenKt.lambda$-716537826.<anonymous> (AdminScreen.kt:2239)");
               }

               // Another typography-backed confirmation text. Its message states that reports are
               // cleared with no action against the reported users.
               String text = "They're cleared from the queue without any action against the reported users.";
               long color = AppColors.contentColor;
               if (ComposerKt.isTraceInProgress()) {
                  ComposerKt.traceEventStart(-942794935, 0, -1, "androidx.compose.material3.MaterialTheme.<get-typography> (MaterialTheme.kt:129)");
               }

               b1.f7 typography = (b1.f7)composer.consume(b1.g7.a);
               if (ComposerKt.isTraceInProgress()) {
                  ComposerKt.traceEventEnd();
               }

               b1.r6_2.b(text, null, color, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, typography.l, composer, 390, 0, 131066);
               if (ComposerKt.isTraceInProgress()) {
                  ComposerKt.traceEventEnd();
               }
            } else {
               composer.skipToGroupEnd();
            }

            return unit;
         }
         case 20: {
            Composer composer = (Composer)composerObj;
            int changed = (Integer)value;
            if (composer.shouldExecute((changed & 3) != 2 ? true : fallback, changed & 1)) {
               if (ComposerKt.isTraceInProgress()) {
                  ComposerKt.traceEventStart(-1183196521, changed, -1, "com.ixverix.vicinity.ui.screens.ComposableSingletons$AdminScreenKt.lambda$-1183196521.<anonymous> (AdminScreen.kt:2280)");
               }

               // A placeholder-style literal in muted color, like "Admin key" and "Reason
               // (optional)", with no typography read.
               b1.r6_2.b("Search nickname or exact ID", null, AppColors.mutedColor, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 390, 0, 262138);
               if (ComposerKt.isTraceInProgress()) {
                  ComposerKt.traceEventEnd();
               }
            } else {
               composer.skipToGroupEnd();
            }

            return unit;
         }
         case 21: {
            Composer composer = (Composer)composerObj;
            int changed = (Integer)value;
            if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
               if (ComposerKt.isTraceInProgress()) {
                  ComposerKt.traceEventStart(-1077403877, changed, -1, "com.ixverix.vicinity.ui.screens.ComposableSingletons$CallScreenKt.lambda$-1077403877.<anonymous> (CallScreen.kt:199)");
               }

               // Builds the arrow icon on first use and caches it.
               VectorIcon keyboardArrowDown = AppContainer.keyboardArrowDown;
               // Built only when AppContainer.keyboardArrowDown is null. The path is given as an
               // explicit node list closed by e2.k_2.c, then stored so later runs skip this block.
               if (keyboardArrowDown == null) {
                  e2.e_2 builder = new e2.e_2("Filled.KeyboardArrowDown", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                  int fillType = e2.i0_2.a;
                  SolidBrush brush = new SolidBrush(y1.t_2.b);
                  ArrayList nodes = new ArrayList<>(32);
                  nodes.add(new e2.o_2(7.41F, 8.59F));
                  nodes.add(new e2.n_2(12.0F, 13.17F));
                  nodes.add(new e2.v_2(4.59F, -4.58F));
                  nodes.add(new e2.n_2(18.0F, 10.0F));
                  nodes.add(new e2.v_2(-6.0F, 6.0F));
                  nodes.add(new e2.v_2(-6.0F, -6.0F));
                  nodes.add(new e2.v_2(1.41F, -1.41F));
                  nodes.add(e2.k_2.c);
                  e2.e_2.a(builder, nodes, 0, brush);
                  keyboardArrowDown = builder.b();
                  AppContainer.keyboardArrowDown = keyboardArrowDown;
               }

               // The description comes from LocalizationKt.t("call.minimize") rather than a
               // literal, and the changed mask is 3072, which is 48 less than the 3120 used by the
               // literal-description calls.
               b1.a1_2.b(keyboardArrowDown, LocalizationKt.t("call.minimize", composer, 6), null, AppColors.highlightColor, composer, 3072, 4);
               if (ComposerKt.isTraceInProgress()) {
                  ComposerKt.traceEventEnd();
               }
            } else {
               composer.skipToGroupEnd();
            }

            return unit;
         }
         case 22: {
            Composer composer = (Composer)composerObj;
            int changed = (Integer)value;
            if (composer.shouldExecute((changed & 3) != 2 ? true : fallback, changed & 1)) {
               if (ComposerKt.isTraceInProgress()) {
                  ComposerKt.traceEventStart(-804726648, changed, -1, "com.ixverix.vicinity.ui.screens.ComposableSingletons$CallScreenKt.lambda$-804726648.<anonymous> (CallScreen.kt:388)");
               }

               // Like the private title methods, this passes only the localized "call.videoNotice"
               // string, with 0 changed and the 262142 mask.
               b1.r6_2.b(LocalizationKt.t("call.videoNotice", composer, 6), null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
               if (ComposerKt.isTraceInProgress()) {
                  ComposerKt.traceEventEnd();
               }
            } else {
               composer.skipToGroupEnd();
            }

            return unit;
         }
         case 23: {
            Composer composer = (Composer)composerObj;
            int changed = (Integer)value;
            if (composer.shouldExecute((changed & 3) != 2 ? true : fallback, changed & 1)) {
               if (ComposerKt.isTraceInProgress()) {
                  ComposerKt.traceEventStart(-1710863609, changed, -1, "com.ixverix.vicinity.ui.screens.ComposableSingletons$CallScreenKt.lambda$-1710863609.<anonymous> (CallScreen.kt:465)");
               }

               // Here b_2.m is given the modifier and 15, and its result fills the third position.
               // So the final mask is 0 and the changed mask is 3456, not 3120.
               b1.a1_2.b(FilledIcons.getFlipCamera(), LocalizationKt.t("call.flip", composer, 6), androidx.compose.foundation.layout.b_2.m(modifier, 15), AppColors.highlightColor, composer, 3456, 0);
               if (ComposerKt.isTraceInProgress()) {
                  ComposerKt.traceEventEnd();
               }
            } else {
               composer.skipToGroupEnd();
            }

            return unit;
         }
         case 24: {
            Composer composer = (Composer)composerObj;
            int changed = (Integer)value;
            if (composer.shouldExecute((changed & 3) != 2 ? true : fallback, changed & 1)) {
               if (ComposerKt.isTraceInProgress()) {
                  ComposerKt.traceEventStart(-1211311990, changed, -1, "com.ixverix.vicinity.ui.screens.ComposableSingletons$CallScreenKt.lambda$-1211311990.<anonymous> (CallScreen.kt:504)");
               }

               // Only the paired trace calls run in this body; nothing is passed to either b1
               // helper. Recomposition still goes through the same shouldExecute and skip logic.
               if (ComposerKt.isTraceInProgress()) {
                  ComposerKt.traceEventEnd();
               }
            } else {
               composer.skipToGroupEnd();
            }

            return unit;
         }
         case 25: {
            Composer composer = (Composer)composerObj;
            int changed = (Integer)value;
            if (composer.shouldExecute((changed & 3) != 2 ? true : fallback, changed & 1)) {
               if (ComposerKt.isTraceInProgress()) {
                  ComposerKt.traceEventStart(-1442627722, changed, -1, "com.ixverix.vicinity.ui.screens.ComposableSingletons$CallScreenKt.lambda$-1442627722.<anonymous> (CallScreen.kt:649)");
               }

               // Same icon and description as case 23, but with 18 passed to b_2.m instead of 15.
               b1.a1_2.b(FilledIcons.getFlipCamera(), LocalizationKt.t("call.flip", composer, 6), androidx.compose.foundation.layout.b_2.m(modifier, 18), AppColors.highlightColor, composer, 3456, 0);
               if (ComposerKt.isTraceInProgress()) {
                  ComposerKt.traceEventEnd();
               }
            } else {
               composer.skipToGroupEnd();
            }

            return unit;
         }
         case 26: {
            Composer composer = (Composer)composerObj;
            int changed = (Integer)value;
            if (composer.shouldExecute((changed & 3) != 2 ? true : fallback, changed & 1)) {
               if (ComposerKt.isTraceInProgress()) {
                  ComposerKt.traceEventStart(-351695918, changed, -1, "com.ixverix.vicinity.ui.screens.ComposableSingletons$CallScreenKt.lambda$-351695918.<anonymous> (CallScreen.kt:340)");
               }

               // The fourth argument is BlendModes.fromLong applied to a fixed long, rather than a
               // named color field. The modifier is built with 32.
               b1.a1_2.b(AppIcons.getEndCall(), LocalizationKt.t("call.end", composer, 6), androidx.compose.foundation.layout.b_2.m(modifier, 32), BlendModes.fromLong(4281008137L), composer, 3456, 0);
               if (ComposerKt.isTraceInProgress()) {
                  ComposerKt.traceEventEnd();
               }
            } else {
               composer.skipToGroupEnd();
            }

            return unit;
         }
         case 27:
            // Delegated rather than inline, but the result is the same i7.i0_2.a value that unit
            // holds.
            return this.renderTurnOnVideoTitle(composerObj, value);
         case 28:
            return this.renderTurnOnCameraTitle(composerObj, value);
         // Handles every lambdaIndex not matched above. For example, 29 and -1 both land here and
         // run the chat cancel icon.
         default: {
            Composer composer = (Composer)composerObj;
            int changed = (Integer)value;
            if (composer.shouldExecute((changed & 3) != 2 ? true : fallback, changed & 1)) {
               if (ComposerKt.isTraceInProgress()) {
                  ComposerKt.traceEventStart(-2000195359, changed, -1, "com.ixverix.vicinity.ui.screens.ComposableSingletons$ChatScreenKt.lambda$-2000195359.<anonymous> (ChatScreen.kt:325)");
               }

               // FilledIcons.getClose() is described by LocalizationKt.t("common.cancel"), sized
               // through b_2.m with 14, and colored with AppColors.mutedColor. The changed mask is
               // 3456 and the final mask is 0, as in the other branches that pass a modifier.
               b1.a1_2.b(FilledIcons.getClose(), LocalizationKt.t("common.cancel", composer, 6), androidx.compose.foundation.layout.b_2.m(modifier, 14), AppColors.mutedColor, composer, 3456, 0);
               if (ComposerKt.isTraceInProgress()) {
                  ComposerKt.traceEventEnd();
               }
            } else {
               composer.skipToGroupEnd();
            }

            return unit;
         }
      }
   }
}
