/*
 * Plain data record of one gift shipment: delivery address, recipient flag, state, relevant date,
 * bundling and tracking details.
 */
package st.babyli.babylist.model.registry.gifttracker

import st.babyli.babylist.model.Address
import unnamed.SimpleDate

data class GiftShipment(
    val id: String?,
    val address: Address?,
    val shippedToRegistrant: Boolean,
    val state: ShipmentState?,
    val relevantDate: SimpleDate?,
    val isBundled: Boolean,
    val trackingNumber: String?,
    val trackingUrl: String?
)
