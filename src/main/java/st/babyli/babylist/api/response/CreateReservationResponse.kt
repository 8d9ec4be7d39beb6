package st.babyli.babylist.api.response

import com.google.gson.annotations.SerializedName

import st.babyli.babylist.api.model.ApiReservation

/**
 * Represents a response from creating a reservation.
 */
data class CreateReservationResponse(
    // A reservation that was just created, if any
    @SerializedName("reservation")
    val reservation: ApiReservation? = null
)
