/*
 * Reports the density of the current window metrics; the !! throws if the context returns no
 * WindowManager.
 */
package unnamed

import android.content.Context
import android.view.WindowManager

object WindowDensityProvider : DimensionProvider {
    override fun getDimension(context: Context): Float {
        return context.getSystemService(WindowManager::class.java)!!
            .currentWindowMetrics
            .density
    }
}
