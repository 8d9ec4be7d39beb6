package unnamed;

/**
 * Factory creating HomeHeaderPresenter instances from the component's dependencies.
 */
public final class PresenterFactory implements HomeHeaderPresenter.Factory {
    public final ActivityComponentImpl.ComponentProvider componentBuilder;

    public PresenterFactory(ActivityComponentImpl.ComponentProvider dagger) {
        this.componentBuilder = dagger;
    }

    @Override
    public final HomeHeaderPresenter create(AnalyticsEvents.EventLocation location, HomeScreenState screenState) {
        ActivityComponentImpl.ComponentProvider provider = this.componentBuilder;
        AppComponent appComponent = provider.appComponent;
        ActivityComponentImpl activityComponent = provider.activityComponent;
        return new HomeHeaderPresenter(screenState, location,
                appComponent.avoRepositoryProvider.get(),
                appComponent.eventTrackerProvider.get(),
                appComponent.eventContextFactoryProvider.get(),
                appComponent.preferencesProvider.get(),
                activityComponent.switchRegistryPresenter(),
                activityComponent.schedulerProvider.get(),
                appComponent.ioSchedulerProvider.get(),
                appComponent.mainSchedulerProvider.get(),
                new DialogHost(),
                activityComponent.registryInHomeTreatmentProvider.get(),
                appComponent.homeHeaderConfig(),
                appComponent.computationSchedulerProvider.get(),
                new AvoRepositoryAdapter(activityComponent.appComponent.avoRepositoryProvider.get()),
                activityComponent.dbePresenter(),
                activityComponent.dataMigrationTrackerProvider.get(),
                appComponent.versionerProvider.get());
    }
}
