/*
 * Forwards to RenderNode.discardDisplayList, releasing the node's recorded display list.
 */
package unnamed

import android.view.RenderNode

object RenderNodeCompat {
    fun discardDisplayList(renderNode: RenderNode) {
        renderNode.discardDisplayList()
    }
}
