/*
 * Sets the shared paging state to Inactive.
 */
package unnamed

import st.babyli.babylist.model.PagingDataResult

class ResetPagingStateLambda(private val stateHolder: PagingViewModel<Any>) {

    public final suspend fun invoke(): Unit {
        val state = stateHolder.mutableState
        var current: Any?
        do {
            current = state.getValue()
        } while (!state.compareAndSet(current, PagingDataResult.Inactive.INSTANCE))
    }

}
