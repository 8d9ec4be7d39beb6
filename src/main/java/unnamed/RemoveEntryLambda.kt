/*
 * Removes the holder's decoded path from the shared active entries while holding entriesLock.
 */
package unnamed

class RemoveEntryLambda(val holder: StorageHolder<Any?>) : Function0<Unit> {

    override fun invoke() {
        synchronized(StorageHolder.entriesLock) {
            val path = holder.resolvedPath.value.encoded.decodeText()
            StorageHolder.activeEntries.remove(path)
        }
    }
}
