/*
 * Draws the shower detail form from the presenter's state. It shows a loading indicator until the
 * form exists, then the name field, date picker, Next, and either delete or decline. All input
 * goes back to the presenter as events, and the Ui keeps no state of its own.
 */
package st.babyli.babylist.feature.menu.child.shower.detail

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.slack.circuit.runtime.ui.Ui
import st.babyli.babylist.R
import st.babyli.babylist.feature.menu.child.shower.detail.ShowerDetailScreen.Event
import st.babyli.babylist.feature.menu.child.shower.detail.ShowerDetailScreen.State
import unnamed.AppButton
import unnamed.BLTextField
import unnamed.BlScaffold
import unnamed.ButtonStyle
import unnamed.DatePicker
import unnamed.LoadingDialog
import unnamed.LoadingIndicator
import unnamed.VerticalSpacer

/** The shower's name and date, Next, and delete (a stored shower) or decline (a new one). */
class ShowerDetailUi : Ui<State> {
    @Composable
    override fun Content(state: State, modifier: Modifier) {
        // System back and the toolbar's navigation icon both send BackClicked, which the presenter
        // turns into a pop.
        BackHandler { state.eventSink(Event.BackClicked) }
        BlScaffold(
            title = stringResource(R.string.shower_info_title),
            modifier = modifier,
            onNavigationClick = { state.eventSink(Event.BackClicked) },
        ) { padding ->
            when (state) {
                is State.Loading -> LoadingIndicator()
                is State.SaveableState -> ShowerDetailForm(state, Modifier.padding(padding))
            }
        }
    }
}

@Composable
private fun ShowerDetailForm(state: State.SaveableState, modifier: Modifier) {
    // While a decline or delete is running, a loading dialog is drawn over the form.
    if (state.isModal) LoadingDialog()
    Column(modifier.fillMaxSize().padding(16.dp)) {
        // The value comes only from state, so each keystroke appears only after UpdateShowerName
        // brings it back from the presenter.
        BLTextField(
            value = state.showerName,
            onValueChange = { state.eventSink(Event.UpdateShowerName(it)) },
            modifier = Modifier.fillMaxWidth(),
            label = stringResource(R.string.shower_detail_name),
            isError = state.isBlankNameErrorShown,
            errorText = stringResource(R.string.shower_detail_name_error),
            singleLine = true,
        )
        VerticalSpacer(16.dp)
        // With no date chosen, the label falls back to the no-date string; a chosen date is shown
        // as its ISO text.
        DatePicker(
            label = state.showerDate?.toString() ?: stringResource(R.string.shower_no_date_yet),
            date = state.showerDate,
            title = stringResource(R.string.shower_detail_date),
            onDateSelected = { state.eventSink(Event.UpdateShowerDate(it)) },
        )
        VerticalSpacer(24.dp)
        AppButton(stringResource(R.string.next), { state.eventSink(Event.NextClicked) }, Modifier.fillMaxWidth())
        VerticalSpacer(8.dp)
        // Stored showers offer delete and new ones offer decline. isExistingShower reflects
        // whether the shower had an id.
        if (state.isExistingShower) {
            AppButton(stringResource(R.string.delete), { state.eventSink(Event.DeleteShower) }, Modifier.fillMaxWidth(), ButtonStyle.Tertiary)
        } else {
            AppButton(stringResource(R.string.shower_detail_decline), { state.eventSink(Event.OnDeclineShower) }, Modifier.fillMaxWidth(), ButtonStyle.Tertiary)
        }
    }
}
