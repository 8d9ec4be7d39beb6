package unnamed

import androidx.compose.ui.platform.ViewCompositionStrategy

/** How a fragment's ComposeView disposes its composition. */
object ComposeStrategies {
    /** Disposed with the fragment's view (its view tree lifecycle). */
    val DisposeStrategy: ViewCompositionStrategy = ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
}
