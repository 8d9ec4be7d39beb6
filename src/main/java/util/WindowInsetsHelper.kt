package util

import android.app.Activity
import androidx.core.view.WindowCompat

/** Written from its caller (the delight screen): whether the window's content fits the system bars (0: drawn behind them). */
object WindowInsetsHelper {
    fun setToDecorFitsSystemWindows(activity: Activity, fits: Int) {
        WindowCompat.setDecorFitsSystemWindows(activity.window, fits != 0)
    }
}
