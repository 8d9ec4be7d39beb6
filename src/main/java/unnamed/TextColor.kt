package unnamed

/** Text colours by role. */
object TextColor {
    val Secondary = AppColors.text.secondary
}
