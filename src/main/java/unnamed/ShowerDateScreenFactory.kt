package unnamed

import st.babyli.babylist.feature.menu.child.hostedevents.showerdate.ShowerDateBottomSheetScreen

class ShowerDateScreenFactory(
  val presenterFactory: ShowerDateSheetFactory,
) : com.slack.circuit.runtime.presenter.Presenter.Factory {
    /**
     * Builds a presenter only for ShowerDateBottomSheetScreen and returns null for any other
     * screen.
     */
    override fun create(
        screen: ScreenKey,
        navigator: ScreenNavigator,
        context: CircuitContext
    ): ScreenPresenter<*>? {
        return when (screen) {
            is ShowerDateBottomSheetScreen -> presenterFactory.create(
                navigator,
                screen,
            )

            else -> null
        }
    }
}
