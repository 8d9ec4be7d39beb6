package unnamed;

import st.babyli.babylist.model.AppConfigImpl;
import st.babyli.babylist.utility.EventTracker;

public final class ScreenViewModelsModule extends ViewModelMapHolder {
    public final AppComponent component;
    public final SwitchingProvider<fm2> fm2Provider;
    public final SwitchingProvider<nfe> nfeProvider;
    public final SwitchingProvider<scf> scfProvider;
    public final SwitchingProvider<ezg> ezgProvider;
    public final SwitchingProvider<st.babyli.babylist.feature.landing.c> landingProvider;
    public final SwitchingProvider<st.babyli.babylist.feature.login.d> loginProvider;
    public final SwitchingProvider<st.babyli.babylist.feature.onboarding.h> onboardingProvider;
    public final SwitchingProvider<wp2> wp2Provider;
    public final SwitchingProvider<wo2> wo2Provider;

    public ScreenViewModelsModule(final AppComponent component, final RetainedComponent networkClient) {
        this.component = component;
        // Each id must match a case in SwitchingProvider.get, and ids follow this order, not the
        // field order.
        this.fm2Provider = new SwitchingProvider<fm2>(component, this, 0);
        this.wo2Provider = new SwitchingProvider<wo2>(component, this, 1);
        this.wp2Provider = new SwitchingProvider<wp2>(component, this, 2);
        this.landingProvider = new SwitchingProvider<st.babyli.babylist.feature.landing.c>(component, this, 3);
        this.loginProvider = new SwitchingProvider<st.babyli.babylist.feature.login.d>(component, this, 4);
        this.nfeProvider = new SwitchingProvider<nfe>(component, this, 5);
        this.scfProvider = new SwitchingProvider<scf>(component, this, 6);
        this.onboardingProvider = new SwitchingProvider<st.babyli.babylist.feature.onboarding.h>(component, this, 7);
        this.ezgProvider = new SwitchingProvider<ezg>(component, this, 8);
    }

    @Override
    public final ProviderMap viewModelProviders() {
        // The expected size of 9 must match the number of put calls below, so adding a provider
        // means updating both.
        SizeChecks.checkNonNegative(9, "expectedSize");
        final FrozenMap.Builder builder = new FrozenMap.Builder<>(9);
        // Keys are class names written as strings, and must equal the names the lookup side uses.
        builder.put("fm2", this.fm2Provider);
        builder.put("wo2", this.wo2Provider);
        builder.put("wp2", this.wp2Provider);
        builder.put("st.babyli.babylist.feature.landing.c", this.landingProvider);
        builder.put("st.babyli.babylist.feature.login.d", this.loginProvider);
        int anchor = LazyKeyAnchor.value;
        builder.put("nfe", this.nfeProvider);
        builder.put("scf", this.scfProvider);
        builder.put("st.babyli.babylist.feature.onboarding.h", this.onboardingProvider);
        builder.put("ezg", this.ezgProvider);
        return new ProviderMap<>(builder.build());
    }

    @Override
    public final MediaSourceListener assistedFactories() {
        // This module provides no assisted factories.
        return MediaSourceListener.EMPTY;
    }

    public static final class SwitchingProvider<T> implements ClassicProviderSource<T> {
        public final AppComponent component;
        public final ScreenViewModelsModule module;

        public final int id;

        /**
         * animator becomes the id that selects the case in get().
         */
        public SwitchingProvider(final AppComponent component, final ScreenViewModelsModule module, final int animator) {
            this.component = component;
            this.module = module;
            this.id = animator;
        }

