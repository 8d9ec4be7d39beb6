/*
 * Enumerates shipment states: Preparing, Shipped, Delivered, plus Unknown.
 */
package st.babyli.babylist.model.registry.gifttracker

enum class ShipmentState {
    Preparing,
    Shipped,
    Delivered,
    Unknown
}
