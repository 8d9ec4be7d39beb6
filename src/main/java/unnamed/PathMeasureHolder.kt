/*
 * Groups two paths made by PathUtils.createPath and one wrapped PathMeasure, all created once per
 * holder.
 */
package unnamed

import android.graphics.PathMeasure

class PathMeasureHolder {
    val startState: PathHolder = PathUtils.createPath()
    val pathMeasure: PathMeasureWrapper = PathMeasureWrapper(PathMeasure())
    val endState: PathHolder = PathUtils.createPath()
}
