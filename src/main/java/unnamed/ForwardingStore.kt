/*
 * Wraps another file system and forwards each operation to it, with two changes: listings come
 * back sorted, and metadata that has a symlink target is rebuilt as a new FileMetadata with the
 * same fields. Only sink stays open to subclasses; every other operation shown here is final.
 */
package unnamed

abstract class ForwardingStore(
    val delegate: FileSystemType,
) : FileSystemType() {
    /**
     * Returns null when the delegate has no metadata for the path, and passes metadata without a
     * symlink target through unchanged.
     */
    final override fun metadata(path: FilePath) =
        delegate.metadata(path)?.let { metadata ->
            if (metadata.symlinkTarget == null) {
                metadata
            } else {
                // Fresh copy of the metadata that keeps its symlink target
                FileMetadata(
                    isRegularFile = metadata.isRegularFile,
                    isDirectory = metadata.isDirectory,
                    symlinkTarget = metadata.symlinkTarget,
                    size = metadata.size,
                    createdAtMillis = metadata.createdAtMillis,
                    lastModifiedAtMillis = metadata.lastModifiedAtMillis,
                    lastAccessedAtMillis = metadata.lastAccessedAtMillis,
                    extras = metadata.extras,
                )
            }
        }

    final override fun list(path: FilePath): List<FilePath> = delegate.list(path).sorted()

    final override fun source(file: FilePath) = delegate.source(file)

    override fun sink(
        file: FilePath,
        mustCreate: Boolean,
    ) = delegate.sink(file, mustCreate)

    final override fun appendingSink(file: FilePath) = delegate.appendingSink(file)

    final override fun createDirectory(dir: FilePath) = delegate.createDirectory(dir)

    final override fun atomicMove(
        source: FilePath,
        target: FilePath,
    ) = delegate.atomicMove(source, target)

    final override fun delete(path: FilePath) = delegate.delete(path)

    final override fun openReadOnly(file: FilePath) = delegate.openReadOnly(file)

    final override fun openReadWrite(file: FilePath) = delegate.openReadWrite(file)

    /**
     * Prints the concrete subclass name around the delegate's own text, as in Name(delegate).
     */
    final override fun toString() = "${this::class.simpleName}($delegate)"

    final override fun close() {
        delegate.close()
    }
}
