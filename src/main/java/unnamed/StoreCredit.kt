package unnamed

/** The store credit a user holds. */
object StoreCredit {
    /** Which credit a link to the credits screen is about. */
    enum class Type {
        USER_CREDIT,
    }
}
