/*
 * Wraps a DiskLruStore so callers read and edit entries by arbitrary strings, each hashed to a
 * store key. Editors and snapshots wrap the store's handles and can switch into each other. An
 * editor commits and reads back its entry, and a snapshot closes and opens an editor on the same
 * key, each switch under the store's lock.
 */
package unnamed

import kotlin.coroutines.CoroutineContext

class DiskCache(maxSize: Long,
                override val fileSystem: FileSystemType,
                directory: FileHandle,
                context: CoroutineContext
) : DiskCache2 {

    override fun openEditor(string: String): Editor?  {
        // Any string maps to the hex SHA-256 of its UTF-8 bytes, always 64 characters, which gives
        // a fixed-length key.
        val hash = Digest.encodeUtf8(string).digest("SHA-256").hex()

        // When the store gives no editor for this key, null is returned to the caller.
        val entry = cache.edit(hash) ?: return null

        return Editor(entry)
    }

    class Editor(private val entry: EditorHandle) : DiskCache2.Editor {

        override fun abort() {
            return entry.complete(false)
        }

        override fun openSnapshot(): Snapshot? {
            return entry.run {

                owner.run {
                    // Commit and read-back happen under one lock, so both act on the same entry
                    // state.
                    synchronized(lock) {
                        complete(true)

                        get(entry.key)
                    }
                }
            }?.let(::Snapshot)
        }
    }

    override fun openSnapshot(string: String): Snapshot? {
        val hash = Digest.encodeUtf8(string).digest("SHA-256").hex()

        val snapshot = cache[hash]?.let(::Snapshot)

        return snapshot
    }

    class Snapshot(private val snapshot: SnapshotHandle) : DiskCache2.Snapshot {

        override fun close() {
            snapshot.close()
        }

        /**
         * files[0] holds the metadata and files[1] the data; once the snapshot is closed, both
         * getters log an error and return null.
         */
        override fun getMetadata(): FileHandle? =
            if (!snapshot.closed) snapshot.entry.files[0] else {
                Logger4.error("snapshot is closed")

                null
            }

        override fun getData(): FileHandle? =
            if (!snapshot.closed) snapshot.entry.files[1] else {
                Logger4.error("snapshot is closed")

                null
            }

        override fun openEditor(): Editor? {
            val handle = snapshot

            return handle.owner.run {
                // The snapshot is closed before edit is called, inside the same lock.
                synchronized(lock) {
                    handle.close()
                    edit(handle.entry.key)
                }
            }?.let(::Editor)
        }
    }

    private val cache = DiskLruStore(maxSize, fileSystem, directory, context)
}
