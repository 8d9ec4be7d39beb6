/*
 * Gets a path from the storage holder's producePath, rejects it unless it is absolute, and returns
 * it parsed again from its UTF-8 bytes.
 */
package unnamed

class AbsolutePathLambda(val storage: StorageHolder<Any>) : Function0<Any> {
    override fun invoke(): Any {
        val producePath: PathProducer = storage.producePath
        // The cast throws ClassCastException if producePath returns anything other than a
        // StoragePath.
        val absolutePath = producePath.invoke() as StoragePath

        // A root length of -1 means the path is not absolute
        check(rootLength(absolutePath) != -1) {
            "OkioStorage requires absolute paths, but did not get an absolute path from " +
                "producePath = $producePath, instead got $absolutePath"
        }

        return StoragePath.parse(absolutePath.bytes.asUtf8(), true)
    }
}
