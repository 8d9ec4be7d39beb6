package st.babyli.babylist.feature.cashfund.editpreferences

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import st.babyli.babylist.R
import unnamed.AppButton
import unnamed.AppColors
import unnamed.AppShapes
import unnamed.AppTypography

/** The screen's bottom bar: saves the chosen payment methods (disabled while a save runs). */
@Composable
internal fun SaveButton(state: EditCashFundPreferencesScreen.EditCashFundPrefsState) {
    AppButton(
        text = stringResource(R.string.save),
        onClick = { state.eventSink(EditCashFundPreferencesScreen.Event.SaveClicked) },
        modifier = Modifier.fillMaxWidth().padding(16.dp),
        enabled = !state.isLoading,
    )
}

/** Kinds of the inline notice below the payment methods. */
enum class BannerType(val background: Color) {
    Warning(Color(0xFFFFF4E0)),
}

/** An inline notice: its text on the background of its [type]. */
@Composable
fun BannerInfo(modifier: Modifier = Modifier, text: String, type: BannerType) {
    Text(
        text = text,
        modifier = modifier.fillMaxWidth().background(type.background, AppShapes.card).padding(12.dp),
        style = AppTypography.bodySmall,
        color = AppColors.text.primary,
    )
}
