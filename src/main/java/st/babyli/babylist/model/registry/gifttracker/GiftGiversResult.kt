package st.babyli.babylist.model.registry.gifttracker

/**
 * Gift givers together with their filter counts.
 */
data class GiftGiversResult(
    val giftGivers: List<GiftGiver>,
    val filterCounts: GiftGiverFilterCounts,
)
