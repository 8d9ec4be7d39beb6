package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import androidx.room.Room;
import android.preference.PreferenceManager;

import com.appsflyer.AppsFlyerLib;
import com.google.common.collect.ImmutableSet;
import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import com.slack.circuit.foundation.Circuit;
import com.slack.circuit.runtime.presenter.Presenter;
import com.slack.circuit.runtime.ui.Ui;

import dagger.internal.DoubleCheck;
import dagger.internal.Provider;

import java.io.File;

import okhttp3.Cache;

import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponent;
import kotlinx.coroutines.SupervisorKt;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;

import st.babyli.babylist.feature.cashfund.editpreferences.CircuitPresenterFactory;
import st.babyli.babylist.feature.cashfund.editpreferences.EditCashFundPreferencesPresenter;
import st.babyli.babylist.feature.cashfund.editpreferences.EditCashFundPreferencesPresenterProvider;
import st.babyli.babylist.network.responses.ErrorResponse;

import st.babyli.babylist.App;
import st.babyli.babylist.R;
import st.babyli.babylist.api.ApiClient;
import st.babyli.babylist.database.AppDb;
import st.babyli.babylist.feature.menu.child.debug.databases.DebugDatabasesPresenter;
import st.babyli.babylist.feature.menu.child.debug.databases.DebugDatabasesPresenterFactory;
import st.babyli.babylist.feature.menu.child.debug.databases.DebugDatabasesUiFactory;
import st.babyli.babylist.database.FeatureFlagsDb;
import st.babyli.babylist.database.converter.ExperimentAdapter;
import st.babyli.babylist.database.converter.FeatureFlagAdapter;
import st.babyli.babylist.database.converter.FeatureFlagsConverter;
import st.babyli.babylist.feature.featureflags.FeatureFlagsHelper;
import st.babyli.babylist.feature.featureflags.FeatureFlagsRepo;
import st.babyli.babylist.feature.featureflags.FeatureFlagsService;
import st.babyli.babylist.feature.featureflags.IExperiment;
import st.babyli.babylist.feature.featureflags.IFeatureFlag;
import st.babyli.babylist.feature.featureflags.LdFlagsParser;
import st.babyli.babylist.model.registry.RegItem;
import st.babyli.babylist.model.registry.RegistryChangedDataKt;
import st.babyli.babylist.utility.EventTracker;

/**
 * The singleton component: one per process, made by the application's component manager. It holds
 * the app-wide bindings (read by the activity and fragment components as appComponent.x).
 */
