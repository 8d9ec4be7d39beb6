package st.babyli.babylist.model

/**
 * The value a [DataResult] holds, as [getValueOrNull] gives it: the success value, or the cached
 * one while loading or after a failure.
 */
val <T> DataResult<T>.valueOrNull: T?
    get() = getValueOrNull()
