package unnamed

import st.babyli.babylist.model.registry.RegItem

// Orders items by descending row
class RowComparator : Comparator<RegItem> {
    override fun compare(a: RegItem, b: RegItem): Int {
        // The arguments are passed in swapped order. Equal rows compare as zero.
        return compareValues(b.row, a.row)
    }

}
