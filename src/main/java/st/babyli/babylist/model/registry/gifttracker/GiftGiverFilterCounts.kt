package st.babyli.babylist.model.registry.gifttracker

/**
 * Gift giver counts per filter.
 */
data class GiftGiverFilterCounts(
    val all: Int = 0,
    val thanked: Int = 0,
    val notThanked: Int = 0,
)
