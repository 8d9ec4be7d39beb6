/*
 * Chains weight and alignment elements onto a given modifier.
 */
package unnamed

import androidx.compose.ui.Modifier

object m83 : l83 {
    override fun a(
        modifier: Modifier,
        weight: Float,
        fill: Boolean,
    ): Modifier {
        // The negated check also rejects NaN. An infinite weight passes the check and is then
        // capped to Float.MAX_VALUE.
        if (!(weight > 0.0)) {
            r39.a("invalid weight; must be greater than zero")
        }
        return modifier.then(
            gv9(
                if (weight > Float.MAX_VALUE) Float.MAX_VALUE else weight,
                fill,
            ),
        )
    }

    override fun b(modifier: Modifier, alignment: um1.a): Modifier = modifier.then(rq8(alignment))
}
