package unnamed

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.buildAnnotatedString
import st.babyli.babylist.model.StockStatus

/** A product's stock status as shown under it: its text, then the estimated restock, if any. */
fun StockStatus.toAnnotatedText(): AnnotatedString = buildAnnotatedString {
    append(text.orEmpty())
    estimatedRestockText?.let { append(" $it") }
}
