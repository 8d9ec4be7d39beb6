package st.babyli.babylist.model.placements

/**
 * One placement unit of the placements answer and the ads it holds, in the answer's order.
 */
data class Placement(
    val unitId: String,
    val ads: List<Ad>,
)
