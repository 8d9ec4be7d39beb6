/*
 * Reads the device's advertising ID from Google Play services into the given App, skipping the
 * lookup when Play services are unavailable and logging any failure instead of throwing it.
 */
package st.babyli.babylist

import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailabilityLight
import timber.log.Timber

object AdvertisingIdFetcher {
    fun fetch(app: App) {
        if (GoogleApiAvailabilityLight.getInstance().isGooglePlayServicesAvailable(
                app, GoogleApiAvailabilityLight.GOOGLE_PLAY_SERVICES_VERSION_CODE
            ) != ConnectionResult.SUCCESS
        ) {
            return
        }

        try {
            // getAdvertisingIdInfo blocks and must not run on the main thread; any exception it
            // throws lands in the catch below.
            app.advertisingId = AdvertisingIdClient.getAdvertisingIdInfo(App.appContext()).id
            // The tag applies only to the next log call, so it is set again before each Timber
            // call.
            Timber.tag("AdvertisingIdClient")
            Timber.v("AdvertiserId Set to: ${app.advertisingId}")
        } catch (e: Exception) {
            Timber.tag("AdvertisingIdClient")
            Timber.e(e, "Error retrieving AdvertiserId")
        }
    }
}
