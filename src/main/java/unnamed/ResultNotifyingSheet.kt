/*
 * Bottom sheet that posts an empty result Bundle to its parent FragmentManager under its tag
 * whenever it detaches.
 */
package unnamed

import android.os.Bundle
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

open class ResultNotifyingSheet : BottomSheetDialogFragment() {

    final override fun onDetach() {
        super.onDetach()
        parentFragmentManager.setFragmentResult(tag ?: "", Bundle())
    }
}
