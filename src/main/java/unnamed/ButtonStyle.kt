package unnamed

/** How a button is drawn: filled in the accent colour, outlined, or as bare text. */
enum class ButtonStyle {
    Primary,
    Secondary,
    Tertiary,
}
