package st.babyli.babylist.api.response

import st.babyli.babylist.api.model.ApiOffsetPaginationInfo
import st.babyli.babylist.api.model.ApiReservation
import unnamed.z0f

/**
 * Reservations and pagination info are separately nullable, so either may arrive without the
 * other.
 */
data class ReservationsResponse(
  @z0f("reservations")
  val reservations: List<ApiReservation>? = null,
  @z0f("pagination_info")
  val paginationInfo: ApiOffsetPaginationInfo? = null,
)
