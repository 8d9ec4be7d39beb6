package unnamed

import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.dp

/** The app's corner shapes, with the corner radii its screens use (6, 8, 16 and 800 dp). */
object AppShapes {
    val small = RoundedCornerShape(6.dp)
    val medium = RoundedCornerShape(8.dp)
    val large = RoundedCornerShape(16.dp)
    val card = RoundedCornerShape(8.dp)
    val textField = medium

    /** Fully rounded ends, as the 800 dp corners of the app's pill buttons and chips. */
    val pill = RoundedCornerShape(800.dp)
    val circle = CircleShape
}
