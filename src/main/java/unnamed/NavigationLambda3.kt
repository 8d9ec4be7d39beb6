/*
 * Holds one captured object and runs one of four single-argument callbacks chosen by classId. Id 0
 * delivers an overlay pop result to the overlay host's matching handler. Id 1 stores node
 * coordinates on a selection controller found from a delegated node. Id 2 forwards an index as a
 * guest details event. Any other id copies a source's items onto a builder. Each branch casts the
 * captured object and the argument to its own types, and every branch returns Unit.
 */
package unnamed

import kotlin.reflect.full.createType

import st.babyli.babylist.feature.menu.child.hostedevents.guests.GuestDetailsScreen
import com.slack.circuit.runtime.screen.PopResult

class NavigationLambda3(@JvmField val captured: Any?, @JvmField val classId: Int) : Function1<Any?, Any?> {

    override fun invoke(arg: Any?): Any? {
        val captured = this.captured
        when (classId) {
            0 -> {
                val overlayUtil = captured as OverlayUtil
                val result = arg as PopResult?
                if (result == null) {
                    OverlayComposables.logger.error("Overlay navigator popped with null result, doing nothing")
                } else {
                    val logger = OverlayComposables.logger
                    logger.info("Pop result " + KClassNames.displayName(result::class) + " to host")
                    val overlayHost = overlayUtil.overlayHost
                    if (overlayHost != null) {
                        // The handler is looked up by the result's runtime class turned into a
                        // type; if no handler matches, or no host is set, the result is only
                        // logged as an error.
                        val resultHandler = overlayHost.findResultHandler(result::class.createType())
                        if (resultHandler != null) {
                            resultHandler.block.invoke(result)
                        } else {
                            logger.error(
                                "Overlay result handler could not be found for result " + KClassNames.displayName(result::class)
                            )
                        }
                    } else {
                        logger.error(
                            "Overlay result handler could not be found for result " + KClassNames.displayName(result::class)
                        )
                    }
                }
            }
            1 -> {
                val delegatedNode = captured as DelegatedNode
                val coordinates = arg as NodeCoordinates?
                val selectionController = delegatedNode.findSelectionController()
                // When no controller is found, the coordinates are dropped.
                if (selectionController != null) {
                    selectionController.targetCoordinates = coordinates
                }
            }
            2 -> {
                val state = captured as GuestDetailsScreen.State
                state.onEvent.invoke(GuestDetailsScreen.Event.Index(arg as Int))
            }
            else -> {
                val source = captured as DescriptorSource
                val builder = arg as DescriptorBuilder
                builder.items = source.items
            }
        }
        return Unit
    }
}