public final class AppComponent implements AppInjector, GeneratedComponent,
        HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
        dagger.hilt.android.flags.FragmentGetContextFix.FragmentGetContextFixEntryPoint {
    public final Application application;

    // Data layer: the database, the API environment setting, the client (Gson reading
    // lower_case_with_underscores, leniently), the signed-in session and the user.
    public final Provider<AppDb> appDb;
    public final Provider<BaseUrlStore> baseUrlStore;
    public final Provider<Gson> gson;
    public final Provider<AuthRepository> authRepository;
    public final Provider<ApiClient> apiClient;
    public final Provider<UserV3Repository> userV3Repository;
    // The active registry (kept in the database) and the list of the user's registries, which
    // refreshes when the active one changes.
    public final Provider<ActiveRegistryRepository> registryRepo;
    public final Provider<RegistryListProvider> registryListProvider;
    // The app configuration from the API, with the upgrade prompts it carries.
    public final Provider<AppConfigFlow> configRepository;
    // Feature flags: kept in their own database (a FeatureFlags row, flags stored by key through
    // the converter's Gson), read from the API's LaunchDarkly endpoints; the debug tools' helper
    // decides whether developer values apply.
    public final Provider<DebugHelper> debugHelper;
    public final Provider<FeatureFlagsRepo> featureFlagsRepo;
    // Where a signed-in user goes next (home, money-only onboarding or blocked), for the splash and
    // the log-in screens.
    public final Provider<LoginOutcomeHandler> loginOutcomeHandlerProvider;
    // The signed-in user's orders.
    public final Provider<OrderRepository> orderRepository;
    // What a deep link leaves for the home screen to show once it opens (one holder for the app).
    public final Provider<DeeplinkConfig> deeplinkConfig = DoubleCheck.provider(DeeplinkConfig::new);
    // The analytics tracker shared by the app's screens.
    public final Provider<EventTracker> eventTracker = EventTracker.Provider2::getInstance;
    // The app's own preferences file (R.string.user_preference), and the one that holds what the
    // app remembers between screens (both are listed by the debug menu's preferences screen).
    public final Provider<SharedPreferences> userPreferences;
    public final Provider<SharedPreferences> memoryPreferences;
    // The shopping cart (the API's cart, counted for the app's badge), the registry filters the
    // screens share, and the home screen's items built over them.
    public final Provider<CartManager> cartManager;
    // The cart's offers: applied and available promo codes and the registry discount.
    public final Provider<PromoCodeViewModel> a2;
    public final Provider<Registry> registryFilters = DoubleCheck.provider(Registry::new);
    public final Provider<HomeItemsLoader> homeItemsLoader;
    // Whether the user is in the choose-your-adventure experiment with a baby registry.
    public final Provider<AdventureEligibility> adventureEligibility;
    // The catalog's products: a product, its recommendations, guides and similar items.
    public final Provider<ProductRepository> productRepository;
    // The shop's promo banner tiles (the catalog's category screens), cached for the app.
    public final Provider<FeatureFlagsState> promoBanners;
    // The message center's inbox, the ad placements, the photo uploader and the birth
    // announcements API.
    public final Provider<MessageCenterInboxRepository> messageCenterInbox;
    public final Provider<AdPlacementManager> placementsRepo;
    public final Provider<PlacementModalRepository> placementModalRepository;
    public final Provider<GuideRepository> guideRepository;
    public final Provider<HelloBabyBoxViewModel> helloBabyBox;
    public final Provider<ImageUploader> imageUploader;
    public final Provider<BirthAnnouncementsViewModel> birthAnnouncementApi;
    // The catalog search API, and the shop's categories fetched once from it and kept.
    public final Provider<CatalogSearchApi> catalogSearchApi;
    public final Provider<CategoriesFetcher> catalogCategories;
    // This device's push token (kept in the app's preferences, sent to the API for the signed-in
    // user) and the API call that gives the signed-in user's chat token.
    public final Provider<DeviceTokenManager> deviceTokenManager;
    public final Provider<ZendeskTokenApi> zendeskTokenApi;
    // The app bar's actions, one channel for the app.
    public final Provider<EventChannelHolder> appBarEvents = DoubleCheck.provider(EventChannelHolder::new);
    // The vendor chat's controller (the chat screen asks it for its fragment).
    public final Provider<SierraChatController> sierraChatController = DoubleCheck.provider(SierraChatController::new);
    // The debug menu's registry role override, kept in the app's preferences.
    public final Provider<RoleRepository> roleRepository;
    // The guest list of the hosted event being edited (one list for the app).
    public final Provider<GuestListRepository> guestListRepository;
    // The brands and stores the add-items home offers (fetched once and kept).
    public final Provider<AddItemFromSource> addItemFromSource;
    // The active registry's showers, fetched again when the registry changes.
    public final Provider<ShowerListLoader> showerListLoader;
    public final Provider<RegistryChecklistViewModel> registryChecklistViewModel;
    public final Provider<PhotoGalleryStore> photoGalleryStore;
    // Updates of the active registry's notices and attributes (the health validator's answers).
    public final Provider<RegistryInteractor> registryInteractor;
    /** The health validator's states (with their insurances) and its pumps. */
    public final Provider<HealthValidatorRepository> w2;
    public final Provider<PumpRepository> x2;
    // The impression keys already reported in this process (brand tiles), one set for the app.
    public final Provider<ClearedDownstreamState> impressionKeys = DoubleCheck.provider(ClearedDownstreamState::new);
    // An HTTP cache in the app's cache folder (the debug screen is given it).
    public final Provider<Cache> httpCache;
    // The hosted events' designs and the fonts their titles may use (each fetched once and kept).
    public final Provider<HostedEventDesignLoader> hostedEventDesignLoader;
    public final Provider<FontListFetcher> fontRepository;
    // The store's featured promotional products (the shop's category screen), fetched once and kept.
    public final Provider<FeaturedProductsSource> featuredProducts;
    // The active registry's hosted events (fetched once and kept).
    public final Provider<HostedEventRepository> hostedEventRepository;
    public final Provider<RegistryThemeLoader> registryThemeLoader;
    // The registry's items as one paged list for the app (item details, organise, bulk transfer...),
    // read and changed through the reg items API. The items the user adds are recorded (one
    // recorder); the items the app reports as changed (one channel) replace their loaded copies.
    public final Provider<ItemRecorder> itemRecorder = DoubleCheck.provider(ItemRecorder::new);
    public final Provider<MutableSharedFlow<RegItem>> regItemUpdates = DoubleCheck.provider(() ->
            SharedFlowKt.MutableSharedFlow(0, 16, BufferOverflow.DROP_OLDEST));
    public final Provider<RegItemListViewModel> regItemListViewModel;
    // The registry's filters (purchased, stock, price, stores, item settings, savings), one set for
    // the app: the registry screen narrows its list by them and the filter screen changes them.
    public final Provider<st.babyli.babylist.feature.registry.filter.RegistryFilters> registryItemFilters;
    // The signed-in user's store credit and group gift funds (kept five minutes), for the fragments
    // and screens that show or redeem them.
    public final Provider<GroupGiftCreditsLoader> userCreditRepository;
    // Moves the user's registries kept elsewhere into the active one (choose-your-adventure).
    public final Provider<BulkTransferExternalRegistries> bulkTransferExternalRegistries;
    // Downloads the fonts the hosted events' designs name (each once, into the cache).
    public final Provider<FontFamilyLoader> q2;
    // The cart's checkout loader (the checkout the cart screens price and open), one for the app;
    // the analytics library gives the checkout its anonymous id.
    public final Provider<ItemLoader> e2;
    // The active registry's reservations (mark as purchased, reserve for a giver, cancel).
    public final Provider<ReservationDataSource> reservationsRepository;
    // The same reservations repository as the gift details screen reads it (removing a gift).
    public final Provider<ReservationDataSource> C1;
    // Creates and refreshes the cart's checkout (the cart manager's cart, priced by the loader above).
    public final Provider<CheckoutCreator> c2;
    // The device contacts the user imported (invite contacts, the debug menu's contacts import).
    public final Provider<ContactSyncManager> N1;
    // A product's reviews (paged, with the user's upvotes), their rating summary and the reviews with
    // media: one each for the app, so the reviews list and its detail pager show the same reviews.
    public final Provider<st.babyli.babylist.repository.ProductReviewsRepository> productReviewsRepository;
    public final Provider<ReviewSummaryRepository> reviewSummaryRepository;
    public final Provider<ItemDataRepository> reviewMediaRepository;
    // Back-in-stock email sign-ups for the cart's unavailable items.
    public final Provider<ProductAvailabilityApi> Y1;
    public final Provider<MobileSpoofApi> s2;

    public AppComponent(Application application) {
        this.application = application;
        appDb = DoubleCheck.provider(() -> AppDb.Companion.getInstance(application));
        baseUrlStore = DoubleCheck.provider(() -> new BaseUrlStore(PreferenceManager.getDefaultSharedPreferences(application)));
        // Web addresses the app builds (product pages, the store, health) start at the chosen environment's site.
        DeepLinkParser.INSTANCE.setBaseUrl(baseUrlStore.get().getBaseUrl());
        gson = DoubleCheck.provider(() -> new GsonBuilder()
                .setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
                .setLenient()
                .create());
        authRepository = DoubleCheck.provider(() -> new AuthRepository(
                new UserAuthStore(appDb.get().userAuthDao(), Dispatchers.getIO()),
                appDb.get().userAuthDao(),
                Dispatchers.getIO()));
        apiClient = DoubleCheck.provider(() -> new ApiClient(
                baseUrlStore.get(),
                gson.get(),
                () -> authRepository.get().getCurrentUserAuth(),
                auth -> {
                    authRepository.get().saveAuth(auth);
                    return kotlin.Unit.INSTANCE;
                }));
        userV3Repository = DoubleCheck.provider(() -> new UserV3Repository(
                apiClient.get().create(UserApi.class), Dispatchers.getIO()));
        registryRepo = DoubleCheck.provider(() -> new ActiveRegistryRepository(
                apiClient.get().create(RegistryV3Api.class),
                appDb.get().registryDao(),
                Dispatchers.getIO(),
                userV3Repository.get()));
        registryListProvider = DoubleCheck.provider(() -> new RegistryListProvider(
                Dispatchers.getIO(),
                RegistryChangedDataKt.toRegistryChangedFlow(registryRepo.get().getState()),
                apiClient.get().create(RegistriesApi.class)));
        configRepository = DoubleCheck.provider(() -> new AppConfigFlow(
                apiClient.get().create(ConfigApi.class),
                PreferenceManager.getDefaultSharedPreferences(application),
                Dispatchers.getIO()));
        debugHelper = DoubleCheck.provider(() -> new DebugHelper(application));
        orderRepository = DoubleCheck.provider(() -> new OrderRepository(
                apiClient.get().create(OrdersApi.class), Dispatchers.getIO()));
        featureFlagsRepo = DoubleCheck.provider(() -> {
            FeatureFlagsHelper helper = new FeatureFlagsHelper();
            Gson flagsGson = new GsonBuilder()
                    .registerTypeAdapter(IFeatureFlag.class, new FeatureFlagAdapter(helper))
                    .registerTypeAdapter(IExperiment.class, new ExperimentAdapter(helper))
                    .create();
            FeatureFlagsDb db = Room.databaseBuilder(application, FeatureFlagsDb.class, "feature_flags.db")
                    .addTypeConverter(new FeatureFlagsConverter(flagsGson))
                    .build();
            return new FeatureFlagsRepo(
                    db.featureFlagsDao(),
                    debugHelper.get(),
                    new LdFlagsParser(),
                    helper,
                    Dispatchers.getIO(),
                    apiClient.get().create(FeatureFlagsService.class),
                    application.getSharedPreferences("feature_flags_evaluated", Context.MODE_PRIVATE),
                    new RegistryFeatureFlagsRepository(apiClient.get().create(RegistryLdFlagsApi.class)),
                    RegistryChangedDataKt.toRegistryChangedFlow(registryRepo.get().getState()),
                    registryRepo.get(),
                    authRepository.get());
        });
        loginOutcomeHandlerProvider = DoubleCheck.provider(() -> new LoginOutcomeHandler(
                userV3Repository.get(), featureFlagsRepo.get()));
        userPreferences = DoubleCheck.provider(() -> application.getSharedPreferences(
                application.getString(R.string.user_preference), Context.MODE_PRIVATE));
        memoryPreferences = DoubleCheck.provider(() -> application.getSharedPreferences(
                "memory_preferences", Context.MODE_PRIVATE));
        cartManager = DoubleCheck.provider(() -> new CartManager(
                new BabylistCartService(apiClient.get().create(BabylistCartApi.class)),
                eventTracker.get(), new AppsFlyerAnalytics(application, AppsFlyerLib.getInstance()), Dispatchers.getIO()));
        a2 = DoubleCheck.provider(() -> new PromoCodeViewModel(apiClient.get().create(CartOffersApi.class)));
        productRepository = DoubleCheck.provider(() -> new ProductRepository(apiClient.get().create(ProductApi.class)));
        promoBanners = DoubleCheck.provider(() -> new FeatureFlagsState(NoPromoBanners.INSTANCE, featureFlagsRepo.get(), Dispatchers.getIO()));
        adventureEligibility = DoubleCheck.provider(() -> new AdventureEligibility(userV3Repository.get(), registryRepo.get(),
                Dispatchers.getIO()));
        homeItemsLoader = DoubleCheck.provider(() -> new HomeItemsLoader(
                new HomeRepository(apiClient.get().create(HomeApi.class), registryRepo.get(), DeepLinkParser.INSTANCE),
                registryFilters.get(), application, Dispatchers.getIO(),
                RegistryChangedDataKt.toRegistryChangedFlow(registryRepo.get().getState()), stringResolver(),
                adventureEligibility.get(),
                userPreferences.get(), gson.get(), cartManager.get()));
        messageCenterInbox = DoubleCheck.provider(() -> new MessageCenterInboxRepository(
                apiClient.get().create(MessageCenterApi.class), EventOrganizer.Companion.current(),
                eventTracker.get(), Dispatchers.getIO()));
        placementsRepo = DoubleCheck.provider(() -> new AdPlacementManager(
                new PlacementApi(), eventTracker.get(), userPreferences.get(), Dispatchers.getIO()));
        placementModalRepository = DoubleCheck.provider(() -> new PlacementModalRepository(
                apiClient.get().create(PlacementModalService.class)));
        guideRepository = DoubleCheck.provider(() -> new GuideRepository(
                apiClient.get().create(GuidesApi.class), Dispatchers.getIO()));
        helloBabyBox = DoubleCheck.provider(() -> new HelloBabyBoxViewModel(
                apiClient.get().create(HelloBabyBoxApi.class), Dispatchers.getIO()));
        imageUploader = DoubleCheck.provider(() -> new ImageUploader(application));
        birthAnnouncementApi = DoubleCheck.provider(() -> new BirthAnnouncementsViewModel(registryRepo.get(),
                apiClient.get().create(BirthAnnouncementApi.class)));
        catalogSearchApi = DoubleCheck.provider(() -> apiClient.get().create(CatalogSearchApi.class));
        catalogCategories = DoubleCheck.provider(() -> new CategoriesFetcher(
                new CatalogRepository(catalogSearchApi.get()), Dispatchers.getIO()));
        deviceTokenManager = DoubleCheck.provider(() -> new DeviceTokenManager(application,
                apiClient.get().create(DeviceTokenApi.class), userPreferences.get(),
                CoroutineScopeKt.CoroutineScope(SupervisorKt.SupervisorJob(null).plus(Dispatchers.getIO()))));
        zendeskTokenApi = DoubleCheck.provider(() -> apiClient.get().create(ZendeskTokenApi.class));
        roleRepository = DoubleCheck.provider(() -> new RoleRepository(userPreferences.get()));
        guestListRepository = DoubleCheck.provider(() -> new GuestListRepository(apiClient.get().create(EventGuestApi.class)));
        addItemFromSource = DoubleCheck.provider(() -> new AddItemFromSource(apiClient.get().create(StoresApi.class),
                Dispatchers.getIO(), DeepLinkParser.INSTANCE));
        showerListLoader = DoubleCheck.provider(() -> new ShowerListLoader(apiClient.get().create(ShowerApi.class),
                registryRepo.get(), RegistryChangedDataKt.toRegistryChangedFlow(registryRepo.get().getState()), Dispatchers.getIO()));
        registryChecklistViewModel = DoubleCheck.provider(() -> new RegistryChecklistViewModel(
                apiClient.get().create(RegistryChecklistApi.class), registryRepo.get(),
                RegistryChangedDataKt.toRegistryChangedFlow(registryRepo.get().getState()), Dispatchers.getIO()));
        photoGalleryStore = DoubleCheck.provider(() -> new PhotoGalleryStore(
                RegistryChangedDataKt.toRegistryChangedFlow(registryRepo.get().getState()),
                apiClient.get().create(GalleryApi.class), Dispatchers.getIO()));
        registryInteractor = DoubleCheck.provider(() -> new RegistryInteractor(apiClient.get().create(RegistryStore.class),
                registryRepo.get(), homeItemsLoader.get()));
        w2 = DoubleCheck.provider(() -> new HealthValidatorRepository(apiClient.get().create(HealthInsuranceVerifierApi.class), Dispatchers.getIO()));
        x2 = DoubleCheck.provider(() -> new PumpRepository(apiClient.get().create(HealthInsuranceVerifierApi.class), Dispatchers.getIO()));
        httpCache = DoubleCheck.provider(() -> new Cache(new File(application.getCacheDir(), "http_cache"), 10L * 1024 * 1024));
        hostedEventDesignLoader = DoubleCheck.provider(() -> new HostedEventDesignLoader(apiClient.get().create(EventDesignApi.class),
                Dispatchers.getIO()));
        fontRepository = DoubleCheck.provider(() -> new FontListFetcher(apiClient.get().create(UserFontsApi.class), Dispatchers.getIO()));
        featuredProducts = DoubleCheck.provider(() -> new FeaturedProductsSource(DeepLinkParser.INSTANCE,
                apiClient.get().create(FeaturedProductsRepository.class), Dispatchers.getIO()));
        hostedEventRepository = DoubleCheck.provider(() -> new HostedEventRepository(apiClient.get().create(HostedEventApi.class),
                registryRepo.get(), Dispatchers.getIO()));
        registryThemeLoader = DoubleCheck.provider(() -> new RegistryThemeLoader(Dispatchers.getIO(),
                st.babyli.babylist.model.registry.RegistryChangedDataKt.toRegistryChangedFlow(registryRepo.get().getState()),
                apiClient.get().create(ThemeOptionsApi.class)));
        // The app rater's count of good moments (each add) is kept in the app's preferences.
        regItemListViewModel = DoubleCheck.provider(() -> new RegItemListViewModel(Dispatchers.getIO(),
                apiClient.get().create(RegItemApi.class), regItemUpdates.get(), registryRepo.get(),
                new PreferencesStore(application, userPreferences.get(), Dispatchers.getIO()), itemRecorder.get()));
        registryItemFilters = DoubleCheck.provider(() -> new st.babyli.babylist.feature.registry.filter.RegistryFilters(registryRepo.get(),
                new st.babyli.babylist.feature.registry.filter.PurchaseFilter(), new st.babyli.babylist.feature.registry.filter.StockFilter(),
                new st.babyli.babylist.feature.registry.filter.PriceFilter(), new st.babyli.babylist.feature.registry.filter.StoreFilterViewModel(),
                new st.babyli.babylist.feature.registry.filter.CategoryFilter(), new st.babyli.babylist.feature.registry.filter.FilterPreferences(),
                Dispatchers.getIO()));
        userCreditRepository = DoubleCheck.provider(() -> new GroupGiftCreditsLoader(apiClient.get().create(GiftApi.class),
                Dispatchers.getIO()));
        bulkTransferExternalRegistries = DoubleCheck.provider(() -> new BulkTransferExternalRegistries(registryRepo.get(),
                regItemListViewModel.get(), new ExternalRegistryTransfer(apiClient.get().create(ExternalRegistryApi.class),
                registryRepo.get()), eventTracker.get(), Dispatchers.getIO()));
        q2 = DoubleCheck.provider(() -> new FontFamilyLoader(application, new okhttp3.OkHttpClient()));
        e2 = DoubleCheck.provider(() -> new ItemLoader(apiClient.get().create(CheckoutApi.class), segmentAnalytics(),
                eventTracker.get(), Dispatchers.getIO()));
        reservationsRepository = DoubleCheck.provider(() -> new ReservationDataSource(apiClient.get().create(ReservationApi.class),
                userV3Repository.get(), registryRepo.get()));
        C1 = reservationsRepository;
        Y1 = DoubleCheck.provider(() -> apiClient.get().create(ProductAvailabilityApi.class));
        s2 = DoubleCheck.provider(() -> apiClient.get().create(MobileSpoofApi.class));
        c2 = DoubleCheck.provider(() -> new CheckoutCreator(cartManager.get(), e2.get()));
        N1 = DoubleCheck.provider(() -> new ContactSyncManager(application, new ContactGrouper(application),
                new ContactsLoader(application), appDb.get().deviceContactDao(), Dispatchers.getIO()));
        productReviewsRepository = DoubleCheck.provider(() -> new st.babyli.babylist.repository.ProductReviewsRepository(
                apiClient.get().create(ProductReviewApi.class), userPreferences.get(), Dispatchers.getIO()));
        reviewSummaryRepository = DoubleCheck.provider(() -> new ReviewSummaryRepository(apiClient.get().create(ProductReviewApi.class)));
        reviewMediaRepository = DoubleCheck.provider(() -> new ItemDataRepository(apiClient.get().create(ProductReviewApi.class)));
    }

    /**
     * The analytics library's client. No key is made for it: it uploads nothing (no Segment
     * destination) and asks the API environment's host for its settings.
     */
    private com.segment.analytics.kotlin.core.Analytics segmentAnalytics() {
        String host = baseUrlStore.get().getBaseUrl().replaceFirst("^https?://", "").replaceFirst("/$", "");
        return com.segment.analytics.kotlin.android.AndroidAnalyticsKt.Analytics("none", application, config -> {
            config.setCdnHost(host);
            config.setApiHost(host);
            config.setAutoAddSegmentDestination(false);
            return kotlin.Unit.INSTANCE;
        });
    }

    /** The string resources of the app, for presenters and helpers (a new resolver on each call). */
    public StringResolver stringResolver() {
        return new StringResolver(application);
    }

    /** The log-out use case (a new one for each user: the splash, the landing and log-in screens). */
    public MenuLoader menuLoader() {
        return new MenuLoader(authRepository.get(), appDb.get(), java.util.Arrays.asList(userV3Repository, registryRepo, homeItemsLoader));
    }

    @Override
    public void injectApp(App app) {
    }

    /**
     * The Circuit of one activity, built as the activity component builds it: the set of UI
     * factories and the set of presenter factories of the app's screens (those in the build), the
     * presenter factories given what they read from the activity (its clipboard helper, its error
     * reporter). A new screen's factories go into both sets.
     */
    public Circuit circuit(Activity activity) {
        return circuit(activity, SharedFlowKt.MutableSharedFlow(0, 0, BufferOverflow.SUSPEND));
    }

    /** The Circuit of one activity whose presenters report their errors to [errors]. */
    public Circuit circuit(Activity activity, MutableSharedFlow<ErrorData> errors) {
        return circuit(activity, errors, new SimpleState());
    }

    /** The same, its presenters showing their snackbars in [snackbars], the activity's. */
    public Circuit circuit(Activity activity, MutableSharedFlow<ErrorData> errors, SimpleState snackbars) {
        ClipboardHelper clipboardHelper = new ClipboardHelper(activity);
        // The activity's error reporter: errors go to the activity's errors flow, launched in the
        // activity's lifecycle scope; API error bodies are read with the client's Gson.
        ErrorReporter errorReporter = new ErrorReporter(errors,
                apiClient.get().retrofit().responseBodyConverter(ErrorResponse.class, new java.lang.annotation.Annotation[0]),
                new StringResolver(activity), LifecycleOwnerKt.getLifecycleScope((LifecycleOwner) activity));
        // The activity's snackbar state (the activity component's case 6), shared by the home's app bar and sections.
        SimpleState homeSnackbars = new SimpleState();
        // The app bar's presenters (case 5) and the home's Ui (case 7) with its app bar and bottom bar.
        st.babyli.babylist.feature.appbar.AppBarPresenter.AppBarPresenterFactory appBarFactory = (appBarScreen, onClose, onEvent) ->
                new st.babyli.babylist.feature.appbar.AppBarPresenter(appBarScreen, onClose, onEvent, activity, appBarEvents.get(),
                        new DeeplinkNavigator(activity), new SnackbarVisualsMapper(stringResolver()), cartManager.get(), registryRepo.get(),
                        authRepository.get(), messageCenterInbox.get(), new LauncherFactory(), eventTracker.get());
        ImmutableSet<Ui.Factory> uiFactories = ImmutableSet.of(
                new st.babyli.babylist.feature.login.otp.OneTimePasswordUiFactory(),
                new st.babyli.babylist.feature.login.loginwithpassword.LoginWithPasswordUiFactory(),
                new st.babyli.babylist.feature.home.HomeUiFactory(() -> new st.babyli.babylist.feature.home.HomeContentRenderer(
                        new st.babyli.babylist.feature.appbar.AppBar(appBarFactory, homeSnackbars),
                        new NavBar(new NavTabTypeUseCase(registryRepo.get()), new DeeplinkNavigator(activity), eventTracker.get()))),
                new DebugDatabasesUiFactory(),
                new st.babyli.babylist.feature.menu.child.debug.deeplinks.DebugDeeplinksUiFactory(),
                new st.babyli.babylist.feature.orders.UiFactory(),
                new st.babyli.babylist.feature.orders.details.OrderDetailsUiFactory(),
                new st.babyli.babylist.feature.browser.guest.UiFactoryProvider(),
                new st.babyli.babylist.feature.browser.standard.StandardBrowserContentFactory(),
                new st.babyli.babylist.feature.browser.search.SearchBrowserUiFactory(),
                new st.babyli.babylist.feature.hbb.HelloBabyBoxUiFactory(),
                new st.babyli.babylist.feature.addphoto.CropPhotoUiFactory(),
                new st.babyli.babylist.feature.viewonlyoffers.ViewOnlyOffersUiFactory(),
                new st.babyli.babylist.feature.registrydiscountexplainer.RegistryDiscountExplainerPresenterFactory(),
                new st.babyli.babylist.feature.guides.search.UiFactory(),
                new st.babyli.babylist.feature.feed.dayzero.sharetutorial.UiFactory(),
                new st.babyli.babylist.feature.additemshome.AddItemsHomeUiFactory(),
                new st.babyli.babylist.feature.communicationprefs.CommunicationUiFactory(),
                new st.babyli.babylist.feature.menu.child.hostedevents.guests.ManageGuestsUiFactory(),
                new st.babyli.babylist.feature.registry.pauseresume.resume.journey.ResumeJourneyUiFactory(),
                new st.babyli.babylist.feature.registry.pauseresume.resume.adoptionage.ResumeAdoptionAgeContentProvider(),
                new st.babyli.babylist.feature.registry.pauseresume.resume.arrivaldate.UiFactory(),
                new st.babyli.babylist.feature.registry.pauseresume.resume.emails.ResumeEmailsUiFactory(),
                new st.babyli.babylist.feature.shop.category.ShopCategoryUiFactory(),
                new st.babyli.babylist.feature.healthValidator.UnsupportedInsurancePresenterFactory(),
                new st.babyli.babylist.feature.healthValidator.HealthValidatorSheetUiFactory(),
                new st.babyli.babylist.feature.healthValidator.HealthValidatorPresenterFactory(),
                new st.babyli.babylist.feature.healthValidator.HealthValidatorSupportedInsuranceUiFactory(),
                new st.babyli.babylist.feature.pushnotifications.PushPromptUiFactory(),
                // A gift's details (its presenter is served below, as the activity component's case 93).
                new st.babyli.babylist.feature.gifttracker.giftdetails.GiftDetailsUiFactory(),
                new st.babyli.babylist.feature.photogallery.PhotoGalleryUiFactory(),
                new st.babyli.babylist.feature.photogallery.PhotoGalleryTitleUiFactory(),
                new st.babyli.babylist.feature.unifiedsearch.circuit.UnifiedSearchUiFactory(),
                // The registry's details (its presenter is served below, as the activity component's case 191).
                new st.babyli.babylist.feature.registry.details.RegistryDetailsUiFactory(),
                new st.babyli.babylist.feature.registry.regitemdetails.RegItemDetailsSimpleFactory(),
                // A hosted event's guest (the guest list opens it; its presenter is served below).
                new st.babyli.babylist.feature.menu.child.hostedevents.guests.GuestDetailsUiFactory(),
                // The address form and the resume journey's address step (the activity component's Ui set).
                new st.babyli.babylist.feature.address.AddressFormUiFactory(),
                new st.babyli.babylist.feature.registry.pauseresume.resume.address.ResumeAddressUiFactory(),
                // The partner and collaborators screen and the invitation form (their presenters are still out).
                new st.babyli.babylist.feature.registry.details.partnerandcollaborator.PartnerUiFactory(),
                new st.babyli.babylist.feature.registry.details.partnerandcollaborator.InviteCollaboratorUiFactory(),
                // The shop's product list (its presenter is served below, as the activity component's case 39).
                new st.babyli.babylist.feature.shop.productlist.CatalogUiFactory(),
                // The birth announcement (its presenter is served below).
                new st.babyli.babylist.feature.birthannouncement.BirthAnnouncementUiFactory(),
                new st.babyli.babylist.feature.gifttracker.GiftTrackerUiFactory(),
                // The registry menu, opened from the menu (its presenter is written nowhere yet).
                new st.babyli.babylist.feature.menu.registry.RegistryMenuUiFactory(),
                // The shop's product page (its presenter is served below).
                new st.babyli.babylist.feature.shop.productdetails.ProductDetailsPresenterFactory(),
                // The menu and the registry menu's settings screens that are in the build (their presenters are served below).
                new st.babyli.babylist.feature.menu.UiFactory(),
                new st.babyli.babylist.feature.menu.child.visibilityprivacy.VisibilityPrivacyUiFactory(),
                new st.babyli.babylist.feature.menu.child.arrivaldate.ArrivalDateUiFactory(),
                new st.babyli.babylist.feature.menu.child.insertcards.InsertCardsUiFactory(),
                new st.babyli.babylist.feature.menu.child.insertcards.InsertCardsOrdersUiFactory(),
                new st.babyli.babylist.feature.menu.child.insertcards.InsertCardsNewOrderUiFactory(),
                // The debug menu (the menu's debug row opens it) and its shared preferences screen.
                new st.babyli.babylist.feature.menu.child.debug.DebugUiProvider(),
                new st.babyli.babylist.feature.menu.child.debug.sharedpreferences.UiFactory(),
                new st.babyli.babylist.feature.menu.child.debug.contactsimport.DebugContactsImportUiFactory(),
                new st.babyli.babylist.feature.menu.child.debug.textformatvalidation.ScreenUiFactory(),
                // A hosted event's invitations, opened from its guest list: invite guests, add a guest, review the invitation.
                new st.babyli.babylist.feature.menu.child.hostedevents.inviteguests.InviteGuestsUiFactory(),
                new st.babyli.babylist.feature.menu.child.hostedevents.inviteguests.addguest.AddGuestUiFactory(),
                new st.babyli.babylist.feature.menu.child.hostedevents.inviteguests.reviewguestinvite.ReviewGuestInvitePresenterFactory(),
                // The wishlist's name and birthday editor (its presenter is served below).
                new st.babyli.babylist.feature.registry.wishlist.menu.UiFactory(),
                new CircuitPresenterFactory(),
                // A shower's email-host form and the email-sent confirmation it opens.
                new st.babyli.babylist.feature.menu.child.shower.emailhost.EmailHostUiFactory(),
                new st.babyli.babylist.feature.menu.child.shower.emailsent.EmailSentUiFactory(),
                // The product page's compatible assortments list.
                new st.babyli.babylist.feature.shop.productdetails.assortments.CompatibleAssortmentsUiFactory(),
                // A hosted event's create/edit form and the pickers it opens (date and time, location, theme, RSVP settings).
                new st.babyli.babylist.feature.menu.child.hostedevents.createedit.CreateEditHostedEventUiFactory(),
                new st.babyli.babylist.feature.menu.child.hostedevents.createedit.datetimepicker.UiFactory(),
                new st.babyli.babylist.feature.menu.child.hostedevents.createedit.locationpicker.LocationPickerUiFactory(),
                new st.babyli.babylist.feature.menu.child.hostedevents.createedit.themeinput.EventThemeInputUiFactory(),
                new st.babyli.babylist.feature.menu.child.hostedevents.createedit.rsvpsettings.UiFactory(),
                // The showers' collection (the hosted events' list with ShowMan on).
                new st.babyli.babylist.feature.menu.child.shower.collection.ShowerCollectionUiFactory(),
                new st.babyli.babylist.feature.registry.main.RegistryUiFactory(() -> new st.babyli.babylist.feature.registry.main.RegistryContentRenderer(
                        new st.babyli.babylist.feature.appbar.AppBar(appBarFactory, homeSnackbars),
                        new NavBar(new NavTabTypeUseCase(registryRepo.get()), new DeeplinkNavigator(activity), eventTracker.get()))),
                // The guides tab (the activity component's case 4), with its app bar and bottom bar.
                new st.babyli.babylist.feature.guides.GuidesUiFactory(() -> new st.babyli.babylist.feature.guides.GuidesUi(
                        new st.babyli.babylist.feature.appbar.AppBar(appBarFactory, homeSnackbars),
                        new NavBar(new NavTabTypeUseCase(registryRepo.get()), new DeeplinkNavigator(activity), eventTracker.get()))),
                // The checklist tab's landing (the activity component's case 10), with its app bar and bottom bar.
                new st.babyli.babylist.feature.registry.checklist.landing.RegistryChecklistLandingUiFactory(() ->
                        new st.babyli.babylist.feature.registry.checklist.landing.LandingContentUi(
                                new st.babyli.babylist.feature.appbar.AppBar(appBarFactory, homeSnackbars),
                                new NavBar(new NavTabTypeUseCase(registryRepo.get()), new DeeplinkNavigator(activity), eventTracker.get()))),
                new st.babyli.babylist.feature.registry.filter.RegistryFilterUiFactory(),
                new st.babyli.babylist.feature.registry.search.RegistrySearchUiFactory(),
                new st.babyli.babylist.feature.registry.setup.RegistrySetupUiFactory(),
                new st.babyli.babylist.feature.registry.share.UiFactory(),
                new st.babyli.babylist.feature.registry.wishlist.menu.WishlistPreferencesUiFactory(),
                new st.babyli.babylist.feature.menu.child.shower.detail.ShowerDetailUiFactory(),
                new st.babyli.babylist.feature.menu.child.hostedevents.invitereview.HostInviteReviewUiFactory(),
                new st.babyli.babylist.feature.menu.child.editaddress.EditAddressUiFactory(),
                // The product reviews list and its detail pager (the activity component's Uis).
                new st.babyli.babylist.feature.shop.productdetails.reviews.detailpager.ReviewDetailPagerPresenterFactory(),
                new st.babyli.babylist.feature.shop.productdetails.reviews.list.UiFactory(),
                // An event's invite contacts (the activity component's Ui).
                new st.babyli.babylist.feature.menu.child.hostedevents.inviteguests.invitecontacts.InviteContactsUiFactory(),
                // The menu's about screen (the activity component's Ui).
                new st.babyli.babylist.feature.menu.child.about.AboutUiFactory(),
                // Transfer or link another store's registry (the activity component's Ui).
                new st.babyli.babylist.feature.menu.child.transferlink.TransferAndLinkUiFactory(),
                // The registry appearance editor (the activity component's Ui).
                new st.babyli.babylist.feature.menu.child.appearance.AppearanceUiFactory(),
                new st.babyli.babylist.feature.menu.child.editaddress.verification.AddressVerificationUiFactory(),
                new st.babyli.babylist.feature.menu.child.editaddress.addressnotfound.AddressNotFoundUiFactory(),
                // Credits and promos (the activity component's Ui).
                new st.babyli.babylist.feature.menu.child.creditspromos.CreditsPromosUiFactory(),
                // Transfer or link's second step (the activity component's Ui).
                new st.babyli.babylist.feature.menu.child.transferlink.TransferAndLinkStep2UiFactory(),
                // The menu's edit account screen (the activity component's Ui).
                new st.babyli.babylist.feature.menu.child.editaccount.EditAccountUiFactory(),
                // The account form's delete confirmation and pause-instead sheets (the activity component's Uis).
                new st.babyli.babylist.feature.menu.child.editaccount.delete.ConfirmDeleteDialogUiFactory(),
                new st.babyli.babylist.feature.registry.pauseresume.confirmpausedialog.ConfirmPauseUiFactory(),
                // The registry's email preferences screen (the activity component's Ui).
                new st.babyli.babylist.feature.menu.child.emailprefs.EmailPreferencesUiFactory(),
                new st.babyli.babylist.feature.menu.child.shippingprefs.ShippingPreferencesUiFactory(),
                new st.babyli.babylist.feature.registry.pauseresume.pause.PauseRegistryUiFactory(),
                new st.babyli.babylist.feature.menu.child.hostedevents.showerdate.ShowerDateBottomSheetPresenterFactory(),
                // The wishlist creation steps (the registry menu's Create Birthday/Holiday Wishlist) and their last step, personalize.
                new st.babyli.babylist.feature.registry.wishlist.create.SelectHolidayUiFactory(),
                new st.babyli.babylist.feature.registry.wishlist.create.CustomHolidayUiFactory(),
                new st.babyli.babylist.feature.registry.wishlist.create.NameAndBirthdayUiFactory(),
                new st.babyli.babylist.feature.registry.wishlist.create.ClothingSizeUiFactory(),
                new st.babyli.babylist.feature.registry.wishlist.create.ShoeSizeUiFactory(),
                new st.babyli.babylist.feature.registry.wishlist.create.InterestsUiFactory(),
                new st.babyli.babylist.feature.onboarding.personalizeregistry.PersonalizeRegistryUiFactory(),
                // The registry menu's Switch Registry sheet and the full list it leads to.
                new st.babyli.babylist.feature.registry.switchregistry.SwitchRegistryUiFactory(),
                new st.babyli.babylist.feature.registry.switchregistry.seeallregistries.UiFactory(),
                // The claim box screen (ClaimHbbActivity).
                new st.babyli.babylist.feature.hbb.ClaimHbbUiFactory(),
                // The screens the Circuit activities open or their presenters go to, as in the activity component's Ui set:
                // the message center, the cart and its parts, a checklist category with its items and add-item screen
                // (with the app bar and bottom bar, as the activity component's cases 9 and 8 build them), the transfer
                // of registries, all notices, an event's share, the debug menu's overlays, the registry details' edit
                // screens and the registry item details' screens.
                new st.babyli.babylist.feature.messagecenter.MessageCenterUiFactory(),
                new st.babyli.babylist.feature.shop.cart.CartPresenterFactory(), new CartLoadingPresenterFactory(),
                new st.babyli.babylist.feature.shop.cart.details.CartDetailsUiFactory(),
                new st.babyli.babylist.feature.shop.cart.offers.CartOffersUiFactory(),
                new st.babyli.babylist.feature.shop.cart.summary.UiFactory(),
                new st.babyli.babylist.feature.registry.checklist.category.RegistryChecklistCategoryUiFactory(() ->
                        new st.babyli.babylist.feature.registry.checklist.category.RegistryChecklistCategoryUi(
                                new st.babyli.babylist.feature.appbar.AppBar(appBarFactory, homeSnackbars),
                                new NavBar(new NavTabTypeUseCase(registryRepo.get()), new DeeplinkNavigator(activity), eventTracker.get()))),
                new st.babyli.babylist.feature.registry.checklist.regitem.RegistryChecklistCategoryRegItemsUiFactory(),
                new st.babyli.babylist.feature.registry.checklist.additem.RegistryChecklistAddItemUiFactory(() ->
                        new st.babyli.babylist.feature.registry.checklist.additem.RegistryChecklistAddItemUi(
                                new st.babyli.babylist.feature.appbar.AppBar(appBarFactory, homeSnackbars),
                                new NavBar(new NavTabTypeUseCase(registryRepo.get()), new DeeplinkNavigator(activity), eventTracker.get()))),
                new st.babyli.babylist.feature.home.chooseadventure.ScreenUiFactory(),
                new st.babyli.babylist.feature.home.chooseadventure.BulkTransferSuccessUiFactory(),
                new st.babyli.babylist.feature.notices.SeeAllNoticesUiFactory(),
                new st.babyli.babylist.feature.menu.child.hostedevents.share.ShareEventUiFactory(),
                new st.babyli.babylist.feature.debugmenu.overlay.BLOverlayTestUiFactory(),
                new st.babyli.babylist.feature.debugmenu.overlay.TestAlertUiFactory(),
                new st.babyli.babylist.feature.debugmenu.overlay.TestBottomSheetUiFactory(),
                new st.babyli.babylist.feature.debugmenu.overlay.TestComplexBottomSheetUiFactory(),
                new st.babyli.babylist.feature.registry.details.coverimage.RegistryCoverImageUiFactory(),
                new st.babyli.babylist.feature.registry.details.registrytitle.EditRegistryTitleUiFactory(),
                new st.babyli.babylist.feature.registry.details.greeting.EditGreetingUiFactory(),
                new st.babyli.babylist.feature.registry.details.registrantname.EditRegistrantNameUiFactory(),
                new st.babyli.babylist.feature.registry.details.registrylink.EditRegistryLinkUiFactory(),
                new st.babyli.babylist.feature.registry.details.wishlist.birthdate.UiFactory(),
                new st.babyli.babylist.feature.registry.details.wishlist.preferences.EditWishlistUiFactory(),
                new st.babyli.babylist.feature.registry.details.wishlist.recipientname.UiFactory(),
                new st.babyli.babylist.feature.registry.details.wishlist.sizes.EditSizesUiFactory(),
                new st.babyli.babylist.feature.registry.regitemdetails.buyingoption.AddBuyingOptionUiFactory(),
                new st.babyli.babylist.feature.registry.regitemdetails.buyingoption.EditBuyingOptionUiFactory(),
                new st.babyli.babylist.feature.registry.regitemdetails.copytolist.CopyToListScreenUiFactory(),
                new st.babyli.babylist.feature.registry.regitemdetails.editcategory.EditCategoryUiFactory(),
                new st.babyli.babylist.feature.registry.regitemdetails.editproductinfo.EditProductInfoPresenterFactory(),
                new st.babyli.babylist.feature.registry.similaritems.SimilarItemsUiFactory());
        // The health validator's dismiss-task dialog, shared by its screens.
        st.babyli.babylist.feature.healthValidator.dismisstask.HealthValidatorDismissTaskOverlay.DismissTaskUiFactory dismissTasks =
                screen -> new st.babyli.babylist.feature.healthValidator.dismisstask.HealthValidatorDismissTaskOverlay(
                        screen, (overlayNavigator, dismissScreen) -> new st.babyli.babylist.feature.healthValidator.dismisstask.HealthValidatorDismissTaskPresenter(
                                dismissScreen, overlayNavigator, registryInteractor.get(), errorReporter));
        // The in-app browser's web view presenter, for the kind of browser that hosts it.
        st.babyli.babylist.feature.browser.webview.WebViewPresenter.Factory webViewPresenterFactory = (browser, screen, navigator) ->
                new st.babyli.babylist.feature.browser.webview.WebViewPresenter(browser, navigator, screen, new DeeplinkNavigator(activity),
                        new WebUrlResolver(baseUrlStore.get()), DeepLinkParser.INSTANCE, new SynchronizedRegistryCache(registryRepo.get()),
                        App.instance().getAvoHelper(), activity.getApplicationContext());
        // The registry item details screen (case 167) and its sections' presenters, as the
        // activity component's cases 29, 125, 168, 169, 171, 172 and 184 build them.
        st.babyli.babylist.feature.addphoto.AddPhotoOverlay.Factory addPhotoFactory = screen ->
                new st.babyli.babylist.feature.addphoto.AddPhotoOverlay(screen, photoScreen ->
                        new st.babyli.babylist.feature.addphoto.AddPhotoPresenter(photoScreen, activity, imageUploader.get(),
                                new PermissionChecker(application), new LauncherFactory(), new LauncherFactory(), new LauncherFactory(),
                                new LauncherFactory()));
        // Its purchases section (case 173) with the overlays it opens (cases 174 to 183, 34).
        st.babyli.babylist.feature.registry.regitemdetails.markaspurchased.MarkAsPurchasedPresenter.Factory markAsPurchasedFactory =
                purchasesNavigator -> new st.babyli.babylist.feature.registry.regitemdetails.markaspurchased.MarkAsPurchasedPresenter(
                        purchasesNavigator, userCreditRepository.get(), regItemListViewModel.get(), stringResolver(), snackbars,
                        new DialogHost(), errorReporter, new ResultChannel<>(),
                        overlayScreen -> new st.babyli.babylist.feature.registry.regitemdetails.markaspurchased.overlay.MarkAsPurchasedOverlay(overlayScreen,
                                (productScreen, productNavigator) -> new st.babyli.babylist.feature.registry.regitemdetails.markaspurchased.overlay.MarkAsPurchasedProductOverlayPresenter(
                                        productScreen, productNavigator, eventTracker.get(), errorReporter, stringResolver(),
                                        reservationsRepository.get(), Dispatchers.getIO()),
                                (favorScreen, favorNavigator) -> new st.babyli.babylist.feature.registry.regitemdetails.markaspurchased.overlay.MarkAsPurchasedFavorOverlayPresenter(
                                        favorNavigator, Dispatchers.getIO(), errorReporter, reservationsRepository.get(), stringResolver(), favorScreen),
                                (fundScreen, fundNavigator) -> new st.babyli.babylist.feature.registry.regitemdetails.markaspurchased.overlay.MarkAsPurchasedCashFundOverlayPresenter(
                                        fundNavigator, Dispatchers.getIO(), errorReporter, reservationsRepository.get(), stringResolver(), fundScreen)),
                        shareScreen -> new st.babyli.babylist.feature.registry.regitemdetails.markaspurchased.ShareReservationOverlay(shareScreen,
                                presenterScreen -> new st.babyli.babylist.feature.registry.regitemdetails.markaspurchased.ShareReservationOverlayPresenter(
                                        presenterScreen, registryRepo.get(), new ShareLauncher(activity), eventTracker.get(), eventTracker.get(),
                                        stringResolver())),
                        offersNavigator -> new st.babyli.babylist.feature.shop.cart.offers.CartOffersPresenter(offersNavigator, a2.get(),
                                stringResolver(), errorReporter, new OffersUpdater(c2.get(), new DeeplinkNavigator(activity), errorReporter),
                                eventTracker.get()),
                        purchaseScreen -> new st.babyli.babylist.feature.registry.regitemdetails.markaspurchased.PurchaseReservationDialogContent(purchaseScreen,
                                (dialogScreen, dialogNavigator) -> new st.babyli.babylist.feature.registry.regitemdetails.markaspurchased.PurchaseReservationOverlayPresenter(
                                        dialogScreen, dialogNavigator, reservationsRepository.get(), errorReporter, eventTracker.get())),
                        cancelScreen -> new st.babyli.babylist.feature.registry.regitemdetails.markaspurchased.CancelReservationOverlay(cancelScreen,
                                (dialogScreen, dialogNavigator) -> new st.babyli.babylist.feature.registry.regitemdetails.markaspurchased.CancelReservationOverlayPresenter(
                                        dialogScreen, dialogNavigator, reservationsRepository.get(), errorReporter, eventTracker.get())));
        st.babyli.babylist.feature.registry.regitemdetails.RegItemDetailsPresenter.PresenterFactory regItemDetailsFactory =
                (screen, navigator) -> new st.babyli.babylist.feature.registry.regitemdetails.RegItemDetailsPresenter(screen, navigator,
                        registryRepo.get(), regItemListViewModel.get(), errorReporter,
                        (headerNavigator, headerScreen) -> new st.babyli.babylist.feature.registry.regitemdetails.header.RegItemDetailsHeaderPresenter(
                                headerScreen, headerNavigator, registryRepo.get(), cartManager.get(), stringResolver(), new DialogHost(),
                                new ResultChannel<>(), addPhotoFactory),
                        togglesScreen -> new st.babyli.babylist.feature.registry.regitemdetails.optiontoggles.ScreenPresenter(togglesScreen,
                                new TransferredCyoaCheck(regItemListViewModel.get(),
                                        new RegItemOptionsLoader(homeItemsLoader.get(), adventureEligibility.get()), adventureEligibility.get())),
                        fieldsScreen -> new st.babyli.babylist.feature.registry.regitemdetails.textfields.ItemDetailsTextFieldsPresenter(fieldsScreen,
                                registryRepo.get(), new TransferredCyoaCheck(regItemListViewModel.get(),
                                        new RegItemOptionsLoader(homeItemsLoader.get(), adventureEligibility.get()), adventureEligibility.get()),
                                adventureEligibility.get()),
                        (categoryNavigator, categoryScreen) -> new st.babyli.babylist.feature.registry.regitemdetails.itemdetailscategory.ItemDetailsCategoryPresenter(
                                categoryScreen, categoryNavigator, registryRepo.get(), stringResolver(), new ResultChannel<>()),
                        similarScreen -> new st.babyli.babylist.feature.registry.similaritems.SimilarItemsPresenter(similarScreen,
                                regItemListViewModel.get()),
                        offersScreen -> new st.babyli.babylist.feature.registry.offers.RegistryOffersPresenter(offersScreen,
                                regItemListViewModel.get(), new DeeplinkNavigator(activity), cartManager.get(), eventTracker.get(),
                                new ProductAvailabilitySubscriber(Y1.get()), featureFlagsRepo.get(), errorReporter, stringResolver(),
                                DeepLinkParser.INSTANCE),
                        markAsPurchasedFactory);
        // Quick add to the registry from a product tile, built as the activity component's cases 47
        // to 50 build it (the item-added snackbar, the external-add nudge, the add-next sheet).
        DirectAddToRegistryHandler.Factory quickAddFactory = source -> new DirectAddToRegistryHandler(source, registryRepo.get(),
                regItemListViewModel.get(), eventTracker.get(), errorReporter,
                itemSource -> new ItemAddedController(itemSource, new DialogHost(),
                        nudgeSource -> new ExternalItemAddNudge(nudgeSource, (nudgeLocation, output) -> new ExternalItemAddNudgePresenter(
                                nudgeLocation, output, eventTracker.get(), userPreferences.get())),
                        new RequestBuilderFactory(registryRepo.get(), userV3Repository.get(), stringResolver(), new DeeplinkNavigator(activity)),
                        new BottomSheetNavigator(activity), featureFlagsRepo.get(), snackbars, new DeeplinkNavigator(activity),
                        registryRepo.get(), userPreferences.get(), new LauncherFactory()));
        // The home (the activity component's case 111, HomePresenterFactoryImpl), its sections' presenters
        // as its cases 112 to 120, 41, 88, 19 and 123 build them.
        st.babyli.babylist.feature.menu.child.hostedevents.showerdate.ShowerDateOverlayHandler.Factory showerDates = (dialogs, showerNavigator, inviteReviews) ->
                new st.babyli.babylist.feature.menu.child.hostedevents.showerdate.ShowerDateOverlayHandler(dialogs, showerNavigator, inviteReviews,
                        reviewNavigator -> new st.babyli.babylist.feature.menu.child.hostedevents.invitereview.HostInviteReviewResultHandler(
                                reviewNavigator, new ResultChannel<>(), homeSnackbars, stringResolver()),
                        homeSnackbars, stringResolver(), new ResultChannel<>(), eventTracker.get());
        st.babyli.babylist.feature.notices.NoticeClickedUseCase.Factory noticeClicks = (source, clickSource, noticeNavigator) ->
                new st.babyli.babylist.feature.notices.NoticeClickedUseCase(source, clickSource, noticeNavigator, new DialogHost(),
                        ResultLauncherProvider.INSTANCE, new DeeplinkNavigator(activity), userPreferences.get(), new BottomSheetNavigator(activity),
                        eventTracker.get(), new PlacementResultHandler(homeItemsLoader.get()),
                        new st.babyli.babylist.feature.healthbanner.HomeNoticesMapper(homeItemsLoader.get()),
                        placementScreen -> new st.babyli.babylist.feature.placements.bottomsheet.PlacementOverlay(placementScreen, (sheet, sheetNavigator) ->
                                new st.babyli.babylist.feature.placements.bottomsheet.PlacementBottomSheetPresenter(sheet, sheetNavigator,
                                        placementModalRepository.get(), new DeeplinkNavigator(activity), new IconResolver(activity))),
                        featureFlagsRepo.get(), new ProductsRepo(registryRepo.get()), showerDates);
        // The compare-versions sheet's opener, for the registry list's sink, the search's banners and the buying options sheets.
        st.babyli.babylist.feature.compareproductversions.CompareProductVersionsNavigator compareVersions =
                new st.babyli.babylist.feature.compareproductversions.CompareProductVersionsNavigator(compareScreen ->
                                new st.babyli.babylist.feature.compareproductversions.CompareProductVersionsOverlay(compareScreen,
                                        (compareNavigator, presenterScreen) -> new st.babyli.babylist.feature.compareproductversions.CompareProductVersionsPresenter(
                                                compareNavigator, presenterScreen, productRepository.get(), errorReporter, regItemListViewModel.get(),
                                                registryRepo.get(), new DeeplinkNavigator(activity),
                                                new st.babyli.babylist.repository.KeptVersionRegItemRepository(userPreferences.get()), eventTracker.get())));
        BrandTilesPresenter.Factory brandTiles = (brands, location, placement, onBrandClick) -> new BrandTilesPresenter(brands, location, placement,
                onBrandClick, eventTracker.get(), impressionKeys.get());
        st.babyli.babylist.feature.home.HomePresenter.Factory homeFactory = targets -> new st.babyli.babylist.feature.home.HomePresenter(targets,
                homeItemsLoader.get(),
                (location, noticesNavigator) -> new st.babyli.babylist.feature.home.notices.NoticesPresenter(location, noticesNavigator,
                        homeItemsLoader.get(), eventTracker.get(), noticeClicks, eventTracker.get()),
                bannerScreen -> new st.babyli.babylist.feature.placements.BannerAdPresenter(bannerScreen, placementsRepo.get(),
                        new DeeplinkNavigator(activity), registryRepo.get(), eventTracker.get()),
                (location, headerNavigator) -> new HomeHeaderPresenter(headerNavigator, location, featureFlagsRepo.get(), registryRepo.get(),
                        userV3Repository.get(), registryChecklistViewModel.get(),
                        new st.babyli.babylist.feature.registry.switchregistry.SwitchRegistryResultHandler.FactoryImpl(activity, registryRepo.get(),
                                stringResolver(), new DeeplinkNavigator(activity), new ResultChannel<>()),
                        new DeeplinkNavigator(activity), App.instance().getFeedRepo(), homeItemsLoader.get(), new DialogHost(),
                        new DeeplinkTracker(registryRepo.get(), featureFlagsRepo.get()), stringResolver(), eventTracker.get(), homeSnackbars,
                        new ResumeOnboardingLauncher(new LauncherFactory(), homeSnackbars, stringResolver()), showerDates, deeplinkConfig.get()),
                () -> new st.babyli.babylist.feature.home.products.HomeProductsPresenter(homeItemsLoader.get(), registryRepo.get(),
                        stringResolver(), new DeeplinkNavigator(activity), new BottomSheetNavigator(activity), eventTracker.get(), quickAddFactory),
                feedScreen -> new st.babyli.babylist.feature.feed.items.FeedItemsPresenter(feedScreen, App.instance().getFeedRepo(),
                        registryRepo.get(), eventTracker.get(), new BottomSheetNavigator(activity), new DeeplinkNavigator(activity), brandTiles,
                        (sheetScreen, onClose) -> new st.babyli.babylist.feature.healthValidator.HealthValidatorSheetPresenter(sheetScreen, onClose,
                                w2.get(), x2.get(), new DeeplinkNavigator(activity), new BottomSheetNavigator(activity), stringResolver(),
                                eventTracker.get(), new DialogHost(), registryInteractor.get(), dismissTasks, featureFlagsRepo.get()),
                        userPreferences.get(), new st.babyli.babylist.feature.healthbanner.HomeNoticesMapper(homeItemsLoader.get()),
                        stringResolver(), homeItemsLoader.get(), quickAddFactory),
                (location, registriesNavigator) -> new ExternalRegistriesPresenter(registriesNavigator, location, homeItemsLoader.get(),
                        userPreferences.get(), new DeeplinkNavigator(activity)),
                App.instance().getFeedRepo(), brandTiles, featureFlagsRepo.get(), registryRepo.get(),
                new PushPromptChecker(new DeviceInfo(), new LocalDataStore(AppDb.Companion.getInstance(application).localDataDao()),
                        PreferenceManager.getDefaultSharedPreferences(application), new PermissionChecker(activity)),
                eventTracker.get(), new DeeplinkNavigator(activity), new BottomSheetNavigator(activity),
                (registryFlow, dialogState) -> new st.babyli.babylist.feature.registry.offers.RegistryOffersOverlayHandler(registryFlow, dialogState,
                        registryRepo.get(),
                        (offersScreen, parentState, request) -> new st.babyli.babylist.feature.registry.offers.RegistryOffersOverlayContent(offersScreen,
                                parentState, request,
                                presenterScreen -> new st.babyli.babylist.feature.registry.offers.RegistryOffersPresenter(presenterScreen,
                                        regItemListViewModel.get(), new DeeplinkNavigator(activity), cartManager.get(), eventTracker.get(),
                                        new ProductAvailabilitySubscriber(Y1.get()), featureFlagsRepo.get(), errorReporter, stringResolver(),
                                        DeepLinkParser.INSTANCE),
                                similarScreen -> new st.babyli.babylist.feature.registry.similaritems.SimilarItemsPresenter(similarScreen,
                                        regItemListViewModel.get())),
                        new ResultChannel<>(), new ResultChannel<>(), new ResultChannel<>(), homeSnackbars, new DialogHost(),
                        regItemListViewModel.get(), new DeeplinkNavigator(activity), stringResolver(), compareVersions),
                errorReporter);
        // The insert cards' orders list and new-order form (the activity component's cases 131 and 130), each with a
        // fresh orders repository and result channels; the insert cards entry (case 132) shows one of them.
        st.babyli.babylist.feature.menu.child.insertcards.InsertCardsOrdersPresenter.Factory insertCardOrders = navigator ->
                new st.babyli.babylist.feature.menu.child.insertcards.InsertCardsOrdersPresenter(navigator,
                        new BackgroundTaskFlow(apiClient.get().create(InsertCardOrdersApi.class), registryRepo.get(), Dispatchers.getIO()),
                        new ResultChannel<>(), new ResultChannel<>(), application);
        st.babyli.babylist.feature.menu.child.insertcards.InsertCardsNewOrderPresenter.NewOrderPresenterFactory insertCardsNewOrder = (navigator, screen) ->
                new st.babyli.babylist.feature.menu.child.insertcards.InsertCardsNewOrderPresenter(navigator, screen, registryRepo.get(),
                        application, errorReporter, new ResultChannel<>());
        // The registry tab (the activity component's cases 198 and 199, the header's case 196): its presenter, the
        // event sink it makes for its navigator and buying options sheet, and its Ui (case 11) with the app bar and nav bar.
        st.babyli.babylist.feature.registry.offers.RegistryOffersOverlayHandler.Factory registryOffers = (registryFlow, dialogState) ->
                new st.babyli.babylist.feature.registry.offers.RegistryOffersOverlayHandler(registryFlow, dialogState,
                        registryRepo.get(),
                        (offersScreen, parentState, request) -> new st.babyli.babylist.feature.registry.offers.RegistryOffersOverlayContent(offersScreen,
                                parentState, request,
                                presenterScreen -> new st.babyli.babylist.feature.registry.offers.RegistryOffersPresenter(presenterScreen,
                                        regItemListViewModel.get(), new DeeplinkNavigator(activity), cartManager.get(), eventTracker.get(),
                                        new ProductAvailabilitySubscriber(Y1.get()), featureFlagsRepo.get(), errorReporter, stringResolver(),
                                        DeepLinkParser.INSTANCE),
                                similarScreen -> new st.babyli.babylist.feature.registry.similaritems.SimilarItemsPresenter(similarScreen,
                                        regItemListViewModel.get())),
                        new ResultChannel<>(), new ResultChannel<>(), new ResultChannel<>(), homeSnackbars, new DialogHost(),
                        regItemListViewModel.get(), new DeeplinkNavigator(activity), stringResolver(), compareVersions);
        st.babyli.babylist.feature.registry.main.RegistryEventSink.Factory registrySinks = (sinkNavigator, offersHelper) ->
                new st.babyli.babylist.feature.registry.main.RegistryEventSink(activity, sinkNavigator, offersHelper, registryRepo.get(),
                        regItemListViewModel.get(), reservationsRepository.get(), new DeeplinkNavigator(activity), eventTracker.get(),
                        registryItemFilters.get(), new SettingsLoader(stringResolver()),
                        new PreferencesStore(application, userPreferences.get(), Dispatchers.getIO()),
                        new RegistryCartAdder(cartManager.get(), errorReporter), userPreferences.get(), new DialogHost(),
                        compareVersions);
        st.babyli.babylist.feature.registry.main.RegistryEventBus registryEvents = new st.babyli.babylist.feature.registry.main.RegistryEventBus();
        st.babyli.babylist.feature.registry.main.RegistryPresenter.Factory registryFactory = (registryNavigator, registryScreen) ->
                new st.babyli.babylist.feature.registry.main.RegistryPresenter(registryNavigator, registryScreen, registryRepo.get(),
                        regItemListViewModel.get(), registryItemFilters.get(), DeepLinkParser.INSTANCE, new StringFormatter(), stringResolver(),
                        featureFlagsRepo.get(), registryRepo.get(), registryEvents,
                        headerNavigator -> new st.babyli.babylist.feature.registry.main.header.RegistryHeaderPresenter(headerNavigator,
                                registryRepo.get(), new RegistryRoleStore(roleRepository.get(), registryRepo.get(), userV3Repository.get()),
                                new st.babyli.babylist.feature.registry.switchregistry.SwitchRegistryResultHandler.FactoryImpl(activity, registryRepo.get(),
                                        stringResolver(), new DeeplinkNavigator(activity), new ResultChannel<>()),
                                addPhotoFactory, new AddPhotoActionHandler(registryRepo.get(), errorReporter, eventTracker.get()),
                                new ResultChannel<>(), homeSnackbars, eventTracker.get()),
                        bannerScreen -> new st.babyli.babylist.feature.placements.BannerAdPresenter(bannerScreen, placementsRepo.get(),
                                new DeeplinkNavigator(activity), registryRepo.get(), eventTracker.get()),
                        cartManager.get(), adventureEligibility.get(), registryChecklistViewModel.get(),
                        (location, registriesNavigator) -> new ExternalRegistriesPresenter(registriesNavigator, location, homeItemsLoader.get(),
                                userPreferences.get(), new DeeplinkNavigator(activity)),
                        eventTracker.get(), userPreferences.get(), new st.babyli.babylist.repository.KeptVersionRegItemRepository(userPreferences.get()),
                        registryOffers, registrySinks);
        st.babyli.babylist.feature.registry.details.partnerandcollaborator.InviteCollaboratorPresenter.Factory inviteCollaborators =
                (inviteNavigator, inviteScreen, inviteResult) ->
                        new st.babyli.babylist.feature.registry.details.partnerandcollaborator.InviteCollaboratorPresenter(inviteScreen,
                                inviteNavigator, inviteResult, new DialogHost(), errorReporter, eventTracker.get(), registryRepo.get());
        ImmutableSet<Presenter.Factory> presenterFactories = ImmutableSet.of(
                new st.babyli.babylist.feature.home.HomeRouteFactory(homeFactory),
                // The guides tab, built as the activity component's GuidesFactoryImpl builds it.
                new st.babyli.babylist.feature.guides.GuidesPresenterFactory((guidesScreen, guidesNavigator) ->
                        new st.babyli.babylist.feature.guides.GuidesPresenter(guidesScreen, guidesNavigator, guideRepository.get(),
                                eventTracker.get(), errorReporter, eventTracker.get(),
                                bannerScreen -> new st.babyli.babylist.feature.placements.BannerAdPresenter(bannerScreen, placementsRepo.get(),
                                        new DeeplinkNavigator(activity), registryRepo.get(), eventTracker.get()))),
                // The checklist tab's landing, built as the activity component's case 188 builds it.
                new st.babyli.babylist.feature.registry.checklist.landing.LandingPresenterFactory((checklistNavigator, checklistScreen) ->
                        new st.babyli.babylist.feature.registry.checklist.landing.RegistryChecklistLandingPresenter(checklistScreen,
                                checklistNavigator, adventureEligibility.get(), registryChecklistViewModel.get(), homeItemsLoader.get(),
                                errorReporter, userPreferences.get(), eventTracker.get(), new DialogHost(),
                                bannerScreen -> new st.babyli.babylist.feature.placements.BannerAdPresenter(bannerScreen, placementsRepo.get(),
                                        new DeeplinkNavigator(activity), registryRepo.get(), eventTracker.get()))),
                // The log-in's code and password steps, built as the activity component's cases 148 and 140 build them.
                new st.babyli.babylist.feature.login.otp.OneTimePasswordPresenterFactory((screen, navigator) ->
                        new st.babyli.babylist.feature.login.otp.OneTimePasswordPresenter(screen, navigator,
                                new LoginApi(authRepository.get(), apiClient.get().create(AuthService.class)), new DeeplinkNavigator(activity),
                                stringResolver(), errorReporter, eventTracker.get(), menuLoader(), userV3Repository.get(), loginOutcomeHandlerProvider.get())),
                new st.babyli.babylist.feature.login.loginwithpassword.LoginWithPasswordPresenterFactory((screen, navigator) ->
                        new st.babyli.babylist.feature.login.loginwithpassword.LoginWithPasswordPresenter(screen, navigator,
                                new LoginRequester(new LoginApi(authRepository.get(), apiClient.get().create(AuthService.class)), new st.babyli.babylist.model.AppConfigImpl(application)),
                                new DeeplinkNavigator(activity), errorReporter, stringResolver(), eventTracker.get(), menuLoader(), userV3Repository.get(),
                                loginOutcomeHandlerProvider.get())),
                new st.babyli.babylist.feature.registry.regitemdetails.RegItemDetailsPresenterFactory(regItemDetailsFactory),
                // Built as the activity component's case 27 builds it (its add-photo sheet as cases 29 and 30).
                new st.babyli.babylist.feature.birthannouncement.BirthAnnouncementPresenterFactory((navigator, screen) ->
                        new st.babyli.babylist.feature.birthannouncement.BirthAnnouncementPresenter(navigator, screen,
                                birthAnnouncementApi.get(), new DeeplinkNavigator(activity), eventTracker.get(), errorReporter,
                                new ImageShareHelper(activity, Dispatchers.getIO()), snackbars, stringResolver(), new DialogHost(),
                                addPhotoScreen -> new st.babyli.babylist.feature.addphoto.AddPhotoOverlay(addPhotoScreen,
                                        photoScreen -> new st.babyli.babylist.feature.addphoto.AddPhotoPresenter(photoScreen, activity,
                                                imageUploader.get(), new PermissionChecker(application), new LauncherFactory(),
                                                new LauncherFactory(), new LauncherFactory(), new LauncherFactory())))),
                new DebugDatabasesPresenterFactory((screen, navigator) ->
                        new DebugDatabasesPresenter(screen, navigator, clipboardHelper)),
                // The debug menu's deep links, built as the activity component's case 64 builds them.
                new st.babyli.babylist.feature.menu.child.debug.deeplinks.DebugDeeplinksPresenterProvider(navigator ->
                        new st.babyli.babylist.feature.menu.child.debug.deeplinks.DebugDeeplinksPresenter(navigator,
                                new DeeplinkNavigator(activity), new DialogHost(), clipboardHelper, errorReporter)),
                new st.babyli.babylist.feature.orders.PresenterFactory(navigator ->
                        new st.babyli.babylist.feature.orders.OrdersPresenter(navigator, orderRepository.get(),
                                new DeeplinkNavigator(activity), new StringResolver(activity), EventOrganizer.Companion.current())),
                new st.babyli.babylist.feature.orders.details.OrderDetailsPresenterFactory((navigator, screen) ->
                        new st.babyli.babylist.feature.orders.details.OrderDetailsPresenter(screen, navigator, clipboardHelper,
                                orderRepository.get(), new DeeplinkNavigator(activity), EventOrganizer.Companion.current(),
                                // The options sheet's Cancel opens the cancel sheet, built as the activity component's cases 150 and 151 build it.
                                uuid -> new st.babyli.babylist.feature.orders.details.cancel.CancelOrderBottomSheetOverlay(uuid, (cancelScreen, consumer) ->
                                        new st.babyli.babylist.feature.orders.details.cancel.CancelOrderBottomSheetPresenter(cancelScreen, consumer,
                                                orderRepository.get(), errorReporter)))),
                new EditCashFundPreferencesPresenterProvider(navigator ->
                        new EditCashFundPreferencesPresenter(navigator, registryRepo.get(), errorReporter)),
                new st.babyli.babylist.feature.communicationprefs.CommunicationPresenterProvider(navigator ->
                        new st.babyli.babylist.feature.communicationprefs.CommunicationPresenter(navigator, userV3Repository.get(),
                                messageCenterInbox.get(), null, new DeeplinkNavigator(activity), eventTracker.get(), errorReporter)),
                new st.babyli.babylist.feature.menu.child.hostedevents.guests.ManageGuestsPresenterFactory((navigator, screen) ->
                        new st.babyli.babylist.feature.menu.child.hostedevents.guests.ManageGuestsPresenter(screen, navigator,
                                guestListRepository.get(), errorReporter)),
                new st.babyli.babylist.feature.browser.guest.PresenterFactoryProvider((screen, navigator) ->
                        new st.babyli.babylist.feature.browser.guest.RegistryGuestBrowserPresenter(screen, navigator, webViewPresenterFactory)),
                new st.babyli.babylist.feature.browser.standard.StandardBrowserPresenterFactory((screen, navigator) ->
                        new st.babyli.babylist.feature.browser.standard.StandardBrowserPresenter(screen, navigator, new DeeplinkNavigator(activity),
                                errorReporter, DeepLinkParser.INSTANCE, new ToolbarState(authRepository.get(), new WebUrlResolver(baseUrlStore.get())),
                                Dispatchers.getMain(), webViewPresenterFactory)),
                new st.babyli.babylist.feature.browser.search.ScreenPresenterFactory((screen, navigator) ->
                        new st.babyli.babylist.feature.browser.search.SearchBrowserPresenter(screen, navigator, registryRepo.get(),
                                eventTracker.get(), Dispatchers.getMain(), webViewPresenterFactory)),
                new st.babyli.babylist.feature.hbb.HelloBabyBoxPresenterFactory(navigator ->
                        new st.babyli.babylist.feature.hbb.HelloBabyBoxPresenter(navigator, helloBabyBox.get(), errorReporter,
                                new DeeplinkNavigator(activity), new StringResolver(activity))),
                new st.babyli.babylist.feature.addphoto.CropPhotoPresenterFactory((navigator, screen) ->
                        new st.babyli.babylist.feature.addphoto.CropPhotoPresenter(screen, navigator, imageUploader.get(), new ImageCropHolder())),
                new st.babyli.babylist.feature.viewonlyoffers.ViewOnlyOffersPresenterFactory((navigator, screen) ->
                        new st.babyli.babylist.feature.viewonlyoffers.ViewOnlyOffersPresenter(screen, navigator, activity)),
                // The registry discount explainer sheet (RegistryDiscountExplainerBottomSheet), as the activity component's case 192 builds it.
                new st.babyli.babylist.feature.registrydiscountexplainer.RegistryDiscountExplainerPresenterProvider((screen, navigator) ->
                        new st.babyli.babylist.feature.registrydiscountexplainer.RegistryDiscountExplainerPresenter(screen, navigator, stringResolver(),
                                registryRepo.get(), navigator, InstantClock.SystemClock2.INSTANCE, new DeeplinkNavigator(activity), activity, eventTracker.get())),
                new st.babyli.babylist.feature.feed.dayzero.sharetutorial.PresenterFactoryBinding(
                        st.babyli.babylist.feature.feed.dayzero.sharetutorial.ShareTutorialPresenter::new),
                new st.babyli.babylist.feature.guides.search.PresenterFactoryAdapter((screen, navigator) ->
                        new st.babyli.babylist.feature.guides.search.GuidesSearchPresenter(screen, navigator, guideRepository.get(),
                                errorReporter, new DeeplinkNavigator(activity), eventTracker.get())),
                new st.babyli.babylist.feature.additemshome.AddItemsHomePresenterFactory((navigator, screen) ->
                        new st.babyli.babylist.feature.additemshome.AddItemsHomePresenter(navigator, screen, addItemFromSource.get(),
                                userPreferences.get(), eventTracker.get(), new DeeplinkNavigator(activity),
                                (brands, location, placement, onBrandClick) -> new BrandTilesPresenter(brands, location, placement,
                                        onBrandClick, eventTracker.get(), impressionKeys.get()))),
                // The resume journey's steps, each with a fresh channel for the later steps' results.
                new st.babyli.babylist.feature.registry.pauseresume.resume.journey.ResumeJourneyPresenterFactory((screen, navigator) ->
                        new st.babyli.babylist.feature.registry.pauseresume.resume.journey.ResumeJourneyPresenter(screen, navigator,
                                new ResultChannel<>(), eventTracker.get())),
                new st.babyli.babylist.feature.registry.pauseresume.resume.arrivaldate.PresenterFactory((navigator, screen) ->
                        new st.babyli.babylist.feature.registry.pauseresume.resume.arrivaldate.ResumeArrivalDatePresenter(screen, navigator,
                                new ResultChannel<>(), eventTracker.get())),
                new st.babyli.babylist.feature.registry.pauseresume.resume.adoptionage.ResumeAdoptionAgePresenterProvider((navigator, screen) ->
                        new st.babyli.babylist.feature.registry.pauseresume.resume.adoptionage.ResumeAdoptionAgePresenter(screen, navigator,
                                new ResultChannel<>(), eventTracker.get())),
                new st.babyli.babylist.feature.registry.pauseresume.resume.emails.ResumeEmailsPresenterFactory((navigator, screen) ->
                        new st.babyli.babylist.feature.registry.pauseresume.resume.emails.ResumeEmailsPresenter(screen, navigator,
                                registryRepo.get(), errorReporter, new DeeplinkNavigator(activity))),
                new st.babyli.babylist.feature.healthValidator.UnsupportedInsurancePresenterFactoryAdapter(navigator ->
                        new st.babyli.babylist.feature.healthValidator.HealthValidatorUnsupportedInsurancePresenter(navigator,
                                registryInteractor.get(), dismissTasks, new DialogHost())),
                // The validator's screen (the activity component's case 107 names a factory written nowhere):
                // built with the inputs its sheet's and supported screen's cases 89 and 108 give them.
                new st.babyli.babylist.feature.healthValidator.HealthValidatorScreenFactory((navigator, screen) ->
                        new st.babyli.babylist.feature.healthValidator.HealthValidatorPresenter(navigator, screen, w2.get(), x2.get(),
                                stringResolver(), eventTracker.get(), new DialogHost(), registryInteractor.get(),
                                new DeeplinkNavigator(activity), dismissTasks, featureFlagsRepo.get())),
                // Built as the activity component's cases 89 and 108 build them.
                new st.babyli.babylist.feature.healthValidator.HealthValidatorSheetPresenterFactory((screen, onClose) ->
                        new st.babyli.babylist.feature.healthValidator.HealthValidatorSheetPresenter(screen, onClose, w2.get(), x2.get(),
                                new DeeplinkNavigator(activity), new BottomSheetNavigator(activity), stringResolver(), eventTracker.get(),
                                new DialogHost(), registryInteractor.get(), dismissTasks, featureFlagsRepo.get())),
                new st.babyli.babylist.feature.healthValidator.HealthValidatorSupportedInsurancePresenterFactory((screen, navigator) ->
                        new st.babyli.babylist.feature.healthValidator.HealthValidatorSupportedInsurancePresenter(screen, navigator,
                                new DeeplinkNavigator(activity), w2.get(), x2.get(), eventTracker.get(), dismissTasks, new DialogHost(),
                                featureFlagsRepo.get())),
                // The registry's photo gallery and its title, built as the activity component's cases 160 and 161 build them.
                new st.babyli.babylist.feature.photogallery.PhotoGalleryPresenterProvider(navigator ->
                        new st.babyli.babylist.feature.photogallery.PhotoGalleryPresenter(navigator, photoGalleryStore.get(), errorReporter,
                                new ResultChannel<>(), snackbars, stringResolver(),
                                screen -> new st.babyli.babylist.feature.addphoto.AddPhotoOverlay(screen, addPhotoScreen ->
                                        new st.babyli.babylist.feature.addphoto.AddPhotoPresenter(addPhotoScreen, activity, imageUploader.get(),
                                                new PermissionChecker(application), new LauncherFactory(), new LauncherFactory(),
                                                new LauncherFactory(), new LauncherFactory())),
                                new DialogHost(), configRepository.get(),
                                new SaveToolbarFactory())),
                new st.babyli.babylist.feature.photogallery.PhotoGalleryTitlePresenterProvider((navigator, screen) ->
                        new st.babyli.babylist.feature.photogallery.PhotoGalleryTitlePresenter(screen, navigator, errorReporter,
                                photoGalleryStore.get(), new SaveToolbarFactory())),
                // The registry's details (case 191), with its header (case 190) and the partner selections'
                // snackbar (the component's partnerCollaboratorHelper); its one event is named nowhere, so
                // the event logger it is handed receives none.
                new st.babyli.babylist.feature.registry.details.RegistryDetailsPresenterFactory(navigator ->
                        new st.babyli.babylist.feature.registry.details.RegistryDetailsPresenter(navigator, registryRepo.get(),
                                stringResolver(), (event, bundle) -> { }, new DeeplinkNavigator(activity), eventTracker.get(),
                                new ResultChannel<>(), new ResultChannel<>(),
                                new st.babyli.babylist.feature.registry.details.partnerandcollaborator.PartnerCollabSnackbarPresenter(
                                        new SimpleState(), stringResolver()),
                                headerNavigator -> new st.babyli.babylist.feature.registry.details.header.RegistryDetailsHeaderPresenter(
                                        headerNavigator, registryRepo.get(), addPhotoFactory,
                                        new AddPhotoActionHandler(registryRepo.get(), errorReporter, eventTracker.get()), stringResolver()),
                                photoGalleryStore.get(),
                                new FeatureFlags(new RegistryRoleStore(roleRepository.get(), registryRepo.get(), userV3Repository.get())))),
                // The home's products section, built as the activity component's case 119 builds it.
                new st.babyli.babylist.feature.home.products.HomeProductsPresenterFactory(() ->
                        new st.babyli.babylist.feature.home.products.HomeProductsPresenter(homeItemsLoader.get(), registryRepo.get(),
                                stringResolver(), new DeeplinkNavigator(activity), new BottomSheetNavigator(activity), eventTracker.get(),
                                quickAddFactory)),
                // The home's push prompt sheet (ModalSheetFragment), built as the activity component's case 166 builds it.
                new st.babyli.babylist.feature.pushnotifications.PushPromptPresenterFactory(navigator ->
                        new st.babyli.babylist.feature.pushnotifications.PushPromptPresenter(navigator, new LauncherFactory(),
                                eventTracker.get(), PreferenceManager.getDefaultSharedPreferences(application))),
                // The unified search, built as the activity component's cases 238 (with 239's store list and 143's
                // health banner) build it.
                new st.babyli.babylist.feature.unifiedsearch.circuit.UnifiedSearchPresenterProvider((screen, navigator) ->
                        new st.babyli.babylist.feature.unifiedsearch.circuit.UnifiedSearchPresenter(screen, navigator,
                                new UnifiedSearchHistory(userPreferences.get()), new DeeplinkNavigator(activity), eventTracker.get(),
                                new LinkClassifier(DeepLinkParser.INSTANCE),
                                storesScreen -> new st.babyli.babylist.feature.unifiedsearch.UnifiedSearchStoresPresenter(storesScreen,
                                        new DeeplinkNavigator(activity), stringResolver(), eventTracker.get()),
                                userPreferences.get(), new ImpressionTracker(eventTracker.get()),
                                new SearchRepository(apiClient.get().create(UnifiedSearchApi.class), screen.getTrackingEventLocation()),
                                stringResolver(),
                                (bannerScreen, onDismiss) -> new st.babyli.babylist.feature.healthbanner.HealthBannerPresenter(bannerScreen,
                                        onDismiss, new DeeplinkNavigator(activity), eventTracker.get(), stringResolver(),
                                        new st.babyli.babylist.feature.healthbanner.HomeNoticesMapper(homeItemsLoader.get()), featureFlagsRepo.get()))),
                // A hosted event's guest, with the contact field's controller the component's addGuest case makes.
                new st.babyli.babylist.feature.menu.child.hostedevents.guests.GuestDetailsPresenterFactory((screen, navigator) ->
                        new st.babyli.babylist.feature.menu.child.hostedevents.guests.GuestDetailsPresenter(screen, navigator,
                                guestListRepository.get(), eventTracker.get(), new SaveToolbarFactory(), errorReporter,
                                CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), new DeeplinkNavigator(activity), new DialogHost(),
                                featureFlagsRepo.get(), (onSubmit, errorResources) -> new ContactInputController(stringResolver(), onSubmit, errorResources))),
                // The address form (case 20, the addressFactory) and the resume journey's address step (case 202), with
                // the component's addressHandler().
                new st.babyli.babylist.feature.address.AddressFormPresenterFactory(screen ->
                        new st.babyli.babylist.feature.address.AddressFormPresenter(screen, stringResolver())),
                new st.babyli.babylist.feature.registry.pauseresume.resume.address.ResumeAddressPresenterFactory(navigator ->
                        new st.babyli.babylist.feature.registry.pauseresume.resume.address.ResumeAddressPresenter(navigator,
                                new AddressCorrector(apiClient.get().create(AddressService.class), registryRepo.get(), apiClient.get()),
                                errorReporter, new ResultChannel<>(), registryRepo.get(),
                                screen -> new st.babyli.babylist.feature.address.AddressFormPresenter(screen, stringResolver()))),
                // The shop's product list, built as the activity component's case 39 builds it, with case 40's
                // promotional content loader (over no promotional content API: the sources hold none), case 41's
                // banner, case 42's filters overlay, and a category fetcher over the store's category tree.
                new st.babyli.babylist.feature.shop.productlist.CatalogPresenterFactoryAdapter(screen ->
                        new st.babyli.babylist.feature.shop.productlist.CatalogProductListPresenter(screen,
                                new DeeplinkNavigator(activity), errorReporter, new CatalogPager(catalogSearchApi.get()),
                                configRepository.get(),
                                slug -> new CategoryFetcher(slug, catalogCategories.get().getRepository(), Dispatchers.getIO()),
                                key -> new PromotionalContentLoader(key, NoPromotionalContent.INSTANCE, DeepLinkParser.INSTANCE,
                                        featureFlagsRepo.get(), Dispatchers.getIO()),
                                DeepLinkParser.INSTANCE, new LauncherFactory(),
                                new RequestBuilderFactory(registryRepo.get(), userV3Repository.get(), stringResolver(),
                                        new DeeplinkNavigator(activity)),
                                snackbars, eventTracker.get(),
                                bannerScreen -> new st.babyli.babylist.feature.placements.BannerAdPresenter(bannerScreen,
                                        placementsRepo.get(), new DeeplinkNavigator(activity), registryRepo.get(), eventTracker.get()),
                                (count, filters, sortType, selected, filterKey) -> new FiltersOverlay(count, filters, sortType,
                                        selected, filterKey, (c, f, t, m, overlay) -> new ProductListFiltersPresenter(c, f, t, m, overlay,
                                                stringResolver())),
                                new DialogHost())),
                // A gift's details (the gift tracker's list opens it), built as the activity component's case 93
                // builds it, with the giver, return-info and delete-confirmation sheets of its cases 95-100.
                new st.babyli.babylist.feature.gifttracker.giftdetails.GiftDetailsPresenterProvider((navigator, screen) -> {
                    GiftTrackerRepository giftTracker = new GiftTrackerRepository(apiClient.get().create(GiftRegistryApi.class), registryRepo.get());
                    return new st.babyli.babylist.feature.gifttracker.giftdetails.GiftDetailsPresenter(screen, navigator, giftTracker,
                            errorReporter, stringResolver(), new DeeplinkNavigator(activity), new BottomSheetNavigator(activity),
                            giverScreen -> new st.babyli.babylist.feature.gifttracker.giftgiverbottomsheet.GiftGiverBottomSheetOverlay(giverScreen,
                                    sheetScreen -> new st.babyli.babylist.feature.gifttracker.giftgiverbottomsheet.GiftGiverBottomSheetPresenter(sheetScreen,
                                            giftTracker, stringResolver(), new DeeplinkNavigator(activity), errorReporter, clipboardHelper,
                                            eventTracker.get())),
                            returnScreen -> new st.babyli.babylist.feature.gifttracker.giftdetails.ReturnInfoBottomSheetOverlay(returnScreen,
                                    infoScreen -> new st.babyli.babylist.feature.gifttracker.giftdetails.ReturnInfoBottomSheetPresenter(infoScreen,
                                            stringResolver(), new DeeplinkNavigator(activity))),
                            deleteScreen -> new st.babyli.babylist.feature.gifttracker.deletegiftconfirmation.DeleteGiftConfirmationOverlay(deleteScreen,
                                    (confirmScreen, sheet) -> new st.babyli.babylist.feature.gifttracker.deletegiftconfirmation.DeleteGiftConfirmationPresenter(
                                            confirmScreen, sheet, stringResolver())),
                            C1.get(), DeepLinkParser.INSTANCE, clipboardHelper, eventTracker.get());
                }),
                // The registry's filters, built as the activity component's case of filterFactory builds them.
                new st.babyli.babylist.feature.registry.filter.RegistryFilterPresenterFactory(navigator ->
                        new st.babyli.babylist.feature.registry.filter.RegistryFilterPresenter(navigator, registryItemFilters.get(),
                                registryRepo.get(), PriceFormatter.INSTANCE, stringResolver())),
                // The menu (the activity component's case 142, MenuFactoryImpl) with its health banner (case 143).
                new st.babyli.babylist.feature.menu.PresenterFactory((navigator, screen) ->
                        new st.babyli.babylist.feature.menu.MenuPresenter(navigator, screen, new DeeplinkNavigator(activity), eventTracker.get(),
                                userV3Repository.get(), new MenuItemsLoader(eventTracker.get()), menuLoader(), debugHelper.get(),
                                featureFlagsRepo.get(),
                                (bannerScreen, onDismiss) -> new st.babyli.babylist.feature.healthbanner.HealthBannerPresenter(bannerScreen,
                                        onDismiss, new DeeplinkNavigator(activity), eventTracker.get(), stringResolver(),
                                        new st.babyli.babylist.feature.healthbanner.HomeNoticesMapper(homeItemsLoader.get()), featureFlagsRepo.get()))),
                // The registry menu's visibility and privacy (case 241, VisibilityPrivacyFactory).
                new st.babyli.babylist.feature.menu.child.visibilityprivacy.VisibilityPrivacyPresenterProvider((navigator, screen) ->
                        new st.babyli.babylist.feature.menu.child.visibilityprivacy.VisibilityPrivacyPresenter(navigator, screen, registryRepo.get(),
                                new VisibilityPrivacyService(apiClient.get().create(PrivacyApi.class), registryRepo.get()),
                                new ResultChannel<>(), snackbars, stringResolver(), errorReporter, eventTracker.get(), new SaveToolbarFactory())),
                // The registry menu's arrival date (case 24), hosting the arrival-date sheet's presenter as case 25 builds it.
                new st.babyli.babylist.feature.menu.child.arrivaldate.ArrivalDatePresenterFactory((navigator, screen) ->
                        new st.babyli.babylist.feature.menu.child.arrivaldate.ArrivalDatePresenter(navigator, screen,
                                (sheetNavigator, sheet) -> new st.babyli.babylist.feature.registry.editarrivaldate.EditArrivalDateBottomSheetPresenter(
                                        sheetNavigator, sheet, new UserFetcher(userV3Repository.get(), registryRepo.get()), errorReporter,
                                        stringResolver(), registryRepo.get(), eventTracker.get()),
                                new ResultChannel<>())),
                // The registry menu's insert cards (cases 132, 131 and 130).
                new st.babyli.babylist.feature.menu.child.insertcards.InsertCardsPresenterFactory((navigator, screen) ->
                        new st.babyli.babylist.feature.menu.child.insertcards.InsertCardsPresenter(navigator, screen,
                                new BackgroundTaskFlow(apiClient.get().create(InsertCardOrdersApi.class), registryRepo.get(), Dispatchers.getIO()),
                                insertCardOrders, insertCardsNewOrder)),
                new st.babyli.babylist.feature.menu.child.insertcards.InsertCardsOrdersPresenterFactory(insertCardOrders),
                new st.babyli.babylist.feature.menu.child.insertcards.InsertCardsNewOrderPresenterFactory(insertCardsNewOrder),
                // The debug menu (case 65, with its API switcher as cases 66 and 67) and its shared preferences screen (case 68).
                new st.babyli.babylist.feature.menu.child.debug.DebugPresenterProvider(debugNavigator ->
                        new st.babyli.babylist.feature.menu.child.debug.DebugPresenter(debugNavigator, baseUrlStore.get(),
                                () -> new ApiSwitcherOverlay(switcher -> new ApiSwitcherOverlayPresenter(switcher, baseUrlStore.get(), stringResolver())),
                                menuLoader(), registryRepo.get(), userV3Repository.get(), authRepository.get(),
                                new RegistryApi(authRepository.get(), s2.get()), new AuthCopyUpdater(authRepository.get()),
                                App.instance().getAvoHelper(), new DialogHost(), errorReporter, stringResolver(), snackbars, clipboardHelper,
                                App.instance().getFeedRepo(),
                                new DebugFeatureFlagsPresenter(featureFlagsRepo.get(), debugHelper.get(), stringResolver()),
                                new DebugExperimentsPresenter(featureFlagsRepo.get(), debugHelper.get(), stringResolver()),
                                new st.babyli.babylist.feature.menu.child.debug.feed.DebugFeedPresenter(memoryPreferences.get(),
                                        App.instance().getFeedRepo(), clipboardHelper, new DialogHost(), stringResolver(), snackbars,
                                        new DeeplinkNavigator(activity)),
                                new st.babyli.babylist.feature.menu.child.debug.home.DebugHomePresenter(memoryPreferences.get(),
                                        homeItemsLoader.get(), stringResolver(), snackbars, new DeeplinkNavigator(activity)),
                                new st.babyli.babylist.feature.menu.child.debug.registry.DebugRegistryPresenter(roleRepository.get(),
                                        stringResolver(), new RegistryRoleStore(roleRepository.get(), registryRepo.get(), userV3Repository.get()),
                                        memoryPreferences.get()),
                                memoryPreferences.get(), placementsRepo.get(), httpCache.get(), Dispatchers.getIO())),
                new st.babyli.babylist.feature.menu.child.debug.sharedpreferences.PresenterFactory((prefsNavigator, prefsScreen) ->
                        new st.babyli.babylist.feature.menu.child.debug.sharedpreferences.DebugSharedPreferencesPresenter(prefsScreen,
                                prefsNavigator, stringResolver(), snackbars, new DialogHost(), clipboardHelper, userPreferences.get(),
                                memoryPreferences.get())),
                // The debug menu's contacts import (case 61) and text format validation (case 69, with case 17's contact field).
                new st.babyli.babylist.feature.menu.child.debug.contactsimport.DebugContactsImportPresenterFactory(importNavigator ->
                        new st.babyli.babylist.feature.menu.child.debug.contactsimport.DebugContactsImportPresenter(importNavigator,
                                new ContactPickerHandler(new ModelHolder(new LauncherFactory(), new ContactGrouper(application), new PermissionChecker(activity)),
                                        N1.get(), new DialogHost(), new DeeplinkNavigator(activity), errorReporter), N1.get())),
                new st.babyli.babylist.feature.menu.child.debug.textformatvalidation.PresenterFactoryImpl(formatNavigator ->
                        new st.babyli.babylist.feature.menu.child.debug.textformatvalidation.DebugTextFormatValidationPresenter(formatNavigator,
                                (onSubmit, errorResources) -> new ContactInputController(stringResolver(), onSubmit, errorResources))),
                // A hosted event's invite guests, add a guest (case 16) and review the invitation, as the activity component builds them.
                new st.babyli.babylist.feature.menu.child.hostedevents.inviteguests.InviteGuestsPresenterFactory((inviteNavigator, inviteScreen) ->
                        new st.babyli.babylist.feature.menu.child.hostedevents.inviteguests.InviteGuestsPresenter(inviteNavigator, inviteScreen,
                                hostedEventRepository.get(), N1.get(), new DeeplinkNavigator(activity), clipboardHelper, stringResolver(),
                                errorReporter, eventTracker.get(),
                                new ContactPickerHandler(new ModelHolder(new LauncherFactory(), new ContactGrouper(activity), new PermissionChecker(activity)),
                                        N1.get(), new DialogHost(), new DeeplinkNavigator(activity), errorReporter))),
                new st.babyli.babylist.feature.menu.child.hostedevents.inviteguests.addguest.AddGuestPresenterFactory((guestScreen, guestNavigator) ->
                        new st.babyli.babylist.feature.menu.child.hostedevents.inviteguests.addguest.AddGuestPresenter(guestScreen, guestNavigator,
                                (onSubmit, errorResources) -> new ContactInputController(stringResolver(), onSubmit, errorResources),
                                guestListRepository.get(), errorReporter, new DialogHost(), eventTracker.get())),
                new st.babyli.babylist.feature.menu.child.hostedevents.inviteguests.reviewguestinvite.ReviewGuestInviteFactory((reviewScreen, backStack) ->
                        new st.babyli.babylist.feature.menu.child.hostedevents.inviteguests.reviewguestinvite.ReviewGuestInvitePresenter(reviewScreen,
                                backStack, hostedEventRepository.get(), guestListRepository.get(), stringResolver(), errorReporter, new DialogHost(),
                                new ChannelFlowHolder(), eventTracker.get())),
                // The gift tracker (the activity component's case 101, GiftTrackerPresenterFactoryImpl), its event sink
                // as GiftTrackerFactory builds it and the banner ad's presenter.
                new st.babyli.babylist.feature.gifttracker.GiftTrackerPresenterProvider(navigator -> {
                    GiftTrackerRepository giftTracker = new GiftTrackerRepository(apiClient.get().create(GiftRegistryApi.class), registryRepo.get());
                    return new st.babyli.babylist.feature.gifttracker.GiftTrackerPresenter(navigator, userPreferences.get(), registryRepo.get(),
                            giftTracker, stringResolver(), errorReporter, new ResultChannel<>(),
                            (sinkNavigator, scope) -> new st.babyli.babylist.feature.gifttracker.GiftTrackerEventSink(sinkNavigator, scope,
                                    userPreferences.get(), new DeeplinkNavigator(activity), giftTracker, errorReporter,
                                    giverScreen -> new st.babyli.babylist.feature.gifttracker.giftgiverbottomsheet.GiftGiverBottomSheetOverlay(giverScreen,
                                            sheetScreen -> new st.babyli.babylist.feature.gifttracker.giftgiverbottomsheet.GiftGiverBottomSheetPresenter(sheetScreen,
                                                    giftTracker, stringResolver(), new DeeplinkNavigator(activity), errorReporter, clipboardHelper,
                                                    eventTracker.get())),
                                    new DialogHost()),
                            adScreen -> new st.babyli.babylist.feature.placements.ImageBannerAdPresenter(adScreen, new DeeplinkNavigator(activity),
                                    placementsRepo.get(), eventTracker.get(), new DialogHost()));
                }),
                // The shop's product page (the activity component's productDetailsFactory), its product through the
                // product repository, its cart through the cart manager, a fresh attribute selector for each, its
                // questions through a questions controller (as the activity component's case 164 builds it).
                new st.babyli.babylist.feature.shop.productdetails.ProductDetailsPresenterProvider(screen ->
                        new st.babyli.babylist.feature.shop.productdetails.ProductDetailsPresenter(screen, productRepository.get(),
                                cartManager.get(), new st.babyli.babylist.feature.shop.productdetails.AttributeVariantSelector(stringResolver()),
                                stringResolver(), errorReporter, quickAddFactory,
                                questionsScreen -> new st.babyli.babylist.feature.shop.productdetails.questions.ProductQuestionsController(questionsScreen,
                                        new QuestionsRepository(apiClient.get().create(ProductQuestionsApi.class)), errorReporter, new DeeplinkNavigator(activity)))),
                // The wishlist's name and birthday editor, built as WishlistEditNameAndBirthdayFactoryImpl builds it
                // (the registry repository, the activity's error reporter).
                new st.babyli.babylist.feature.registry.wishlist.menu.PresenterFactory((navigator, screen) ->
                        new st.babyli.babylist.feature.registry.wishlist.menu.WishlistEditNameAndBirthdayPresenter(screen, navigator,
                                registryRepo.get(), errorReporter)),
                // A shower's email-host form, built as the activity component's case 84 builds it (emailHostSupport()),
                // and the email-sent confirmation (case 86).
                new st.babyli.babylist.feature.menu.child.shower.emailhost.EmailHostPresenterFactory((emailHostScreen, emailHostNavigator) ->
                        new st.babyli.babylist.feature.menu.child.shower.emailhost.EmailHostPresenter(emailHostScreen, emailHostNavigator,
                                eventTracker.get(), errorReporter, stringResolver(), ShowerCollectionNavigator.INSTANCE,
                                new ShowerActionHandler(showerListLoader.get(), registryRepo.get(), homeItemsLoader.get()))),
                new st.babyli.babylist.feature.menu.child.shower.emailsent.EmailSentPresenterFactory(new ShowerEmailSentFactory()),
                // The compatible assortments list, built as the activity component's case 46 builds it.
                new st.babyli.babylist.feature.shop.productdetails.assortments.CompatibleAssortmentsPresenterFactoryProvider((navigator, screen) ->
                        new st.babyli.babylist.feature.shop.productdetails.assortments.CompatibleAssortmentsPresenter(screen, navigator,
                                new DeeplinkNavigator(activity), regItemListViewModel.get(), eventTracker.get(), quickAddFactory)),
                // A hosted event's create/edit form (the activity component's case 55, with hostedEventSupport()) and its
                // pickers (cases 60, 139, 87, 214).
                new st.babyli.babylist.feature.menu.child.hostedevents.createedit.CreateEditHostedEventPresenterFactory((navigator, screen) ->
                        new st.babyli.babylist.feature.menu.child.hostedevents.createedit.CreateEditViewModel(screen, navigator,
                                hostedEventRepository.get(), hostedEventDesignLoader.get(), registryRepo.get(), stringResolver(), errorReporter,
                                new SaveToolbarFactory(), new ResultChannel<>(), new ResultChannel<>(), new ResultChannel<>(), new ResultChannel<>(),
                                snackbars, new HostedEventService(hostedEventRepository.get(), registryRepo.get(), homeItemsLoader.get(), eventTracker.get()),
                                eventTracker.get(), fontRepository.get(), q2.get(), new DialogHost())),
                new st.babyli.babylist.feature.menu.child.hostedevents.createedit.datetimepicker.PresenterFactory((navigator, screen) ->
                        new st.babyli.babylist.feature.menu.child.hostedevents.createedit.datetimepicker.DateTimePickerPresenter(screen, navigator,
                                new SaveToolbarFactory())),
                new st.babyli.babylist.feature.menu.child.hostedevents.createedit.locationpicker.LocationPickerPresenterFactory((screen, navigator) ->
                        new st.babyli.babylist.feature.menu.child.hostedevents.createedit.locationpicker.LocationPickerPresenter(screen, navigator,
                                addressScreen -> new st.babyli.babylist.feature.address.AddressFormPresenter(addressScreen, stringResolver()),
                                new SaveToolbarFactory(), stringResolver())),
                new st.babyli.babylist.feature.menu.child.hostedevents.createedit.themeinput.EventThemeInputPresenterFactory((screen, navigator) ->
                        new st.babyli.babylist.feature.menu.child.hostedevents.createedit.themeinput.EventThemeInputPresenter(screen, navigator,
                                new SaveToolbarFactory())),
                new st.babyli.babylist.feature.menu.child.hostedevents.createedit.rsvpsettings.PresenterFactory((screen, navigator) ->
                        new st.babyli.babylist.feature.menu.child.hostedevents.createedit.rsvpsettings.RsvpSettingsPresenter(screen, navigator,
                                new SaveToolbarFactory())),
                // The registry menu (its Ui is above) and the showers' collection, built from the presenters' constructors
                // (the activity component's cases 197 and 227 build them through factories the sources do not hold).
                new st.babyli.babylist.feature.menu.registry.RegistryMenuPresenterProvider((navigator, screen) ->
                        new st.babyli.babylist.feature.menu.registry.RegistryMenuPresenter(navigator, screen, registryRepo.get(),
                                new DeeplinkNavigator(activity), eventTracker.get(), new LauncherFactory(),
                                new ResumeOnboardingLauncher(new LauncherFactory(), snackbars, stringResolver()),
                                new st.babyli.babylist.feature.registry.switchregistry.SwitchRegistryResultHandler.FactoryImpl(activity, registryRepo.get(),
                                        stringResolver(), new DeeplinkNavigator(activity), new ResultChannel<>()),
                                showerDates, snackbars)),
                new st.babyli.babylist.feature.menu.child.shower.collection.ShowerCollectionPresenterFactory((screen, navigator) ->
                        new st.babyli.babylist.feature.menu.child.shower.collection.ShowerCollectionPresenter(screen, navigator,
                                new ResultChannel<>(), new ResultChannel<>(), showerListLoader.get(), errorReporter, snackbars, stringResolver(),
                                adScreen -> new st.babyli.babylist.feature.placements.ImageBannerAdPresenter(adScreen, new DeeplinkNavigator(activity),
                                        placementsRepo.get(), eventTracker.get(), new DialogHost()),
                                featureFlagsRepo.get(), hostedEventRepository.get(), new DialogHost(), eventTracker.get(), showerDates,
                                reviewNavigator -> new st.babyli.babylist.feature.menu.child.hostedevents.invitereview.HostInviteReviewResultHandler(
                                        reviewNavigator, new ResultChannel<>(), snackbars, stringResolver()),
                                kotlinx.datetime.TimeZone.Companion.currentSystemDefault())),
                new st.babyli.babylist.feature.registry.main.RegistryScreenFactory(registryFactory),
                // The partner and collaborators screen and its invite form, built as the activity component's cases 157
                // (PartnerAndCollaboratorsPresenterFactoryImpl) and 135 (InviteCollaboratorFactory) build them.
                new st.babyli.babylist.feature.registry.details.partnerandcollaborator.PartnerPresenterFactory((navigator, screen) ->
                        new st.babyli.babylist.feature.registry.details.partnerandcollaborator.PartnerAndCollaboratorsPresenter(screen,
                                navigator, new DialogHost(), registryRepo.get(), new ResultChannel<>(),
                                new st.babyli.babylist.feature.registry.details.partnerandcollaborator.PartnerCollabSnackbarPresenter(
                                        snackbars, stringResolver()),
                                errorReporter, stringResolver(), inviteCollaborators)),
                new st.babyli.babylist.feature.registry.details.partnerandcollaborator.InviteCollaboratorPresenterFactory(inviteCollaborators),
                // The registry search (the activity component's case 200), its buying options sheet as the home's.
                new st.babyli.babylist.feature.registry.search.RegistrySearchPresenterFactory(searchNavigator ->
                        new st.babyli.babylist.feature.registry.search.RegistrySearchPresenter(searchNavigator, registryRepo.get(),
                                regItemListViewModel.get(), new StringFormatter(), cartManager.get(), stringResolver(),
                                new ResultChannel<>(), new ResultChannel<>(), snackbars,
                                (location, registriesNavigator) -> new ExternalRegistriesPresenter(registriesNavigator, location,
                                        homeItemsLoader.get(), userPreferences.get(), new DeeplinkNavigator(activity)),
                                featureFlagsRepo.get(), new DeeplinkNavigator(activity), eventTracker.get(), adventureEligibility.get(),
                                new DialogHost(), new st.babyli.babylist.repository.KeptVersionRegItemRepository(userPreferences.get()),
                                (registryFlow, dialogState) -> new st.babyli.babylist.feature.registry.offers.RegistryOffersOverlayHandler(
                                        registryFlow, dialogState, registryRepo.get(),
                                        (offersScreen, parentState, request) -> new st.babyli.babylist.feature.registry.offers.RegistryOffersOverlayContent(
                                                offersScreen, parentState, request,
                                                presenterScreen -> new st.babyli.babylist.feature.registry.offers.RegistryOffersPresenter(presenterScreen,
                                                        regItemListViewModel.get(), new DeeplinkNavigator(activity), cartManager.get(), eventTracker.get(),
                                                        new ProductAvailabilitySubscriber(Y1.get()), featureFlagsRepo.get(), errorReporter, stringResolver(),
                                                        DeepLinkParser.INSTANCE),
                                                similarScreen -> new st.babyli.babylist.feature.registry.similaritems.SimilarItemsPresenter(similarScreen,
                                                        regItemListViewModel.get())),
                                        new ResultChannel<>(), new ResultChannel<>(), new ResultChannel<>(), snackbars, new DialogHost(),
                                        regItemListViewModel.get(), new DeeplinkNavigator(activity), stringResolver(), compareVersions), compareVersions)),
                new st.babyli.babylist.feature.registry.main.RegistryScreenFactory(registryFactory),
                // The registry set-up (the activity component's case 201, RegistrySetupScreenFactory).
                new RegistrySetupPresenterFactory((setupNavigator, setupScreen) ->
                        new st.babyli.babylist.feature.registry.setup.RegistrySetupPresenter(setupNavigator, setupScreen, registryRepo.get(),
                                new DeeplinkNavigator(activity), new ResultChannel<>(), new ResultChannel<>(), new ResultChannel<>(),
                                new ToolbarConfigProvider(stringResolver()), new ResultChannel<>(),
                                new st.babyli.babylist.feature.registry.details.partnerandcollaborator.PartnerCollabSnackbarPresenter(homeSnackbars, stringResolver()),
                                stringResolver(), homeSnackbars, new DialogHost(), eventTracker.get(), showerDates)),
                // The share registry screen, built as ShareRegistryPresenterFactoryImpl (the activity component's case 221) builds it.
                new st.babyli.babylist.feature.registry.share.PresenterFactory((navigator, screen) ->
                        new st.babyli.babylist.feature.registry.share.ShareRegistryPresenter(navigator, screen, activity, new DeeplinkNavigator(activity),
                                registryRepo.get(), userV3Repository.get(), CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()),
                                new BitmapSaver(activity, Dispatchers.getIO()), snackbars, stringResolver(), eventTracker.get(),
                                new PermissionChecker(activity), new ShareLauncher(activity),
                                (insertNavigator, insertScreen) -> new st.babyli.babylist.feature.menu.child.insertcards.InsertCardsPresenter(insertNavigator, insertScreen,
                                        new BackgroundTaskFlow(apiClient.get().create(InsertCardOrdersApi.class), registryRepo.get(), Dispatchers.getIO()),
                                        insertCardOrders, insertCardsNewOrder),
                                PreferenceManager.getDefaultSharedPreferences(application),
                                new VisibilityPrivacyService(apiClient.get().create(PrivacyApi.class), registryRepo.get()), errorReporter)),
                // The wishlist preferences, built as WishlistPreferencesPresenterFactoryImpl (the activity component's case 243) builds it.
                new st.babyli.babylist.feature.registry.wishlist.menu.WishlistPreferencesPresenterFactory((navigator, screen) ->
                        new st.babyli.babylist.feature.registry.wishlist.menu.WishlistPreferencesPresenter(navigator, screen, registryRepo.get(), errorReporter)),
                // A shower's detail, built as the activity component's case 229 (ShowerDetailPresenterFactoryImpl) builds it.
                new st.babyli.babylist.feature.menu.child.shower.detail.ShowerDetailPresenterFactory((detailScreen, detailNavigator) ->
                        new st.babyli.babylist.feature.menu.child.shower.detail.ShowerDetailPresenter(detailScreen, detailNavigator,
                                showerListLoader.get(), new ShowerActionHandler(showerListLoader.get(), registryRepo.get(), homeItemsLoader.get()),
                                errorReporter, new ResultChannel<>())),
                // An event's invite review, built as the activity component's case 129 (HostInviteReviewPresenterFactoryImpl) builds it.
                new st.babyli.babylist.feature.menu.child.hostedevents.invitereview.HostInviteReviewPresenterFactory((reviewNavigator, reviewScreen) ->
                        new st.babyli.babylist.feature.menu.child.hostedevents.invitereview.HostInviteReviewPresenter(reviewScreen, reviewNavigator,
                                hostedEventRepository.get(), errorReporter, stringResolver(), q2.get(), featureFlagsRepo.get(),
                                new DeeplinkNavigator(activity), new ResultChannel<>(), snackbars, eventTracker.get(), hostedEventRepository.get(),
                                new DialogHost())),
                new st.babyli.babylist.feature.menu.child.editaddress.EditAddressPresenterFactory(new EditAddressFactory()),
                // The product reviews list (the activity component's cases 209 to 211) and its detail pager
                // (case 207), on the app's product, reviews, review summary and review media.
                new st.babyli.babylist.feature.shop.productdetails.reviews.list.PresenterFactory((reviewsNavigator, reviewsScreen) ->
                        new st.babyli.babylist.feature.shop.productdetails.reviews.list.ReviewsPresenter(reviewsScreen, reviewsNavigator,
                                productRepository.get(), productReviewsRepository.get(), reviewSummaryRepository.get(),
                                reviewMediaRepository.get(), eventTracker.get(), errorReporter,
                                (vmNavigator, vmScreen, vmScope) -> new st.babyli.babylist.feature.shop.productdetails.reviews.list.ReviewsViewModel(
                                        vmNavigator, vmScreen, vmScope, productReviewsRepository.get(), eventTracker.get(),
                                        new BottomSheetNavigator(activity), errorReporter,
                                        new ReviewUpdater(productReviewsRepository.get(), reviewMediaRepository.get()), snackbars, stringResolver()),
                                filterScreen -> new st.babyli.babylist.feature.shop.productdetails.reviews.list.ReviewsFilterPresenter(filterScreen,
                                        productReviewsRepository.get(), reviewSummaryRepository.get(), stringResolver(), new DialogHost(),
                                        rating -> new ReviewSortRatingOverlay(rating, (sheetRating, onAction) -> new ReviewSortRatingPresenter(sheetRating, onAction))))),
                new st.babyli.babylist.feature.shop.productdetails.reviews.detailpager.PresenterFactory((pagerNavigator, pagerScreen) ->
                        new st.babyli.babylist.feature.shop.productdetails.reviews.detailpager.ReviewDetailPagerPresenter(pagerScreen,
                                pagerNavigator, productReviewsRepository.get(), reviewMediaRepository.get(), eventTracker.get(),
                                new ReviewUpdater(productReviewsRepository.get(), reviewMediaRepository.get()), errorReporter)),
                // An event's invite contacts, built as the activity component's case 136 (InviteContactsScreenFactory) builds it.
                new st.babyli.babylist.feature.menu.child.hostedevents.inviteguests.invitecontacts.InviteContactsPresenterFactory((contactsScreen, contactsNavigator) ->
                        new st.babyli.babylist.feature.menu.child.hostedevents.inviteguests.invitecontacts.InviteContactsPresenter(contactsScreen, contactsNavigator,
                                N1.get(), guestListRepository.get(),
                                new ContactPickerHandler(new ModelHolder(new LauncherFactory(), new ContactGrouper(activity), new PermissionChecker(activity)),
                                        N1.get(), new DialogHost(), new DeeplinkNavigator(activity), errorReporter),
                                errorReporter, new DialogHost(), eventTracker.get())),
                // The menu's about screen, built as the activity component's case 12 (AboutFactoryImpl) builds it.
                new st.babyli.babylist.feature.menu.child.about.AboutPresenterFactory(new AboutFactoryImpl()),
                // Transfer or link another store's registry, built as the activity component's case 236 (TransferLinkPresenterFactory) builds it.
                new st.babyli.babylist.feature.menu.child.transferlink.TransferAndLinkPresenterFactory((transferNavigator, transferScreen) ->
                        new st.babyli.babylist.feature.menu.child.transferlink.TransferAndLinkPresenter(transferNavigator, transferScreen,
                                eventTracker.get(), new ResultChannel<>())),
                // The registry appearance editor, built as the activity component's AppearanceFactoryImpl builds it.
                new st.babyli.babylist.feature.menu.child.appearance.AppearancePresenterFactory(new AppearanceFactoryImpl()),
                new st.babyli.babylist.feature.menu.child.editaddress.verification.AddressVerificationPresenterFactory(new AddressVerificationFactory()),
                new st.babyli.babylist.feature.menu.child.editaddress.addressnotfound.AddressNotFoundPresenterFactory(new AddressNotFoundFactory()),
                new st.babyli.babylist.feature.menu.child.creditspromos.CreditsPromosPresenterFactory(new CreditsPromosFactoryImpl()),
                // Transfer or link's second step, built as the activity component's case 237 (TransferLinkStep2FactoryImpl) builds it.
                new st.babyli.babylist.feature.menu.child.transferlink.TransferAndLinkStep2PresenterFactory(new TransferLinkStep2FactoryImpl()),
                // The menu's edit account screen, built as the activity component's case 70 (EditAccountFactoryImpl) builds it.
                new st.babyli.babylist.feature.menu.child.editaccount.EditAccountPresenterFactory(new EditAccountFactoryImpl()),
                // The delete confirmation and pause-instead sheets, built as the activity component's cases 51 and 52 build them.
                new st.babyli.babylist.feature.menu.child.editaccount.delete.ConfirmDeleteDialogPresenterFactory(deleteNavigator ->
                        new st.babyli.babylist.feature.menu.child.editaccount.delete.ConfirmDeleteDialogPresenter(deleteNavigator,
                                registryRepo.get(), userV3Repository.get(), new DeleteAccountUseCase(registryRepo.get(), userV3Repository.get(),
                                        homeItemsLoader.get(), App.instance().getFeedRepo(), eventTracker.get()), errorReporter)),
                new st.babyli.babylist.feature.registry.pauseresume.confirmpausedialog.ConfirmPausePresenterFactory((pauseNavigator, pauseScreen) ->
                        new st.babyli.babylist.feature.registry.pauseresume.confirmpausedialog.ConfirmPauseDialogPresenter(pauseScreen,
                                pauseNavigator, registryRepo.get(), errorReporter)),
                // The registry's email preferences screen, built as the activity component's case 85 (EmailPrefsFactoryImpl) builds it.
                new st.babyli.babylist.feature.menu.child.emailprefs.EmailPreferencesPresenterFactory(new EmailPrefsFactoryImpl()),
                // The menu's shipping preferences, built as the activity component's case 223 (ShippingPrefsFactoryImpl) builds it.
                new st.babyli.babylist.feature.menu.child.shippingprefs.ShippingPreferencesPresenterFactory(new ShippingPrefsFactoryImpl()),
                // The registry menu's pause screen, built as the activity component's case 158 (PauseRegistryPresenterFactoryImpl) builds it.
                new st.babyli.babylist.feature.registry.pauseresume.pause.PauseRegistryPresenterFactory(pauseNavigator ->
                        new st.babyli.babylist.feature.registry.pauseresume.pause.PauseRegistryPresenter(pauseNavigator, registryRepo.get(),
                                errorReporter, new PauseRegistryUseCase(registryRepo.get(), errorReporter),
                                new ResumeOnboardingLauncher(new LauncherFactory(), snackbars, stringResolver()), snackbars, stringResolver(),
                                eventTracker.get())),
                // The shower date sheet (the registry menu's Shower Dates), built as the activity component's ShowerDateSheetFactoryImpl builds it.
                new ShowerDateScreenFactory((sheetNavigator, sheetScreen) ->
                        new st.babyli.babylist.feature.menu.child.hostedevents.showerdate.ShowerDateBottomSheetPresenter(sheetNavigator, sheetScreen,
                                new HostedEventService(hostedEventRepository.get(), registryRepo.get(), homeItemsLoader.get(), eventTracker.get()),
                                new RegistryFetcher(registryRepo.get()), registryRepo.get(), stringResolver(), errorReporter, eventTracker.get())),
                // The wishlist creation steps and personalize, built as the activity component's cases 219, 59, 147, 44, 224, 133 and 159 build them.
                new st.babyli.babylist.feature.registry.wishlist.create.SelectHolidayPresenterFactory(new SelectHolidayPresenterFactoryImpl()),
                new st.babyli.babylist.feature.registry.wishlist.create.CustomHolidayPresenterProvider((holidayNavigator, holidayScreen) ->
                        new st.babyli.babylist.feature.registry.wishlist.create.CustomHolidayPresenter(holidayScreen, holidayNavigator, stringResolver())),
                new st.babyli.babylist.feature.registry.wishlist.create.NameAndBirthdayPresenterFactory((nameNavigator, nameScreen) ->
                        new st.babyli.babylist.feature.registry.wishlist.create.NameAndBirthdayPresenter(nameNavigator, nameScreen, errorReporter, new DateFormatter(stringResolver()), addPhotoFactory)),
                new st.babyli.babylist.feature.registry.wishlist.create.ClothingSizePresenterProvider(new WishlistCreateFactoryImpl()),
                new st.babyli.babylist.feature.registry.wishlist.create.ShoeSizePresenterFactory(new ShoeSizePresenterFactoryImpl()),
                new st.babyli.babylist.feature.registry.wishlist.create.InterestsPresenterFactory(new InterestsScreenFactory()),
                new st.babyli.babylist.feature.onboarding.personalizeregistry.PersonalizeRegistryPresenterFactory((personalizeNavigator, personalizeScreen) ->
                        new st.babyli.babylist.feature.onboarding.personalizeregistry.PersonalizeRegistryPresenter(personalizeScreen, personalizeNavigator, addPhotoFactory, errorReporter, registryRepo.get(),
                                stringResolver(), userV3Repository.get(), eventTracker.get(), new PresenterDependency())),
                // The switch sheet and the full list, built as the activity component's cases 232 and 218 build them.
                new st.babyli.babylist.feature.registry.switchregistry.SwitchRegistryPresenterFactory((switchScreen, switchNavigator) ->
                        new st.babyli.babylist.feature.registry.switchregistry.SwitchRegistryPresenter(switchScreen, switchNavigator, new LauncherFactory(), registryListProvider.get(), errorReporter,
                                eventTracker.get(), new RegistryRepository(registryRepo.get(), registryListProvider.get(), errorReporter))),
                new st.babyli.babylist.feature.registry.switchregistry.seeallregistries.PresenterFactory((allScreen, allNavigator) ->
                        new st.babyli.babylist.feature.registry.switchregistry.seeallregistries.SeeAllRegistriesPresenter(allScreen, allNavigator,
                                new RegistryRepository(registryRepo.get(), registryListProvider.get(), errorReporter), registryListProvider.get(),
                                stringResolver(), eventTracker.get())),
                // The claim box screen, on the free box's data as the free box page reads it.
                new st.babyli.babylist.feature.hbb.ClaimHbbPresenterFactory(navigator ->
                        new st.babyli.babylist.feature.hbb.ClaimHbbPresenter(navigator, helloBabyBox.get(), errorReporter, new DeeplinkNavigator(activity))),
                // The message center, built as the activity component's cases 144 (MessageCenterProvider) and 145 build it.
                new st.babyli.babylist.feature.messagecenter.MessageCenterPresenterFactory(navigator ->
                        new st.babyli.babylist.feature.messagecenter.MessageCenterPresenter(navigator, messageCenterInbox.get(),
                                (handlerNavigator, scope, preferencesLauncher) -> new st.babyli.babylist.feature.messagecenter.MessageCenterHandler(
                                        handlerNavigator, scope, preferencesLauncher, messageCenterInbox.get(), userPreferences.get(),
                                        eventTracker.get(), errorReporter, stringResolver(), new DeeplinkNavigator(activity)),
                                userPreferences.get(), stringResolver(), new DeeplinkNavigator(activity))),
                // The cart and its parts, built as the activity component's cases 35, 33, 34 and 36 (with 37 and 38's shipping sheet) build them.
                new CartScreenFactory(navigator -> new st.babyli.babylist.feature.shop.cart.CartPresenter(navigator, cartManager.get(), e2.get(),
                        new CheckoutCreator(cartManager.get(), e2.get()), stringResolver(), new DeeplinkNavigator(activity), registryRepo.get(),
                        errorReporter, featureFlagsRepo.get(), new DiscountToggler(cartManager.get()), new DialogHost())),
                new CartLoadingScreenFactory(),
                new st.babyli.babylist.feature.shop.cart.details.CartDetailsPresenterFactory((detailsScreen, detailsNavigator) ->
                        new st.babyli.babylist.feature.shop.cart.details.CartDetailsPresenter(detailsNavigator, detailsScreen, cartManager.get(),
                                stringResolver(), new RegistryDiscountDataSource(configRepository.get(), registryRepo.get()),
                                new ProductAvailabilitySubscriber(Y1.get()), new DeeplinkNavigator(activity), new CartItemRepository(cartManager.get()),
                                eventTracker.get(), errorReporter, featureFlagsRepo.get())),
                new st.babyli.babylist.feature.shop.cart.offers.CartOffersPresenterProvider(offersNavigator ->
                        new st.babyli.babylist.feature.shop.cart.offers.CartOffersPresenter(offersNavigator, a2.get(), stringResolver(), errorReporter,
                                new OffersUpdater(c2.get(), new DeeplinkNavigator(activity), errorReporter), eventTracker.get())),
                new st.babyli.babylist.feature.shop.cart.summary.PresenterFactory(summaryNavigator ->
                        new st.babyli.babylist.feature.shop.cart.summary.CartSummaryPresenter(summaryNavigator, stringResolver(), cartManager.get(),
                                e2.get(), new DeeplinkNavigator(activity), registryRepo.get(),
                                new st.babyli.babylist.feature.shop.cart.summary.RegistryDiscountTogglePresenter(cartManager.get(),
                                        new RegistryDiscountDataSource(configRepository.get(), registryRepo.get()), new DiscountToggler(cartManager.get()),
                                        stringResolver(), errorReporter, featureFlagsRepo.get()),
                                configRepository.get(),
                                shippingScreen -> new st.babyli.babylist.feature.shipping.ShippingOverlay(shippingScreen, overlayScreen ->
                                        new st.babyli.babylist.feature.shipping.ShippingOverlayPresenter(overlayScreen, stringResolver(),
                                                configRepository.get(), new DeeplinkNavigator(activity))),
                                featureFlagsRepo.get(), new DialogHost())),
                // A checklist category, its items and its add-item screen, built as the activity component's cases 186, 187
                // and 185 build them (with the category's health banner as case 143, the items' buying options as case 123),
                // their snackbars on the app bar's state, as there.
                new st.babyli.babylist.feature.registry.checklist.category.PresenterFactory((categoryNavigator, categoryScreen) ->
                        new st.babyli.babylist.feature.registry.checklist.category.RegistryChecklistCategoryPresenter(categoryScreen,
                                categoryNavigator, registryChecklistViewModel.get(), configRepository.get(), new DeeplinkNavigator(activity),
                                errorReporter, eventTracker.get(), homeSnackbars, stringResolver(),
                                (bannerScreen, onDismiss) -> new st.babyli.babylist.feature.healthbanner.HealthBannerPresenter(bannerScreen,
                                        onDismiss, new DeeplinkNavigator(activity), eventTracker.get(), stringResolver(),
                                        new st.babyli.babylist.feature.healthbanner.HomeNoticesMapper(homeItemsLoader.get()), featureFlagsRepo.get()),
                                featureFlagsRepo.get())),
                new st.babyli.babylist.feature.registry.checklist.regitem.RegistryChecklistCategoryRegItemsPresenterFactory((itemsNavigator, itemsScreen) ->
                        new st.babyli.babylist.feature.registry.checklist.regitem.RegistryChecklistCategoryRegItemsPresenter(itemsScreen,
                                itemsNavigator, stringResolver(), regItemListViewModel.get(), registryRepo.get(), new StringFormatter(),
                                featureFlagsRepo.get(), cartManager.get(), new DeeplinkNavigator(activity), homeSnackbars, eventTracker.get(),
                                registryOffers)),
                new st.babyli.babylist.feature.registry.checklist.additem.RegistryChecklistAddItemPresenterProvider((addNavigator, addScreen) ->
                        new st.babyli.babylist.feature.registry.checklist.additem.RegistryChecklistAddItemPresenter(addScreen, addNavigator,
                                addItemFromSource.get(), new DeeplinkNavigator(activity), DeepLinkParser.INSTANCE, stringResolver(),
                                eventTracker.get())),
                // The transfer of registries and its success screen (the activity component's cases 31 and 32).
                new st.babyli.babylist.feature.home.chooseadventure.PresenterFactory((transferNavigator, transferScreen) ->
                        new st.babyli.babylist.feature.home.chooseadventure.BulkTransferRegistriesPresenter(transferScreen, transferNavigator,
                                homeItemsLoader.get(), bulkTransferExternalRegistries.get(), stringResolver(), errorReporter, eventTracker.get())),
                new st.babyli.babylist.feature.home.chooseadventure.BulkTransferSuccessPresenterFactory(successNavigator ->
                        new st.babyli.babylist.feature.home.chooseadventure.BulkTransferSuccessPresenter(successNavigator, new DeeplinkNavigator(activity))),
                // All notices (case 217), on the home's notice clicks, and an event's share (case 220).
                new st.babyli.babylist.feature.notices.SeeAllNoticesPresenterFactory((noticesNavigator, noticesScreen) ->
                        new st.babyli.babylist.feature.notices.SeeAllNoticesPresenter(noticesNavigator, noticesScreen, homeItemsLoader.get(),
                                noticeClicks, eventTracker.get())),
                new st.babyli.babylist.feature.menu.child.hostedevents.share.ShareEventPresenterFactory((shareNavigator, shareScreen) ->
                        new st.babyli.babylist.feature.menu.child.hostedevents.share.ShareEventPresenter(shareScreen, shareNavigator,
                                hostedEventRepository.get(), new DeeplinkNavigator(activity), clipboardHelper, eventTracker.get(), errorReporter,
                                eventTracker.get())),
                // The debug menu's overlays (cases 26 and 233 to 235).
                new st.babyli.babylist.feature.debugmenu.overlay.BLOverlayTestPresenterFactory(overlayNavigator ->
                        new st.babyli.babylist.feature.debugmenu.overlay.BLOverlayTestPresenter(overlayNavigator, new OverlayUtil(), snackbars)),
                new st.babyli.babylist.feature.debugmenu.overlay.TestAlertPresenterFactory(new TestAlertPresenterFactoryImpl()),
                new st.babyli.babylist.feature.debugmenu.overlay.TestBottomSheetPresenterProvider(new TestBottomSheetPresenterFactoryImpl()),
                new st.babyli.babylist.feature.debugmenu.overlay.TestComplexBottomSheetPresenterProvider(
                        new TestComplexBottomSheetPresenterFactoryImpl(() -> new DeeplinkNavigator(activity))),
                // The registry details' edit screens (cases 189, 81, 76, 79, 80, 72, 83, 78 and 82).
                new st.babyli.babylist.feature.registry.details.coverimage.RegistryCoverImagePresenterFactory(coverNavigator ->
                        new st.babyli.babylist.feature.registry.details.coverimage.RegistryCoverImagePresenter(coverNavigator, registryRepo.get(),
                                errorReporter, registryThemeLoader.get(), eventTracker.get())),
                new st.babyli.babylist.feature.registry.details.registrytitle.EditRegistryTitlePresenterFactory(titleNavigator ->
                        new st.babyli.babylist.feature.registry.details.registrytitle.EditRegistryTitlePresenter(titleNavigator, registryRepo.get(),
                                errorReporter, stringResolver(), eventTracker.get(), new SaveToolbarFactory())),
                new st.babyli.babylist.feature.registry.details.greeting.EditGreetingPresenterProvider(greetingNavigator ->
                        new st.babyli.babylist.feature.registry.details.greeting.EditGreetingPresenter(greetingNavigator, registryRepo.get(),
                                errorReporter, eventTracker.get(), new SaveToolbarFactory())),
                new st.babyli.babylist.feature.registry.details.registrantname.EditRegistrantNamePresenterFactory(nameNavigator ->
                        new st.babyli.babylist.feature.registry.details.registrantname.EditRegistrantNamePresenter(nameNavigator, registryRepo.get(),
                                errorReporter, stringResolver(), eventTracker.get(), new SaveToolbarFactory())),
                new st.babyli.babylist.feature.registry.details.registrylink.EditRegistryLinkPresenterFactory((linkNavigator, linkScreen) ->
                        new st.babyli.babylist.feature.registry.details.registrylink.EditRegistryLinkPresenter(linkScreen, linkNavigator,
                                registryRepo.get(), new DialogHost(), new DeeplinkNavigator(activity), clipboardHelper, eventTracker.get(), errorReporter)),
                new st.babyli.babylist.feature.registry.details.wishlist.birthdate.PresenterFactory((birthdateNavigator, birthdateScreen) ->
                        new st.babyli.babylist.feature.registry.details.wishlist.birthdate.EditBirthdatePresenter(birthdateScreen, birthdateNavigator,
                                eventTracker.get(), new DialogHost(), registryRepo.get(), errorReporter, new DateFormatter(stringResolver()),
                                new SaveToolbarFactory())),
                new st.babyli.babylist.feature.registry.details.wishlist.preferences.EditWishlistPresenterFactory((prefsNavigator, prefsScreen) ->
                        new st.babyli.babylist.feature.registry.details.wishlist.preferences.EditWishlistPreferencesPresenter(prefsNavigator,
                                prefsScreen, new SaveToolbarFactory(), registryRepo.get(), eventTracker.get(), errorReporter)),
                new st.babyli.babylist.feature.registry.details.wishlist.recipientname.PresenterFactory((recipientNavigator, recipientScreen) ->
                        new st.babyli.babylist.feature.registry.details.wishlist.recipientname.EditRecipientNamePresenter(recipientNavigator,
                                recipientScreen, registryRepo.get(), errorReporter, stringResolver(), eventTracker.get(), new SaveToolbarFactory())),
                new st.babyli.babylist.feature.registry.details.wishlist.sizes.EditSizesPresenterFactory((sizesNavigator, sizesScreen) ->
                        new st.babyli.babylist.feature.registry.details.wishlist.sizes.EditSizesPresenter(sizesScreen, sizesNavigator,
                                registryRepo.get(), errorReporter, eventTracker.get(), new SaveToolbarFactory())),
                // The registry item details' screens (cases 13, 73, 54, 75, 77 and 126).
                new st.babyli.babylist.feature.registry.regitemdetails.buyingoption.AddBuyingOptionPresenterFactory((addScreen, addNavigator) ->
                        new st.babyli.babylist.feature.registry.regitemdetails.buyingoption.AddBuyingOptionPresenter(addScreen, addNavigator,
                                regItemListViewModel.get(), errorReporter, new StringFormatter(), stringResolver())),
                new st.babyli.babylist.feature.registry.regitemdetails.buyingoption.EditBuyingOptionPresenterFactory((editScreen, editNavigator) ->
                        new st.babyli.babylist.feature.registry.regitemdetails.buyingoption.EditBuyingOptionPresenter(editScreen, editNavigator,
                                regItemListViewModel.get(), errorReporter, new StringFormatter(), stringResolver())),
                new st.babyli.babylist.feature.registry.regitemdetails.copytolist.CopyToListScreenPresenterFactory((copyScreen, copyNavigator) ->
                        new st.babyli.babylist.feature.registry.regitemdetails.copytolist.CopyToListPresenter(copyScreen, copyNavigator,
                                registryListProvider.get())),
                new st.babyli.babylist.feature.registry.regitemdetails.editcategory.EditCategoryPresenterFactory((categoryNavigator, categoryScreen) ->
                        new st.babyli.babylist.feature.registry.regitemdetails.editcategory.EditCategoryPresenter(categoryScreen, categoryNavigator,
                                registryRepo.get(), errorReporter, new SaveToolbarFactory())),
                new st.babyli.babylist.feature.registry.regitemdetails.editproductinfo.PresenterFactory((infoScreen, infoNavigator) ->
                        new st.babyli.babylist.feature.registry.regitemdetails.editproductinfo.EditProductInfoPresenter(infoScreen, infoNavigator,
                                errorReporter, imageUploader.get(), new LauncherFactory(), new StringFormatter())),
                new st.babyli.babylist.feature.registry.similaritems.SimilarItemsPresenterFactory((similarNavigator, similarScreen) ->
                        new st.babyli.babylist.feature.registry.similaritems.RegItemSimilarItemsDetailsPresenter(similarScreen, similarNavigator,
                                productRepository.get(), regItemListViewModel.get(), registryRepo.get(), new DeeplinkNavigator(activity),
                                errorReporter, eventTracker.get())));
        // The presenter set goes to the presenter factories and the UI set to the UI factories.
        return new Circuit.Builder()
                .addPresenterFactories(presenterFactories)
                .addUiFactories(uiFactories)
                .build();
    }

    /**
     * Hilt's fragment getContext() fix flag, which the Hilt fragment bases read: no binding sets it,
     * as in Hilt's generated component (an empty set: the fix is off).
     */
    @Override
    public java.util.Set<Boolean> getDisableFragmentGetContextFix() {
        return java.util.Collections.emptySet();
    }

    /**
     * Hilt's activity-retained component of an activity (its activity component's parent), one per
     * activity across configuration changes.
     */
    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
        return new ActivityRetainedComponentBuilder() {
            @Override
            public ActivityRetainedComponentBuilder savedStateHandleHolder(SavedStateHandleHolder holder) {
                return this;
            }

            @Override
            public ActivityRetainedComponent build() {
                return new RetainedComponent(AppComponent.this);
            }
        };
    }

    /**
     * Injects a Circuit host activity (BasicCircuitActivity, MenuActivity...) with the fields every
     * app activity has, its Circuit host (the activity's Circuit, a snackbar state and the errors
     * flow its presenters report to), its activity navigator and its bottom sheet navigator.
     */
    public void injectScreenActivity(ScreenActivity activity) {
        activity.avoHelper = App.instance().getAvoHelper();
        activity.ioDispatcher = Dispatchers.getIO();
        MutableSharedFlow<ErrorData> errors = SharedFlowKt.MutableSharedFlow(0, 0, BufferOverflow.SUSPEND);
        SimpleState snackbars = new SimpleState();
        activity.blCircuit = new BlCircuit(circuit(activity, errors, snackbars), snackbars, authRepository.get(), errors);
        activity.activityNavigator = new DeeplinkNavigator(activity);
        activity.bottomSheetNavigator = new BottomSheetNavigator(activity);
        // The menu activity's chat helper, as the activity component's injectMenuActivity gives it (case 245): the
        // live chat opens the menu activity asking for the chat, which reads it.
        if (activity instanceof st.babyli.babylist.feature.menu.MenuActivity) {
            ((st.babyli.babylist.feature.menu.MenuActivity) activity).zendeskHelper = new ZendeskJwtProvider(activity,
                    userV3Repository.get(), deviceTokenManager.get(), zendeskTokenApi.get(), registryRepo.get(), Dispatchers.getIO());
        }
    }

    /**
     * Injects an app activity that sets its own content (base.ComposeBaseActivity, base.ContentActivity)
     * with the fields every app activity has, and the claim box activity with its Circuit.
     */
    public void injectAppActivity(AppActivity activity) {
        activity.avoHelper = App.instance().getAvoHelper();
        activity.ioDispatcher = Dispatchers.getIO();
        activity.bottomSheetNavigator = new BottomSheetNavigator(activity);
        if (activity instanceof st.babyli.babylist.feature.hbb.ClaimHbbActivity) {
            ((st.babyli.babylist.feature.hbb.ClaimHbbActivity) activity).circuit = circuit(activity);
        }
    }

    /**
     * Injects the store browser (ui/activity/BrowserActivity) with the user's session store and the
     * sign-out it runs when no one is signed in, as the activity component gives them to the
     * splash activity (authRepository, menuLoader()).
     */
    public void injectBrowserActivity(st.babyli.babylist.ui.activity.BrowserActivity activity) {
        activity.userRepo = authRepository.get();
        activity.logoutUseCase = menuLoader();
    }

    /**
     * Injects the add-item activity: the activity's Circuit (the app's screens, its presenters
     * reporting to the activity's errors flow), the price formatter and the activity's error
     * reporter on the same flow.
     */
    /** Injects the delight screen with the registry discount its prize text names. */
    public void injectDelightActivity(st.babyli.babylist.ui.activity.DelightActivity activity) {
        activity.getRegistryDiscountPercentageUseCase = new usecase.GetRegistryDiscountPercentageUseCase(registryRepo.get());
    }

    public void injectAddItemActivityV2(st.babyli.babylist.feature.additem.AddItemActivityV2 activity) {
        MutableSharedFlow<ErrorData> errors = SharedFlowKt.MutableSharedFlow(0, 0, BufferOverflow.SUSPEND);
        activity.circuit = circuit(activity, errors);
        activity.priceUtil = PriceFormatter.INSTANCE;
        activity.errorPublisher = new ErrorReporter(errors,
                apiClient.get().retrofit().responseBodyConverter(ErrorResponse.class, new java.lang.annotation.Annotation[0]),
                new StringResolver(activity), LifecycleOwnerKt.getLifecycleScope((LifecycleOwner) activity));
    }
}
