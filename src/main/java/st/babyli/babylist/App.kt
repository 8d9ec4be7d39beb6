package st.babyli.babylist

import android.app.Activity
import android.content.Context
import com.google.firebase.FirebaseApp
import java.lang.ref.WeakReference
import android.preference.PreferenceManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import st.babyli.babylist.utility.AvoHelper
import unnamed.AnalyticsEvents
import unnamed.AppComponent
import unnamed.AppConfigFlow
import unnamed.DeviceTokenManager
import unnamed.BeaconApi
import unnamed.DebugHelper
import unnamed.FeedApi
import unnamed.FeedController
import unnamed.KoddiAnalytics
import unnamed.TrackingParams
import unnamed.UserLoginState
import unnamed.UserV3Repository
import unnamed.BrowserDestinationHelper
import unnamed.ComponentApplication
import unnamed.DeepLinkParser
import unnamed.DeeplinkRegistry

/**
 * The running application as the app's code reaches it: the process-wide instance, its context,
 * its singleton component, the activity in front, and the in-app update flags.
 * BabyListApplication extends it with the start-up of the SDKs.
 */
open class App : ComponentApplication() {

    /** The activity last started or resumed; AppActivity clears it when that activity stops. */
    var currentActivityRef: WeakReference<Activity?> = WeakReference(null)

    /** The app configuration and its upgrade prompts. */
    val configRepository: AppConfigFlow
        get() = appComponent.configRepository.get()

    /** The Play services advertising id, null until AdvertisingIdFetcher has read it. */
    var advertisingId: String? = null

    /** What the deep-link navigator needs to place a web link (the parser, and the active registry). */
    val browserDestinationHelper: BrowserDestinationHelper by lazy {
        BrowserDestinationHelper(DeepLinkParser, appComponent.registryRepo.get())
    }

    /** The table of links that open a native screen. */
    val deeplinkRegistry: DeeplinkRegistry by lazy {
        DeeplinkRegistry(DeepLinkParser, appComponent.registryRepo.get())
    }

    /** The analytics plan: every event the app tracks goes to each destination (the ad server's beacons). */
    val avo: AnalyticsEvents by lazy {
        AnalyticsEvents(listOf(KoddiAnalytics(appComponent.apiClient.get().create(BeaconApi::class.java), Dispatchers.IO)))
    }

    /** The properties every analytics event carries: the signed-in user, the active registry. */
    val avoHelper: AvoHelper by lazy {
        val authRepository = appComponent.authRepository.get()
        AvoHelper(
            appComponent.registryRepo.get(),
            authRepository,
            UserLoginState(authRepository),
            DebugHelper(this),
            this,
            PreferenceManager.getDefaultSharedPreferences(this),
        )
    }

    /** The UTM query keys a deep link's campaign is read from. */
    val utmParamsRepository: TrackingParams by lazy { TrackingParams() }

    val userV3Repository: UserV3Repository
        get() = appComponent.userV3Repository.get()

    /** This device's push token, for the messaging service. */
    val deviceTokenRepository: DeviceTokenManager
        get() = appComponent.deviceTokenManager.get()

    /** The feed the app has loaded. */
    val feedRepo: FeedController by lazy { FeedController(appComponent.apiClient.get().create(FeedApi::class.java), Dispatchers.IO) }

    /**
     * Work that belongs to the process rather than to a screen; it runs on the main thread unless
     * a dispatcher is named, and one failed job does not cancel the others.
     */
    val scope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    override fun onCreate() {
        appInstance = this
        // On a device Firebase's init provider has started the default Firebase app before this
        // runs; a host that installs no content providers (Robolectric) starts it here. A second
        // call returns the app already running.
        FirebaseApp.initializeApp(this)
        super.onCreate()
    }

    companion object {
        private var appInstance: App? = null

        /** Set once an in-app update flow has returned a result. */
        @JvmField
        var updateResultReceived: Boolean = false

        /** Whether the update flow that returned was the immediate one. */
        @JvmField
        var isImmediateUpdate: Boolean = false

        /** Whether the user accepted the in-app update. */
        @JvmField
        var isUpdateAccepted: Boolean = false

        /** Whether the store's last update check found an update (the home's resumed check sets it). */
        @JvmField
        var updateAvailable: Boolean = false

        /** Whether the app configuration demands an upgrade (a forced upgrade alert came). */
        @JvmField
        var forceUpdate: Boolean = false

        /** The created application; throws before the system has created it. */
        @JvmStatic
        fun instance(): App = appInstance ?: throw IllegalStateException("The application is not created yet")

        @JvmStatic
        fun getInstance(): App = instance()

        @JvmStatic
        fun appContext(): Context = instance().applicationContext

        /** The singleton component, made on first use. */
        @JvmStatic
        val appComponent: AppComponent
            get() = instance().generatedComponent() as AppComponent
    }
}
