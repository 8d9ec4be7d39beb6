package unnamed

/**
 * This binds the type argument to Any?, so instances need no type parameter.
 */
class EmptyResponseHolder : u5h<Any?>()
