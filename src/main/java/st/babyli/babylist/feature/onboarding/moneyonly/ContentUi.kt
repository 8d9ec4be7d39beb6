/*
 * Circuit Ui for the money-only onboarding screen that draws MoneyOnlyOnboardingUi with the given
 * state and modifier and adds no behaviour of its own.
 */
package st.babyli.babylist.feature.onboarding.moneyonly

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.slack.circuit.runtime.ui.Ui
import st.babyli.babylist.feature.onboarding.moneyonly.MoneyOnlyOnboardingScreen.State

class ContentUi : Ui<State> {
    @Composable
    override fun Content(
        state: State,
        modifier: Modifier,
    ) {
        MoneyOnlyOnboardingUi(modifier = modifier, state = state)
    }
}
