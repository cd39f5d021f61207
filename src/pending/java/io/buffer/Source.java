/*
 * Contract for a closeable byte source that reads into a Buffer under a Timeout.
 */
package io.buffer;

import java.io.Closeable;

public interface Source extends Closeable {
    long read(Buffer sink, long byteCount);

    Timeout timeout();
}
