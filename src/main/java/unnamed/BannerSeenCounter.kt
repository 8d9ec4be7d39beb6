package unnamed

import android.content.SharedPreferences

/**
 * Sends the stored banner seen count, then listens for preference changes until the scope closes.
 *
 * @param prefs SharedPreferences holding the banner seen count.
 */
suspend fun ItemSource4.countBannerSeen(prefs: SharedPreferences) {
    val prefsListener = BannerSeenCountListener(this, prefs)
    // Defaults to 0 when unset, and is sent before the listener registers, so the stored value is
    // emitted first.
    offer(prefs.getInt("make_registry_public_banner_seen_count", 0))
    prefs.registerOnSharedPreferenceChangeListener(prefsListener)
    FlowCollectorHelper.awaitClose(
        this,
        PreferenceLambda(2, prefs, prefsListener)
    )
}
