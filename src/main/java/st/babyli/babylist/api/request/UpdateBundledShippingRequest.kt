package st.babyli.babylist.api.request

import st.babyli.babylist.model.registry.bundledshipping.BundledShippingChoice
import unnamed.z0f

/**
 * The body nests three levels: registry, then the consolidation attributes, then the choice
 * string.
 */
data class UpdateBundledShippingRequest(@z0f("registry") val regData: RegData) {

    data class RegData(
        @z0f("shipping_consolidation_attributes")
            val shippingConsolidationAttributes: ShippingConsolidationAttributes
    )

    data class ShippingConsolidationAttributes(
        @z0f("consolidation_choice")
            val consolidationChoice: String
    )

    companion object {
        /**
         * True maps to ROLLING and false to NONE. This factory cannot produce any other choice.
         */
        fun create(enrollInBundledShipping: Boolean): UpdateBundledShippingRequest {
            return UpdateBundledShippingRequest(
                RegData(
                    ShippingConsolidationAttributes(
                        if (enrollInBundledShipping) BundledShippingChoice.ROLLING.value
                        else BundledShippingChoice.NONE.value
                    )
                )
            )
        }
    }
}
