package st.babyli.babylist.api.request

import serialization.JsonName

/**
 * Serialises as registry → shipping_consolidation_attributes → consolidation_choice.
 */
data class UpdateShippingConsolidationRequest(
    @field:JsonName("registry")
    val regData: RegData
) {
    data class RegData(
        @field:JsonName("shipping_consolidation_attributes")
        val shippingConsolidationAttributes: ShippingConsolidationAttributes
    )

    data class ShippingConsolidationAttributes(
        @field:JsonName("consolidation_choice")
        val consolidationChoice: String
    )

    /**
     * Only serialName reaches the request body, so constant names do not affect the wire value.
     */
    enum class ConsolidationChoice(val serialName: String) {
        Rolling("rolling"),
        None("none")
    }

    companion object {
        fun create(choice: ConsolidationChoice) = UpdateShippingConsolidationRequest(
            regData = RegData(
                shippingConsolidationAttributes = ShippingConsolidationAttributes(choice.serialName)
            )
        )
    }
}
