package unnamed

import android.content.SharedPreferences

/**
 * [SharedPreferences.OnSharedPreferenceChangeListener] that passes the boolean stored under [key] to [callback].
 */
class PreferenceBooleanListener(
  @JvmField val key: String,
  @JvmField val callback: ValueReceiver,
  @JvmField val preferences: SharedPreferences,
) : SharedPreferences.OnSharedPreferenceChangeListener {
  override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences?, key: String?) {
    // Changes to other keys, and null keys sent when preferences are cleared, are ignored; a
    // missing value reads as false.
    if (this.key == key) {
      // Run the callback if the key is the same.
      callback.accept(preferences.getBoolean(this.key, false))
    }
  }
}
