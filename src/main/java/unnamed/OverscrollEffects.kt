package unnamed

import android.content.Context
import android.os.Build
import android.widget.EdgeEffect

class OverscrollEffects(
    val context: Context,
    /**
     * The applied overscroll color.
     */
    val color: Int,
) {
    /**
     * Container size, width in the high and height in the low 32 bits; applied to new effects once non-zero.
     */
    var size = 0L

    /**
     * The effect to draw on the top edge.
     */
    var topEdgeEffect: EdgeEffect? = null

    /**
     * The effect to draw on the bottom edge.
     */
    var bottomEdgeEffect: EdgeEffect? = null

    /**
     * The effect to draw on the left edge.
     */
    var leftEdgeEffect: EdgeEffect? = null

    /**
     * The effect to draw on the right edge.
     */
    var rightEdgeEffect: EdgeEffect? = null

    var leftEdgeFallback: EdgeEffect? = null
    var rightEdgeFallback: EdgeEffect? = null
    var topEdgeFallback: EdgeEffect? = null
    var bottomEdgeFallback: EdgeEffect? = null

    /**
     * On API 31 and above this uses EdgeEffectApi31; older versions get a ResettingEdgeEffect.
     * Either way the color is applied.
     */
    fun createEdgeEffect(orientation: ScrollOrientation): EdgeEffect {
        val edgeEffect = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            EdgeEffectApi31.create(this.context)
        } else {
            ResettingEdgeEffect(this.context)
        }

        edgeEffect.setColor(this.color)

        // Size is left unset while the packed value equals 0L.
        if (!PackedSize.isSame(this.size, 0L)) {
            val size = this.size
            if (orientation == ScrollOrientation.Vertical) {
                // Vertical effects take width, then height. For example, 0x0000043800000780 gives
                // width 1080 and height 1920.
                edgeEffect.setSize((size shr 32).toInt(), (size and 0xffffffffL).toInt())
                return edgeEffect
            }
            // Horizontal effects run along the height, so the halves swap: the same packed size
            // gives 1920 by 1080.
            edgeEffect.setSize((0xffffffffL and size).toInt(), (size shr 32).toInt())
        }

        return edgeEffect
    }

    /**
     * Gets the effect to draw on the bottom edge.
     */
    val bottomEdge: EdgeEffect
        get() {
            // Created on first access and cached. Size is applied only at creation, so a later
            // size change leaves this effect as it is.
            var effect = this.bottomEdgeEffect
            if (effect == null) {
                effect = this.createEdgeEffect(ScrollOrientation.Vertical)
                this.bottomEdgeEffect = effect
            }

            return effect
        }

    /**
     * Gets the effect to draw on the left edge.
     */
    val leftEdge: EdgeEffect
        get() {
            var effect = this.leftEdgeEffect
            if (effect == null) {
                effect = this.createEdgeEffect(ScrollOrientation.Horizontal)
                this.leftEdgeEffect = effect
            }

            return effect
        }

    /**
     * Gets the effect to draw on the right edge.
     */
    val rightEdge: EdgeEffect
        get() {
            var effect = this.rightEdgeEffect
            if (effect == null) {
                effect = this.createEdgeEffect(ScrollOrientation.Horizontal)
                this.rightEdgeEffect = effect
            }

            return effect
        }

    /**
     * Gets the effect to draw on the top edge.
     */
    val topEdge: EdgeEffect
        get() {
            var effect = this.topEdgeEffect
            if (effect == null) {
                effect = this.createEdgeEffect(ScrollOrientation.Vertical)
                this.topEdgeEffect = effect
            }

            return effect
        }

    companion object {
        @JvmStatic
        fun isActive(edgeEffect: EdgeEffect?): Boolean {
            // A null effect counts as inactive. An effect stays active until it reports finished.
            return edgeEffect?.isFinished == false
        }

        @JvmStatic
        fun hasDistance(edgeEffect: EdgeEffect?): Boolean {
            return edgeEffect?.let {
                // Before API 31 no distance is read, so this always returns false there.
                val distance = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    EdgeEffectApi31.getDistance(edgeEffect)
                } else {
                    0.0f
                }
                distance != 0.0f
            } ?: false
        }
    }
}
