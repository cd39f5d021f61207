/*
 * Counted handle over a file. sourceAt opens a FileHandleSource at an offset and counts it, size
 * reports the length, and close marks the handle closed. In this class, closed and openCount are
 * read and written only while lock is held, and the subclass hooks fileSize and releaseResources
 * run after the lock is released.
 */
package io.buffer;

import java.io.Closeable;
import java.io.IOException;
import java.util.concurrent.locks.ReentrantLock;

public abstract class FileHandle implements Closeable {
    public boolean closed;
    public int openCount;

    public final ReentrantLock lock = new ReentrantLock();

    public abstract long fileSize() throws IOException;

    public abstract int readAt(long fileOffset, byte[] array, int arrayOffset, int byteCount);

    public abstract void releaseResources();

    @Override
    public final void close() {
        ReentrantLock reentrantLock = this.lock;
        reentrantLock.lock();
        try {
            // A second close returns here, so this method reaches releaseResources at most once.
            if (this.closed) {
                return;
            }
            this.closed = true;
            // Resources are released only once no opened source remains.
            if (this.openCount != 0) {
                return;
            }
        } finally {
            reentrantLock.unlock();
        }
        // This runs outside the lock but after closed is set, so sourceAt rejects any new source
        // from that point.
        releaseResources();
    }

    public final FileHandleSource sourceAt(long fileOffset) {
        ReentrantLock reentrantLock = this.lock;
        reentrantLock.lock();
        try {
            if (this.closed) {
                throw new IllegalStateException("closed".toString());
            }
            // openCount rises only after the closed check passes; a closed handle throws
            // IllegalStateException instead.
            this.openCount++;
        } finally {
            reentrantLock.unlock();
        }
        return new FileHandleSource(this, fileOffset);
    }

    public final long size() throws IOException {
        ReentrantLock reentrantLock = this.lock;
        reentrantLock.lock();
        try {
            if (this.closed) {
                throw new IllegalStateException("closed".toString());
            }
        } finally {
            reentrantLock.unlock();
        }
        // The closed check is made under the lock, but fileSize itself runs outside it.
        return fileSize();
    }
}
