/*
 * Handles the upgrade alert's action: it opens the alert's download URL through a deeplink
 * navigator, clears the alert state, then unlocks and closes the bottom sheet when one is present.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import st.babyli.babylist.model.AppUpgradeAlert;

public final class UpgradeAlertAction implements Function0 {
    public final AppUpgradeAlert alert;
    public final AppActivity viewModel;

    public UpgradeAlertAction(AppActivity appActivityViewModel, AppUpgradeAlert appUpgradeAlert) {
        this.viewModel = appActivityViewModel;
        this.alert = appUpgradeAlert;
    }

    @Override
    public final Object invoke() {
        String appDownloadUrl = this.alert.getAppDownloadUrl();
        AppActivity appActivityViewModel = this.viewModel;
        new DeeplinkNavigator(appActivityViewModel).launchDestination(new ExternalUrlIntentFactory(appDownloadUrl), null);
        // The alert state is cleared to null only after the launch call returns.
        appActivityViewModel.getUpgradeAlertState().setValue(null);
        BottomSheetNavigator closer = appActivityViewModel.bottomSheetNavigator;
        // The sheet navigator may be absent; when present its sheets are unlocked, then closed.
        if (closer != null) {
            closer.setLocked(false);
            closer.close();
        }
        return Unit.INSTANCE;
    }
}
