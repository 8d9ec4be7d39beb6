package databinding

import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding

/**
 * The views of the landing activity's layout (R.layout.activity_landing) that the activity binds.
 */
class ActivityLandingBinding(
    private val rootView: ConstraintLayout,
    val buttonSecondary: AppCompatButton,
    val buttonDebug: AppCompatButton,
    val buttonTertiary: AppCompatButton,
    val buttonPrimary: AppCompatButton,
) : ViewBinding {
    override fun getRoot(): ConstraintLayout = rootView
}
