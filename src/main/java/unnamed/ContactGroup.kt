package unnamed

/** A device contact's rows grouped under its key (lookup key or contact id), with its name. */
data class ContactGroup(
    val lookupKey: String,
    val displayName: String,
    val details: List<ContactDetail>,
)
