/*
 * Walks the children of a source group and wraps each one. A location reference becomes a
 * GroupEntry bound to the table's write count, which is captured once at construction. A nested
 * group becomes a KeyedIterable whose accessor pairs the path with that child's index. Any other
 * child, including calling next when there are no children, raises an internal error.
 */
package unnamed

class GroupIterator(
    val table: SlotStore,
    val parentGroup: Int,
    val group: SourceGroup,
    val path: GroupPath,
) : Iterator<Any?> {
    var position: Int = 0
    val endIndex = table.writeCount

    override fun hasNext(): Boolean {
        val children = group.children

        return children != null && position < children.size
    }

    override fun next(): Any? {
        val children = group.children
        val current = if (children != null) {
            children[position++]
        } else {
            null
        }
        return when (current) {
            is LocationRef -> {
                GroupEntry(
                    table,
                    current.location,
                    endIndex
                )
            }
            is SourceGroup -> {
                // position was already advanced past this child, so subtracting one gives the
                // child's own index; for example, the first child gets id 0.
                val id = position - 1
                KeyedIterable(
                    table,
                    parentGroup,
                    current,
                    SlotAccessor(path, id)
                )
            }
            else -> {
                failInternalError("Unexpected group information structure")
            }
        }
    }
}
