package unnamed;

import com.slack.circuit.runtime.Navigator;
import st.babyli.babylist.feature.registry.pauseresume.pause.PauseRegistryPresenter;

/**
 * Builds the pause-registry screen's presenter for each navigator, from the app component (the
 * registry repository, strings, tracker) and the activity component (error reporter, snackbar state).
 */
public final class PauseRegistryPresenterFactoryImpl implements PauseRegistryPresenter.Factory {
    public final ActivityComponentImpl.ComponentProvider parent;

    public PauseRegistryPresenterFactoryImpl(ActivityComponentImpl.ComponentProvider switchingProvider) {
        this.parent = switchingProvider;
    }

    @Override
    public final PauseRegistryPresenter create(Navigator navigator) {
        AppComponent app = parent.appComponent;
        ActivityComponentImpl component = parent.activityComponent;
        ActiveRegistryRepository registries = app.registryRepo.get();
        ErrorReporter errors = component.wl6Provider.get();
        SimpleState snackbar = component.sofProvider.get();
        StringResolver strings = app.stringResolver();
        return new PauseRegistryPresenter(navigator, registries, errors, new PauseRegistryUseCase(registries, errors),
                new ResumeOnboardingLauncher(new LauncherFactory(), snackbar, strings), snackbar, strings, app.eventTracker.get());
    }
}
