/*
 * Search, sort and filter events from the gift tracker's search bar and sheets.
 */
package st.babyli.babylist.feature.gifttracker

sealed interface SearchSortEvent : GiftTrackerScreen.Event.SearchAndFilters {
    data class OnQueryChanged(
        val query: String,
    ) : SearchSortEvent

    data object OnClearSearch : SearchSortEvent

    data object OnSearch : SearchSortEvent

    /**
     * A plain class rather than a data object, so each instance equals only itself.
     */
    class OnEmptyAction : SearchSortEvent

    data object OnClickSort : SearchSortEvent

    data object OnClickFilter : SearchSortEvent

    // Always carries the All filter, so every instance is equal to every other.
    class OnFilterChanged : SearchSortEvent {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            return other is OnFilterChanged
        }

        /**
         * The hash is tied to the All filter, which keeps it consistent with equals treating all
         * instances alike.
         */
        override fun hashCode(): Int = GiftTrackerScreen.GiverFilter.All.hashCode()

        override fun toString(): String = "OnFilterChanged(filter=${GiftTrackerScreen.GiverFilter.All})"
    }
}
