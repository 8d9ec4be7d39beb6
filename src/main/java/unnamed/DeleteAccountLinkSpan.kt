package unnamed

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

import st.babyli.babylist.feature.registry.pauseresume.confirmpausedialog.ConfirmPauseDialogScreen

class DeleteAccountLinkSpan(private val fragment: ChangeEvent) : ClickableSpan() {

  override fun onClick(widget: View) {
    fragment.requireAppActivity().hideKeyboard()

    val isPaused = fragment.registryRepo.getRegistry2()
        ?.isPaused

    // A paused registry goes straight to delete confirmation. Otherwise the pause dialog opens
    // with the DeleteAccount reason.
    if (isPaused.isTrue) {
      fragment.bottomSheetNavigator.navigate(ConfirmAccountDeleteBottomSheetKey)
    } else {
      fragment.bottomSheetNavigator.navigate(
        OpenDialogEvent(
          location = AnalyticsEvents.EventLocation.SETTINGS_MINUS_ACCOUNT,
          reason = ConfirmPauseDialogScreen.Reason.DeleteAccount
        )
      )
    }
  }

  override fun updateDrawState(ds: TextPaint) {
    super.updateDrawState(ds)
    // Set after super so the color and missing underline replace the default link styling.
    ds.color = fragment.requireContext().getColor(st.babyli.babylist.common.design.R.color.secondaryAlert)
    ds.isUnderlineText = false
  }
}
