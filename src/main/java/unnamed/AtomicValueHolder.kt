/*
 * Holds a single nullable value in an AtomicReference, initially null.
 */
package unnamed

import java.util.concurrent.atomic.AtomicReference

class AtomicValueHolder<V> {

    val value = AtomicReference<V?>()

}
