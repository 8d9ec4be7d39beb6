package unnamed

/**
 * Declared as a subclass so List<String> is recorded as the generic superclass's type argument.
 */
class StringListTypeToken : u5h<List<String>>()
