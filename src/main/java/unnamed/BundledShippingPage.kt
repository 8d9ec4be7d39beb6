package unnamed

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.SnackbarResult
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp
import androidx.fragment.app.FragmentManager
import st.babyli.babylist.R
import st.babyli.babylist.feature.menu.child.arrivaldate.ArrivalDateScreen
import unnamed.ShippingPreferencesViewModel.ShippingChoiceAction

/**
 * The shipping preferences fragment's page (BundledShippingFragment's compose view), written from
 * its caller and the handlers the fragment's compiled lambdas held: the bundled or separate
 * shipping choice from the view model's state; a change is dispatched and the fragment's save
 * state refreshed, opting out first opening the opt-out sheet (GuestDetailsHandler); when enrolled, a link opens the arrival date
 * (NavigationAction3); the opt-out snackbar's dismissal resets it (MultiActionLambda2).
 */
@Composable
fun BundledShippingPage(
    viewModel: ShippingPreferencesViewModel,
    onNavigateUp: () -> Unit,
    onClose: () -> Unit,
    setAppbarHeight: (Int) -> Unit,
    isNested: Boolean,
) {
    val state by viewModel.state.collectAsState()
    val view = LocalView.current
    val fragment = remember(view) { FragmentManager.findFragment<BundledShippingFragment>(view) }
    val onBundledChange: (Boolean) -> Unit = { choice ->
        // Opting out while enrolled opens the opt-out sheet before the choice is dispatched.
        if (state.bundledShippingEnrolled && !choice) {
            FeatureFlagsSheet().show(fragment.parentFragmentManager, "bundled shipping opt out")
        }
        viewModel.dispatch(ShippingChoiceAction.UserChoiceChanged(choice))
        fragment.onReset()
    }
    val snackbarHostState = remember { SnackbarHostState() }
    val message = stringResource(R.string.changes_saved)
    val undo = stringResource(R.string.sign_up_undo)
    LaunchedEffect(state.showOptOutSnackbar) {
        if (state.showOptOutSnackbar) {
            if (snackbarHostState.showSnackbar(message, undo) == SnackbarResult.ActionPerformed) {
                viewModel.dispatch(ShippingChoiceAction.SaveUserChoice(true))
            }
            viewModel.dispatch(ShippingChoiceAction.ResetSnackbar)
        }
    }
    Scaffold(
        snackbarHost = { SnackbarHost(snackbarHostState) },
        containerColor = AppColors.background.secondary,
    ) { padding ->
        Column(Modifier.fillMaxSize().padding(padding).padding(horizontal = 8.dp)) {
            Spacer(Modifier.height(16.dp))
            Text(stringResource(R.string.bundled_shipping_title), style = AppTypography.body)
            if (state.windDownEnabled) {
                Text(
                    stringResource(R.string.shipping_option_step_bundled_ineligible_zip),
                    Modifier.padding(vertical = 8.dp),
                    style = AppTypography.bodyMedium,
                )
            }
            // While wind-down is on, only users already enrolled may change their choice.
            val enabled = if (state.windDownEnabled) state.bundledShippingEnrolled else true
            RadioButtonSelectorRow(
                label = stringResource(R.string.bundled_shipping_text),
                checked = state.bundledShippingEnrolled,
                modifier = Modifier.fillMaxWidth().padding(top = 16.dp, bottom = 8.dp),
                description = if (state.windDownEnabled) null else AnnotatedString(stringResource(R.string.bundled_shipping_description)),
                enabled = enabled,
            ) { onBundledChange(true) }
            if (state.bundledShippingEnrolled) {
                TextButton(onClick = { fragment.goTo(ArrivalDateScreen(AnalyticsEvents.EventLocation.SETTINGS)) }) {
                    Text(stringResource(R.string.click_to_update_the_items), color = AppColors.text.link)
                }
            }
            RadioButtonSelectorRow(
                label = stringResource(R.string.separate_shipping_text),
                checked = !state.bundledShippingEnrolled,
                modifier = Modifier.fillMaxWidth().padding(top = 16.dp, bottom = 8.dp),
                description = AnnotatedString(stringResource(R.string.separate_shipping_text_description)),
                enabled = enabled,
            ) { onBundledChange(false) }
        }
    }
}
