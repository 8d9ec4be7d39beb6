/*
 * For each item, runs RetryHelper.execute with a page lookup, this index, 0, the state's step
 * times 100, and the spec.
 */
package unnamed

class RetryFetchLambda(
  private val owner: ViewModelScope,
  private val index: Int,
) : suspend (Item) -> Unit {
  override suspend fun invoke(item: Item) {
    RetryHelper.execute(PagerPageLookup(item, owner), index, 0, owner.state.value.step * 100, owner.state.value.spec)
  }
}
