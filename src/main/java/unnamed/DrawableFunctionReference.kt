/*
 * Adapts receiver.applyDrawable into a function value from Drawable to the builder.
 */
package unnamed

import android.graphics.drawable.Drawable

class DrawableFunctionReference(private val receiver: RequestBuilder) : (Drawable) -> RequestBuilder {
    override fun invoke(drawable: Drawable) = receiver.applyDrawable(drawable)
}
