/*
 * Holds an item's price figures: current price, MSRP, and a min-max range.
 */
package st.babyli.babylist.network.responses

data class UniversalPriceResponse(
        val current: Double,
        val msrp: Double,
        val min: Double,
        val max: Double
)
