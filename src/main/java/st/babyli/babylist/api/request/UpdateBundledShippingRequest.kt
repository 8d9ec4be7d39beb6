/*
 * Builds the nested JSON body registry.shipping_consolidation_attributes.consolidation_choice for
 * changing bundled-shipping enrollment. The nested classes only mirror that shape, and the create
 * factory fills them from a single boolean.
 */
package st.babyli.babylist.api.request

import st.babyli.babylist.model.registry.bundledshipping.BundledShippingChoice
import com.google.gson.annotations.SerializedName

data class UpdateBundledShippingRequest(@SerializedName("registry") val regData: RegData) {

    data class RegData(
        @SerializedName("shipping_consolidation_attributes")
            val shippingConsolidationAttributes: ShippingConsolidationAttributes
    )

    data class ShippingConsolidationAttributes(
        @SerializedName("consolidation_choice")
            val consolidationChoice: String
    )

    companion object {
        /**
         * True sends BundledShippingChoice.ROLLING's value and false sends NONE's, so this factory
         * can produce only those two choices.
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
