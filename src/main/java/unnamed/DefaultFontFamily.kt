package unnamed

/**
 * toString gives a fixed name for logging and debugging output.
 */
class DefaultFontFamily : ObservableBase() {
    override fun toString(): String {
        return "FontFamily.Default"
    }
}
