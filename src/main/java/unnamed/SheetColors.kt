package unnamed

/** Colours of bottom sheets. */
object SheetColors {
    val container = AppColors.surface.primary
}
