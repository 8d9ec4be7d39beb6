/*
 * A volatile, initially empty soft reference the garbage collector may clear.
 */
package unnamed

import java.lang.ref.SoftReference

class SoftCache<T> {
    @Volatile
    @JvmField
    var ref: SoftReference<T> = SoftReference(null)
}
