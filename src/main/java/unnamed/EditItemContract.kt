package unnamed

/** Opens the registry route that adds or edits an item and hands back the change. */
typealias EditItemContract = AddItemContract
