/*
 * Feeds back-gesture events into a channel that is paired with a job made from the given scope.
 * o() builds a fresh channel and job for a predictive gesture, n() forwards each event, m() closes
 * the channel to end the stream, and l() cancels both. channel, job and predictiveBack are state
 * shared by all of these methods, and every path through l() resets them together.
 */
package app.ui;

import b.i0_2;

import java.util.concurrent.CancellationException;

import k8.CoroutineScope;
import k8.Job;
import k8.e0_2;
import k8.u1_2;

import m8.f0_2;

import y7.Function2;

public final class BackGestureHandler extends d.b_2 {

    public final CoroutineScope scope;

    /**
     * The default is a kind-0 CoroutineLambda, whose suspend body just returns Unit.
     */
    public Function2 onBack = new CoroutineLambda(2, (m7.Continuation) null, 0);

    /**
     * job and channel are both null whenever no back handling is in progress; l() restores that
     * state.
     */
    public u1_2 job;

    public m8.n_2 channel;

    // Set while the back handling was started through o().
    public boolean predictiveBack;

    public BackGestureHandler(CoroutineScope scope, PredictiveBackHandlerInfo info) {
        super(info);
        this.scope = scope;
    }

    // Cancels the running back handling and resets its state.
    @Override
    public final void l() {
        m8.n_2 channel = this.channel;
        if (channel != null) {
            channel.h(true, new CancellationException("onBack cancelled"));
        }
        Job job = this.job;
        if (job != null) {
            job.cancel((CancellationException) null);
        }
        this.channel = null;
        this.job = null;
        this.predictiveBack = false;
    }

    // Closes the event channel, launching the handler first when none is running.
    @Override
    public final void m() {
        // A channel opened by o() is kept and closed below; any other leftover channel is
        // cancelled first so a fresh one is built.
        if (this.channel != null && !this.predictiveBack) {
            l();
        }
        // With nothing in progress, for example a plain back press with no earlier o(), a channel
        // and job are created only to be closed at once.
        if (this.channel == null) {
            this.predictiveBack = false;
            this.channel = u6.c_2.b(-2, 4, m8.BufferOverflow.SUSPEND);
            this.job = e0_2.z(this.scope, null, new a1.j(this, null, 7), 3);
        }
        m8.n_2 channel = this.channel;
        if (channel != null) {
            channel.close((CancellationException) null);
        }
        this.predictiveBack = false;
    }

    @Override
    public final void n(b.a_2 event) {
        // Events that arrive while no channel exists are dropped.
        f0_2 channel = this.channel;
        if (channel != null) {
            channel.trySend_JP2dKIU(event);
        }
    }

    @Override
    public final void o() {
        // Earlier handling is cancelled first, so a new gesture never shares a channel or job with
        // an old one.
        l();
        // When super.k() is false nothing is started, and channel and job stay null after the
        // reset.
        if (super.k()) {
            this.predictiveBack = true;
            this.channel = u6.c_2.b(-2, 4, m8.BufferOverflow.SUSPEND);
            this.job = e0_2.z(this.scope, null, new a1.j(this, null, 7), 3);
        }
    }

    public final void updateEnabled(boolean enabled) {
        // Disabling cancels handling only while a job exists and job.g() is false; the enabled
        // value is then passed to a and b either way.
        if (!enabled && super.k()) {
            Job job = this.job;
            if (job != null && !job.g()) {
                l();
            }
        }
        ((i0_2) this.a).f(enabled);
        ((d.a_2) this.b).f(enabled);
    }
}
