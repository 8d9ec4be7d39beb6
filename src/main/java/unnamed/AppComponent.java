package unnamed;

import android.app.Application;

import st.babyli.babylist.App;

/**
 * The singleton component: one per process, made by the application's component manager. It holds
 * the app-wide bindings (read by the activity and fragment components as appComponent.x).
 */
public final class AppComponent implements AppInjector {
    public final Application application;

    public AppComponent(Application application) {
        this.application = application;
    }

    @Override
    public void injectApp(App app) {
    }
}
