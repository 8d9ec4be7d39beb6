/*
 * Keeps a mutable android.graphics.Region that callers reset to a rectangle, cut rectangles out of
 * or intersect with another ClipRegion, then read back as a bounding Rect2.
 */
package unnamed

import android.graphics.Region

class ClipRegion {
    val region = Region()
    /**
     * Like intersectWith, this returns true while the remaining region is non-empty.
     */
    fun minusAssign(rect: Rect2): Boolean {
        return region.op(
            rect.left, rect.top,
            rect.right, rect.bottom,
            Region.Op.DIFFERENCE
        )
    }

    fun toRect(): Rect2 {
        region.bounds.let {
            return Rect2(
                it.left,
                it.top,
                it.right,
                it.bottom
            )
        }
    }

    fun intersectWith(other: ClipRegion) = region.op(other.region, Region.Op.INTERSECT)

    fun set(rect: Rect2) {
        region.set(rect.left, rect.top, rect.right, rect.bottom)
    }
}
