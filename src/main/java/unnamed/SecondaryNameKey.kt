package unnamed

/**
 * Carries only a message; adds nothing to BaseException.
 */
class SecondaryNameKey(s: String) : BaseException(s)
