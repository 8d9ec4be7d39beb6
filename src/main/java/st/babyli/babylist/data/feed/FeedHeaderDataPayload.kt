/*
 * Captures a snapshot of the cached user's due date and the default registry's item and reserved
 * counts when constructed, and exposes them through read-only getters.
 */
package st.babyli.babylist.data.feed

import java.util.Calendar
import st.babyli.babylist.data.User
import st.babyli.babylist.data.registry.Registry

class FeedHeaderDataPayload : FeedDataPayload() {
    private var arrivalKnown: Boolean
    private var arrivalDate: Calendar? = Calendar.getInstance()
    private var itemCount: Int = 0
    private var reservedCount: Int = 0

    init {
        arrivalDate = User.cachedUser().dueDate
        // arrivalKnown is true exactly when the cached due date is non-null; none of these values
        // are refreshed after construction.
        arrivalKnown = User.cachedUser().dueDate != null
        itemCount = Registry.defaultRegistry().itemCount
        reservedCount = Registry.defaultRegistry().reservedItemCount
    }

    fun getArrivalDate(): Calendar? {
        return arrivalDate
    }

    fun getArrivalKnown(): Boolean {
        return arrivalKnown
    }

    fun getItemCount(): Int {
        return itemCount
    }

    fun getReservedCount(): Int {
        return reservedCount
    }
}
