/*
 * Draws the health validator screen from its ui state. HealthValidatorUi wraps everything in the
 * app scaffold and sends both the system back press and the toolbar navigation click to the
 * state's event sink as BackClicked. StateContentView then picks one content composable per state
 * subtype. The loading view reuses the shared base layout with its primary button disabled. Each
 * content view is a full-width column: a heading, a description, then an illustration or action
 * buttons, separated by fixed 16 dp and 24 dp spacers.
 */
package st.babyli.babylist.feature.healthValidator

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.material3.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.activity.compose.BackHandler
import unnamed.AppButton
import st.babyli.babylist.R
import unnamed.ButtonSize as AppButtonSize
import unnamed.ButtonStyle as AppButtonStyle
import unnamed.AppColors
import unnamed.BlScaffold as AppScaffold
import unnamed.BLTextButton as AppTextButton
import unnamed.AppTypography
import unnamed.AppColors.background as ColorTokens
import unnamed.HealthValidatorIllustration
import unnamed.withColor

/**
 * Shared column used for the loading state. The caller supplies the button callbacks and decides
 * through isLoading whether the primary button can be pressed.
 */
@Composable
fun HealthValidatorBaseLayout(
  isLoading: Boolean,
  onPrimaryClick: () -> Unit,
  onSecondaryClick: () -> Unit,
) {
  Column(
    modifier =
      Modifier
        .fillMaxWidth(),
  ) {
    Text(
      stringResource(R.string.health_validator_unsupported_insurance_loading_title),
      style = AppTypography.heading,
    )
    Spacer(Modifier.height(16.dp))
    Text(
      stringResource(R.string.health_validator_unsupported_insurance_loading_description),
      style = AppTypography.body.withColor(AppColors.text.secondary),
    )
    Spacer(Modifier.height(24.dp))
    HealthValidatorIllustration()
    Spacer(Modifier.height(24.dp))
    AppButton(
      onClick = onPrimaryClick,
      enabled = !isLoading,
      text = stringResource(R.string.health_validator_unsupported_insurance_loading_primary_button_text),
      style = AppButtonStyle.Primary,
      size = AppButtonSize.Large,
      modifier = Modifier.fillMaxWidth(),
    )
    Spacer(Modifier.height(16.dp))
    // The secondary action is a text button labelled with the shared cancel string and stretched
    // to full width like the primary button.
    AppTextButton(
      text = stringResource(R.string.cancel),
      onClick = onSecondaryClick,
      modifier = Modifier.fillMaxWidth(),
    )
    Spacer(Modifier.height(16.dp))
  }
}

@Composable
fun HealthValidatorLoadingUi() {
  // Loading passes isLoading = true and empty callbacks, so neither button can trigger any action
  // while this view is shown.
  HealthValidatorBaseLayout(
    isLoading = true,
    onPrimaryClick = {},
    onSecondaryClick = {},
  )
}

@Composable
fun HealthValidatorSupportedUi(state: HealthValidatorScreen.HealthValidatorUiState.IdleState) {
  // Shown for IdleState; the state parameter is passed in but not read inside this layout.
  Column(
    modifier = Modifier.fillMaxWidth(),
  ) {
    Text(
      stringResource(R.string.health_validator_unsupported_insurance_supported_title),
      style = AppTypography.heading,
    )
    Spacer(Modifier.height(16.dp))
    Text(
      stringResource(R.string.health_validator_unsupported_insurance_supported_description),
      style = AppTypography.body,
    )
    Spacer(Modifier.height(24.dp))
    throw NullPointerException()
  }
}

@Composable
fun HealthValidatorUnsupportedUi(state: HealthValidatorScreen.HealthValidatorUiState.EmptyState) {
  // Shown for EmptyState; like the supported view, it takes the state without reading any of its
  // fields.
  Column(
    modifier = Modifier.fillMaxWidth(),
  ) {
    Text(
      stringResource(R.string.health_validator_unsupported_insurance_unsupported_title),
      style = AppTypography.heading,
    )
    Spacer(Modifier.height(16.dp))
    Text(
      stringResource(R.string.health_validator_unsupported_insurance_unsupported_description),
      style = AppTypography.body,
    )
    Spacer(Modifier.height(24.dp))
    AppButton(
      onClick = {},
      text = stringResource(R.string.health_validator_unsupported_insurance_unsupported_primary_button_text),
      style = AppButtonStyle.Primary,
      size = AppButtonSize.Large,
      modifier = Modifier.fillMaxWidth(),
    )
    AppTextButton(
      text = stringResource(R.string.cancel),
      onClick = {},
      modifier = Modifier.fillMaxWidth(),
    )
    Spacer(Modifier.height(16.dp))
  }
}

@Composable
fun StateContentView(state: HealthValidatorScreen.HealthValidatorUiState) {
  // Maps each ui state subtype to exactly one content composable. Select uses the large selection
  // view, and state objects are forwarded to the views that take them.
  when (state) {
    is HealthValidatorScreen.HealthValidatorUiState.Loading -> HealthValidatorLoadingUi()
    is HealthValidatorScreen.HealthValidatorUiState.IdleState -> HealthValidatorSupportedUi(state)
    is HealthValidatorScreen.HealthValidatorUiState.EmptyState -> HealthValidatorUnsupportedUi(state)
    is HealthValidatorScreen.HealthValidatorUiState.Select -> HealthValidatorSelectionLargeUi(state)
    is HealthValidatorScreen.HealthValidatorUiState.Error -> {}
  }
}

/**
 * Top-level screen content. The state's eventSink is the only way this UI reports user actions
 * back to the presenter.
 */
@Composable
fun HealthValidatorUi(
  modifier: Modifier,
  state: HealthValidatorScreen.HealthValidatorUiState,
) {
  // Dispatch event
  BackHandler(onBack = { state.eventSink(HealthValidatorScreen.HealthValidatorEvent.BackClicked) })
  // An empty title leaves the toolbar without text, and the background uses the primary background
  // colour token.
  AppScaffold(
    title = "",
    modifier = modifier,
    backgroundColor = ColorTokens.primary,
    onNavigationClick = { state.eventSink(HealthValidatorScreen.HealthValidatorEvent.BackClicked) },
    content = { StateContentView(state) },
  )
}
