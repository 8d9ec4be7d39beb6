package unnamed

import java.util.ArrayList

class RecentItemBuffer(
    @JvmField var arrayListOfString: Any?,
) {

    constructor() : this(null)

    // Keeps only the three most recently added items.
    fun addItem(s: PaintHolder) {
        @Suppress("UNCHECKED_CAST")
        val items = arrayListOfString as ArrayList<PaintHolder>
        items.add(s)
        // The oldest item sits at index 0, so trimming from the front keeps the newest.
        while (items.size > 3) {
            items.removeAt(0)
        }
    }
}
