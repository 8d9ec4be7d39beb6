/*
 * Supplies Hilt's view model factory with providers for seven view models. Each provider is a
 * SwitchingProvider that builds a new instance from the app component's dependencies on every get.
 * getHiltViewModelMap keys the providers by class name strings that LazyClassKeyMap matches to
 * classes, so each string must equal its class's fully qualified name. Each provider's id picks a
 * case in SwitchingProvider.get, and no assisted view models are offered.
 */
package unnamed;

import androidx.lifecycle.ViewModel;
import com.appsflyer.AppsFlyerLib;
import com.google.common.collect.ImmutableMap;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.internal.GeneratedComponent;
import dagger.internal.LazyClassKeyMap;
import dagger.internal.Provider;
import java.util.Map;
import kotlinx.coroutines.Dispatchers;
import st.babyli.babylist.feature.landing.LandingViewModel;
import st.babyli.babylist.feature.login.LoginViewModel;
import st.babyli.babylist.feature.onboarding.SignUpViewModel;
import st.babyli.babylist.model.AppConfigImpl;
import st.babyli.babylist.utility.EventTracker;

public final class ScreenViewModelsModule implements ViewModelComponent, HiltViewModelFactory.ViewModelFactoriesEntryPoint, GeneratedComponent {
    /**
     * The one app component whose application, repositories, API client and tracker feed every
     * provider and loginApi.
     */
    public final AppComponent component;
    public final SwitchingProvider<EventListViewModel> fm2Provider;
    public final SwitchingProvider<ShippingPreferencesViewModel> scfProvider;
    public final SwitchingProvider<TransferLinkViewModel> ezgProvider;
    public final SwitchingProvider<LandingViewModel> landingProvider;
    public final SwitchingProvider<LoginViewModel> loginProvider;
    public final SwitchingProvider<SignUpViewModel> onboardingProvider;
    public final SwitchingProvider<BrandLoader> wp2Provider;

    /**
     * The ids used are 0, 2, 3, 4, 6, 7 and 8. Adding a view model means a new id here, a matching
     * case in SwitchingProvider.get and a new key in getHiltViewModelMap.
     */
    public ScreenViewModelsModule(final AppComponent component, final ActivityRetainedComponent networkClient) {
        this.component = component;
        this.fm2Provider = new SwitchingProvider<EventListViewModel>(component, this, 0);
        this.wp2Provider = new SwitchingProvider<BrandLoader>(component, this, 2);
        this.landingProvider = new SwitchingProvider<LandingViewModel>(component, this, 3);
        this.loginProvider = new SwitchingProvider<LoginViewModel>(component, this, 4);
        this.scfProvider = new SwitchingProvider<ShippingPreferencesViewModel>(component, this, 6);
        this.onboardingProvider = new SwitchingProvider<SignUpViewModel>(component, this, 7);
        this.ezgProvider = new SwitchingProvider<TransferLinkViewModel>(component, this, 8);
    }

    @Override
    public final Map<Class<?>, javax.inject.Provider<ViewModel>> getHiltViewModelMap() {
        // The expected size of 7 must match the number of put calls below, so adding a provider
        // means updating both.
        final ImmutableMap.Builder<String, javax.inject.Provider<ViewModel>> builder = ImmutableMap.builderWithExpectedSize(7);
        // The key is a class name string, not a Class, so renaming or moving a view model without
        // updating its string leaves the provider under a name that matches no class.
        builder.put("unnamed.EventListViewModel", (Provider) this.fm2Provider);
        builder.put("unnamed.BrandLoader", (Provider) this.wp2Provider);
        builder.put("st.babyli.babylist.feature.landing.LandingViewModel", (Provider) this.landingProvider);
        builder.put("st.babyli.babylist.feature.login.LoginViewModel", (Provider) this.loginProvider);
        builder.put("unnamed.ShippingPreferencesViewModel", (Provider) this.scfProvider);
        builder.put("st.babyli.babylist.feature.onboarding.SignUpViewModel", (Provider) this.onboardingProvider);
        builder.put("unnamed.TransferLinkViewModel", (Provider) this.ezgProvider);
        // buildOrThrow throws IllegalArgumentException on a duplicate key, so each class name may
        // appear only once.
        return LazyClassKeyMap.of(builder.buildOrThrow());
    }

    /**
     * The login API over the app's session and a new auth service, made anew for each caller.
     */
    public final LoginApi loginApi() {
        // Each call fetches the auth repository and the API client through their providers and
        // creates a new AuthService.
        return new LoginApi(component.authRepository.get(), component.apiClient.get().create(AuthService.class));
    }

    @Override
    public final Map<Class<?>, Object> getHiltViewModelAssistedMap() {
        // Always an empty map, so none of these view models is built through assisted injection.
        return ImmutableMap.of();
    }

