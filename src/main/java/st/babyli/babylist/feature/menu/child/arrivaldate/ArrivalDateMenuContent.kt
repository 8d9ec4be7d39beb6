package st.babyli.babylist.feature.menu.child.arrivaldate

import androidx.compose.runtime.Composable
import st.babyli.babylist.feature.registry.editarrivaldate.EditArrivalDateBottomSheetUi
import androidx.compose.ui.Modifier

/**
 * The menu screen's body: the edit-arrival-date sheet's own content, drawn on the sheet state the
 * presenter keeps (its toolbar is off; the menu's bar backs and saves through the sheet).
 */
@Composable
internal fun ArrivalDateMenuContent(
  modifier: Modifier,
  state: ArrivalDateScreen.State,
) {
  EditArrivalDateBottomSheetUi(modifier, state.editArrivalScreenState)
}
