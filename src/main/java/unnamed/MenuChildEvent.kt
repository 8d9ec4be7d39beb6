package unnamed

/** What a menu child screen's toolbar sends: the back arrow (or system back) and the save action. */
sealed interface MenuChildEvent {
    data object OnBackPressed : MenuChildEvent

    data object OnSave : MenuChildEvent
}
