package com.ixverix.vicinity.data;

import n8.d0_2;
import n8.f0_2;
import n8.h0_2;
import n8.k0_2;
import n8.l0_2;

/**
 * Reports go in through _events, and collectors read them from events.
 */
public final class ScreenshotBus {

    public static final ScreenshotBus INSTANCE;

    public static final int $stable = 8;

    private static final h0_2 events;

    private static final d0_2 _events = l0_2.a(4, 5, null);

    static {
        INSTANCE = new ScreenshotBus();
        events = new f0_2((k0_2) _events);
    }

    private ScreenshotBus() {
    }

    public final h0_2 getEvents() {
        return events;
    }

    public final void report() {
        // Each report emits the current wall-clock time in milliseconds.
        _events.a(System.currentTimeMillis());
    }
}
