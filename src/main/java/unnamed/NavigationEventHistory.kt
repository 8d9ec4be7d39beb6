package unnamed

/**
 * The history of navigation.
 * @param currentIndex The current index of the history. `-1` indicates empty.
 * @param mergedHistory The merged history of all navigation events.
 */
public data class NavigationEventHistory(
    val currentIndex: Int,
    val mergedHistory: List<NavigationEventInfo>,
) {
    /**
     * The empty history is the only state where currentIndex may be -1.
     */
    constructor() : this(-1, emptyList())

    init {
        // Any non-empty list, or any index other than -1, must satisfy 0 <= currentIndex < size.
        // So (0, []) and (-1, [a]) are rejected, while (1, [a, b]) passes.
        if (mergedHistory.isNotEmpty() || currentIndex != -1) {
            val boundsValid = mergedHistory.isNotEmpty() &&
                    currentIndex >= 0 && currentIndex < mergedHistory.size

            require(boundsValid) {
                buildString {
                    append("Invalid 'NavigationEventHistory' state: ")
                    append(" 'currentIndex' must be within the bounds of 'mergedHistory' ")
                    append("(or -1 if empty). ")
                    append("Received: currentIndex = '")
                    append(currentIndex)
                    append("', bounds = '")
                    append(0 until mergedHistory.size)
                    append("'.")
                }
            }
        }
    }
}
