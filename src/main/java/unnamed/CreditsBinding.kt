package unnamed

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

/** The views of the credits screen's layout (R.layout.credits) that CreditsFragment looks up. */
class CreditsBinding(
    val root: LinearLayout,
    val activeCreditsHeader: ConstraintLayout,
    val lineItemsSectionHeader: ConstraintLayout,
    val lineItemsDivider: View,
    val activeCreditsToggle: ImageView,
    val lineItemsToggle: ImageView,
    val emptyState: LinearLayout,
    val activeCreditsList: RecyclerView,
    val lineItemsList: RecyclerView,
)
