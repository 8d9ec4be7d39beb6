package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RadioGroup
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.radiobutton.MaterialRadioButton
import com.google.android.material.textview.MaterialTextView
import st.babyli.babylist.feature.menu.child.transferlink.TransferAndLinkStep2Screen
import st.babyli.babylist.utility.EventTracker

/**
 * Lets the user choose between transferring and linking a registry (and, in setup mode, a third
 * option) before continuing.
 */
public class TransferLinkFragment : BaseHiltActivityFragment() {

  var binding: TransferLinkBinding? = null
  var setupMode: Boolean = false
  lateinit var dataGateway: RegistryRepository2
  lateinit var intentNavigator: IntentNavigator
  lateinit var eventTracker: EventTracker

  /**
   * Inflates the layout and binds the required child views; reports the first missing id.
   */
  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?,
  ): View? {
    val view = inflater.inflate(R.layout.transfer_link, container, false)
    // Tracks the id being looked up, so the failure message names the first view that is absent.
    var missingId = 2131427509
    val continueLink = ViewLookup.findChild(view, 2131427509) as AppCompatButton?
    if (continueLink != null) {
      missingId = 2131427891
      // This view is only checked for presence; the binding does not keep it.
      if (ViewLookup.findChild(view, 2131427891) as ImageView? != null) {
        missingId = 2131428138
        val linkLayout = ViewLookup.findChild(view, 2131428138) as MaterialRadioButton?
        if (linkLayout != null) {
          missingId = 2131428139
          val skipLayout = ViewLookup.findChild(view, 2131428139) as MaterialRadioButton?
          if (skipLayout != null) {
            missingId = 2131428142
            val transferLayout = ViewLookup.findChild(view, 2131428142) as MaterialRadioButton?
            if (transferLayout != null) {
              missingId = 2131428143
              // Checked only for presence; the group itself is not stored.
              if (ViewLookup.findChild(view, 2131428143) as RadioGroup? != null) {
                missingId = 2131428382
                val learnMoreLink = ViewLookup.findChild(view, 2131428382) as MaterialTextView?
                if (learnMoreLink != null) {
                  missingId = 2131428428
                  // Presence check only, like the two final ids below.
                  if (ViewLookup.findChild(view, 2131428428) as MaterialTextView? != null) {
                    missingId = 2131428443
                    val cancelButton = ViewLookup.findChild(view, 2131428443) as MaterialTextView?
                    if (cancelButton != null) {
                      missingId = 2131428444
                      if (ViewLookup.findChild(view, 2131428444) as MaterialTextView? != null) {
                        missingId = 2131428445
                        if (ViewLookup.findChild(view, 2131428445) as MaterialTextView? != null) {
                          // Throws if the inflated root is not a ConstraintLayout.
                          val layout = view as ConstraintLayout
                          binding = TransferLinkBinding(
                            layout,
                            continueLink,
                            linkLayout,
                            skipLayout,
                            transferLayout,
                            learnMoreLink,
                            cancelButton,
                          )
                          return layout
                        }
                      }
                    }
                  }
                }
              }
            }
          }
        }
      }
    }
    // Reached only when a lookup returned null; missingId then holds that lookup's id.
    ErrorReporter.fail("Missing required view with ID: " + view.resources.getResourceName(missingId))
    // Runs only if the report returns, and leaves the fragment with no view and no binding.
    return null
  }

  override fun onReset() {}

  override fun onPrepare() {}

  public override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // Missing arguments or a missing key give false.
    setupMode = NullableBooleans.isTrue(arguments?.getBoolean(ARG_SETUP_MODE))

    // Skipped when the binding is null, for example after inflation failed.
    binding?.apply {
      cancelButton.setOnClickListener(IndexedClickListener(this@TransferLinkFragment, 1))
      learnMoreLink.setOnClickListener(IndexedLinkClickListener(this@TransferLinkFragment, 1))
      continueLink.setOnClickListener(ContinueClickListener(this@TransferLinkFragment))
      if (!setupMode) {
        // Hidden outside setup mode, but its listener is still attached below.
        linkLayout.visibility = View.GONE
      }

      transferLayout.setOnCheckedChangeListener(TransferCheckedListener(this@TransferLinkFragment))
      skipLayout.setOnCheckedChangeListener(SkipCheckedListener(this@TransferLinkFragment))
      linkLayout.setOnCheckedChangeListener(LinkCheckedListener(this@TransferLinkFragment))
    }

    setAppBarAction(AppBarConfig.Action.Text(false, R.string.text_save))
  }

  public override fun onDestroyView() {
    super.onDestroyView()
    // Drops view references so nothing outlives the destroyed view.
    binding = null
  }

  /**
   * With the setup-only option checked, shows loading and continues in the lifecycle scope;
   * otherwise tracks transfer or link and opens the second step.
   */
  public override fun onNavigateUp() {
    // A null binding is treated as unchecked, so the flow falls through to tracking.
    if (binding?.linkLayout?.isChecked == true) {
      LoadingOverlay.show(progressHost(), true, null, 6)
      // Returns early, so this path skips connect-type tracking and step-two navigation.
      CoroutineLauncher.launch(LifecycleScopes.of(this), null, null, SetupContinueLambda(this, null), 3)
      return
    }
    // Any state other than a checked transfer option, including a null binding, is tracked and
    // navigated as link.
    val isTransfer = binding?.transferLayout?.isChecked == true
    val connectType = if (isTransfer) TrackingValues.ConnectType.TRANSFER else TrackingValues.ConnectType.LINK
    EventTracker.runTracking(TrackConnectTypeAction(0, eventTracker, connectType))
    navigateTo(TransferAndLinkStep2Screen(isTransfer))
  }

  private companion object {
    const val ARG_SETUP_MODE = "arg_setup_mode"
  }
}
