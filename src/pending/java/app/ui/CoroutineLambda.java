/*
 * Suspend lambda of arity two whose behaviour is picked by kind: kinds 0 and 2 finish with Unit,
 * and kind 1 yields the Choreographer of the thread that runs it. invoke builds a fresh copy
 * through create and runs that copy's invokeSuspend at once, so each call starts from new state
 * rather than reusing this instance.
 */
package app.ui;

import android.view.Choreographer;

import i7.Unit;

import k8.CoroutineScope;

import x.s1_2;

import y7.Function2;

public final class CoroutineLambda extends o7.SuspendLambda implements Function2 {

    public final int kind;

    public CoroutineLambda(int arity, m7.Continuation completion, int kind) {
        super(arity, completion);
        this.kind = kind;
    }

    @Override
    public final m7.Continuation create(Object value, m7.Continuation completion) {
        switch (this.kind) {
            case 0:
                return new CoroutineLambda(2, completion, 0);
            case 1:
                return new CoroutineLambda(2, completion, 1);
            default:
                return new CoroutineLambda(2, completion, 2);
        }
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        int i = this.kind;
        Unit unit = Unit.a;
        switch (i) {
            case 0:
                // The cast checks that the argument matches this kind (n8.f_2 here, CoroutineScope
                // for kind 1, s1_2 otherwise) and throws ClassCastException on a mismatch.
                CoroutineLambda coroutineLambda = (CoroutineLambda) create((n8.f_2) value, (m7.Continuation) completion);
                coroutineLambda.invokeSuspend(unit);
                return unit;
            case 1:
                // Only kind 1 returns what invokeSuspend produced; kinds 0 and 2 discard that
                // value and return Unit.
                return ((CoroutineLambda) create((CoroutineScope) value, (m7.Continuation) completion)).invokeSuspend(Unit.a);
            default:
                CoroutineLambda coroutineLambda2 = (CoroutineLambda) create((s1_2) value, (m7.Continuation) completion);
                Unit unit3 = Unit.a;
                coroutineLambda2.invokeSuspend(unit3);
                return unit3;
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        int i = this.kind;
        n7.CoroutineSingletons coroutineSingletons = n7.CoroutineSingletons.COROUTINE_SUSPENDED;
        Unit unit = Unit.a;
        switch (i) {
            case 0:
                u6.c_2.Q(result);
                return unit;
            case 1:
                u6.c_2.Q(result);
                // Choreographer.getInstance() belongs to the calling thread and throws
                // IllegalStateException if that thread has no Looper.
                return Choreographer.getInstance();
            default:
                u6.c_2.Q(result);
                return unit;
        }
    }
}
