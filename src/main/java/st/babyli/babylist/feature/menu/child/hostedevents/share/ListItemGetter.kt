package st.babyli.babylist.feature.menu.child.hostedevents.share

// Content type lookup for grid items: reads the item at the index, items have no content type
internal class ListItemGetter<T>(
    private val list: List<T>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        // The item is discarded, but an out-of-range index still throws here.
        list[index]
        return null
    }
}
