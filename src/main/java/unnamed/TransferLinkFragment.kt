/*
 * Shows a radio-button chooser between transfer, link and a further option, where the further
 * option stays visible only when the setup-mode argument is true, and acts on the choice when
 * navigating up. onCreateView builds the binding by hand, onViewCreated reads the argument and
 * attaches listeners to the bound views, and onDestroyView clears the binding. With the further
 * option checked, the registry is refreshed in the lifecycle scope and the screen navigates back.
 * Otherwise the transfer-or-link choice is tracked and the second step opens.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RadioGroup
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBindings
import com.google.android.material.radiobutton.MaterialRadioButton
import com.google.android.material.textview.MaterialTextView
import st.babyli.babylist.feature.menu.child.transferlink.TransferAndLinkStep2Screen
import kotlinx.coroutines.launch
import st.babyli.babylist.utility.EventTracker

/**
 * Lets the user choose between transferring and linking a registry (and, in setup mode, a third
 * option) before continuing.
 */
public class TransferLinkFragment : BaseHiltActivityFragment() {

  /**
   * Set in onCreateView and cleared in onDestroyView, so it is null outside that window; every use
   * goes through a safe call.
   */
  var binding: TransferLinkBinding? = null
  /**
   * False when there are no arguments or the key is absent.
   */
  var setupMode: Boolean = false
  /**
   * These lateinit references must be assigned before onNavigateUp or continueSetup reads them, or
   * access throws.
   */
  lateinit var dataGateway: ActiveRegistryRepository
  lateinit var intentNavigator: DeeplinkNavigator
  lateinit var eventTracker: EventTracker

  /**
   * Inflates the layout and binds the required child views; reports the first missing id.
   */
  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?,
  ): View? {
    // Inflated without attaching to the container, because the fragment framework attaches the
    // returned view itself.
    val view = inflater.inflate(R.layout.transfer_link, container, false)
    // missingId is moved forward before each lookup, so when one fails it names the first view
    // that was not found.
    var missingId = R.id.continue_link
    val continueLink = ViewBindings.findChildViewById<View>(view, R.id.continue_link) as AppCompatButton?
    if (continueLink != null) {
      missingId = R.id.transfer_link_image
      // Views like this image are only checked for presence and are not kept in the binding.
      if (ViewBindings.findChildViewById<View>(view, R.id.transfer_link_image) as ImageView? != null) {
        missingId = R.id.link_layout
        val linkLayout = ViewBindings.findChildViewById<View>(view, R.id.link_layout) as MaterialRadioButton?
        if (linkLayout != null) {
          missingId = R.id.skip_layout
          val skipLayout = ViewBindings.findChildViewById<View>(view, R.id.skip_layout) as MaterialRadioButton?
          if (skipLayout != null) {
            missingId = R.id.transfer_layout
            val transferLayout = ViewBindings.findChildViewById<View>(view, R.id.transfer_layout) as MaterialRadioButton?
            if (transferLayout != null) {
              missingId = R.id.transfer_link_options
              if (ViewBindings.findChildViewById<View>(view, R.id.transfer_link_options) as RadioGroup? != null) {
                missingId = R.id.learn_more_link
                val learnMoreLink = ViewBindings.findChildViewById<View>(view, R.id.learn_more_link) as MaterialTextView?
                if (learnMoreLink != null) {
                  missingId = R.id.transfer_link_subtitle
                  if (ViewBindings.findChildViewById<View>(view, R.id.transfer_link_subtitle) as MaterialTextView? != null) {
                    missingId = R.id.cancel_button
                    val cancelButton = ViewBindings.findChildViewById<View>(view, R.id.cancel_button) as MaterialTextView?
                    if (cancelButton != null) {
                      missingId = R.id.transfer_link_note
                      if (ViewBindings.findChildViewById<View>(view, R.id.transfer_link_note) as MaterialTextView? != null) {
                        missingId = R.id.transfer_link_heading
                        if (ViewBindings.findChildViewById<View>(view, R.id.transfer_link_heading) as MaterialTextView? != null) {
                          // Assumes the layout root is a ConstraintLayout; any other root type
                          // would throw ClassCastException.
                          val layout = view as ConstraintLayout
                          // Holds the root plus the six views that onViewCreated gives listeners
                          // or a visibility change.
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
    // Reached only when a lookup returned null; getResourceName gives the full resource name of
    // that id for the message.
    throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    return null
  }

  override fun onReset() {}

  override fun onPrepare() {}

  public override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    setupMode = arguments?.getBoolean(ARG_SETUP_MODE) == true

    // Inside apply the binding is the receiver, so this@TransferLinkFragment is needed to pass the
    // fragment to the listeners.
    binding?.apply {
      cancelButton.setOnClickListener(IndexedClickListener(this@TransferLinkFragment, 1))
      learnMoreLink.setOnClickListener(IndexedLinkClickListener(this@TransferLinkFragment, 1))
      continueLink.setOnClickListener(TransferContinueClickListener(this@TransferLinkFragment))
      // Outside setup mode the link option is hidden, so the user cannot pick it, and onNavigateUp
      // takes the transfer-or-link path.
      if (!setupMode) {
        linkLayout.visibility = View.GONE
      }

      transferLayout.setOnCheckedChangeListener(TransferCheckedListener(this@TransferLinkFragment))
      skipLayout.setOnCheckedChangeListener(SkipCheckedListener(this@TransferLinkFragment))
      linkLayout.setOnCheckedChangeListener(LinkCheckedListener(this@TransferLinkFragment))
    }

    // Sends the host a save-state update carrying false and the save label.
    sendNavigation(NavAction.UpdateSave(false, R.string.text_save))
  }

  public override fun onDestroyView() {
    super.onDestroyView()
    // Drops the view references so the destroyed view hierarchy is not held while the fragment
    // instance lives on.
    binding = null
  }

  /**
   * With the setup-only option checked, shows loading and continues in the lifecycle scope;
   * otherwise tracks transfer or link and opens the second step.
   */
  public override fun onNavigateUp() {
    // If binding is null, this check and the transfer check both read false, so the choice is
    // tracked as LINK.
    if (binding?.linkLayout?.isChecked == true) {
      // continueSetup suspends on the refresh, so it runs in the lifecycle scope, which cancels it
      // when the lifecycle is destroyed.
      lifecycleScope.launch { continueSetup() }
      return
    }
    val isTransfer = binding?.transferLayout?.isChecked == true
    // Anything other than transfer being checked, including skip or nothing at all, counts as
    // LINK.
    val connectType = if (isTransfer) AnalyticsEvents.ConnectType.TRANSFER else AnalyticsEvents.ConnectType.LINK
    EventTracker.runTracking(TrackConnectTypeAction(eventTracker, connectType))
    navigateTo(TransferAndLinkStep2Screen(isTransfer))
  }

  /**
   * The set-up-only choice: the registry is reloaded (the goal's state with it) and the chooser
   * closes.
   */
  private suspend fun continueSetup() {
    // Navigation back happens only after the refresh returns; if the refresh throws, the coroutine
    // fails and the screen stays open.
    dataGateway.refreshRegistry()
    sendNavigation(NavAction.NavigateBack)
  }

  private companion object {
    /**
     * The caller must store a Boolean true under this key to turn on setup mode.
     */
    const val ARG_SETUP_MODE = "arg_setup_mode"
  }
}
