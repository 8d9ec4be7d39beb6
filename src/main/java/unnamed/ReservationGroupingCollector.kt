package unnamed

import st.babyli.babylist.model.PagingDataResult
import st.babyli.babylist.model.getHasMorePages
import st.babyli.babylist.model.getValueOrNull
import st.babyli.babylist.model.registry.Reservation

/**
 * Groups the loaded [Reservation] items by [Reservation.regItemId], stores the grouping in
 * [RegistryItemsStore.reservedItemsMapState] and refreshes the current registry items with it.
 * Results that are neither inactive nor successful are ignored.
 */
internal class ReservationGroupingCollector(
    private val viewModel: ReservationsViewModel,
) : suspend (PagingDataResult<List<Reservation>>) -> Unit {
    override suspend fun invoke(value: PagingDataResult<List<Reservation>>) {
        when (value) {
            is PagingDataResult.Inactive, is PagingDataResult.Success -> {
                val sh = viewModel.itemsStore

                // An Inactive result may carry no list; grouping the empty list stores an empty
                // map, which clears every reservation shown before.
                val current = value.getValueOrNull() ?: emptyList()
                val grouped = current.groupBy { it.regItemId }
                val reservedItemsMapState = sh.reservedItemsMapState
                // The new map replaces the old one whatever it held; the loop only retries when
                // another writer changes the value between the read and the set.
                do {
                    val previous = reservedItemsMapState.value
                } while (!reservedItemsMapState.compareAndSet(previous, grouped))

                // With no registry items loaded, only the map is updated.
                sh.currentItems()?.let { regItems ->
                    // Merge the grouped reservations into the current registry items
                    val updated = RegistryItemsStore.withReservations(regItems, grouped)
                    sh.itemsHolder.submitItems(updated)
                    sh.showItems(updated, sh.pagingResult().getHasMorePages())
                }
            }

            else -> {}
        }
    }
}
