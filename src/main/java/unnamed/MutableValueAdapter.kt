/*
 * Writes each changed value into the parent's latestValue holder, replacing the previous one.
 */
package unnamed

class MutableValueAdapter(
    val parent: LazyListStateItemParent
) : ValueListener {
    override fun onValueChanged(newValue: NodeCoordinates) {
        parent.latestValue.value = newValue
    }
}
