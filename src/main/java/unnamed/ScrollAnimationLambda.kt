/*
 * Drives one list item's offset animation from selection changes. Each value from derivedSelected
 * either animates the item by one item size plus the main-axis size, up or down depending on where
 * its index falls between the current and pending end indexes, or snaps it back to zero.
 */
package unnamed

class ScrollAnimationLambda(val skipInitial: Boolean, val animatable: AnimatableValue<Float, AnimVector>, val state: LazyListScrollState, val index: Int, val listState: ItemInfo?) {

    suspend operator fun invoke() {
        // Unless skipInitial is set, the offset starts from zero before any selection arrives.
        if (!skipInitial) {
            animatable.snapTo(0f)
        }

        state.derivedSelected.collect { selectedGift ->
            selectedGift.toFloat()
            val currentIndex = state.getCurrentIndex()
            val layoutInfo = state.layoutInfo
            val pendingIndex = state.pendingIndex
            // A shift is computed only with a valid current index other than this item, item info
            // present and a non-negative pending end index; otherwise the offset resets to zero.
            if (currentIndex >= 0 && currentIndex != index && listState != null && pendingIndex.getEndIndex() >= 0) {
                val itemSize = listState.getSize()
                val size = layoutInfo.getMainAxis().getSize()
                val endIndex = pendingIndex.getEndIndex()
                val targetIndex = index
                val latestIndex = state.getCurrentIndex()
                // E.g. end 2, target 3, latest 5 gives +(itemSize + size); latest 1, target 3, end
                // 4 gives the negative; any other position gives 0.
                val offset = if (endIndex <= targetIndex && targetIndex < latestIndex) {
                    (itemSize + size).toFloat()
                } else if (latestIndex + 1 <= targetIndex && targetIndex <= endIndex) {
                    -(itemSize + size).toFloat()
                } else {
                    0.0f
                }
                animatable.runAnimation(offset)
            } else {
                animatable.snapTo(0f)
            }
        }
    }
}
