/*
 * Draws the body of an address card: a name line, the address with its scheme removed, a muted
 * detail line, and a row of three ghost buttons wired to the open, copy and share callbacks. All
 * data arrives through the constructor. The composer calls invoke with the changed-flags integer,
 * so the whole card is recomposed or skipped as one group.
 */
package app.ui.screens;

import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.Updater;
import app.ui.theme.AppColors;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class AddressCardContent implements Function2 {
   public final String name;
   public final long addressId;
   public final String address;
   public final String detail;
   public final Function0 onOpen;
   public final Function0 onCopy;
   public final Function0 onShare;

   public AddressCardContent(String name, long addressId, String address, String detail, Function0 onOpen, Function0 onCopy, Function0 onShare) {
      this.name = name;
      this.addressId = addressId;
      this.address = address;
      this.detail = detail;
      this.onOpen = onOpen;
      this.onCopy = onCopy;
      this.onShare = onShare;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer)composerArg;
      int changed = (Integer)changedArg;
      // Passes shouldExecute whether the low two bits of changed differ from 2, along with bit 0;
      // a false answer jumps to skipToGroupEnd below and draws nothing.
      if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-2129408222, changed, -1, "com.ixverix.vicinity.ui.screens.AddressCard.<anonymous> (AdminScreen.kt:1148)");
         }

         c3.o0_2 nameStyle = b1.a4_2.j(composer).o;
         b1.r6_2.b(this.name, null, this.addressId, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, nameStyle, composer, 0, 0, 131066);
         // Spacers of 6 follow the name and the address; a larger spacer of 12 separates the
         // detail line from the buttons.
         float gap = 6;
         r1.o_2 modifier = r1.o_2.a;
         b0.d_2.h(androidx.compose.foundation.layout.b_2.g(modifier, gap), composer, 6);
         // The address is shown without its scheme.
         String displayAddress = h8.n_2.H0(this.address, "https://");
         c3.o0_2 addressStyle = b1.a4_2.j(composer).k;
         b1.r6_2.b(displayAddress, null, AppColors.linkColor, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, addressStyle, composer, 384, 0, 131066);
         b0.d_2.h(androidx.compose.foundation.layout.b_2.g(modifier, gap), composer, 6);
         c3.o0_2 detailStyle = b1.a4_2.j(composer).o;
         long mutedColor = AppColors.mutedColor;
         b1.r6_2.b(this.detail, null, mutedColor, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, detailStyle, composer, 384, 0, 131066);
         b0.d_2.h(androidx.compose.foundation.layout.b_2.g(modifier, 12), composer, 6);
         // Layout node holding the Open, Copy and Share buttons.
         b0.a2_2 measurePolicy = b0.z1_2.a(b0.j.g(8), r1.c_2.q, composer, 6);
         // The key hash, composition locals and materialized modifier are gathered first, because
         // the Updater calls below write them into the node.
         int compositeKeyHash = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0));
         CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
         r1.r_2 materialized = r1.a_2.c(composer, modifier);
         r2.f_2 nodeConstructor = r2.g_2.b;
         if (composer.getApplier() == null) {
            ComposablesKt.invalidApplier();
         }

         // A new node is created only while the composer is inserting; on recomposition the
         // existing node is reused. endNode, after the three buttons, closes it.
         composer.startReusableNode();
         if (composer.getInserting()) {
            composer.createNode(nodeConstructor);
         } else {
            composer.useNode();
         }

         // The measure policy, locals and modifier are set on every pass, while init_impl_2 writes
         // the key hash only when the node is first set up.
         Composer updater = Updater.constructor_impl(composer);
         Updater.set_impl_2(updater, measurePolicy, r2.g_2.f);
         Updater.set_impl_2(updater, localMap, r2.g_2.e);
         Updater.init_impl_2(updater, compositeKeyHash, r2.g_2.g);
         Updater.reconcile_impl(updater, r2.g_2.h);
         Updater.set_impl_2(updater, materialized, r2.g_2.d);
         e2.f_2 openIcon = t7.d_2.j();
         b0.c2_2 rowScope = b0.c2_2.a;
         // All three buttons get a modifier from rowScope.a with the same 1.0F and true arguments,
         // so they are sized by identical rules.
         r1.r_2 openModifier = rowScope.a(modifier, 1.0F, true);
         AdminScreenKt.ghostButton("Open", openIcon, this.onOpen, openModifier, composer, 6, 0);
         e2.f_2 copyIcon = u0.c_2.j();
         r1.r_2 copyModifier = rowScope.a(modifier, 1.0F, true);
         AdminScreenKt.ghostButton("Copy", copyIcon, this.onCopy, copyModifier, composer, 6, 0);
         e2.f_2 shareIcon = t3.a_2.r();
         r1.r_2 shareModifier = rowScope.a(modifier, 1.0F, true);
         AdminScreenKt.ghostButton("Share", shareIcon, this.onShare, shareModifier, composer, 6, 0);
         composer.endNode();
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
         }
      } else {
         composer.skipToGroupEnd();
      }

      return Unit.INSTANCE;
   }
}
