/*
 * Returns the entry at an index of items. The index is truncated to Int, so 2.7 reads index 2.
 */
package unnamed

class ListElementGetter(
    owner: ArgumentSource,
    private val items: StringResource
) : Function1<Number, Argument.Entry> {
    override fun invoke(index: Number): Argument.Entry = items[index.toInt()] as Argument.Entry
}
