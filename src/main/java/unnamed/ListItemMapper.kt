/*
 * Function from an index to the transformed item at that position; out-of-range indices throw from
 * List.get.
 */
package unnamed

class ListItemMapper(
    val transform: MappingLambda,
    val items: List<Any?>,
) : (Int) -> Any? {

    override fun invoke(index: Int): Any? = items[index].let(transform)
}
