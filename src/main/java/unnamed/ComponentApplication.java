package unnamed;

import android.app.Application;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

import st.babyli.babylist.App;

/**
 * Application base that creates the app component through componentManager and injects the App
 * subclass during onCreate.
 */
public abstract class ComponentApplication extends Application implements GeneratedComponentManagerHolder {
  /**
   * Set before injecting, so a second onCreate call does not inject again.
   */
  public boolean injected = false;

  // The component supplier is only handed over here. The manager builds the component once, when
  // it is first asked for it.
  public final ApplicationComponentManager componentManager =
      new ApplicationComponentManager(() -> new AppComponent(ComponentApplication.this));

  @Override
  public final ApplicationComponentManager componentManager() {
    return this.componentManager;
  }

  @Override
  public final Object generatedComponent() {
    return this.componentManager.generatedComponent();
  }

  @Override
  public void onCreate() {
    if (!this.injected) {
      this.injected = true;
      ((AppInjector)this.componentManager.generatedComponent()).injectApp((App)this);
    } 
    // Injection runs before super.onCreate, so injected fields are already set when the platform's
    // own onCreate runs.
    super.onCreate();
  }
}
