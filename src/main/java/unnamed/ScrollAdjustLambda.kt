package unnamed

/**
 * Scrolls by 1.5 times how far the item at [currentIndex] reaches past the start or the end of
 * the viewport, then hands the values to [LazyListScrollState.snapToNearestItem].
 */
public class ScrollAdjustLambda(
  private val s: LazyListScrollState,
  private val currentIndex: Float,
  private val startOffset: Int,
  private val endOffset: lu5,
) {
  public suspend operator fun invoke(coroutineScope: ContextProvider) {
    val visibleItemsInfo = s.layoutInfo

    // Example: start padding 10 plus end offset 50 minus index 40 gives 20, so the list scrolls
    // back by 30.
    val startOverflow = visibleItemsInfo.getViewportInfo().getStartPadding() +
      visibleItemsInfo.getViewportInfo().getEndOffset() - currentIndex
    // A missing dragged item counts as height 1.
    val endOverflow = ((s.selectedState.value as DraggedItemInfo?)?.height ?: 1) +
      currentIndex - visibleItemsInfo.getViewportInfo().getAfterPadding()

    // The start is checked first, so at most one direction scrolls per call.
    if (startOverflow > 0) {
      AnimationRunner.animateScroll(visibleItemsInfo, -(startOverflow * 1.5f), SpringSpecs.spring(0f, 0f, null, 7))
      s.snapToNearestItem(currentIndex, startOffset, endOffset)
    } else if (endOverflow > 0) {
      AnimationRunner.animateScroll(visibleItemsInfo, endOverflow * 1.5f, SpringSpecs.spring(0f, 0f, null, 7))
      s.snapToNearestItem(currentIndex, startOffset, endOffset)
    }
  }
}
