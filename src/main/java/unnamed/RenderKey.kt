/*
 * Value key for a render entry, built from five Long fields, an optional transform array and a
 * shape node.
 */
package unnamed

import java.util.Arrays
import androidx.compose.ui.Modifier

class RenderKey(val ownerId: Long, val layerId: Long, val sortKey: Long, val bounds: Long, val flags: Long, val transform: FloatArray?, val shape: Modifier.ModifierNode) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The class check uses the exact runtime class, so a subclass instance never equals a
        // RenderKey.
        if (other == null || this::class != other::class) return false
        
        val that = other as RenderKey
        return ownerId == that.ownerId &&
            layerId == that.layerId &&
            flags == that.flags &&
            LayoutMath.isEqual(sortKey, that.sortKey) &&
            LayoutMath.isEqual(bounds, that.bounds) &&
            transform == that.transform &&
            shape == that.shape
    }
    
    override fun hashCode(): Int {
        var result = ownerId.hashCode() * 31
        // Each Long is folded in with multiplier 31 in the order layerId, flags, sortKey, bounds,
        // after the ownerId term.
        result = HashCombine.addLong(HashCombine.addLong(HashCombine.addLong(HashCombine.addLong(result, 31, layerId), 31, flags), 31, sortKey), 31, bounds)
        // A null transform contributes 0, and a non-null one hashes by the array's contents.
        result = (result + (transform?.let { Arrays.hashCode(it) } ?: 0)) * 31
        return shape.hashCode() + result
    }
}
