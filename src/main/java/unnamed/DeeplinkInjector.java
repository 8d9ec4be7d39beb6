package unnamed;

import st.babyli.babylist.feature.deeplinking.DeeplinkActivity;

/**
 * The activity component's injection of the deep link activity.
 */
public interface DeeplinkInjector {
    void injectDeeplinkActivity(DeeplinkActivity activity);
}
