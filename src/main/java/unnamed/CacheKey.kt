/*
 * Value key built from source, tag and origin, with equality and hashing over all three.
 */
package unnamed

class CacheKey(
    val source: SourceData,
    val tag: String?,
    val origin: DataOrigin,
) : FetchResult() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is CacheKey &&
            source == other.source &&
            tag == other.tag &&
            origin == other.origin
    }

    override fun hashCode(): Int {
        var result = source.hashCode()
        // A null tag adds 0 to the hash, matching how equals treats two null tags.
        result = 31 * result + (tag?.hashCode() ?: 0)
        result = 31 * result + origin.hashCode()
        return result
    }
}
