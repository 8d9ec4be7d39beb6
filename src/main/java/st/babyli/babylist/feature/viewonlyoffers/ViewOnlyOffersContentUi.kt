package st.babyli.babylist.feature.viewonlyoffers

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.slack.circuit.runtime.ui.Ui

/** UI for view-only offers; delegates to the [ViewOnlyOffersUi] composable. */
class ViewOnlyOffersContentUi : Ui<ViewOnlyOffersScreen.State> {
    @Composable
    override fun Content(
        state: ViewOnlyOffersScreen.State,
        modifier: Modifier,
    ) {
        // The composable takes modifier first and state second, the reverse of Content's
        // parameters.
        ViewOnlyOffersUi(modifier, state)
    }
}
