package unnamed;

import android.app.Activity;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.managers.ActivityComponentManager;

/**
 * The activity-retained component: one per activity across configuration changes. It builds the
 * activity component of each activity instance.
 */
public final class RetainedComponent implements ActivityRetainedComponent,
        ActivityComponentManager.ActivityComponentBuilderEntryPoint {
    public final AppComponent appComponent;

    public RetainedComponent(AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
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
                    throw new IllegalStateException(Activity.class.getCanonicalName() + " must be set");
                }
                return new ActivityComponentImpl(appComponent, RetainedComponent.this,
                        new ViewModelFactories(), new ActivityNavigators(), activity);
            }
        };
    }
}
