/*
 * Non-null text becomes a divider when snackConfig can play and showCursorHandle is true,
 * otherwise it is rendered as plain text; undoRequest runs either way.
 */
package unnamed

class TextFeedbackEffect(
  val text: String?,
  val behavior: textFeedbackParams,
  val showCursorHandle: Boolean,
) : BaseDisplayListener() {

  override fun visitGroup(params: SwipeListener) {
    with(params) {
      text?.let { text ->
        if (behavior.snackConfig.canPlay && showCursorHandle) {
          addDivider(0.0f, text)
        } else {
          renderText(0.0f, text)
        }
      }

      undoRequest(this@TextFeedbackEffect)
    }
  }
}
