/*
 * Shows the health validator screen in a sheet through the fragment's blCircuit, passing the
 * nullable bounds on unchanged.
 */
package unnamed

import androidx.compose.runtime.Composable
import st.babyli.babylist.feature.healthValidator.HealthValidatorSheetScreen

@Composable
fun SheetContentScope.HealthValidatorSheetContent(
  fragment: StateInsuranceDialogFragment,
  lowerBound: Int?,
  upperBound: Int?,
) {
  fragment.blCircuit.Content(fragment, HealthValidatorSheetScreen(lowerBound, upperBound))
}
