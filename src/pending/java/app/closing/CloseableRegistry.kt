package app.closing

import java.util.LinkedHashMap
import java.util.LinkedHashSet

/**
 * The closed flag is volatile, so a thread that adds a closeable sees it without taking the lock.
 */
class CloseableRegistry {

    @JvmField
    val closeables: LinkedHashSet<AutoCloseable> = LinkedHashSet()

    @JvmField
    val taggedCloseables: LinkedHashMap<Any, AutoCloseable> = LinkedHashMap()

    @JvmField
    val lock: ActiveCallInfo = ActiveCallInfo()

    @Volatile
    @JvmField
    var closed: Boolean = false

    /**
     * Adds a new {@code AutoClosable} to this registry.  If the registry is already closed, it will
     * immediately be closed.
     *
     * @param closeable The {@code AutoClosable} to be added to the registry.
     * @throws NullPointerException If the {@code closeable} is {@code null}.
     */
    fun addCloseable(closeable: AutoCloseable) {
        if (closed) {
            closeQuietly(closeable)
            return
        }
        // Changes to the set are made only while holding lock.
        synchronized(lock) {
            closeables.add(closeable)
        }
    }

    companion object {
        @JvmStatic
        fun closeQuietly(closeable: AutoCloseable?) {
            // A null is ignored. An Exception from closing is rethrown wrapped in a
            // RuntimeException, and an Error passes through unchanged.
            if (closeable != null) {
                try {
                    ResourceHelpers.closeResource(closeable)
                } catch (e: Exception) {
                    throw RuntimeException(e)
                }
            }
        }
    }
}
