/*
 * Wraps a list as a one-argument function that takes a numeric index and reads that list element.
 */
package unnamed

class ListIndexAccessor(val kind: Int, val list: List<*>) : Function1<Any?, Any?> {

    override fun invoke(index: Any?): Any? {
        when (kind) {
            0 -> {
                // A non-Number argument throws ClassCastException, and an index outside the list
                // throws IndexOutOfBoundsException.
                val position = (index as Number).toInt()
                list[position]
            }
            else -> {
                val position = (index as Number).toInt()
                list[position]
            }
        }
        // Both kind branches perform the same read, and the call returns null.
        return null
    }
}
