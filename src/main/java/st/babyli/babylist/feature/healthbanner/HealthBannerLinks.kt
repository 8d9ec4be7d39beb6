package st.babyli.babylist.feature.healthbanner

import st.babyli.babylist.feature.healthValidator.HealthValidatorDestination
import unnamed.BabylaskAction
import unnamed.DeeplinkNavigator

/**
 * The in-app screen [action] opens. [inputs] carries the ids the screen starts from, by name
 * ("state_id", "insurance_id"); null starts it empty.
 */
fun DeeplinkNavigator.babylask(action: BabylaskAction, inputs: Map<String, String>?): DeeplinkNavigator.NavigationDestination =
    when (action) {
        BabylaskAction.HealthInsuranceCheck -> HealthValidatorDestination(
            stateId = inputs?.get("state_id")?.toIntOrNull(),
            insuranceId = inputs?.get("insurance_id")?.toIntOrNull(),
        )
    }
