/*
 * Builds FeatureFlagsConverter objects for dependency injection: create wraps a Gson provider, and
 * each get call pulls a Gson from it and hands it to newInstance, which calls the constructor.
 */
package st.babyli.babylist.database.converter;

import com.google.gson.Gson;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class FeatureFlagsConverter_Factory implements Factory<FeatureFlagsConverter> {
  private final Provider<Gson> gsonProvider;

  private FeatureFlagsConverter_Factory(Provider<Gson> gsonProvider) {
    this.gsonProvider = gsonProvider;
  }

  @Override
  public FeatureFlagsConverter get() {
    // The factory keeps no converter of its own, so every get call yields a new converter.
    return newInstance(gsonProvider.get());
  }

  public static FeatureFlagsConverter_Factory create(Provider<Gson> gsonProvider) {
    return new FeatureFlagsConverter_Factory(gsonProvider);
  }

  public static FeatureFlagsConverter newInstance(Gson gson) {
    return new FeatureFlagsConverter(gson);
  }
}
