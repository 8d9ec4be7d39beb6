package st.babyli.babylist.feature.featureflags;

import android.content.SharedPreferences;

import st.babyli.babylist.database.FeatureFlagsDao;
import st.babyli.babylist.model.registry.RegistryChangedData;

import unnamed.AuthRepository;
import unnamed.BrandCoroutineScope;
import unnamed.ClassicProviderSource;
import unnamed.CollectableFlow;
import unnamed.DebugHelper;
import unnamed.Provider2;
import unnamed.RegistryFeatureFlagsRepository;
import unnamed.RegistryRepository2;

/**
 * Builds a FeatureFlagsRepo from eleven providers. Each get() resolves every provider again and
 * returns a new repo, so calls share only what the providers themselves share.
 */
public final class FeatureFlagsRepo_Factory implements Provider2<FeatureFlagsRepo> {
  private final ClassicProviderSource<FeatureFlagsDao> featureFlagsDaoProvider;

  private final ClassicProviderSource<DebugHelper> debugHelperProvider;

  private final ClassicProviderSource<LdFlagsParser> ldFlagsParserProvider;

  private final ClassicProviderSource<IFeatureFlagsHelper> featureFlagHelperProvider;

  private final ClassicProviderSource<BrandCoroutineScope> ioDispatcherProvider;

  private final ClassicProviderSource<FeatureFlagsService> featureFlagsServiceProvider;

  private final ClassicProviderSource<SharedPreferences> sharedPreferencesProvider;

  private final ClassicProviderSource<RegistryFeatureFlagsRepository> registryFeatureFlagsRepositoryProvider;

  /**
   * The repo gets exactly the flow object this provider returns; nothing wraps it here.
   */
  private final ClassicProviderSource<CollectableFlow<RegistryChangedData>> registryChangedFlowProvider;

  private final ClassicProviderSource<RegistryRepository2> registryRepoProvider;

  private final ClassicProviderSource<AuthRepository> userAuthRepositoryProvider;

  /**
   * The parameter order here, in create(), and in newInstance() follows the FeatureFlagsRepo
   * constructor. When a dependency is added or removed, change all four together. The constructor
   * is private, so instances come only from create().
   */
  private FeatureFlagsRepo_Factory(ClassicProviderSource<FeatureFlagsDao> featureFlagsDaoProvider,
      ClassicProviderSource<DebugHelper> debugHelperProvider,
      ClassicProviderSource<LdFlagsParser> ldFlagsParserProvider,
      ClassicProviderSource<IFeatureFlagsHelper> featureFlagHelperProvider,
      ClassicProviderSource<BrandCoroutineScope> ioDispatcherProvider,
      ClassicProviderSource<FeatureFlagsService> featureFlagsServiceProvider,
      ClassicProviderSource<SharedPreferences> sharedPreferencesProvider,
      ClassicProviderSource<RegistryFeatureFlagsRepository> registryFeatureFlagsRepositoryProvider,
      ClassicProviderSource<CollectableFlow<RegistryChangedData>> registryChangedFlowProvider,
      ClassicProviderSource<RegistryRepository2> registryRepoProvider,
      ClassicProviderSource<AuthRepository> userAuthRepositoryProvider) {
    this.featureFlagsDaoProvider = featureFlagsDaoProvider;
    this.debugHelperProvider = debugHelperProvider;
    this.ldFlagsParserProvider = ldFlagsParserProvider;
    this.featureFlagHelperProvider = featureFlagHelperProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.featureFlagsServiceProvider = featureFlagsServiceProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.registryFeatureFlagsRepositoryProvider = registryFeatureFlagsRepositoryProvider;
    this.registryChangedFlowProvider = registryChangedFlowProvider;
    this.registryRepoProvider = registryRepoProvider;
    this.userAuthRepositoryProvider = userAuthRepositoryProvider;
  }

  @Override
  public FeatureFlagsRepo get() {
    // Java evaluates arguments left to right, so providers resolve in declaration order. If one
    // throws, the providers after it are never asked and no repo is built.
    return newInstance(featureFlagsDaoProvider.get(), debugHelperProvider.get(), ldFlagsParserProvider.get(), featureFlagHelperProvider.get(), ioDispatcherProvider.get(), featureFlagsServiceProvider.get(), sharedPreferencesProvider.get(), registryFeatureFlagsRepositoryProvider.get(), registryChangedFlowProvider.get(), registryRepoProvider.get(), userAuthRepositoryProvider.get());
  }

  public static FeatureFlagsRepo_Factory create(ClassicProviderSource<FeatureFlagsDao> featureFlagsDaoProvider,
      ClassicProviderSource<DebugHelper> debugHelperProvider,
      ClassicProviderSource<LdFlagsParser> ldFlagsParserProvider,
      ClassicProviderSource<IFeatureFlagsHelper> featureFlagHelperProvider,
      ClassicProviderSource<BrandCoroutineScope> ioDispatcherProvider,
      ClassicProviderSource<FeatureFlagsService> featureFlagsServiceProvider,
      ClassicProviderSource<SharedPreferences> sharedPreferencesProvider,
      ClassicProviderSource<RegistryFeatureFlagsRepository> registryFeatureFlagsRepositoryProvider,
      ClassicProviderSource<CollectableFlow<RegistryChangedData>> registryChangedFlowProvider,
      ClassicProviderSource<RegistryRepository2> registryRepoProvider,
      ClassicProviderSource<AuthRepository> userAuthRepositoryProvider) {
    return new FeatureFlagsRepo_Factory(featureFlagsDaoProvider, debugHelperProvider, ldFlagsParserProvider, featureFlagHelperProvider, ioDispatcherProvider, featureFlagsServiceProvider, sharedPreferencesProvider, registryFeatureFlagsRepositoryProvider, registryChangedFlowProvider, registryRepoProvider, userAuthRepositoryProvider);
  }

  /**
   * Takes ready instances instead of providers and passes them straight through, with no null
   * checks at this level.
   */
  public static FeatureFlagsRepo newInstance(FeatureFlagsDao featureFlagsDao,
      DebugHelper debugHelper, LdFlagsParser ldFlagsParser, IFeatureFlagsHelper featureFlagHelper,
      BrandCoroutineScope ioDispatcher, FeatureFlagsService featureFlagsService,
      SharedPreferences sharedPreferences,
      RegistryFeatureFlagsRepository registryFeatureFlagsRepository,
      CollectableFlow<RegistryChangedData> registryChangedFlow, RegistryRepository2 registryRepo,
      AuthRepository userAuthRepository) {
    // Every call returns a distinct repo; callers that need a single shared repo must hold on to
    // the result themselves.
    return new FeatureFlagsRepo(featureFlagsDao, debugHelper, ldFlagsParser, featureFlagHelper, ioDispatcher, featureFlagsService, sharedPreferences, registryFeatureFlagsRepository, registryChangedFlow, registryRepo, userAuthRepository);
  }
}
