package st.babyli.babylist.model.hostedevents

/**
 * Picker-style design summary for a hosted event.
 */
data class HostedEventDesign(
    val id: Int,
    val name: String?,
    val thumbnailImageUrl: String?,
    val backgroundImageUrl: String?
)
