/*
 * Holds the app component and one retained lifecycle for Hilt's activity-retained scope. It hands
 * out builders, and each builder needs an activity before build() succeeds.
 */
package unnamed;

import android.app.Activity;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.internal.GeneratedComponent;

/**
 * The activity-retained component: one per activity across configuration changes. It builds the
 * activity component of each activity instance.
 */
public final class RetainedComponent implements ActivityRetainedComponent, GeneratedComponent,
        ActivityComponentManager.ActivityComponentBuilderEntryPoint,
        HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint {
    /**
     * Every activity component built here receives this same app component, so app-scoped bindings
     * come from one place.
     */
    public final AppComponent appComponent;

    // What Hilt tells when the activity is finished for good (its retained view model is cleared).
    public final RetainedLifecycleImpl lifecycle = new RetainedLifecycleImpl();

    public RetainedComponent(AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
        // Returns the same instance on every call, so anything registered on it stays tied to this
        // component.
        return lifecycle;
    }

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
        // Each call returns a new builder with its own activity slot.
        return new ActivityComponentBuilder() {
            private Activity activity;

            @Override
            public ActivityComponentBuilder activity(Activity activity) {
                this.activity = activity;
                return this;
            }

            @Override
            public ActivityComponent build() {
                if (activity == null) {
                    // Calling build() before activity() fails here with the message
                    // "android.app.Activity must be set".
                    throw new IllegalStateException(Activity.class.getCanonicalName() + " must be set");
                }
                // Every build passes this retained component along with new ViewModelFactories and
                // ActivityNavigators, so those two are not shared between activity instances.
                return new ActivityComponentImpl(appComponent, RetainedComponent.this,
                        new ViewModelFactories(), new ActivityNavigators(), activity);
            }
        };
    }
}
