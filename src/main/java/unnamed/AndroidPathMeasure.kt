/*
 * Adapts android.graphics.PathMeasure to PathMeasureCompat by unwrapping each AndroidPath to its
 * platform path before measuring or cutting segments.
 */
package unnamed

import android.graphics.PathMeasure
import retrofit2.http.Path

class AndroidPathMeasure(val pathMeasure: PathMeasure) : PathMeasureCompat {
    override fun setPath(path: AndroidPath?) {
        val path2 = path?.path
        // A null AndroidPath passes null through, and false leaves open contours unclosed when
        // they are measured.
        pathMeasure.setPath(path2, false)
    }

    override fun getSegment(
        startD: Float,
        stopD: Float,
        destination: AndroidPath?
    ): Boolean {
        if (destination != null) {
            return pathMeasure.getSegment(startD, stopD, destination.path, true)
        }
        GraphicsErrors.fail("Unable to obtain android.graphics.Path")
        return false
    }

    override fun getLength(): Float {
        return pathMeasure.getLength()
    }
}
