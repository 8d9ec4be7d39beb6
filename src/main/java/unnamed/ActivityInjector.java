/*
 * Serves as the shared Hilt base for four activities, with an index given to the constructor
 * choosing both the context-available listener it registers and the generated injector method that
 * inject() calls. The component manager is created lazily with double-checked locking on a private
 * lock, and generatedComponent() delegates to it, so the casts in inject() apply to whatever
 * component that manager builds for this activity. The injected flag limits each instance to one
 * members-injection call. Indices 0 to 3 map to the same activity in the constructor and in
 * inject().
 */
package unnamed;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

import st.babyli.babylist.feature.chat.SierraChatActivity;
import st.babyli.babylist.feature.login.LoginActivity;
import st.babyli.babylist.feature.unifiedsearch.UnifiedSearchActivity;
import st.babyli.babylist.ui.activity.CameraActivity;

public abstract class ActivityInjector extends AppActivity implements GeneratedComponentManagerHolder {
    /**
     * Set to true just before the injector call, so every later inject() call on this instance
     * does nothing.
     */
    public boolean injected = false;

    /**
     * Volatile so the unlocked first check in componentManager() sees a fully constructed manager
     * written by another thread.
     */
    private volatile ActivityComponentManager componentManager;
    private final Object componentManagerLock = new Object();

    // Made once, on first use, so the activity component is built after the activity is attached.
    @Override
    public final ActivityComponentManager componentManager() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                // Checked again under the lock so that two threads that both passed the first
                // check still create only one manager.
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return componentManager;
    }

    // Hilt's view models (the activity component's keys) for `by viewModels()`, as Hilt's activity bases give them.
    @Override
    public androidx.lifecycle.ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Goes through componentManager(), so the first call here creates the manager if nothing else
     * has.
     */
    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    public ActivityInjector(int index) {
        // Assigned before the switch and final, so inject() later reads the same index the
        // listener was chosen by.
        this.activityIndex = index;
        // Index 1 is login, 2 is chat, 3 is unified search, and any other index is the default
        // activity (the camera). The cast throws if the subclass does not match.
        switch (index) {
            case 1:
                addOnContextAvailableListener(new LoginActivityListener((LoginActivity) this));
                return;
            case 2:
                addOnContextAvailableListener(new ChatActivityListener((SierraChatActivity) this));
                return;
            case 3:
                addOnContextAvailableListener(new UnifiedSearchActivityListener((UnifiedSearchActivity) this));
                return;
            default:
                addOnContextAvailableListener(new DefaultActivityListener((CameraActivity) this));
                return;
        }
    }

    @Override
    public void inject() {
        // Here 0 is the camera activity, 1 login and 2 chat, and 3 or any other value is unified
        // search.
        switch (this.activityIndex) {
            case 0:
                if (!this.injected) {
                    // The flag is set before the injector runs, so if injection throws, the flag
                    // stays true and a later inject() call skips it.
                    this.injected = true;
                    ((DefaultActivityInjector) generatedComponent()).injectDefaultActivity((CameraActivity) this);
                    break;
                }
                break;
            case 1:
                if (!this.injected) {
                    this.injected = true;
                    ((LoginActivityInjector) generatedComponent()).injectLoginActivity((LoginActivity) this);
                    break;
                }
                break;
            case 2:
                if (!this.injected) {
                    this.injected = true;
                    ((SierraChatActivityInjector) generatedComponent()).injectSierraChatActivity((SierraChatActivity) this);
                    break;
                }
                break;
            default:
                if (!this.injected) {
                    this.injected = true;
                    ((UnifiedSearchActivityInjector) generatedComponent()).injectUnifiedSearchActivity((UnifiedSearchActivity) this);
                    break;
                }
                break;
        }
    }

    /**
     * Declared after the methods but assigned first in the constructor, before any listener is
     * added.
     */
    public final int activityIndex;
}
