/*
 * Small standalone helpers: RoundedRect builders, a settings scaffold with a back handler and an
 * Add button, argument and null checks, a list scroll offset and equality tests. A corner is one
 * Long that holds the x radius's float bits in the upper 32 bits and the y radius's float bits in
 * the lower 32.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * Copies the four edges from the intrinsics value and maps start corners to left and end corners
 * to right, so topStart becomes topLeft and bottomEnd becomes bottomRight.
 */
fun roundedRectFromBounds(
  intrinsicSize: LayoutIntrinsics,
  topStart: Long,
  topEnd: Long,
  bottomEnd: Long,
  bottomStart: Long,
): RoundedRect = RoundedRect(
  left = intrinsicSize.left,
  top = intrinsicSize.top,
  right = intrinsicSize.right,
  bottom = intrinsicSize.bottom,
  topLeft = topStart,
  topRight = topEnd,
  bottomRight = bottomEnd,
  bottomLeft = bottomStart,
)

fun uniformRoundedRect(
  left: Float,
  top: Float,
  right: Float,
  bottom: Float,
  topLeftCorner: Long,
): RoundedRect {
  // Unpacks the x and y radii of the corner and packs them again into one corner value.
  val radiusX = Float.fromBits((topLeftCorner shr 32).toInt())
  val radiusY = Float.fromBits((topLeftCorner and 0xffffffffL).toInt())
  val corner = (radiusX.toRawBits().toLong() shl 32) or (radiusY.toRawBits().toLong() and 0xffffffffL)
  // All four corners get the same value, so only the radii in topLeftCorner matter.
  return RoundedRect(
    left = left,
    top = top,
    right = right,
    bottom = bottom,
    topLeft = corner,
    topRight = corner,
    bottomRight = corner,
    bottomLeft = corner,
  )
}

@Composable
fun WishlistSettingsScaffold(
  modifier: Modifier,
  onAddClick: () -> Unit,
  onBackClick: () -> Unit,
  content: @Composable (contentPadding: Padding) -> Unit,
) {
  // Back presses go to the same callback as the top bar's back action.
  BackHandler(onBackPressed = { onBackClick() })
  Scaffold(
    title = "",
    modifier = modifier,
    contentColor = androidx.compose.ui.graphics.Color.Unspecified,
    bottomBarActions = {},
    onBackClick = onBackClick,
    topBarActions = {
      ButtonRow {
        val tintTextButtonColors = buttonColors(contentColor = Color.Black)

        TextButton(
          modifier = Modifier.testTag(WishlistSettingsSelectors.ADD_BUTTON),
          onClick = onAddClick,
          colors = tintTextButtonColors
        ) {
          Text(
            text = "Add"
          )
        }
      }
    },
    content = { contentPadding -> content(contentPadding) }
  )
}

fun checkState(message: String, expr: Boolean) {
  if (expr) {
    return
  }
  ArgumentChecks.fail(message)
}

fun checkNotNull(value: Any?) {
  checkNotNull(value, "Argument must not be null")
}

fun checkNotNull(value: Any?, message: String) {
  if (value != null) {
    return
  }
  NullChecks.fail(message)
}

fun measureTextSize(listState: LazyListState): Long {
  // The offset is the current index times the item size, plus the rounded share of the current
  // item; index 3, size 100 and fraction 0.25 give 300 + 25 = 325.
  val offset = listState.currentIndex().toLong() * listState.itemSize()
  return FloatFormatter.round(listState.offsetFraction() * listState.itemSize()) + offset
}

/**
 * Whether the top-left corner has equal x and y radii and every corner equals it.
 */
fun isUniformRatio(roundedRect: RoundedRect): Boolean {
  val topLeft = roundedRect.topLeft
  return (topLeft ushr 32) == (topLeft and 0xffffffffL) &&
    topLeft == roundedRect.topRight &&
    topLeft == roundedRect.bottomRight &&
    topLeft == roundedRect.bottomLeft
}

fun isEqual(a: Any?, b: Any?): Boolean {
  // Identical references match first, including two nulls; a null a with a non-null b gives false,
  // and otherwise the equals of a decides.
  return a === b || (a != null && a.equals(b))
}
