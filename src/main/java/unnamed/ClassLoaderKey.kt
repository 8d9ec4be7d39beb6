/*
 * Map key for a class loader that is held weakly and compared by the identity of the loader it
 * refers to.
 */
package unnamed

import java.lang.ref.WeakReference

class ClassLoaderKey(loader: ClassLoader) {
    val loaderRef = WeakReference(loader)
    /**
     * The hash is captured at construction, so it stays fixed after the loader is collected.
     */
    val identityHash = System.identityHashCode(loader)

    override fun equals(other: Any?): Boolean = other is ClassLoaderKey && loaderRef.get() === other.loaderRef.get()

    override fun hashCode(): Int = identityHash

    override fun toString(): String = loaderRef.get()?.toString() ?: "<null>"
}
