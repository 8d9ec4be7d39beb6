package unnamed;

import android.app.Application;

import dagger.internal.DoubleCheck;
import dagger.internal.Provider;

import kotlinx.coroutines.Dispatchers;

import st.babyli.babylist.App;
import st.babyli.babylist.database.AppDb;

/**
 * The singleton component: one per process, made by the application's component manager. It holds
 * the app-wide bindings (read by the activity and fragment components as appComponent.x).
 */
public final class AppComponent implements AppInjector {
    public final Application application;

    /** The app's Room database, opened once. */
    public final Provider<AppDb> appDb;

    /** The stored sign-in, kept in step with the database. */
    public final Provider<UserAuthStore> userAuthStore;

    /** The signed-in session. */
    public final Provider<AuthRepository> authRepository;

    public AppComponent(Application application) {
        this.application = application;
        this.appDb = DoubleCheck.provider(() -> AppDb.Companion.getInstance(application));
        this.userAuthStore = DoubleCheck.provider(
                () -> new UserAuthStore(appDb.get().userAuthDao(), Dispatchers.getIO()));
        this.authRepository = DoubleCheck.provider(
                () -> new AuthRepository(userAuthStore.get(), appDb.get().userAuthDao(), Dispatchers.getIO()));
    }

    @Override
    public void injectApp(App app) {
    }
}
