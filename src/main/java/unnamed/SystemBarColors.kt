/*
 * Holds a composable that colors the window's navigation bar while it is in composition, and a
 * lookup into a HashIndexedSet whose hashes it binary-searches, so they must be sorted.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalView
import androidx.core.view.WindowCompat

@Composable
internal fun applySystemBarColor(color: Color) {
    // Without a WindowProvider parent view there is no window, and nothing is applied.
    val providerWindow = (LocalView.current.parent as? WindowProvider)?.window ?: return

    val windowKey = providerWindow
    val colorKey = color

    DisposableEffect(providerWindow, null, color) {
        // Saved so that onDispose can restore it; when the window or color changes, the effect
        // restores the color and then applies it again.
        val prevNavBarColor = windowKey.navigationBarColor

        windowKey.statusBarColor = Color.Transparent.toArgb()
        windowKey.navigationBarColor = colorKey.toArgb()

        onDispose {
            windowKey.statusBarColor = Color.Transparent.toArgb()
            windowKey.navigationBarColor = prevNavBarColor

            val insets = WindowCompat.getInsetsController(windowKey, windowKey.decorView)
            insets.isAppearanceLightStatusBars = false
            insets.isAppearanceLightNavigationBars = false
        }
    }
}

/**
 * Returns the key's index; a negative index from binarySearch is returned as is. When only other
 * keys share the hash it returns ~end, so a run ending before 4 gives -5.
 */
fun indexOf(set: HashIndexedSet, key: Any?, hash: Int): Int {
    val size = set.count
    if (size == 0) {
        return -1
    }
    val index: Int
    try {
        index = ContainerArrays.binarySearch(size, hash, set.hashes)
    } catch (e: IndexOutOfBoundsException) {
        ConcurrencyErrors.concurrentModification()
        return 0
    }
    if (index < 0 || key == set.elements[index]) {
        return index
    }
    // Scan forward, then backward, through entries sharing the same hash
    var end = index + 1
    while (end < size && set.hashes[end] == hash) {
        if (key == set.elements[end]) {
            return end
        }
        end++
    }
    var start = index - 1
    while (start >= 0 && set.hashes[start] == hash) {
        if (key == set.elements[start]) {
            return start
        }
        start--
    }
    return end.inv()
}
