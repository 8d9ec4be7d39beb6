/*
 * Factory contract that builds a ShowerDateBottomSheetPresenter for a given
 * ShowerDateBottomSheetScreen, with the Circuit Navigator passed in as its dependencies.
 */
package unnamed

import st.babyli.babylist.feature.menu.child.hostedevents.showerdate.ShowerDateBottomSheetPresenter
import st.babyli.babylist.feature.menu.child.hostedevents.showerdate.ShowerDateBottomSheetScreen
import com.slack.circuit.runtime.Navigator

interface ShowerDateSheetFactory {
    fun create(
        dependencies: Navigator,
        screen: ShowerDateBottomSheetScreen
    ): ShowerDateBottomSheetPresenter
}
