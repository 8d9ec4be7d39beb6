package unnamed

import st.babyli.babylist.feature.menu.child.hostedevents.guests.GuestFilter

data class GuestSection(
    val filter: GuestFilter,
    val guests: CategoryOptions<GuestItem>
) {
    /**
     * Sums party sizes, not the number of entries. An empty section gives zero.
     */
    fun totalGuests() = guests.fold(0) { acc, item -> acc + item.partySize }
}
