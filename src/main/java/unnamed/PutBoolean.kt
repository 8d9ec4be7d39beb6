package unnamed

import android.content.SharedPreferences

/** Stores one flag in the preferences, written in the background (apply). */
fun SharedPreferences.putBoolean(key: String, value: Boolean) {
    edit().putBoolean(key, value).apply()
}
