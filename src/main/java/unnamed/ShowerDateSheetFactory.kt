package unnamed

import st.babyli.babylist.feature.menu.child.hostedevents.showerdate.ShowerDateBottomSheetPresenter
import st.babyli.babylist.feature.menu.child.hostedevents.showerdate.ShowerDateBottomSheetScreen

interface ShowerDateSheetFactory {
    /**
     * Builds the shower date presenter for one screen from the given dependencies.
     */
    fun create(
        dependencies: TargetRegistry,
        screen: ShowerDateBottomSheetScreen
    ): ShowerDateBottomSheetPresenter
}
