/*
 * Holds the reservation returned by an update call, taken from the "reservation" key.
 */
package st.babyli.babylist.api.response

import st.babyli.babylist.api.model.ApiReservation
import com.google.gson.annotations.SerializedName

data class UpdateReservationResponse(
  @SerializedName("reservation")
  val reservation: ApiReservation? = null,
)
