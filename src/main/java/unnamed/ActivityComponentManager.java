/*
 * Lazily builds a single activity-scoped component for the wrapped activity and returns it from
 * e(). The first call to e() takes the lock, runs createComponent, and stores the result in the
 * volatile field, so later calls return it without locking. createComponent requires the
 * activity's Application to implement jt7. It then gets the ActivityEntryPoint from ws3.a on the
 * builder and combines the parts it returns with new factory and navigator objects.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;

public final class ActivityComponentManager implements jt7<Object> {
    /**
     * Written once under the lock. It is volatile so that a thread reading it outside the lock
     * sees the fully built component.
     */
    public volatile ActivityComponent component;
    public OptionalValueHolder modelFactory;
    public final Object lock = new Object();
    public final vi8 activity;
    public final r8 componentBuilder;

    public interface ActivityEntryPoint {
        ComponentParts getComponent();
    }

    public ActivityComponentManager(vi8 activity) {
        this.activity = activity;
        this.componentBuilder = new r8(activity);
    }

    public final ActivityComponent createComponent() {
        Activity activity = this.activity;
        if (activity.getApplication() instanceof jt7) {
            ActivityEntryPoint activityEntryPoint = (ActivityEntryPoint) ws3.a(this.componentBuilder, ActivityEntryPoint.class);
            ComponentParts component = activityEntryPoint.getComponent();
            return new ActivityComponent(component.appComponent, component.retainedComponent, new ViewModelFactories(), new ActivityNavigators(), activity);
        }
        // The message adds a manifest android:name hint when the Application is exactly the
        // framework Application class; otherwise it names the class that was found.
        throw new IllegalStateException("Hilt Activity must be attached to an @HiltAndroidApp Application. " + (Application.class.equals(activity.getApplication().getClass()) ? "Did you forget to specify your Application's class name in your manifest's <application />'s android:name attribute?" : "Found: " + String.valueOf(activity.getApplication().getClass())));
    }

    @Override
    public final Object e() {
        if (this.component == null) {
            synchronized (this.lock) {
                // The second null check stops two threads that both saw null from each building a
                // component.
                if (this.component == null) {
                    this.component = createComponent();
                }
            }
        }
        return this.component;
    }
}
