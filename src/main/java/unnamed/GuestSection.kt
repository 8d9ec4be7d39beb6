/*
 * Pairs a guest filter with the guests it shows.
 */
package unnamed

import st.babyli.babylist.feature.menu.child.hostedevents.guests.GuestFilter
import kotlinx.collections.immutable.ImmutableList

data class GuestSection(
    val filter: GuestFilter,
    val guests: ImmutableList<GuestItem>
) {
    /**
     * Sums partySize over all items, e.g. parties of 2 and 3 give 5; an empty list gives 0.
     */
    fun totalGuests() = guests.fold(0) { acc, item -> acc + item.partySize }
}
