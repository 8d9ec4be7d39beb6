/*
 * Circuit Ui for the cash fund preferences edit screen that hands the presenter's state and the
 * modifier straight to the EditCashFundPreferencesContent composable.
 */
package st.babyli.babylist.feature.cashfund.editpreferences

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.slack.circuit.runtime.ui.Ui

internal class ContentUi : Ui<EditCashFundPreferencesScreen.EditCashFundPrefsState> {

    @Composable
    override fun Content(state: EditCashFundPreferencesScreen.EditCashFundPrefsState, modifier: Modifier) {
        EditCashFundPreferencesContent(state, modifier)
    }
}
