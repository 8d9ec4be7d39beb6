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
        new DeeplinkNavigator(appActivityViewModel).startActivity(new ExternalUrlIntentFactory(appDownloadUrl), null);
        // Clearing the alert state after launching the download link hides the alert.
        appActivityViewModel.upgradeAlertState.setValue(null);
        Closer closer = appActivityViewModel.bottomSheetNavigator;
        // The bottom sheet may be absent; when present it is disabled first, then closed.
        if (closer != null) {
            closer.enabled = false;
            closer.close();
        }
        return Unit.a;
    }
}
