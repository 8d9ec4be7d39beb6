/*
 * Looks up the item at the given index, which throws if the index is out of range, and always
 * returns null.
 */
package unnamed

class ListItemGetter3(val items: MutableList<Group>) :
    Function1<Int, Nothing?> {
    override fun invoke(parameters: Int): Nothing? {
        items[parameters]
        return null
    }
}
