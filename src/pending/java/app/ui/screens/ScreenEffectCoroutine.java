/*
 * Implements five screen side effects in one suspend lambda class, picked by kind. They are a
 * record-audio check for a call, forwarding a joined room and rewriting the chats state, handling
 * a rematch table id, a pass over a set of entries held in state, and two k8.e0_2.z calls built
 * from text values. Each instance keeps its captures in input, dependency and extra. invoke asks
 * create for a fresh instance with the same captures and runs invokeSuspend on it once.
 */
package app.ui.screens;

import android.content.Context;

import java.util.List;
import java.util.Set;

import androidx.compose.runtime.State;
import app.vicinity.ui.CallViewModel;
import app.vicinity.ui.ChatsUiState;
import app.vicinity.ui.GameTableUiState;
import app.vicinity.ui.GameViewModel;
import app.vicinity.ui.GroupInvitesViewModel;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ScreenEffectCoroutine extends SuspendLambda implements Function2 {
   // Selects which effect body this instance runs.
   public final int kind;
   /**
    * Not final because create, for kind 4, sets it after construction to the scope it receives.
    */
   public Object input;
   public final Object dependency;
   public final Object extra;

   public ScreenEffectCoroutine(Object input, Object dependency, Object extra, Continuation continuation, int kind) {
      super(2, continuation);
      this.kind = kind;
      this.input = input;
      this.dependency = dependency;
      this.extra = extra;
   }

   @Override
   public final Continuation create(Object value, Continuation continuation) {
      switch (this.kind) {
         case 0:
            return new ScreenEffectCoroutine((Context)this.input, (CallViewModel)this.dependency, (c.l_2)this.extra, continuation, 0);
         case 1:
            return new ScreenEffectCoroutine((Function2)this.input, (GroupInvitesViewModel)this.dependency, (State)this.extra, continuation, 1);
         case 2:
            return new ScreenEffectCoroutine((GameViewModel)this.input, (Function1)this.dependency, (State)this.extra, continuation, 2);
         case 3:
            return new ScreenEffectCoroutine((State)this.input, (d5.o_2)this.dependency, (androidx.compose.runtime.snapshots.a0_2)this.extra, continuation, 3);
         default: {
            // Kind 4 is rebuilt through its own constructor, and the value passed to create, the
            // scope from invoke, becomes input so its body can reach it.
            ScreenEffectCoroutine coroutine = new ScreenEffectCoroutine((l2.a0_2)this.dependency, (k0.s0_2)this.extra, continuation);
            coroutine.input = value;
            return coroutine;
         }
      }
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      int kind = this.kind;
      k8.b0_2 coroutineScope = (k8.b0_2)scope;
      Continuation completion = (Continuation)continuation;
      switch (kind) {
         case 0: {
            // Cases 0 to 3 discard the body's result and return Unit; only the default case
            // returns what invokeSuspend returns.
            ScreenEffectCoroutine coroutine = (ScreenEffectCoroutine)this.create(coroutineScope, completion);
            Unit unit = Unit.INSTANCE;
            coroutine.invokeSuspend(unit);
            return unit;
         }
         case 1: {
            ScreenEffectCoroutine coroutine = (ScreenEffectCoroutine)this.create(coroutineScope, completion);
            Unit unit = Unit.INSTANCE;
            coroutine.invokeSuspend(unit);
            return unit;
         }
         case 2: {
            ScreenEffectCoroutine coroutine = (ScreenEffectCoroutine)this.create(coroutineScope, completion);
            Unit unit = Unit.INSTANCE;
            coroutine.invokeSuspend(unit);
            return unit;
         }
         case 3: {
            ScreenEffectCoroutine coroutine = (ScreenEffectCoroutine)this.create(coroutineScope, completion);
            Unit unit = Unit.INSTANCE;
            coroutine.invokeSuspend(unit);
            return unit;
         }
         default:
            return ((ScreenEffectCoroutine)this.create(coroutineScope, completion)).invokeSuspend(Unit.INSTANCE);
      }
   }

   @Override
   public final Object invokeSuspend(Object result) {
      int kind = this.kind;
      Unit unit = Unit.INSTANCE;
      Object extra = this.extra;
      Object dependency = this.dependency;
      switch (kind) {
         case 0: {
            CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
            u6.c_2.Q(result);
            // A result of 0 from v3.d_2.a for the context and this permission name starts the
            // collectors; any other result hands the same name to extra's a method instead.
            if (v3.d_2.a((Context)this.input, "android.permission.RECORD_AUDIO") == 0) {
               ((CallViewModel)dependency).startCollectors();
            } else {
               ((c.l_2)extra).a("android.permission.RECORD_AUDIO");
            }
            return unit;
         }
         case 1: {
            CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
            u6.c_2.Q(result);
            State state = (State)extra;
            String roomId = ((ChatsUiState)state.getValue()).joinedRoomId;
            // The room callback runs and the state is rewritten only when h8.n_2.A0 returns false
            // for the room id.
            if (!h8.n_2.A0(roomId)) {
               ((Function2)this.input).invoke(roomId, ((ChatsUiState)state.getValue()).joinedRoomName);
               n8.u0_2 stateFlow = ((GroupInvitesViewModel)dependency).mutableState;

               Object value;
               // Repeats the read and the h call with a fresh copy until h returns true. The copy
               // takes defaults for its first five fields (mask 31) and sets the last two to empty
               // strings.
               do {
                  value = stateFlow.getValue();
               } while(!stateFlow.h(value, ChatsUiState.copy$default((ChatsUiState)value, null, null, null, null, "", "", 31)));
            }
            return unit;
         }
         case 2: {
            CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
            u6.c_2.Q(result);
            State state = (State)extra;
            List boardSizes = GameTableScreenKt.boardSizes;
            // The id is read before uiState is rewritten, so the callback below receives the value
            // from before the rewrite.
            String rematchTableId = ((GameTableUiState)state.getValue()).rematchTableId;
            if (!h8.n_2.A0(rematchTableId)) {
               n8.u0_2 uiState = ((GameViewModel)this.input).uiState;

               Object value;
               do {
                  value = uiState.getValue();
               } while(!uiState.h(value, GameTableUiState.copy$default((GameTableUiState)value, null, null, null, false, null, 0, null, null, "", false, 3071)));

               ((Function1)dependency).invoke(rematchTableId);
            }
            return unit;
         }
         case 3: {
            CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
            u6.c_2.Q(result);
            Iterable transitions = (Set)((State)this.input).getValue();
            c5.z_2 navigator = (d5.o_2)dependency;
            androidx.compose.runtime.snapshots.a0_2 disposed = (androidx.compose.runtime.snapshots.a0_2)extra;
            // For each entry in the set, c is called on navigator.b() only when the entry is in
            // neither the list held by navigator.b().e.h nor the disposed collection; entries
            // found in either are left alone.
            for (c5.d_2 entry : (Iterable<c5.d_2>)transitions) {
               if (!((List)((n8.u0_2)navigator.b().e.h).getValue()).contains(entry) && !disposed.contains(entry)) {
                  navigator.b().c(entry);
               }
            }
            return unit;
         }
         default: {
            CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
            u6.c_2.Q(result);
            // input is the scope that create stored for this kind.
            k8.b0_2 scope = (k8.b0_2)this.input;
            k8.c0_2 start = k8.c0_2.DEFAULT;
            l2.a0_2 textValue = (l2.a0_2)dependency;
            k0.s0_2 textState = (k0.s0_2)extra;
            // The two k8.e0_2.z calls share the same text value and state and differ only in the
            // selector, 1 or 2, given to k0.v_2; the second call's result becomes the body's
            // result.
            k8.e0_2.z(scope, null, new k0.v_2(textValue, textState, null, 1), 1);
            return k8.e0_2.z(scope, null, new k0.v_2(textValue, textState, null, 2), 1);
         }
      }
   }

   /**
    * Leaves input unset; create fills it with the scope before invokeSuspend reads it.
    */
   public ScreenEffectCoroutine(l2.a0_2 textValue, k0.s0_2 textState, Continuation continuation) {
      super(2, continuation);
      this.kind = 4;
      this.dependency = textValue;
      this.extra = textState;
   }
}
