/*
 * Maps one argument according to mode: 0 reports whether the argument is null, 1 reads a Bundle
 * into a GiftTrackerStateHolder.State, and any other mode returns Unit.
 */
package unnamed

import android.os.Bundle
import st.babyli.babylist.feature.gifttracker.GiftTrackerScreen
import st.babyli.babylist.feature.gifttracker.GiftTrackerStateHolder

class ScreenArgsMapper(
    private val mode: Int
) : (Any?) -> Any? {

    override fun invoke(arg: Any?): Any? {
        return when (mode) {
            0 -> arg == null
            1 -> {
                // A null or non-Bundle argument throws here. A missing welcome_bypassed key reads
                // as false, and search_query may be null.
                val bundle = arg as Bundle
                val welcomeBypassed = bundle.getBoolean("welcome_bypassed")
                val searchQuery = bundle.getString("search_query")
                // Unknown or missing names fall back to the defaults.
                val sort = bundle.getString("sort")?.let { name ->
                    GiftTrackerScreen.Sort.values().firstOrNull { it.name == name }
                } ?: GiftTrackerScreen.Sort.Newest
                // Matching is by exact, case-sensitive enum name, so a value that differs only in
                // case falls back to the default.
                val filter = bundle.getString("filter")?.let { name ->
                    GiftTrackerScreen.Filter.values().firstOrNull { it.name == name }
                } ?: GiftTrackerScreen.Filter.All
                GiftTrackerStateHolder.State(welcomeBypassed, searchQuery, sort, filter)
            }
            else -> Unit
        }
    }
}
