/*
 * Models a registry's Hello Baby Box status as Gson-mapped flags and builds a checklist of
 * qualification goals from them. The checklist always holds four goals. It holds a fifth, the
 * store purchase, only when isStorePurchaseRequired is true. The counting methods rebuild that
 * list on each call and derive totals and progress from it. isEligible, isQualified and
 * isOrderPlaced take no part in the counts.
 */
package st.babyli.babylist.data.registry

import com.google.gson.annotations.SerializedName

/**
 * Only the two "add items" fields set JSON names explicitly. The other fields use Gson's
 * configured naming.
 */
data class HelloBabyBox(
        val footerText: String,
        val headerText: String,

        val isEligible: Boolean,

        val isQualified: Boolean,

        var isOrderPlaced: Boolean,

        @SerializedName("is_add_items_any_store_completed")
        val isAddItemsFromAnyStoreCompleted: Boolean,

        @SerializedName("is_add_items_babylist_store_completed")
        val isAddItemsFromBabylistStoreCompleted: Boolean,

        val isArrivalDateCompleted: Boolean,

        val isShippingAddressCompleted: Boolean,

        val isStorePurchaseRequired: Boolean,

        val isStorePurchaseCompleted: Boolean

) {
    companion object {

        /**
         * All goals are false, so this gives 0 of 4 completed with the store purchase not
         * required.
         */
        fun defaultInstance(): HelloBabyBox =
                HelloBabyBox(
                        headerText = "",
                        footerText = "",
                        isQualified = false,
                        isEligible = false,
                        isOrderPlaced = false,
                        isAddItemsFromAnyStoreCompleted = false,
                        isAddItemsFromBabylistStoreCompleted = false,
                        isArrivalDateCompleted = false,
                        isShippingAddressCompleted = false,
                        isStorePurchaseRequired = false,
                        isStorePurchaseCompleted = false)
    }

    /**
     * Goal order is fixed, but callers only count values, so the order affects no result.
     */
    private fun totalQualificationSteps(): List<Boolean> {
        val totalGoals = mutableListOf(
                isAddItemsFromAnyStoreCompleted,
                isAddItemsFromBabylistStoreCompleted,
                isArrivalDateCompleted,
                isShippingAddressCompleted)

        // The store purchase only counts as a goal when it is required
        if (isStorePurchaseRequired) {
            totalGoals.add(element = isStorePurchaseCompleted)
        }
        return totalGoals.toList()
    }

    /**
     * The list is never empty, so this is false unless every listed goal, including a required
     * store purchase, is true.
     */
    fun areAllGoalsCompleted(): Boolean {
        return totalQualificationSteps().all { goal ->
            goal == true
        }
    }

    fun numberOfCompletedGoals(): Int {
        return totalQualificationSteps().count { it }
    }

    fun numberOfIncompleteGoals(): Int {
        // For example, with a required purchase and 3 of 5 goals done, this gives 5 - 3 = 2. An
        // unrequired purchase never counts as incomplete.
        return totalNumberOfSteps() - numberOfCompletedGoals()
    }

    fun totalNumberOfSteps(): Int {
        return totalQualificationSteps().size
    }
}
