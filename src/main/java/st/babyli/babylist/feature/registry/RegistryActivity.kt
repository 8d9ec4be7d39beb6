/*
 * Hosts registry screens in an activity and turns registry changes popped from them into an
 * activity result. createScreen picks the first screen from the launching intent. onNavEvent
 * handles only RegistryChange results, writing the change kind as an enum ordinal plus the change
 * itself into a RESULT_OK intent. Any other pop result leaves the activity result untouched.
 */
package st.babyli.babylist.feature.registry

import android.app.Activity
import android.content.Intent
import unnamed.InjectableScreenActivity
import com.slack.circuit.runtime.screen.PopResult
import unnamed.RegistryChange
import unnamed.RegistryDestinations
import unnamed.RegistryResultTypes
import com.slack.circuit.runtime.screen.Screen
import unnamed.Unreachable

class RegistryActivity :
    InjectableScreenActivity(3) {
    override fun createScreen(): Screen = RegistryDestinations.destinationFor(intent)

    override fun onNavEvent(event: PopResult) {
        when (event) {
            is RegistryChange -> {
                setResult(
                    Activity.RESULT_OK,
                    Intent().apply {
                        RegistryResultTypes().run {
                            // The caller reads the kind by ordinal, so reordering ResultType
                            // changes the numbers it receives; the else branch returns from
                            // onNavEvent before setResult runs.
                            putExtra("result_type_ordinal", when (event) {
                                is RegistryChange.ItemAdded -> RegistryResultTypes.ResultType.ITEM_ADDED.ordinal
                                is RegistryChange.ItemEdited -> RegistryResultTypes.ResultType.ITEM_EDITED.ordinal
                                is RegistryChange.ItemRemoved -> RegistryResultTypes.ResultType.ITEM_REMOVED.ordinal
                                is RegistryChange.ItemAddedToCart -> RegistryResultTypes.ResultType.ITEM_ADDED_TO_CART.ordinal
                                is RegistryChange.ItemReplaced -> RegistryResultTypes.ResultType.ITEM_REPLACED.ordinal
                                else -> return Unreachable.fail()
                            })
                        }
                        putExtra("reg_item_activity_result", event)
                    }
                )
            }
        }
    }
}
