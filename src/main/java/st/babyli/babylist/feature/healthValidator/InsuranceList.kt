/*
 * Holds the insurance plans to search and, when shown as an overlay, renders the shared search
 * content. Each user path finishes the overlay with one Action that the caller receives as its
 * result: back gives Dismiss, picking a row gives SelectEntry with that plan, and the add path
 * gives PlanNotListed.
 */
package st.babyli.babylist.feature.healthValidator

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import st.babyli.babylist.R
import st.babyli.babylist.model.health.HealthInsuranceVerifierInsurance
import com.slack.circuit.overlay.OverlayNavigator as ConsumerAdapter
import unnamed.ResultCallback

data class Insurances(
    val insurances: List<HealthInsuranceVerifierInsurance>,
) : ResultCallback<Insurances.Action> {

    @Composable
    override fun onResult(action: ConsumerAdapter<Action>) {
        insurancesSearchContent(
            insurances = insurances,
            entityLabel = stringResource(R.string.hv_search_label_insurance),
            onBack = { action.finish(Action.Dismiss) },
            null,
            onSelectEntry = { action.finish(Action.SelectEntry(it)) },
            onAdd = { action.finish(Action.PlanNotListed) },
        )
    }

    /**
     * The three outcomes form a closed set, so a when over Action on the caller's side can cover
     * every case without an else branch.
     */
    sealed interface Action {

        data object Dismiss : Action

        data object PlanNotListed : Action

        data class SelectEntry(val insurance: HealthInsuranceVerifierInsurance) : Action
    }
}
