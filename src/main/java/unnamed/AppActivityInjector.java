package unnamed;

/**
 * The activity component's injection of an activity with only the fields every app activity has
 * (AppActivity's).
 */
public interface AppActivityInjector {
    void injectBaseComponentActivity(AppActivity baseActivity);
}
