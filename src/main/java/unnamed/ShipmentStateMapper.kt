/*
 * Maps each API shipment state to the gift tracker's ShipmentState, treating a partial state like
 * its full one and Processing like Preparing.
 */
package unnamed

import st.babyli.babylist.api.model.ApiShipmentState
import st.babyli.babylist.model.registry.gifttracker.ShipmentState

/** Folds the API's shipment states (partial ones included) into the gift tracker's four. */
object ShipmentStateMapper {
    fun toShipmentState(state: ApiShipmentState): ShipmentState = when (state) {
        ApiShipmentState.Preparing, ApiShipmentState.PartialPreparing,
        ApiShipmentState.Processing, ApiShipmentState.PartialProcessing -> ShipmentState.Preparing
        ApiShipmentState.Shipped, ApiShipmentState.PartialShipped -> ShipmentState.Shipped
        ApiShipmentState.Delivered, ApiShipmentState.PartialDelivered -> ShipmentState.Delivered
        // Cancelled shipments become Unknown, which ShipmentStateBadge renders as nothing.
        ApiShipmentState.Cancelled, ApiShipmentState.Unknown -> ShipmentState.Unknown
    }
}
