/*
 * Builds an UpdateReservationRequest from the current user and the given reservation values, sends
 * it through the repository and returns the repository's Result.
 */
package unnamed

import st.babyli.babylist.api.request.UpdateReservationRequest

class UpdateReservationLambda(
  private val repository: ActiveRegistryRepository,
  private val nameOverride: String?,
  private val isReserved: Boolean,
  private val reservationId: Int,
  private val guestCount: Int
) {
  suspend operator fun invoke(): Result<Any?> {
    // Without a user id no request is made and a failure is returned.
    val userId = repository.userStore.getUser()?.id
      ?: return Result.failure(IllegalStateException("User id was null"))

    // With no override the user's full name is used, or an empty string if it is absent.
    val name = nameOverride ?: repository.userStore.getUser()?.fullName.orEmpty()
    // pending is the inverse of isReserved, token carries isReserved itself, and useDefaultName is
    // true only when no override was given.
    val request = UpdateReservationRequest(
      reservationId = reservationId,
      reservationCount = guestCount,
      name = name,
      pending = !isReserved,
      userId = userId,
      useDefaultName = nameOverride == null,
      token = isReserved
    )
    return repository.updateReservation(request)
  }
}