        /**
         * Each call builds a new instance and new helper objects, with nothing cached here.
         */
        @Override
        public final T get() {
            final AppComponent component = this.component;
            final ScreenViewModelsModule module = this.module;
            // The constructor passes the same component to both, so component and appComponent
            // refer to the same object.
            AppComponent appComponent = module.component;
            final int id = this.id;
            switch (id) {
                // An id outside 0 to 8 fails only at the first get(), not when the provider is
                // created.
                default:
                    throw new AssertionError(id);
                case 8: {
                    RegistryLinkService registryLinkService = component.registryLinkService.get();
                    DeepLinkParser deepLinkParser = component.deepLinkParser.get();
                    // This object and the one on the next line are built from the same four
                    // dependencies, each fetched again with get().
                    LinkRegistryUseCase linkRegistryUseCase = new LinkRegistryUseCase(appComponent.registryRepository.get(), appComponent.regItemListViewModel.get(), appComponent.externalRegistryTransfer.get(), appComponent.eventTracker.get());
                    ExternalRegistryTransferRepository externalRegistryTransferRepository = new ExternalRegistryTransferRepository(appComponent.registryRepository.get(), appComponent.regItemListViewModel.get(), appComponent.externalRegistryTransfer.get(), appComponent.eventTracker.get());
                    ExternalRegistryImporter externalRegistryImporter = component.externalRegistryImporter.get();
                    ExternalRegistryTransfer2 externalRegistryTransfer2 = component.externalRegistryTransfer.get();
                    StringResolver stringResolver = component.stringResolver();
                    EventTracker eventTracker3 = component.eventTracker.get();
                    // The cast to T is unchecked, so an id mismatched with T surfaces only where
                    // the result is used.
                    return (T) new ezg(registryLinkService, deepLinkParser, linkRegistryUseCase, externalRegistryTransferRepository, externalRegistryImporter, externalRegistryTransfer2, stringResolver, eventTracker3);
                }
                case 7: {
                    AuthRepository authRepository = component.authRepository.get();
                    AppConfigImpl appConfig = component.appConfig();
                    AuthService authService = component.authService.get();
                    AuthValidator authValidator = new AuthValidator(authRepository, authService, appConfig);
                    // appConfig() is called again for each helper rather than reusing the earlier
                    // value.
                    LoginValidator loginValidator = new LoginValidator(component.appConfig(), component.authService.get());
                    AppConfigImpl ssoConfig = component.appConfig();
                    SsoLogin ssoLogin = new SsoLogin(component.authRepository.get(), component.authService.get(), ssoConfig);
                    return (T) new st.babyli.babylist.feature.onboarding.h(authValidator, loginValidator, ssoLogin, component.billingNavigator.get(), component.eventTracker.get(), component.firebaseAnalytics.get(), component.appsFlyerLib.get(), component.attributionHelper.get());
                }
                case 6: {
                    return (T) new scf(component.registryRepository.get(), component.featureFlagsRepo.get());
                }
                case 5: {
                    return (T) new nfe(component.productRepository.get(), component.userRepository.get(), component.productReviewsRepository.get());
                }
                case 4: {
                    AppConfigImpl ssoConfig = component.appConfig();
                    SsoLogin ssoLogin = new SsoLogin(component.authRepository.get(), component.authService.get(), ssoConfig);
                    AppConfigImpl requesterConfig = component.appConfig();
                    LoginRequester loginRequester = new LoginRequester(component.apiServices(), requesterConfig);
                    UserAuthFetcher userAuthFetcher = new UserAuthFetcher(component.authRepository.get(), component.authService.get());
                    AppDependencies appDependencies = new AppDependencies(component.apiServices(), component.appConfig());
                    return (T) new st.babyli.babylist.feature.login.d(ssoLogin, loginRequester, userAuthFetcher, appDependencies, component.eventTracker.get());
                }
                case 3: {
                    AppConfigImpl appConfig = component.appConfig();
                    return (T) new st.babyli.babylist.feature.landing.c(new GovernorCachePolicy(component.apiServices(), appConfig), component.authRepository.get(), component.startupHelper());
                }
                case 2: {
                    // A new dispatcher bundle is created on every call.
                    return (T) new wp2(component.shippingAddressRepository.get(), DispatcherBundles.create());
                }
                case 1: {
                    return (T) new wo2(component.bottomNavigationBarRepository.get());
                }
                case 0: {
                    return (T) new fm2(component.shippingAddressRepository.get());
                }
            }
        }
    }
}
