package unnamed

import st.babyli.babylist.feature.registry.editarrivaldate.EditArrivalDateBottomSheetPresenter
import st.babyli.babylist.feature.registry.editarrivaldate.EditArrivalDateBottomSheetScreen
import com.slack.circuit.runtime.Navigator

/** Builds the edit-arrival-date sheet's presenter for the navigator and screen it runs on. */
fun interface EditArrivalDatePresenterFactory {
    fun create(navigator: Navigator, screen: EditArrivalDateBottomSheetScreen): EditArrivalDateBottomSheetPresenter
}
