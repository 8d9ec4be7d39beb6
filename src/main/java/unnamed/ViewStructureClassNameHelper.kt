/*
 * Copies a view's accessibility class name into its ViewStructure as the class name.
 */
package unnamed

import android.view.View
import android.view.ViewStructure

object ViewStructureClassNameHelper {
    fun applyClassName(structure: ViewStructure, view: View) {
        structure.setClassName(view.accessibilityClassName.toString())
    }
}
