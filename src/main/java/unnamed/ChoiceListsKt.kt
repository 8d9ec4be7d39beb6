package unnamed

@JvmField
val preferredIds: List<Int> = listOf(2, 1, 3, 7)

@JvmField
val fallbackIds: List<Int> = listOf(4, 1, 2, 3)

/**
 * Returns the first item in this list whose type matches an id of [ids], trying the ids in order,
 * or the first item when none matches. Returns null when the list is empty.
 */
fun <T : ContactInfo> List<T>.findMatchingItem(ids: List<Number>): T? {
    val items = this
    if (items.isEmpty()) return null
    for (id in ids) {
        val typeId = id.toInt()
        // The order of ids wins over item order; ids [2, 1] return the first type-2 item even when
        // a type-1 item comes earlier.
        val match = items.firstOrNull { it.typeInt == typeId }
        if (match != null) {
            return match
        }
    }

    return items.first()
}