    public static final class SwitchingProvider<T> implements Provider<T> {
        public final AppComponent component;
        public final ScreenViewModelsModule module;

        /**
         * Chooses which view model get builds; it is fixed for the life of the provider.
         */
        public final int id;

        public SwitchingProvider(final AppComponent component, final ScreenViewModelsModule module, final int animator) {
            this.component = component;
            this.module = module;
            this.id = animator;
        }

        @Override
        public final T get() {
            final AppComponent component = this.component;
            final ScreenViewModelsModule module = this.module;
            AppComponent appComponent = module.component;
            final int id = this.id;
            switch (id) {
                // Placing the default label first does not change matching: Java matches by value,
                // so only ids with no case reach it.
                default:
                    // An id with no case throws AssertionError with the id as its message.
                    throw new AssertionError(id);
                case 8: {
                    // The transfer step's view model (TransferFragment's), written from the
                    // fragment's calls: the API's stores and ExternalRegistryTransfer as the app
                    // component builds it.
                    return (T) new TransferLinkViewModel(component.apiClient.get().create(ExternalRegistriesStoresService.class),
                            component.registryRepo.get(), new ExternalRegistryTransfer(component.apiClient.get().create(ExternalRegistryApi.class),
                            component.registryRepo.get()), component.stringResolver());
                }
                // Sign-up wiring: a user repository over the auth repository, a new auth service
                // and config, an SSO eligibility checker, and SSO login. Analytics come from the
                // AppsFlyer and Firebase singletons plus the component's tracker.
                case 7: {
                    AuthRepository authRepository = component.authRepository.get();
                    AppConfigImpl appConfig = new AppConfigImpl(component.application);
                    AuthService authService = component.apiClient.get().create(AuthService.class);
                    UserRepository authValidator = new UserRepository(authService, authRepository, appConfig);
                    // A new config and a new service are made for each helper rather than reusing
                    // the earlier ones.
                    SsoEligibilityChecker loginValidator = new SsoEligibilityChecker(component.apiClient.get().create(AuthService.class), new AppConfigImpl(component.application));
                    AppConfigImpl ssoConfig = new AppConfigImpl(component.application);
                    SsoLogin ssoLogin = new SsoLogin(component.authRepository.get(), component.apiClient.get().create(AuthService.class), ssoConfig);
                    // AppsFlyerLib.getInstance() is passed twice, once inside AnalyticsLogger and
                    // once as a separate argument.
                    return (T) new SignUpViewModel(authValidator, loginValidator, ssoLogin, new AnalyticsLogger(component.application, AppsFlyerLib.getInstance()), component.eventTracker.get(), FirebaseAnalytics.getInstance(component.application), AppsFlyerLib.getInstance(), FirebaseCrashlytics.getInstance());
                }
                case 6: {
                    // The only case built purely from component singletons, with no new service or
                    // config.
                    return (T) new ShippingPreferencesViewModel(component.registryRepo.get(), component.featureFlagsRepo.get());
                }
                // Login wiring calls module.loginApi() twice, so LoginRequester and
                // AppDependencies each get their own LoginApi, and each of the three AppConfigImpl
                // objects here is separate.
                case 4: {
                    AppConfigImpl ssoConfig = new AppConfigImpl(component.application);
                    SsoLogin ssoLogin = new SsoLogin(component.authRepository.get(), component.apiClient.get().create(AuthService.class), ssoConfig);
                    AppConfigImpl requesterConfig = new AppConfigImpl(component.application);
                    LoginRequester loginRequester = new LoginRequester(module.loginApi(), requesterConfig);
                    // UserAuthFetcher receives yet another new AuthService, the third one created
                    // in this case.
                    UserAuthFetcher userAuthFetcher = new UserAuthFetcher(component.authRepository.get(), component.apiClient.get().create(AuthService.class));
                    AppDependencies appDependencies = new AppDependencies(module.loginApi(), new AppConfigImpl(component.application));
                    return (T) new LoginViewModel(ssoLogin, loginRequester, userAuthFetcher, appDependencies, component.eventTracker.get());
                }
                case 3: {
                    // Landing wiring creates one more LoginApi through loginApi() and pairs it
                    // with the auth repository and the debug helper.
                    AppConfigImpl appConfig = new AppConfigImpl(component.application);
                    return (T) new LandingViewModel(new AppDependencies(module.loginApi(), appConfig), component.authRepository.get(), component.debugHelper.get());
                }
                case 2: {
                    // A new brand repository and the IO dispatcher on every call.
                    return (T) new BrandLoader(new BrandRepository(component.apiClient.get().create(BrandApi.class), component.stringResolver()),
                            Dispatchers.getIO());
                }
                case 0: {
                    // The brand page's view model makes its own brand repository.
                    return (T) new EventListViewModel();
                }
            }
        }
    }
}
