/*
 * Pairs each kind of home notice with a string value, and looks a kind up by that value.
 */
package st.babyli.babylist.model.home

enum class NoticeType(val value: String) {

    APP_UPDATE_AVAILABLE("appUpdateAvailable"),
    HELLO_BABY_BOX("helloBabyBox"),
    HELLO_BABY_BOX_QUALIFIED("helloBabyBoxQualified"),
    HOSPITAL_BAG_CHECKLIST("hospitalBagChecklist"),
    /**
     * Constant names can differ from their values, so lookups must go through from() rather than
     * valueOf().
     */
    PERSONALIZE("personalizeYourRegistry"),
    PRINT_PROMOTION("printPromotion"),
    REGISTRY_DISCOUNT("registryDiscount"),
    REGISTRY_DISCOUNT_MISSING_ARRIVAL_DATE("registryDiscountMissingArrivalDate"),
    REGISTRY_SETUP("registrySetup"),
    REMAINING_CREDIT("remainingStoreCredit"),
    SHARE_REGISTRY("shareRegistry"),
    SHOWER_INFO("addShowerDetails"),
    FREE_BREAST_PUMP("freeBreastPump"),
    SHIPPING_ADDRESS("shippingAddress"),
    INSERT_CARDS("orderInsertCards"),
    TASKS_COMPLETED("tasksCompleted");

    companion object {

        /**
         * Exact, case-sensitive match on value: "shareRegistry" gives SHARE_REGISTRY, while
         * "ShareRegistry" or an unknown string gives null.
         */
        fun from(id: String): NoticeType? = values().firstOrNull { it.value == id }
    }
}
