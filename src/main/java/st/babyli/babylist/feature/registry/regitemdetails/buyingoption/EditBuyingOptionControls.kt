package st.babyli.babylist.feature.registry.regitemdetails.buyingoption

import androidx.compose.foundation.layout.Row
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import st.babyli.babylist.R
import unnamed.AppTypography
import unnamed.TextColors

/** The toolbar's save action: sends Save, which saves the form when every field is valid. */
@Composable
fun SaveBuyingOptionButton(state: EditBuyingOptionScreen.EditBuyingOptionState) {
    TextButton(onClick = { state.eventSink(EditBuyingOptionScreen.Event.Save) }, enabled = !state.isLoading) {
        Text(stringResource(R.string.save))
    }
}

/** One option of a radio field: the button and its label; [modifier] carries the row's click. */
@Composable
fun EditBuyingOptionRadio(modifier: Modifier, text: String, selected: Boolean) {
    Row(modifier, verticalAlignment = Alignment.CenterVertically) {
        RadioButton(selected = selected, onClick = null)
        Text(text, color = TextColors.primary, style = AppTypography.body)
    }
}
