/*
 * Supplies row-scope weight and alignment modifiers. weight checks that the value is positive,
 * caps it at the largest finite float and appends a RowWeightModifier; alignWith delegates to
 * AlignModifiers.align.
 */
package unnamed

import androidx.compose.ui.Modifier

internal object WeightModifier : AppBarScope, RowItemScope {

    override fun Modifier.weight(weight: Float, fill: Boolean): Modifier {
        // NaN also fails this comparison.
        if (!(weight > 0.0)) {
            LayoutPreconditions.checkArgument("invalid weight; must be greater than zero".toString())
        }
        return this.then(
            RowWeightModifier(
                weight = if (weight > 3.4028235E38f) 3.4028235E38f else weight,
                fill = fill
            )
        )
    }

    override fun alignWith(
        alignmentLine: AlignmentKinds.VerticalAlignment,
        modifier: Modifier
    ): Modifier {
        return AlignModifiers.align(alignmentLine, modifier)
    }
}
