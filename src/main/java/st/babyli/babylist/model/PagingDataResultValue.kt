package st.babyli.babylist.model

/**
 * [valueOrNull] in the call form Kotlin callers use (the property's getter name).
 */
fun <T> PagingDataResult<T>.getValueOrNull(): T? = valueOrNull
