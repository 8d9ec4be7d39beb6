package unnamed

/** How the family is growing, as the resume journey's cards offer it. */
enum class FamilyBuildingType {
    PREGNANCY,
    TIMING_THE_ARRIVAL,
    ADOPTING_AN_OLDER_CHILD,
    FOSTER_PARENTS,
}
