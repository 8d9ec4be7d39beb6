/*
 * Builds the nested body that sets a registry's shipping consolidation choice, serialized by Gson
 * as registry, then shipping_consolidation_attributes, then consolidation_choice.
 */
package st.babyli.babylist.api.request

import com.google.gson.annotations.SerializedName

data class UpdateShippingConsolidationRequest(
    @field:SerializedName("registry")
    val regData: RegData
) {
    data class RegData(
        @field:SerializedName("shipping_consolidation_attributes")
        val shippingConsolidationAttributes: ShippingConsolidationAttributes
    )

    data class ShippingConsolidationAttributes(
        @field:SerializedName("consolidation_choice")
        val consolidationChoice: String
    )

    /**
     * serialName is the string written into consolidation_choice for each choice.
     */
    enum class ConsolidationChoice(val serialName: String) {
        Rolling("rolling"),
        None("none")
    }

    companion object {
        /**
         * Wraps the choice's serial name in both nested levels, so callers pass only the enum.
         */
        fun create(choice: ConsolidationChoice) = UpdateShippingConsolidationRequest(
            regData = RegData(
                shippingConsolidationAttributes = ShippingConsolidationAttributes(choice.serialName)
            )
        )
    }
}
