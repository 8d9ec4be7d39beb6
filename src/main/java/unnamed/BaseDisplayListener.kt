/*
 * Lets ElementVisitor implementers override only the visits they need, starting from empty bodies.
 */
package unnamed

import retrofit2.http.Path

/**
 * No-op base implementation of [ElementVisitor].
 */
abstract class BaseDisplayListener : ElementVisitor {
    /**
     * onStart, visitClip, visitTransform, visitPath and onEnd are final, so subclasses cannot
     * react to them; the shape, text, group, alpha and paint visits stay overridable.
     */
    final override fun onStart(listener: SwipeListener) = Unit
    override fun visitShape(listener: SwipeListener, shape: Shape) = Unit
    override fun visitText(listener: SwipeListener, text: String) = Unit
    override fun visitGroup(listener: SwipeListener) = Unit
    final override fun visitClip(listener: SwipeListener) = Unit
    override fun visitAlpha(listener: SwipeListener, alpha: Float) = Unit
    override fun visitPaint(listener: SwipeListener, paint: Paint) = Unit
    final override fun visitTransform(listener: SwipeListener, transform: Transform) = Unit
    final override fun visitPath(listener: SwipeListener, path: Path) = Unit
    final override fun onEnd(listener: SwipeListener) = Unit
}
