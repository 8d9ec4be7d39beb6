/*
 * Keeps the locals that ClassifierHolder.search holds across a suspension and calls search again
 * on resume. Before that call it stores the result and sets the top bit of label, passing null,
 * zero and null as the other arguments.
 */
package unnamed

import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Continuation state for [ClassifierHolder.search].
 */
internal class SearchContinuation(
    private val owner: ClassifierHolder,
    completion: ContinuationImpl,
) : kotlin.coroutines.jvm.internal.ContinuationImpl(completion) {
    var text: CharSequence? = null
    var cursor: Any? = null
    var source: ClassifierScope? = null
    var offset: Long = 0L
    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        this.label = this.label or Int.MIN_VALUE
        return owner.search(null, 0L, null, this)
    }
}
