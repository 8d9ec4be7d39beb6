/*
 * Dagger factory that builds a CompetitiveRegistryDiscountExperiment from a feature-flags
 * repository and an active-registry repository. Both create overloads produce a factory holding
 * Dagger providers. Each get call resolves those providers and passes the results to newInstance,
 * which calls the constructor directly.
 */
package st.babyli.babylist.feature.featureflags;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import unnamed.ActiveRegistryRepository;

public final class CompetitiveRegistryDiscountExperiment_Factory implements Factory<CompetitiveRegistryDiscountExperiment> {
  private final Provider<FeatureFlagsRepo> featureFlagsRepoProvider;

  private final Provider<ActiveRegistryRepository> registryRepoProvider;

  public CompetitiveRegistryDiscountExperiment_Factory(
      Provider<FeatureFlagsRepo> featureFlagsRepoProvider,
      Provider<ActiveRegistryRepository> registryRepoProvider) {
    this.featureFlagsRepoProvider = featureFlagsRepoProvider;
    this.registryRepoProvider = registryRepoProvider;
  }

  @Override
  public CompetitiveRegistryDiscountExperiment get() {
    // Resolves the feature-flags provider first, then the registry provider, and builds a new
    // experiment object on every call.
    return newInstance(featureFlagsRepoProvider.get(), registryRepoProvider.get());
  }

  /**
   * Takes javax.inject providers and passes each through Providers.asDaggerProvider, so both
   * create overloads end up storing dagger providers.
   */
  public static CompetitiveRegistryDiscountExperiment_Factory create(
      javax.inject.Provider<FeatureFlagsRepo> featureFlagsRepoProvider,
      javax.inject.Provider<ActiveRegistryRepository> registryRepoProvider) {
    return new CompetitiveRegistryDiscountExperiment_Factory(Providers.asDaggerProvider(featureFlagsRepoProvider), Providers.asDaggerProvider(registryRepoProvider));
  }

  /**
   * Dagger providers are stored unchanged, with no wrapping step.
   */
  public static CompetitiveRegistryDiscountExperiment_Factory create(
      Provider<FeatureFlagsRepo> featureFlagsRepoProvider,
      Provider<ActiveRegistryRepository> registryRepoProvider) {
    return new CompetitiveRegistryDiscountExperiment_Factory(featureFlagsRepoProvider, registryRepoProvider);
  }

  /**
   * Skips the providers entirely, so callers that already hold both repositories can construct the
   * experiment directly.
   */
  public static CompetitiveRegistryDiscountExperiment newInstance(FeatureFlagsRepo featureFlagsRepo,
      ActiveRegistryRepository registryRepo) {
    return new CompetitiveRegistryDiscountExperiment(featureFlagsRepo, registryRepo);
  }
}
