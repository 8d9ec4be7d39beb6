/*
 * Click handler that dismisses the bottom sheet dialog given at construction, whatever view was
 * clicked.
 */
package st.babyli.babylist.data.adapters

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialog

class DismissClickListener(
    private val dialog: BottomSheetDialog
): View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.dismiss()
    }
}
