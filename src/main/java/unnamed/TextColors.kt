package unnamed

/** Text colours by role (see [AppColors.text]). */
object TextColors {
    val primary = AppColors.text.primary
    val secondary = AppColors.text.secondary
    val tertiary = AppColors.text.tertiary
    val heading = AppColors.text.primary
    val body = AppColors.text.primary
    val link = AppColors.text.link
    val inverse = AppColors.text.inverse

    /** The same colours under the names the product page's questions use. */
    object Base {
        val Primary = AppColors.text.primary
        val Tertiary = AppColors.text.tertiary
    }
}
