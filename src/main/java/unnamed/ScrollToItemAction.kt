/*
 * Waits for layout, then jumps without animation to the resolved index at zero offset.
 */
package unnamed

private suspend fun ListScrollState.scrollToItemAction(index: Int) {
    awaitLayout()
    scrollToItemWithOffset(resolveIndex(index), 0f, immediate = true)
}
