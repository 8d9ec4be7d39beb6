package unnamed

/**
 * The kinds of registry change that RegistryActivity hands back as its result, under the extra
 * "result_type_ordinal" (the kind's ordinal), beside the change itself.
 */
class RegistryResultTypes {
    enum class ResultType {
        ITEM_ADDED,
        ITEM_EDITED,
        ITEM_REMOVED,
        ITEM_ADDED_TO_CART,
        ITEM_REPLACED,
    }
}
