/*
 * Animates to the last item; with zero items lastIndex is -1 and nothing scrolls.
 */
package unnamed

private suspend fun ListScrollState.scrollToEnd() {
    val lastIndex = itemCount - 1
    if (lastIndex >= 0) {
        animateScrollToItem(lastIndex)
    }
}
