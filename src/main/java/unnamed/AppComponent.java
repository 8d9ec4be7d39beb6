package unnamed;

import android.app.Application;

import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import st.babyli.babylist.App;

/**
 * The singleton component: one per process, made by the application's component manager. It holds
 * the app-wide bindings (read by the activity and fragment components as appComponent.x) and
 * builds the activity-retained component of each activity.
 */
public final class AppComponent implements AppInjector,
        ActivityRetainedComponentManager.ActivityRetainedComponentBuilderEntryPoint {
    public final Application application;

    public AppComponent(Application application) {
        this.application = application;
    }

    @Override
    public void injectApp(App app) {
    }

    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
        return new ActivityRetainedComponentBuilder() {
            @Override
            public ActivityRetainedComponentBuilder savedStateHandleHolder(SavedStateHandleHolder holder) {
                return this;
            }

            @Override
            public ActivityRetainedComponent build() {
                return new RetainedComponent(AppComponent.this);
            }
        };
    }
}
