/*
 * Static wrapper that sets the maximum text length on an Android ViewStructure.
 */
package unnamed

import android.view.ViewStructure

object ViewStructureHelper {
    @JvmStatic
    fun setTextLengthLimit(structure: ViewStructure, limit: Int) {
        structure.setMaxTextLength(limit)
    }
}
