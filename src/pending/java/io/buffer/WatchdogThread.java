/*
 * Thread that either runs a supplied Runnable or, when built with only a name, serves as the
 * AsyncTimeout watchdog. The watchdog loop takes AsyncTimeout.lock, asks
 * ActiveCallInfo.awaitTimeout() for a timeout, calls timedOut() on it after the lock is released,
 * and stops once the idle sentinel is returned.
 */
package io.buffer;

import java.util.concurrent.locks.Lock;

public final class WatchdogThread extends Thread {

    public final int kind;

    public WatchdogThread(Runnable runnable, String name) {
        super(runnable, name);
        // Kind 1 makes run() defer to Thread.run, which executes the Runnable.
        this.kind = 1;
    }

    @Override
    public void run() {
        // Kind 0 is the timeout watchdog; any other kind runs the given Runnable.
        switch (this.kind) {
            case 0:
                while (true) {
                    // An interrupt during the wait is swallowed and the loop goes on, so only the
                    // idle sentinel ends it.
                    try {
                        AsyncTimeout timeout;
                        AsyncTimeout.Companion.getClass();
                        Lock lock = AsyncTimeout.lock;
                        lock.lock();
                        try {
                            AsyncTimeout.Companion.getClass();
                            timeout = ActiveCallInfo.awaitTimeout();
                            AsyncTimeout.Companion.getClass();
                            // Reaching the idle sentinel ends the watchdog.
                            if (timeout == AsyncTimeout.idleSentinel) {
                                AsyncTimeout.Companion.getClass();
                                AsyncTimeout.idleSentinel = null;
                                return;
                            }
                        } finally {
                            lock.unlock();
                        }
                        // timedOut runs outside the lock, so its work does not hold up other
                        // threads that need AsyncTimeout.lock; a null result simply loops again.
                        if (timeout != null) {
                            timeout.timedOut();
                        }
                    } catch (InterruptedException ignored) {
                    }
                }
            default:
                super.run();
                return;
        }
    }

    public WatchdogThread(String name) {
        super(name);
        // Kind 0 selects the watchdog loop in run().
        this.kind = 0;
    }
}
