/*
 * Wraps UpdateReservationDetails under the JSON key "reservation". The secondary constructor
 * builds those details from flat arguments, so callers do not have to assemble the nested objects
 * themselves.
 */
package st.babyli.babylist.api.request

import st.babyli.babylist.api.model.ApiCashFundPaymentMethod
import com.google.gson.annotations.SerializedName

data class UpdateReservationRequest(
    @SerializedName("reservation")
    val reservation: UpdateReservationDetails? = null,
) {
    /**
     * Because cashAmount has a default but the next parameter, name, does not, leaving it out
     * means naming the later arguments. cashAmount becomes giftAmount, creatorUserId and
     * isSelfPurchase are nested into preferences, and cash fund attributes exist only when
     * paymentMethod is non-null.
     */
    constructor(regItemId: Int,
                quantity: Int,
                cashAmount: Double? = null,
                name: String,
                isPurchased: Boolean,
                creatorUserId: Int,
                isSelfPurchase: Boolean,
                paymentMethod: ApiCashFundPaymentMethod? = null,
                preReserved: Boolean? = null
    ) : this (
        reservation = UpdateReservationDetails(
            regItemId = regItemId,
            quantity = quantity,
            name = name,
            isPurchased = isPurchased,
            preferences = ReservationPreferences(ReservationPurchaseInfo(creatorUserId, isSelfPurchase)),
            giftAmount = cashAmount,
            cashFundContributionAttributes = paymentMethod?.let { CashFundContributionAttributes(paymentMethod = paymentMethod) },
            preReserved = preReserved
        )
    )
}
