/*
 * Request body that registers a device token for an application name and delivery platform.
 */
package st.babyli.babylist.api.request

import com.google.gson.annotations.SerializedName

data class SetDeviceTokenRequest(
        @SerializedName("device_token") val deviceToken: String,
        @SerializedName("application_name") val applicationName: String,
        @SerializedName("platform") val platform: String = GOOGLE_CLOUD_MESSAGING
) {
    companion object {
        /**
         * Platform sent when callers omit it; private, so it only supplies the constructor
         * default.
         */
        private const val GOOGLE_CLOUD_MESSAGING = "GCM"
    }
}
