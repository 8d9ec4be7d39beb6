/*
 * An ObservableBase whose only own behavior is printing as FontFamily.Default.
 */
package unnamed

import androidx.compose.ui.text.font.FontFamily

class DefaultFontFamily : ObservableBase() {
    override fun toString(): String {
        return "FontFamily.Default"
    }
}
