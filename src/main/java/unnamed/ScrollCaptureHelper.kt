/*
 * Builds an Android scroll-capture target for a host view from its semantics tree. Scrollable
 * nodes are collected from the root and sorted, and the last one becomes the target. That target
 * is wired to a CaptureCallback that runs in a scope built from the given context. If there are no
 * candidates, the method returns without calling result.
 */
package unnamed

import android.graphics.Point
import android.view.ScrollCaptureTarget
import java.util.Arrays
import java.util.function.Consumer
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope

class ScrollCaptureHelper {
    val capturing = StateFactory.create(false)

    fun captureScrollTargets(
        view: HostView,
        semantics: SemanticsSource,
        tileScope: CoroutineContext,
        result: Consumer<ScrollCaptureTarget>,
    ) {
        // Begins with room for 16 candidates, and the walker adds each scrollable node it finds.
        val nodes = NodeList(arrayOfNulls<CaptureCandidate>(16), 0)
        ScrollableNodeWalker.traverseScrollableNodes(semantics.rootNode(), 0, nodes::add)
        // Order by both sort keys; the last candidate is the one captured
        val comparator = compareBy<CaptureCandidate>(FirstSortKey, SecondSortKey)
        Arrays.sort(nodes.content, 0, nodes.size, comparator)
        val size = nodes.size
        val topNode = (if (size == 0) null else nodes.content[size - 1]) ?: return
        val viewportBounds = topNode.viewportBounds
        val scope = CoroutineScope(tileScope)
        val request = CaptureCallback(topNode.node, viewportBounds, scope, this, view)
        val coordinator = topNode.coordinator
        // The target rect is the node's bounds in root coordinates, rounded to ints. The scroll
        // bounds set below are the viewport bounds.
        val recordsBounds = Coordinators.findRoot(coordinator).localBoundsOf(coordinator, true)
        val topLeft = viewportBounds.topLeft()
        val rect = RectConversions.toAndroidRect(BoundsRounding.roundToInt(recordsBounds))
        // The packed top-left keeps x in the high 32 bits and y in the low 32 bits. For example,
        // (3 shl 32) or 5 gives the Point (3, 5).
        val point = Point((topLeft shr 32).toInt(), (topLeft and 0xffffffffL).toInt())
        val result2 = ScrollCaptureTarget(view, rect, point, request)
        result2.setScrollBounds(RectConversions.toAndroidRect(viewportBounds))
        result.accept(result2)
    }
}
