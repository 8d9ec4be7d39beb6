/*
 * Holds the state of a box offer as flags plus header and footer text; every field defaults to
 * empty or false, and the step count is derived from the completion flags.
 */
package st.babyli.babylist.model.registry

data class HelloBabyBox(
    val headerText: String = "",
    val isEligible: Boolean = false,
    val isQualified: Boolean = false,
    val isOrderPlaced: Boolean = false,
    val isStorePurchaseRequired: Boolean = false,
    val isStorePurchaseCompleted: Boolean = false,
    val isArrivalDateCompleted: Boolean = false,
    val isShippingAddressCompleted: Boolean = false,
    val isAddItemsFromAnyStoreCompleted: Boolean = false,
    val isFortyPercentChecklistCompleted: Boolean = false,
    val footerText: String = ""
) {
    /**
     * Counts the steps, not the completed ones: 4 when no store purchase is required and 5 when it
     * is, whatever each flag's value.
     */
    fun totalNumberOfSteps(): Int = totalQualificationSteps().count()

    private fun totalQualificationSteps(): List<Boolean> {
        val steps = mutableListOf(
            isAddItemsFromAnyStoreCompleted,
            isArrivalDateCompleted,
            isShippingAddressCompleted,
            // the store purchase step only counts when it is required
            *(if (isStorePurchaseRequired) arrayOf(isStorePurchaseCompleted) else emptyArray())
        )
        steps.add(isFortyPercentChecklistCompleted)
        return steps.toList()
    }
}
