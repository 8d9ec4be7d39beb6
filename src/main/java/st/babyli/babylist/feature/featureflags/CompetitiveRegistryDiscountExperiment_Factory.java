package st.babyli.babylist.feature.featureflags;

import Ma.b_2;
import Ma.f_2;
import Ma.g_2;

import Va.a_2;

import unnamed.RegistryRepository2;

public final class CompetitiveRegistryDiscountExperiment_Factory implements b_2<CompetitiveRegistryDiscountExperiment> {
  private final f_2<FeatureFlagsRepo> featureFlagsRepoProvider;

  private final f_2<RegistryRepository2> registryRepoProvider;

  public CompetitiveRegistryDiscountExperiment_Factory(
      f_2<FeatureFlagsRepo> featureFlagsRepoProvider,
      f_2<RegistryRepository2> registryRepoProvider) {
    this.featureFlagsRepoProvider = featureFlagsRepoProvider;
    this.registryRepoProvider = registryRepoProvider;
  }

  /**
   * Each call asks both providers again and builds a new experiment; this factory caches nothing.
   */
  @Override
  public CompetitiveRegistryDiscountExperiment get() {
    return newInstance(featureFlagsRepoProvider.get(), registryRepoProvider.get());
  }

  /**
   * Takes a_2 arguments and passes each through g_2.a, so both create overloads end up storing f_2
   * providers.
   */
  public static CompetitiveRegistryDiscountExperiment_Factory create(
      a_2<FeatureFlagsRepo> featureFlagsRepoProvider,
      a_2<RegistryRepository2> registryRepoProvider) {
    return new CompetitiveRegistryDiscountExperiment_Factory(g_2.a(featureFlagsRepoProvider), g_2.a(registryRepoProvider));
  }

  public static CompetitiveRegistryDiscountExperiment_Factory create(
      f_2<FeatureFlagsRepo> featureFlagsRepoProvider,
      f_2<RegistryRepository2> registryRepoProvider) {
    return new CompetitiveRegistryDiscountExperiment_Factory(featureFlagsRepoProvider, registryRepoProvider);
  }

  /**
   * Builds from instances already in hand and skips the providers entirely.
   */
  public static CompetitiveRegistryDiscountExperiment newInstance(FeatureFlagsRepo featureFlagsRepo,
      RegistryRepository2 registryRepo) {
    return new CompetitiveRegistryDiscountExperiment(featureFlagsRepo, registryRepo);
  }
}
