package st.babyli.babylist.model;

import android.app.Application;

import unnamed.ClassicProviderSource;
import unnamed.Provider2;

public final class AppConfigImpl_Factory implements Provider2<AppConfigImpl> {
  private final ClassicProviderSource<Application> appProvider;

  private AppConfigImpl_Factory(ClassicProviderSource<Application> appProvider) {
    this.appProvider = appProvider;
  }

  @Override
  public AppConfigImpl get() {
    // The Application is read from its provider on every get(), and each call builds a new
    // AppConfigImpl.
    return newInstance(appProvider.get());
  }

  public static AppConfigImpl_Factory create(ClassicProviderSource<Application> appProvider) {
    // Only the provider is kept, so nothing resolves until get() runs.
    return new AppConfigImpl_Factory(appProvider);
  }

  public static AppConfigImpl newInstance(Application app) {
    return new AppConfigImpl(app);
  }
}
