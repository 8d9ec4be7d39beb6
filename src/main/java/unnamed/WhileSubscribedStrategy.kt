/*
 * Turns subscriber counts into sharing commands. A positive count emits START, and a count of zero
 * emits STOP after a zero delay. The replay-cache reset is emitted only after a further wait of
 * Long.MAX_VALUE. Leading non-START commands are dropped and repeated commands are collapsed.
 */
package unnamed

import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.flow.Flow

/**
 * Starts when the first subscriber appears and stops right away when the last subscriber
 * disappears, keeping the replay cache for good.
 */
public class WhileSubscribedStrategy : ItemPageLoader {
        override fun fetch(
            subscriptionCount: ValueFlow<Int>
        ): Flow<ValueHolder2> {
            val commands = LatestTransformFlow<Int, ValueHolder2>(
                { count ->
                    if (count > 0) {
                        emit(ValueHolder2.START)
                    } else {
                        DelayUtils.delay(0L)
                        emit(ValueHolder2.STOP)
                        DelayUtils.delay(Long.MAX_VALUE)
                        emit(ValueHolder2.STOP_AND_RESET_REPLAY_CACHE)
                    }
                },
                subscriptionCount,
                EmptyCoroutineContext,
                -2,
                OverflowPolicy.SUSPEND,
            )
            // Dropping until START keeps an initial count of zero from emitting STOP before
            // anything started. distinctUntilChanged turns counts of 1, 2 and 3 into a single
            // START.
            return FlowOperators.distinctUntilChanged(
                DropWhileFlow(commands) { it != ValueHolder2.START }
            )
        }

        override fun equals(other: Any?): Boolean = other is WhileSubscribedStrategy

        /**
         * Combines the zero stop delay and the Long.MAX_VALUE replay wait used above; equals
         * treats every instance as equal, so the hash is constant.
         */
        override fun hashCode(): Int = 0L.hashCode() * 31 + Long.MAX_VALUE.hashCode()

        override fun toString(): String {
            // The list is empty, so this prints SharingStarted.WhileSubscribed().
            val result = buildList<String>(2) {}
            return "SharingStarted.WhileSubscribed(${result.joinToString()})"
        }
}
