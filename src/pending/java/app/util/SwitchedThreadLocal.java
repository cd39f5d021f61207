/*
 * Gives each thread its own lazily built value, chosen by kind: a Random, Boolean.FALSE, a
 * DecimalFormat, a new k_2, or, for any other kind, an s0_2 built from this thread's Choreographer
 * and a handler on its Looper.
 */
package app.util;

import android.os.Handler;
import android.os.Looper;
import android.view.Choreographer;

import io.sentry.config.a_2;
import io.sentry.util.k_2;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;
import java.util.Random;

import s2.s0_2;

public final class SwitchedThreadLocal extends ThreadLocal {

    // Selects which per-thread value initialValue() creates
    public final int kind;

    public SwitchedThreadLocal(int i) {
        this.kind = i;
    }

    @Override // java.lang.ThreadLocal
    public final Object initialValue() {
        switch (this.kind) {
            case 0:
                return new Random();
            case 1:
                return Boolean.FALSE;
            case 2:
                DecimalFormatSymbols symbols = DecimalFormatSymbols.getInstance(Locale.ROOT);
                // Locale.ROOT keeps the separator a dot on every device locale; the pattern prints
                // up to 16 fraction digits and drops trailing zeros, so 2.5 prints as "2.5" and
                // 3.0 as "3".
                return new DecimalFormat("#.################", symbols);
            case 3:
                return new k_2();
            default:
                Object ignored = s0_2.r;
                Choreographer choreographer = Choreographer.getInstance();
                Looper looper = Looper.myLooper();
                // Looper.myLooper is null on a thread that never prepared a Looper, so asking for
                // this value there throws.
                if (looper == null) {
                    throw new IllegalStateException("no Looper on this thread");
                }
                Handler handler = a_2.s(looper);
                s0_2 dispatcher = new s0_2(choreographer, handler);
                return dispatcher.plus(dispatcher.q);
        }
    }
}
