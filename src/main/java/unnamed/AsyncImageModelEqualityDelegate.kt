/*
 * Decides when two image-loading models count as the same, through a hash and an equality test.
 * The Default instance compares ImageRequest values by context, data, key, transformations,
 * crossfade and allowConversion. For anything else it defers to the values' own hashCode and
 * equals.
 */
package unnamed

interface AsyncImageModelEqualityDelegate {

    fun hash(data: Any?): Int

    fun areEquals(lhs: Any?, rhs: Any?): Boolean

    companion object {
        val Default = object : AsyncImageModelEqualityDelegate {
            override fun hash(data: Any?): Int {
                // Values that are not requests fall back to their own hashCode, and null hashes to
                // 0.
                if (data !is ImageRequest) return data.hashCode()
                // Each field is added to the running result, which is then scaled by 31 or by 961
                // (31 squared).
                var result = data.context.hashCode() * 31
                result = (data.data.hashCode() + result) * 961
                result = HashOutlines.combine(data.key, result, 961)
                result = (data.transformations.hashCode() + result) * 31
                result = (data.crossfade.hashCode() + result) * 31
                return data.allowConversion.hashCode() + result
            }

            override fun areEquals(lhs: Any?, rhs: Any?): Boolean {
                if (this === rhs) return true
                // If either side is not an ImageRequest, plain equality decides.
                if (lhs !is ImageRequest || rhs !is ImageRequest) return lhs == rhs
                return lhs.context == rhs.context &&
                    lhs.data == rhs.data &&
                    lhs.key == rhs.key &&
                    lhs.transformations == rhs.transformations &&
                    lhs.crossfade === rhs.crossfade &&
                    lhs.allowConversion === rhs.allowConversion
            }

            override fun toString() = "AsyncImageModelEqualityDelegate.Default"
        }
    }
}
