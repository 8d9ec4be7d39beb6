package unnamed

import android.view.View
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.radiobutton.MaterialRadioButton
import com.google.android.material.textview.MaterialTextView
import st.babyli.babylist.utility.EventTracker

/** The views of the transfer-or-link chooser (R.layout.transfer_link) that TransferLinkFragment keeps. */
class TransferLinkBinding(
    val root: ConstraintLayout,
    val continueLink: AppCompatButton,
    val linkLayout: MaterialRadioButton,
    val skipLayout: MaterialRadioButton,
    val transferLayout: MaterialRadioButton,
    val learnMoreLink: MaterialTextView,
    val cancelButton: MaterialTextView,
)

/** Cancel: leaves the chooser as back does. */
class IndexedClickListener(private val fragment: TransferLinkFragment, private val index: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        fragment.onBackPressed()
    }
}

/** Learn more: what it opened is written nowhere, so it opens nothing. */
class IndexedLinkClickListener(private val fragment: TransferLinkFragment, private val index: Int) : View.OnClickListener {
    override fun onClick(view: View) {}
}

/** Continue: goes on with the option checked. */
class TransferContinueClickListener(private val fragment: TransferLinkFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        fragment.onNavigateUp()
    }
}

/** The options' listener is the first commit's: a checked option turns the toolbar's Save on. */
typealias TransferCheckedListener = CheckedChangeHandler

typealias SkipCheckedListener = CheckedChangeHandler

typealias LinkCheckedListener = CheckedChangeHandler

/** Records which way (transfer or link) the user goes on. */
class TrackConnectTypeAction(
    private val eventTracker: EventTracker,
    private val connectType: AnalyticsEvents.ConnectType,
) : () -> Unit {
    override fun invoke() {
        eventTracker.trackClick(AnalyticsEvents.EventLocation.TRANSFER_LINK_INTRO, connectType.value)
    }
}
