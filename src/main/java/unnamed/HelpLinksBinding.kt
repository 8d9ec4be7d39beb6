package unnamed

import android.widget.ScrollView
import com.google.android.material.textview.MaterialTextView

/**
 * The help links' view binding (layout help_links): nine link rows and the version text, in the
 * order HelpLinksFragment looks them up.
 */
class HelpLinksBinding(
    val root: ScrollView,
    val row1: LayoutBinding,
    val row2: LayoutBinding,
    val row3: LayoutBinding,
    val row4: LayoutBinding,
    val row5: LayoutBinding,
    val row6: LayoutBinding,
    val row7: LayoutBinding,
    val versionText: MaterialTextView,
    val row8: LayoutBinding,
    val row9: LayoutBinding,
)
