package unnamed;

import st.babyli.babylist.feature.menu.MenuActivity;

/**
 * The activity component's injection of the menu activity.
 */
public interface MenuActivityInjector {
    void injectMenuActivity(MenuActivity activity);
}
