package unnamed

/** What a saved event is about (the address verification's confirm, SaveAddressAction). */
enum class EventObjectType {
    Address,
}
