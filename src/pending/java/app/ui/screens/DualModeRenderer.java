/*
 * Replays one of two composables with captured arguments, either a ghost button or the game
 * picker, chosen by which constructor built the instance. The two modes share the fields but store
 * different types in them, so invoke casts each field back according to kind.
 */
package app.ui.screens;

import java.util.Map;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class DualModeRenderer implements Function2 {
   // 0 renders a ghost button, 1 renders the game picker.
   public final int kind;
   /**
    * Holds the button text in mode 0 and the games map in mode 1.
    */
   public final Object content;
   public final Object icon;
   public final Function0 onClick;
   public final Object modifier;
   public final int changedFlags;
   public final int extraFlags;

   public DualModeRenderer(String content, e2.f_2 icon, Function0 onClick, r1.r_2 modifier, int changedFlags, int extraFlags) {
      this.kind = 0;
      this.content = content;
      this.icon = icon;
      this.onClick = onClick;
      this.modifier = modifier;
      this.changedFlags = changedFlags;
      this.extraFlags = extraFlags;
   }

   @Override
   public final Object invoke(Object composerArg, Object changed) {
      Composer composer = (Composer)composerArg;
      switch (this.kind) {
         case 0: {
            ((Number)changed).intValue();
            String text = (String)this.content;
            e2.f_2 buttonIcon = (e2.f_2)this.icon;
            r1.r_2 buttonModifier = (r1.r_2)this.modifier;
            int flags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
            AdminScreenKt.ghostButton(text, buttonIcon, this.onClick, buttonModifier, composer, flags, this.extraFlags);
            break;
         }
         default: {
            ((Number)changed).intValue();
            Map games = (Map)this.content;
            Function1 onSelect = (Function1)this.icon;
            Function0 onCreate = (Function0)this.modifier;
            // In this mode extraFlags, not changedFlags, carries the composer flags; changedFlags
            // is the int passed as the picker's second argument.
            int flags = RecomposeScopeImplKt.updateChangedFlags(this.extraFlags | 1);
            ListContent.gamePicker(games, this.changedFlags, onSelect, this.onClick, onCreate, composer, flags);
            break;
         }
      }

      return Unit.INSTANCE;
   }

   /**
    * Stores the select callback in icon, the pick callback in onClick and the create callback in
    * modifier; invoke reads them back from those same fields in the same order.
    */
   public DualModeRenderer(Map content, int changedFlags, Function1 onClick, Function0 onPick, Function0 onCreate, int extraFlags) {
      this.kind = 1;
      this.content = content;
      this.changedFlags = changedFlags;
      this.icon = onClick;
      this.onClick = onPick;
      this.modifier = onCreate;
      this.extraFlags = extraFlags;
   }
}
