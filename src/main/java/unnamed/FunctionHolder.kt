package unnamed

/**
 * Passes a two-argument function on to its base holder.
 *
 * @param updateFunction the function handed to the base holder
 */
class FunctionHolder(updateFunction: Function2<Any?, Any?, Any?>) :
    CallbackHolderBase(updateFunction)
