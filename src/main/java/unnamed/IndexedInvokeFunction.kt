/*
 * Adapts a stored callback into a function of a numeric index. Kind 0 passes both the index and
 * the item at that index, and every other kind passes only the item.
 */
package unnamed

class IndexedInvokeFunction(val callback: Function<*>,
    val items: List<*>,
    val kind: Int,
) : Function1<Any?, Any?> {
    override fun invoke(index: Any?): Any? {
        val i = (index as Number).toInt()
        return when (kind) {
            0 -> {
                (callback as IndexedItemBlock).invoke(
                    i,
                    items[i]
                )
            }
            else -> {
                (callback as PropertyGetter).invoke(
                    items[i]
                )
            }
        }
    }
}
