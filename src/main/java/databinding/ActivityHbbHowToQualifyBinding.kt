package databinding

import android.widget.ImageButton
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.viewbinding.ViewBinding

/** The views of the free box's how to qualify (R.layout.activity_hbb_how_to_qualify): its close button. */
class ActivityHbbHowToQualifyBinding(
    private val rootView: CoordinatorLayout,
    val closeButton: ImageButton,
) : ViewBinding {
    override fun getRoot(): CoordinatorLayout = rootView
}
