package unnamed

internal class CloseOnCompleteLambda(
    private val owner: DataStoreImpl<Any?>,
) : (Throwable?) -> Unit {

    /**
     * A non-null throwable becomes the final state. A normal completion leaves the state
     * unchanged.
     */
    override fun invoke(throwable: Throwable?) {
        throwable?.let {
            owner.stateHolder.tryUpdate(FinalState(throwable))
        }

        // Only close the connection if it was ever opened.
        if (owner.connectionDelegate.isInitialized()) {
            owner.connectionDelegate.value.close()
        }
    }
}
