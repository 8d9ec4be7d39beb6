package unnamed

/**
 * Synchronously produces the next state from the current one.
 */
interface Reducer<StateT : ReducerState> {
    /**
     * Takes only the current state, so nothing else feeds the result.
     */
    fun reduce(state: StateT): StateT
}
