/*
 * Wraps a removed list item and prints it as Removed[item].
 */
package unnamed

class Removed(
    val item: ListItem,
) {
    override fun toString(): String = "Removed[$item]"
}
