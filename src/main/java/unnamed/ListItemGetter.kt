/*
 * Reads the list element at a Number index through toInt, then returns null rather than the
 * element.
 */
package unnamed

class ListItemGetter(val list: List<*>) : (Any?) -> Any? {

    override fun invoke(index: Any?): Any? {
        list[(index as Number).toInt()]
        return null
    }
}
