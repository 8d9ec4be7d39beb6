/*
 * Holds a jgd listener, a lock object and a pending list.
 */
package unnamed

import java.util.ArrayList

class SynchronizedBuffer<T> {
    @JvmField
    var listener: jgd? = null

    @JvmField
    var lock: Any = Any()

    @JvmField
    val pending = ArrayList<Any?>()
}
