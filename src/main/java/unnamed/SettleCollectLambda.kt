/*
 * Adapts the block to take the reader alone, running it with the state's drag scope as receiver.
 */
package unnamed

class SettleCollectLambda(
    val viewModel: ObservableState<Any>,
    val block: suspend SettleDragScope.(ValueReader<Any>) -> Unit
) : suspend (ValueReader<Any>) -> Unit {
    override suspend fun invoke(reader: ValueReader<Any>) {
        block(viewModel.dragScope, reader)
    }
}
