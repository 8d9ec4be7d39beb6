/*
 * Records the throwable a computation ended with, plus a handled flag kept as a volatile int so
 * that a shared field updater can change it atomically.
 */
package unnamed

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater

public open class CompletedExceptionally(@JvmField public val cause: Throwable, handled: Boolean) {
    // updated through handledUpdater, which looks the field up by this name
    @Volatile
    private var `_handled$volatile`: Int = if (handled) 1 else 0

    override fun toString(): String {
        return "${javaClass.getSimpleName()}[$cause]"
    }

    /**
     * One updater is created for the class and shared by every instance.
     */
    public companion object {
        @JvmField
        public val handledUpdater: AtomicIntegerFieldUpdater<CompletedExceptionally> =
            AtomicIntegerFieldUpdater.newUpdater(CompletedExceptionally::class.java, "_handled\$volatile")
    }
}
