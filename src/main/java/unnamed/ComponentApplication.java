package unnamed;

import android.app.Application;

import st.babyli.babylist.App;

/**
 * Application base that creates the app component through componentManager and injects the App
 * subclass during onCreate.
 */
public abstract class ComponentApplication extends Application implements ComponentOwner2 {
  /**
   * Set before injecting, so a second onCreate call does not inject again.
   */
  public boolean injected = false;

  public final DoubleCheckedProvider componentManager;

  @Override
  public final Object generatedComponent() {
    return this.componentManager.get();
  }

  @Override
  public void onCreate() {
    if (!this.injected) {
      this.injected = true;
      ((AppInjector)this.componentManager.get()).injectApp((App)this);
    } 
    // Injection runs before super.onCreate, so injected fields are already set when the platform's
    // own onCreate runs.
    super.onCreate();
  }

  public ComponentApplication() {
    // The factory object is only handed over here. It builds the component when componentManager
    // asks for it.
    this.componentManager = new DoubleCheckedProvider(new Object() {
          public final AppComponent createComponent() {
            // ApplicationModule is the only module that receives the application instance.
            ApplicationModule applicationModule = new ApplicationModule(ComponentApplication.this);
            NetworkModule networkModule = new NetworkModule();
            StorageModule storageModule = new StorageModule();
            ComposableSingletons6 composableSingletons6 = new ComposableSingletons6();
            SerializationModule serializationModule = new SerializationModule();
            AnalyticsModule analyticsModule = new AnalyticsModule();
            ReportingModule reportingModule = new ReportingModule();
            ModifierFactory2 modifierFactory = new ModifierFactory2();
            EventModule eventModule = new EventModule();
            FloatMath floatMath = new FloatMath();
            AuthModule authModule = new AuthModule();
            LayoutCoordinatesUtils layoutCoordinatesUtils = new LayoutCoordinatesUtils();
            PushModule pushModule = new PushModule();
            BillingModule billingModule = new BillingModule();
            OfferModule offerModule = new OfferModule();
            ConfigValueProvider configValueProvider = new ConfigValueProvider();
            TrackingModule trackingModule = new TrackingModule();
            TimeModule timeModule = new TimeModule();
            ImageLoaderModule imageLoaderModule = new ImageLoaderModule();
            DragStateUtils dragStateUtils = new DragStateUtils();
            // RetryPolicy and LocaleModule are the only modules built with constructor arguments.
            RetryPolicy retryPolicy = new RetryPolicy(4);
            DisplayUtils displayUtils = new DisplayUtils();
            CacheModule cacheModule = new CacheModule();
            DatabaseModule databaseModule = new DatabaseModule();
            EmojiTextUtils emojiTextUtils = new EmojiTextUtils();
            ConnectivityModule connectivityModule = new ConnectivityModule();
            WorkModule workModule = new WorkModule();
            Defaults4 defaults4 = new Defaults4();
            ErrorModule errorModule = new ErrorModule();
            NonBlankStrings nonBlankStrings = new NonBlankStrings();
            InlineValueUnwrapper inlineValueUnwrapper = new InlineValueUnwrapper();
            ImageModule imageModule = new ImageModule();
            LocaleModule localeModule = new LocaleModule(0);
            UserModule userModule = new UserModule();
            PaddingModifiers paddingModifiers = new PaddingModifiers();
            HttpModule httpModule = new HttpModule();
            MapChunker mapChunker = new MapChunker();
            LoggingModule loggingModule = new LoggingModule();
            // A second, separate DragStateUtils instance. Both instances are passed to
            // AppComponent at different positions.
            DragStateUtils dragStateUtils2 = new DragStateUtils();
            SizeTokens sizeTokens = new SizeTokens();
            FocusInteractionKt focusInteractionKt = new FocusInteractionKt();
            SessionModule sessionModule = new SessionModule();
            LocationPriorities locationPriorities = new LocationPriorities();
            CollaboratorMapper collaboratorMapper = new CollaboratorMapper();
            EventSink eventSink = new EventSink();
            HealthModule healthModule = new HealthModule();
            UnsupportedMessageInfoFactory unsupportedMessageInfoFactory = new UnsupportedMessageInfoFactory();
            FeatureModule featureModule = new FeatureModule();
            NavigationModule navigationModule = new NavigationModule();
            ShareModule shareModule = new ShareModule();
            ResolverImpl resolverImpl = new ResolverImpl();
            SearchModule searchModule = new SearchModule();
            ProductModule productModule = new ProductModule();
            LayerDefaults layerDefaults = new LayerDefaults();
            ScreenModule screenModule = new ScreenModule();
            ShippingModule shippingModule = new ShippingModule();
            RegistryModule registryModule = new RegistryModule();
            NullChecks nullChecks = new NullChecks();
            EmptyStackTraces emptyStackTraces = new EmptyStackTraces();
            CurrencyModule currencyModule = new CurrencyModule();
            FractionClamper fractionClamper = new FractionClamper();
            ListUtils listUtils = new ListUtils();
            FlowBuildersKt flowBuildersKt = new FlowBuildersKt();
            CheckoutModule checkoutModule = new CheckoutModule();
            DateJsonUtils dateJsonUtils = new DateJsonUtils();
            PromoModule promoModule = new PromoModule();
            GiftModule giftModule = new GiftModule();
            ListIndexUtils listIndexUtils = new ListIndexUtils();
            // Argument order must match the AppComponent constructor exactly. applicationModule
            // goes seventh even though it is built first. dragStateUtils goes twentieth and
            // dragStateUtils2 thirty-ninth, out of 68 arguments.
            return new AppComponent(networkModule, storageModule, composableSingletons6, serializationModule, analyticsModule, reportingModule, applicationModule, modifierFactory, eventModule, floatMath, authModule, layoutCoordinatesUtils, pushModule, billingModule, offerModule, configValueProvider, trackingModule, timeModule, imageLoaderModule, dragStateUtils, retryPolicy, displayUtils, cacheModule, databaseModule, emojiTextUtils, connectivityModule, workModule, defaults4, errorModule, nonBlankStrings, inlineValueUnwrapper, imageModule, localeModule, userModule, paddingModifiers, httpModule, mapChunker, loggingModule, dragStateUtils2, sizeTokens, focusInteractionKt, sessionModule, locationPriorities, collaboratorMapper, eventSink, healthModule, unsupportedMessageInfoFactory, featureModule, navigationModule, shareModule, resolverImpl, searchModule, productModule, layerDefaults, screenModule, shippingModule, registryModule, nullChecks, emptyStackTraces, currencyModule, fractionClamper, listUtils, flowBuildersKt, checkoutModule, dateJsonUtils, promoModule, giftModule, listIndexUtils);
          }
        });
  }
}
