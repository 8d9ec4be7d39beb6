package unnamed

/**
 * What an applied-filter chip shows: its text and an optional leading icon (a drawable resource).
 */
interface FilterChipState {
    val icon: Int?
    val text: String
}
