/*
 * Runs a one-shot effect for a call screen. When the session is incoming and auto-request is on,
 * it marks the shared requested flag and calls CallScreenUi.requestCameraThenAct with the Request
 * action. The requested flag is a MutableState shared with the composition, so once it is set,
 * later runs of the effect stop early. invoke builds a fresh instance through create and runs
 * invokeSuspend on it once.
 */
package app.ui.screens;

import android.content.Context;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import app.vicinity.ui.CallUiState;
import app.vicinity.ui.CallViewModel;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class AccessRequestCoroutine extends SuspendLambda implements Function2 {
   public final CallViewModel session;
   public final boolean autoRequest;
   /**
    * Shared guard: read before requesting and set to true just before the request, so it stays
    * true for every later run until something else resets it.
    */
   public final MutableState requestedFlag;
   public final State permissionState;
   public final Context appContext;
   public final c.l_2 launcher;
   public final MutableState requestFlagState;

   public AccessRequestCoroutine(CallViewModel session, boolean autoRequest, MutableState requestedFlag, State permissionState, Context appContext, c.l_2 launcher, MutableState requestFlagState, Continuation continuation) {
      super(2, continuation);
      this.session = session;
      this.autoRequest = autoRequest;
      this.requestedFlag = requestedFlag;
      this.permissionState = permissionState;
      this.appContext = appContext;
      this.launcher = launcher;
      this.requestFlagState = requestFlagState;
   }

   @Override
   public final Continuation create(Object value, Continuation continuation) {
      // The value argument is ignored; the copy carries only the captured fields and the new
      // continuation.
      return new AccessRequestCoroutine(this.session, this.autoRequest, this.requestedFlag, this.permissionState, this.appContext, this.launcher, this.requestFlagState, continuation);
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      AccessRequestCoroutine coroutine = (AccessRequestCoroutine)this.create((k8.b0_2)scope, (Continuation)continuation);
      Unit unit = Unit.INSTANCE;
      // The result of invokeSuspend is discarded, so callers always get Unit back.
      coroutine.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      u6.c_2.Q(result);
      CallViewModel session = this.session;
      // Both conditions are required; an outgoing session or autoRequest set to false ends the run
      // with nothing changed.
      if (session.incoming && this.autoRequest) {
         MutableState requestedFlag = this.requestedFlag;
         if (!(Boolean)requestedFlag.getValue()) {
            State permissionState = this.permissionState;
            // Only request once, and not while video is active or an answer is pending.
            if (!((CallUiState)permissionState.getValue()).videoActive && !((CallUiState)permissionState.getValue()).awaitingVideoAnswer) {
               // Set before the request rather than after, so a rerun of this effect finds the
               // flag true and stops at the check above.
               requestedFlag.setValue(Boolean.TRUE);
               MutableState requestFlagState = this.requestFlagState;
               CallAction action = CallAction.Request;
               CallScreenUi.requestCameraThenAct(this.appContext, this.launcher, session, requestFlagState, action);
            }
         }
      }

      return Unit.INSTANCE;
   }
}
