/*
 * Pairs one page of reservations with its offset pagination info, both read from the same response
 * and each null if absent.
 */
package st.babyli.babylist.api.response

import st.babyli.babylist.api.model.ApiOffsetPaginationInfo
import st.babyli.babylist.api.model.ApiReservation
import com.google.gson.annotations.SerializedName

data class ReservationsResponse(
  @SerializedName("reservations")
  val reservations: List<ApiReservation>? = null,
  @SerializedName("pagination_info")
  val paginationInfo: ApiOffsetPaginationInfo? = null,
)
