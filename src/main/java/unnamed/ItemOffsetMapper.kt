/*
 * Maps an index to an ElapsedTime built from the size the provider reports for the item at that
 * index; an index outside items throws.
 */
package unnamed

class ItemOffsetMapper(
    private val sizeProvider: ComposeLambda32,
    private val items: List<Any?>
) : (sw9, Int) -> ElapsedTime {
    override fun invoke(scope: sw9, index: Int): ElapsedTime {
        val item = items[index]
        val size = sizeProvider.invoke(scope, index, item).value
        return ElapsedTime(size)
    }
}
