/*
 * Maps a theme and resource id to weakly held image vectors paired with configuration flags.
 */
package unnamed

import android.content.res.Resources
import androidx.annotation.AnyRes
import androidx.compose.ui.graphics.vector.ImageVector
import java.lang.ref.WeakReference
import java.util.HashMap

class ThemedImageVectorCache {
    /**
     * Weak values mean entries can be collected.
     */
    val cache = HashMap<Key, WeakReference<ImageVectorEntry>>()

    data class Key(val theme: Resources.Theme, @AnyRes val id: Int)

    data class ImageVectorEntry(
        val imageVector: ImageVector,
        val configFlags: Int
    )
}
