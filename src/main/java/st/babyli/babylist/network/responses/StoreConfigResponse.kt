/*
 * Carries store settings from the server: free-shipping threshold, standard shipping cost, the
 * registry discount as a number and as display text, and Hello Baby Box values.
 */
package st.babyli.babylist.network.responses

data class StoreConfigResponse(
        val freeShippingThreshold: Int,
        val standardShippingCost: Double,
        val registryDiscountPercent: Double,
        val registryDiscountPercentDisplay: String,
        val helloBabyBoxUnboxingVideoId: String,
        val hbbQualificationPurchaseAmount: Int
)
