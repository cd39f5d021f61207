/*
 * Supplies Compose content for four call sites through one class: invoke takes the composer and
 * change flags, branches on variant and casts the three generic fields to the types that branch
 * needs. Variants 0 and 2 remember a click action built from the captured values and pass it, with
 * a fixed content lambda, to b1.a4_2.g. Variant 1 emits a layout node and fills it with four
 * report option rows, each of which clicks through to ReportOptionAction. The default branch emits
 * a node around the caller's content and then gives a second remembered lambda to the context menu
 * object. The state field is captured by the actions in every branch.
 */
package app.ui.screens;

import android.content.Context;

import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import app.ui.theme.AppColors;
import app.ui.theme.AppDimens;
import app.vicinity.ui.CallViewModel;
import com.ixverix.vicinity.data.ComposeSupport;
import com.ixverix.vicinity.data.LocalizationKt;
import com.ixverix.vicinity.data.Person;

import java.util.List;

public final class ComposeContentLambda implements y7.p {
   // Selects which of the four content blocks invoke renders.
   public final int variant;
   /**
    * Holds a Context, a scope or a modifier depending on variant; invoke casts it without
    * checking, so an object of the wrong type for the chosen variant fails with
    * ClassCastException.
    */
   public final Object firstArg;
   /**
    * Holds a CallViewModel, a Person or the caller's content function, depending on variant.
    */
   public final Object secondArg;
   /**
    * Holds a c.l_2 launcher, a second k2_2 holder, a y7.a_2 callback or a context menu object,
    * again chosen by variant.
    */
   public final Object thirdArg;
   /**
    * invoke never works on this directly; it only passes it into the actions and modifier
    * callbacks it builds.
    */
   public final androidx.compose.runtime.k2_2 state;

   /**
    * General form, used for variants 0 and 2; any variant other than 0, 1 or 2 reaches the default
    * branch of invoke.
    */
   public ComposeContentLambda(Object firstArg, Object secondArg, Object thirdArg, androidx.compose.runtime.k2_2 state, int variant) {
      this.variant = variant;
      this.firstArg = firstArg;
      this.secondArg = secondArg;
      this.thirdArg = thirdArg;
      this.state = state;
   }

   /**
    * Fixes variant 1; the parameter order differs from the fields: state goes to the state field
    * and dialogState to thirdArg, where the variant 1 branch reads it back.
    */
   public ComposeContentLambda(k8.b0_2 scope, Person person, androidx.compose.runtime.k2_2 state, androidx.compose.runtime.k2_2 dialogState) {
      this.variant = 1;
      this.firstArg = scope;
      this.secondArg = person;
      this.state = state;
      this.thirdArg = dialogState;
   }

