package network

import st.babyli.babylist.App

/** The API environment the app talks to (the debug menu's switcher sets it). */
object ApiConfig {
    /** The chosen base URL, ending in '/'. */
    val baseUrl: String
        get() = App.appComponent.baseUrlStore.get().getBaseUrl()
}
