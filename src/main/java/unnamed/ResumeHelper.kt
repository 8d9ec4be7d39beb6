package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * How long the item just added stays the view model's lastItem: the job waits [seconds] seconds and ends
 * (its completion, see ResumeHelperLambda, lets the item go).
 */
class ResumeHelper(private val seconds: Int) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        delay(seconds * 1000L)
    }
}
