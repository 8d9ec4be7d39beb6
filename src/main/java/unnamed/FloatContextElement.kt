package unnamed

import kotlin.coroutines.CoroutineContext

/**
 * This is a [CoroutineContext.Element] for floats
 */
interface FloatContextElement : CoroutineContext.Element {

    // Define a key for this element, which can be used to retrieve it from the context.
    override val key: CoroutineContext.Key<*>
        get() = Key

    /**
     * Every implementation shares the Key companion, so a context holds at most one such element.
     */
    fun getScale(): Float

    // A companion object that holds the key for this element.
    companion object Key : CoroutineContext.Key<FloatContextElement>
}
