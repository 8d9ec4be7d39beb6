/*
 * A coroutine context element found under its companion Key, holding a mutable enabled flag that
 * starts false.
 */
package unnamed

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

class FlagContextElement : AbstractCoroutineContextElement(Key) {
    companion object Key : CoroutineContext.Key<FlagContextElement>

    var enabled = false
}
