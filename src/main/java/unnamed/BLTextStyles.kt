package unnamed

import retrofit2.http.Body

/** The text styles under the names the product page's questions use, on the app's [AppTypography]. */
object BLTextStyles {
    val Title = AppTypography.title
    val Subtitle = AppTypography.bodyLarge
    val Body = AppTypography.body
}
