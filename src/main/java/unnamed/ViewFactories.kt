/*
 * Exposes IndicatorViewCreator as a function-typed property producing SelectionUpdater2 instances.
 */
package unnamed

import android.view.View

object ViewFactories {
    val indicatorViewCreator: (View) -> SelectionUpdater2 = IndicatorViewCreator
}
