/*
 * Flow collector that splits each emitted pair and calls the action with its first and second
 * values, once per emission.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

internal class IntPairEmitter(
    private val action: (Int, Int) -> Unit
) : FlowCollector<Pair<Int, Int>> {

    override suspend fun emit(value: Pair<Int, Int>) {
        val firstOffset = value.first
        val secondOffset = value.second
        action(firstOffset, secondOffset)
    }
}
