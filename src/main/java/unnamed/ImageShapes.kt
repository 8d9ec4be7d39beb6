package unnamed

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.dp

/** The shapes images are clipped to. */
object ImageShapes {
    /** A small square picture beside a row's text (a registry's photo in a list of registries). */
    val thumbnail = RoundedCornerShape(4.dp)

    /** A product's picture at the head of a details screen. */
    val image = RoundedCornerShape(8.dp)
}
