package st.babyli.babylist

import android.app.Activity
import android.app.Application
import android.content.Context
import java.lang.ref.WeakReference

/**
 * The running application as the app's code reaches it: the process-wide instance, its context,
 * the activity in front, and the in-app update flags. BabyListApplication, the class the manifest
 * names, extends it with the start-up of the SDKs.
 */
open class App : Application() {

    /** The activity last started or resumed; AppActivity clears it when that activity stops. */
    var currentActivityRef: WeakReference<Activity?> = WeakReference(null)

    /** The Play services advertising id, null until AdvertisingIdFetcher has read it. */
    var advertisingId: String? = null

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
    }
}
