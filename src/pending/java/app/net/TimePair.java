/*
 * Holds two longs; the constructor takes a middle int but never stores it.
 */
package app.net;

public final class TimePair {

    public final long first;
    public final long second;

    public TimePair(long first, int ignored, long second) {
        this.first = first;
        this.second = second;
    }
}
