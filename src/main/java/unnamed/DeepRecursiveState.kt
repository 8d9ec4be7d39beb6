/*
 * Keeps the locals that KeyedTraversal.search holds across a suspension and re-enters search on
 * resume. invokeSuspend stores the result and sets the top bit of label, then calls search with a
 * null first argument and this state.
 */
package unnamed

import kotlin.coroutines.jvm.internal.BaseContinuationImpl

/**
 * Continuation state for [KeyedTraversal.search].
 */
class DeepRecursiveState(
    private val owner: KeyedTraversal,
    completion: BaseContinuationImpl,
) : kotlin.coroutines.jvm.internal.ContinuationImpl(completion) {
    var closure: DeepRecursiveScope<*, *>? = null
    var traversal: KeyedTraversal? = null
    var map: LinkedHashMap<*, *>? = null
    var key: String? = null
    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        this.label = this.label or Int.MIN_VALUE
        return owner.search(null, this)
    }
}
