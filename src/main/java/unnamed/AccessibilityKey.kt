package unnamed

class AccessibilityKey<T> constructor(
    val key: String,
    val merger: (T, T) -> T = DefaultMerger,
) {
    /**
     * This starts false; only the secondary constructors set it at construction.
     */
    var isLive = false

    // The second argument is not read; this overload always marks the key as live.
    constructor(key: String, @Suppress("UNUSED_PARAMETER") flags: Int) : this(key) {
        isLive = true
    }

    constructor(key: String, isLive: Boolean, merger: (T, T) -> T) : this(key, merger) {
        this.isLive = isLive
    }

    override fun toString(): String {
        return "AccessibilityKey: $key"
    }
}
