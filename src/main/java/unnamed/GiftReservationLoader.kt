/*
 * Loads the gift reservation through the repository, passing null.
 */
package unnamed

class GiftReservationLoader(
  private val owner: GiftTrackerRepository
) {
    suspend fun load() = owner.loadGiftReservation(null)
}
