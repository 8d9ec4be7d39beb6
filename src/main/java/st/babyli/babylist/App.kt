package st.babyli.babylist

import android.app.Activity
import android.content.Context
import java.lang.ref.WeakReference
import unnamed.AppComponent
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

    override fun onCreate() {
        appInstance = this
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
