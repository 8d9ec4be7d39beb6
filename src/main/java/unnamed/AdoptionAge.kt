package unnamed

/** The age range of the child being adopted, as the resume journey's adoption-age cards offer it. */
enum class AdoptionAge {
    ZeroToThreeMonths,
    ThreeToSixMonths,
    SixToTwelveMonths,
    OneYearPlus,
}
