/*
 * Autofill session operations: creating virtual view structures and ids, reporting views
 * appearing, disappearing or changing text, and flushing.
 */
package unnamed

import android.view.ViewStructure
import android.view.autofill.AutofillId

internal interface AutofillSessionBridge {
    fun newVirtualViewStructure(
        parentId: AutofillId,
        virtualId: Long,
    ): VirtualViewStructure

    fun notifyViewDisappeared(id: AutofillId)

    fun notifyViewTextChanged(
        id: AutofillId,
        text: String,
    )

    fun notifyViewAppeared(structure: ViewStructure)

    fun newAutofillId(virtualId: Long): AutofillId

    fun flush()
}
