package unnamed;

import st.babyli.babylist.App;

/**
 * The singleton component's injection of the application.
 */
public interface AppInjector {
    void injectApp(App app);
}
