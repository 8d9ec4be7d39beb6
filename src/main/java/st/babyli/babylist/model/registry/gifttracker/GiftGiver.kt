/*
 * Groups every gift from one giver with thank-you note details and flags for surprises and thanks.
 */
package st.babyli.babylist.model.registry.gifttracker

import st.babyli.babylist.model.Address

import unnamed.SimpleDate

data class GiftGiver(
        val id: String,
        val name: String,
        val email: String?,
        val giftCount: Int,
        val mostRecentDate: SimpleDate,
        val isAnyItemSurprise: Boolean,
        val areAllSurprisesRevealedForUser: Boolean,
        val isThankYouNoteDeclined: Boolean,
        val thankYouNoteAddress: Address?,
        val giftMessage: String?,
        val isThanked: Boolean,
        val gifts: List<Gift>
) {
    /**
     * True only when some item is a surprise and not all are revealed; for example, surprise true
     * and revealed false gives true.
     */
    val hasNotRevealedSurprises: Boolean
        get() = isAnyItemSurprise && !areAllSurprisesRevealedForUser
}
