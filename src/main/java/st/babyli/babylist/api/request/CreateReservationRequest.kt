/*
 * Wraps reservation details under a "reservation" JSON key; the secondary constructor builds those
 * details from flat arguments.
 */
package st.babyli.babylist.api.request

import com.google.gson.annotations.SerializedName
import st.babyli.babylist.api.model.ApiCashFundPaymentMethod

data class CreateReservationRequest(
        @SerializedName("reservation")
        val reservation: CreateReservationDetails? = null
) {
    /**
     * Passes cashAmount on as giftAmount and nests creatorUserId and isSelfPurchase inside
     * ReservationPreferences; here name and isPurchased are required, though they are optional in
     * the details.
     */
    constructor(
        regItemId: Int,
        quantity: Int,
        cashAmount: Double? = null,
        name: String,
        isPurchased: Boolean,
        creatorUserId: Int,
        isSelfPurchase: Boolean,
        paymentMethod: ApiCashFundPaymentMethod? = null
    ) : this(
        reservation = CreateReservationDetails(
            regItemId = regItemId,
            quantity = quantity,
            giftAmount = cashAmount,
            name = name,
            isPurchased = isPurchased,
            preferences = ReservationPreferences(
                ReservationPurchaseInfo(
                    creatorUserId,
                    isSelfPurchase
                )
            ),
            cashFundContributionAttributes = paymentMethod?.let {
                // Contribution attributes are built only when a payment method is given; otherwise
                // the field stays null.
                CashFundContributionAttributes(it)
            }
        )
    )
}
