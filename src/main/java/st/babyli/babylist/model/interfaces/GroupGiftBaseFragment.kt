/*
 * Abstract fragment base whose subclasses must accept a click callback.
 */
package st.babyli.babylist.model.interfaces

import androidx.fragment.app.Fragment

abstract class GroupGiftBaseFragment : Fragment() {
    abstract fun setOnClickListener(onCTAClickedInterface: OnCTAClickedInterface)
}
