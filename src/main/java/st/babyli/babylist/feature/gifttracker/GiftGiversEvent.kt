/*
 * Events the gift-givers list sends to its handler: opening a giver or gift, expanding or
 * collapsing a gift message, reaching the list end, and the two-step surprise reveal.
 */
package st.babyli.babylist.feature.gifttracker

sealed interface GiftGiversEvent : GiftTrackerScreen.Event.GiftGivers {
    data class OnClickGiftGiverDetails(
        val id: String,
    ) : GiftGiversEvent

    data class OnClickGiftDetails(
        val giftToken: String,
    ) : GiftGiversEvent

    data class ExpandGiftMessage(
        val id: String,
    ) : GiftGiversEvent

    data class CollapseGiftMessage(
        val id: String,
    ) : GiftGiversEvent

    data object ScrolledToEnd : GiftGiversEvent

    data class OnRevealSurprise(
        val giftGiverId: String,
        val giftGiverName: String,
    ) : GiftGiversEvent

    /**
     * Sent once the user confirms in the surprise sheet.
     */
    data class OnConfirmReveal(
        val giftGiverId: String,
    ) : GiftGiversEvent
}
