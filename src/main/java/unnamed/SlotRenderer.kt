package unnamed

import androidx.compose.runtime.Composer

/**
 * render and dispose are both keyed by the same type identifier.
 */
interface SlotRenderer {
    /**
     * Render the content for a given [type] identifier.
     */
    fun render(type: Any, content: SlotContent, composer: Composer, changed: Int)

    fun dispose(type: Any)
}
