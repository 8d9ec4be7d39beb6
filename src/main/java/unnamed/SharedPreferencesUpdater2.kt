/*
 * Builds one message event from a string resource and sends it to the view model's event channel;
 * update suspends as long as send suspends.
 */
package unnamed

import st.babyli.babylist.feature.menu.child.debug.sharedpreferences.SharedPreferencesViewModel

class SharedPreferencesUpdater2(private val sharedPreferencesContent: SharedPreferencesViewModel) {
    suspend fun update() {
        val events = sharedPreferencesContent.events
        val message = MessageEvent(buildStyledText(sharedPreferencesContent.strings.getString(R.string.shared_preferences_updater2_message), null, null))
        events.channel.send(message)
    }
}
