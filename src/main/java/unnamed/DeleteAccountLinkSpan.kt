/*
 * Link span that starts account deletion from settings. A tap hides the keyboard and then picks a
 * bottom sheet by the registry's paused state. The link text is drawn in the alert color with no
 * underline.
 */
package unnamed

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

import st.babyli.babylist.feature.registry.pauseresume.confirmpausedialog.ConfirmPauseDialogScreen

internal class DeleteAccountLinkSpan(private val fragment: AccountSettingsFragment) : ClickableSpan() {

  override fun onClick(widget: View) {
    fragment.host.hideKeyboard(null)

    val isPaused = fragment.registryRepo.getRegistry2()
        ?.isPaused

    // A paused registry goes straight to delete confirmation; otherwise the pause dialog opens
    // with the delete-account reason.
    if (isPaused.isTrue()) {
      fragment.bottomSheetNavigator.navigate(ConfirmAccountDeleteBottomSheet)
    } else {
      fragment.bottomSheetNavigator.navigate(
        OpenDialogEvent(
          location = AnalyticsEvents.EventLocation.SETTINGS_MINUS_ACCOUNT,
          reason = ConfirmPauseDialogScreen.CtaType.DeleteAccount
        )
      )
    }
  }

  override fun updateDrawState(ds: TextPaint) {
    super.updateDrawState(ds)
    ds.color = fragment.requireContext().getColor(R.color.secondaryAlert)
    ds.isUnderlineText = false
  }
}
