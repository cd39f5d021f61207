/*
 * Moves the admin view model's month by one step when invoked, backward for variant 0 and forward
 * otherwise, and always returns i7.i0_2.a.
 */
package app.ui.screens;

import app.vicinity.ui.AdminViewModel;

public final class StepAction implements y7.a_2 {
   // 0 steps back by one month, anything else steps forward.
   public final int variant;
   public final AdminViewModel viewModel;

   public StepAction(AdminViewModel viewModel, int variant) {
      this.variant = variant;
      this.viewModel = viewModel;
   }

   @Override
   public final Object invoke() {
      i7.i0_2 result;
      switch (this.variant) {
         case 0:
            this.viewModel.shiftMonth(-1);
            result = i7.i0_2.a;
            break;
         // Every variant other than 0, negative values included, moves forward.
         default:
            this.viewModel.shiftMonth(1);
            result = i7.i0_2.a;
      }

      return result;
   }
}
