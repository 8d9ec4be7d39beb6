package st.babyli.babylist.feature.gifttracker

/**
 * Top-level navigation requests from the gift tracker: registry or shipments.
 */
sealed interface NavigationEvent {
    data object ClickRegistry : NavigationEvent

    data object ClickShipments : NavigationEvent
}
