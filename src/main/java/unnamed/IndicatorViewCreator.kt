/*
 * A function object that wraps each given View in a new SelectionUpdater2.
 */
package unnamed

import android.view.View

object IndicatorViewCreator : (View) -> SelectionUpdater2 {
    override fun invoke(view: View): SelectionUpdater2 {
        return SelectionUpdater2(view)
    }
}
