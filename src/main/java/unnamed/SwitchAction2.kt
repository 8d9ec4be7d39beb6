/*
 * A single no-argument callback whose action is chosen by kind. Kind 0 records a screen view
 * through an EventTracker for the given event location, and kind 1 calls a stored image callback
 * with its image. Any other kind opens registry item details for the RegItem held in a
 * ValueHolder. Each branch casts target and argument to the types it expects, so a pairing that
 * does not match kind fails with ClassCastException when invoked.
 */
package unnamed

import st.babyli.babylist.model.catalog.ProductAttributeValue
import st.babyli.babylist.model.registry.RegItem
import st.babyli.babylist.utility.EventTracker
class SwitchAction2(val kind: Int, val target: Any, val argument: Any) : () -> Unit {
    override fun invoke() {


        when (this.kind){
            0 -> {

                val outerClassInstance = this.target as EventTracker
                val entryDataStateChange = this.argument as AnalyticsEvents.EventLocation
                val avoHelper = outerClassInstance.avoHelper


                // User id, registry id, registry type and platform are all read from avoHelper
                // when the callback runs.
                outerClassInstance.events.trackScreenView(
                    entryDataStateChange,
                    avoHelper.userContext.userId(),
                    avoHelper.registryId(),
                    avoHelper.registryType(),
                    avoHelper.platform(),
                )
            }
            1 -> {

                // This cast checks only that target is a one-argument function; the argument type
                // is checked by the next cast.
                @Suppress("UNCHECKED_CAST")
                val callback2 = this.target as (ProductAttributeValue.Image) -> Unit
                val argument2 = this.argument as ProductAttributeValue.Image

                callback2(argument2)


            }
            else -> {

                val callback2 = this.target as RegistryItemSink
                val argument2 = this.argument as ValueHolder

                val regItem = argument2.value as RegItem
                val route = RegItemRoute.Details(regItem.id, callback2.from, null)
                // When itemLauncher is null, nothing is launched.
                callback2.itemLauncher?.launch(route)

            }
        }
    }

}
