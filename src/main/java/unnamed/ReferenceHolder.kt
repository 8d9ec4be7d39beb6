/*
 * Pairs a listener with an observed state that starts null and can be swapped atomically.
 */
package unnamed

import java.util.concurrent.atomic.AtomicReference

internal class ReferenceHolder<T : Any>(
    val source: FileEventListener<T>
) {
    val currentRef = AtomicReference<ObservedState<T>?>(null)
}
