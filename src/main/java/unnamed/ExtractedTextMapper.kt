/*
 * Reads a flag value from the current registry. Its static helpers build an input-method
 * ExtractedText from a TextFieldValue and shift an offset across an edited range.
 */
package unnamed

import android.view.inputmethod.ExtractedText
import androidx.compose.ui.text.input.TextFieldValue

class ExtractedTextMapper : FlagValueSource {
  /**
   * Reading FlagDefaults.list forces that object to initialize before the registry value is read.
   */
  override fun zza(): Any? {
    FlagDefaults.list
    return FlagRegistry.current.get().readValue()
  }

  companion object {
    @JvmStatic
    fun toExtractedText(state: TextFieldValue): ExtractedText =
      ExtractedText().apply {
        text = state.content.text
        startOffset = 0
        // Reports the whole text: the partial range spans 0 to length, and a partialStartOffset of
        // -1 marks a full update.
        partialEndOffset = state.content.text.length
        partialStartOffset = -1
        selectionStart = SelectionRange.start(state.selection)
        selectionEnd = SelectionRange.end(state.selection)
        // Text without a newline is flagged as single-line.
        flags =
          if ('\n' !in state.content.text) {
            ExtractedText.FLAG_SINGLE_LINE
          } else {
            0
          }
      }

    @JvmStatic
    fun coerceOffset(value: Int, prevValue: Int, newValue: Int, forward: Boolean): Int =
      if (prevValue >= newValue) {
        if (forward) {
          0
        } else {
          newValue - prevValue
        }
      } else if (
        if (forward) newValue - prevValue > value else prevValue <= value
      ) {
        if (forward) {
          value
        } else {
          value - prevValue
        }
      } else if (
        if (forward) prevValue > value else newValue - prevValue <= value
      ) {
        if (forward) {
          newValue - prevValue
        } else {
          0
        }
      } else if (forward) {
        value - prevValue
      } else {
        value
      }
  }
}
