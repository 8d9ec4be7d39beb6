package unnamed

/** The layout colours under the names the product page's questions use, on the app's [AppColors]. */
object LayoutColors {
    object Background {
        val Secondary = AppColors.background.secondary
    }

    object Border {
        object Subtle {
            val Primary = AppColors.border.subtle
        }
    }
}

/** The colours of what is tapped (a link), on the app's [AppColors]. */
object InteractiveColors {
    object Link {
        object Default {
            val Primary = AppColors.text.link
        }
    }
}
