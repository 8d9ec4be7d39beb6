/*
 * Assigns the injected fields of fragments and sheets. Each method takes one screen and writes its
 * fields from providers on the AppComponent or on the ActivityComponentImpl given at construction.
 * Values are fetched with get() at injection time, so whether screens share an instance depends on
 * how those providers are scoped. The login presenter factory is the one value built here: a
 * ComponentProvider wrapped by DoubleCheck creates it on first use and hands that same object to
 * every later LoginFragment this injector fills. The constructor must finish before any inject
 * call, since every method reads the fields it sets.
 */
package unnamed;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;
import kotlinx.coroutines.Dispatchers;
import st.babyli.babylist.feature.featureflags.FeatureFlagsRepo;
import st.babyli.babylist.feature.onboarding.CreateAccountFragment;
import st.babyli.babylist.feature.onboarding.DueDateInputFragment;
import st.babyli.babylist.feature.registry.pauseresume.confirmpausedialog.ConfirmPauseBottomSheetDialogFragment;
import st.babyli.babylist.feature.shop.productdetails.ProductDetailsFragment;
import st.babyli.babylist.feature.viewonlyoffers.ViewOnlyOffersSheet;

/**
 * Fills injected fields of screens. Members read through parentComponent come from the
 * ActivityComponentImpl given to the constructor; all others come from the AppComponent.
 */
public final class ComponentInjector extends BaseInjector {
    public final ActivityComponentImpl parentComponent;
    public final AppComponent component;
    /**
     * Holds the DoubleCheck wrapper, not the factory itself; the factory exists only after the
     * first get().
     */
    public final Provider<LoginPhoneOrEmailPresenter.Factory> adapterProvider;

    /**
     * Stores the two components and creates the login factory wrapper; no factory is built at this
     * point.
     */
    public ComponentInjector(AppComponent appComponent, RetainedComponent networkClient, ActivityComponentImpl activityComponent) {
        this.component = appComponent;
        this.parentComponent = activityComponent;
        // The login presenter factory is wrapped once with DoubleCheck.provider, and
        // injectLoginFragment reads it through this wrapper.
        this.adapterProvider = DoubleCheck.provider(new ComponentProvider(appComponent, activityComponent));
    }

    @Override
    public final void injectFeatureFlagsSheet(FeatureFlagsSheet featureFlagsSheet) {
        // Reads the provider on every call, so each injection gets whatever featureFlagsRepo's
        // provider yields at that moment.
        featureFlagsSheet.featureFlagsRepo = this.component.featureFlagsRepo.get();
    }

    /**
     * Builds a new anonymous factory on each get(); only the DoubleCheck wrapper in the outer
     * constructor turns it into a single instance. The cast to T is unchecked, so a caller
     * declaring another T fails only where it uses the result.
     */
    public static final class ComponentProvider<T> implements Provider<T> {
        public final AppComponent component;
        public final ActivityComponentImpl parentComponent;

        public ComponentProvider(AppComponent appComponent, ActivityComponentImpl activityComponent) {
            this.component = appComponent;
            this.parentComponent = activityComponent;
        }

        @Override
        public final T get() {
            // The anonymous factory keeps a reference to this provider, so each create() reads
            // eventTracker and lhcFactory when it runs, not when the factory was made.
            return (T) new LoginPhoneOrEmailPresenter.Factory() {
                @Override
                public final LoginPhoneOrEmailPresenter create(kotlin.jvm.functions.Function1<? super st.babyli.babylist.feature.login.otp.OneTimePasswordScreen, kotlin.Unit> navigator) {
                    // The navigator function is passed through untouched; the tracker comes from
                    // the app component and lhcFactory from the activity component.
                    return new LoginPhoneOrEmailPresenter(navigator, ComponentProvider.this.component.eventTracker.get(), ComponentProvider.this.parentComponent.lhcFactory.get());
                }
            };
        }
    }

    // The transfer-or-link chooser (its Hilt base calls this through EventListener).
    @Override
    public final void onEvent(TransferLinkFragment transferFragment) {
        // The registry repo and event tracker come from the app component; only the navigator
        // comes from the activity component.
        transferFragment.dataGateway = this.component.registryRepo.get();
        transferFragment.intentNavigator = this.parentComponent.activityNavigator.get();
        transferFragment.eventTracker = this.component.eventTracker.get();
    }

    @Override
    public final void injectCatalogFragment(CatalogFragment catalogFragment) {
        // Only the getCircuit() result of blCircuit is kept; ProductDetailsFragment also takes
        // getSnackbarState() from the same provider.
        catalogFragment.catalogDependency = this.parentComponent.blCircuit.get().getCircuit();
    }

