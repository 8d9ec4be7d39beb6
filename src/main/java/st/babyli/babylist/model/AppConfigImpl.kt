/*
 * Supplies AppConfig values from the running application, reading each value anew on every access:
 * the first locale's country, a string resource, and the App's advertising id.
 */
package st.babyli.babylist.model

import android.app.Application

import st.babyli.babylist.App
import st.babyli.babylist.R

class AppConfigImpl(app: Application) : AppConfig {
    /**
     * The cast throws ClassCastException at construction unless the Application is an App.
     */
    private val app = app as App
    override val countryCode: String
        get() = app.resources.configuration.locales[0].country

    override val ssoClientId: String
        get() = app.getString(R.string.ssoClientId)

    override val advertiserId: String?
        get() = app.advertisingId
}
