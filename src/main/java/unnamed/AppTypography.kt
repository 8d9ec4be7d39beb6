package unnamed

import androidx.compose.material3.Typography
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import retrofit2.http.Body

/** The app's text styles, on the Material 3 type scale. */
object AppTypography {
    private val scale = Typography()

    val heading = scale.headlineSmall
    val title = scale.titleMedium
    val body = scale.bodyLarge
    val bodyLarge = scale.bodyLarge
    val bodyMedium = scale.bodyMedium
    val bodySmall = scale.bodySmall
    val caption = scale.labelSmall
    val label = scale.labelLarge

    /** The heading of a section of a list (above its rows). */
    val sectionTitle = scale.titleSmall.copy(fontWeight = FontWeight.Bold)

    /** Body text in bold: a store's or a product's name in a list. */
    val bodyBold = scale.bodyLarge.copy(fontWeight = FontWeight.Bold)

    /** The text typed into a text field. */
    val input = scale.bodyLarge

    /** The supporting text, error text and counter under a text field. */
    val InputSupportingSmall = scale.bodySmall

    /** Body text as a link: underlined. */
    val link = scale.bodyLarge.copy(textDecoration = TextDecoration.Underline)
}
