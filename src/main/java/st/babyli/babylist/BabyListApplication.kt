/*
 * Sets up the process-wide application object and the services it starts. onCreate stores this
 * instance in the companion, which later code reads with !!, so that assignment must come before
 * those reads. It then registers a foreground/background observer on the process lifecycle,
 * configures crash reporting, attribution, push, chat and media SDKs, and starts coroutines that
 * react to the auth state, read the advertising ID and fetch the messaging token. The companion
 * also keeps a lazily created Places client and a map of analytics trackers, each built on first
 * request and reused afterwards.
 */
package st.babyli.babylist

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Build
import android.util.Log

import androidx.lifecycle.ProcessLifecycleOwner

import app.avo.inspector.AvoInspector

import com.appsflyer.AppsFlyerConversionListener
import com.appsflyer.AppsFlyerLib
import com.cloudinary.android.MediaManager
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.google.android.gms.analytics.GoogleAnalytics
import com.google.android.gms.analytics.Tracker
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.libraries.places.api.Places
import com.google.android.libraries.places.api.net.PlacesClient
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.messaging.FirebaseMessaging
import com.onesignal.OneSignal
import com.tune.Tune
import androidx.multidex.MultiDex

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import st.babyli.babylist.helpers.AppConfig
import st.babyli.babylist.helpers.DebugFlags
import st.babyli.babylist.helpers.ForegroundBackgroundListener
import st.babyli.babylist.push.NotificationHandler
import st.babyli.babylist.services.BLMessagingService

import unnamed.AuthRepository
import unnamed.DeepLinkHandler
import unnamed.DeeplinkNavigator
import zendesk.chat.Chat

class BabyListApplication : App() {
    private var foregroundListener: ForegroundBackgroundListener? = null
    var currentActivity: Activity? = null

    override fun onCreate() {
        super.onCreate()
        // Add foreground listener to app.
        if (foregroundListener == null) {
            // The null check keeps a single listener, so the process lifecycle never gets a second
            // observer from this path.
            foregroundListener = ForegroundBackgroundListener()
        }
        // Set before any coroutine below starts, because getAdvertisingIdAsync and the Play
        // services check dereference this reference with !!.
        applicationInstance = this
        val mainScope = CoroutineScope(Dispatchers.Main)
        val crashlytics = FirebaseCrashlytics.getInstance()
        // Collection follows the debug flags, so crash data is sent only in builds where
        // DebugFlags enables it.
        crashlytics.setCrashlyticsCollectionEnabled(DebugFlags.isCrashlyticsEnabled())
        foregroundListener?.let {
            // Get a reference to the process lifecycle.
            val lifecycle = ProcessLifecycleOwner.get().lifecycle

            // Add the foreground/background listener you created to the lifecycle.
            lifecycle.addObserver(it)
        }
        // A signed-in session's loads start with the session, the stored one or a sign-in's: the
        // registry is loaded unless held, and its load brings the user and then the home's items.
        mainScope.launch {
            // The repository is obtained on the IO dispatcher and its flow is collected on Main.
            // Each LoggedIn state waits for the registry load. Any other state does nothing, so
            // signing out starts no load.
            withContext(Dispatchers.IO) { appComponent.authRepository.get() }.userStateFlow.collect { state ->
                if (state == AuthRepository.UserAuthState.LoggedIn) appComponent.registryRepo.get().awaitRegistryLoad()
            }
        }
        GoogleAnalytics.getInstance(applicationInstance)

        Tune.init(applicationInstance, "YOUR_APP_ID", "YOUR_API_KEY")

        // The conversion listener in the companion only logs what attribution returns. Tracking
        // itself starts later, in the coroutine that calls start().
        AppsFlyerLib.getInstance().init(
            getString(R.string.APPS_FLYER_DEV_KEY),
            conversionListener,
            this
        )
        // The handler is built when a link arrives: its navigator reads the active registry.
        AppsFlyerLib.getInstance().subscribeForDeepLink { result ->
            DeepLinkHandler(appComponent.authRepository.get(), DeeplinkNavigator(this)).deepLinkListener
                .onDeepLinking(result)
        }
        // The customer user ID is set only for a signed-in user. It is set before start()
        // below, so the ID is in place when tracking begins. The stored session is read on the IO
        // dispatcher, so the main thread never waits for the database while the application is
        // created; Avo Inspector, which records the user too, is set up once it has been read.
        mainScope.launch {
            val userAuth = withContext(Dispatchers.IO) { appComponent.authRepository.get().currentUserAuth }
            if (userAuth != null) {
                AppsFlyerLib.getInstance().setCustomerUserId(userAuth.userId.toString())
            }
            AppsFlyerLib.getInstance().start(this@BabyListApplication)
            initAvoInspector()
        }

        mainScope.launch {
            // Without Play services the coroutine ends early, so no advertising ID lookup is made
            // and advertisingId is not assigned here.
            val isAvailable = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(applicationInstance!!)
            if (isAvailable != ConnectionResult.SUCCESS) {
                return@launch
            }

            val idInfo = getAdvertisingIdAsync().await()

            // A failed lookup returns null from getAdvertisingIdAsync, which leaves advertisingId
            // null.
            advertisingId = idInfo?.id
        }
        if (DebugFlags.isDebug()) {
            // Enable verbose OneSignal logging to debug issues if needed.
            OneSignal.setLogLevel(OneSignal.LOG_LEVEL.VERBOSE, OneSignal.LOG_LEVEL.NONE)
        }
        // OneSignal Initialization
        val oneSignalBuilder = OneSignal.startInit(applicationInstance)
        // Opened notifications go to NotificationHandler. Notifications that arrive while the app
        // is in front are still shown as system notifications.
        oneSignalBuilder.setNotificationOpenedHandler(NotificationHandler())
        oneSignalBuilder.inFocusDisplaying(OneSignal.OSInFocusDisplayOption.Notification)

        // The device is unsubscribed whenever the user turns notifications off. Nothing is sent to
        // it until they are turned back on.
        oneSignalBuilder.unsubscribeWhenNotificationsAreDisabled(true)
        // init() applies the options set on the builder above, so any option has to be set before
        // this call.
        oneSignalBuilder.init()

        /** Create all notification channel. */
        CoroutineScope(Dispatchers.Main).launch {
            // Channels are created before the token request, so they exist by the time a message
            // can arrive.
            BLMessagingService.getService().createAllChannels(this@BabyListApplication)

            FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
                if (task.isSuccessful) {
                    //Save FCM token if retrieve token success
                    task.result?.let {
                        // A successful task with a null result saves nothing.
                        BLMessagingService.getService().saveToken(it)
                    }
                } else {
                    Log.w("APP", "Fetching FCM token failed - ${task.exception}")
                }
            }
        }