    @Override
    public final void injectAddressConfirmationFragment(AddressConfirmationFragment addressConfirmationFragment) {
        addressConfirmationFragment.eventTracker = this.component.eventTracker.get();
        addressConfirmationFragment.registryRepo = this.component.registryRepo.get();
        ActivityComponentImpl activityComponent = this.parentComponent;
        // addressHandler() is a method call on the activity component rather than a provider
        // field, and it runs again on each injection.
        addressConfirmationFragment.listener = activityComponent.addressHandler();
    }

    @Override
    public final void injectCtaDialogFragment(CtaDialogFragment ctaDialogFragment) {
        // configRepository comes from the app component and activityNavigator from the activity
        // component, as in the product search fragment.
        ctaDialogFragment.configRepository = this.component.configRepository.get();
        ctaDialogFragment.activityNavigator = this.parentComponent.activityNavigator.get();
    }

    @Override
    public final void injectLoginFragment(LoginFragment loginFragment) {
        loginFragment.navigator = this.parentComponent.navigator.get();
        loginFragment.featureFlagsRepo = this.component.featureFlagsRepo.get();
        // Returns the factory cached by adapterProvider, so every LoginFragment injected by this
        // object shares one factory.
        loginFragment.loginPhoneOrEmailPresenterFactory = this.adapterProvider.get();
    }

    @Override
    public final void injectOnboarding(CreateAccountFragment createAccountFragment) {
        createAccountFragment.activityNavigator = this.parentComponent.activityNavigator.get();
        createAccountFragment.utility = this.component.eventTracker.get();
        // accountSession is filled from the same navigator provider that LoginFragment.navigator
        // uses.
        createAccountFragment.accountSession = this.parentComponent.navigator.get();
    }

    // The transfer and link's second step (its Hilt base SetupHiltFragment calls this).
    @Override
    public final void injectTransferFragment(TransferFragment transferFragment) {
        // Uses a setter instead of the direct field writes used elsewhere in this class.
        transferFragment.setActivityNavigator(this.parentComponent.activityNavigator.get());
    }

    @Override
    public final void injectAdDialogFragment(AdDialogFragment adDialogFragment) {
        adDialogFragment.blCircuit = this.parentComponent.blCircuit.get().getCircuit();
        adDialogFragment.placementsRepo = this.component.placementsRepo.get();
    }

    @Override
    public final void injectAddressErrorsFragment(AddressErrorsFragment addressErrorsFragment) {
        addressErrorsFragment.eventTracker = this.component.eventTracker.get();
        addressErrorsFragment.listener = this.component.registryRepo.get();
        // The addressHandler() result goes to controller here, while listener gets the registry
        // repo; AddressConfirmationFragment instead stores addressHandler() as its listener.
        addressErrorsFragment.controller = this.parentComponent.addressHandler();
    }

    @Override
    public final void injectCatalogCategoryFragment(CatalogCategoryFragment catalogCategoryFragment) {
        catalogCategoryFragment.shopHomeRepository = this.component.catalogCategories.get();
        catalogCategoryFragment.productRepository = this.component.promoBanners.get();
        FeatureFlagsRepo repo = this.component.featureFlagsRepo.get();
        catalogCategoryFragment.registryRepo = this.component.registryRepo.get();
        DeepLinkParser urlHelper = DeepLinkParser.INSTANCE;
        // Called as a method, so each injection asks the activity component for this presenter
        // again.
        catalogCategoryFragment.promotionalProductsPresenter = this.parentComponent.promotionalProductsPresenter();
        catalogCategoryFragment.eventTracker = this.component.eventTracker.get();
        catalogCategoryFragment.activityNavigator = this.parentComponent.activityNavigator.get();
    }

    @Override
    public final void injectCatalogFragment2(CatalogProductSearchFragment catalogFragment2) {
        // A new CatalogRepository wraps the search API on every injection, so no two fragments
        // share this repository object.
        catalogFragment2.shopCategoryProductsRepository = new CatalogRepository(this.component.catalogSearchApi.get());
        catalogFragment2.configRepository = this.component.configRepository.get();
        catalogFragment2.activityNavigator = this.parentComponent.activityNavigator.get();
        catalogFragment2.eventTracker = this.component.eventTracker.get();
        catalogFragment2.unifiedSearchRepository = this.parentComponent.unifiedSearchRepository();
        this.parentComponent.bottomSheetNavigator.get();
        // The IO dispatcher is read straight from Dispatchers, with no provider in between.
        catalogFragment2.ioDispatcher = Dispatchers.getIO();
        catalogFragment2.healthBanner = this.parentComponent.healthBannerFactory.get();
    }

