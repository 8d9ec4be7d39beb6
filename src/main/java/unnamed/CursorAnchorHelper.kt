/*
 * Adds the bounds of every text line spanned by the layout intrinsics' range to a CursorAnchorInfo
 * builder, and adds nothing when that range is collapsed.
 */
package unnamed

import android.view.inputmethod.CursorAnchorInfo
import kotlin.jvm.JvmStatic

object CursorAnchorHelper {
  @JvmStatic
  fun addVisibleLineBounds(
    builder: CursorAnchorInfo.Builder,
    layoutInput: TextLayoutInput,
    layoutIntrinsics: LayoutIntrinsics
  ) {
    if (layoutIntrinsics.isCollapsed) return
    val textLayout = layoutInput.layout
    // maxOf keeps lastLine at 0 for an empty layout, so the coerceIn calls below always get a
    // valid range.
    val lastLine = maxOf(0, textLayout.lineCount - 1)
    // Both line indices are clamped into 0..lastLine. For example, with 3 lines a result of 5
    // becomes 2.
    val startLineIndex = textLayout.getLineForOffset(layoutIntrinsics.start).coerceIn(0, lastLine)
    val endLineIndex = textLayout.getLineForOffset(layoutIntrinsics.end).coerceIn(0, lastLine)
    for (i in startLineIndex..endLineIndex) {
      // Horizontal bounds come from the layout input and vertical bounds from the text layout.
      builder.addVisibleLineBounds(
        layoutInput.getLeft(i),
        textLayout.getLineTop(i),
        layoutInput.getRight(i),
        textLayout.getLineBottom(i)
      )
    }
  }
}