        CoroutineScope(Dispatchers.IO).launch {
            Chat.INSTANCE.init(
                this@BabyListApplication,
                getString(R.string.ZENDESK_APP_ID),
                getString(R.string.ZENDESK_CHAT_APP_ID)
            )

            // After the chat SDK is configured, get the chat providers object
            val chatProviders = Chat.INSTANCE.providers()
            // If the chat SDK returns no providers, the safe calls skip push registration without
            // throwing.
            val registerNotifications = chatProviders?.pushNotificationsProvider()

            //Register zendesk to receive notification
            val token = BLMessagingService.fcmToken

            // A null or blank token is never registered with chat.
            if (!token.isNullOrBlank()) registerNotifications?.registerPushToken(token)
        }

        // cloudinary
        MediaManager.init(
            this,
            mapOf<String, String>(
                "cloud_name" to getString(R.string.CLOUDINARY_CLOUD)
            )
        )
    }

    /**
     * Initializes Avo Inspector.
     */
    private fun initAvoInspector() {
        val appConfig = AppConfig.instance
        // The environment from AppConfig tells the inspector which environment its events belong
        // to.
        val inspector = AvoInspector(
            getString(R.string.AVO_INSPECTOR_KEY),
            this,
            appConfig.env()
        )
        // This call is reached only after the stored session has been read in onCreate. It passes
        // the user ID from AppConfig together with the platform, the OS release string and the app
        // name and type. Every slot in between is null.
        Events.instance.initAvo(
            inspector,
            this,
            appConfig.userId(),
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            Events.Platform.ANDROID,
            "Android ${Build.VERSION.RELEASE}",
            appConfig.appName(),
            appConfig.appType(),
            "3.29.8"
        )
    }

    protected override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        // Runs in attachBaseContext, before onCreate, so classes held in secondary dex files can
        // be loaded during onCreate.
        MultiDex.install(this)
    }

    suspend fun getAdvertisingIdAsync(): Deferred<AdvertisingIdClient.Info?> {
        // The result is wrapped in a Deferred, and the caller awaits it. Any exception from the
        // lookup is printed and becomes a null result, so await never throws for a failed lookup.
        return CoroutineScope(Dispatchers.Main).async {
            var idInfo: AdvertisingIdClient.Info? = null
            try {
                idInfo = AdvertisingIdClient.getAdvertisingIdInfo(applicationInstance!!)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return@async idInfo
        }
    }

    companion object {
        var analyticsFlagH = false
        var analyticsFlagI = false
        var analyticsFlagJ = false

        private val conversionListener = object : AppsFlyerConversionListener {
            override fun onConversionDataSuccess(conversionData: Map<String?, Any?>?) {
                // map is used only to go through the entries. Each key/value pair is logged, and a
                // null map logs nothing.
                conversionData?.map {
                    Log.i("APPS_FLYER", "conversion_attribute: ${it.key} = ${it.value}")
                }
            }

            override fun onConversionDataFail(errorMessage: String?) {
                Log.e("APPS_FLYER", "Conversion failure: $errorMessage")
            }

            // App-open attribution data is logged pair by pair, in the same way as conversion
            // data.
            override fun onAppOpenAttribution(conversionData: Map<String?, String?>?) {
                conversionData?.map {
                    Log.i("APPS_FLYER", "onAppOpen_attribute: ${it.key} = ${it.value}")
                }
            }

            override fun onAttributionFailure(errorMessage: String?) {
                Log.e("APPS_FLYER", "Conversion failure: $errorMessage")
            }
        }

        /**
         * Maps each TrackerId to its tracker. A key that is present counts as already built, even
         * when its value is null.
         */
        private var trackers = HashMap<TrackerId, Tracker?>()
        private var placesClient: PlacesClient? = null

        /* Singleton instance */
        private var applicationInstance: BabyListApplication? = null

        @JvmStatic
        @Synchronized
        fun getInstance(): BabyListApplication {
            // After onCreate this returns the stored instance. A new object is built and stored
            // only when nothing has been stored yet.
            var instance = applicationInstance
            if (instance == null) {
                instance = BabyListApplication()
                applicationInstance = instance
            }
            return applicationInstance as BabyListApplication
        }

        /**
         * The first call initializes Places with the key from resources and caches the client, and
         * later calls return that cached client. Calling getInstance here means the application
         * instance has to exist first.
         */
        fun getPlacesClient(): PlacesClient {
            var instance = placesClient
            if (instance == null) {
                val app = getInstance()
                // Initialize Places.
                Places.initializeWithNewPlacesApiEnabled(app, app.getString(R.string.GOOGLE_KEY))
                // Create a new Places client instance.
                instance = Places.createClient(app)
                placesClient = instance
            }

            return placesClient as PlacesClient
        }

        /**
         * Gets the default [Tracker] for this [Application].
         *
         * @param trackerId ID of the tracker
         * @return tracker
         */
        @Synchronized
        fun getTracker(trackerId: TrackerId): Tracker? {
            // Lookup uses containsKey, so a tracker is created at most once per ID, and later
            // calls return the cached value. The method is synchronized on the companion, so two
            // threads cannot both build the same tracker.
            if (!getTrackerMap().containsKey(trackerId)) {
                val analytics = GoogleAnalytics.getInstance(getInstance())
                // The app tracker comes from the XML configuration resource and the global tracker
                // from a tracking ID string. Any other ID is stored as null.
                val t = if (trackerId == TrackerId.APP_TRACKER) {
                    analytics.newTracker(R.xml.app_tracker)
                } else if (trackerId == TrackerId.GLOBAL_TRACKER) {
                    analytics.newTracker("YOUR_TRACKING_ID")
                } else {
                    null
                }
                getTrackerMap().put(trackerId, t)
            }
            return getTrackerMap()[trackerId]
        }

        /**
         * Returns the map itself, so changes a caller makes to it change the cache that getTracker
         * reads.
         */
        fun getTrackerMap(): HashMap<TrackerId, Tracker?> {
            return trackers
        }

        enum class TrackerId {
            APP_TRACKER,
            GLOBAL_TRACKER
        }
    }
}
