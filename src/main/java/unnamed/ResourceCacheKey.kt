/*
 * Factory key that creates resource entries from its four stored fields. Equality and hashing are
 * both based on all four fields.
 */
package unnamed

import android.content.Context

class ResourceCacheKey(
    val context: Context,
    val store: DisplayDensity,
    val ttlMillis: Long,
    val policy: FloatSource,
) : EffectFactory {

    override fun create(): ResourceEntry {
        return ResourceEntry(context, store, ttlMillis, policy)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as ResourceCacheKey
        if (context != other.context) return false
        if (store != other.store) return false
        if (ttlMillis != other.ttlMillis) return false
        if (policy != other.policy) return false
        return true
    }

    override fun hashCode(): Int {
        var result = context.hashCode() * 31
        result = (store.hashCode() + result) * 31
        // Context and store are folded in with multiplier 31, and ttlMillis through mixLong.
        // Because equals checks the same four fields, equal keys give equal hashes.
        val mixed = HashUtils.mixLong(result, 31, ttlMillis)
        return policy.hashCode() + mixed
    }
}
