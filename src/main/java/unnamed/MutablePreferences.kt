/*
 * Keeps preference values in an insertion-ordered map and copies byte arrays on the way in and on
 * the way out. Writes go through setValue, which first checks the guard's frozen flag. Reads do
 * not check that flag.
 */
package unnamed

import java.util.Collections
import unnamed.PreferenceStore.Key

/**
 * Mutable [PreferenceStore] whose equals, hashCode and toString treat [ByteArray] values by content.
 */
class MutablePreferences(
    private val preferences: LinkedHashMap<Key<*>, Any?> =
        LinkedHashMap(),
    mutable: Boolean = true,
) :
    PreferenceStore() {

    /**
     * Its frozen flag, read by checkNotFrozen, decides whether setValue may proceed.
     */
    private val guard = MutationGuard(mutable)

    /**
     * Builds a new read-only map on every access and copies each ByteArray value.
     */
    override val asMap: Map<Key<*>, Any?>
        get() = Collections.unmodifiableMap(
            preferences.mapValues { (_, value) ->
                if (value is ByteArray) {
                    value.copyOf()
                } else {
                    value
                }
            }
        )

    override fun <T> get(key: Key<T>): T? =
        (preferences[key] as T?).let { value ->
            if (value is ByteArray) {
                value.copyOf() as T
            } else {
                value
            }
        }

    fun checkNotFrozen() {
        if (guard.frozen.get()) {
            throw IllegalStateException("Do mutate preferences once returned to DataStore.")
        }
    }

    /**
     * A null value removes the key. A Set is stored as an unmodifiable copy, a ByteArray as a
     * copied array, and any other value as given.
     */
    fun setValue(key: Key<*>, value: Any?) {
        checkNotFrozen()
        when (value) {
            null -> {
                checkNotFrozen()
                preferences.remove(key)
            }

            is Set<*> -> {
                preferences.put(key, Collections.unmodifiableSet(value.toSet()))
            }

            is ByteArray -> preferences[key] = value.copyOf()
            else -> preferences.put(key, value)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (other !is MutablePreferences) return false
        if (other.preferences === preferences) return true
        if (other.preferences.size != preferences.size) return false
        return !other.preferences.any { (otherKey, otherValue) ->
            val value = preferences[otherKey]
            when {
                // A key missing here counts as a mismatch. Byte arrays compare by content, and
                // other values compare by equals.
                value == null -> {
                    true
                }

                otherValue is ByteArray -> !(value is ByteArray && otherValue.contentEquals(value))
                else -> otherValue != value
            }
        }
    }

    /**
     * Sums only the value hashes, so equal maps hash the same whatever their insertion order. Keys
     * add nothing to the hash.
     */
    override fun hashCode() =
        preferences.entries.sumOf { (_, value) -> if (value is ByteArray) value.contentHashCode() else value.hashCode() }

    /**
     * Prints one key = value line per entry, with byte arrays shown as comma-separated numbers.
     */
    override fun toString() =
        preferences.entries.joinToString(prefix = "{\n", postfix = "\n}", separator = ",\n") { (key, value) ->
            "  ${key.name} = ${if (value is ByteArray) value.joinToString(", ") else value.toString()}"
        }

}