    @Override
    public final void injectScreenStateHolder2(RegistryDiscountExplainerBottomSheet screenStateHolder2) {
        // The sheet keeps only the Circuit from blCircuit, like the catalog fragment.
        screenStateHolder2.stateHolder = this.parentComponent.blCircuit.get().getCircuit();
    }

    @Override
    public final void injectProductDetailsFragment(ProductDetailsFragment productDetailsFragment) {
        productDetailsFragment.circuit = this.parentComponent.blCircuit.get().getCircuit();
        // Both fields come from blCircuit, each through its own get() call.
        productDetailsFragment.snackbars = this.parentComponent.blCircuit.get().getSnackbarState();
    }

    @Override
    public final DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        // Hands back the activity component's factory instead of building one here.
        return this.parentComponent.getHiltInternalFactoryFactory();
    }

    @Override
    public final void injectOnboardingFragment3(OnboardingNextStepsFragment onboardingFragment3) {
        // preferences receives the Circuit and analytics receives the activity navigator.
        onboardingFragment3.preferences = this.parentComponent.blCircuit.get().getCircuit();
        onboardingFragment3.analytics = this.parentComponent.activityNavigator.get();
    }

    /**
     * The due date step injects nothing: it reads its host activity when attached.
     */
    @Override
    public final void injectDueDateInputFragment(DueDateInputFragment fragment) {
    }

    @Override
    public final void injectViewOnlyOffers(ViewOnlyOffersSheet viewOnlyOffersSheet) {
        // Stores the blCircuit object itself rather than its getCircuit() result, which most
        // screens here take.
        viewOnlyOffersSheet.stateHolder = this.parentComponent.blCircuit.get();
    }

    @Override
    public final void onEvent(RecommendedProductsSheet recommendedProductsSheet) {
        recommendedProductsSheet.registryRepo = this.component.registryRepo.get();
        recommendedProductsSheet.registryFlowHelper = this.component.regItemListViewModel.get();
        this.component.configRepository.get();
        // The activity component's fragmentHelper() is written nowhere; the sheet reads no member of
        // its helper, so it is not set here.
        this.parentComponent.activityNavigator.get();
        recommendedProductsSheet.eventTracker = this.component.eventTracker.get();
    }

    @Override
    public final void injectFilterChangeRelay(FilterChangeRelay filterChangeRelay) {
        // stringResolver() is a method call on the app component, made on every injection.
        filterChangeRelay.filterSource = this.component.stringResolver();
        filterChangeRelay.ioDispatcher = Dispatchers.getIO();
    }

    @Override
    public final void onItem(HelpLinksFragment helpLinksFragment) {
        helpLinksFragment.activityNavigator = this.parentComponent.activityNavigator.get();
    }

    @Override
    public final void injectCreditsFragment(CreditsFragment creditsFragment) {
        creditsFragment.userCreditRepository = this.component.userCreditRepository.get();
    }

    @Override
    public final void injectConfirmPauseDialog(ConfirmPauseBottomSheetDialogFragment confirmPauseDialog) {
        // Like the offers sheet, this stores the whole blCircuit object.
        confirmPauseDialog.blCircuit = this.parentComponent.blCircuit.get();
    }

    @Override
    public final void injectRegistryEmailPreferencesFragment(RegistryEmailPreferencesFragment registryEmailPreferencesFragment) {
        // The get() calls run in order, so a provider that throws stops the method and leaves
        // every later field unset.
        registryEmailPreferencesFragment.userV3Repository = this.component.userV3Repository.get();
        registryEmailPreferencesFragment.activityNavigator = this.parentComponent.activityNavigator.get();
        registryEmailPreferencesFragment.errorPublisher = this.parentComponent.wl6Provider.get();
        // The result channel and IO dispatcher come from static providers; the remaining fields
        // are split between the app and activity components.
        // (ResultProvider, out, provides the IO dispatcher: its provide() answers it.)
        registryEmailPreferencesFragment.resultChannel = Dispatchers.getIO();
        registryEmailPreferencesFragment.bottomSheetNavigator = this.parentComponent.bottomSheetNavigator.get();
        registryEmailPreferencesFragment.ioDispatcher = Dispatchers.getIO();
        registryEmailPreferencesFragment.registryRepo = this.component.registryRepo.get();
        registryEmailPreferencesFragment.featureFlagsRepo = this.component.featureFlagsRepo.get();
        registryEmailPreferencesFragment.eventTracker = this.component.eventTracker.get();
    }
}
