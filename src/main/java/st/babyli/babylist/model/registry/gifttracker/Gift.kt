/*
 * One received gift, with quantity and surprise flag, plus optional image and shipment details.
 */
package st.babyli.babylist.model.registry.gifttracker

import unnamed.SimpleDate

data class Gift(
        val token: String,
        val title: String,
        val quantity: Int,
        val isSurprise: Boolean,
        val imageUrl: String?,
        val shipmentState: ShipmentState?,
        val shipmentDate: SimpleDate?
)
