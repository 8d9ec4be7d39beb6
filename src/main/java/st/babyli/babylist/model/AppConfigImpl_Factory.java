/*
 * Builds AppConfigImpl objects from an injected Application: create stores the provider, and each
 * get reads the Application from it at that moment and passes it to the constructor via
 * newInstance.
 */
package st.babyli.babylist.model;

import android.app.Application;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class AppConfigImpl_Factory implements Factory<AppConfigImpl> {
  private final Provider<Application> appProvider;

  private AppConfigImpl_Factory(Provider<Application> appProvider) {
    this.appProvider = appProvider;
  }

  @Override
  public AppConfigImpl get() {
    return newInstance(appProvider.get());
  }

  public static AppConfigImpl_Factory create(Provider<Application> appProvider) {
    return new AppConfigImpl_Factory(appProvider);
  }

  /**
   * Usable directly when an Application is already at hand, skipping the provider.
   */
  public static AppConfigImpl newInstance(Application app) {
    return new AppConfigImpl(app);
  }
}
