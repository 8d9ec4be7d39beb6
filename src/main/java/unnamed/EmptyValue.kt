package unnamed

class EmptyValue(value: Any?) : ValueHolder3<Any?>(value) {
    companion object {
        /**
         * Wraps a fresh Any() instance rather than null.
         */
        @JvmField
        val EMPTY = EmptyValue(Any())
    }
}