   /**
    * Fixes variant 3, which invoke handles in its default branch; content is stored in secondArg
    * and the context menu in thirdArg.
    */
   public ComposeContentLambda(r1.r_2 modifier, androidx.compose.runtime.k2_2 state, y7.p content, r0.c_2 contextMenu) {
      this.variant = 3;
      this.firstArg = modifier;
      this.state = state;
      this.secondArg = content;
      this.thirdArg = contextMenu;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      switch (this.variant) {
         case 0: {
            Context context = (Context)this.firstArg;
            CallViewModel viewModel = (CallViewModel)this.secondArg;
            c.l_2 launcher = (c.l_2)this.thirdArg;
            Composer composer = (Composer)composerArg;
            int changedFlags = (Integer)changedArg;
            // The body runs unless the low two change bits equal 2 and the composer agrees to
            // skip; the else path calls skipToGroupEnd so the slot table stays aligned.
            if (composer.shouldExecute((changedFlags & 3) != 2, changedFlags & 1)) {
               if (ComposerKt.isTraceInProgress()) {
                  ComposerKt.traceEventStart(-1963524554, changedFlags, -1, "com.ixverix.vicinity.ui.screens.CallScreen.<anonymous> (CallScreen.kt:371)");
               }

               // Uses bitwise OR rather than || so every changedInstance call runs and records its
               // slot; short-circuiting would shift the remembered reads that follow.
               boolean changed = composer.changedInstance(context) | composer.changedInstance(viewModel) | composer.changedInstance(launcher);
               Object onClick = composer.rememberedValue();
               // A new action is built only on first composition or when a captured input changed;
               // otherwise the same instance is passed on, which lets the receiving content skip.
               if (changed || onClick == Composer.Companion.getEmpty()) {
                  onClick = new androidx.compose.runtime.u_2(context, launcher, viewModel, this.state, 8);
                  composer.updateRememberedValue(onClick);
               }

               // The remembered action and ComposableSingletons.lambda3 go to b1.a4_2.g; the
               // remaining arguments are nulls, false or fixed flag values.
               b1.a4_2.g((y7.a_2)onClick, null, false, null, null, null, ComposableSingletons.lambda3, composer, 805306368, 510);
               if (ComposerKt.isTraceInProgress()) {
                  ComposerKt.traceEventEnd();
               }
            } else {
               composer.skipToGroupEnd();
            }

            // Every branch returns the same i7.i0_2.a value, whether it ran its body or skipped.
            return i7.i0_2.a;
         }
         case 1: {
            k8.b0_2 scope = (k8.b0_2)this.firstArg;
            Person person = (Person)this.secondArg;
            androidx.compose.runtime.k2_2 dialogState = (androidx.compose.runtime.k2_2)this.thirdArg;
            Composer composer = (Composer)composerArg;
            int changedFlags = (Integer)changedArg;
            if (composer.shouldExecute((changedFlags & 3) != 2, changedFlags & 1)) {
               if (ComposerKt.isTraceInProgress()) {
                  ComposerKt.traceEventStart(-1785080499, changedFlags, -1, "com.ixverix.vicinity.ui.screens.PersonDetailScreen.<anonymous> (PersonDetailScreen.kt:474)");
               }

               // Measure policy for the node emitted below, built from b0.j.c and r1.c_2.t.
               b0.b0_2 measurePolicy = b0.z_2.a(b0.j.c, r1.c_2.t, composer, 0);
               int keyHash = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0));
               CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
               r1.o_2 modifier = r1.o_2.a;
               r1.r_2 materialized = r1.a_2.c(composer, modifier);
               r2.f_2 nodeFactory = r2.g_2.b;
               // Node emission needs an applier; invalidApplier is called when there is none,
               // before any node is created or reused.
               if (composer.getApplier() == null) {
                  ComposablesKt.invalidApplier();
               }

               // startReusableNode must come before createNode or useNode: a node is created only
               // while inserting, and an existing node is reused otherwise.
               composer.startReusableNode();
               if (composer.getInserting()) {
                  composer.createNode(nodeFactory);
               } else {
                  composer.useNode();
               }

               // Applies the measure policy, composition locals, composite key hash and
               // materialized modifier to the node, in that order, through the r2.g_2 setters.
               Composer nodeComposer = androidx.compose.runtime.w5.constructor_impl(composer);
               androidx.compose.runtime.w5.set_impl_2(nodeComposer, measurePolicy, r2.g_2.f);
               androidx.compose.runtime.w5.set_impl_2(nodeComposer, localMap, r2.g_2.e);
               androidx.compose.runtime.w5.init_impl_2(nodeComposer, keyHash, r2.g_2.g);
               androidx.compose.runtime.w5.reconcile_impl(nodeComposer, r2.g_2.h);
               androidx.compose.runtime.w5.set_impl_2(nodeComposer, materialized, r2.g_2.d);
               composer.startReplaceGroup(-1971619861);
               // Each pair holds a fixed reason string and its localized label; for example the
               // first gives reason "Spam" with the text looked up under "report.spam".
               i7.m_2[] options = new i7.m_2[4];
               String spamLabel = LocalizationKt.t("report.spam", composer, 6);
               options[0] = new i7.m_2("Spam", spamLabel);
               String harassmentLabel = LocalizationKt.t("report.harassment", composer, 6);
               options[1] = new i7.m_2("Harassment", harassmentLabel);
               String inappropriateLabel = LocalizationKt.t("report.inappropriate", composer, 6);
               options[2] = new i7.m_2("Inappropriate content", inappropriateLabel);
               String otherLabel = LocalizationKt.t("report.other", composer, 6);
               options[3] = new i7.m_2("Something else", otherLabel);

               // Walks the four pairs in array order, so the rows appear as spam, harassment,
               // inappropriate content, then something else.
               for (i7.m_2 option : (List<i7.m_2>)a8.a_2.I(options)) {
                  String reason = (String)option.h;
                  String label = (String)option.i;
                  if (ComposerKt.isTraceInProgress()) {
                     ComposerKt.traceEventStart(-942794935, 0, -1, "androidx.compose.material3.MaterialTheme.<get-typography> (MaterialTheme.kt:129)");
                  }
                  // Reads the theme typography from the composition; style j is used for every
                  // option row.
                  b1.f7 typography = (b1.f7)composer.consume(b1.g7.a);
                  if (ComposerKt.isTraceInProgress()) {
                     ComposerKt.traceEventEnd();
                  }
                  c3.o0_2 optionStyle = typography.j;
                  long optionColor = AppColors.primaryText;
                  r1.r_2 fullWidth = androidx.compose.foundation.layout.b_2.e(modifier, 1.0F);
                  // Scope is compared by instance, person and reason by equality, so each row
                  // keeps its own remembered action for as long as those values stay the same.
                  boolean changed = composer.changedInstance(scope) | composer.changed(person) | composer.changed(reason);
                  Object onClick = composer.rememberedValue();
                  if (changed || onClick == Composer.Companion.getEmpty()) {
                     onClick = new ReportOptionAction(scope, this.state, dialogState, person, reason);
                     composer.updateRememberedValue(onClick);
                  }

                  // The full-width modifier gets the row's click action and AppDimens.rowPadding,
                  // and the label is drawn with AppColors.primaryText in the chosen style.
                  b1.r6_2.b(label, b0.d_2.C(v.n_2.k(null, fullWidth, false, (y7.a_2)onClick, 15), 0.0F, AppDimens.rowPadding, 1), optionColor, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, optionStyle, composer, 384, 0, 131064);
               }

               if (ComposeSupport.shouldEndTrace(composer)) {
                  ComposerKt.traceEventEnd();
               }
            } else {
               composer.skipToGroupEnd();
            }

            return i7.i0_2.a;
         }
         case 2: {
            k8.b0_2 scope = (k8.b0_2)this.firstArg;
            Person person = (Person)this.secondArg;
            y7.a_2 callback = (y7.a_2)this.thirdArg;
            Composer composer = (Composer)composerArg;
            int changedFlags = (Integer)changedArg;
            if (composer.shouldExecute((changedFlags & 3) != 2, changedFlags & 1)) {
               if (ComposerKt.isTraceInProgress()) {
                  ComposerKt.traceEventStart(81243369, changedFlags, -1, "com.ixverix.vicinity.ui.screens.PersonDetailScreen.<anonymous> (PersonDetailScreen.kt:447)");
               }

               // Unlike variant 0, person and callback are compared with changed (equality) while
               // scope is compared by instance.
               boolean changed = composer.changedInstance(scope) | composer.changed(person) | composer.changed(callback);
               Object onClick = composer.rememberedValue();
               if (changed || onClick == Composer.Companion.getEmpty()) {
                  // Captures scope, state, callback and person; it is paired below with
                  // PreviewLambdas.previewLambda7 as the content.
                  onClick = new androidx.compose.runtime.u_2(scope, this.state, callback, person, 15);
                  composer.updateRememberedValue(onClick);
               }

               b1.a4_2.g((y7.a_2)onClick, null, false, null, null, null, PreviewLambdas.previewLambda7, composer, 805306368, 510);
               if (ComposerKt.isTraceInProgress()) {
                  ComposerKt.traceEventEnd();
               }
            } else {
               composer.skipToGroupEnd();
            }

            return i7.i0_2.a;
         }
         default: {
            r1.r_2 modifier = (r1.r_2)this.firstArg;
            y7.p content = (y7.p)this.secondArg;
            r0.c_2 contextMenu = (r0.c_2)this.thirdArg;
            Composer composer = (Composer)composerArg;
            int changedFlags = (Integer)changedArg;
            if (composer.shouldExecute((changedFlags & 3) != 2, changedFlags & 1)) {
               if (ComposerKt.isTraceInProgress()) {
                  ComposerKt.traceEventStart(274270255, changedFlags, -1, "androidx.compose.foundation.text.contextmenu.provider.ProvideBasicTextContextMenu.<anonymous> (BasicTextContextMenuProvider.kt:87)");
               }

               // The modifier callback has no change keys: it is created only when the slot is
               // empty, on first composition, and reused after that.
               Object stateSetter = composer.rememberedValue();
               Composer.Companion companion = Composer.Companion;
               Object empty = companion.getEmpty();
               androidx.compose.runtime.k2_2 state = this.state;
               if (stateSetter == empty) {
                  stateSetter = new StateSetterLambda(state, 5);
                  composer.updateRememberedValue(stateSetter);
               }

               // Wraps the caller's modifier with the remembered callback through p2.a0_2.m before
               // it is materialized for the node.
               r1.r_2 trackedModifier = p2.a0_2.m(modifier, (y7.l_2)stateSetter);
               p2.t0_2 measurePolicy = b0.q_2.d(r1.c_2.h, true);
               int keyHash = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0));
               CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
               r1.r_2 materialized = r1.a_2.c(composer, trackedModifier);
               r2.f_2 nodeFactory = r2.g_2.b;
               if (composer.getApplier() == null) {
                  ComposablesKt.invalidApplier();
               }

