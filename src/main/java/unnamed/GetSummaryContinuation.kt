/*
 * A suspend call that returns the owner's summary, always passing false to getSummary.
 */
package unnamed

class GetSummaryContinuation(private val owner: ReviewSummaryRepository) : SuspendCall() {
    override suspend fun invokeSuspend() = owner.getSummary(false)
}
