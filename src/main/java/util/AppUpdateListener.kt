package util

/** Told whether the store has a newer version of the app, once a check ends. */
interface AppUpdateListener {
    fun onUpdateChecked(updateAvailable: Boolean)
}
