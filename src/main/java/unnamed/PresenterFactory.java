package unnamed;

import st.babyli.babylist.App;
import com.slack.circuit.runtime.Navigator;

/**
 * Factory creating HomeHeaderPresenter instances from the component's dependencies.
 */
public final class PresenterFactory implements HomeHeaderPresenter.Factory {
    public final ActivityComponentImpl.ComponentProvider<?> componentBuilder;

    public PresenterFactory(ActivityComponentImpl.ComponentProvider<?> dagger) {
        this.componentBuilder = dagger;
    }

    @Override
    public final HomeHeaderPresenter create(AnalyticsEvents.EventLocation location, com.slack.circuit.runtime.Navigator navigator) {
        ActivityComponentImpl.ComponentProvider<?> provider = this.componentBuilder;
        AppComponent appComponent = provider.appComponent;
        ActivityComponentImpl activityComponent = provider.activityComponent;
        return new HomeHeaderPresenter(navigator, location,
                appComponent.featureFlagsRepo.get(),
                appComponent.registryRepo.get(),
                appComponent.userV3Repository.get(),
                appComponent.registryChecklistViewModel.get(),
                activityComponent.switchRegistryHandler(),
                activityComponent.activityNavigator.get(),
                App.instance().getFeedRepo(),
                appComponent.homeItemsLoader.get(),
                new DialogHost(),
                activityComponent.deeplinkSupport(),
                appComponent.stringResolver(),
                appComponent.eventTracker.get(),
                activityComponent.sofProvider.get(),
                activityComponent.overlaySupport(),
                activityComponent.showerDateFactory.get(),
                appComponent.deeplinkConfig.get());
    }
}
