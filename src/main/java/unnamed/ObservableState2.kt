package unnamed

interface ObservableState2<T> : hwf<T> {
    /**
     * component1 and component2 allow destructuring into a value and its setter.
     */
    operator fun component1(): T
    operator fun component2(): (T) -> Unit
    fun setValue(value: T)
}
