package unnamed

/**
 * Subclassing keeps Set<out Int> in the generic supertype, which reflection can read at runtime.
 */
public class IntegerSetTypeToken : u5h<Set<out Int>>()
