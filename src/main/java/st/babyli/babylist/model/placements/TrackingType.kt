package st.babyli.babylist.model.placements

/** The ad events whose tracking URL is called: shown, main call to action, second call to action. */
enum class TrackingType {
    Impression,
    CtaClick,
    SecondaryCtaClick,
}
