/*
 * Reruns the block for each reader the state yields, then settles on the value at the current
 * progress.
 */
package unnamed

class SettleValueLambda(
    val viewModel: ObservableState<Any>,
    val block: suspend SettleDragScope.(ValueReader<Any>) -> Unit
) : suspend () -> Unit {
    override suspend fun invoke() {
        // Restarts the block whenever the reader changes.
        StateCollector.collect(
            { viewModel.reader },
            SettleCollectLambda(viewModel, block)
        )
        with(viewModel) {
            val reader = reader
            val candidate = reader.valueAt(progress.readFloat())
            // Accepts only when the candidate's progress is within 0.5 of the current progress and
            // the filter passes; progress 2.3 against 2.0 differs by 0.3, so it settles.
            if (candidate != null && Math.abs(
                    progress.readFloat() - viewModel.reader.toProgress(
                        candidate
                    )
                ) < 0.5f && filter(candidate)
            ) {
                valueState.value = candidate
                onSettled(candidate)
            }
        }
    }
}
