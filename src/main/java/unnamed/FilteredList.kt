package unnamed

internal class FilteredList(
    itemSource: ItemSource2,
    allowed: AbstractHashTable<Item>
) {

    private val source = itemSource.dependencies

    // Keeps the collected items that the allowed table contains.
    private val filtered = ItemSource2.collect(4, itemSource).run {
        // Sized to the collected count, which is an upper bound on how many items can pass the
        // filter.
        IntHashSet(size).also { target ->
            forEach {
                val item = it.item
                if (item in allowed) target += item
            }
        }
    }

}
