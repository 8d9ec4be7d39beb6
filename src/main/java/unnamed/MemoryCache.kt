/*
 * Defines an in-memory bitmap cache keyed by a string plus string extras, with keys that can
 * travel in a Parcel. Key and Value compare by content, so separately built equal keys find the
 * same entry.
 */
package unnamed

import android.graphics.Bitmap
import android.os.Parcel
import android.os.Parcelable

interface MemoryCache {

    /**
     * Gets the value for [key] from the memory cache.
     *
     * @return The value, or `null` if the value isn't in the memory cache.
     */
    operator fun get(key: Key): Value?

    /**
     * Writes [value] for [key] to the memory cache.
     */
    fun put(key: Key, value: Value)

    fun trim(level: Int)

    /** The cache key. */
    class Key(
        val key: String,
        val extras: Map<String, String>
    ) : Parcelable {

        override fun describeContents(): Int = 0

        override fun equals(other: Any?) = other is Key && key == other.key && extras == other.extras

        // Combines the key and the extras by content, staying consistent with equals.
        override fun hashCode() = 31 * key.hashCode() + extras.hashCode()

        override fun toString() = "Key(key=$key, extras=$extras)"

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // The layout is key, entry count, then alternating names and values; createFromParcel
            // reads the same order, so the two must change together.
            dest.writeString(key)
            dest.writeInt(extras.size)
            for ((k, v) in extras.entries) {
                dest.writeString(k)
                dest.writeString(v)
            }
        }

        @Deprecated("")
        companion object CREATOR : Parcelable.Creator<Key> {

            override fun createFromParcel(source: Parcel): Key {
                // !! throws if a null string is read, so a key must never be written with null
                // parts.
                val key = source.readString()!!
                val extraSize = source.readInt()
                // LinkedHashMap presized to the count keeps the extras in the order they were
                // written.
                val extras = LinkedHashMap<String, String>(extraSize)
                repeat(extraSize) {
                    val extraKey = source.readString()!!
                    val extraValue = source.readString()!!
                    extras[extraKey] = extraValue
                }
                return Key(key, extras)
            }

            override fun newArray(size: Int) = arrayOfNulls<Key>(size)
        }
    }

    /** The cached value. */
    class Value(
        val bitmap: Bitmap,
        val extras: Map<String, Any>
    ) {

        /**
         * The identity check short-circuits; otherwise the bitmap and the extras are compared with
         * their own equals.
         */
        override fun equals(other: Any?) = other === this || (other is Value && bitmap == other.bitmap && extras == other.extras)

        override fun hashCode() = 31 * bitmap.hashCode() + extras.hashCode()

        override fun toString() = "Value(bitmap=$bitmap, extras=$extras)"
    }
}
