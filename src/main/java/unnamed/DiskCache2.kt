/*
 * Declares a cache contract. Keys open an Editor or a Snapshot; a Snapshot exposes metadata and
 * data Paths and can reopen an Editor. An Editor can open a Snapshot or abort. Config holds fixed
 * defaults.
 */
package unnamed

import kotlin.coroutines.EmptyCoroutineContext
import retrofit2.http.Path

public interface DiskCache2 {
    public fun openEditor(key: String): RealDiskCache.Editor?

    public fun openSnapshot(key: String): RealDiskCache.Snapshot?

    public val fileSystem: FileSystem

    public class Config {
        @JvmField
        public val fileSystem = FileSystem.SYSTEM
        @JvmField
        public val cleanupRatio: Double = 0.02
        /**
         * 10485760 is 10 × 1024 × 1024 and 262144000 is 250 × 1024 × 1024.
         */
        @JvmField
        public val maxSize: Long = 10485760L
        @JvmField
        public val ceilingSize: Long = 262144000L
        @JvmField
        public val dispatcher: EmptyCoroutineContext = EmptyCoroutineContext
    }

    public interface Editor {

        public fun openSnapshot(): RealDiskCache.Snapshot

        public fun abort()

    }

    public interface Snapshot : AutoCloseable {

        public fun openEditor(): RealDiskCache.Editor

        public val metadata: Path

        public val data: Path

    }
}
