package unnamed;

import st.babyli.babylist.feature.registry.pauseresume.confirmpausedialog.ConfirmPauseBottomSheetDialogFragment;

public interface ConfirmPauseDialogInjector
{
    /**
     * The fragment component's injection of the confirm-pause sheet.
     */
    void injectConfirmPauseDialog(ConfirmPauseBottomSheetDialogFragment confirmPauseDialog);
}
