package st.babyli.babylist.api.request

import unnamed.z0f

data class SetDeviceTokenRequest(
        @z0f("device_token") val deviceToken: String,
        @z0f("application_name") val applicationName: String,
        @z0f("platform") val platform: String = GOOGLE_CLOUD_MESSAGING
) {
    companion object {
        /**
         * Used as the platform when the caller gives none. It is private, so other code cannot
         * read it.
         */
        private const val GOOGLE_CLOUD_MESSAGING = "GCM"
    }
}
