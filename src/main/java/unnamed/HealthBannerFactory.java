package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import st.babyli.babylist.feature.healthbanner.HealthBannerPresenter;
import st.babyli.babylist.feature.healthbanner.HealthBannerScreen;
import st.babyli.babylist.feature.healthbanner.HomeNoticesMapper;

public final class HealthBannerFactory implements HealthBannerPresenter.Factory {
    public final ActivityComponentImpl.ComponentProvider component;

    public HealthBannerFactory(ActivityComponentImpl.ComponentProvider switchingProvider) {
        this.component = switchingProvider;
    }

    @Override // st.babyli.babylist.feature.healthbanner.HealthBannerPresenter.Factory
    public final HealthBannerPresenter create(HealthBannerScreen healthBannerScreen, Function0<Unit> function0) {
        ActivityComponentImpl.ComponentProvider switchingProvider = this.component;
        ActivityComponentImpl activityComponent = switchingProvider.activityComponent;
        AppComponent appComponent = switchingProvider.appComponent;
        return new HealthBannerPresenter(healthBannerScreen, function0, activityComponent.activityNavigator.get(), appComponent.eventTracker.get(), appComponent.stringResolver(), new HomeNoticesMapper(activityComponent.appComponent.homeItemsLoader.get()), appComponent.featureFlagsRepo.get());
    }
}
