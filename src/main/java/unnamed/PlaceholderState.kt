package unnamed

/**
 * It has no members of its own. All behaviour comes from u5h.
 */
class PlaceholderState : u5h<Any?>()
