/*
 * Wires the eleven dependencies of FeatureFlagsRepo for dependency injection. create stores one
 * provider per dependency; get then pulls a value from every provider, in constructor order, and
 * passes them to newInstance, which calls the FeatureFlagsRepo constructor. The factory keeps no
 * repository, so each get builds a new one, while whether the dependencies themselves are shared
 * depends on the providers supplied. Arguments are matched by position, so the parameter orders of
 * the private constructor, create, newInstance and the repository constructor must stay in step.
 */
package st.babyli.babylist.feature.featureflags;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import javax.inject.Provider;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.flow.Flow;

import st.babyli.babylist.database.FeatureFlagsDao;
import st.babyli.babylist.model.registry.RegistryChangedData;

import unnamed.AuthRepository;
import unnamed.DebugHelper;
import unnamed.RegistryFeatureFlagsRepository;
import unnamed.ActiveRegistryRepository;

public final class FeatureFlagsRepo_Factory implements Factory<FeatureFlagsRepo> {
  private final Provider<FeatureFlagsDao> featureFlagsDaoProvider;

  private final Provider<DebugHelper> debugHelperProvider;

  private final Provider<LdFlagsParser> ldFlagsParserProvider;

  /**
   * Typed by the interface, so any IFeatureFlagsHelper binding, not only FeatureFlagsHelper, can
   * be injected here.
   */
  private final Provider<IFeatureFlagsHelper> featureFlagHelperProvider;

  /**
   * Held as a plain CoroutineDispatcher, so which dispatcher the repository gets is decided by the
   * binding, not by this class.
   */
  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  private final Provider<FeatureFlagsService> featureFlagsServiceProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<RegistryFeatureFlagsRepository> registryFeatureFlagsRepositoryProvider;

  /**
   * Provides a whole Flow rather than single events; it is asked once per repository built, so
   * each repository receives whatever Flow the binding returns at that moment.
   */
  private final Provider<Flow<RegistryChangedData>> registryChangedFlowProvider;

  private final Provider<ActiveRegistryRepository> registryRepoProvider;

  private final Provider<AuthRepository> userAuthRepositoryProvider;

  /**
   * Private, so instances come only from create.
   */
  private FeatureFlagsRepo_Factory(Provider<FeatureFlagsDao> featureFlagsDaoProvider,
      Provider<DebugHelper> debugHelperProvider,
      Provider<LdFlagsParser> ldFlagsParserProvider,
      Provider<IFeatureFlagsHelper> featureFlagHelperProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<FeatureFlagsService> featureFlagsServiceProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<RegistryFeatureFlagsRepository> registryFeatureFlagsRepositoryProvider,
      Provider<Flow<RegistryChangedData>> registryChangedFlowProvider,
      Provider<ActiveRegistryRepository> registryRepoProvider,
      Provider<AuthRepository> userAuthRepositoryProvider) {
    // Providers are only stored here; no dependency is requested until get runs.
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
    // Each provider is asked exactly once per repository, left to right; if any of them throws,
    // the exception propagates and no repository is built.
    return newInstance(featureFlagsDaoProvider.get(), debugHelperProvider.get(), ldFlagsParserProvider.get(), featureFlagHelperProvider.get(), ioDispatcherProvider.get(), featureFlagsServiceProvider.get(), sharedPreferencesProvider.get(), registryFeatureFlagsRepositoryProvider.get(), registryChangedFlowProvider.get(), registryRepoProvider.get(), userAuthRepositoryProvider.get());
  }

  /**
   * Performs no checks on its arguments, so a null provider surfaces only later, when get
   * dereferences it.
   */
  public static FeatureFlagsRepo_Factory create(Provider<FeatureFlagsDao> featureFlagsDaoProvider,
      Provider<DebugHelper> debugHelperProvider,
      Provider<LdFlagsParser> ldFlagsParserProvider,
      Provider<IFeatureFlagsHelper> featureFlagHelperProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<FeatureFlagsService> featureFlagsServiceProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<RegistryFeatureFlagsRepository> registryFeatureFlagsRepositoryProvider,
      Provider<Flow<RegistryChangedData>> registryChangedFlowProvider,
      Provider<ActiveRegistryRepository> registryRepoProvider,
      Provider<AuthRepository> userAuthRepositoryProvider) {
    return new FeatureFlagsRepo_Factory(featureFlagsDaoProvider, debugHelperProvider, ldFlagsParserProvider, featureFlagHelperProvider, ioDispatcherProvider, featureFlagsServiceProvider, sharedPreferencesProvider, registryFeatureFlagsRepositoryProvider, registryChangedFlowProvider, registryRepoProvider, userAuthRepositoryProvider);
  }

  /**
   * Lets callers build a repository from already resolved values without going through any
   * provider.
   */
  public static FeatureFlagsRepo newInstance(FeatureFlagsDao featureFlagsDao,
      DebugHelper debugHelper, LdFlagsParser ldFlagsParser, IFeatureFlagsHelper featureFlagHelper,
      CoroutineDispatcher ioDispatcher, FeatureFlagsService featureFlagsService,
      SharedPreferences sharedPreferences,
      RegistryFeatureFlagsRepository registryFeatureFlagsRepository,
      Flow<RegistryChangedData> registryChangedFlow, ActiveRegistryRepository registryRepo,
      AuthRepository userAuthRepository) {
    return new FeatureFlagsRepo(featureFlagsDao, debugHelper, ldFlagsParser, featureFlagHelper, ioDispatcher, featureFlagsService, sharedPreferences, registryFeatureFlagsRepository, registryChangedFlow, registryRepo, userAuthRepository);
  }
}
