/*
 * Creates a bvh for a context with one of three creators picked by SDK level (34 and up, 30 to 33,
 * below 30), passing in a dimension strategy also picked by SDK level.
 */
package unnamed

import android.content.Context
import android.os.Build

class AdaptiveWindowMetricsProvider : cvh {

    override fun create(context: Context): bvh {
        val dps = strategy
        val i = Build.VERSION.SDK_INT
        return (if (i >= 34) gvh.a
        else if (i >= 30) fvh.a
        else hvh.a).a(context, dps)
    }

    val strategy: DimensionProvider =
        if (Build.VERSION.SDK_INT >= 34) WindowDensityProvider.instance else ut3.c

    init {
        o63.d(arrayOf<Int>(1, 2, 4, 8, 16, 32, 64, 128))
    }
    
}
