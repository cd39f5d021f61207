/*
 * Builds view models by mapping the requested model class through TypeMapping.resolve and handing
 * the result to ConfirmDialog.createViewModel.
 */
package app.closing;

import androidx.lifecycle.t0_2;
import androidx.lifecycle.v0_2;

/**
 * View model factory; the creation extras are not used.
 */
public final class ViewModelFactory implements v0_2 {
   /**
    * Shared instance; the class keeps no per-call state, so one object can serve every request.
    */
   public static final ViewModelFactory instance = new ViewModelFactory();

   public ViewModelFactory() {
   }

   @Override
   public final t0_2 create(app.shared.ModelClass modelClass, app.model.ModelExtras extras) {
      return app.dialog.ConfirmDialog.createViewModel(app.types.TypeMapping.resolve(modelClass));
   }
}
