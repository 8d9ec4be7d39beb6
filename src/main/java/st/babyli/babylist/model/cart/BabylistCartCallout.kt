/*
 * A titled cart message tagged with one of three kinds, whose text entries may each carry a link.
 */
package st.babyli.babylist.model.cart

data class BabylistCartCallout(
    val title: String,
    val type: CalloutType,
    val body: List<CalloutEntry>
) {
    enum class CalloutType {
        EarnedDiscount,
        ThresholdDiscount,
        Unsupported
    }

    data class CalloutEntry(
        val text: String,
        val url: String?
    )
}
