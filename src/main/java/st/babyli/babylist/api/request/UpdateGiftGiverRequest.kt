package st.babyli.babylist.api.request

import unnamed.JsonName

/**
 * Carries only the thanked flag; no other gift-giver field can change through this body.
 */
data class UpdateGiftGiverRequest(
    @JsonName("has_been_thanked")
    val hasBeenThanked: Boolean,
) {
}
