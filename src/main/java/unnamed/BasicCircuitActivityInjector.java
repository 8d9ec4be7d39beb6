package unnamed;

import st.babyli.babylist.ui.activity.BasicCircuitActivity;

/**
 * The activity component's injection of the plain Circuit host activity: the fields every app
 * activity has, its Circuit and its activity navigator.
 */
public interface BasicCircuitActivityInjector {
    void injectBaseActivity(BasicCircuitActivity baseActivity);
}
