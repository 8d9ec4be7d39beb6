package st.babyli.babylist.model

/**
 * App configuration values that are not directly related to the build number or other
 * compile-time configurations.
 */
interface AppConfig {

    /**
     * The country code of the current user's primary locale.
     */
    val countryCode: String

    /**
     * The client ID for single sign-on authentication.
     */
    val ssoClientId: String

    /**
     * The advertiser ID (the Play services advertising id), null until it has been read.
     */
    val advertiserId: String?
}
