/*
 * Pairs a notice's string id with its text and picks an icon by matching the id against TYPE's
 * wire values. TYPE lists the known ids, and from() looks one up. appUpdateTypes groups the two
 * update-notice ids.
 */
package st.babyli.babylist.model

import st.babyli.babylist.R

data class Notice(
    val id: String,
    val text: String
) {
    /**
     * This is recomputed on each read. Unknown ids fall to else, which uses the same icon as
     * REGISTRY_SETUP.
     */
    val drawableRes: Int
        get() = when {
            id == TYPE.APP_UPDATE_AVAILABLE.value -> R.drawable.sticky_note_40px
            id == TYPE.APP_URGENT_UPDATE_AVAILABLE.value -> R.drawable.downloading_40px
            // Both box ids share one icon, as do both discount ids below.
            id == TYPE.HELLO_BABY_BOX.value ||
            id == TYPE.HELLO_BABY_BOX_QUALIFIED.value -> R.drawable.bassinet_40px
            id == TYPE.REGISTRY_DISCOUNT.value ||
            id == TYPE.REGISTRY_DISCOUNT_MISSING_ARRIVAL_DATE.value -> R.drawable.bandage_40px
            id == TYPE.REGISTRY_SETUP.value -> R.drawable.sticky_note_text_40px
            id == TYPE.REMAINING_CREDIT.value -> R.drawable.credit_card_40px
            id == TYPE.SHARE_REGISTRY.value -> R.drawable.group_40px
            id == TYPE.SHOWER_INFO.value -> R.drawable.balloons_40px
            id == TYPE.FREE_BREAST_PUMP.value -> R.drawable.free
            id == TYPE.SHIPPING_ADDRESS.value -> R.drawable.store_40px
            else -> R.drawable.sticky_note_text_40px
        }

    /**
     * Names can differ from wire values, e.g. REMAINING_CREDIT is "remainingStoreCredit", so
     * compare by value.
     */
    enum class TYPE(val value: String) {
        APP_UPDATE_AVAILABLE("appUpdateAvailable"),
        APP_URGENT_UPDATE_AVAILABLE("appUrgentUpdateAvailable"),
        HELLO_BABY_BOX("helloBabyBox"),
        HELLO_BABY_BOX_QUALIFIED("helloBabyBoxQualified"),
        REGISTRY_DISCOUNT("registryDiscount"),
        REGISTRY_DISCOUNT_MISSING_ARRIVAL_DATE("registryDiscountMissingArrivalDate"),
        REGISTRY_SETUP("registrySetup"),
        REMAINING_CREDIT("remainingStoreCredit"),
        SHARE_REGISTRY("shareRegistry"),
        SHOWER_INFO("addShowerDetails"),
        FREE_BREAST_PUMP("freeBreastPump"),
        SHIPPING_ADDRESS("shippingAddress");

        companion object {
            /**
             * This needs an exact, case-sensitive match and returns null for unknown ids.
             */
            fun from(id: String) = values().find { it.value == id }
        }
    }

    companion object {
        val appUpdateTypes = listOf(TYPE.APP_UPDATE_AVAILABLE.value, TYPE.APP_URGENT_UPDATE_AVAILABLE.value)
    }
}
