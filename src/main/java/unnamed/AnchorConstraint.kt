/*
 * Maps anchor indexes to the names "top" and "bottom" and hands the layout one constraint per
 * call. The name of this object's own anchor is fixed at construction, and b builds a t12 from the
 * target anchor and the margin, then passes it to layout.G under that fixed name.
 */
package unnamed

import android.util.Log

internal abstract class AnchorConstraint(
    private val layout: y12,
    anchorIndex: Int,
) : uq8 {
    // Convert this anchorable's own index to its anchor name
    private val anchorName: String =
        when (anchorIndex) {
            // Index 0 maps to top and 1 to bottom; any other value logs an error and falls back to
            // top, so construction never fails on a bad index.
            0 -> "top"
            1 -> "bottom"
            else -> {
                Log.e("CCL", "horizontalAnchorIndexToAnchorName: Unknown horizontal index")
                "top"
            }
        }

    override fun b(
        anchor: e34.a,
        margin: Float,
    ) {
        // Convert horizontal index to anchor name
        val verticalAnchorName =
            when (anchor.b) {
                0 -> "top"
                1 -> "bottom"
                else -> {
                    Log.e("CCL", "horizontalAnchorIndexToAnchorName: Unknown horizontal index")
                    "top"
                }
            }

        // The constraint receives four values through q in this order: anchor.a as text, the
        // target anchor name, the margin, and a fixed 0f.
        val constraint = t12(CharArray(0))
        constraint.q(b22.q(anchor.a.toString()))
        constraint.q(b22.q(verticalAnchorName))
        constraint.q(x12(margin))
        constraint.q(x12(0f))

        layout.G(anchorName, constraint)
    }
}
