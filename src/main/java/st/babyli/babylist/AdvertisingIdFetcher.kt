package st.babyli.babylist

import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.google.android.gms.common.ConnectionResult
import unnamed.ErrorLogger
import unnamed.PlayServicesAvailability
import unnamed.PlayServicesConstants

/**
 * Only one Play services version check and one fetch happen; advertisingId is never cleared here.
 */
object AdvertisingIdFetcher {
    fun fetch(app: App) {
        // Without a usable Play services version this returns early and advertisingId keeps its
        // prior value.
        if (PlayServicesAvailability.instance.checkAvailability(
                app, PlayServicesConstants.minVersion
            ) != ConnectionResult.SUCCESS
        ) {
            return
        }

        // Any failure is logged rather than thrown, and advertisingId stays unchanged.
        try {
            app.advertisingId = AdvertisingIdClient.getAdvertisingIdInfo(App.appContext()).id
            ErrorLogger.tag("AdvertisingIdClient")
            ErrorLogger.v("AdvertiserId Set to: ${app.advertisingId}")
        } catch (e: Exception) {
            ErrorLogger.tag("AdvertisingIdClient")
            ErrorLogger.e(e, "Error retrieving AdvertiserId")
        }
    }
}
