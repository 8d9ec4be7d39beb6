package unnamed

import kotlinx.collections.immutable.ImmutableList

class ListGetter(items: ImmutableList) : (Int) -> Any? {
    val items: List<*> = items

    override fun invoke(index: Int): Any? {
        // The item is only looked up; the result is discarded.
        items[index]
        // Always null; an out-of-range index still throws from the lookup above.
        return null
    }
}
