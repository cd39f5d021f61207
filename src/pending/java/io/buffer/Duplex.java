/*
 * Pairs a Sink and a Source that share one cancel() operation.
 */
package io.buffer;

public interface Duplex {
    void cancel();

    Sink getSink();

    Source getSource();
}
