/*
 * Yields the fixed result when the predicate accepts the input; otherwise it returns null.
 */
package unnamed

class FilteredResultLambda(
    val predicate: FilterPredicate,
    val result: FilterResult
) : (FilterInput) -> FilterResult? {

    override fun invoke(input: FilterInput): FilterResult? {
        return if (predicate.invoke(input) as Boolean) result else null
    }
}