               composer.startReusableNode();
               if (composer.getInserting()) {
                  composer.createNode(nodeFactory);
               } else {
                  composer.useNode();
               }

               Composer nodeComposer = androidx.compose.runtime.w5.constructor_impl(composer);
               androidx.compose.runtime.w5.set_impl_2(nodeComposer, measurePolicy, r2.g_2.f);
               androidx.compose.runtime.w5.set_impl_2(nodeComposer, localMap, r2.g_2.e);
               androidx.compose.runtime.w5.init_impl_2(nodeComposer, keyHash, r2.g_2.g);
               androidx.compose.runtime.w5.reconcile_impl(nodeComposer, r2.g_2.h);
               androidx.compose.runtime.w5.set_impl_2(nodeComposer, materialized, r2.g_2.d);
               // Caller content is composed inside the node before the context menu, so the menu's
               // output follows it within this node.
               content.invoke(composer, 0);
               // Like the first lambda, this one is created once when its slot is empty; it is
               // what contextMenu.b receives.
               Object stateReset = composer.rememberedValue();
               if (stateReset == companion.getEmpty()) {
                  stateReset = new StateResetLambda(state, 7);
                  composer.updateRememberedValue(stateReset);
               }

               contextMenu.b((y7.a_2)stateReset, composer, 6);
               // Closes the node opened by startReusableNode; the content and the menu must both
               // be emitted before this call.
               composer.endNode();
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
