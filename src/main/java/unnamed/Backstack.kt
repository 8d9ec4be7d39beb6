package unnamed

import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.slack.circuit.runtime.screen.Screen

/** The screens of an overlay host, its root first: overlays are pushed on top and popped off it. */
class Backstack(root: Screen) {
    val screens: SnapshotStateList<Screen> = mutableStateListOf(root)

    fun push(screen: Screen) {
        screens.add(screen)
    }

    /** Removes the top overlay; the root stays. */
    fun pop(): Screen? = if (screens.size > 1) screens.removeAt(screens.lastIndex) else null
}
