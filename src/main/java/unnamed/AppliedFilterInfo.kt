package unnamed

/** What an applied filter chip shows: its text and, for a rating, its icon. */
interface AppliedFilterInfo {
    val filterText: String
    val filterIcon: Int?
}
