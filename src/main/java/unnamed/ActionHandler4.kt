/*
 * Dispatches on kind to one of three unrelated actions, casting target and argument to the types
 * each branch expects and always returning Unit: 0 handles a pop result on a navigating activity
 * and finishes it, 1 sends an item action to a shown related-assortments view state as a quick-add
 * event, and any other value adds descriptor elements to a builder.
 */
package unnamed

import st.babyli.babylist.feature.shop.productdetails.ProductDetailsScreen
import st.babyli.babylist.feature.shop.productdetails.assortments.ProductDetailsRelatedAssortmentsScreen
import com.slack.circuit.runtime.screen.PopResult

class ActionHandler4(
    val target: Any?,
    val kind: Int,
) : (Any?) -> Any? {

    override fun invoke(argument: Any?): Any? {
        when (kind) {
            0 -> {
                val navigatingActivity = target as NavigatingActivity
                val navEventMarker = argument as PopResult?
                if (navEventMarker != null) {
                    navigatingActivity.handleEvent(navEventMarker)
                }
                // Only a task-root activity starts the resolved destination before finishing; a
                // null destination starts nothing.
                if (navigatingActivity.isTaskRoot) {
                    val destination = navigatingActivity.resolveDestination(navEventMarker)
                    if (destination != null) {
                        navigatingActivity.activityNavigator.startActivity(destination, null)
                    }
                }
                navigatingActivity.finish()
                return Unit
            }
            1 -> {
                val viewState = target as ProductDetailsRelatedAssortmentsScreen.ViewState.Shown
                val action = argument as ProductDetailsScreen.ProductDetailsAction.ProductDetailsItemAction
                viewState.eventSink.invoke(ProductDetailsRelatedAssortmentsScreen.Event.OnQuickAddRelatedAssortment(action))
                return Unit
            }
            else -> {
                val mapEntry2 = target as MapEntry2
                val builder = argument as DescriptorBuilder
                // One element is added per named serializer, in the iteration order of
                // serializersByName.
                for ((name, serializer) in mapEntry2.serializersByName) {
                    DescriptorBuilder.addElement(builder, name, serializer.descriptor)
                }
                return Unit
            }
        }
    }
}
