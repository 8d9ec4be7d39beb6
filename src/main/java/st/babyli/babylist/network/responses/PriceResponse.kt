/*
 * Groups max, min, msrp and current prices as nullable doubles, so any of them may be absent.
 */
package st.babyli.babylist.network.responses

data class PriceResponse (
        val max: Double?,
        val min: Double?,
        val msrp: Double?,
        val current: Double?
)
