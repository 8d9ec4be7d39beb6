package unnamed

interface ItemPageLoader {
    /**
     * The cursor holds a nullable Int.
     */
    fun fetch(cursor: kwf<Int?>): CollectableFlow<ConfidentialBooleanValue0>
    object Defaults {
        public val cacheStore = DefaultCacheStore(3)
        public val dispatchers = DefaultLoaderFactory()
    }
}
